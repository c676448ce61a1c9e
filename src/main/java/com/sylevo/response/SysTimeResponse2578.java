/*
 * Decodes packet 2578 as four text fields: a system time that is only logged, a return code, a
 * prompt text and a payload. The prompt text and the payload are exposed through getters. A wrong
 * id gives an object with null fields, and any exception gives null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;

public final class SysTimeResponse2578 {
    String returnCode; // 返回码

    String returnContent;// 返回提示内容

    String payload;

    public static SysTimeResponse2578 parse(DataInputStream dis, short id) {
        if (dis == null) {
            FileLogger.logDebug("dis", "dis" + dis);
            return null;
        }
        SysTimeResponse2578 message = new SysTimeResponse2578();
        try {
            if (id == 2578) {
                // The reads come before the logging and must stay in this wire order. A failure at
                // any read skips the log lines and returns null.
                String systime = TextStreams.readString(dis);
                message.returnCode = TextStreams.readString(dis);
                message.returnContent = TextStreams.readString(dis);
                message.payload = TextStreams.readString(dis);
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
