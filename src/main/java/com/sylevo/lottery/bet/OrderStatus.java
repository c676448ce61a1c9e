/*
 * Holds one order's status for display and derives two values from its text fields. getAmount
 * turns amountText into a number and caches it. getCountdownText shows amountText for a set of
 * result codes or for times above threshold; otherwise it builds red HTML hour, minute and second
 * text from elapsedTime, prefixed by a trimmed shortTime. clone delegates to the superclass.
 */
package com.sylevo.lottery.bet;

import com.sylevo.caibo.model.BaseBean;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 订单状态项
 */
public final class OrderStatus extends BaseBean implements Cloneable {
	/** 订单序号 */
	public int count;
	/** 提示消息 */
	public String message;
	/** 备注 */
	public String remark;
	public String detail;
	/** 摘要 */
	public String summary;
	/** 订单状态代码 */
	public String resultCode = "";
	/** 用时(时:分:秒) */
	public String elapsedTime = "";
	public byte type;
	public String timeInfo = "";
	/** 金额文本 */
	public String amountText = "";
	/** 短时间 */
	public String shortTime = "";
	public String prefixText = "";
	public String extraText = "";

	public String tag;
	/**
	 * 倒计时显示的门限(秒),超过时直接显示金额文本.
	 */
	public int threshold = 0;
	public int flag = 2;
	/**
	 * This is the cache for getAmount, where 0 also means not parsed yet, so an amount of 0 is
	 * parsed again on every call.
	 */
	double cachedAmount = 0.00;
	public OrderStatus() {
	}
	/**
	 * Sets only type and resultCode. The other text fields keep their "" defaults, while message,
	 * remark, detail, summary and tag stay null.
	 */
	public OrderStatus(byte t, String resultCode) {
		this.type = t;
		this.resultCode = resultCode;
	}
	/**
	 * 返回该状态上对应的金额信息
	 */
	public final double getAmount() {
		// 文本为空或已有缓存值时，直接返回缓存值
		if (!StringUtils.isEmpty(this.amountText)) {
			if (!this.amountText.contains("")) {
				return this.cachedAmount;
			}
		} else {
			// A null or empty amountText returns the cached value, 0.0 unless it was parsed
			// earlier.
			return this.cachedAmount;
		}
		// Once a positive amount is cached, it is returned without parsing again, so later changes
		// to amountText are not reflected.
		if (this.cachedAmount > 0) {
			return this.cachedAmount;
		}
		// Commas are removed first, then every character except digits and dots. For example,
		// "¥1,234.50" becomes "1234.50", which parses to 1234.5.
		String value = this.amountText.replaceAll(",", "");
		String temp = "[^0-9.]";
		Pattern mPattern = Pattern.compile(temp);
		// 将文本中除数字和小数点以外的信息全部过滤，然后转换成双精度数值
		Matcher mMatcher = mPattern.matcher(value);
		try {
			// If what remains cannot be parsed, for example "" or "1.2.3", parseDouble throws and
			// the previous cached value is returned.
			this.cachedAmount = Double.parseDouble(mMatcher.replaceAll(""));
			return this.cachedAmount;
		} catch (Exception ignore) {
		}
		return this.cachedAmount;
	}
	/** 返回倒计时的文本 */
	public final String getCountdownText() {
		String result = "";
		// Codes 200, 201, 302, 303, 20106 and 20107 skip the countdown and show amountText, or ""
		// when amountText is null.
		if (this.resultCode.equals("200") || this.resultCode.equals("303")
				|| this.resultCode.equals("302") || this.resultCode.equals("201")
				|| this.resultCode.equals("20106") || this.resultCode.equals("20107")
				) {
			result = (amountText==null? "" : amountText);
		} else {
			if(StringUtils.isEmpty(this.elapsedTime)) {
				return "";
			}
			// elapsedTime must be H:M:S with at least three numeric parts. Fewer parts or
			// non-numeric text throws out of this method, because this step is outside any try.
			String[] elapsedTimeText = this.elapsedTime.split(":");
			int hh = Integer.parseInt(elapsedTimeText[0]);
			int mm = Integer.parseInt(elapsedTimeText[1]);
			int ss = Integer.parseInt(elapsedTimeText[2]);
			// For example, "01:02:03" gives 3600 + 120 + 3 = 3723 seconds. With the default
			// threshold of 0, any non-zero time exceeds it, and amountText is returned.
			int total = hh * 3600 + mm * 60 + ss;
			if (total > this.threshold) {
				return this.amountText;
			}
			StringBuffer cdBuffer = new StringBuffer();
			// The largest non-zero unit chooses the layout, and at each level the containsString
			// check on resultCode picks a longer or a shorter form.
			if (hh != 0) {
				//hh 小时   mm 分钟  ss 秒
				if(LotteryUtils.containsString(this.resultCode, new String[]{})){
					cdBuffer.append("<font color='red'>" + hh +"")
					  .append("<font color='red'>" + mm + "</font>分")
					  .append("<font color='red'>" + ss + "</font>秒");
				}else{
					cdBuffer.append("<font color='red'>" + hh + "")
					  .append("<font color='red'>" + mm + "</font>分");
				}
			} else if (mm != 0) {
				//mm 分钟  ss 秒
				if(LotteryUtils.containsString(this.resultCode, new String[]{})){
					cdBuffer.append("<font color='red'>" + mm + "</font>分")
					  .append("<font color='red'>" + ss + "</font>秒");
				}else{
					cdBuffer.append("<font color='red'>" + mm + "</font>分");
				}
			} else if (ss != 0) {
				//ss 秒
				if(LotteryUtils.containsString(this.resultCode, new String[]{})){
					cdBuffer.append("<font color='red'>" + ss + "</font>秒");
				}
			} else {
				return "";
			}
			String shortTimeMy = this.shortTime;
			// shortTime is cut to its last 2, 3 or 5 characters depending on the checks; for
			// example, a seven-character value keeps its last five on the five-character path. A
			// null shortTime throws inside this try and the exception is printed.
			try {
				// 显示最后两位
				if(LotteryUtils.containsString(this.resultCode, new String[]{})){
					if(this.shortTime.length() > 2) {
						shortTimeMy = this.shortTime.substring(this.shortTime.length() - 2);
					}
				}else{
					// 显示最后三位
					if(LotteryUtils.containsString(this.resultCode, new String[]{})){
						if(this.shortTime.length() > 3) {
							shortTimeMy = this.shortTime.substring(this.shortTime.length() - 3);
						}
					}else{
						// 显示最后五位
						if(this.shortTime.length() > 5) {
							shortTimeMy = this.shortTime.substring(this.shortTime.length() - 5);
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The result is the trimmed shortTime followed by the red time markup.
			if(LotteryUtils.containsString(this.resultCode, new String[]{})){
				if((hh*3600 + mm*60 + ss) < 28800){
					result = shortTimeMy + cdBuffer;
				}else{
					result = shortTimeMy + cdBuffer;
				}
			}else{
				result = shortTimeMy + cdBuffer;
			}
		}
		return result;
	}
	/**
	 * Made public so callers outside the package can copy a status; the copy itself comes from the
	 * superclass clone.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
