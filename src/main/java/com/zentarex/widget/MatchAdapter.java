/*
 * List adapter over a Vector; its rows are built in code and reused through a MatchViewHolder tag.
 * A LotteryPageItem is shown as a draw whatever mode is. Any other item is cast to MatchInfo2 and
 * read from one set of fields when mode is 3, and from another set for every other mode. checkMode
 * 1 shows each match's check box, ticked when attentionFlag is "1".
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.LotteryPageItem;
import com.sylevo.caibo.model.MatchInfo2;

import java.util.Vector;

/**
 * 比赛列表适配器: the rows of the score-live lists and of a lottery's draw list.
 * mode 0 shows football matches (MatchInfo2 of a match list), mode 3 basketball matches
 * (MatchInfo2 of a live list), mode 2 the draws of one lottery (LotteryPageItem).
 * checkMode 1 shows each match's attention check box, 0 hides it.
 */
public final class MatchAdapter extends BaseAdapter {

	final Context context;
	Vector matches;
	final byte mode;
	public int checkMode;
	/** The lottery id of the list (set by LotteryListActivity). */
	public String lastDrawNumText;
	MatchListListener matchListListener;

	public MatchAdapter(Context context, Vector<?> matches, byte mode) {
		this(context, matches, mode, 0);
	}

	public MatchAdapter(Context context, Vector<?> matches, byte mode, int checkMode) {
		this.context = context;
		this.matches = matches;
		this.mode = mode;
		this.checkMode = checkMode;
	}

	@SuppressWarnings("unchecked")
	public final Vector<MatchInfo2> getMatches() {
		// Returns the same Vector the adapter reads, not a copy, cast to MatchInfo2 without a
		// check.
		return matches;
	}

	public final void setMatches(Vector<?> matches) {
		// Does not notify; the list shows the new vector only once notifyDataSetChanged is called.
		this.matches = matches;
	}

	public final void setMatchListListener(MatchListListener listener) {
		matchListListener = listener;
	}

	@Override
	public final int getCount() {
		// A null vector counts as empty.
		return matches == null ? 0 : matches.size();
	}

	@Override
	public final Object getItem(int position) {
		return matches.elementAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MatchViewHolder holder;
		if (convertView == null) {
			// A new row stores its holder as its tag, which the else branch reads back.
			convertView = createRow(holder = new MatchViewHolder());
		} else {
			holder = (MatchViewHolder) convertView.getTag();
		}
		Object item = matches.elementAt(position);
		if (item instanceof LotteryPageItem) {
			LotteryPageItem draw = (LotteryPageItem) item;
			holder.leagueText.setText(draw.issue);
			holder.hostText.setText(draw.numbers);
			// Rows are reused, so a draw blanks the score and guest cells and hides the check box.
			holder.scoreText.setText("");
			holder.guestText.setText("");
			holder.statusText.setText(draw.drawTime);
			holder.attentionCheckBox.setVisibility(View.GONE);
			return convertView;
		}
		MatchInfo2 match = (MatchInfo2) item;
		if (mode == 3) {
			holder.leagueText.setText(text(match.leagueFullName) + " " + text(match.matchStartTime));
			holder.hostText.setText(match.hostName);
			// text() turns null into "", so two missing scores show ":" rather than "null:null".
			holder.scoreText.setText(text(match.hostScore) + ":" + text(match.guestScore));
			holder.guestText.setText(match.guestName);
			holder.statusText.setText(match.scoreText);
		} else {
			holder.leagueText.setText(text(match.leagueName) + " " + text(match.matchTime));
			holder.hostText.setText(match.homeTeam);
			holder.scoreText.setText(text(match.homeScore) + ":" + text(match.awayScore));
			holder.guestText.setText(match.awayTeam);
			holder.statusText.setText(match.guessResult);
		}
		// "1" host, "2" guest, "3" both: the side whose score just changed is marked red
		String side = match.awayScoreDisplay;
		holder.hostText.setTextColor("1".equals(side) || "3".equals(side) ? Color.RED : Color.BLACK);
		holder.guestText.setTextColor("2".equals(side) || "3".equals(side) ? Color.RED : Color.BLACK);
		// Visibility is set on every call because a reused row may have been a draw with the box
		// hidden.
		holder.attentionCheckBox.setVisibility(checkMode == 1 ? View.VISIBLE : View.GONE);
		holder.attentionCheckBox.setChecked("1".equals(match.attentionFlag));
		return convertView;
	}

	private View createRow(MatchViewHolder holder) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(12, 8, 12, 8);
		holder.leagueText = new TextView(context);
		row.addView(holder.leagueText);
		LinearLayout line = new LinearLayout(context);
		line.setGravity(Gravity.CENTER_VERTICAL);
		holder.attentionCheckBox = new CheckBox(context);
		// the row takes the tap; the box only shows the state
		holder.attentionCheckBox.setClickable(false);
		// A focusable child would take focus from the row and stop the list's item clicks.
		holder.attentionCheckBox.setFocusable(false);
		line.addView(holder.attentionCheckBox);
		holder.hostText = cell(line, Gravity.RIGHT);
		holder.scoreText = cell(line, Gravity.CENTER);
		holder.guestText = cell(line, Gravity.LEFT);
		row.addView(line);
		holder.statusText = new TextView(context);
		row.addView(holder.statusText);
		row.setTag(holder);
		return row;
	}

	private TextView cell(LinearLayout line, int gravity) {
		TextView view = new TextView(context);
		view.setGravity(gravity);
		// Width 0 with weight 1 gives host, score and guest equal shares of the space the check
		// box leaves.
		line.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return view;
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
