/*
 * Holds one match row and the bets placed on it. The setters for team, league, time, handicap,
 * issue and the six bet and pass flags each call refresh, which checks the ticket with
 * ScoreRules.hasHit and clears valid when that check fails. Play options are loaded per play type
 * from ScoreRules and kept until they are cleared or replaced. Both code arrays are parsed from
 * rawText and cached. The flag backup pair saves the six flags and later restores them. Public
 * fields can also be written directly, and doing so skips refresh.
 */
package com.sylevo.app.ticket;

import com.sylevo.caibo.model.BaseBean;
import com.zentarex.util.ScoreRules;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 投注单对象
 * 
 */
public final class BetTicket extends BaseBean implements Serializable, Cloneable {

	/**
	 * Passed to ScoreRules.hasHit on every refresh.
	 */
	public int multiple = 1;

	public int stakeCount;

	public String tag = "";
	public String label = "";
	public String caption = "";
	public boolean hot;
	public boolean urgent;

	public String hint;
	public String detail;
	public String handicap;

	public String memo;

	public String issue;
	public String rawText;
	public String summary;
	public String homeTeam;
	public String awayTeam;
	public String league;
	public String matchTime;
	public String extraInfo;
	public String extra;
	public String sequence;
	public String selection;
	public String[] values;
	public String remark;

	/**
	 * Written in this class only by refresh, which can set it to false but never to true.
	 */
	public boolean valid = false;
	public double bonusLimit = -10000;
	public boolean checked = false;

	public String optionList;
	/**
	 * Null until buildOptionMap runs, which replaces it each time.
	 */
	public Map<String, String> optionMap;

	/** 投注选中设置 */
	public boolean betSingle = false,
			betDouble = false,
			betTriple = false;
	public String betNote = "";

	/** PassList的选中 **/
	public boolean passSingle = false,
			passDouble = false,
			passTriple = false;
	public String passNote = "";

	public String matchNote = "";

	public String bonusText = "";
	public String stakeText = "";
	public String infoText = "";
	public String extraText = "";

	public String handicapLimit;

	String[] altCodeArray;

	/** 投注备注 */
	public String extraNote;

	/**
	 * Null or empty means loadOptions has not filled it yet.
	 */
	ArrayList<BetOption> options;
	private boolean enabled;

	/** 选中状态的备份 **/
	public boolean savedBetSingle = false;

	public boolean savedBetDouble = false;

	public boolean savedBetTriple = false;

	public boolean savedPassSingle = false;

	public boolean savedPassDouble = false;

	public boolean savedPassTriple = false;

	/**
	 * Cache for getCodeArray; null means it is parsed on the next call.
	 */
	String[] codeArray;

	/** 竞彩/北单对阵行的字段：场次编号、截止时间、分组键、赛事标识、分组代码、赛事类别 */
	public String matchNumber;
	public String timeLimit;
	public String groupKey;
	public String matchKey;
	public String groupCode;
	public String channel;
	/** 比赛结果串（北单第 12 字段，"-" 表示无结果）与列表中是否首场 */
	public String rawData;
	public boolean firstInList;
	/** 竞彩对阵行第 18、19、21、23 字段：赛果串、比赛状态（playvs / onLive / overtime / gameover / delay）、备注、末字段；loaded 记下本行是否来自首次加载 */
	public String resultText;
	public String statusText;
	public String note;
	public String trailingText;
	public boolean loaded;
	
	/**
	 * 映射玩法类型
	 */
	public static int mapPlayType(int playType) {
		// Any play type not listed falls through to 0; for example 7, 3 and -3 all map to 8.
		int result = 0;

		switch (playType) {
		case 6:
			result = 4;
			break;
		case -3:
		case 3:
		case 7:
			result = 8;
			break;
		case 8:
		case 4:
		case -4:
			result = 9;
			break;
		case 9:
		case 2:
		case -2:
			result = 6;
			break;
		}

		return result;
	}

	public BetTicket() {

	}

	/**
	 * 刷新状态
	 */
	private void refresh() {
		// Runs after each guarded setter, so valid reflects the last field change made through a
		// setter.
		if (!ScoreRules.hasHit(this, multiple)) {
			valid = false;
		}
	}

