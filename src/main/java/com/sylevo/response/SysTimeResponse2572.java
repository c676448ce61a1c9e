/*
 * Decodes packet 2572 as five text fields: a system time that is logged but dropped, a return
 * code, a prompt text, a payload and an extra value. Only the prompt text and the payload have
 * getters. A wrong id returns an object with null fields, and a read failure returns null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;

public final class SysTimeResponse2572 {
    String returnCode; // 返回码

    String returnContent;// 返回提示内容

    String payload;

    String extra;

    public static SysTimeResponse2572 parse(DataInputStream dis, short id) {
        if (dis == null) {
            // dis is null at this point, so the log line only records that fact.
            FileLogger.logDebug("dis", "dis" + dis);
            return null;
        }
        SysTimeResponse2572 message = new SysTimeResponse2572();
        try {
            if (id == 2572) {
                // All five fields are read before anything is logged. An exception partway through
                // therefore logs nothing, and the partial object is discarded.
                String systime = TextStreams.readString(dis);
                message.returnCode = TextStreams.readString(dis);
                message.returnContent = TextStreams.readString(dis);
                message.payload = TextStreams.readString(dis);
                message.extra = TextStreams.readString(dis);
                FileLogger.logDebug("系统时间", systime);
                FileLogger.logDebug("返回码", "" + message.returnCode);
                FileLogger.logDebug("返回内容", "" + message.returnContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return message;
    }

    public final String getReturnContent() {
        return returnContent;
    }

    public final String getPayload() {
        return payload;
    }

}
