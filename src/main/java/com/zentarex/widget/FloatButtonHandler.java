/*
 * Main-thread handler for the controller's button: message 17 fades the button out and hides it,
 * and message 18 slides it in once it is laid out.
 */
package com.zentarex.widget;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;

final class FloatButtonHandler extends Handler
{
	final FloatButtonController	owner;
	
	
	FloatButtonHandler(FloatButtonController controller)
	{
		owner = controller;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 17: // 渐隐提示按钮
			{
				if (owner.fadeAnimation == null)
				{
					owner.fadeAnimation = new AlphaAnimation(1, 0);
					owner.fadeAnimation.setDuration(500);
					owner.fadeAnimation.setAnimationListener(new HideAnimationListener(this));
				}
				owner.tipsView.startAnimation(owner.fadeAnimation);
				break;
			}
			case 18: // 滑动显示提示按钮，未完成布局时重发
			{
				// Width 0 means no layout yet, so 18 is reposted until a width exists, since the
				// slide-in distance is that width.
				if (owner.tipsView.getWidth() <= 0)
				{
					owner.handler.sendEmptyMessage(18);
				}
				else
				{
					if (owner.showAnimation == null)
					{
						owner.showAnimation = owner.createShowAnimation();
					}
					owner.tipsView.startAnimation(owner.showAnimation);
				}
				break;
			}
			default:
			{
				
			}
		}
	}
	
}
