/*
 * Adapter for the poker ball grid of HappyPockerActivity. Each BonusOption item becomes a checkbox
 * styled by its type and code, and it shows its mission value when the user preference allows.
 * Each checkbox gets a BallCheckListener that writes the checked state back to the item and
 * updates the clear button. Rows reuse the BallViewHolder kept in the view tag, and clicks go to
 * the listener given to the constructor.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class PockerBallAdapter extends BaseAdapter {
	final HappyPockerActivity activity;
	ArrayList<BonusOption> items;
	View.OnClickListener clickListener;

	public PockerBallAdapter(HappyPockerActivity activity,
							 ArrayList items, View.OnClickListener clickListener) {
		this.activity = activity;
		this.items = items;
		this.clickListener = clickListener;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
							  ViewGroup parent) {
		BallViewHolder holder;
		// New rows inflate the ball layout, cache their views in a holder, and load the number
		// font once per new row.
		if (convertView == null) {
			holder = new BallViewHolder(activity);
			convertView = activity.inflater.inflate(R.layout.pocker_ball_item, null);
			holder.shadowView = ((ImageView) convertView
					.findViewById(R.id.pockeritem_img_top_shadow));
			holder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.pockeritem_cbx));

			holder.checkBox.setTypeface(Typeface.createFromAsset(activity
					.getAssets(), "fonts/newnum.ttf"));
			holder.missionText = ((TextView) convertView
					.findViewById(R.id.pockeritem_tv_mission));
			holder.itemLayout = ((LinearLayout) convertView.findViewById(R.id.pocker_item_id));
			convertView.setTag(holder);
		} else {
			holder = (BallViewHolder) convertView.getTag();
		}
		BonusOption item = (BonusOption) this.getItem(position);
		// Style is chosen in this order: type 32, then code "00", then types 33, 35 and 34, else
		// the default ball. So an item of type 33 with code "00" gets the baoxuan look. Type 32
		// only picks one of four backgrounds by number 1 to 4; other numbers, the size and the
		// text size are left unchanged.
		if (item.getType() == 32) {
			if (item.getNumber() == 1)
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_heitao);
			else if (item.getNumber() == 2)
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_hongtao);
			else if (item.getNumber() == 3)
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_meihua);
			else if (item.getNumber() == 4)
				holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_fangkuai);
		} else if (item.code.equals("00")) {
			// Sizes go through activity.dpToPixels, so 120 by 70 here are density-independent
			// units.
			holder.checkBox.setWidth(activity.dpToPixels(120));
			holder.checkBox.setHeight(activity.dpToPixels(70));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_baoxuan);
		} else if (item.getType() == 33) {
			holder.checkBox.setWidth(activity.dpToPixels(66));
			holder.checkBox.setHeight(activity.dpToPixels(51));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_duizi);
			holder.checkBox.setTextSize(18);
			holder.checkBox.setPadding(0, 0, 0, 12);
		} else if ((item.getType() == 35)) {
			holder.checkBox.setWidth(activity.dpToPixels(83));
			holder.checkBox.setHeight(activity.dpToPixels(47));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_baozi);
			holder.checkBox.setPadding(0, 0, 0, 12);
			holder.checkBox.setTextSize(20);
		} else if ((item.getType() == 34)) {
			holder.checkBox.setWidth(activity.dpToPixels(83));
			holder.checkBox.setHeight(activity.dpToPixels(47));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball_baozi);
			holder.checkBox.setTextSize(20);
			holder.checkBox.setPadding(0, 0, 0, 12);
		} else {
			holder.checkBox.setWidth(activity.dpToPixels(34));
			holder.checkBox.setHeight(activity.dpToPixels(50));
			holder.checkBox.setBackgroundResource(R.drawable.pocker_ball);
			holder.checkBox.setTextSize(20);
		}
		holder.checkBox.setText(item.displayText);
		// The holder, not the item, is the checkbox tag, so clickListener gets the holder from the
		// clicked view.
		holder.checkBox.setTag(holder);
		holder.checkBox.getPaint().setFakeBoldText(true);

		holder.checkBox.setOnClickListener(this.clickListener);
		// A checked item hides its shadow with GONE; an unchecked one keeps the shadow's space
		// with INVISIBLE.
		if (item.isChecked()) {
			holder.checkBox.setChecked(true);
			holder.shadowView.setVisibility(View.GONE);
		} else {
			holder.checkBox.setChecked(false);
			holder.shadowView.setVisibility(View.INVISIBLE);
		}

		// The mission preference is read on every bind and defaults to true when unset.
		boolean isShowMission = SharedPrefsUtil.getBooleanWithDefault(activity.context, "key_is_showmission", true);

		holder.missionText.setVisibility(isShowMission ? View.VISIBLE : View.GONE);
		if (isShowMission) {
			// A selected index of -1 hides the label. Any other value is shown as text, so 7 shows
			// "7", in the colour resource from getColor.
			holder.missionText.setText(item.getSelectedIndex() == -1 ? "-"
					: item.getSelectedIndex() + "");
			holder.missionText.setVisibility(item.getSelectedIndex() == -1 ? View.GONE
					: View.VISIBLE);
			holder.missionText.setTextColor(activity.context
					.getResources().getColor(item.getColor()));
		}

		// A new listener is bound on every call, so it points at this position's item rather than
		// the one the recycled view showed before.
		holder.checkBox.setOnCheckedChangeListener(new BallCheckListener(this, item));

		return convertView;
	}
}
