/*
 * Builds one row view from an inflated layout and fills it from a ScoreLine. bind writes the
 * display text into the info view and the secondary text into the content view, and records the
 * row position on the delete button. The delete button's listener reads that tag and passes it to
 * the callback stored by the most recent bind, so bind must run before a click can be handled.
 */
package com.zentarex.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

public final class ConfirmItemView {

	/**
	 * Inflates the layout without a parent and looks up the child views once; the click listener
	 * field already exists here because field initializers run before the constructor body.
	 */
	public ConfirmItemView(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.context);
		this.itemView = this.inflater.inflate(R.layout.shuzicaiconfirm_betcontent_item_layout, null);

		this.deleteButton = (Button) this.itemView.findViewById(R.id.shuzicaiconfirm_item_cb_del);
		this.deleteButton.setOnClickListener(this.clickListener);
		this.contentView = (TextView) this.itemView
				.findViewById(R.id.shuzicaiconfirm_item_tv_betcontent);
		this.infoView = (TextView) this.itemView
				.findViewById(R.id.shuzicaiconfirm_item_tv_betinfo);
	}
	
	Context context;
	View itemView;
	LayoutInflater inflater;
	TextView contentView;
	Activity activity;
	TextView infoView;

	/**
	 * Holds a back reference to this view so a click can reach the callback and position set in
	 * bind.
	 */
	private View.OnClickListener clickListener = new DeleteClickListener(this);
	
	Button deleteButton;
	EventCallback callback;
	public final View getItemView() {
		return this.itemView;
	}

	public final void bind(ScoreLine scoreLine, int position, EventCallback callback) {

		String allplay = "";
		String playDate = scoreLine.getDisplayText();
		// Cut the three characters before the period marker and the marker itself
		if (playDate.length()>4 && playDate.contains("\u671f")) {
			// For example, with the marker at index 6, this keeps indices 0 to 2 and everything
			// from index 7 on, dropping indices 3 to 6.
			allplay = playDate.substring(0, playDate.indexOf("\u671f") - 3)
					+ playDate.substring(playDate.indexOf("\u671f") + 1);
		} else {
			allplay = playDate;
		}

		infoView.setText(allplay);

		// Checks four fixed strings in order, each choosing a left drawable, a text color and a
		// fixed label; the first match wins, so text containing two of them shows the earlier one.
		if (scoreLine.getSecondary().contains("\u9ed1\u6843")) {
			contentView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.pocker_confirmicon_heitao, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance()
					.getResources().getColor(R.color.black));
			contentView.setText("   \u9ed1\u6843");
		} else if (scoreLine.getSecondary().contains("\u7ea2\u6843")) {
			contentView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.pockericon_hongtao_red, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance()
					.getResources().getColor(R.color.red));
			contentView.setText("   \u7ea2\u6843");
		} else if (scoreLine.getSecondary().contains("\u65b9\u5757")) {
			contentView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.pockericon_fangkuai_red, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance()
					.getResources().getColor(R.color.red));
			contentView.setText("   \u65b9\u5757");
		} else if (scoreLine.getSecondary().contains("\u6885\u82b1")) {
			contentView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.pocker_confirmicon_meihua, 0, 0, 0);
			contentView.setTextColor(CaiboApp.getInstance()
					.getResources().getColor(R.color.black));
			contentView.setText("   \u6885\u82b1");
		} else {
			// Removes any drawable set by an earlier bind of this view and renders the secondary
			// text as HTML.
			contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			contentView.setText(Html.fromHtml(scoreLine.getSecondary()));
		}

		// The position is stored as the button's tag so DeleteClickListener can parse it back to
		// an int.
		deleteButton.setTag(position);
		this.callback = callback;
		
	}

}
