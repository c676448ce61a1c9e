/*
 * Decodes a short bet reply from a binary stream: system time, lottery type, a result byte and a
 * detail message. It returns null when the stream is null, empty or unreadable.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;
import java.io.DataInputStream;

public final class ReplyMessage {
    public String betDetail;
    public String time;
    public String lotteryType;
    public int betResult;

    public static ReplyMessage readReply(DataInputStream stream, short messageId) {
        if (stream == null || stream == null) {
            return null;
        }
        ReplyMessage reply = null;
        try {
            // When available() reports no bytes, nothing is read, the stream is left open, and the
            // method returns null.
            if (stream.available() > 0) {
                reply = new ReplyMessage();
                FileLogger.logDebug("", "返回消息id：" + messageId);
                reply.time = StreamReader.readText(stream);
                FileLogger.logDebug("", "系统时间:" + reply.time);
                // The lottery type is read with readRaw instead of readText, unlike the fields
                // around it.
                reply.lotteryType = StreamReader.readRaw(stream);
                FileLogger.logDebug("", "彩种:" + reply.lotteryType);
                // readByte is signed, so betResult ranges from -128 to 127 after widening to int.
                reply.betResult = stream.readByte();
                FileLogger.logDebug("", "投注结果:" + reply.betResult);
                reply.betDetail = StreamReader.readText(stream);
                FileLogger.logDebug("", "投注结果信息:" + reply.betDetail);
                stream.close();
            }
        } catch (Exception e) {
            // Any failure discards the partly read reply and returns null.
            e.printStackTrace();
            reply = null;
        }
        return reply;
    }
}
