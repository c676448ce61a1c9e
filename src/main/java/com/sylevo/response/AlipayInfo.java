/*
 * Parses one of two reply layouts into an AlipayInfo, chosen by message id: 2450 carries four
 * strings and 2451 a single result byte. A shared time string comes before both, and the stream is
 * closed after a successful read.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

public final class AlipayInfo implements Serializable {

    public String userName;
    public String lotteryId;
    public String lotteryNumber;
    public String lotteryDetail;

    public byte result;

    /**
     * Always returns a new object. With an unknown id it holds only defaults, and an exception is
     * printed and leaves the fields read so far.
     */
    public static AlipayInfo parse(final DataInputStream dis, final short messageId) {
        AlipayInfo info = null;
        info = new AlipayInfo();
        try {
            FileLogger.logDebug("ZhiFuBaoInfo", "return date id is " + messageId);
            // Read before the id check, so even an unknown id consumes this string.
            FileLogger.logDebug("ZhiFuBaoInfo", "sysTime " + ProtocolStrings.readString(dis));
            if (messageId == 2450) {
                info.userName = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "userName " + info.userName);

                info.lotteryId = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "return lottery id is " + info.lotteryId);

                info.lotteryNumber = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "return lottery id is " + info.lotteryNumber);

                // The detail uses the short-string reader, unlike the three fields before it.
                info.lotteryDetail = ProtocolStrings.readShortString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "return lottery id is " + info.lotteryDetail);
            } else if (messageId == 2451){
                info.result = dis.readByte();
                FileLogger.logDebug("ZhiFuBaoInfo", "result " + info.result);
            }
            dis.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
