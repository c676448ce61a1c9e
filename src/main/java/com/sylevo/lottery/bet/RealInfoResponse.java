/*
 * Decodes the reply to command 2566 from a data stream: parse skips the first string and keeps the
 * second as realInfo. For any other command it returns an empty response, and a null stream is
 * logged and gives null.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamTextReader;

import java.io.DataInputStream;

/**
 * code 2566
 */
public final class RealInfoResponse {
    public String realInfo;

    static String logTag = "ResponseRealInfo";

    public static RealInfoResponse parse(final DataInputStream dis,final short commandId) {
        RealInfoResponse response = null;
        if (dis == null) {
            FileLogger.logDebug("",""+dis);
        } else {
            response = new RealInfoResponse();
            if (commandId==2566) {
                // A read error is only printed, and the response is still returned with realInfo
                // possibly unset.
                try {
                    StreamTextReader.readString(dis);
                    response.realInfo = StreamTextReader.readString(dis);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return response;
    }
}