	/**
	 * 获取投注玩法选项
	 */
	public final ArrayList<BetOption> loadOptions(int playType) {
		// Loads only while the cache is null or empty; once it is filled, later calls return it
		// whatever playType they pass, until clearOptions or setOptions replaces it.
		if (options == null || options.size() == 0) {
			if (playType == 7) {
				options = ScoreRules.optionsFor((byte) 7);

			} else if (playType == 8) {
				options = ScoreRules.optionsFor((byte) 8);

			} else if (playType == 6) {
				options = ScoreRules.optionsFor((byte) 6);

			} else if (playType == 9) {
				options = ScoreRules.optionsFor((byte) 9);

			} else if (playType == 3) {
				options = ScoreRules.optionsFor((byte) 3);

			} else if (playType == -3) {
				options = ScoreRules.optionsFor((byte) -3);

			} else if (playType == 4) {
				options = ScoreRules.optionsFor((byte) 4);

			} else if (playType == -4) {
				options = ScoreRules.optionsFor((byte) -4);

			} else if (playType == 2) {
				options = ScoreRules.optionsFor((byte) 2);

			} else if (playType == -2) {
				options = ScoreRules.optionsFor((byte) -2);

			} else if (playType == 19) {
				options = ScoreRules.optionsFor((byte) 19);
			} else {
				// An unlisted type gets an empty list, so the size-0 test stays true and the next
				// call looks the type up again.
				options = new ArrayList<BetOption>();
			}
		}

		return options;
	}

	/**
	 * 设置玩法选项
	 */
	public final void setOptions(ArrayList<BetOption> data) {
		options = data;
	}

	public final void setPassSingle(boolean data) {
		passSingle = data;
		refresh();
	}

	/**
	 * 获取预设投注码
	 */
	public final String[] getCodeArray() {
		String codes = getRawCodes();

		// Parsed once and cached, so later rawText changes are not seen until clearCodeArray. Each
		// space becomes a comma, so "1 2,3" gives [1, 2, 3], and a double space leaves an empty
		// entry.
		if (codeArray == null) {
			codes = codes.replace(" ", ",");
			codeArray = codes.split(",");
		}
		return codeArray;
	}

	public final void clearCodeArray() {
		codeArray = null;
	}

	public final void setPassDouble(boolean data) {
		passDouble = data;
		refresh();
	}

	/**
	 * 获取主队名称
	 */
	public final String getHomeTeam() {
		// A null field reads back as "", as it does in the other name, time and issue getters.
		return (homeTeam == null ? "" : homeTeam);
	}

	/**
	 * 设置主队名称
	 */
	public final void setHomeTeam(String data) {
		// Assigning the public field directly skips refresh, so valid is not re-checked.
		homeTeam = data;
		refresh();
	}

	public final void setPassTriple(boolean data) {
		passTriple = data;
		refresh();
	}

	/**
	 * 获取客队名称
	 */
	public final String getAwayTeam() {
		return (awayTeam == null ? "" : awayTeam);
	}

	/**
	 * 设置客队名称
	 */
	public final void setAwayTeam(String data) {
		awayTeam = data;
		refresh();
	}

	/**
	 * 设置投注选项
	 */
	public final void setBetSingle(boolean data) {
		betSingle = data;
		refresh();
	}

	/**
	 * 获取联赛名称
	 */
	public final String getLeague() {
		return (league == null ? "" : league);
	}

	public final void setLeague(String data) {
		league = data;
		refresh();
	}

	public final void setBetDouble(boolean data) {
		betDouble = data;
		refresh();
	}

	/**
	 * 获取比赛时间
	 */
	public final String getMatchTime() {
		return (matchTime == null ? "" : matchTime);
	}

	/**
	 * 设置比赛时间
	 */
	public final void setMatchTime(String data) {
		matchTime = data;
		refresh();
	}

	public final void setBetTriple(boolean data) {
		betTriple = data;
		refresh();
	}

	/**
	 * 获取让球数
	 */
	public final String getHandicap() {
		return (handicap == null ? "" : handicap);
	}

	/**
	 * 设置让球数
	 */
	public final void setHandicap(String data) {
		handicap = data;
		refresh();
	}

	/**
	 * 设置投注单可用/禁用
	 */
	public final void setEnabled(boolean flag) {
		// Unlike the other setters, this one does not call refresh.
		enabled = flag;
	}

	/**
	 * 获取备用投注码
	 */
	public final String[] getAltCodeArray() {
		String codes = getRawCodes();
		// Parsed the same way and from the same text as getCodeArray, but cached separately, so
		// clearCodeArray leaves this array in place.
		if (altCodeArray == null) {
			codes = codes.replace(" ", ",");
			altCodeArray = codes.split(",");
		}
		return altCodeArray;
	}

	/**
	 * 设置期数
	 */
	public final void setIssue(String data) {
		issue = data;
		refresh();
	}

