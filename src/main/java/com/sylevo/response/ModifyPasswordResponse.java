/*
 * Extracts the code and message strings from a message-2575 reply, skipping one string before them
 * and one after.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

public final class ModifyPasswordResponse implements Serializable {

    public String code;
    public String message;

    /**
     * Returns null only for a null stream. Other ids give an object with null fields, and a read
     * error is printed and swallowed.
     */
    public static ModifyPasswordResponse parse(final DataInputStream dis, final short messageId) {
        if (dis == null) {
            return null;
        }
        ModifyPasswordResponse mpr = null;
        mpr = new ModifyPasswordResponse();
        if (messageId == 2575) {
            try {
                ProtocolStrings.readString(dis);

                mpr.code = ProtocolStrings.readString(dis);
                FileLogger.logDebug("xiugaibaomi", "code:" + mpr.code);
                mpr.message = ProtocolStrings.readString(dis);
                FileLogger.logDebug("xiugaibaomi", "msg:" + mpr.message);

                // The trailing string is consumed and dropped; the stream is not closed.
                ProtocolStrings.readString(dis);

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return mpr;
    }
}
