/*
 * Parses the reply to launching a joint purchase and always returns a non-null object. On a
 * matching ID it reads session ID, lottery type, result byte, project ID, extra info, open time
 * and back time. On any other ID it reads only a session ID and an error message. String fields
 * not read keep "", except openTime and backTime, which stay null.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamTextReader;
import java.io.DataInputStream;
import java.io.IOException;

public final class JointBuyLaunchInfo {
	public String sessionId = "";
	public String lotteryType = "";
	public byte result;
	public String errorMessage = "";
	public String projectId = "";
	public String extraInfo = "";
	public String openTime;
	public String backTime;

	public static JointBuyLaunchInfo parse(final DataInputStream ds, final short ID) {
		final JointBuyLaunchInfo hemai = new JointBuyLaunchInfo();
		try {
			if (ds != null) {
				FileLogger.logDebug("HeMaiLaunchInfo", "Launch Return Id " + ID);
				// Only this ID is treated as a success reply, and its fields must be read in
				// exactly this order.
				if (ID == (short) 0x09eb) {
					hemai.sessionId = StreamTextReader.readString(ds);
					// lotteryType is read with readOptionalString; every other string here uses
					// readString.
					hemai.lotteryType = StreamTextReader.readOptionalString(ds);
					FileLogger.logDebug("HeMaiLaunchInfo", "Launch lotteryType" + hemai.lotteryType);
					hemai.result = ds.readByte();
					FileLogger.logDebug("HeMaiLaunchInfo", "Launch result " + hemai.result);
					hemai.projectId = StreamTextReader.readString(ds);
					FileLogger.logDebug("HeMaiLaunchInfo", "Launch project Id " + hemai.projectId);
					hemai.extraInfo = StreamTextReader.readString(ds);
					hemai.openTime = StreamTextReader.readString(ds);
					FileLogger.logDebug("HeMaiLaunchInfo", "opentime:" + hemai.openTime);
					hemai.backTime = StreamTextReader.readString(ds);
					FileLogger.logDebug("HeMaiLaunchInfo", "backtime:" + hemai.backTime);
				}
				else {
					// Any other ID is read as a session ID followed by an error message, leaving
					// result at 0.
					hemai.sessionId = StreamTextReader.readString(ds);
					hemai.errorMessage = StreamTextReader.readString(ds);
				}
				ds.close();
			}
		}
		catch (IOException e) {
			// Both catch blocks only print the error, and the object returns with whatever fields
			// were read before the failure.
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return hemai;
	}
}
