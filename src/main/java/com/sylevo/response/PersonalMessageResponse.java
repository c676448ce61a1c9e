/*
 * Wraps a reply's message id and, for every id other than 3000, the time and session strings that
 * lead the payload.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

public final class PersonalMessageResponse {

    public short messageId;
    public String systemTime;
    public String sessionId;

    /**
     * Log tag used for every debug line in this class.
     */
    private static String tag = "PersonalResponse";

    /**
     * Returns null for a null stream or when a read throws, since mr is assigned only after both
     * reads finish. Id 3000 reads nothing and returns an object with only messageId set.
     */
    public static PersonalMessageResponse parse(final DataInputStream dis,
                                                final short messageId) {
        if (dis == null) {
            FileLogger.logDebug("dis", "dis" + dis);
            return null;
        }
        PersonalMessageResponse mr = null;
        try {
            final PersonalMessageResponse parsed = new PersonalMessageResponse();
            parsed.messageId = messageId;
            FileLogger.logDebug(tag, "返回消息id11:" + parsed.messageId);
            if (messageId != 3000) {
                parsed.systemTime = ProtocolStrings.readString(dis);
                FileLogger.logDebug(tag, "systime11:" + parsed.systemTime);
                parsed.sessionId = ProtocolStrings.readString(dis);
                FileLogger.logDebug(tag, " sessionid:" + parsed.sessionId);
            }
            mr = parsed;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mr;
    }
}
