package com.baidu.android.pay;

/** Stand-in for the Baidu wallet SDK's init callback (outside code, not shipped here). */
public interface InitCallBack {
	void onComplete(boolean success);
}