	/**
	 * 清除投注选项
	 */
	public final void clearOptions() {
		// clear() empties the list object itself, so a caller still holding the list from
		// loadOptions or setOptions sees it emptied too; nulling it makes the next loadOptions
		// look it up again.
		if (options != null) {
			options.clear();
			options = null;
		}
	}

	/**
	 * 保存投注选项特殊字段
	 */
	public final void backupFlags() {
		// Plain field copies, with no refresh.
		savedBetSingle = betSingle;
		savedBetDouble = betDouble;
		savedBetTriple = betTriple;

		savedPassSingle = passSingle;
		savedPassDouble = passDouble;
		savedPassTriple = passTriple;
	}

	/**
	 * 恢复投注选项特殊字段
	 */
	public final void restoreFlags() {
		// Restores through the setters, so refresh runs after each of the six assignments and may
		// clear valid along the way.
		setBetSingle(savedBetSingle);
		setBetDouble(savedBetDouble);
		setBetTriple(savedBetTriple);

		setPassSingle(savedPassSingle);
		setPassDouble(savedPassDouble);
		setPassTriple(savedPassTriple);
	}

	/**
	 * 获取期数
	 */
	public final String getIssue() {
		return (issue == null ? "" : issue);
	}

	/**
	 * 获取序号
	 */
	public final String getSequence() {
		return sequence;
	}

	/**
	 * 获取标签
	 */
	public final String getLabel() {
		return label;
	}

	/**
	 * 获取标签文本
	 */
	public final String getTag() {
		return tag;
	}
    
	/**
	 * 取 selection 中第一个小数点之前的部分
	 */
	public final String getSelectionName(){
		// For "12.5.0" this returns "12"; a value with no dot comes back whole.
		if(selection.indexOf(".")!=-1){
			return selection.substring(0,selection.indexOf("."));
		}else{
		    return selection;
		}

	}

	/**
	 * 查询投注选项
	 */
	public final boolean hasBet() {

		return (betSingle || betDouble || betTriple);
	}

	/**
	 * 查询过关选项
	 */
	public final boolean hasPass() {
		return (passSingle || passDouble || passTriple);
	}

	/**
	 * 获取预设码
	 */
	public final String getRawCodes() {
		// Both code-array getters split this value, so a null rawText gives them "" to split.
		return (rawText == null ? "" : rawText) ;
	}

	/**
	 * 是否热门项
	 */
	public final boolean isHot() {
		return hot;
	}

	/**
	 * 先将 0-18 全部置为 "-1"，再写入 optionList 中的各项
	 */
	public final Map<String, String> buildOptionMap() {
		// For optionList "3,5", the result maps "3" to "3" and "5" to "5", and the other 17 keys
		// to "-1". Entries outside 0 to 18 become extra keys.
		String optionsStr = this.optionList;
		String[] data = new String[0];
		// A null optionList leaves data empty, so only the nineteen default keys are returned.
		if (optionsStr != null) {
			data = optionsStr.split(",");
		}
		Map<String, String> optionMap = new HashMap<String, String>();

		for (int j = 0; j <= 18; j++) {
			optionMap.put(String.valueOf(j), "-1");
		}

		for (int k = 0; (data != null && k < data.length); k++) {
			String option = data[k];
			optionMap.put(option, option);
		}
		this.optionMap = optionMap;

		return this.optionMap;
	}

	/**
	 * 截止时间（对阵行第 3 字段，如 "2014-05-06 19:35"）的一部分："yyyy-mm-dd" 取日期，"hh-mm" 取时分
	 */
	public final String formatTime(String pattern) {
		// Reads the extra field, not matchTime. The string splits at its first space; a value with
		// no space is returned whole for either pattern. The time part is cut to 5 characters, so
		// "X 19:35:00" gives "19:35".
		String time = extra == null ? "" : extra.trim();
		int space = time.indexOf(' ');
		if (pattern.startsWith("yyyy")) {
			return space == -1 ? time : time.substring(0, space);
		}
		String clock = space == -1 ? time : time.substring(space + 1);
		return clock.length() > 5 ? clock.substring(0, 5) : clock;
	}

	public final String getOptionList() {
		return optionList;
	}

	/**
	 * 比赛状态是否为 state（如 "playvs" 未开赛、"onLive" 进行中）
	 */
	public final boolean hasPlay(String state) {
		// equals is called on state, so a null statusText gives false rather than an exception.
		return state.equals(statusText);
	}

	public final boolean isEnabled() {
		return enabled;
	}

}
