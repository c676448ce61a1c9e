/*
 * Reads the status byte and message of a message-2596 reply, after a logged time string, and
 * exposes them through getters.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

public final class ChaseOrderResponse {

    /**
     * Package-private, so code outside this package reads these through the getters.
     */
    byte status;
    String message;

    /**
     * Returns null for a null stream, for any other id, or when a read throws, because response is
     * set only after both fields are read. The stream is not closed.
     */
    public static ChaseOrderResponse parse(final DataInputStream dis,
                                           final short messageId) {
        if (dis == null) {
            FileLogger.logDebug("dis", "dis" + dis);
            return null;
        }
        ChaseOrderResponse response = null;
        final ChaseOrderResponse parsed = new ChaseOrderResponse();
        try {
            if (messageId == 2596) {
                FileLogger.logDebug("ResponseTSK_ZHUIHAOCHEDAN", "systemTime = " + ProtocolStrings.readString(dis));
                parsed.status = dis.readByte();
                parsed.message = ProtocolStrings.readString(dis);
                response = parsed;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public final byte getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }
}
