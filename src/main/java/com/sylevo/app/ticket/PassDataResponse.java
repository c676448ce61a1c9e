/*
 * Reads a pass-data reply from a binary stream into CombatInfo records. It returns null only when
 * the stream is null. Any length other than 0x9FF yields an empty response. A read failure is
 * printed, and whatever was read so far is returned.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamTimeReader;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 过关信息查询
 */
public final class PassDataResponse implements Serializable {	
	public List items = new ArrayList();
	public byte count;
	
	public static PassDataResponse parse(DataInputStream in, short length) {
		if (in == null) {
			return null;
		}
		
		PassDataResponse passDataList = new PassDataResponse();
		
		try {
			FileLogger.logDebug("PassDataList", "" + length);
			if (length == 0x9FF) {
				FileLogger.logDebug("PassDataList", "systemTime:"
						+ StreamTimeReader.readSystemTime(in));

				// The count is a signed byte, so the loop runs only for values from 1 to 127.
				int returnCount = in.readByte();
				passDataList.count = (byte) returnCount;
				FileLogger.logDebug("PassDataList", "returnCount:"
						+ passDataList.count);

				for (int i = 0; i < returnCount; i++) {
					passDataList.items.add(CombatInfo.readFromStream(in));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return passDataList;
	}
}
