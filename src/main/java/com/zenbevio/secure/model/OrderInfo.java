/*
 * Merchant order data with non-null string defaults. RequestTask sends merchantId as oid_partner
 * and oidPartner as no_order, and debug selects the test host.
 */
package com.zenbevio.secure.model;

/**
 * 商户提交的支付订单。
 */
public class OrderInfo {
	/** 商户号 */
	public String merchantId = "";
	/** 商户密钥，用于生成 machine_id */
	public String merchantKey = "";
	/** 商户订单号 */
	public String oidPartner = "";
	public String goodsName = "";
	/** 支付金额（元） */
	public String amount = "";
	/** "1" 表示关联绑卡：姓名、身份证号预填且不可修改 */
	public String bindFlag = "0";
	public String userName = "";
	public String idNo = "";
	/** 允许支付的银行编号，逗号分隔；为空表示不限 */
	public String bankCodes = "";
	/** true 时使用测试环境 */
	public boolean debug = false;

	public String getBankCodes() {
		return bankCodes;
	}
}
