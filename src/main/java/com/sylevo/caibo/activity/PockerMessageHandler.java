/*
 * Performs the pocker screen's UI updates by message code. Code 1 turns countTime into minutes and
 * seconds for issueStatus, and 2 resets the three draw result views to placeholders and shows
 * which issue awaits its draw. Code 3 starts the draw animation, and 4 switches the arrow image
 * against currentCount.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

final class PockerMessageHandler extends Handler {
	final HappyPockerActivity activity;

	PockerMessageHandler(HappyPockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			// For example, countTime 125 gives minute 2 and second 5; 600 or more gives minute 10
			// or above, and a fixed label replaces the time.
			int minute = (int) (activity.countTime / 60L);
			int second = (int) (activity.countTime % 60L);
			activity.issueStatus = (new StringBuilder()).append(StringUtils.twoDigits(minute)).append(":").append(StringUtils.twoDigits(second)).toString();
			if (minute >= 10)
				activity.issueStatus = "\u9884\u552E\u4E2D";
			activity.updateExpiryText();
		} else if (message.what == 2) {
			// The reset runs only while the first result view has text. Once it is cleared, later
			// message 2s return here without restarting the animation or changing issueText.
			if (activity.kjOneText.getText().length() == 0) {
				return;
			}
			activity.kjOneText.setText("");
			activity.kjOneText.setBackgroundResource(R.drawable.pocker_kj_ask);
			activity.kjTwoText.setText("");
			activity.kjTwoText.setBackgroundResource(R.drawable.pocker_kj_ask);
			activity.kjThreeText.setText("");
			activity.kjThreeText.setBackgroundResource(R.drawable.pocker_kj_ask);
			// One animation object is shared by the three views so they move together.
			Animation animation = AnimationUtils.loadAnimation(activity.context, R.anim.bottom_in);
			activity.kjOneText.setAnimation(animation);
			activity.kjTwoText.setAnimation(animation);
			activity.kjThreeText.setAnimation(animation);
			animation.start();
			// obj must be a String; only its last two characters are shown before a fixed suffix,
			// so "20150311" shows "11". Two characters or fewer clear issueText.
			String issue = (String) message.obj;
			if (issue.length() > 2)
				activity.issueText.setText((new StringBuilder()).append(issue.substring(issue.length() - 2)).append("\u671F\u7B49\u5F85\u5F00\u5956").toString());
			else
				activity.issueText.setText("");
		} else if (message.what == 3) {
			activity.startDrawAnimation();
		} else if (message.what == 4) {
			// obj must be an Integer. An offset below currentCount selects the up arrow, and any
			// other offset selects the down arrow.
			Integer intobj = (Integer) message.obj;
			// The image changes only when the offset crosses currentCount, tracked by panelExpanded.
			if (intobj.intValue() < activity.currentCount) {
				if (!activity.panelExpanded) {
					activity.panelExpanded = !activity.panelExpanded;
					activity.downArrowImage.setImageResource(R.drawable.pocker_uparrow);
				}
			} else if (activity.panelExpanded) {
				activity.panelExpanded = !activity.panelExpanded;
				activity.downArrowImage.setImageResource(R.drawable.pocker_downarrow);
			}
		}
	}
}
