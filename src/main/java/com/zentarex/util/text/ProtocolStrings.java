/*
 * Static readers that take a length prefix from a DataInputStream and decode that many bytes as
 * UTF-8 through readBytes. The subclasses only add names for these same readers.
 */
package com.zentarex.util.text;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the strings of a binary answer. Every string is its UTF-8 bytes after a length prefix,
 * the same three widths the request packets use when they write strings:
 * readString an unsigned byte, readShortString an unsigned short, readLongString an int.
 * readOptionalString is a flag byte (0: no string follows, "" is returned) before a readString.
 */
public class ProtocolStrings {

	public static String readString(DataInputStream dis) throws IOException {
		// Up to 255 bytes; the length counts bytes, not characters.
		return readBytes(dis, dis.readUnsignedByte());
	}

	public static String readShortString(DataInputStream dis) throws IOException {
		return readBytes(dis, dis.readUnsignedShort());
	}

	public static String readLongString(DataInputStream dis) throws IOException {
		// A negative int length makes the array allocation throw NegativeArraySizeException.
		return readBytes(dis, dis.readInt());
	}

	public static String readOptionalString(DataInputStream dis) throws IOException {
		// Any non-zero flag means a string follows.
		if (dis.readByte() == 0) {
			return "";
		}
		return readString(dis);
	}

	private static String readBytes(DataInputStream dis, int length) throws IOException {
		byte[] bytes = new byte[length];
		// readFully throws EOFException if the stream ends before length bytes, leaving the stream
		// partway through.
		dis.readFully(bytes);
		return new String(bytes, "UTF-8");
	}
}
