/*
 * Decodes a time reply from a data stream in a fixed field order: the string systemTime, a
 * one-byte resultId, then the strings resultText, openTime and backTime. parse needs the stream
 * positioned at the first field and reads nothing for command 3000, returning only commandId.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamTextReader;

import java.io.DataInputStream;

public final class SystemTimeResponse {
    public String systemTime;
    public String openTime;
    public String backTime;
    public short resultId;
    public String resultText;
    public short commandId;

    private static String logTag = "PersonalResponse";

    public static SystemTimeResponse parse(final DataInputStream dis, final short commandId) {

        if (dis == null)
            return null;

        SystemTimeResponse response = null;
        try {
            response = new SystemTimeResponse();
            response.commandId = commandId;
            FileLogger.logDebug(logTag, "" + response.commandId);

            if (commandId == 3000) {
                return response;
            }

            response.systemTime = StreamTextReader.readString(dis);
            FileLogger.logDebug(logTag, "systime:" + response.systemTime);

            // readByte is signed, so a wire value above 127 appears negative after widening: 0xFF
            // becomes -1.
            response.resultId = (short) dis.readByte();
            FileLogger.logDebug(logTag, "result id:" + response.resultId);

            response.resultText = StreamTextReader.readString(dis);
            FileLogger.logDebug(logTag, "" + response.resultText);

            response.openTime = StreamTextReader.readString(dis);
            FileLogger.logDebug(logTag, "opentime:" + response.openTime);

            response.backTime = StreamTextReader.readString(dis);
            FileLogger.logDebug(logTag, "backtime:" + response.backTime);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
