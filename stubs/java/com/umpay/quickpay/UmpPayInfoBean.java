package com.umpay.quickpay;

/** Stand-in for the UMPay quick-pay SDK's payer info (outside code, not shipped here). */
public class UmpPayInfoBean {
	String name;
	String isEidtable;
	String id;

	public void setName(String name) {
		this.name = name;
	}

	public void setIsEidtable(String isEidtable) {
		this.isEidtable = isEidtable;
	}

	public void setId(String id) {
		this.id = id;
	}
}
