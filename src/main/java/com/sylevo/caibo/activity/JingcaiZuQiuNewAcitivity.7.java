package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

/*
 * Row views of the match list: looks up the widgets inside each item holder
 * and then sets colours, logos, visibility and text for the row according to
 * the play type and the state of the match.
 */
public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements
		View.OnClickListener {
	ChuanfaDialog2 chuanfa2;

	MultiScreeningDialog dialog2;

	ExpandableListView expandableList;

	TextView totalText;

	/** Current play type of the list; most checks use its absolute value. */
	byte playType;

	@Override
	public final void findItemViews(ItemViewHolder holder, View baseView) {
		holder.scoreText = (TextView) baseView
				.findViewById(R.id.jc_itemhead_tv_bifen);

		if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[]{})) {
			holder.winLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_win_winlogo);
			holder.drawLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_draw_winlogo);
			holder.loseLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_lose_winlogo);
		} else if (LotteryUtils.abs(playType) == 16) {
			HuntouItemHolder holder0 = (HuntouItemHolder) holder;
			holder0.shengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_sheng_logo);
			holder0.pingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_ping_logo);
			holder0.fuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_fu_logo);

			holder0.rangShengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangsheng_logo);
			holder0.rangPingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangping_logo);
			holder0.rangFuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangfu_logo);
		} else if (LotteryUtils.containsInt(LotteryUtils.abs(playType),
				new int[]{})) {
			holder.winLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_win_winlogo);
			holder.loseLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_lose_winlogo);
		} else if (LotteryUtils.containsInt(LotteryUtils.abs(playType),
				new int[]{})) {
			DanHolder holder0 = (DanHolder) holder;
			holder0.shengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_sheng_logo);
			holder0.pingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_ping_logo);
			holder0.fuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_fu_logo);

			holder0.rangShengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangsheng_logo);
			holder0.rangPingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangping_logo);
			holder0.rangFuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangfu_logo);
		}
	}

	@Override
	public final void bindItemData(ItemViewHolder holder, BetTicket ticket) {
		if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[]{})) {
			OddsRowHolder holder0 = (OddsRowHolder) holder;

			holder0.winLogo.setVisibility(View.GONE);
			holder0.drawLogo.setVisibility(View.GONE);
			holder0.loseLogo.setVisibility(View.GONE);

			applyTextColor(holder0.winOddsText, Color.BLACK);
			applyTextColor(holder0.drawOddsText, Color.BLACK);
			applyTextColor(holder0.loseOddsText, Color.BLACK);

			refreshItemColors(holder0, ticket);

			holder0.stateIcon.setImageResource(R.drawable.matchvs);
			holder0.statusText.setText("-");

			if (ticket.hot && ticket.isState("playvs")) {
				holder0.stateIcon.setVisibility(View.VISIBLE);

				holder0.scoreText.setVisibility(View.GONE);

				holder0.statusText.setText(ticket.getVsText("") + "");

			} else {
				applyTextColor(holder0.nameText, Color.BLACK);
				holder0.stateIcon.setVisibility(View.GONE);
				holder0.scoreText.setVisibility(View.GONE);
				applyTextColor(holder0.winOddsText, Color.GRAY);
				applyTextColor(holder0.drawOddsText, Color.GRAY);
				applyTextColor(holder0.loseOddsText, Color.GRAY);

				if (ticket.timeLimit!=null&&ticket.timeLimit.length() > 0) {
					if (ticket.timeLimit.equals("")) {
						holder0.winLogo.setVisibility(View.VISIBLE);
						applyTextColor(holder0.winOddsText, Color.RED);
					} else if (ticket.timeLimit.equals("")) {
						holder0.drawLogo.setVisibility(View.VISIBLE);
						applyTextColor(holder0.drawOddsText, Color.RED);
					} else if (ticket.timeLimit.equals("")) {
						holder0.loseLogo.setVisibility(View.VISIBLE);
						applyTextColor(holder0.loseOddsText, Color.RED);
					}
				}

				if (ticket.isState("gameover")) {
					holder0.scoreText.setVisibility(View.VISIBLE);
					holder0.statusText.setText("");
					String[] intial = ticket.rawData.split(",");
					holder0.scoreText.setText("");
					if (intial.length >= 4) {
						holder0.scoreText.setText(intial[2] + ":" + intial[3]);
					}
				} else if (ticket.isState("onLive")) {

					holder0.stateIcon.setVisibility(View.VISIBLE);
					holder0.stateIcon.setImageResource(R.drawable.jc_item_onlive);

					if (ticket.getLiveText("").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(ticket.getLiveText("") + "");
					}

				} else if (ticket.isState("overtime")) {

					holder0.stateIcon.setVisibility(View.VISIBLE);
					holder0.stateIcon.setImageResource(R.drawable.jc_item_gameover);

					if (ticket.getLiveText("").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(ticket.getLiveText("") + "");
					}

				} else if (ticket.isState("delay")) {

					holder0.stateIcon.setVisibility(View.VISIBLE);
					holder0.stateIcon.setImageResource(R.drawable.jc_item_delay);
					holder0.statusText.setText("");
				}
			}
		} else if (LotteryUtils.abs(playType) == 2) {

			ScoreRowsHolder holder0 = (ScoreRowsHolder) holder;

			int jqsSize = ticket.getCodeArray().length;

			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(2).size(); i < n; i++) {

					if (((BetOption) ticket.loadOptions(2).get(i)).getLabel()
							.equals(ticket.timeLimit)) {

						int index = ScoreRowsHolder.mapOptionIndex(i);

						if (index != -1) {

							((ImageView) holder0.getLogoViews().get(index)).setVisibility(View.VISIBLE);

							((TextView) holder0.getNameTexts().get(index))
									.setTextColor(getColorRes(R.color.red));
							((TextView) holder0.getOddsTexts().get(index))
									.setTextColor(getColorRes(R.color.red));

						} else {

							// The matching option has no row of its own: show it in the last slot
							TextView textView = (TextView) holder0.getNameTexts().get(5);

							((ImageView) holder0.getLogoViews().get(5)).setVisibility(View.VISIBLE);

							textView.setTextColor(getColorRes(R.color.red));
							textView.setVisibility(View.VISIBLE);
							if (jqsSize > i) {
								textView.setText(ticket.timeLimit + " "
										+ ticket.getCodeArray()[i]);
							} else {
								textView.setText("" + ticket.timeLimit);
							}
							holder0.otherOddsView.setVisibility(View.GONE);
						}
						return;
					}
				}
			}

		} else if (LotteryUtils.abs(playType) == 4) {
			FourTreeHolder holder0 = (FourTreeHolder) holder;
			refreshItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(4).size(); i < n; i++) {

					if (((BetOption) ticket.loadOptions(4).get(i)).getLabel()
							.equals(ticket.timeLimit.replace("-", ""))) {

						((ImageView) holder0.getLogoViews().get(i)).setVisibility(View.VISIBLE);

						((TextView) holder0.getNameTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
						((TextView) holder0.getOddsTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}
		} else if (LotteryUtils.abs(playType) == -4) {

			FourTreeHolder holder0 = (FourTreeHolder) holder;
			refreshItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(-4).size(); i < n; i++) {

					if (((BetOption) ticket.loadOptions(-4).get(i)).getLabel()
							.equals(ticket.timeLimit.replace("-", ""))) {

						((ImageView) holder0.getLogoViews().get(i)).setVisibility(View.VISIBLE);

						((TextView) holder0.getNameTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
						((TextView) holder0.getOddsTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}
		} else if (LotteryUtils.abs(playType) == 3) {

			ThreeRowsHolder holder0 = (ThreeRowsHolder) holder;
			refreshItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(3).size(); i < n; i++) {

					if (((BetOption) ticket.loadOptions(3).get(i)).getLabel()
							.equals(ticket.timeLimit)) {

						((ImageView) holder0.getLogoViews().get(i)).setVisibility(View.VISIBLE);

						((TextView) holder0.getNameTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
						((TextView) holder0.getOddsTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}

		} else if (LotteryUtils.abs(playType) == -3) {

			ThreeRowsHolder holder0 = (ThreeRowsHolder) holder;
			refreshItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(-3).size(); i < n; i++) {

					if (((BetOption) ticket.loadOptions(-3).get(i)).getLabel()
							.equals(ticket.timeLimit)) {

						((ImageView) holder0.getLogoViews().get(i)).setVisibility(View.VISIBLE);

						((TextView) holder0.getNameTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
						((TextView) holder0.getOddsTexts().get(i))
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}
		} else if (LotteryUtils.abs(playType) == 16) {
			HuntouItemHolder holder0 = (HuntouItemHolder) holder;

			applyTextColor(holder0.shengText, Color.GRAY);
			applyTextColor(holder0.pingText, Color.GRAY);
			applyTextColor(holder0.fuText, Color.GRAY);
			applyTextColor(holder0.rangShengText, Color.GRAY);
			applyTextColor(holder0.rangPingText, Color.GRAY);
			applyTextColor(holder0.rangFuText, Color.GRAY);

			holder0.shengLogo.setVisibility(View.GONE);
			holder0.pingLogo.setVisibility(View.GONE);
			holder0.fuLogo.setVisibility(View.GONE);

			holder0.rangShengLogo.setVisibility(View.GONE);
			holder0.rangPingLogo.setVisibility(View.GONE);
			holder0.rangFuLogo.setVisibility(View.GONE);

			refreshItemColors(holder0, ticket);

			holder0.stateIcon.setImageResource(R.drawable.matchvs);
			holder0.statusText.setText("-");

			if (ticket.timeLimit!=null&&ticket.timeLimit.length() > 0) {

				String[] results = ticket.timeLimit.split("");
				if (results.length >= 2) {

					if (results[0].indexOf("") != -1) {

						applyTextColor(holder0.shengText, Color.RED);
						holder0.shengLogo.setVisibility(View.VISIBLE);

					} else if (results[0].indexOf("") != -1) {

						applyTextColor(holder0.pingText, Color.RED);
						holder0.pingLogo.setVisibility(View.VISIBLE);

					} else if (results[0].indexOf("") != -1) {

						applyTextColor(holder0.fuText, Color.RED);
						holder0.fuLogo.setVisibility(View.VISIBLE);

					}

					if (results[1].indexOf("") != -1) {

						applyTextColor(holder0.rangShengText, Color.RED);
						holder0.rangShengLogo.setVisibility(View.VISIBLE);

					} else if (results[1].indexOf("") != -1) {

						applyTextColor(holder0.rangPingText, Color.RED);
						holder0.rangPingLogo.setVisibility(View.VISIBLE);

					} else if (results[1].indexOf("") != -1) {

						applyTextColor(holder0.rangFuText, Color.RED);
						holder0.rangFuLogo.setVisibility(View.VISIBLE);

					}

				}
			}

			if (ticket.hot && ticket.isState("playvs")) {
				holder0.stateIcon.setVisibility(View.VISIBLE);

				holder0.scoreText.setVisibility(View.GONE);

				holder0.statusText.setText(ticket.getVsText("") + "");

			} else {

				holder0.stateIcon.setVisibility(View.GONE);
				holder0.scoreText.setVisibility(View.GONE);

				if (ticket.isState("gameover")) {
					holder0.statusText.setText("");

					String[] intial = ticket.rawData.split(",");

					if (intial.length >= 4) {
						holder0.scoreText.setVisibility(View.VISIBLE);
						holder0.scoreText.setText(intial[2] + ":" + intial[3]);
					}
				} else if (ticket.isState("onLive")) {

					holder0.stateIcon.setVisibility(View.VISIBLE);
					holder0.stateIcon.setImageResource(R.drawable.jc_item_onlive);

					if (ticket.getLiveText("").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(ticket.getLiveText("") + "");
					}

				} else if (ticket.isState("overtime")) {

					holder0.stateIcon.setVisibility(View.VISIBLE);
					holder0.stateIcon.setImageResource(R.drawable.jc_item_gameover);

					if (ticket.getLiveText("").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(ticket.getLiveText("") + "");
					}

				} else if (ticket.isState("delay")) {

					holder0.stateIcon.setVisibility(View.VISIBLE);
					holder0.stateIcon.setImageResource(R.drawable.jc_item_delay);
					holder0.statusText.setText("");
				}
			}
		} else if (LotteryUtils.abs(playType) == 17) {

			PopupHolder holder0 = (PopupHolder) holder;

			refreshItemColors(holder0, ticket);

			if (ticket.hot) {

				holder0.stateIcon.setVisibility(View.VISIBLE);

				holder0.resultText.setVisibility(View.GONE);
				holder0.winLogo.setVisibility(View.GONE);
				holder0.loseLogo.setVisibility(View.GONE);
				holder0.statusText.setText(ticket.getVsText("") + "");

			} else {

				holder0.resultText.setVisibility(View.VISIBLE);
				holder0.stateIcon.setVisibility(View.GONE);
				holder0.winLogo.setVisibility(View.GONE);
				holder0.loseLogo.setVisibility(View.GONE);
				applyTextColor(holder0.leftNameText,
						getColorRes(R.color.black));
				applyTextColor(holder0.leftValueText,
						getColorRes(R.color.beidan_item_tv_color));
				applyTextColor(holder0.rightNameText,
						getColorRes(R.color.black));
				applyTextColor(holder0.rightValueText,
						getColorRes(R.color.beidan_item_tv_color));

				applyTextColor(holder0.statusText, Color.DKGRAY);

				if (ticket.timeLimit.equals("")) {

					holder0.resultText.setText("");

					holder0.statusText.setText("");

				} else {

					if (ticket.rawData.equals("-")) {

						holder0.resultText.setText("-");
						holder0.statusText.setText("...");

						holder0.rightNameText.setTextColor(getColorRes(R.color.black));
						holder0.rightValueText.setTextColor(getColorRes(R.color.beidan_item_tv_color));

						holder0.leftNameText.setTextColor(getColorRes(R.color.black));
						holder0.leftValueText.setTextColor(getColorRes(R.color.beidan_item_tv_color));

					} else {

						String[] intial = ticket.rawData.split(",");

						if (intial.length >= 4) {

							if (ticket.getSelectionName() != ""
									&& ticket.getSelectionName().length() > 0
									&& ticket.getSelectionName().contains("+")) {

								if (ticket.timeLimit
										.contains("")) {

									holder0.rightNameText.setTextColor(getColorRes(R.color.black));
									holder0.rightValueText.setTextColor(getColorRes(R.color.beidan_item_tv_color));

									holder0.leftNameText.setTextColor(Color.RED);
									holder0.leftValueText.setTextColor(Color.RED);

									holder0.winLogo.setVisibility(View.VISIBLE);

								} else if (ticket.timeLimit
										.contains("")) {

									holder0.leftNameText.setTextColor(getColorRes(R.color.black));
									holder0.leftValueText.setTextColor(getColorRes(R.color.beidan_item_tv_color));

									holder0.rightNameText.setTextColor(Color.RED);
									holder0.rightValueText.setTextColor(Color.RED);

									holder0.loseLogo.setVisibility(View.VISIBLE);

								}

							} else if (ticket.timeLimit
									.contains("")) {

								holder0.rightNameText.setTextColor(getColorRes(R.color.black));
								holder0.rightValueText.setTextColor(getColorRes(R.color.beidan_item_tv_color));

								holder0.leftNameText.setTextColor(Color.RED);
								holder0.leftValueText.setTextColor(Color.RED);

								holder0.winLogo.setVisibility(View.VISIBLE);

							} else if (ticket.timeLimit
									.contains("")) {

								holder0.leftNameText.setTextColor(getColorRes(R.color.black));
								holder0.leftValueText.setTextColor(getColorRes(R.color.beidan_item_tv_color));

								holder0.rightNameText.setTextColor(Color.RED);
								holder0.rightValueText.setTextColor(Color.RED);

								holder0.loseLogo.setVisibility(View.VISIBLE);
							}

							holder0.statusText.setText("");
							holder0.resultText.setText(intial[2] + ":" + intial[3]);
						}

					}

				}

			}

		} else if (playType == 19) {

			DanHolder holder0 = (DanHolder) holder;

			if (ticket.hot) {

				holder0.stateIcon.setVisibility(View.VISIBLE);

				holder0.fourthValueText.setVisibility(View.GONE);
				holder0.winLogo.setVisibility(View.GONE);
				holder0.loseLogo.setVisibility(View.GONE);

				holder0.statusText.setText(ticket.getVsText("") + "");

			} else {

				holder0.resultText.setVisibility(View.VISIBLE);
				holder0.stateIcon.setVisibility(View.GONE);

				if (holder0.fuLogo != null) {
					holder0.fuLogo.setVisibility(View.GONE);
					holder0.pingLogo.setVisibility(View.GONE);
					holder0.shengLogo.setVisibility(View.GONE);
				}
				if (holder0.rangFuLogo != null) {
					holder0.rangShengLogo.setVisibility(View.GONE);
					holder0.rangPingLogo.setVisibility(View.GONE);
					holder0.rangFuLogo.setVisibility(View.GONE);
				}
				applyTextColor(holder0.statusText, Color.DKGRAY);

				if (ticket.timeLimit.equals("")) {

					holder0.resultText.setText("");
					holder0.statusText.setText("");

					holder0.firstValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.secondValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.thirdValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.fourthValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.fifthValueText.setTextColor(getColorRes(R.color.jc_blue_dan));

				} else {

					if (ticket.rawData.equals("-")) {

						holder0.resultText.setText("-");
						holder0.statusText.setText("...");

						holder0.firstValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.secondValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.thirdValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.fourthValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.fifthValueText.setTextColor(getColorRes(R.color.jc_blue_dan));
						
						holder0.firstValueText.setText("");
						holder0.secondValueText.setText("");
						holder0.thirdValueText.setText("");
						holder0.fourthValueText.setText("");
						holder0.fifthValueText.setText("");

					} else {

						holder0.statusText.setText("");
						String[] groups = ScoreRules.splitGroups(ticket.timeLimit);
						if(groups.length == 5) {
							groups[1] = "  "+groups[1];
							holder0.firstValueText.setText(groups[0]);
							holder0.secondValueText.setText(groups[1].replace("_", ""));
							holder0.thirdValueText.setText(groups[2]);
							holder0.fourthValueText.setText(groups[3]);
							holder0.fifthValueText.setText(groups[4]);
						}
						

						holder0.firstValueText.setTextColor(getColorRes(R.color.red));
						holder0.secondValueText.setTextColor(getColorRes(R.color.red));
						holder0.thirdValueText.setTextColor(getColorRes(R.color.red));
						holder0.fourthValueText.setTextColor(getColorRes(R.color.red));
						holder0.fifthValueText.setTextColor(getColorRes(R.color.red));

						holder0.stateIcon.setVisibility(View.GONE);
						holder0.resultText.setVisibility(View.VISIBLE);
						
						if(ticket.rawData.split(",").length == 4) {
							holder0.resultText.setText(ticket.rawData.split(",")[2] + ":" + ticket.rawData.split(",")[3]);
						}
					}
				}
				holder0.firstLabelText.setTextColor(getColorRes(R.color.text_enable));
				holder0.secondLabelText.setTextColor(getColorRes(R.color.text_enable));
				holder0.thirdLabelText.setTextColor(getColorRes(R.color.text_enable));
				holder0.fourthLabelText.setTextColor(getColorRes(R.color.text_enable));
				holder0.fifthLabelText.setTextColor(getColorRes(R.color.text_enable));
				holder0.firstLabelText.setVisibility(View.VISIBLE);
				holder0.secondLabelText.setVisibility(View.VISIBLE);
				holder0.thirdLabelText.setVisibility(View.VISIBLE);
				holder0.fourthLabelText.setVisibility(View.VISIBLE);
				holder0.fifthLabelText.setVisibility(View.VISIBLE);
				holder0.firstCell.setBackgroundResource(pickItemBackground(false, false));
				holder0.secondCell.setBackgroundResource(pickItemBackground(false, false));
				holder0.thirdCell.setBackgroundResource(pickItemBackground(false, false));
				holder0.fourthCell.setBackgroundResource(pickItemBackground(false, false));
				holder0.fifthCell.setBackgroundResource(pickItemBackground(false, false));
				if (!ticket.rawData.equals("-")) {
					if (ticket.getCodeArray()[0].equals("-")
							&& ticket.getCodeArray()[1].equals("-")
							&& ticket.getCodeArray()[2].equals("-")) {
						holder0.firstValueText.setTextColor(getColorRes(R.color.text_enable));
						holder0.firstLabelText.setTextColor(getColorRes(R.color.text_enable));
						holder0.firstCell.setEnabled(false);
					} else {
						holder0.firstCell.setEnabled(true);
						holder0.firstValueText.setTextColor(getColorRes(R.color.red));
						holder0.firstLabelText.setTextColor(getColorRes(R.color.text_enable));
					}
				}

			}

		}
	}

}
