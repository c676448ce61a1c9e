/*
 * The time comes back exactly as sent, as text; nothing here parses it into a date.
 */
package com.zentarex.util.text;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads the system time that starts many answers, a byte-length string. */
public final class StreamTimeReader extends ProtocolStrings {

	public static String readSystemTime(DataInputStream dis) throws IOException {
		return readString(dis);
	}
}
