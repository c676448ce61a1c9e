/*
 * Reads the award status string from a message-2602 reply, after a time string that is only
 * logged, and then closes the stream.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

public final class AwardAddressResponse {

    public String awardStatus;

    /**
     * Returns null when dis is null or when reading or closing throws, because back is assigned
     * only after dis.close() succeeds. For any other id the stream is still closed and an object
     * with a null status is returned.
     */
    public static AwardAddressResponse parse(final DataInputStream dis,
                                             final short iD) {
        if (dis == null) {
            return null;
        }
        AwardAddressResponse back = null;
        try {
            final AwardAddressResponse parsed = new AwardAddressResponse();
            if (iD == 2602) {
                FileLogger.logDebug("ResponseTSK_awardaddress", " return id " + iD);
                FileLogger.logDebug("ResponseTSK_awardaddress",
                        "系统时间：" + ProtocolStrings.readString(dis));
                parsed.awardStatus = ProtocolStrings.readString(dis);
                FileLogger.logDebug("ResponseTSK_awardaddress", "中奖状态：" + parsed.awardStatus);
            }
            dis.close();
            back = parsed;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return back;
    }
}
