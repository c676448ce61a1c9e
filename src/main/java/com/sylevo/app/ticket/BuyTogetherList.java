/*
 * Parses a page of joint-purchase projects. It checks for ID 2603 and reads the system time, which
 * is only logged. It then reads the total and current page as shorts and a one-byte item count.
 * Each entry is handed to BuyTogether.parse on the same stream. The stream is not closed here.
 */
package com.sylevo.app.ticket;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamTextReader;
import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class BuyTogetherList implements Serializable{
	public short totalPage;//总页数
	public short currentPage;//当前页
	/**
	 * Filled from one signed byte, so the range is -128 to 127, and a negative count adds no
	 * items.
	 */
	public int itemCount;	//合买方案数
	//以下是变长数据
	public ArrayList<BuyTogether> items = new ArrayList<BuyTogether>();

	public static BuyTogetherList parse(final DataInputStream ds, final short ID){
		BuyTogetherList info = null;
		try{
			if (ds != null)
			{
				// Created before the ID check. An unexpected ID therefore returns an empty list,
				// not null.
				info = new BuyTogetherList();
				FileLogger.logDebug("BuyTogetherList", "ID:" + ID);
				if(ID == 2603){
					FileLogger.logDebug("BuyTogetherList", "id:" + ID);

					//系统时间
					FileLogger.logDebug("BuyTogetherList", "systemTime:" + StreamTextReader.readString(ds));
					
					//总页数
					info.totalPage = ds.readShort();
					FileLogger.logDebug("BuyTogetherList", "totalPage:" + info.totalPage);
					//当前页
					info.currentPage = ds.readShort();
					FileLogger.logDebug("BuyTogetherList", "currentPage:" + info.currentPage);
					
					//合买方案数
					info.itemCount = ds.readByte();
					//合买方案列表
					for (int i = 0; i < info.itemCount; ++i) {
						// Entries follow the count back to back, so each BuyTogether.parse call
						// must consume exactly one entry.
						info.items.add(BuyTogether.parse(ds));
					}
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return info;
	}
}
