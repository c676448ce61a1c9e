/*
 * Decodes the reply to a lottery purchase from a binary stream. For two specific purchase ids it
 * reads the fields in sequence: system time, type, result byte, detail, plan number, current
 * issue, open time and back time. It closes the stream on success and returns the filled object.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;
import java.io.DataInputStream;

public final class PurchaseResult {
    public short lotteryType;
    public byte betResult;
    public String betDetail;
    public String planNumber;
    public String currentIssue;
    public String openTime;
    public String backTime;

    /**
     * For any other purchaseId, nothing is read, and an empty result is returned (lotteryType and
     * betResult 0, strings null) after the stream is closed.
     */
    public static PurchaseResult readPurchaseResult(DataInputStream stream, short purchaseId) {
        if (stream == null) {
            return null;
        }
        PurchaseResult result = null;
        try {
            result = new PurchaseResult();
            FileLogger.logDebug("PurchaseLottery", "purchaseId:" + purchaseId);
            if (purchaseId == 2332 || purchaseId == 2564) {
                // The leading system time is read only so that it can be logged. It must still be
                // consumed so that the following fields line up.
                FileLogger.logDebug("PurchaseLottery", "系统时间：" + StreamReader.readText(stream));
                // parseShort throws on non-numeric text; the catch below then turns the whole call
                // into null.
                result.lotteryType = Short.parseShort(StreamReader.readText(stream));
                FileLogger.logDebug("PurchaseLottery", "彩种：" + result.lotteryType);
                // The result is a single raw byte between text fields, not a text value, so the
                // stream must keep this exact layout.
                result.betResult = stream.readByte();
                FileLogger.logDebug("PurchaseLottery", "投注结果：" + result.betResult);
                result.betDetail = StreamReader.readText(stream);
                FileLogger.logDebug("PurchaseLottery", "投注结果详情：" + result.betDetail);
                result.planNumber = StreamReader.readText(stream);
                FileLogger.logDebug("PurchaseLottery", "方案编号：" + result.planNumber);
                result.currentIssue = StreamReader.readText(stream);
                FileLogger.logDebug("PurchaseLottery", "最新当前期：" + result.currentIssue);
                result.openTime = StreamReader.readText(stream);
                FileLogger.logDebug("PurchaseLottery", "opentime:" + result.openTime);
                result.backTime = StreamReader.readText(stream);
                FileLogger.logDebug("PurchaseLottery", "backtime:" + result.backTime);
            }
            stream.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
