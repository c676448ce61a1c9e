/*
 * Base for screens with a ViewPager under a row of radio-button tabs and a sliding cursor image.
 * onCreate sets the view-pager body, and addHeaderTabs inserts the tab header above the pager. The
 * static helpers initCursor and animateCursor work on the activity's cursor, tabWidth and
 * cursorOffset fields. The three response callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

public class BaseViewPagerActivity extends BaseActivity {

	@Override
	public void onResultSkipped(int requestIdentity, Message message, boolean showError)
	{}
	@Override
	public void onResult(int requestIdentity, Message message){}
	
	@Override
	public void onResponse(int requestIdentity, Message message) {
		
	}
	
	LayoutInflater inflater;
	DisplayMetrics displayMetrics;
	
	LinearLayout bodyLayout;
	ViewPager viewPager;
	
	protected void startIdleTimer(){}
	
	RadioGroup radioGroup;

	public final void addHeaderTabs(int layoutId,int radioGroupId,int titleTextId) {
		View view = inflater.inflate(layoutId,null);;
		// Index 0 places the header above the pager. The radio group is then found anywhere in the
		// window, and the posted runnable runs after layout, when widths are known.
		bodyLayout.addView(view,0);
		radioGroup = (RadioGroup) findViewById(radioGroupId);
		radioGroup.post(new BaseViewPagerCenterRunnable(this,titleTextId));			
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		displayMetrics = getResources().getDisplayMetrics();
	    setContentView(R.layout.baseviewpagerlayout);
	    bodyLayout=(LinearLayout) findViewById(R.id.baseviewpager_ll_body);
	    viewPager=(ViewPager) findViewById(R.id.baseviewPager);
	}

	// Centers the cursor under the first tab, the tab width being the radio group split evenly
	static void initCursor(BaseViewPagerActivity activity) {
		int cursorWidth = activity.cursor.getWidth();
		// Splits the group width evenly and centers the cursor in the first slot. For example, a
		// 720-pixel group with 3 tabs gives tabWidth 240, and an 80-pixel cursor gets offset (240
		// - 80) / 2 = 80. The group must have at least one child.
		activity.tabWidth = activity.radioGroup.getWidth() / activity.radioGroup.getChildCount();
		int offset = (activity.tabWidth - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0.0F);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(offset, 0, 0, 0);
		activity.cursor.setLayoutParams(params);
		activity.cursor.setVisibility(View.VISIBLE);
		activity.cursor.setImageMatrix(matrix);
	}

	static void animateCursor(BaseViewPagerActivity activity, int index) {
		// Slides from the last stored offset to tabWidth times the index; with tabWidth 240,
		// moving from tab 0 to tab 2 goes from 0 to 480 over 200 ms. cursorOffset is updated even
		// when there is no cursor to animate.
		Animation animation = new TranslateAnimation(activity.cursorOffset, activity.tabWidth * index, 0, 0);
		activity.cursorOffset = activity.tabWidth * index;
		if (activity.cursor != null) {
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration((long) 200);
			activity.cursor.startAnimation(animation);
		}
	}

	ImageView cursor;
	int cursorOffset;
	int currentIndex;
	int tabWidth;
	
}
