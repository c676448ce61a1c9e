/*
 * Turns a list of ConfigBean records into rows of a bet-record list, reusing each row's views
 * through a view holder kept in the row's tag. getView splits several string fields of the record
 * on a dash into a code and a text, and uses the codes to pick which status views show. setTitles
 * supplies the lottery and play type captions shown on every row. Each row body gets a fresh
 * BetRecordClickListener bound to its record, which opens that record's detail screen.
 */
package com.sylevo.caibo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.lottery.bet.ConfigBean;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class BetRecordAdapter extends BaseAdapter {
	ArrayList<ConfigBean> items;
	Context context;
	String lotteryName = "";
	String playType = "";
	String lotteryId = "";
	Activity activity;
	LayoutInflater inflater ;

	public BetRecordAdapter(Context context,
			ArrayList<ConfigBean> betRecordBeans, String lotteryname,
			Activity activity) {
		items = betRecordBeans;
		this.context = context;
		this.lotteryId = lotteryname;
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces a null list with an empty one when first needed, so getCount reports 0 instead of
	 * failing on a null list.
	 */
	private ArrayList<ConfigBean> getItems() {
		if (this.items == null) {
			this.items = new ArrayList<ConfigBean>();
		}
		return items;
	}

	public final void setTitles(String lotteryTitle, String playTypeTitle) {
		lotteryName = lotteryTitle;
		playType = playTypeTitle;
	}

	/**
	 * Swaps the backing list without notifying observers; a caller that needs the list view to
	 * redraw must trigger that itself.
	 */
	public final void setItems(ArrayList<ConfigBean> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return getItems().size();
	}

	@Override
	public final Object getItem(int position) {
		return getItems().get(position);
	}

	@Override
	public final long getItemId(int arg0) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ConfigBean record = getItems().get(position);
		BetRecordViewHolder viewHolder;
		LinearLayout bodyLayout;
		// A row is inflated only when no recycled view is passed in; its child views are looked up
		// once and cached in a holder set as the tag, and recycled rows read the holder back from
		// the tag.
		if (convertView == null) {
			viewHolder = new BetRecordViewHolder(this);
			convertView = inflater.inflate(R.layout.myzhuihao_item, null);
			viewHolder.lotteryNameText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_lotteryname);
			viewHolder.playTypeText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_playtype);
			viewHolder.expendMoneyText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_expendmoney);
			viewHolder.issueText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_issue);
			viewHolder.progressText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_jindu);
			viewHolder.statusText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_statue);
			viewHolder.bonusText = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_bonus);
			viewHolder.bonusText1 = (TextView) convertView
					.findViewById(R.id.zhitembody_tv_bonus1);
			viewHolder.winImage = (ImageView) convertView
					.findViewById(R.id.zhitembody_img_zhong);
			viewHolder.lockImage = (ImageView) convertView
					.findViewById(R.id.zhitembody_img_lock);
			viewHolder.chaseImage = (ImageView) convertView
					.findViewById(R.id.zhitembody_img_zhui);
			viewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.zhitembody_pro_jindu);
			viewHolder.titleLayout = ((LinearLayout) convertView
					.findViewById(R.id.myzhuihao_item_ll_title));
			viewHolder.bodyLayout = ((LinearLayout) convertView
					.findViewById(R.id.myzhuihao_item_ll_body));
			viewHolder.dateText = ((TextView) convertView.findViewById(R.id.date));
			viewHolder.weekText = ((TextView) convertView.findViewById(R.id.week));
			viewHolder.lineTopText = (TextView) convertView
					.findViewById(R.id.my_bet_tv_line_top);
			viewHolder.lineBottomText = (TextView) convertView
					.findViewById(R.id.my_bet_tv_line_bottom);
			viewHolder.lineMidText = (TextView) convertView
					.findViewById(R.id.my_bet_tv_line_mid);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BetRecordViewHolder) convertView.getTag();
		}
		// Recycled rows keep the previous row's visibility, so every view whose visibility depends
		// on the record is reset here or in the branches below.
		viewHolder.lineBottomText.setVisibility(View.GONE);
		viewHolder.titleLayout.setVisibility(View.GONE);
		viewHolder.bodyLayout.setVisibility(View.VISIBLE);
		viewHolder.lotteryNameText.setText(record.getAuthor());
		viewHolder.playTypeText.setText(record.getUrl());
		viewHolder.expendMoneyText.setText(record.getCoverUrl());
		viewHolder.progressText.setVisibility(View.GONE);
		viewHolder.progressBar.setVisibility(View.GONE);
		// each split field holds a status code first and the text to show second
		String[] splitNote = ConfigBean.splitOnDash(record.getNote());
		String[] splitBonus = ConfigBean.splitOnDash(record.getTag());
		// Tag code 1 with note code 2 shows the win image and the description as bonus text; tag
		// code 1 with any other note code shows the note text; any other tag code shows the tag
		// text. For example, a tag with code 1 and a note with code 2 take the win branch. The
		// other two paths read index 1, so the field they read needs at least two parts.
		if (splitBonus[0].equals("1")) {
			if (!splitNote[0].equals("2")) {
				viewHolder.winImage.setVisibility(View.INVISIBLE);
				viewHolder.issueText.setVisibility(View.VISIBLE);
				viewHolder.bonusText.setVisibility(View.GONE);
				viewHolder.bonusText1.setVisibility(View.GONE);
				viewHolder.issueText.setText(splitNote[1]);
			} else {
				viewHolder.winImage.setVisibility(View.VISIBLE);
				viewHolder.issueText.setVisibility(View.GONE);
				viewHolder.bonusText.setVisibility(View.VISIBLE);
				viewHolder.bonusText1.setVisibility(View.VISIBLE);
				viewHolder.bonusText.setText(record
						.getDescription());
			}
		} else {
			viewHolder.winImage.setVisibility(View.INVISIBLE);
			viewHolder.issueText.setVisibility(View.VISIBLE);
			viewHolder.bonusText.setVisibility(View.GONE);
			viewHolder.bonusText1.setVisibility(View.GONE);
			viewHolder.issueText.setText(splitBonus[1]);
		}

		String[] split = ConfigBean.splitOnDash(record
				.getNickname());
		// Nickname code 1 shows the lock image; any other code makes it INVISIBLE, so it still
		// keeps its space in the row.
		int i = split[0].equals("1") ? View.VISIBLE : View.INVISIBLE;
		viewHolder.lockImage.setVisibility(i);
		viewHolder.statusText.setText(record.getThumbnail() + "期");
		// These captions come from setTitles and are the same on every row.
		viewHolder.lotteryNameText.setText(lotteryName);
		viewHolder.playTypeText.setText(playType);
		bodyLayout = viewHolder.bodyLayout;
		// A new listener per bind ties the click to this position's record; a listener reused from
		// a recycled row would open the wrong record.
		BetRecordClickListener listener = new BetRecordClickListener(this,
				record);
		bodyLayout.setOnClickListener(listener);
		return convertView;
	}
}
