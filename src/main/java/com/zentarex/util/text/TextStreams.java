/*
 * Reads a length-prefixed string from a DataInputStream by handing straight on to the
 * readShortString it inherits.
 */
package com.zentarex.util.text;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads answer strings in the form of {@link ProtocolStrings}. */
public final class TextStreams extends ProtocolStrings {

	/** A string with an unsigned short length. */
	public static String readPrefixedString(DataInputStream dis) throws IOException {
		return readShortString(dis);
	}
}
