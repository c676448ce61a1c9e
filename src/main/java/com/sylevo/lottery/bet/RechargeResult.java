/*
 * Parses a recharge reply from a binary stream and maps its result code to a message. Types 2125
 * and 2118 read a card number and a byte result code. Type 2417 reads a card number and a byte pay
 * type. Other types read nothing. The stream is closed after a successful read and the object
 * returned; a null stream or a failure returns null.
 */
package com.sylevo.lottery.bet;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StreamReader;

import java.io.DataInputStream;

/**
 * 充值结果类
 *
 */
public final class RechargeResult {
	/** 协议类型 */
	public short type;
	/** 结果代号 */
	public int resultCode;
	public String cardNo;
	/**支付的类型*/
	public int payType;
	public static RechargeResult parse(DataInputStream dis, short type) {
		if (dis == null) {
			return null;
		}
		RechargeResult info = new RechargeResult();
		try {
			if (type == 2125||type == 2118) {
				info.cardNo = StreamReader.readString(dis);
				// 结果代号
				info.resultCode = dis.readByte();
				FileLogger.logDebug("", "" + info.resultCode);
			}else if(type == 2417){
					info.cardNo = StreamReader.readString(dis);
					//支付的类型
					info.payType =dis.readByte();
					FileLogger.logDebug("", "" + info.payType);
			}
			//协议类型
			FileLogger.logDebug("", "" + info.type);
			FileLogger.logDebug("", info.cardNo);
			// Because the stream is closed here, callers must not read from it after parse
			// returns.
			dis.close();
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/** 
	 * 获取结果码提示
	 */
	public final String getResultMessage() {
		String message = "";
		// Only codes 3, 4, 5, 7, 8, 12 and 13 have text. Codes 1, 2, 6, 9, 10 and 11, and codes
		// with no case, give an empty message. For example, resultCode 8 gives the invalid-or-used
		// card text.
		switch (this.resultCode) {
		case 1:
			message = "";
			break;
		case 2:
			message = "";
			break;
		case 3:
			message = "卡号位数不正确！";
			break;
		case 4:
			message = "密码位数不正确！";
			break;
		case 5:
			message = "充值金额不符！";
			break;
		case 6:
			message = "";
			break;
		case 7:
			message = "密码尝试过多！";
			break;
		case 8:
			message = "无效卡或该卡已被使用！";
			break;
		case 9:
			message = "";
			break;
		case 10:
			message = "";
			break;
		case 11:
			message = "";
			break;
		case 12:
			message = "用户已经被锁定！";
			break;
		case 13:
			message = "您使用的充值卡为地方专用卡，不能支付！";
			break;
		default:
			break;
		}
		return message;
	}
}
