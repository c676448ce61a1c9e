/*
 * Reads the one-byte status of answer 2105 after skipping its leading time string; AnswerReader
 * calls parse once the message id has already been read from the stream.
 */
package com.sylevo.core.response;

import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

/** Answer 2105 of the password change: status 1 changed, 2 refused. */
public final class StatusResult {
	public int status;

	/** Null on a null stream or a read error; other ids give status 0. */
	public static StatusResult parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		StatusResult r = new StatusResult();
		try {
			if (id == 2105) {
				ProtocolStrings.readString(dis); // system time
				// The byte is read signed, so a wire value above 127 comes out negative.
				r.status = dis.readByte();
			}
			return r;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
