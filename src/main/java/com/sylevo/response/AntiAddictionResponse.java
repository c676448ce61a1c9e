/*
 * Reads the reply with message id 2623 into an AntiAddictionResponse: a dropped time string, a
 * code string, a long-form callback string and a count byte, in that order.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

public final class AntiAddictionResponse implements Serializable {

    public String code;
    public String callbackInfo;
    public byte count;

    /**
     * Other ids return an object with all defaults. The stream is never closed here, and a failed
     * read leaves the later fields unset.
     */
    public static AntiAddictionResponse parse(final DataInputStream dis, final short messageId) {
        AntiAddictionResponse abr = null;
        abr = new AntiAddictionResponse();
        if (messageId == 2623) {
            try {
                FileLogger.logDebug("antiaddiction", "sysTime " + ProtocolStrings.readString(dis));

                abr.code = ProtocolStrings.readString(dis);
                FileLogger.logDebug("antiaddiction", "code " + abr.code);

                // Only this field uses readLongString; the rest of the layout uses readString.
                abr.callbackInfo = ProtocolStrings.readLongString(dis);
                FileLogger.logDebug("antiaddiction", "callbackinfo " + abr.callbackInfo);

                abr.count = dis.readByte();
                FileLogger.logDebug("antiaddiction", "count " + abr.count);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return abr;
    }
}
