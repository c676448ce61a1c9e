/*
 * Untitled, transparent, undimmed dialog holding a centred spinner, placed topOffset pixels below
 * the top and as wide as the screen. startWait shows it and stopWait hides it, and the other four
 * methods are second names for these two.
 */
package com.zentarex.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载等待框：标题栏以下的区域显示转动的进度圈，标题栏仍可点击（如返回）。
 */
public class LogoWaitDialog extends Dialog {

	/**
	 * The activity whose finishing state decides whether startWait shows the dialog.
	 */
	private final Activity owner;

	public LogoWaitDialog(Context context, Activity owner, int topOffset) {
		super(context);
		this.owner = owner;
		// Must come before setContentView, because the window only takes feature requests before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout content = new FrameLayout(context);
		ProgressBar progress = new ProgressBar(context);
		content.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(content);
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams lp = window.getAttributes();
		// TOP gravity makes y an offset down from the top edge.
		lp.gravity = Gravity.TOP;
		lp.y = topOffset;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		// back closes the wait and goes on to the screen
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	/** Not shown once the screen is finishing. */
	public final void startWait() {
		// The isShowing checks mean repeated start or stop calls do nothing.
		if (!isShowing() && !owner.isFinishing()) {
			show();
		}
	}

	public final void start() {
		startWait();
	}

	public final void stopWait() {
		if (isShowing()) {
			dismiss();
		}
	}

	public final void close() {
		stopWait();
	}

	public final void destroy() {
		stopWait();
	}

	public final void release() {
		stopWait();
	}
}
