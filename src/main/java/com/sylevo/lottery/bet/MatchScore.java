/*
 * Holds a live score snapshot parsed from one JSON object. Score fields come from the nested
 * "action" object, and match details come from the top level. String fields are read with "" as
 * the fallback, except the three added-time scores, which stay null unless their key is present. A
 * JsonException stops parsing and leaves the later fields unset, but the object is still returned.
 */
package com.sylevo.lottery.bet;

import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.io.Serializable;

/**
 * 实时比分类
 */
public final class MatchScore implements Serializable {
	/** 比分刷新时间 */
	public int 
		refreshTime;
	/*实时比分*/
	public String firstScore;
	public String secondScore;
	public String thirdScore; 
	public String fourthScore;
	/** 分差 */
	public String divScore;
	/** 总分 */
	public String totalScore;
	
	public String addTimeScore1;
	public String addTimeScore2;
	public String addTimeScore3;
	public String extraValue;
	public String extraInfo;
	
	/** 联赛名称 */
	public String leagueName;
	/** 比赛开始时间*/
	public String matchStartTime;
	/** 场次编号 */
	public String matchNo;
	/** 主队名称 */
	public String hostName;
	/** 客队名称 */
	public String guestName;
	/** 主队分数 */
	public String hostScore;
	/** 客队分数 */
	public String guestScore;
	public String playId;
	public String state;
	/** 比赛状态 */
	public String status;
	/** 赛中的即时比分 */
	public String actionText;

	public static MatchScore parse(String text) {
		MatchScore s = new MatchScore();
		try {
			JsonObject json = new JsonObject(text);
			//刷新时间
			s.refreshTime= json.getInt("refreshtime", 10);
			//1.获取比分数据
			JsonObject score = json.getJsonObject("action");
			s.firstScore = score.getString("firstscore", "");
			s.secondScore = score.getString("secondscore", "");
			s.thirdScore = score.getString("thirdscore", "");
			s.fourthScore = score.getString("fourthscore", "");
			s.divScore = score.getString("fencha", "");
			s.totalScore = score.getString("zongfen", "");
			s.extraInfo = score.getString("", "");
			s.actionText = score.getString("actiontxt", "");
			// The added-time scores are read only when their key exists, so a caller can tell a
			// missing key (null) from a value that is present.
			if(score.has("addtimescore1")){
				s.addTimeScore1 = score.getString("addtimescore1", "");
			}
			if(score.has("addtimescore2")){
				s.addTimeScore2 = score.getString("addtimescore2", "");
			}
			if(score.has("addtimescore3")){
				s.addTimeScore3 = score.getString("addtimescore3", "");
			}
			s.extraValue = json.getString("", "");
			//2.获取其他内容
			s.leagueName = json.getString("liansainame", "");
			s.matchStartTime = json.getString("matchStartTime", "");
			s.matchNo = json.getString("matchNo", "");
			s.hostName = json.getString("hostName", "");
			s.guestName = json.getString("guestName", "");
			// These two keys are spelled "Hostscore" and "Guestscore" with an initial capital,
			// unlike the camel-case keys around them, and lookups must match that spelling.
			s.hostScore = json.getString("Hostscore", "");
			s.guestScore = json.getString("Guestscore", "");
			s.playId = json.getString("playId", "");
			s.state = json.getString("state", "");
			// state and status come from separate keys and are kept as separate fields.
			s.status = json.getString("status", "");
		} catch (JsonException ignore) {
			ignore.printStackTrace();
		}
		return s;
	}
}
