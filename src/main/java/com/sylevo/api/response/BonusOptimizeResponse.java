/*
 * Decodes one reply into public fields by reading the stream in a fixed order: one skipped string,
 * four strings, two counted lists and two more strings. List items go through readShortString and
 * every other string through readString, so changing the order of any read shifts every later
 * field.
 */
package com.sylevo.api.response;

import com.zentarex.util.text.ProtocolStrings;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Answer 2588 of the bonus optimize request: result code ("0000" is success) and message, the
 * optimize texts, the bet lines and the optimized lines (each "|"-separated), the bonus range.
 */
public final class BonusOptimizeResponse {
	public String code;
	public String message;
	public String optimizeText;
	public String optimizeSuffix;
	public ArrayList<String> betItems = new ArrayList<String>();
	public ArrayList<String> optimizeItems = new ArrayList<String>();
	public String minBonus;
	public String maxBonus;

	/** Null on a null stream or a read error; other ids give an empty answer. */
	public static BonusOptimizeResponse parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		BonusOptimizeResponse r = new BonusOptimizeResponse();
		try {
			if (id == 2588) {
				ProtocolStrings.readString(dis); // system time
				r.code = ProtocolStrings.readString(dis);
				r.message = ProtocolStrings.readString(dis);
				r.optimizeText = ProtocolStrings.readString(dis);
				r.optimizeSuffix = ProtocolStrings.readString(dis);
				// readUnsignedByte yields 0 to 255, so a count byte 0x90 means 144 items rather
				// than a negative count.
				int count = dis.readUnsignedByte();
				for (int i = 0; i < count; i++) {
					r.betItems.add(ProtocolStrings.readShortString(dis));
				}
				count = dis.readUnsignedByte();
				for (int i = 0; i < count; i++) {
					r.optimizeItems.add(ProtocolStrings.readShortString(dis));
				}
				r.minBonus = ProtocolStrings.readString(dis);
				r.maxBonus = ProtocolStrings.readString(dis);
			}
			return r;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
