/*
 * Keeps the basketball details pager in step with its tab radio group: the four radio buttons
 * select pager pages 0 to 3 in order.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

final class BasketBallTabChangeListener implements RadioGroup.OnCheckedChangeListener {

	final BasketBallMatchDetailsActivity activity;
	BasketBallTabChangeListener(final BasketBallMatchDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onCheckedChanged(RadioGroup arg0, int checkedId) {
		// Any other checked id leaves the current page unchanged.
		switch (checkedId) {
		case R.id.basketballdetail_rbtn_event:
			this.activity.pager.setCurrentItem(0);
			break;
		case R.id.basketballdetail_rbtn_europ:
			this.activity.pager.setCurrentItem(1);
			break;
		case R.id.basketballdetail_rbtn_asia:
			this.activity.pager.setCurrentItem(2);
			break;
		case R.id.basketballdetail_rbtn_bigsmall:
			this.activity.pager.setCurrentItem(3);
			break;
		}
	}

}
