/*
 * Reads betLayout's width at run time and divides it among check boxes, then seeds each box from
 * the ticket or, when there is no ticket, from sfcBean. After that, check changes flow back
 * through per-box listeners into ticket flags or BetOption selections. In the branches built here,
 * listeners are attached only after the initial setChecked calls. Several play types hand the
 * panel to ForcastActivity helpers instead. The goals panel also registers its boxes in the shared
 * handicapBoxes list.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;

/**
 * Builds the bet option panel for the current play type and adds it to the bet layout.
 */
final class BetOptionsRunnable implements Runnable {
	final ForcastActivity activity;

	BetOptionsRunnable(ForcastActivity activity) {
		this.activity = activity;
	}

	/**
	 * Picks the panel from the numeric play type. A null ticket always gets the win/draw/lose
	 * panel filled from sfcBean. A play type matching no branch adds nothing.
	 */
	@Override
	public void run() {
		// Every box width below is derived from this value, so betLayout must already be laid out
		// when this runs; before layout getWidth returns 0.
		int width = activity.betLayout.getWidth();
		if (activity.betTicket == null) {
			final LinearLayout betPanel = (LinearLayout) activity.inflater.inflate(R.layout.forcast_touzhu_winorlose_layout,
					null);
			final CheckBox winBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_win);
			final CheckBox drawBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_draw);
			final CheckBox lostBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_lost);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) winBox.getLayoutParams();
			// The three boxes share the row equally, and integer division drops the remainder,
			// e.g. width 320 gives 106 per box.
			params.width = width / 3;
			winBox.setLayoutParams(params);
			params = (LinearLayout.LayoutParams) drawBox.getLayoutParams();
			params.width = width / 3;
			drawBox.setLayoutParams(params);
			params = (LinearLayout.LayoutParams) lostBox.getLayoutParams();
			params.width = width / 3;
			lostBox.setLayoutParams(params);
			// These defaults keep every label suffix empty when score is null or empty. The split
			// can yield fewer than three parts, which the len checks guard, e.g. "2.10,3.20"
			// leaves the lose label with no value.
			String[] labels = {"", "", ""};
			if (activity.sfcBean.score != null && !activity.sfcBean.score.equals("")) {
				labels = activity.sfcBean.score.split(",");
			}
			int len = labels.length;
			winBox.setText("胜    " + (len > 0 ? labels[0] : ""));
			drawBox.setText("平    " + (len >= 2 ? labels[1] : ""));
			lostBox.setText("负    " + (len >= 3 ? labels[2] : ""));
			winBox.setChecked(activity.sfcBean.winSelected);
			drawBox.setChecked(activity.sfcBean.drawSelected);
			lostBox.setChecked(activity.sfcBean.loseSelected);
			// Listeners are set after setChecked, so restoring the saved state does not fire them
			// and write back to sfcBean.
			winBox.setOnCheckedChangeListener(new ForcastFlagTListener(activity));
			drawBox.setOnCheckedChangeListener(new ForcastFlagUListener(activity));
			lostBox.setOnCheckedChangeListener(new ForcastFlagVListener(activity));
			activity.betLayout.addView(betPanel);
		} else if (LotteryUtils.abs(activity.playType) == 5
				|| LotteryUtils.abs(activity.playType) == 1) {
			ForcastActivity.addWinDrawLoseView(activity, width);
		} else if (LotteryUtils.abs(activity.playType) == 7
				|| LotteryUtils.abs(activity.playType) == 3) {
			final LinearLayout betPanel = (LinearLayout) activity.inflater.inflate(R.layout.forcast_touzhu_goals_layout,
					null);
			final CheckBox goal0Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_zero);
			final CheckBox goal1Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_one);
			final CheckBox goal2Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_two);
			final CheckBox goal3Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_three);
			final CheckBox goal4Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_four);
			final CheckBox goal5Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_five);
			final CheckBox goal6Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_six);
			final CheckBox goal7Box = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_goals_seven);

			// Index i below addresses these boxes by list position, so handicapBoxes has to be
			// empty when this branch starts for positions 0 to 7 to match these boxes.
			activity.handicapBoxes.add(goal0Box);
			activity.handicapBoxes.add(goal1Box);
			activity.handicapBoxes.add(goal2Box);
			activity.handicapBoxes.add(goal3Box);
			activity.handicapBoxes.add(goal4Box);
			activity.handicapBoxes.add(goal5Box);
			activity.handicapBoxes.add(goal6Box);
			activity.handicapBoxes.add(goal7Box);

			// Each goals box gets a quarter of the width, e.g. 80 for width 320.
			for (int i = 0; i < activity.handicapBoxes.size(); i++) {
				ForcastActivity.setBoxWidth(activity.handicapBoxes.get(i), width / 4);
			}

			// Labels, states and listeners are set only when the code array has at least as many
			// entries as mapPlayType returns for this play type; otherwise the boxes keep their
			// layout text and get no listener.
			if (activity.betTicket.getCodeArray().length >= BetTicket.mapPlayType(LotteryUtils.abs(activity.playType))) {
				int count = BetTicket.mapPlayType(LotteryUtils.abs(activity.playType));
				for (int i = 0; i < count; i++) {
					BetOption option = activity.betTicket.loadOptions(LotteryUtils.abs(activity.playType)).get(i);
					// The last box gets a two-space gap before its value, the others four.
					if (i == count - 1) {
						activity.handicapBoxes.get(i).setText(
								activity.handicapBoxes.get(i).getText().toString()
										+ "  "
										+ LotteryUtils.truncateDecimal(activity.betTicket.getCodeArray()[i].replace("a", "")
												.replace("d", "")));
					} else {
						// Every "a" and "d" is removed from the code before it goes to
						// truncateDecimal.
						activity.handicapBoxes.get(i).setText(
								activity.handicapBoxes.get(i).getText().toString()
										+ "    "
										+ LotteryUtils.truncateDecimal(activity.betTicket.getCodeArray()[i].replace("a", "")
												.replace("d", "")));
					}
					// The state is restored before ForcastWeekCheckListener is attached, so this
					// call does not write back to the option.
					activity.handicapBoxes.get(i).setChecked(option.isSelected());
					activity.handicapBoxes.get(i).setOnCheckedChangeListener(new ForcastWeekCheckListener(activity, i));
				}
			}
			activity.betLayout.addView(betPanel);
		} else if (LotteryUtils.abs(activity.playType) == 16) {
			ForcastActivity.addMixedView(activity, width);
		} else if (LotteryUtils.abs(activity.playType) == 19) {
			activity.addMatchView(width);
		} else if (LotteryUtils.abs(activity.playType) == 4
				|| LotteryUtils.abs(activity.playType) == 8) {
			activity.addHalfFullView(width);
		} else if (LotteryUtils.abs(activity.playType) == 17
				|| LotteryUtils.abs(activity.playType) == 10) {
			final LinearLayout betPanel = (LinearLayout) activity.inflater.inflate(R.layout.forcast_touzhu_erxuanyi_layout,
					null);
			final CheckBox winBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_erxuanyi_win);
			final CheckBox lostBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_erxuanyi_lost);
			ForcastActivity.setBoxWidth(winBox, width / 2);
			ForcastActivity.setBoxWidth(lostBox, width / 2);
			// Play type 10 reads the fixed fields betNote, matchNote, betSingle and betTriple,
			// while 17 reads altCodeArray.
			if (LotteryUtils.abs(activity.playType) == 10) {
				String ticketString = "";
				// The selection is appended only when, with minus signs removed, it parses to a
				// nonzero number, e.g. "-1" becomes 1 and is shown as "-1", while "0" is hidden. A
				// non-numeric selection makes parseDouble throw.
				if (Double.parseDouble(activity.betTicket.selection.replace("-", "")) != 0) {
					ticketString = activity.betTicket.selection;
				}

				winBox.setText("胜      " + LotteryUtils.truncateDecimal(activity.betTicket.betNote.replace("a", "").replace("d", ""))
						+ "  " + ticketString);
				lostBox.setText("负      "
						+ LotteryUtils.truncateDecimal(activity.betTicket.matchNote.replace("a", "").replace("d", "")));
				winBox.setChecked(activity.betTicket.betSingle);
				lostBox.setChecked(activity.betTicket.betTriple);
				winBox.setOnCheckedChangeListener(new WinCheckListener(activity));
				lostBox.setOnCheckedChangeListener(new DrawCheckListener(activity));
			} else if (LotteryUtils.abs(activity.playType) == 17) {
				// A selection name without a minus sign swaps which box shows "不败", which ticket
				// flags seed the boxes and which listeners they get.
				final boolean isBetOption = activity.betTicket.getSelectionName().indexOf("-") == -1;
				// Odds are shown only when altCodeArray has exactly six entries: indexes 3 and 2
				// in the first layout, 0 and 5 in the second. Any other length leaves only the
				// prefix.
				final boolean isBetOptionB = activity.betTicket.getAltCodeArray().length == 6;
				if (isBetOption) {
					winBox.setText("不败      " + (isBetOptionB ? activity.betTicket.getAltCodeArray()[3] : ""));
					lostBox.setText("胜      " + (isBetOptionB ? activity.betTicket.getAltCodeArray()[2] : ""));
					winBox.setChecked(activity.betTicket.passSingle);
					lostBox.setChecked(activity.betTicket.betTriple);
					winBox.setOnCheckedChangeListener(new ForcastSwitchBOtherListener(activity));
					lostBox.setOnCheckedChangeListener(new ForcastSwitchGThirdListener(activity));
				} else {
					winBox.setText("胜      " + (isBetOptionB ? activity.betTicket.getAltCodeArray()[0] : ""));
					lostBox.setText("不败      " + (isBetOptionB ? activity.betTicket.getAltCodeArray()[5] : ""));
					winBox.setChecked(activity.betTicket.betSingle);
					lostBox.setChecked(activity.betTicket.passTriple);
					winBox.setOnCheckedChangeListener(new ForcastSwitchEOtherListener(activity));
					lostBox.setOnCheckedChangeListener(new ForcastSwitchDOtherListener(activity));
				}
			}

			activity.betLayout.addView(betPanel);
		} else if (LotteryUtils.abs(activity.playType) == 2
				|| LotteryUtils.abs(activity.playType) == 9) {
			activity.addMatchView(width);
		} else if (LotteryUtils.abs(activity.playType) == 6) {
			activity.addUpDownDoubleView(width);
		}
	}
}
