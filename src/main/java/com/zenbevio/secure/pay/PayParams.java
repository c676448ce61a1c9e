/*
 * An immutable pair that each RequestTask returns from getParams.
 */
package com.zenbevio.secure.pay;

/**
 * 交易码及接口路径：HttpHelper.postRequest 把 transCode 写入报文，apiPath 接在服务地址之后。
 */
public final class PayParams {
	public final String transCode;
	public final String apiPath;

	public PayParams(String transCode, String apiPath) {
		this.transCode = transCode;
		this.apiPath = apiPath;
	}
}
