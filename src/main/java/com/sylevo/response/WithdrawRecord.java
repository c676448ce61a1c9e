/*
 * Reads one withdrawal record as six text fields in a fixed order. The stream is shared with
 * WithdrawList, which calls this once per record, and it is never closed here.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 提款记录
 */
public final class WithdrawRecord implements Serializable {

    public String dealTime; // 处理时间

    public String withdrawMoney; // 提款金额

    public String withdrawType; // 提款类型

    public String withdrawState;//提现状态

    public String orderNumber; // 订单号

    public String remark; // 备注

    /**
     * Fields start as empty strings, so a record cut short by a read failure has "" rather than
     * null in the fields not reached.
     */
    public WithdrawRecord() {
        dealTime = "";
        withdrawMoney = "";
        withdrawType = "";
        withdrawState = "";
        orderNumber = "";
        remark = "";
    }

    public static WithdrawRecord parse(DataInputStream dis) {
        if(dis == null) return null;

        WithdrawRecord message = new WithdrawRecord();
        try {

            // Each read advances the shared stream, so this order must match the sender's. Moving
            // one read shifts the fields of every following record too.
            message.dealTime = TextStreams.readString(dis);
            FileLogger.logDebug("TiKuan", "dealTime:" + message.dealTime);

            message.withdrawMoney = TextStreams.readString(dis);
            FileLogger.logDebug("TiKuan", "tiKuanMoney:" + message.withdrawMoney);

            message.withdrawType = TextStreams.readString(dis);
            FileLogger.logDebug("TiKuan", "tiKuanType:" + message.withdrawType);

            message.withdrawState = TextStreams.readString(dis);
            FileLogger.logDebug("TiKuan", "tiKuanState:" + message.withdrawState);


            message.orderNumber = TextStreams.readString(dis);
            FileLogger.logDebug("TiKuan", "tiKuanOrderNumber:" + message.orderNumber);

            message.remark = TextStreams.readString(dis);
            FileLogger.logDebug("TiKuan", "tiKuanRemark:" + message.remark);

        } catch (Exception e) {
            // The error is printed and the partial record returned, so the caller's loop carries
            // on.
            e.printStackTrace();
        }
        return message;
    }
}
