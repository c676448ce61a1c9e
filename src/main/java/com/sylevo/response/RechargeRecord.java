/*
 * Reads one recharge record from a stream shared with the caller, which reads several records back
 * to back. The record is seven text fields and one status byte in a fixed order. It does not close
 * the stream.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 充值记录
 */
public final class RechargeRecord implements Serializable {
    public String rechargeTime; // 充值时间

    public String rechargeMoney; // 充值金额

    public String arrivalMoney; // 到账金额

    public String rechargeWay; // 充值方式

    public byte rechargeState;// 充值状态

    public String rechargeStateInfo; // 充值状态信息

    public String orderNumber; // 订单号

    public String state;


    /**
     * Every text field starts as an empty string, so fields not reached before a read failure come
     * back as "" rather than null.
     */
    public RechargeRecord() {
        rechargeTime = "";
        rechargeMoney = "";
        arrivalMoney="";
        rechargeWay = "";
        rechargeStateInfo = "" ;
        orderNumber = "";
        state="";

    }

    public static RechargeRecord parse(DataInputStream dis) {
        if(dis == null) return null;

        RechargeRecord message = new RechargeRecord();
        try {

            message.rechargeTime = TextStreams.readString(dis);
            FileLogger.logDebug("RechargeRecord", "rechargeTime:" + message.rechargeTime);

            message.rechargeMoney = TextStreams.readString(dis);
            FileLogger.logDebug("RechargeRecord", "rechargeMoney:" + message.rechargeMoney);

            message.arrivalMoney = TextStreams.readString(dis);
            FileLogger.logDebug("RechargeRecord", "daozhangMoney:" + message.arrivalMoney);

            message.rechargeWay = TextStreams.readString(dis);
            FileLogger.logDebug("RechargeRecord", "rechargeWay:" + message.rechargeWay);

            // The status is a single signed byte between the payment method and the status text.
            // Reading it with readString instead would shift every later field and every following
            // record.
            message.rechargeState = dis.readByte();
            FileLogger.logDebug("RechargeRecord", "rechargeState:" + message.rechargeState);

            message.rechargeStateInfo = TextStreams.readString(dis);
            FileLogger.logDebug("RechargeRecord", "rechargeStateInfo:" + message.rechargeStateInfo);

            message.orderNumber = TextStreams.readString(dis);
            FileLogger.logDebug("RechargeRecord", "orderNumber:" + message.orderNumber);

            message.state = TextStreams.readString(dis);
            FileLogger.logDebug("RechargeRecord", "state:" + message.state);

        } catch (Exception e) {
            // The failure is printed and the partly filled record is still returned. The caller's
            // loop therefore keeps going and gets an object either way.
            e.printStackTrace();
        }
        return message;
    }
}
