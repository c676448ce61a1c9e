/*
 * Decodes packet 2616, a WeChat recharge result: a system time, a result code and, only when that
 * code is 0, a callback and an order string. The order string is split on '|' into six parts. The
 * stream is closed on the 2616 path. Any exception is printed, and the object is returned as
 * filled so far.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 微信充值返回类
 *
 */

public final class WeixinRechargeResponse  implements Serializable {

    public int code;

    public String sysTime;

    public String callback;

    public String orderId;


    public String part0;

    public String part1;

    public String part2;

    public String part3;

    public String part4;

    public String part5;

    public static WeixinRechargeResponse parse(DataInputStream dis, short id) {

        if (dis == null)
            return null;
        WeixinRechargeResponse message = new WeixinRechargeResponse();
        try {
            if (id == 2616) {

                message.sysTime = TextStreams.readString(dis);
                FileLogger.logDebug("ResponseTSK_WEIXINRECHARGE", "sysTime:" + message.sysTime);

                message.code = dis.readByte();
                FileLogger.logDebug("ResponseTSK_WEIXINRECHARGE", "code:" + message.code);
                // A nonzero code means no callback or order string follows. Both stay null, and
                // the six parts are never set.
                if (message.code == 0) {
                    message.callback = TextStreams.readString(dis);
                    FileLogger.logDebug("ResponseTSK_WEIXINRECHARGE", "callback:" + message.callback);

                    message.orderId = TextStreams.readString(dis);
                    FileLogger.logDebug("ResponseTSK_WEIXINRECHARGE", "orderid:" + message.orderId);

                    if (message.orderId != null) {
                        // The bar is escaped because split takes a regular expression. Trailing
                        // empty parts are dropped, so "a|b|c|d|e|" gives five elements. Reading
                        // index 5 then throws after part0 to part4 are set, and the close below is
                        // skipped.
                        String[] callbacks = message.orderId.split("\\|");

                        message.part0 = callbacks[0];
                        message.part1 = callbacks[1];
                        message.part2 = callbacks[2];
                        message.part3 = callbacks[3];
                        message.part4 = callbacks[4];
                        message.part5 = callbacks[5];
                    }

                }
                dis.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
