/*
 * Splits the raw text on ';' and stores the brace-wrapped value of each known key in a field that
 * the getters return; null or empty input leaves all three fields null.
 */
package com.sylevo.app.alipay;

/**
 * Reads the result string of PayTask.pay, made of key={value} parts joined by ";"
 * (resultStatus, result and memo).
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null || rawResult.length() == 0)
			return;
		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = gatValue(resultParam, "resultStatus");
			}
			if (resultParam.startsWith("result")) {
				result = gatValue(resultParam, "result");
			}
			if (resultParam.startsWith("memo")) {
				memo = gatValue(resultParam, "memo");
			}
		}
	}

	private String gatValue(String content, String key) {
		String prefix = key + "={";
		if (!content.startsWith(prefix))
			return null;
		// Takes the text between the prefix and the last '}': for memo={ok}, the prefix length is
		// 6 and the last brace is at 8, which gives "ok".
		return content.substring(prefix.length(), content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
}
