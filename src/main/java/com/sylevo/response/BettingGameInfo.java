/*
 * Holds the match list of the game being bet on, decoded from a reply whose message id arrives as
 * the gameId argument. Ids 2049 and 2545 carry a time string, a count and that many match strings,
 * and 2049 adds a title and an open flag. Any other id yields only extraInfo.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用来保留当前投注游戏的信息。
 */
public final class BettingGameInfo implements Serializable {

    public short gameId = 0;
    /**
     * Stays -1 when the id is not 2049 or 2545, or when reading the count fails.
     */
    public short gameNumber = -1;
    // 每场比赛的显示信息
    public ArrayList<String> matches = new ArrayList<String>();
    public String extraInfo;

    /**
     * 需要显示的比赛标题信息。
     */
    public String gameTitle;
    public boolean isOpen = true;

    /**
     * Never returns null. An exception is printed and leaves the fields read so far, and the
     * stream stays open.
     */
    public static BettingGameInfo parse(final DataInputStream dis, final short gameId) {

        BettingGameInfo bgi = null;
        try {
            bgi = new BettingGameInfo();
            bgi.gameId = gameId;
            FileLogger.logDebug("BettingGameInfo", " return gameInfo id " + bgi.gameId);

            if (bgi.gameId == 2049 || bgi.gameId == 2545) {
                final String time = ProtocolStrings.readString(dis);
                bgi.gameNumber = dis.readShort();
                FileLogger.logDebug("BettingGameInfo", " time " + time);
                FileLogger.logDebug("BettingGameInfo", " game number is " + bgi.gameNumber);
                bgi.matches = new ArrayList<String>();
                // A count of zero or below leaves matches empty.
                if (bgi.gameNumber > 0) {
                    for (int i = 0; i < bgi.gameNumber; ++i) {
                        final String a = ProtocolStrings.readShortString(dis);
                        bgi.matches.add(a);
                        FileLogger.logDebug("BettingGameInfo", " game match " + i + " " + a);
                    }
                }
                if (bgi.gameId == 2049) {
                    bgi.gameTitle = ProtocolStrings.readString(dis);
                    // Any nonzero byte means open.
                    bgi.isOpen = dis.readByte() == 0 ? false : true;
                }
            } else {
                // Discards the leading string so that extraInfo gets the second one.
                ProtocolStrings.readString(dis);
                bgi.extraInfo = ProtocolStrings.readString(dis);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bgi;
    }
}
