/*
 * Adds readText, the byte-length readString under another name, to the ProtocolStrings readers.
 */
package com.zentarex.util.text;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads answer strings in the form of {@link ProtocolStrings}. */
public final class StreamText extends ProtocolStrings {

	public static String readText(DataInputStream dis) throws IOException {
		return readString(dis);
	}
}
