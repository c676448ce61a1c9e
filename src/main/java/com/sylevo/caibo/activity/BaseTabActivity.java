/*
 * TabActivity base. onCreate removes the window title, registers the activity in ActivityStack,
 * sets the basetabs layout and captures the body containers and the TabHost. Subclasses then call
 * createTabSpec to build tabs and addTabBar to add a radio-button tab bar. onDestroy unregisters
 * the activity.
 */
package com.sylevo.caibo.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.sylevo.zgzcw.R;

public class BaseTabActivity extends TabActivity {
	
	LinearLayout bodyLayout;
	
	TabHost tabHost;
	
	/**
	 * Reads tabHost, so it can only be used after onCreate. The label comes from a string resource
	 * and the icon from a drawable resource.
	 */
	protected final TabHost.TabSpec createTabSpec(String tag,int nameRes,int iconRes, Intent intent) {
		return tabHost.newTabSpec(tag)
				.setIndicator(getString(nameRes), getResources().getDrawable(iconRes)).setContent(intent);
	}
	
	
	LayoutInflater inflater;
	
	DisplayMetrics displayMetrics;
	
	FrameLayout bodyFrame;
	
	/**
	 * Appends the inflated RadioGroup to the body. Every child must be a RadioButton or the cast
	 * fails. Posting defers TabIndicatorLayoutRunnable until the button has been laid out.
	 */
	protected final void addTabBar(int layoutId) {
		radioGroup = (RadioGroup) inflater.inflate(layoutId, null);
		bodyLayout.addView(radioGroup);
		
		for(int i =0 ; i < radioGroup.getChildCount();i++){			
			RadioButton button = (RadioButton) radioGroup.getChildAt(i);			
			button.post(new TabIndicatorLayoutRunnable(BaseTabActivity.this,button));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the setContentView call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityStack.getInstance().addActivity(this);
		inflater = LayoutInflater.from(this);
		displayMetrics = getResources().getDisplayMetrics();
	    setContentView(R.layout.basetabs);
	    bodyLayout=(LinearLayout) findViewById(R.id.basetab_ll_body);
	    bodyFrame=(FrameLayout) findViewById(R.id.basetab_fr_body);
		tabHost = getTabHost();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
	
	RadioGroup radioGroup;
}
