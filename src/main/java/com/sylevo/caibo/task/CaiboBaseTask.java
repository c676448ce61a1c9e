/*
 * Base for the request tasks. onData decodes each response as UTF-8, logs it, and either passes it
 * to the subclass's handleResponse or, when the security check fails, opens LoginActivity from the
 * top activity. The same bytes are then read again as a binary frame, where a leading big-endian
 * short of 3000 marks a server error carrying a time, an error type and a message.
 */
package com.sylevo.caibo.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.ActivityStack;
import com.sylevo.caibo.activity.LoginActivity;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamUtils;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.transaction.AsyncTransaction;
import com.zentarex.transaction.TransactionEngine;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public abstract class CaiboBaseTask extends AsyncTransaction {
	protected CaiboBaseTask(TransactionEngine engine, int requestType) {
		super(engine, requestType);
	}
	
	@Override
	public final void onData(final byte[] data) {
		try {
			String responseText = new String(data, "utf-8");
			FileLogger.logDebug("caiboBaseTask", responseText);
			if(isSecurityPassed(responseText))
				handleResponse(responseText);
			else {
				Activity topActivity = ActivityStack.getInstance().getTopActivity();
				if(topActivity != null) {
					// Nothing is opened when no activity is on the stack; the login screen
					// receives "showsectoast" set to true.
					Intent i = new Intent(topActivity, LoginActivity.class);
					Bundle b = new Bundle();
					b.putBoolean("showsectoast", true);
					i.putExtras(b);
					topActivity.startActivity(i);
				}
			}
			
			// This binary check runs after the text handling on the same data, so one response can
			// reach both paths. For example, first bytes 0x0B 0xB8 read as 3000.
			final ByteArrayInputStream pArrayInputStream = new ByteArrayInputStream(data);
			final DataInputStream pDataInputStream = new DataInputStream(pArrayInputStream);
			
			try {
				if(pDataInputStream.readShort() == 3000) {
					try {
						FileLogger.logDebug("BaseTask","返回消息ID:3000");
						FileLogger.logDebug("BaseTask", "系统时间：" + StreamUtils.readString(pDataInputStream));
						byte errorType = pDataInputStream.readByte();
						FileLogger.logDebug("BaseTask", "异常代码：" + String.valueOf(errorType));
						String errorMsg = StreamUtils.readString(pDataInputStream);
						FileLogger.logDebug("BaseTask", "异常详情：" + errorMsg);
						// Error type 1 posts nothing; any other type posts event 3000 with the
						// message as the payload.
						if(errorType == 1) {
							CaiboApp.getInstance();
						} else {
							postEvent(3000, -1, -1, errorMsg);
						}
					} catch(IOException ioexception) {
						ioexception.printStackTrace();
					} catch(Exception e) {
						e.printStackTrace();
					}
				}		
			} catch(IOException ioexception) {
				ioexception.printStackTrace();
			}
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	public abstract void handleResponse(String text);
	
	/**
	 * Only a body containing the text "security_code" is checked. Its "security_code" value must
	 * equal "1", and a body that fails to parse as a JSON object fails the check. For example,
	 * {"security_code":"0"} returns false.
	 */
	private static boolean isSecurityPassed(final String responseText) {
		boolean result = true;
		
		if(responseText.contains("security_code")) {
			try {
				final JsonObject json = new JsonObject(responseText);
				String secCode = json.getString("security_code", "");
				result = secCode.equals("1");
			} catch(Exception e) {
				e.printStackTrace();
				result = false;
			}
		} 
		
		return result;
	}
}
