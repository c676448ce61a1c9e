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
	 * panel filled from matchState. A play type matching no branch adds nothing.
	 */
	@Override
	public void run() {
		// Width is read when this runs; before the bet layout has been measured getWidth returns 0
		// and every box below would get width 0.
		int width = activity.betLayout.getWidth();
		if (activity.ticket == null) {
			final LinearLayout betPanel = (LinearLayout) activity.inflater.inflate(R.layout.forcast_touzhu_winorlose_layout,
					null);
			final CheckBox winBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_win);
			final CheckBox drawBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_draw);
			final CheckBox lostBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_lost);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) winBox.getLayoutParams();
			// Three equal columns. A width of 720 gives each box 240, and integer division drops
			// any remainder.
			params.width = width / 3;
			winBox.setLayoutParams(params);
			params = (LinearLayout.LayoutParams) drawBox.getLayoutParams();
			params.width = width / 3;
			drawBox.setLayoutParams(params);
			params = (LinearLayout.LayoutParams) lostBox.getLayoutParams();
			params.width = width / 3;
			lostBox.setLayoutParams(params);
			// Null or empty labels leave three empty strings, so each box shows only its prefix.
			String[] labels = {"", "", ""};
			if (activity.matchState.labels != null && !activity.matchState.labels.equals("")) {
				labels = activity.matchState.labels.split(",");
			}
			// With fewer than three comma parts, e.g. "1.5,3.2", the missing labels stay empty
			// instead of indexing past the array.
			int len = labels.length;
			winBox.setText("胜    " + (len > 0 ? labels[0] : ""));
			drawBox.setText("平    " + (len >= 2 ? labels[1] : ""));
			lostBox.setText("负    " + (len >= 3 ? labels[2] : ""));
			// Checked state is restored before the listeners are attached, so restoring it does
			// not write back through them.
			winBox.setChecked(activity.matchState.winChecked);
			drawBox.setChecked(activity.matchState.drawChecked);
			lostBox.setChecked(activity.matchState.lostChecked);
			winBox.setOnCheckedChangeListener(new MatchWinCheckListener(activity));
			drawBox.setOnCheckedChangeListener(new MatchDrawCheckListener(activity));
			lostBox.setOnCheckedChangeListener(new MatchLostCheckListener(activity));
			activity.betLayout.addView(betPanel);
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 5
				|| LotteryUtils.parseDigitsToInt(activity.playType) == 1) {
			activity.addCorrectScoreView(width);
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 7
				|| LotteryUtils.parseDigitsToInt(activity.playType) == 3) {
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

			// Boxes are appended in goal order, so box i lines up with option i and code i below.
			activity.handicapBoxes.add(goal0Box);
			activity.handicapBoxes.add(goal1Box);
			activity.handicapBoxes.add(goal2Box);
			activity.handicapBoxes.add(goal3Box);
			activity.handicapBoxes.add(goal4Box);
			activity.handicapBoxes.add(goal5Box);
			activity.handicapBoxes.add(goal6Box);
			activity.handicapBoxes.add(goal7Box);

			for (int i = 0; i < activity.handicapBoxes.size(); i++) {
				// Four boxes per width. A width of 720 gives each box 180.
				ForcastActivity.setBoxWidth(activity.handicapBoxes.get(i), width / 4);
			}

			// Guards the loop: it indexes getCodeArray up to count - 1, so the array needs at
			// least count entries; otherwise the boxes keep their layout text and get no
			// listeners.
			if (activity.ticket.getCodeArray().length >= BetTicket.mapPlayType(LotteryUtils.parseDigitsToInt(activity.playType))) {
				int count = BetTicket.mapPlayType(LotteryUtils.parseDigitsToInt(activity.playType));
				for (int i = 0; i < count; i++) {
					BetOption option = (BetOption) activity.ticket.loadOptions(LotteryUtils.parseDigitsToInt(activity.playType)).get(i);
					// The last box gets a two-space gap, the others four.
					if (i == count - 1) {
						activity.handicapBoxes.get(i).setText(
								activity.handicapBoxes.get(i).getText().toString()
										+ "  "
										+ LotteryUtils.truncateDecimal(activity.ticket.getCodeArray()[i].replace("a", "")
												.replace("d", "")));
					} else {
						activity.handicapBoxes.get(i).setText(
								activity.handicapBoxes.get(i).getText().toString()
										+ "    "
										+ LotteryUtils.truncateDecimal(activity.ticket.getCodeArray()[i].replace("a", "")
												.replace("d", "")));
					}
					// Checked state is set before the listener so the restore does not fire
					// ForcastWeekCheckListener.
					activity.handicapBoxes.get(i).setChecked(option.isSelected());
					activity.handicapBoxes.get(i).setOnCheckedChangeListener(new ForcastWeekCheckListener(activity, i));
				}
			}
			activity.betLayout.addView(betPanel);
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 16) {
			activity.addWuyongyiDoubleView(width);
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 19) {
			activity.addSelectionView();
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 4
				|| LotteryUtils.parseDigitsToInt(activity.playType) == 8) {
			activity.addOptionsView(width);
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 17
				|| LotteryUtils.parseDigitsToInt(activity.playType) == 10) {
			final LinearLayout betPanel = (LinearLayout) activity.inflater.inflate(R.layout.forcast_touzhu_erxuanyi_layout,
					null);
			final CheckBox winBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_erxuanyi_win);
			final CheckBox lostBox = (CheckBox) betPanel.findViewById(R.id.forcast_touzhu_cbx_erxuanyi_lost);
			ForcastActivity.setBoxWidth(winBox, width / 2);
			ForcastActivity.setBoxWidth(lostBox, width / 2);
			// Each play type pairs the two boxes with different ticket flags and listeners.
			if (LotteryUtils.parseDigitsToInt(activity.playType) == 10) {
				String ticketString = "";
				// selection must parse as a number once "-" is removed. A zero value hides it,
				// e.g. "0" shows nothing while "-1" shows "-1".
				if (Double.parseDouble(activity.ticket.selection.replace("-", "")) != 0) {
					ticketString = activity.ticket.selection;
				}

				winBox.setText("胜      " + LotteryUtils.truncateDecimal(activity.ticket.betNote.replace("a", "").replace("d", ""))
						+ "  " + ticketString);
				lostBox.setText("负      "
						+ LotteryUtils.truncateDecimal(activity.ticket.matchNote.replace("a", "").replace("d", "")));
				winBox.setChecked(activity.ticket.betSingle);
				lostBox.setChecked(activity.ticket.betTriple);
				winBox.setOnCheckedChangeListener(new WinCheckListener(activity));
				lostBox.setOnCheckedChangeListener(new DrawCheckListener(activity));
			} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 17) {
				// A selection name without "-" shows the unbeaten option on the first box. With
				// "-", the order is reversed.
				final boolean isBetOption = activity.ticket.getSelectionName().indexOf("-") == -1;
				// The alt codes are indexed at 0, 2, 3 and 5 only when there are exactly six; any
				// other length leaves the labels blank.
				final boolean isBetOptionB = activity.ticket.getAltCodeArray().length == 6;
				if (isBetOption) {
					winBox.setText("不败      " + (isBetOptionB ? activity.ticket.getAltCodeArray()[3] : ""));
					lostBox.setText("胜      " + (isBetOptionB ? activity.ticket.getAltCodeArray()[2] : ""));
					winBox.setChecked(activity.ticket.passSingle);
					lostBox.setChecked(activity.ticket.betTriple);
					winBox.setOnCheckedChangeListener(new PassSingleCheckListener(activity));
					lostBox.setOnCheckedChangeListener(new BetTripleCheckListener(activity));
				} else {
					winBox.setText("胜      " + (isBetOptionB ? activity.ticket.getAltCodeArray()[0] : ""));
					lostBox.setText("不败      " + (isBetOptionB ? activity.ticket.getAltCodeArray()[5] : ""));
					winBox.setChecked(activity.ticket.betSingle);
					lostBox.setChecked(activity.ticket.passTriple);
					winBox.setOnCheckedChangeListener(new BetSingleCheckListener(activity));
					lostBox.setOnCheckedChangeListener(new PassTripleCheckListener(activity));
				}
			}

			activity.betLayout.addView(betPanel);
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 2
				|| LotteryUtils.parseDigitsToInt(activity.playType) == 9) {
			activity.addMatchView(width);
		} else if (LotteryUtils.parseDigitsToInt(activity.playType) == 6) {
			activity.addHalfFullView(width);
		}
	}
}
