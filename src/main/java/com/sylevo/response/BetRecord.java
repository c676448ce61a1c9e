/*
 * parse reads fifteen values from the stream in the fixed order above, then logs the order id and
 * issue under the caller's message id. On a read error it prints the trace and still returns the
 * record, so fields after the failing one stay null and goodVoiceTime stays 0. Callers never get
 * null and cannot tell a short entry from a full one. The stream is left just after the last field
 * read, which lets a list reader call parse once per entry.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

/**
 * One bet of a bet-record list (answers 2570 and 2580). An entry is read field by field in the
 * same order as a joint-buy entry (HeMaiInfo): issue, lottery code, play way, order id, money,
 * ticket state, prize state, date, privacy flag, lottery name, buy type, reward money, a one-byte
 * voice length, the guarantee flag and the award flag. A header row (isHeader) is made by the
 * list screen and carries only a date.
 */
public final class BetRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public String issue;
    public String lotteryCode;
    public String playWay;
    public String orderId;
    public String money;
    public String state;
    public String bonusState;
    public String date;
    public String isLocked;
    public String lotteryName;
    public String buyType;
    public String rewardMoney;
    public int goodVoiceTime;
    public String isBaodi;
    public String hasAward;
    /**
     * Never set by parse, so a parsed record always has false here.
     */
    public boolean isHeader;

    public static BetRecord parse(DataInputStream dis, short messageId) {
        BetRecord r = new BetRecord();
        try {
            r.issue = ProtocolStrings.readString(dis);
            r.lotteryCode = ProtocolStrings.readString(dis);
            r.playWay = ProtocolStrings.readString(dis);
            r.orderId = ProtocolStrings.readString(dis);
            r.money = ProtocolStrings.readString(dis);
            r.state = ProtocolStrings.readString(dis);
            r.bonusState = ProtocolStrings.readString(dis);
            r.date = ProtocolStrings.readString(dis);
            r.isLocked = ProtocolStrings.readString(dis);
            r.lotteryName = ProtocolStrings.readString(dis);
            r.buyType = ProtocolStrings.readString(dis);
            r.rewardMoney = ProtocolStrings.readString(dis);
            // Read as a signed byte, so lengths from 128 to 255 on the wire come out negative;
            // every other field is a string.
            r.goodVoiceTime = dis.readByte();
            r.isBaodi = ProtocolStrings.readString(dis);
            r.hasAward = ProtocolStrings.readString(dis);
            FileLogger.logDebug("BetRecordList", messageId + " order:" + r.orderId + " issue:" + r.issue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }
}
