/*
 * Reads the same two reply layouts as AlipayInfo into a class that is not Serializable: id 2450
 * yields user name, lottery id, number and detail, and id 2451 yields a result byte.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

public final class AlipayRecord {

    public String userName;
    public String lotteryId;
    public String lotteryNumber;
    public String lotteryDetail;

    public byte result;

    /**
     * Returns a fresh record in every case. dis.close() is skipped when a read throws, and the
     * exception is only printed.
     */
    public static AlipayRecord parse(final DataInputStream dis, final short messageId) {
        AlipayRecord info = null;
        info = new AlipayRecord();
        try {
            FileLogger.logDebug("ZhiFuBaoInfo", "return date id is " + messageId);
            // This time string is consumed for every id and never stored.
            FileLogger.logDebug("ZhiFuBaoInfo", "sysTime " + ProtocolStrings.readString(dis));
            if (messageId == 2450) {
                info.userName = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "userName " + info.userName);

                info.lotteryId = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "return lottery id is " + info.lotteryId);

                info.lotteryNumber = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "return lottery id is " + info.lotteryNumber);

                info.lotteryDetail = ProtocolStrings.readShortString(dis);
                FileLogger.logDebug("ZhiFuBaoInfo", "return lottery id is " + info.lotteryDetail);
            } else if (messageId == 2451){
                info.result = dis.readByte();
                FileLogger.logDebug("ZhiFuBaoInfo", "result " + info.result);
            }
            // Reached for unknown ids too, so the stream is closed even when nothing but the time
            // string was read.
            dis.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
