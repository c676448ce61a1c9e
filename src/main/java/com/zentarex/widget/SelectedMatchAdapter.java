/*
 * Lists the chosen matches on the bet confirmation page. getView fills each row with the league,
 * home team, away team, the text built by selectionText, and the dan icon when the match's valid
 * flag is set. The list is the caller's own and is read on every call, and playType chooses which
 * options selectionText loads.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 投注确认页的已选比赛列表：赛事、主队、客队、所选结果，设胆的比赛显示胆标记
 *
 */
public final class SelectedMatchAdapter extends BaseAdapter {

	LayoutInflater inflater;

	final ArrayList<BetTicket> matches;

	/** 玩法类型，用于取比赛的投注选项 */
	final int playType;

	public SelectedMatchAdapter(Context context, ArrayList<BetTicket> matches, int playType) {
		this.inflater = LayoutInflater.from(context);
		this.matches = matches;
		this.playType = playType;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty here.
		return matches == null ? 0 : matches.size();
	}

	@Override
	public final Object getItem(int position) {
		return matches.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 所选结果文字，以逗号分隔：先胜平负、让球胜平负，再是玩法选项中选中的项
	 */
	static String selectionText(BetTicket ticket, int playType) {
		// Six flags are checked in a fixed order, then the selected options follow, and each entry
		// ends with a comma.
		StringBuffer buffer = new StringBuffer();
		if (ticket.betSingle)
			buffer.append("\u80dc,");
		if (ticket.betDouble)
			buffer.append("\u5e73,");
		if (ticket.betTriple)
			buffer.append("\u8d1f,");
		if (ticket.passSingle)
			buffer.append("\u8ba9\u80dc,");
		if (ticket.passDouble)
			buffer.append("\u8ba9\u5e73,");
		if (ticket.passTriple)
			buffer.append("\u8ba9\u8d1f,");
		ArrayList<BetOption> options = ticket.loadOptions(playType);
		for (int i = 0; i < options.size(); i++) {
			if (options.get(i).isSelected()) {
				buffer.append(options.get(i).getLabel()).append(",");
			}
		}
		// Drops the final comma: entries "a" and "b" give "a,b," of length 4, cut to "a,b". With
		// nothing chosen, the result is empty.
		return buffer.length() == 0 ? "" : buffer.substring(0, buffer.length() - 1);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		BetTicket ticket = matches.get(position);
		// Views are reused when offered, so every field below, including the icon, is set again
		// for each row.
		if (view == null) {
			view = inflater.inflate(R.layout.zucai_item, null);
		}
		TextView leagueView = (TextView) view.findViewById(R.id.zucai_item_tv_saishi);
		TextView homeView = (TextView) view.findViewById(R.id.zucai_item_tv_zhudui);
		TextView awayView = (TextView) view.findViewById(R.id.zucai_item_tv_kedui);
		TextView betView = (TextView) view.findViewById(R.id.zucai_item_tv_touzhu);
		ImageView danIcon = (ImageView) view.findViewById(R.id.zucai_item_img_dan);
		leagueView.setText(ticket.getLeague());
		homeView.setText(ticket.getHomeTeam());
		awayView.setText(ticket.getAwayTeam());
		betView.setText(selectionText(ticket, playType));
		// valid 即设胆
		if (ticket.valid) {
			danIcon.setImageResource(R.drawable.zucaidanselected);
		} else {
			// Clearing with a null bitmap stops a recycled row from keeping another match's icon.
			danIcon.setImageBitmap(null);
		}
		return view;
	}
}
