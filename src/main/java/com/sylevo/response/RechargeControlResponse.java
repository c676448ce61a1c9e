/*
 * Decodes packet 2592, the recharge control settings, as a fixed sequence of six text fields, two
 * of them read with readLongString. Three of the stored values are exposed through getters. The
 * stream is closed after parsing whatever the id, and a wrong id leaves every field null. Any
 * exception makes parse return null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 充值功能控制类
 */

public final class RechargeControlResponse implements Serializable {

    String returnCode; // 返回码

    String returnValue; // 返回值

    String rechargeActivityContent; // 充值活动内容

    String rechargeTypeSwitch; // 充值类型开关

    String feeFreeText; // 免手续费文字内容

    public static RechargeControlResponse parse(DataInputStream dis, short id) {
        if (dis == null)
            return null;
        RechargeControlResponse message = new RechargeControlResponse();
        try {
            if (id == 2592) {
                FileLogger.logDebug("ResponseTSK_RECHARGE_CONTROL",
                        " return id 2592");
                // The leading system time is read only to advance the stream and to log it. It is
                // not stored.
                String systime = TextStreams.readString(dis);
                FileLogger.logDebug("ResponseTSK_RECHARGE_CONTROL", "系统时间："
                        + systime);

                message.returnCode = TextStreams.readString(dis);
                FileLogger.logDebug("ResponseTSK_RECHARGE_CONTROL", "返回码:"
                        + message.returnCode);

                message.returnValue = TextStreams.readString(dis);
                FileLogger.logDebug("ResponseTSK_RECHARGE_CONTROL", "返回值:"
                        + message.returnValue);

                // Activity content and the fee-free text use readLongString rather than
                // readString. The field order and the choice of reader must both match the sender,
                // or every later field is misread.
                message.rechargeActivityContent = TextStreams
                        .readLongString(dis);
                FileLogger.logDebug("ResponseTSK_RECHARGE_CONTROL", "充值活动内容:"
                        + message.rechargeActivityContent);

                message.rechargeTypeSwitch = TextStreams.readString(dis);
                FileLogger.logDebug("ResponseTSK_RECHARGE_CONTROL", "充值类型开关:"
                        + message.rechargeTypeSwitch);

                message.feeFreeText = TextStreams.readLongString(dis);
                FileLogger.logDebug("ResponseTSK_RECHARGE_CONTROL", "免手续费文字内容:"
                        + message.feeFreeText);
            }
            // This close runs for every id, not only 2592, so the caller cannot read further from
            // this stream afterwards.
            dis.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return message;
    }

    public final String getRechargeActivityContent()
    {
        return rechargeActivityContent;
    }

    public final String getReturnCode() {
        return returnCode;
    }

    public final String getFeeFreeText()
    {
        return feeFreeText;
    }

}
