/*
 * Reads the voice length after skipping a leading string; parse returns a new object, and
 * getDuration returns the stored int.
 */
package com.sylevo.app.response;

import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;

/** Answer 2573 of a voice download: the length of the voice in seconds. */
public final class DurationResponse {
	int duration;

	public final int getDuration() {
		return duration;
	}

	/** Null on a null stream or a read error; other ids give duration 0. */
	public static DurationResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		DurationResponse r = new DurationResponse();
		try {
			if (id == 2573) {
				ProtocolStrings.readString(dis); // system time
				// readInt takes four big-endian bytes, so 00 00 00 3C gives 60.
				r.duration = dis.readInt();
			}
			return r;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
