/*
 * Turns a JSON array of objects with SOURCE and NICKNAME keys into a map of LabelValue pairs keyed
 * by each pair's label. status stays 2 on success and becomes 1 on any exception, keeping entries
 * added before the failure.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.sylevo.caibo.model.LabelValue;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonObject;

import java.util.HashMap;

public final class SourceMapResult extends BetAction {

	public String code = "";
	public int status = 2;
	HashMap<String, LabelValue> sourceMap;

	public static SourceMapResult parse(final String jsonStr) {
		SourceMapResult result = new SourceMapResult();
		try {
			JsonArray array = new JsonArray(jsonStr);
			String sourceID = "";
			String sourceName = "";
			int count = array.length();
			if (0 != count) {
				for (int i = 0; i < count; i++) {
					JsonObject jobj = array.getJsonObject(i);
					sourceID = jobj.optString("SOURCE", "");
					sourceName = jobj.optString("NICKNAME", "");
					LabelValue source = new LabelValue(sourceID, sourceName);
					// Two elements with the same label keep only the later one, since put replaces
					// the earlier value.
					result.getSourceMap().put(source.getLabel(), source);
				}
			}
		} catch (Exception e) {
			result.status = 1;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Created on first access, so parse and callers get a map even when the array is empty.
	 */
	public final HashMap<String, LabelValue> getSourceMap() {
		if (sourceMap == null)
			sourceMap = new HashMap<String, LabelValue>();
		return sourceMap;
	}
}
