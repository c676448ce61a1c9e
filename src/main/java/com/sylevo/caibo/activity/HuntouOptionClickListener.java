/*
 * Handles a tap on one of six result options in a HuntouHolder row, for hot tickets that have the
 * playvs play. It applies the selection and undoes it if the activity rejects the new selection.
 * It then recomputes the ticket's enabled flag from its option map and saves the flags as the new
 * backup. Finally it refreshes the row and the activity's selection state.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

final class HuntouOptionClickListener implements View.OnClickListener {
	final BetTicket match;
	final JingcaiZuQiuAdapter adapter;
	final HuntouHolder holder;
	final int position;

	HuntouOptionClickListener(JingcaiZuQiuAdapter adapter, BetTicket match, HuntouHolder holder, int position){
		this.adapter = adapter;
		this.match = match;
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (match.hot) {
			if (!match.hasPlay("playvs")) {
				return;
			}

			// ignore the click when the clicked option's text is at most one character long
			if (!(((v.getId() == R.id.jczq_huntou_rela_sheng) && !(holder.winTextView.getText().length() > 1))
					|| ((v.getId() == R.id.jczq_huntou_rela_ping) && !(holder.drawTextView.getText().length() > 1))
					|| ((v.getId() == R.id.jczq_huntou_rela_fu) && !(holder.loseTextView.getText().length() > 1))
					|| ((v.getId() == R.id.jczq_huntou_rela_rangsheng) && !(holder.letWinTextView.getText().length() > 1))
					|| ((v.getId() == R.id.jczq_huntou_rela_rangping) && !(holder.letDrawTextView.getText().length() > 1))
					|| ((v.getId() == R.id.jczq_huntou_rela_rangfu) && !(holder.letLoseTextView.getText().length() > 1)))) {

				// The choice is applied before validation so that hasHit and isSelectionValid see
				// it; on rejection, restoreFlags rolls back to the last backup and the option is
				// re-applied with false.
				JingcaiZuQiuNewAcitivity.applyHuntouSelection(adapter.activity, v.getId(), holder, match, true);

				if (ScoreRules.hasHit(match, (int) LotteryUtils.abs(adapter.activity.playType))) {
					if (!adapter.activity.isSelectionValid()) {
						adapter.activity.showLongToast("最多只能选择10场比赛");
						match.restoreFlags();
						JingcaiZuQiuNewAcitivity.applyHuntouSelection(adapter.activity, v.getId(), holder, match, false);
						return;
					}
				}

				// matchState is reset before enabled is recomputed. The option map is checked in
				// order: key "0" mapped to itself enables at once, then "1" decides by the bet
				// flags, then "15" decides by the pass flags. If none matches, enabled is left as
				// it was.
				adapter.activity.matchState = 0;
				if (ScoreRules.hasHit(match, (int) LotteryUtils.abs(adapter.activity.playType))
						&& (match.buildOptionMap() != null)) {
					if (match.buildOptionMap().get("0").equals("0")) {
						match.setEnabled(true);
					} else if (match.buildOptionMap().get("1").equals("1")) {
						if (match.betSingle || match.betDouble || match.betTriple) {
							match.setEnabled(true);
						} else {
							match.setEnabled(false);
						}
					} else if (match.buildOptionMap().get("15").equals("15")) {
						if (match.passSingle || match.passDouble || match.passTriple) {
							match.setEnabled(true);
						} else {
							match.setEnabled(false);
						}
					}
				}

				// Backing up only after a successful change makes this state the one restoreFlags
				// returns to on the next rejection.
				match.backupFlags();
				JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(adapter.activity, holder, match);
				adapter.activity.refreshSelectionList();
				JingcaiZuQiuNewAcitivity.applySelectionFrom(adapter.activity, position);
			}
		}
	}
}
