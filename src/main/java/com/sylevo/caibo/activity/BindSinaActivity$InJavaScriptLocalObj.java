/*
 * Takes the page source that the page's own script sends back, logs it, and closes the owning
 * activity when the text contains "502 Bad Gateway".
 */
package com.sylevo.caibo.activity;

import com.zentarex.logging.FileLogger;

/** 网页与javascript交互 */
public class BindSinaActivity$InJavaScriptLocalObj {
	final BindSinaActivity activity;
	public BindSinaActivity$InJavaScriptLocalObj(BindSinaActivity activity) {
		this.activity = activity;
	}
	
	// 由网页脚本回传页面源码，页面返回502时关闭
	public void showSource(String html) {
		FileLogger.logDebug("HTML", html);
		if(html.contains("502 Bad Gateway")){
			activity.finish();
		}
	}
}
