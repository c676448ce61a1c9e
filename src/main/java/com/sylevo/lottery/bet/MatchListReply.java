/*
 * Builds a match list from JSON text: a refresh interval from "refreshtime", defaulting to 10, and
 * one MatchInfo2 for each object in the "matchList" array. A JsonException is printed, and the
 * list built so far is returned, so bad input yields an empty or partial list, never null.
 */
package com.sylevo.lottery.bet;

import com.sylevo.caibo.model.MatchInfo2;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 比赛列表返回类.
 *
 */
public final class MatchListReply implements Serializable{
	public int refreshTime;
	public ArrayList<MatchInfo2> matches = new ArrayList<MatchInfo2>();
		
	public static MatchListReply parse(String text) {
		MatchListReply loadedList = new MatchListReply();
		try {

			JsonObject json = new JsonObject(text);
			loadedList.refreshTime= json.getInt("refreshtime", 10);
			JsonArray array = json.getJsonArray("matchList");
			int count = array.length();
			MatchInfo2[] data = new MatchInfo2[count];
			for (int i = 0; i < data.length; i++) {
				JsonObject item = (JsonObject) array.get(i);
				// Each element is cast to JsonObject and parsed with the flag true, so list order
				// follows array order.
				loadedList.matches.add(MatchInfo2.parseMatch(item, true));
			}
		} catch (JsonException ignore) {
			ignore.printStackTrace();
		}
		return loadedList;
	}
}
