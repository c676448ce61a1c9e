/*
 * Decodes packet 2622, the result of setting the default bank card: a type byte and two text
 * fields after a leading system time. Any other id returns an object with all fields unset. A read
 * failure returns whatever was read before it.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

public final class SetDefaultBankCardResult implements Serializable {

    public byte type;

    public String callbackInfo;

    public String resumeInfo;

    public static SetDefaultBankCardResult parse(DataInputStream dis, short id) {
        SetDefaultBankCardResult message = new SetDefaultBankCardResult();
        if (id == 2622) {
            try {
                String sysTime = TextStreams.readString(dis);

                FileLogger.logDebug("setdefaultbankcard", "sysTime " + sysTime);

                // type is one signed byte stored as is, with no mapping of its values here.
                // callbackInfo and resumeInfo follow it, so the three reads must stay in this
                // order.
                message.type = dis.readByte();
                FileLogger.logDebug("setdefaultbankcard", "type " + message.type);

                message.callbackInfo = TextStreams.readString(dis);
                FileLogger.logDebug("setdefaultbankcard", "callbackinfo " + message.callbackInfo);

                message.resumeInfo = TextStreams.readString(dis);
                FileLogger.logDebug("setdefaultbankcard", "resuem " + message.resumeInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return message;
    }

}
