/*
 * Base activity for the payment screens. onCreate picks up the payment key and registers the page
 * with that payment's PayContext, and onDestroy unregisters it, so PayContext.setResult can finish
 * every open page at once. The key sits in a static field shared by all pages, so the first page
 * that carries it in its Intent sets it for the pages after. Back presses go through onBackAction,
 * which subclasses override. Call setTitleBarMode before setTitleIcon or initTitleBar.
 */
package com.zenbevio.secure.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import com.zenbevio.secure.dialog.AlertDialogs;
import com.zenbevio.secure.dialog.BaseDialog;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.SessionLoader;
import com.zenbevio.secure.util.StringUtils;

/**
 * 支付页面基类：从 intent 的 SESSION_KEY 取得本次支付（之后打开的支付页沿用同一个 key），
 * 页面登记到支付上下文，支付结束时一并关闭。返回键询问是否放弃支付。
 */
public class BaseActivity extends Activity {
	public static final String EXTRA_SESSION_KEY = "SESSION_KEY";

	/** 当前支付的 key，见 {@link SessionLoader} */
	protected static String sessionKey;

	/** 放弃支付确认框 */
	BaseDialog cancelDialog;
	private int titleIcon;
	private int titleBarMode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String key = getIntent().getStringExtra(EXTRA_SESSION_KEY);
		// The key is overwritten only when the extra is present, so a page opened without it keeps
		// the key already stored.
		if (key != null) {
			sessionKey = key;
		}
		// When no session matches the key, the page is not registered, so setResult will not close
		// it.
		PayContext session = SessionLoader.getSession(sessionKey);
		if (session != null) {
			session.attach(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The abandon-payment dialog is closed so it does not outlive this activity's window.
		StringUtils.dismissDialog(cancelDialog);
		PayContext session = SessionLoader.getSession(sessionKey);
		if (session != null) {
			session.detach(this);
		}
	}

	@Override
	public void onBackPressed() {
		// The back key and onBackAction take one path, so a subclass override such as Agreement's
		// replaces the confirm dialog.
		onBackAction();
	}

	/** 返回键：默认询问是否放弃支付 */
	public void onBackAction() {
		finishWithCancel();
	}

	/** 询问是否放弃支付：取消留在本页，确定以“用户取消”结束支付 */
	void finishWithCancel() {
		// Any earlier dialog is dismissed first, so repeated back presses leave only one confirm
		// dialog open and cancelDialog always points to the one showing.
		StringUtils.dismissDialog(cancelDialog);
		cancelDialog = AlertDialogs.showSimpleDialog(this, "确定放弃本次支付吗？", new ActivityCloseListener(this),
				new CancelPayClickListener(this, SessionLoader.getSession(sessionKey)));
	}

	/** 重试当前操作，需要的页面自行实现 */
	public void retry() {
	}

	/** mode 0 只显示标题，其余显示返回 */
	protected void setTitleBarMode(int mode) {
		// The mode is only stored here. It takes effect at the next initTitleBar, which
		// setTitleIcon calls.
		titleBarMode = mode;
	}

	/** 标题图标，0 表示不显示 */
	protected void setTitleIcon(int resId) {
		titleIcon = resId;
		initTitleBar();
	}

	protected void initTitleBar() {
		ActionBar bar = getActionBar();
		// getActionBar returns null for themes without an action bar, and the title settings are
		// then ignored.
		if (bar == null) {
			return;
		}
		// Mode 0 hides the up arrow. Any other value, including the default 1, shows it.
		bar.setDisplayHomeAsUpEnabled(titleBarMode != 0);
		bar.setDisplayShowHomeEnabled(titleIcon != 0);
		if (titleIcon != 0) {
			bar.setIcon(titleIcon);
		}
	}
}
