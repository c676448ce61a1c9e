/*
 * Decodes one reply from a DataInputStream into an AddBankcardResponse, reading a discarded time
 * string, a type byte and two strings in that order, but only for message id 2621.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

public final class AddBankcardResponse implements Serializable {

    public byte type;
    public String callbackInfo;
    public String resume;

    /**
     * Never returns null; for any other id, or after a read error that is printed and swallowed,
     * the fields not yet read keep their defaults. The stream is left open for the caller.
     */
    public static AddBankcardResponse parse(final DataInputStream dis, final short messageId) {
        AddBankcardResponse abr = null;
        abr = new AddBankcardResponse();
        if (messageId == 2621) {
            try {
                // The leading time string is read only so that the next field starts at the right
                // position; it is logged and dropped.
                FileLogger.logDebug("AddBankcard", "sysTime " + ProtocolStrings.readString(dis));

                abr.type = dis.readByte();
                FileLogger.logDebug("AddBankcard", "type " + abr.type);

                abr.callbackInfo = ProtocolStrings.readString(dis);
                FileLogger.logDebug("AddBankcard", "callbackinfo " + abr.callbackInfo);

                abr.resume = ProtocolStrings.readString(dis);
                FileLogger.logDebug("AddBankcard", "resuem " + abr.resume);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return abr;
    }
}
