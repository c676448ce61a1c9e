/*
 * Decodes an account summary reply from a DataInputStream into public fields. parse reads them in
 * a fixed wire order using DataTextReader.readString and readByte. The five money strings are read
 * only when the code byte is 0, so callers must check code before using them. Any exception
 * discards the partial object and returns null.
 */
package com.sylevo.response;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataTextReader;
import java.io.DataInputStream;

public final class AccountSkimInfo
{
	public byte code;
	public String accountBalance;
	public String cash;
	public String reward;
	public String withdrawCash;
	public String freezeCash;

	public static AccountSkimInfo parse(DataInputStream dis, short id)
	{
		if (dis == null)
		{
			return null;
		}

		AccountSkimInfo mAccountSkimInfo = null;

		try
		{
			mAccountSkimInfo = new AccountSkimInfo();
			// For any other id nothing is read, but the stream is still closed and the result has
			// code 0 and null strings.
			if (id == 2567)
			{
				FileLogger.logDebug("AccountSkimInfo", " return id 2567");
				FileLogger.logDebug("AccountSkimInfo", "系统时间："
						+ DataTextReader.readString(dis));
				mAccountSkimInfo.code = dis.readByte();
				FileLogger.logDebug("AccountSkimInfo", "code："
						+ mAccountSkimInfo.code);
				if (mAccountSkimInfo.code == 0)
				{
					mAccountSkimInfo.accountBalance = DataTextReader
							.readString(dis);
					FileLogger.logDebug("AccountSkimInfo", "accountBalance："
							+ mAccountSkimInfo.accountBalance);
					mAccountSkimInfo.cash = DataTextReader.readString(dis);
					FileLogger.logDebug("AccountSkimInfo", "cash："
							+ mAccountSkimInfo.cash);
					mAccountSkimInfo.reward = DataTextReader.readString(dis);
					FileLogger.logDebug("AccountSkimInfo", "reward："
							+ mAccountSkimInfo.reward);
					//提现金额
					mAccountSkimInfo.withdrawCash = DataTextReader
							.readString(dis);
					FileLogger.logDebug("AccountSkimInfo", "withdrawCash："
							+ mAccountSkimInfo.withdrawCash);
					//冻结金额
					mAccountSkimInfo.freezeCash = DataTextReader
					.readString(dis);
					FileLogger.logDebug("AccountSkimInfo", "freezeCash："
							+ mAccountSkimInfo.freezeCash);
				}
			}
			// Reached on both id branches, so the caller can't read further from the stream after
			// a successful parse.
			dis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			mAccountSkimInfo = null;
		}
		return mAccountSkimInfo;
	}
}
