/*
 * Parses a message-2617 recharge reply: a time string and a status byte always, then a callback
 * and an order id only when the status is 0. The stream is closed after a successful read.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

public final class BaiduRechargeResponse implements Serializable {

    public String sysTime;
    public int code;
    public String callback;
    public String orderId;

    /**
     * Returns null only for a null stream. Other ids give an object with every field at its
     * default, and a read error leaves the fields read so far.
     */
    public static BaiduRechargeResponse parse(final DataInputStream dis, final short messageId) {
        if (dis == null) {
            return null;
        }
        BaiduRechargeResponse brr = null;
        brr = new BaiduRechargeResponse();
        if (messageId == 2617) {
            try {
                brr.sysTime = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ResponseTSK_BAIDURECHARGE", "sysTime:" + brr.sysTime);

                // The byte is sign-extended, so a wire value of 255 becomes code -1 and skips the
                // success branch.
                brr.code = (int) dis.readByte();
                FileLogger.logDebug("ResponseTSK_BAIDURECHARGE", "code:" + brr.code);

                if (brr.code == 0) {
                    brr.callback = ProtocolStrings.readLongString(dis);
                    FileLogger.logDebug("ResponseTSK_BAIDURECHARGE", "callback:" + brr.callback);

                    brr.orderId = ProtocolStrings.readString(dis);
                    FileLogger.logDebug("ResponseTSK_BAIDURECHARGE", "orderid:" + brr.orderId);
                }
                dis.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return brr;
    }
}
