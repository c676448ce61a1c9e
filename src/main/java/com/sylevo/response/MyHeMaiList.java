/*
 * Parses a reply with id 2576 into HeMaiInfo records: a system time string that is only logged, a
 * count byte, then that many records. Each record is read in turn by HeMaiInfo.parseItem from the
 * same stream. The stream is closed after a successful read, and other ids give an empty list.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class MyHeMaiList implements Serializable
{
	public ArrayList heMaiList; //合买列表

	public MyHeMaiList()
	{
		heMaiList = new ArrayList();
	}

	public static MyHeMaiList parse(DataInputStream dis, short id) 
	{
		if (dis == null)
		{
			return null;
		}

		MyHeMaiList r = null;
		r = new MyHeMaiList();
		try
		{
			FileLogger.logDebug("MyHeMaiInfo", "ID:" + id);
			if (id == 2576)
			{
				FileLogger.logDebug("MyHeMaiInfo", "id:" + id);
				FileLogger.logDebug("MyHeMaiInfo", "systemTime:"
						+ DataTextReader.readString(dis));		
				byte size = dis.readByte();	
				FileLogger.logDebug("MyHeMaiInfo", "size:" + size);
				for (int i = 0; i < size; i++)
				{
					r.heMaiList.add(HeMaiInfo.parseItem(dis));
				}
			}
			dis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return r;
	}
}
