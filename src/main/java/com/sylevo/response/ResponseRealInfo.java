/*
 * Parses a draw results reply with id 2544 into raw LotteryRecord entries and pipe-separated
 * display lines. Each record is an issue, a number string and an open time. The lottery type
 * string decides how the numbers are split and which columns a line gets. Any exception, including
 * a malformed number or time, discards the whole result and returns null.
 */
package com.sylevo.response;

import com.sylevo.lottery.bet.LotteryRecord;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;
import java.util.ArrayList;

public final class ResponseRealInfo
{
	static String responseTag = "ResponseRealInfo";
	public short msgId; // 消息ID
	public String systemTime;// 系统时间
	public String lotteryType;// 彩种类型
	/**
	 * A signed byte; wire values above 127 read as negative and then no records are read.
	 */
	public byte recordCount;// 记录条数

	public String bigSmallRatio;// 号码大小比
	public String oddEvenRatio;// 号码奇偶比

	/**
	 * lines gains an entry only for records with a non-empty number string, while records gains
	 * one for every record, so the two lists can differ in length.
	 */
	public ArrayList<String> lines = new ArrayList<String>();
	public ArrayList<LotteryRecord> records = new ArrayList<LotteryRecord>();

	public static ResponseRealInfo parse(DataInputStream dis, short id)
	{
		if (dis == null)
		{
			FileLogger.logDebug("dis", "dis" + dis);
			return null;
		}

		ResponseRealInfo r = null;

		try
		{
			r = new ResponseRealInfo();
			if (id == 2544)
			{
				r.msgId = id;
				r.systemTime = DataTextReader.readString(dis);
				r.lotteryType = DataTextReader.readString(dis);
				r.recordCount = dis.readByte();
				FileLogger.logDebug("返回消息ID", "" + r.msgId);
				FileLogger.logDebug("返回系统时间", "" + r.systemTime);
				FileLogger.logDebug("返回彩种类型", "" + r.lotteryType);
				FileLogger.logDebug("记录返回条数", "" + r.recordCount);

				if (r.recordCount > 0)
				{
					for (int i = 0; i < r.recordCount; ++i)
					{
						String issueNumber = DataTextReader.readString(dis);// 期次
						String openNumber = DataTextReader.readString(dis);// 号码
						// Example "2,5,6": the sum 13 is at least 11 so 大, it is odd so 单, and
						// there is no repeat with 6-2 not equal to 2, so 三不同号. A non-numeric part
						// makes parseInt throw, and parse returns null.
						if (r.lotteryType.equals("012")
								|| r.lotteryType.equals("013")
								|| r.lotteryType.equals("019"))
						{
							String[] str = null;
							str = openNumber.split(",");
							if (str.length == 3)
							{
								int first = 0;// 第一个号码
								int second = 0;
								int third = 0;
								int sum = 0;
								String bigSmall = "";// 大小
								String oddEven = "";// 奇偶
								String mSameFlag = "";

								first = Integer.parseInt(str[0]);
								second = Integer.parseInt(str[1]);
								third = Integer.parseInt(str[2]);
								sum = Integer.parseInt(str[0])
										+ Integer.parseInt(str[1])
										+ Integer.parseInt(str[2]);

								if (sum >= 11)
								{
									bigSmall = "大";
								}
								else
								{
									bigSmall = "小";
								}

								if (sum % 2 == 0)
								{
									oddEven = "双";
								}
								else
								{
									oddEven = "单";
								}

								if (first == second && first == third)
								{
									mSameFlag = "三同号";
								}
								else if (first == second || second == third
										|| first == third)
								{
									mSameFlag = "二同号";
								}
								else
								{
									// Bubble sort by numeric value puts the smallest in str[0] and
									// the largest in str[2]. Three distinct numbers are
									// consecutive exactly when that spread is 2, as in 3,4,5.
									for (int j = 0; j < str.length - 1; ++j)
									{
										for (int k = 0; k < str.length - 1 - j; ++k)
										{
											if (Integer.parseInt(str[k]) > Integer
													.parseInt(str[k + 1]))
											{
												int tempInt = Integer
														.parseInt(str[k]);
												str[k] = str[k + 1];
												str[k + 1] = String
														.valueOf(tempInt);
											}
										}
									}

									if (Integer.parseInt(str[2])
											- Integer.parseInt(str[0]) == 2)
									{
										mSameFlag = "三连号";
									}
									else
									{
										mSameFlag = "三不同号";
									}
								}

								if (sum > 9)
								{
									StringBuilder sb = new StringBuilder();
									sb.append("  和值：").append(sum);
									sb.append("  ").append(bigSmall);
									sb.append("  ").append(oddEven);
									sb.append("  ").append(mSameFlag);
								}
								else
								{
									StringBuilder sb = new StringBuilder();
									sb.append("  和值：  ").append(sum);
									sb.append("  ").append(bigSmall);
									sb.append("  ").append(oddEven);
									sb.append("  ").append(mSameFlag);
								}
							}
						}

						String openTime = DataTextReader.readString(dis);// 开奖时间
						// Splits the text after the first space on colons; strTime[0] and
						// strTime[1] become the time column. An open time without a space makes
						// strTime[1] throw, and parse returns null.
						String[] strTime = openTime.split(" ");
						strTime = strTime[1].split(":");

						if (openNumber != null && !(openNumber.equals("")))
						{
							if (r.lotteryType.equals("119")
									|| r.lotteryType.equals("121"))
							{
								// Space-separated numbers; 6 or more counts as big. For "03 08 11"
								// this gives big 2, small 1, odd 2 and even 1, so both ratios are
								// "2 : 1". Both fields are overwritten for each record.
								String[] s = openNumber.split(" ");
								int big = 0;
								int small = 0;
								int single = 0;
								int deble = 0;
								for (int j = 0; j < s.length; ++j)
								{
									String openStr = s[j];
									if (openStr.startsWith("0"))
									{
										openStr = openStr.substring(1);
									}
									if (Integer.parseInt(openStr) >= 6)
									{
										++big;
									}
									else
									{
										++small;
									}
									if (Integer.parseInt(openStr) % 2 == 0)
									{
										++deble;
									}
									else
									{
										++single;
									}
								}
								r.bigSmallRatio = big + " : " + small;
								r.oddEvenRatio = single + " : " + deble;
								String str = issueNumber + "|" + strTime[0]
										+ ":" + strTime[1] + "|"
										+ openNumber.replace(",", "  ") + "|"
										+ r.bigSmallRatio + "|"
										+ r.oddEvenRatio;
								r.lines.add(str);
							}
							else if (r.lotteryType.equals("006")
									|| r.lotteryType.equals("011"))
							{
								r.lines.add(issueNumber + "|" + strTime[0]
										+ ":" + strTime[1] + "|"
										+ openNumber.replace(",", "   "));
							}
							else if (r.lotteryType.equals("122"))
							{
								// Type 122 lines carry no time column, so only the issue and the
								// raw numbers appear.
								r.lines.add(issueNumber + "|" + openNumber);
							}
							else
							{
								r.lines.add(issueNumber + "|" + strTime[0]
										+ ":" + strTime[1] + "|"
										+ openNumber.replace(",", " "));
								// Only in this branch does the LotteryRecord get the
								// space-separated form; other types keep the wire string.
								openNumber = openNumber.replace(",", " ");
							}
						}
						LotteryRecord record = new LotteryRecord(issueNumber,
								openNumber, openTime);
						r.records.add(record);
					}
				}
				FileLogger.logDebug("记录返回条数封装完毕", "");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			r = null;
		}
		return r;
	}
}
