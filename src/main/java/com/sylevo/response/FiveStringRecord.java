/*
 * Reads five consecutive strings from a stream into a FiveStringRecord and formats them for
 * display.
 */
package com.sylevo.response;

import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.io.Serializable;

public final class FiveStringRecord implements Serializable {

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;

    /**
     * Never returns null. If a read throws, the exception is printed and the remaining fields stay
     * null; the stream is neither checked for null nor closed.
     */
    public static FiveStringRecord parse(final DataInputStream dis) {
        FiveStringRecord result = null;
        try {
            result = new FiveStringRecord();

            result.first = ProtocolStrings.readString(dis);
            result.second = ProtocolStrings.readString(dis);
            result.third = ProtocolStrings.readString(dis);
            result.fourth = ProtocolStrings.readString(dis);
            result.fifth = ProtocolStrings.readString(dis);

        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final String toString() {
        // Joins first through fourth with single spaces; fifth is not part of the text.
        return first + " " + second + " " + third + " " + fourth;
    }
}
