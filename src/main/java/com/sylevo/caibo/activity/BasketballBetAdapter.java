/*
 * Renders each bet line of a basketball bet-info list as one row, choosing one of three row
 * layouts by the lottery id passed in. The message handler creates this adapter with the dialog,
 * the id and the parsed BetInfoItem list, and sets it on the dialog's list. The list view then
 * calls getCount and getView for each visible row. Rows are recycled through a view holder stored
 * as the row's tag, and each getView call rewrites the holder's fields so a reused row does not
 * keep old text.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sylevo.caibo.model.BetInfoItem;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class BasketballBetAdapter extends BaseAdapter {
	/**
	 * Owning dialog; its inflater builds each new row, and each BetInfoViewHolder is created with
	 * it.
	 */
	final ShowBetInfoDialog dialog;
	/**
	 * Selects the row layout in getView: "27", "28" and "29" each have a branch. It is assigned
	 * only in the constructor, so a recycled row handed back by the list was built by the same
	 * branch.
	 */
	String lotteryId;
	/**
	 * Backing data; getCount and getItem read it directly, so its size is the row count and a
	 * position indexes straight into it.
	 */
	ArrayList<BetInfoItem> betList;

	/**
	 * The list is kept by reference, not copied; the raw ArrayList is stored as a list of
	 * BetInfoItem, so getView's reads throw a ClassCastException if an element is anything else.
	 */
	public BasketballBetAdapter(final ShowBetInfoDialog dialog, String lotteryId, ArrayList betList) {
		super();
		this.dialog = dialog;
    	this.lotteryId=lotteryId;
    	this.betList = betList;
	}

	@Override
	public int getCount() {

		return betList.size();
	}

	@Override
	public Object getItem(int position) {

		return betList.get(position);
	}

	/**
	 * Uses the position itself as the id, so an id matches the same item only while the list order
	 * stays the same.
	 */
	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Builds or reuses the row view for position. When convertView is null a layout is inflated,
	 * its child buttons are looked up once into a holder, and the holder is saved as the tag; in
	 * both cases the holder is then read back from the tag and filled from betList.get(position).
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        // The three branches differ only in layout and view ids; the "28" layout has no handicap
        // button, so holder.handicap is neither looked up nor written there.
        if(lotteryId.equals("27")){
        	 BetInfoViewHolder holder = null;
        	if (convertView == null) {
        		convertView = dialog.inflater.inflate(R.layout.betinfo_basketballrangfenlayout_item, null);
        		holder = new BetInfoViewHolder(dialog);
        	
        		holder.no = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_no);
        		holder.leagueName = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_legguename);
        		holder.versus = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_versus);
        		
        		holder.startTime = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_starttime);
        		holder.endTime = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_endtime);
        		holder.dan = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_dan);
        		holder.selection = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_touzhu);
        		holder.startText = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_starttext);
        		holder.endText = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_endtext);
        		holder.handicap = (Button) convertView.findViewById(R.id.betinfo_basketballrangfen_rangfen);
        		convertView.setTag(holder);
        	}
            	// Reading the tag also covers a freshly inflated row, where it returns the holder
            	// just stored.
            	holder = (BetInfoViewHolder) convertView.getTag();
            	
            	// Alternates row colours: positions 0, 2, 4 get white and 1, 3, 5 get
            	// betinfobluebg.
            	if (position % 2 == 0) {
            		convertView.setBackgroundResource(R.color.white);
            	} else {
            		convertView.setBackgroundResource(R.color.betinfobluebg);
            	}
            	// Only the first row shows the start and end captions; other rows must hide them
            	// explicitly, because a recycled view that was once row 0 would otherwise keep
            	// them visible.
            	if (position == 0) {
            		holder.startText.setVisibility(View.VISIBLE);
            		holder.endText.setVisibility(View.VISIBLE);
            	} else {
            		holder.startText.setVisibility(View.GONE);
            		holder.endText.setVisibility(View.GONE);
            	}
            	
            	BetInfoItem item = betList.get(position);
            	holder.no.setText(item.serialNo);
            	holder.leagueName.setText(item.leagueName);
            	holder.versus.setText(item.matchup);
            	holder.handicap.setText(item.handicap);
            	// Drops the first five characters when the value is longer than six; a shorter
            	// value leaves whatever text the reused button already had.
            	if (item.startTime.length() > 6)
            		holder.startTime.setText(item.startTime.substring(5));
            	// Keeps the characters at indices 5 through 15, eleven in all, and only when there
            	// are at least 16, so substring never runs past the end; a 19-character value
            	// loses its first five and last three.
            	if (item.endTime.length() >= 16)
            		holder.endTime.setText(item.endTime.substring(5, 16));
            	holder.selection.setText(item.bet);
            	// Only the exact string "0" shows a dash; any other value, including an empty one,
            	// shows a check mark.
            	if (item.dan.equals("0")) {
            		holder.dan.setText("-");
            	} else {
            		holder.dan.setText("√");
            	}
        }else if(lotteryId.equals("28")){
        	 BetInfoViewHolder holder = null;
 			if (convertView == null) {
 				convertView = dialog.inflater.inflate(R.layout.betinfo_basketballshengfenlayout_item, null);
 				holder = new BetInfoViewHolder(dialog);
 				holder.no = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_no);
 				holder.leagueName = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_legguename);
 				holder.versus = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_versus);
 				
 				holder.startTime = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_starttime);
 				holder.endTime = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_endtime);
 				holder.dan = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_dan);
 				holder.selection = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_touzhu);
 				holder.startText = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_starttext);
 				holder.endText = (Button) convertView.findViewById(R.id.betinfo_basketballshengfen_endtext);
 				convertView.setTag(holder);
 			}
 				holder = (BetInfoViewHolder) convertView.getTag();
 			
 			if (position % 2 == 0) {
 				convertView.setBackgroundResource(R.color.white);
 			} else {
 				convertView.setBackgroundResource(R.color.betinfobluebg);
 			}
 			if (position == 0) {
 				holder.startText.setVisibility(View.VISIBLE);
 				holder.endText.setVisibility(View.VISIBLE);
 			} else {
 				holder.startText.setVisibility(View.GONE);
 				holder.endText.setVisibility(View.GONE);
 			}
 			
 			BetInfoItem item = betList.get(position);
 			holder.no.setText(item.serialNo);
 			holder.leagueName.setText(item.leagueName);
 			holder.versus.setText(item.matchup);
 			if (item.startTime.length() > 6)
 				holder.startTime.setText(item.startTime.substring(5));
 			if (item.endTime.length() >= 16)
 				holder.endTime.setText(item.endTime.substring(5, 16));
 			holder.selection.setText(item.bet);
 			if (item.dan.equals("0")) {
 				holder.dan.setText("-");
 			} else {
 				holder.dan.setText("√");
 			}
 			
 		} else if(lotteryId.equals("29")){
 			// Same steps as the first branch, with the handicap text going to the bigandsmall
 			// layout's yusezongfen button.
 			BetInfoViewHolder holder = null;
 			if (convertView == null) {
 				convertView = dialog.inflater.inflate(R.layout.betinfo_basketballbigandsmalllayout_item, null);
 				holder = new BetInfoViewHolder(dialog);
 				holder.no = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_no);
 				holder.leagueName = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_legguename);
 				holder.versus = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_versus);
 				
 				holder.startTime = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_starttime);
 				holder.endTime = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_endtime);
 				holder.dan = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_dan);
 				holder.selection = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_touzhu);
 				holder.startText = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_starttext);
 				holder.endText = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_endtext);
 				holder.handicap = (Button) convertView.findViewById(R.id.betinfo_basketballbigandsmall_yusezongfen);
 				convertView.setTag(holder);
 			}
 				holder = (BetInfoViewHolder) convertView.getTag();
 			
 			if (position % 2 == 0) {
 				convertView.setBackgroundResource(R.color.white);
 			} else {
 				convertView.setBackgroundResource(R.color.betinfobluebg);
 			}
 			if (position == 0) {
 				holder.startText.setVisibility(View.VISIBLE);
 				holder.endText.setVisibility(View.VISIBLE);
 			} else {
 				holder.startText.setVisibility(View.GONE);
 				holder.endText.setVisibility(View.GONE);
 			}
 			
 			BetInfoItem item = betList.get(position);
 			holder.no.setText(item.serialNo);
 			holder.leagueName.setText(item.leagueName);
 			holder.versus.setText(item.matchup);
 			holder.handicap.setText(item.handicap);
 			if (item.startTime.length() > 6)
 				holder.startTime.setText(item.startTime.substring(5));
 			if (item.endTime.length() >= 16)
 				holder.endTime.setText(item.endTime.substring(5, 16));
 			holder.selection.setText(item.bet);
 			if (item.dan.equals("0")) {
 				holder.dan.setText("-");
 			} else {
 				holder.dan.setText("√");
 			}
 		}
        
		
		return convertView;
	}

}
