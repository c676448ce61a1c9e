/*
 * Sets animating when the outgoing animation starts. When it ends, it swaps the button area and
 * message layout for the content frame and fades the frame in, with a listener that later clears
 * animating. It restarts the message timer only while the activity is resumed. So animating stays
 * true from the first start until the fade-in ends.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class HomeFadeInListener implements Animation.AnimationListener {
	final Cp365HomeActivity activity;

	HomeFadeInListener(Cp365HomeActivity cp365homeactivity) {
		this.activity = cp365homeactivity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.btnsLayout.setVisibility(View.GONE);//隐藏
		activity.contentFrame.setVisibility(View.VISIBLE);//显示
		activity.activeMsgText.clearAnimation();//停止text的动画
		activity.activeMsgLayout.setVisibility(View.GONE);//隐藏
		Animation animation1 = AnimationUtils.loadAnimation(activity.context, R.anim.fade_in);//导入淡入动画
		animation1.setAnimationListener(new HomeFadeInEndListener(this));//加入监听
		activity.contentFrame.startAnimation(animation1);//启动淡入动画
		if (activity.resumed)
			activity.startMsgTimer();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.animating = true;//开始动画
	}
}
