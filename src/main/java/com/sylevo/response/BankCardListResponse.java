/*
 * Parses the message-2620 reply that lists balances and bound bank cards. Three balance strings
 * are read first, then a long string holding every card, which is split into BankCardItem objects
 * in cards. A trailing string is kept in extraInfo. The stream is not closed here.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import com.zentarex.util.text.StringUtils;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class BankCardListResponse implements Serializable {

    /**
     * Raw card text as received; cards holds the same data after splitting.
     */
    public String cardList;
    public String balance;
    public String withdrawableMoney;
    public String bonusMoney;
    public String extraInfo;

    public ArrayList<BankCardItem> cards = new ArrayList<BankCardItem>();

    /**
     * Returns null only for a null stream. An exception is printed, and the object is returned
     * with whatever was read or added before it.
     */
    public static BankCardListResponse parse(final DataInputStream dis, final short messageId) {
        if (dis == null) {
            return null;
        }
        BankCardListResponse bcr = null;
        bcr = new BankCardListResponse();
        try {
            if (messageId == 2620) {
                FileLogger.logDebug("BankCardList", "id:" + messageId);
                FileLogger.logDebug("BankCardList", "systemTime:" + ProtocolStrings.readString(dis));

                bcr.balance = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BankCardList", "balance:" + bcr.balance);

                bcr.withdrawableMoney = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BankCardList", "cantixianmoney:" + bcr.withdrawableMoney);

                bcr.bonusMoney = ProtocolStrings.readString(dis);
                FileLogger.logDebug("BankCardList", "jianglimoney:" + bcr.bonusMoney);

                bcr.cardList = ProtocolStrings.readLongString(dis);
                // Read before splitting, so it is set even if a card below fails to parse.
                bcr.extraInfo = ProtocolStrings.readString(dis);
                // cards are separated by '&', the fields of one card by ','
                final String[] codes = bcr.cardList.split("&");
                if (!StringUtils.isEmpty((Object) codes)) {
                    for (final String card : codes) {
                        // For example "A1,A2,A3,A4,A5,A6&B1,B2,B3,B4,B5,B6" gives two items, the
                        // first with bankCode A1 and bindingId A6. A card with fewer than six
                        // comma fields throws at the index reads below, which ends the loop with
                        // the earlier cards kept.
                        final String[] cs = card.split(",");
                        BankCardItem bci = null;
                        bci = new BankCardItem();
                        // Same order as the card tag the withdraw screen builds from them.
                        bci.bankCode = cs[0];
                        bci.province = cs[1];
                        bci.city = cs[2];
                        bci.branchName = cs[3];
                        bci.cardNumber = cs[4];
                        bci.bindingId = cs[5];
                        bcr.cards.add(bci);
                    }
                }
            } else {
                FileLogger.logDebug("BankCardList", "error id:" + messageId);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return bcr;
    }
}
