/*
 * Reads a reply with id 2579 as three strings: return code, return content and an extra string
 * that no getter exposes. An exception returns null. A different id gives an object whose getters
 * return null. The stream stays open.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;

public final class ReturnResult
{
	String returnCode;
	String returnContent;
	String extra;

	public static ReturnResult parse(DataInputStream dis, short id)
	{
		if (dis == null)
		{
			FileLogger.logDebug("dis", "dis" + dis);
			return null;
		}

		ReturnResult r = null;

		try
		{
			r = new ReturnResult();
			if (id == 2579)
			{
				r.returnCode = DataTextReader.readString(dis);
				r.returnContent = DataTextReader.readString(dis);
				r.extra = DataTextReader.readString(dis);
				FileLogger.logDebug("返回码", "" + r.returnCode);
				FileLogger.logDebug("返回内容", "" + r.returnContent);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			r = null;
		}
		return r;
	}
	public final String getReturnCode()
	{
		return returnCode;
	}
	public final String getReturnContent()
	{
		return returnContent;
	}
}
