/*
 * Decodes an account balance reply from a binary stream into string fields. parse reads anything
 * only when the given message id is 2423. It then reads the system time and a status byte, and
 * only a zero status is followed by six balance strings in wire order. The stream is closed after
 * a successful read, and any exception yields null.
 */
package com.sylevo.caibo.model;

import java.io.DataInputStream;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.DataReader;

/**
 * 账户余额详情数据
 * 
 */
public final class AccountBalanceInfo {

	public String systemTime;
	/**
	 * Status byte read from the stream. It is separate from the message id that is passed to parse
	 * as code.
	 */
	public byte code;
	public String accountBalance;
	public String cash;
	public String reward;
	public String withdrawCash;
	public String freezeCash;
	public String isBuy;

	/**
	 * A null stream returns null at once. The reads must keep this order because each one consumes
	 * the next value from the stream.
	 */
	public static AccountBalanceInfo parse(DataInputStream data,short code) {
		AccountBalanceInfo skimInfo = null;
		if (data == null)
			return skimInfo;
		try {
			// The object is created before the id check, so any other id returns an empty instance
			// with every field null rather than null.
			skimInfo = new AccountBalanceInfo();

			// account summary response id
			if (code == 2423) {
				FileLogger.logDebug("AccountSkimInfo", " return id "+code);
				skimInfo.systemTime = DataReader.readString(data);
				FileLogger.logDebug("AccountSkimInfo", "系统时间："+skimInfo.systemTime);
				skimInfo.code = data.readByte();
				FileLogger.logDebug("AccountSkimInfo", "code："+skimInfo.code);

				if(skimInfo.code == 0){
					skimInfo.accountBalance = DataReader.readString(data);
					FileLogger.logDebug("AccountSkimInfo", "accountBalance："+skimInfo.accountBalance);
					skimInfo.cash = DataReader.readString(data);
					FileLogger.logDebug("AccountSkimInfo", "cash："+skimInfo.cash);
					skimInfo.reward = DataReader.readString(data);
					FileLogger.logDebug("AccountSkimInfo", "reward："+skimInfo.reward);
					skimInfo.withdrawCash = DataReader.readString(data);
					FileLogger.logDebug("AccountSkimInfo", "withdrawCash："+skimInfo.withdrawCash);
					skimInfo.freezeCash = DataReader.readString(data);
					FileLogger.logDebug("AccountSkimInfo", "freezeCash："+skimInfo.freezeCash);
					skimInfo.isBuy = DataReader.readString(data);
					FileLogger.logDebug("AccountSkimInfo", "isBuy ："+skimInfo.isBuy);
				}
			}

			data.close();
		} catch (Exception e) {
			e.printStackTrace();
			skimInfo = null;
		}
		return skimInfo;
	}
}
