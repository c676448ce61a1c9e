/*
 * Manages a floating tips button laid over an activity's content, and addFloatButton must run
 * before the other methods do anything. It creates the view and registers a TipsMessageHandler
 * with the app under key 33. That handler is also kept in the view's tag so removeFloatButton can
 * unregister it. Fading and sliding in run through FloatButtonHandler messages 17 and 18 and the
 * lazily built animations held in these fields, which the listener classes read and write
 * directly.
 */
package com.zentarex.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

/**
 * 提示浮动按钮控制
 */
public final class FloatButtonController
{
	ShowTipsCenterImgView tipsView; // 提示浮动按钮View
	
	 boolean			animating		= false;							// 是否正在菜单动画中
	DisplayMetrics	metrics;											// 当前手机屏幕分辩率
	
	 Context			context;
	 Activity			activity;
	 
	 AlphaAnimation		fadeAnimation;									// 消失动画
	 TranslateAnimation	showAnimation	= null;							// 提示图标展现动画
	 TranslateAnimation	hideAnimation;
	 
	/**
	 * Bound to the constructing thread's looper; message 17 fades the button and 18 slides it in.
	 */
	Handler handler = new FloatButtonHandler(this);
	
	
	public FloatButtonController(Activity activity, Context context)
	{
		this.context = context;
		metrics = context.getResources().getDisplayMetrics();
		this.activity = activity;
	}
	
	/**
	 * 添加浮动按钮View，并保留引用
	 */
	public final void addFloatButton()
	{
		tipsView = new ShowTipsCenterImgView(context);
		tipsView.setImageResource(R.drawable.floatbtnimg);
		
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
			FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM;
		// This is 120 dp in pixels; for example, density 2.0 gives 240 px.
		lp.bottomMargin = (int) (120 * metrics.density);
		activity.addContentView(tipsView, lp);
		tipsView.setOnClickListener(new FloatButtonClickListener(this));
		
		// 添加消息处理控制
		CaiboApp app = CaiboApp.getInstance();
		// A positive count already stored under key 33 is shown at once; zero or less leaves the
		// count unset.
		int tipCounter = app.getCounter(33);
		if (tipCounter > 0) {
			tipsView.setTipCount(tipCounter);
		}
		
		TipsMessageHandler messageHandler = new TipsMessageHandler(this, tipsView);
		app.addHandler(33, messageHandler);
		// Kept in the tag so removeFloatButton passes the same instance to removeHandler.
		tipsView.setTag(messageHandler);
	}
	
	
	/**
	 * 提示滑动显示
	 */
	public final void showTips()
	{
		if (tipsView != null)
		{
			// A pending fade is dropped so it cannot cut the slide-in short; message 18 is
			// reposted until the view has a width.
			handler.removeMessages(17);
			handler.sendEmptyMessage(18);
		}
	}
	
	/**
	 * 提示隐藏动画，结束后打开浮动菜单
	 */
	public final TranslateAnimation createHideAnimation()
	{
		TranslateAnimation animation = new TranslateAnimation(0, -tipsView.getWidth(), 0, 0);
		animation.setDuration(400);
		animation.setFillAfter(true);
		animation.setAnimationListener(new FloatMenuLauncher(this));
		return animation;
	}
	
	/**
	 * 提示显示动画
	 */
	public final TranslateAnimation createShowAnimation()
	{
		TranslateAnimation animation = new TranslateAnimation(-tipsView.getWidth(), 0, 0, 0);
		animation.setDuration(400);
		animation.setFillAfter(true);
		animation.setAnimationListener(new TipsShowListener(this));
		return animation;
	}
	
	
	/**
	 * 取消延时隐藏
	 */
	public final void cancelHideTimer()
	{
		if (tipsView != null)
		{
			handler.removeMessages(17);
		}
	}
	
	/**
	 * 移除浮动按钮，注销相关handler
	 */
	public final void removeFloatButton()
	{
		if (tipsView != null)
		{
			Handler messageHandler = (Handler) tipsView.getTag();
			CaiboApp.getInstance().removeHandler(33, messageHandler);
		}
	}
}
