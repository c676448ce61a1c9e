/*
 * Renders a list of BuyTogether joint-purchase plans into rows inflated from
 * buytogetherhall_item_layout. For each position, getView gets a WanFaJiQiaoViewHolder from the
 * row's tag or creates one. It then fills a guarantee label, a marker icon, a circular progress
 * bar, the available-share count and the amount with grey unit text, a shortened creator name, and
 * up to six counters taken from a '#'-separated record string. setItems swaps the backing list,
 * and getCount, getItem and getItemId read that list directly, so a null list throws.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.app.ticket.BuyTogether;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.CircleProgressBar;

import java.util.ArrayList;

/**
 * 合买方案列表适配器
 */
public final class BuyTogetherAdapter extends BaseAdapter {
	float padding;
	float spacing;
	float textScale;
	ArrayList<BuyTogether> items;
	Context context;
	LayoutInflater inflater;
	DisplayMetrics metrics;
	TextFormatter formatter = new TextFormatter();

	public BuyTogetherAdapter(Context context, ArrayList<BuyTogether> items, float textScale) {
		// The display metrics are kept so that getTextSizePx can convert the unit size to pixels
		// on each call.
		metrics = context.getResources().getDisplayMetrics();
		formatter = new TextFormatter();
		padding = 0.0f;
		spacing = 0.0f;
		this.items = items;
		this.context = context;
		this.textScale = textScale;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 单位文字的字号(px)
	 */
	private int getTextSizePx() {
		// 12 is multiplied by scaledDensity, so the size follows the user's font-size setting. For
		// example, a scaledDensity of 2.0 gives 24 px, and the int cast truncates any fraction
		// toward zero.
		float scale = 12 * metrics.scaledDensity;
		return (int) (scale);
	}

	/**
	 * Only the reference is replaced and nothing here tells the list view, so rows show the new
	 * data only after the caller notifies the adapter.
	 */
	public final void setItems(ArrayList<BuyTogether> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id, so ids move when items are inserted or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BuyTogether buyTogether = items.get(position);
		WanFaJiQiaoViewHolder viewNewsHolder = null;
		// All eighteen view lookups run only when a new row is inflated; a recycled row returns
		// its existing holder from the tag.
		if (convertView == null) {
			viewNewsHolder = new WanFaJiQiaoViewHolder();
			convertView = inflater.inflate(R.layout.buytogetherhall_item_layout, null);
			viewNewsHolder.countView = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_left);
			viewNewsHolder.iconView = (ImageView) convertView.findViewById(R.id.buytogetherhall_img_ding);
			viewNewsHolder.timeView = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_money);
			viewNewsHolder.dateView = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_name);
			viewNewsHolder.layoutOne = (FrameLayout) convertView.findViewById(R.id.buytogetherhall_frameLayoutlevel1);
			viewNewsHolder.layoutTwo = (FrameLayout) convertView.findViewById(R.id.buytogetherhall_frameLayoutlevel2);
			viewNewsHolder.layoutThree = (FrameLayout) convertView.findViewById(R.id.buytogetherhall_frameLayoutlevel3);
			viewNewsHolder.layoutFour = (FrameLayout) convertView.findViewById(R.id.buytogetherhall_frameLayoutlevel4);
			viewNewsHolder.layoutFive = (FrameLayout) convertView.findViewById(R.id.buytogetherhall_frameLayoutlevel5);
			viewNewsHolder.layoutSix = (FrameLayout) convertView.findViewById(R.id.buytogetherhall_frameLayoutlevel6);
			viewNewsHolder.valueOne = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_level1);
			viewNewsHolder.valueTwo = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_level2);
			viewNewsHolder.valueThree = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_level3);
			viewNewsHolder.valueFour = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_level4);
			viewNewsHolder.valueFive = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_level5);
			viewNewsHolder.valueSix = (TextView) convertView.findViewById(R.id.buytogetherhall_item_tv_level6);
			viewNewsHolder.titleView = (TextView) convertView.findViewById(R.id.buytogetherhall_tv_baodi);
			viewNewsHolder.progressBar = (CircleProgressBar) convertView.findViewById(R.id.buytogetherhall_progress);
			convertView.setTag(viewNewsHolder);
		} else {
			viewNewsHolder = (WanFaJiQiaoViewHolder) convertView.getTag();
		}

		// isGuarantee must be non-null and equal to "1" to show the label. For example, a
		// guaranteePercentage of "20" displays 保底20%. Otherwise the label becomes INVISIBLE, so it
		// keeps its space, and because both branches run, a recycled row is always reset.
		if (buyTogether.isGuarantee.equals("1")) {
			viewNewsHolder.titleView.setVisibility(View.VISIBLE);
			viewNewsHolder.titleView.setText("保底" + buyTogether.guaranteePercentage + "%");
		} else
			viewNewsHolder.titleView.setVisibility(View.INVISIBLE);
		// 判断是否指定用户
		if (buyTogether.creatorId.contains("zhiding"))
			viewNewsHolder.iconView.setVisibility(View.VISIBLE);
		else
			viewNewsHolder.iconView.setVisibility(View.GONE);

		// schedule is parsed as a double and floored, so "45.8" shows as progress 45; text that is
		// not numeric throws NumberFormatException.
		viewNewsHolder.progressBar.setProgress((int) Math.floor(Double.parseDouble(buyTogether.schedule)));
		// The " 份" unit goes through TextFormatter.wrapFont with colour #848484 and the pixel size
		// from getTextSizePx. formatter.toSpanned then converts the joined string before it is set
		// on the view.
		viewNewsHolder.countView.setText(formatter.toSpanned(buyTogether.availableNum
						+ TextFormatter.wrapFont("#848484", getTextSizePx(), " 份")));
		viewNewsHolder.dateView.setText(StringUtils.shorten(buyTogether.creator, true, 10));
		// The amount gets the same treatment with the unit "元".
		viewNewsHolder.timeView.setText(formatter.toSpanned(buyTogether.money
						+ TextFormatter.wrapFont("#848484", getTextSizePx(), "元")));
		// split drops trailing empty strings, so "1#2#3#4#5#" yields five parts, not six.
		String[] huobi = buyTogether.record.split("#");
		// With fewer than six parts, all six counter frames are hidden. For example, "1#0#2" has
		// three parts and hides every frame. The other branch sets each of the six frames, so a
		// recycled row never keeps an earlier row's counters.
		if (huobi.length < 6) {
			viewNewsHolder.layoutOne.setVisibility(View.GONE);
			viewNewsHolder.layoutTwo.setVisibility(View.GONE);
			viewNewsHolder.layoutThree.setVisibility(View.GONE);
			viewNewsHolder.layoutFour.setVisibility(View.GONE);
			viewNewsHolder.layoutFive.setVisibility(View.GONE);
			viewNewsHolder.layoutSix.setVisibility(View.GONE);
		} else {
			// Only indexes 0 to 5 map to frames; a seventh or later part reaches default and is
			// ignored.
			for (int i = 0; (huobi.length > 2) && (i < huobi.length); i++) {
				String huobiNum = huobi[i];
				switch (i) {
				case 0:
					// Each part must parse as an int, and an empty part such as the middle of
					// "3##1#1#1#1" throws NumberFormatException. A positive value shows its frame
					// with that number, and zero or a negative value hides it. For example,
					// "3#0#…" shows frame one with "3" and hides frame two.
					if (Integer.valueOf(huobiNum).intValue() > 0) {
						viewNewsHolder.layoutOne.setVisibility(View.VISIBLE);
						viewNewsHolder.valueOne.setText(huobiNum);
					} else {
						viewNewsHolder.layoutOne.setVisibility(View.GONE);
					}
					break;
				case 1:
					if (Integer.valueOf(huobiNum).intValue() > 0) {
						viewNewsHolder.layoutTwo.setVisibility(View.VISIBLE);
						viewNewsHolder.valueTwo.setText(huobiNum);
					} else {
						viewNewsHolder.layoutTwo.setVisibility(View.GONE);
					}
					break;
				case 2:
					if (Integer.valueOf(huobiNum).intValue() > 0) {
						viewNewsHolder.layoutThree.setVisibility(View.VISIBLE);
						viewNewsHolder.valueThree.setText(huobiNum);
					} else {
						viewNewsHolder.layoutThree.setVisibility(View.GONE);
					}
					break;
				case 3:
					if (Integer.valueOf(huobiNum).intValue() > 0) {
						viewNewsHolder.layoutFour.setVisibility(View.VISIBLE);
						viewNewsHolder.valueFour.setText(huobiNum);
					} else {
						viewNewsHolder.layoutFour.setVisibility(View.GONE);
					}
					break;
				case 4:
					if (Integer.valueOf(huobiNum).intValue() > 0) {
						viewNewsHolder.layoutFive.setVisibility(View.VISIBLE);
						viewNewsHolder.valueFive.setText(huobiNum);
					} else {
						viewNewsHolder.layoutFive.setVisibility(View.GONE);
					}
					break;
				case 5:
					if (Integer.valueOf(huobiNum).intValue() > 0) {
						viewNewsHolder.layoutSix.setVisibility(View.VISIBLE);
						viewNewsHolder.valueSix.setText(huobiNum);
					} else {
						viewNewsHolder.layoutSix.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
			}
		}

		return convertView;
	}

}
