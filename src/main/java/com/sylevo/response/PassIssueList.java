/*
 * Parses a reply with id 2446 into a count byte and that many IssueInfo entries, read in sequence
 * by IssueInfo.parse from the shared stream. The system time is read only for logging. The stream
 * is left open, and an exception keeps whatever entries were already added to items.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class PassIssueList implements Serializable
{
	public int count;
	public ArrayList<IssueInfo> items;
	
	
	
	public PassIssueList()
	{
		items = new ArrayList<IssueInfo>();
	}

	public static PassIssueList parse(DataInputStream dis, short id) 
	{	
		if (dis == null)
		{
			return null;
		}
		PassIssueList r = null;
		
		r = new PassIssueList();
		
		try
		{
			FileLogger.logDebug("PassIssueList", "ID:" + id);
			
			if (id == 2446)
			{				
				String systemTime = DataTextReader.readString(dis);
				FileLogger.logDebug("PassIssueList", "systemTime:"+systemTime);
				r.count = dis.readByte();
				int counts = r.count;
				for (int i=0; i<counts;++i)
				{
					IssueInfo info =  IssueInfo.parse(dis);
					r.items.add(info);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return r;
	}

}
