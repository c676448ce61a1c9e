/*
 * Provides a shared dialog shell whose layout, with head, body and foot areas, is inflated once in
 * the constructor. Callers add body content with addBodyView or addMessage, queue footer buttons
 * with addButton, then call layoutButtons to place them side by side with one-pixel dividers, set
 * the title and show. The content view is only attached in onCreate, which runs on the first show,
 * so every setup call works on views that already exist.
 */
package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用对话框
 */
public final class BaseDialog extends Dialog {

	/**
	 * Buttons queued by addButton, in the left-to-right order they get in the footer.
	 */
	private final List<Button> buttons;

	private final Context context;
	private View contentView;

	private TextView titleView;
	private LinearLayout footView;
	private FrameLayout bodyView;
	private View headView;

	public BaseDialog(Context context) {
		super(context, R.style.LLSDKDialog);
		this.context = context;
		buttons = new ArrayList<Button>();

		// Inflated with no parent, so the root's own layout attributes are dropped; onCreate
		// supplies the layout params instead.
		contentView = LayoutInflater.from(this.context).inflate(
				R.layout.ll_dialog_base, null);
		headView = contentView.findViewById(R.id.ll_dialog_head);
		titleView = (TextView) contentView.findViewById(R.id.ll_dialog_title_text);
		footView = (LinearLayout) contentView.findViewById(R.id.ll_dialog_foot);
		bodyView = (FrameLayout) contentView.findViewById(R.id.ll_dialog_body);
	}

	/**
	 * 添加按钮
	 */
	public Button addButton(View.OnClickListener btnClickListener, int resId,
			int layoutId) {

		// Passing the footer as root without attaching gives the button LinearLayout params from
		// its XML, so setButtonLayout keeps them; nothing shows until layoutButtons.
		Button button = (Button) LayoutInflater.from(context).inflate(layoutId,
				footView, false);

		button.setText(resId);
		button.setOnClickListener(btnClickListener);

		buttons.add(button);
		return button;
	}

	/**
	 * 放置按钮
	 */
	public BaseDialog layoutButtons() {

		// Each call adds every queued button to the footer again, and a ViewGroup rejects a view
		// that already has a parent, so it belongs after the last addButton and runs once. A
		// divider goes between neighbours only: two buttons give button, line, button.
		if (buttons != null && buttons.size() > 0) {
			footView.setVisibility(View.VISIBLE);
			for (int i = 0; i < buttons.size(); i++) {
				Button button = buttons.get(i);
				setButtonLayout(footView, button);
				if (i < buttons.size() - 1) {
					addSplitLine(footView);
				}
			}
		}
		return this;
	}

	private void setButtonLayout(ViewGroup parentLayout, Button button) {
		// A button without params gets zero width and weight 1, so all such buttons share the
		// footer width equally.
		if (button.getLayoutParams() == null) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.weight = 1.0f;
			parentLayout.addView(button, layoutParams);
		} else {
			parentLayout.addView(button);
		}
	}

	private void addSplitLine(LinearLayout parentLayout) {

		// One pixel wide, full height and weight 0, so the divider takes no share of the spare
		// width.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				1, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 0f;
		View spaceLine = new View(context);
		spaceLine.setBackgroundColor(0xFFD7D7D7);
		parentLayout.addView(spaceLine, layoutParams);
	}

	public BaseDialog setTitleResource(int resId) {

		// 0 hides the whole header rather than showing an empty title.
		if(resId != 0) {
			titleView.setText(resId);
			headView.setVisibility(View.VISIBLE);
		} else {
			headView.setVisibility(View.GONE);
		}
		return this;
	}

	public BaseDialog setRightIcon(int resIcon, View.OnClickListener clickEvent) {

		// The icon appears only if the base layout contains the right-hand title image view.
		ImageView image = (ImageView) contentView
				.findViewById(R.id.ll_dialog_title_right);
		if (image != null) {
			image.setImageResource(resIcon);
			image.setOnClickListener(clickEvent);
			image.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	public void addBodyView(View view) {
		bodyView.addView(view);
	}

	/**
	 * Inflated against the body for correct layout params, then added after any body child already
	 * present.
	 */
	public void addMessage(CharSequence message) {
		View msgBody = LayoutInflater.from(context).inflate(R.layout.ll_dialog_message, bodyView, false);
		TextView msgText = (TextView) msgBody.findViewById(R.id.message);
		msgText.setText(message);
		bodyView.addView(msgBody);
	}

	public BaseDialog setTitleIcon(int resId) {
		Drawable drawable;
		// 0 removes any title icon; otherwise the drawable is placed to the left of the title
		// text.
		if(resId == 0) {
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			drawable = context.getResources().getDrawable(resId);
			titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content fills the width and wraps its height, since the view was inflated without a
		// parent.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setContentView(contentView, lp);
	}
}
