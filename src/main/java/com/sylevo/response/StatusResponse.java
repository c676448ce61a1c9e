/*
 * For id 2553, skips one leading string and reads a single status byte. Other ids give status 0.
 * The stream is then closed, and any exception returns null.
 */
package com.sylevo.response;

import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;

public final class StatusResponse
{
	public byte status;

	public static StatusResponse parse(DataInputStream dis, short id)
	{
		if (dis == null)
		{
			return null;
		}

		StatusResponse r = null;

		try
		{
			r = new StatusResponse();
			if (id == 2553)
			{
				DataTextReader.readString(dis);
				r.status = dis.readByte();
			}
			dis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			r = null;
		}
		return r;
	}
}
