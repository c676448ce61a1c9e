/*
 * Parses a message-2613 recharge reply: a time string and a status byte, then a callback and an
 * order id only when the status is 0. The stream is closed after a successful read.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

public final class WowRechargeResponse implements Serializable {

    public String sysTime;
    public int code;
    public String callback;
    public String orderId;

    /**
     * Returns null only for a null stream; any other id returns an object with default fields.
     */
    public static WowRechargeResponse parse(final DataInputStream dis, final short iD) {
        if (dis == null) {
            return null;
        }
        final WowRechargeResponse wrr = new WowRechargeResponse();
        if (iD == 2613) {
            try {
                wrr.sysTime = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ResponseTSK_WOWRECHARGE", "sysTime:" + wrr.sysTime);
                // The signed byte widens to int, so a wire value of 128 gives -128 and skips the
                // success branch.
                wrr.code = dis.readByte();
                FileLogger.logDebug("ResponseTSK_WOWRECHARGE", "code:" + wrr.code);
                if (wrr.code == 0) {
                    wrr.callback = ProtocolStrings.readString(dis);
                    FileLogger.logDebug("ResponseTSK_WOWRECHARGE", "callback:" + wrr.callback);
                    wrr.orderId = ProtocolStrings.readString(dis);
                    FileLogger.logDebug("ResponseTSK_WOWRECHARGE", "orderid:" + wrr.orderId);
                }
                dis.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return wrr;
    }
}
