/*
 * Reads a return code and content from a message-2569 reply after a time string, and logs all
 * three once they are read.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

public final class ResultResponse {

    public String returnCode;
    public String returnContent;

    public static ResultResponse parse(final DataInputStream dis,
                                       final short messageId) {
        // Returns an object with null fields for any other id, or with the fields read so far if a
        // read throws; the stream is left open.
        ResultResponse result = null;
        try {
            result = new ResultResponse();
            if (messageId == 2569) {
                final String systemTime = ProtocolStrings.readString(dis);
                result.returnCode = ProtocolStrings.readString(dis);
                result.returnContent = ProtocolStrings.readString(dis);
                FileLogger.logDebug("系统时间", systemTime);
                FileLogger.logDebug("返回码", "" + result.returnCode);
                FileLogger.logDebug("返回内容", "" + result.returnContent);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
