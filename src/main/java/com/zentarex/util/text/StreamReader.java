/*
 * Aliases over ProtocolStrings: readText and readFixedString read a byte-length string, and
 * readRaw and readRawString read an unsigned-short-length one. None of them trims or pads.
 */
package com.zentarex.util.text;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads answer strings in the form of {@link ProtocolStrings}; text is a byte-length string. */
public final class StreamReader extends ProtocolStrings {

	public static String readText(DataInputStream dis) throws IOException {
		return readString(dis);
	}

	/** A space-padded field: a byte-length string the callers trim. */
	public static String readFixedString(DataInputStream dis) throws IOException {
		return readString(dis);
	}

	/** A string with an unsigned short length. */
	public static String readRaw(DataInputStream dis) throws IOException {
		return readShortString(dis);
	}

	/**
	 * Same as readRaw.
	 */
	public static String readRawString(DataInputStream dis) throws IOException {
		return readShortString(dis);
	}
}
