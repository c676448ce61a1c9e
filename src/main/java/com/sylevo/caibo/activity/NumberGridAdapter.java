/*
 * Adapter for the number grid, with one row per BonusOption plus one extra footer row at the end.
 * Number rows show a formatted digit, the label at the same index and the option's selected index,
 * all colored by checked state. The footer shows trashLayout only while some option is checked or
 * expandFlag is 1. Each bind stores its row in lastView, which TouchAnimator and its listeners
 * animate.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 号码Adapter
 * 
 */
public final class NumberGridAdapter extends BaseAdapter{
	/**
	 * GaiAnimListener sets this to 1 when its animation starts, and BigAnimEndListener sets it
	 * back to 0.
	 */
	int expandFlag = 0;
	/**
	 * Reassigned on each bind of a number row; footer binds leave the previous option in place.
	 */
	BonusOption selected = null;
	/**
	 * The lists are kept by reference, so checked states changed elsewhere show up on the next
	 * getView.
	 */
	NumberGridAdapter(Context context, ArrayList<BonusOption> newNumbers ,ArrayList<String>labls,  View.OnClickListener itemClickListener,View.OnClickListener footClickListener) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.itemClickListener = itemClickListener;
		this.footClickListener = footClickListener;
		
		this.numbers = newNumbers;
		this.labels = labls;
	}

	/**
	 * Replaces a null list with an empty one, so getView's counts and position checks never see
	 * null.
	 */
	private ArrayList<BonusOption> ensureNumbers() {
		if (numbers == null) {
			numbers = new ArrayList<BonusOption>();
		}

		return numbers;
	}

	/**
	 * getView calls this only after ensureNumbers has run, so numbers is non-null here.
	 */
	private int countSelected() {
		int count = 0;
		for( int i = 0; i < numbers.size(); i++) {
			if(this.numbers.get(i).isChecked()) {
				count++;
			}
		}

		return count;
	}

	@Override
	public final int getCount() {
		// One more than the option count because the last position is the footer. For example, 5
		// options give rows 0–5 with the footer at 5.
		return ensureNumbers().size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		// Rows expose no item or id; each number row carries its BonusOption in the dalinLayout
		// tag instead.
		return null;
	}
	
	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * The row most recently returned by getView; the animation classes look up their gai and tong
	 * views inside it.
	 */
	View lastView = null;
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MissionViewHolder holder;

		if (position <ensureNumbers().size()) {
			selected = ensureNumbers().get(position);
		}
		
		if (convertView == null) {
			holder = new MissionViewHolder(this);
	
			convertView = inflater.inflate(R.layout.happy10daitem,
					null);
			holder.dalinLayout = (LinearLayout)convertView.findViewById(R.id.happy10_dalin); 
			holder.tv1 = (TextView)convertView.findViewById(R.id.happy10_da_tv1);
			holder.tv2 = (TextView)convertView.findViewById(R.id.happy10_da_tv2);
			holder.tv3 = (TextView)convertView.findViewById(R.id.happy10_da_tv3);
			holder.tv4 = (TextView)convertView.findViewById(R.id.happy10_da_tv4);
			convertView.setTag(holder);
		} else {
			holder = (MissionViewHolder) convertView.getTag();
		}

		// Looked up again on every bind, recycled or not, unlike the holder fields filled above.
		holder.trashLayout = (LinearLayout) convertView.findViewById(R.id.lajitong);
		holder.tongImage =  (ImageView) convertView.findViewById(R.id.tong);
		holder.gaiImage = (ImageView) convertView.findViewById(R.id.gai);
		
		if (position < ensureNumbers().size()) {
				String numberText = selected.getLabel();
				// Both digit views load fonts/newnum.ttf from assets on each bind.
				holder.tv1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
				holder.tv2.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
				
				holder.tv1.getPaint().setFakeBoldText(true);
				holder.tv2.getPaint().setFakeBoldText(true);
				// The label is parsed as an integer. Values 0 to 8 each map to a fixed character
				// and anything else clears tv1. A non-numeric label makes Integer.valueOf throw
				// NumberFormatException.
				switch(Integer.valueOf(numberText)){
					case 0:
						holder.tv1.setText("\u247d");
						break;
					case 1:
						holder.tv1.setText("\u2491");
						break;
					case 2:
						holder.tv1.setText("\u2475");
						break;
					case 3:
						holder.tv1.setText("\u2476");
						break;
					case 4:
						holder.tv1.setText("\u2477");
						break;
					case 5:
						holder.tv1.setText("\u2478");
						break;
					case 6:
						holder.tv1.setText("\u2479");
						break;
					case 7:
						holder.tv1.setText("\u247a");
						break;
					case 8:
						holder.tv1.setText("\u247b");
						break;
					default:
						holder.tv1.setText("");
						break;
				}
				
				holder.tv2.setText(LotteryUtil.toDisplay("个"));
				// labels is indexed by the same position as numbers, so it needs at least as many
				// entries.
				holder.tv3.setText(labels.get(position));
				// A selectedIndex of -1 shows "-"; any other value shows as text, so 7 shows "7".
				holder.tv4.setText(selected.getSelectedIndex() == -1 ? "-" : selected.getSelectedIndex() + "");
				holder.tv4.setTextColor(this.context.getResources().getColor(selected.getColor()));

				// Hidden first, then shown again below when the key_is_showmission preference,
				// which defaults to true, allows it.
				holder.tv4.setVisibility(View.GONE);
				
				// The option is stored as the tag of the clickable layout, the only link here from
				// a click back to its BonusOption.
				holder.dalinLayout.setTag(selected);
				holder.dalinLayout.setOnClickListener(itemClickListener);
				holder.dalinLayout.setBackgroundResource(selected.isChecked() ? R.drawable.happy10_press
						: R.drawable.happy10_normal);
				
				holder.tv2.setTextColor(selected.isChecked() ? this.context.getResources().getColor(R.color.white1)
						: this.context.getResources().getColor(R.color.titletextcolor));
				holder.tv3.setTextColor(selected.isChecked() ? this.context.getResources().getColor(R.color.white1)
						: this.context.getResources().getColor(R.color.titletextcolor));
				holder.tv1.setTextColor(selected.isChecked() ? this.context.getResources().getColor(R.color.white1)
						: this.context.getResources().getColor(R.color.titletextcolor));
				
				boolean showMission=SharedPrefsUtil.getBooleanWithDefault(context, "key_is_showmission",true);
				holder.tv4.setVisibility(showMission?View.VISIBLE:View.GONE);

		} 

		this.lastView = convertView;

		// Number rows show only dalinLayout, and the footer position shows only trashLayout.
		if (position < ensureNumbers().size()) {
			holder.dalinLayout.setVisibility(View.VISIBLE);
			holder.trashLayout.setVisibility(View.GONE);
		}

		if (position == ensureNumbers().size() ) {
			holder.dalinLayout.setVisibility(View.GONE);
			holder.trashLayout.setVisibility(View.VISIBLE);
		}
		
		// New listeners are attached on every bind, including number rows whose trashLayout is
		// hidden.
		holder.trashLayout.setOnClickListener(new ItemClickListener2(this));
		holder.trashLayout.setOnTouchListener(new TouchAnimator(this));
		
		// With any option checked, the footer stays visible. Otherwise trashLayout is hidden
		// unless expandFlag is 1, so with nothing checked and no animation running, the footer
		// shows neither layout.
		if (countSelected() > 0 && position == ensureNumbers().size()) {
			convertView.setVisibility(View.VISIBLE);
			holder.trashLayout.setVisibility(View.VISIBLE);
		} else {
		
			if(expandFlag == 0) {
				holder.trashLayout.setVisibility(View.GONE);
			}	
		}

		return convertView;
	}

	Context context;
	LayoutInflater inflater;
	ArrayList<BonusOption> numbers;
	ArrayList<String> labels;
	View.OnClickListener itemClickListener;
	View.OnClickListener footClickListener;
}
