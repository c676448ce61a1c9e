package com.baidu.android.pay;

/** Stand-in for the Baidu wallet SDK's pay result callback (outside code, not shipped here). */
public interface PayCallBack {
	boolean isHideLoadingDialog();

	void onPayResult(int stateCode, String payDesc);
}
