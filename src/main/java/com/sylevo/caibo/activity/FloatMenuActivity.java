/*
 * Runs a two-button floating menu whose buttons spin and slide into place when it opens and slide
 * back out on a key press or an unhandled touch. onCreate puts the search and server buttons in
 * menuButtons, gives each a click listener with its index, and starts one entrance animation per
 * button. collapseMenu plays the reverse in the opposite order and attaches a
 * FloatMenuButtonHideListener to each slide. onDestroy unregisters the Handler kept in serverTip's
 * tag.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public class FloatMenuActivity extends Activity implements View.OnClickListener {

	Context context;
	Handler handler = new FloatMenuHandler(this);
	ImageButton serverButton;
	ImageButton searchButton;
	TextView searchLabel;
	TextView serverLabel;
	/**
	 * collapseMenu acts only while this is false. This class never assigns it, so here it keeps
	 * its default false.
	 */
	boolean expanded;
	ImageView serverTip;
	ArrayList<ImageButton> menuButtons;

	/**
	 * This is a pixel position: each slide offset is slideDistance minus the button's left margin.
	 * A button with a 100 px margin therefore moves 85 px.
	 */
	private static int slideDistance = 15;
	private static int anchorOffset = -13;

	/**
	 * Scales a view down to nothing around its own center over 500 ms. setFillAfter keeps it
	 * shrunk once the animation ends.
	 */
	public static Animation createShrinkAnimation() {
		Animation shrink = new ScaleAnimation(1.0f, 0, 1.0f, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		shrink.setDuration(500);
		shrink.setFillAfter(true);
		return shrink;
	}

	private void collapseMenu() {
		if (!expanded) {
			setLabelsVisible(false);
			serverTip.getVisibility();
			serverTip.setVisibility(View.GONE);
			// The loop walks backwards so the last button leaves first. With two buttons, server
			// starts after 400 ms and search after 500 ms, the reverse of the entry order.
			for (int i = menuButtons.size() - 1; i >= 0; i--) {
				ImageButton b = menuButtons.get(i);
				int delay = ((menuButtons.size() - 1) - i) * 100 + 400;
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) b
						.getLayoutParams();

				// Slides from the laid-out position to the spot the entrance animation starts
				// from. AnticipateInterpolator pulls the button back slightly before it moves.
				TranslateAnimation trans = new TranslateAnimation(0.0f,
						slideDistance - lp.leftMargin, 0.0f, 0.0f);
				trans.setFillAfter(true);
				trans.setDuration(500);
				trans.setStartOffset(delay);
				trans.setAnimationListener(new FloatMenuButtonHideListener(
						this, b));
				trans.setInterpolator(new AnticipateInterpolator(2.0f));

				// The rotation has no start offset, so it begins at once while the slide waits out
				// its delay.
				RotateAnimation rotate = new RotateAnimation(0, 360,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				rotate.setFillAfter(true);
				rotate.setDuration(500);

				// false keeps each child's own interpolator instead of one shared set-wide
				// interpolator.
				AnimationSet set = new AnimationSet(false);
				set.addAnimation(rotate);
				set.addAnimation(trans);

				b.startAnimation(set);
			}
		}
	}

	public final void setLabelsVisible(boolean visible) {
		if (visible) {
			searchLabel.setVisibility(View.VISIBLE);
			serverLabel.setVisibility(View.VISIBLE);
		} else {
			searchLabel.setVisibility(View.GONE);
			serverLabel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.floatmenulayout);
		context = this;
		serverButton = (ImageButton) findViewById(R.id.floatmenu_imgbtn_server);
		searchButton = (ImageButton) findViewById(R.id.floatmenu_imgbtn_search);

		searchLabel = (TextView) findViewById(R.id.floatmenu_tv_search);
		serverLabel = (TextView) findViewById(R.id.floatmenu_tv_server);
		serverTip = (ImageView) findViewById(R.id.floatmenu_img_servertip);

		handler.sendEmptyMessage(82);

		menuButtons = new ArrayList<ImageButton>();
		menuButtons.add(searchButton);
		menuButtons.add(serverButton);

		for (int i = 0; i < menuButtons.size(); i++) {
			ImageButton b = menuButtons.get(i);
			b.setOnClickListener(new FloatMenuClickListener(this, b, i));
			b.setVisibility(View.VISIBLE);
			b.setClickable(true);
			b.setFocusable(true);

			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) b
					.getLayoutParams();

			// Starts offset by slideDistance minus the left margin and ends at the laid-out
			// position. Search waits 400 ms and server 500 ms, and OvershootInterpolator carries
			// each button past its place before it settles.
			TranslateAnimation trans = new TranslateAnimation(
					slideDistance - lp.leftMargin, 0.0f, 0.0f, 0.0f);

			trans.setFillAfter(true);
			trans.setDuration(500);
			trans.setStartOffset(i * 100 + 400);
			trans.setInterpolator(new OvershootInterpolator(2.0f));

			RotateAnimation rotate = new RotateAnimation(-360, 0,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotate.setFillAfter(true);
			rotate.setDuration(500);

			AnimationSet set = new AnimationSet(false);
			set.addAnimation(rotate);
			set.addAnimation(trans);
			// Each button's set gets its own FloatMenuAnimEndListener, so a listener fires once
			// per button.
			set.setAnimationListener(new FloatMenuAnimEndListener(this));

			b.startAnimation(set);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// serverTip's tag must hold the Handler registered under 33; any other object type
		// fails this cast.
		CaiboApp.getInstance().removeHandler(33,
				(Handler) serverTip.getTag());
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, back included, collapses the menu and is reported as handled, so Activity's
		// default key handling is skipped.
		collapseMenu();
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view takes arrive here and collapse the menu. Returning true marks
		// them consumed.
		collapseMenu();
		return true;
	}
}
