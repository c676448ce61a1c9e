/*
 * Represents one match row parsed from a "||"-separated line. It also holds maps from Integer to
 * Boolean for several pick categories, and selection and expansion flags for display. The line
 * constructor fills the text fields by position, and the no-argument constructor leaves them null,
 * except remark, which is "", and the maps, which start empty.
 */
package com.sylevo.app.ticket;

import com.sylevo.caibo.model.BaseBean;
import com.zentarex.logging.FileLogger;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class SfcBean extends BaseBean implements Serializable {
    public String handicap;
    public String homeTeam;
    public String oddsLose;
    public String status;
    public String score;
    public String startTime;
    public String matchCode;
    public String index;
    public String oddsWin;
    public String serialNo;
    public boolean ended;
    public String leagueName;
    public String extra;
    public String remark = "";
    public Map<Integer, Boolean> winPicks = new HashMap();
    public Map<Integer, Boolean> drawPicks = new HashMap();
    public Map<Integer, Boolean> losePicks = new HashMap();
    public Map<Integer, Boolean> handicapWinPicks = new HashMap();
    public Map<Integer, Boolean> handicapDrawPicks = new HashMap();
    public Map<Integer, Boolean> handicapLosePicks = new HashMap();
    public Map<Integer, Boolean> overPicks = new HashMap();
    public Map<Integer, Boolean> underPicks = new HashMap();

    public boolean anySelected;
    public boolean winSelected;
    public boolean drawSelected;
    public boolean loseSelected;
    /** 列表里展开显示的场次（数据到达后第一场） */
    public boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public SfcBean(String line, int index) {
        // The limit of -1 keeps trailing empty fields, so the positions stay fixed even when the
        // last columns are blank. The line needs at least 18 parts, because index 17 is read
        // unconditionally.
        String[] parts = line.split("\\|\\|", -1);
        this.serialNo = parts[0];
        this.leagueName = parts[1];
        this.homeTeam = parts[2];
        this.startTime = parts[4];
        this.matchCode = parts[6];
        // Stored 1-based as text, so a row index of 0 becomes "1".
        this.index = (index + 1) + "";
        StringBuffer handicapBuf = new StringBuffer();
        this.score = parts[13];
        this.status = parts[14];
        // Joins parts 7, 12 and 8 with single spaces; for example, "x", "y" and "z" give "x y z".
        // Parts 3, 5, 11 and 16 are not read.
        handicapBuf.append(parts[7]).append(" ").append(parts[12]).append(" ").append(parts[8]);
        this.handicap = handicapBuf.toString();
        this.oddsWin = parts[9];
        this.oddsLose = parts[10];
        // Only the exact, case-sensitive text "true" sets ended; "TRUE" or an empty field leaves
        // it false.
        this.ended = parts[15].equals("true");
        this.extra = parts[17];
        // The remark is optional; a 19th part is used only when present, otherwise remark keeps
        // its initial "".
        if (parts.length > 18) {
            this.remark = parts[18];
        }
        // The debug strings are built only when logging is enabled.
        if (FileLogger.enabled) {
            FileLogger.logDebug("SFCBean", "序列号:" + this.serialNo);
            FileLogger.logDebug("SFCBean", "主队:" + this.homeTeam);
            FileLogger.logDebug("SFCBean", "亚盘:" + this.handicap);
            FileLogger.logDebug("SFCBean", "比赛状态:" + this.status);
            FileLogger.logDebug("SFCBean", "是否结束:" + this.ended);
        }
    }

    public SfcBean() {
    }
}
