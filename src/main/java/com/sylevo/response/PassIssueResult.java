/*
 * For id 2549, logs the system time string, skips the next two strings and keeps the fourth and
 * fifth as firstText and secondText. Other ids, or an exception before those reads, leave both
 * fields null. The stream is not closed.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.io.Serializable;

public final class PassIssueResult implements Serializable
{
	public String firstText;  
	public String secondText;
	
	public static PassIssueResult parse(DataInputStream dis, short id) 
	{	
		if (dis == null)
		{
			return null;
		}
		PassIssueResult r = null;
		
		r = new PassIssueResult();
		
		try
		{
			FileLogger.logDebug("PassIssueList", "ID:" + id);
			
			if (id == 2549 )
			{				
				FileLogger.logDebug("PassIssueList", "systemTime:"+DataTextReader.readString(dis));
				
				DataTextReader.readString(dis);
				DataTextReader.readString(dis);
				r.firstText = DataTextReader.readString(dis);
				r.secondText = DataTextReader.readString(dis);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return r;
	}
}
