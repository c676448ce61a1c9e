/*
 * Vertical LinearLayout whose first child is the inflated title bar, full width and wrap height;
 * views added later stack below it. The constructor looks up the title bar widgets by id, then
 * points a set of alias fields at those same objects so screens using different names share one
 * set of views. The title bar gets a BlockTouchListener.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.widget.WithIconButton;

public class BaseLayout extends LinearLayout {
	RelativeLayout titleBar;

	public WithIconButton leftButton;
	public WithIconButton rightButton;
	public ImageButton besideRightButton;
	
	public ImageButton imgLeftButton;
	public ImageButton imgRightButton;
	public ImageButton imgBesideRightButton;
	
	public LinearLayout titleGroup;
	public TextView titleText;
	public TextView issueText;	public TextView besideRightText;


	public ImageView titleDown;
	public TextView titleButton;
	public LinearLayout titleLine;
	public ImageView dropdownArrow;
	public TextView rightText;

	public ProgressBar refreshProgress;
	
	public LinearLayout shareLayout;
	public TextView shareUsername;

	/** 同一批视图在各界面里的另一些叫法 */
	public ImageButton backButton;
	public ImageButton rightImageButton;
	public ImageButton filterButton;
	public TextView htmlTitleText;
	public View titleClickArea;
	public View titleIndicator;
	public View titleView;
	public View bankNameView0;
	public View titleRightButton;
	public View cardInfo;
	public View cardList;
	public View menuButton;
	public View lastDrawNumText;
	public View screenshotLayout;
	public View titleDivider;

	
	
	
	public BaseLayout(Context context) {
		super(context);

		LayoutInflater baseLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent, so the LayoutParams passed to addView decide its size.
		View baseView = baseLayoutInflater.inflate(R.layout.titlebar,
				null);

			
		setOrientation(VERTICAL);
	
		addView(baseView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	

		// The lookups only succeed once the title bar is a child, which happens at the addView
		// call above. A widget of another type in the layout would make these casts throw
		// ClassCastException.
		titleBar = (RelativeLayout) findViewById(R.id.lyTitleBar);
		leftButton = (WithIconButton) findViewById(R.id.titleBtnLeft);
		rightButton = (WithIconButton) findViewById(R.id.titleBtnRight);
		besideRightButton = (ImageButton) findViewById(R.id.titleBtnBesideRight);
		
		imgLeftButton = (ImageButton) findViewById(R.id.titleImgBtnLeft);
		imgRightButton = (ImageButton) findViewById(R.id.titleImgBtnRight);
		imgBesideRightButton = (ImageButton) findViewById(R.id.titleImgBtnBesideRight);

		titleGroup = (LinearLayout) findViewById(R.id.title_LinearLayoutGroup);
		titleText = (TextView) findViewById(R.id.titleText);
		issueText = (TextView) findViewById(R.id.titleText_issue);
		besideRightText = (TextView) findViewById(R.id.titleText_besiderightbeside);

		titleDown = (ImageView) findViewById(R.id.title_down);
		titleButton = (TextView) findViewById(R.id.titlebtn);
		titleLine = (LinearLayout) findViewById(R.id.titlelin);
		dropdownArrow = (ImageView) findViewById(R.id.shuzicai_xiala);
		rightText = (TextView) findViewById(R.id.title_tv_right);
		refreshProgress = (ProgressBar) findViewById(R.id.refreshData);

		shareLayout = (LinearLayout) findViewById(R.id.titlebar_ll_share);
		shareUsername = (TextView) findViewById(R.id.titlebar_share_username);
		
		// Each alias is the same object as its source, so backButton and imgLeftButton are one
		// button. imgRightButton is also reachable as rightImageButton, cardInfo and menuButton,
		// and shareLayout as lastDrawNumText and screenshotLayout.
		backButton = imgLeftButton;
		rightImageButton = imgRightButton;
		filterButton = imgBesideRightButton;
		htmlTitleText = titleButton;
		titleClickArea = titleLine;
		titleIndicator = titleDown;
		titleView = titleBar;
		bankNameView0 = titleBar;
		titleRightButton = rightButton;
		cardInfo = imgRightButton;
		cardList = imgBesideRightButton;
		menuButton = imgRightButton;
		lastDrawNumText = shareLayout;
		screenshotLayout = shareLayout;
		// titlebar has no divider view of its own; the title line stands for it
		titleDivider = titleLine;

		titleBar.setOnTouchListener(new BlockTouchListener(this));
		
	}


}
