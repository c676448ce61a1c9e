/*
 * Keeps a four-button radio group and a sliding cursor in step with a ViewPager, and passes every
 * pager callback on to an external listener. The constructor finds the views in the given layout
 * and sets the cursor to a quarter of the screen width. setPager registers this object on the
 * pager. setExternalListener must be called before the pager reports any event, because each
 * callback calls that listener without a null check.
 */
package com.zentarex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nineoldandroids.view.animation.AnimatorProxy;
import com.sylevo.zgzcw.R;

public class ForcastTab implements ViewPager.OnPageChangeListener {

	RadioGroup tabGroup;
	RadioButton jianbaoButton, zhanjiButton, peilvButton, rangeButton;
	TextView cursorView;
	ViewPager pager;
	ViewPager.OnPageChangeListener externalListener;
	int tabWidth; // width

	public ForcastTab(Context context, View view) {
		tabGroup = (RadioGroup) view.findViewById(R.id.forcast_tab_rgroup);
		jianbaoButton = (RadioButton) view
				.findViewById(R.id.forcast_tab_rbtn_jianbao);
		zhanjiButton = (RadioButton) view
				.findViewById(R.id.forcast_tab_rbtn_zhanji);
		peilvButton = (RadioButton) view
				.findViewById(R.id.forcast_tab_rbtn_peilv);
		rangeButton = (RadioButton) view
				.findViewById(R.id.forcast_tab_rbtn_range);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		tabWidth = dm.widthPixels / 4;
		cursorView = (TextView) view.findViewById(R.id.forcast_tab_tv_cursor);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
		lp.width = tabWidth; // width
		cursorView.setLayoutParams(lp);
		// Check changes in the group go to a ForcastTabCheckListener that holds this instance.
		tabGroup.setOnCheckedChangeListener(new ForcastTabCheckListener(this));
	}

	public final void setExternalListener(
			ViewPager.OnPageChangeListener listener) {
		this.externalListener = listener;
	}

	public final void setPager(ViewPager pager) {
		this.pager = pager;
		// This single-listener setter replaces any listener already set on the pager.
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		externalListener.onPageScrollStateChanged(arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		externalListener.onPageScrolled(arg0, arg1, arg2);
	}

	@Override
	public void onPageSelected(int position) {
		// Platforms that need the nineoldandroids proxy move the cursor through AnimatorProxy;
		// others set the view's own translation. For example, page 2 with 270px tabs moves the
		// cursor to 540px.
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(cursorView).setTranslationX(
					tabWidth * position);
		} else {
			cursorView.setTranslationX(tabWidth * position);
		}
		// Pages 0 to 3 map to the zhanji, range, peilv and jianbao buttons, in that order. Any
		// other position leaves the checked button unchanged.
		switch (position) {
		case 0:
			tabGroup.check(R.id.forcast_tab_rbtn_zhanji);
			break;
		case 1:
			tabGroup.check(R.id.forcast_tab_rbtn_range);
			break;
		case 2:
			tabGroup.check(R.id.forcast_tab_rbtn_peilv);
			break;
		case 3:
			tabGroup.check(R.id.forcast_tab_rbtn_jianbao);
			break;
		}
		externalListener.onPageSelected(position);
	}

}
