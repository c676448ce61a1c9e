/*
 * Decodes packet 2557 into a result code and a callback string. It then copies four '&'-separated
 * parts of that callback into fields. Any other id, or any exception, makes parse return null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextStreams;
import java.io.DataInputStream;
import java.io.Serializable;

public final class AccountSkimInfo2 implements Serializable {

	// 返回码
	public int code;

	public String callback;

	public String field0;

	public String field2;

	public String field7;

	public String field13;

	public static AccountSkimInfo2 parse(DataInputStream dis, short id) {
		if (dis == null)
			return null;
		AccountSkimInfo2 message = new AccountSkimInfo2();
		try {
			if (id == 2557) {
				// system time, not used
				TextStreams.readString(dis);
				message.code = dis.readByte();
				FileLogger.logDebug("AccountSkimInfo", "code:" + message.code);
				if (message.code == 0) {
					message.callback = TextStreams.readPrefixedString(dis);
					FileLogger.logDebug("AccountSkimInfo", "callback:" + message.callback);
				}

				// callback is only set when code is 0, so a nonzero code skips the split and
				// returns the message with all four parts null. The split needs at least 14 parts,
				// and String.split drops trailing empty ones. A shorter array throws, and the
				// catch turns that into null.
				if (message.callback != null) {
					String[] callbacks = message.callback.split("&");

					message.field0 = callbacks[0];
					message.field2 = callbacks[2];
					message.field7 = callbacks[7];
					message.field13 = callbacks[13];
				}
				dis.close();
				return message;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
