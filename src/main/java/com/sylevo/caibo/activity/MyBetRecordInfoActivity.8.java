package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.StringListPair;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.BetNumberView;
import com.zentarex.widget.ComboBetWidget;
import com.zentarex.widget.HappyTenItemView;
import com.zentarex.widget.PokerBetView;
import java.util.ArrayList;

public class MyBetRecordInfoActivity extends NeedIdentityActivity implements View.OnClickListener {

    Context context9;
    LinearLayout betContentListLayout;

    BetRecordInfo betRecord;
    ArrayList<String> itemNames;

    BettingAdapter bettingAdapter;
    String copyBuyLabel = "抄单购买";
    String createTime = "";

    String currentText = "";

    LinearLayout hintLayout;

    /**
     * Rebuilds the match rows from betItems. A null list leaves the layout untouched and does not
     * clear it.
     */
    private void showMatchItems(ArrayList<BetItem> betItems) {
        if (betItems != null) {
            {
                // Clears earlier rows so that calling this again does not duplicate them.
                betContentListLayout.removeAllViews();

                {
                    // The header exists only for the simple layout. The other non-split types get
                    // bottom padding and the hint, except lotteries 300 and 301.
                    if (isSimpleType()) {
                        View headerView = (View) inflater.inflate(R.layout.mybetrecordinfo_zucai_header_layout, null);
                        betContentListLayout.addView(headerView);
                    } else if (!isNumberSplitType() && !betRecord.lotteryId.equals("300")
                            && !betRecord.lotteryId.equals("301")) {
                        betContentListLayout.setPadding(0, 0, 0, 10);
                        hintLayout.setVisibility(View.VISIBLE);
                    }
                }

                // The split type uses a compact row that shows only the home team. A home team
                // containing the result gets the win style.
                if (isNumberSplitType()) {
                    for (BetItem betItem : betItems) {
                        View itemView = (View) inflater.inflate(R.layout.mybetrecordinfo_zucai_worldcup_item_layout,
                                null);

                        TextView changciTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_changci);
                        TextView hostNameTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_hostname);
                        TextView winPeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_winpeilv);
                        TextView caiguoTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_caiguo);
                        TextView touzhuTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_touzhu);

                        changciTextView.setText(betItem.matchNo);
                        hostNameTextView.setText(betItem.homeTeam);
                        if (StringUtils.isEmpty(betItem.sp)) {
                            winPeiLvTextView.setVisibility(View.GONE);
                        } else {
                            winPeiLvTextView.setText(betItem.sp);
                        }
                        caiguoTextView.setText(betItem.matchResult);
                        touzhuTextView.setText(betItem.betContent);

                        if (!StringUtils.isEmpty(betItem.matchResult) && !betItem.matchResult.equals("-")) {
                            if (betItem.homeTeam.contains(betItem.matchResult)) {
                                touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                touzhuTextView.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_getscore_bg);
                                touzhuTextView.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                        betContentListLayout.addView(itemView);
                    }
                } else {
                    for (int i = 0; i < betItems.size(); i++) {
                        BetItem betItem = betItems.get(i);

                        View itemView;
                        TextView weekView = null;// 周播
                        LinearLayout hunheLayout = null; // 混合的容器

                        if (!isSimpleType()) {
                            itemView = (View) inflater.inflate(R.layout.mybetrecordinfo_zucai_bigitem_layout, null);
                            // The week label is only looked up for lists of three or fewer
                            // matches. With longer lists, weekView stays null and the week prefix
                            // goes into the time label when there is no time.
                            if (betItems.size() <= 3) {
                                weekView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_week);
                            }
                            // The same lottery 202 without "2x1" test appears again below, where
                            // hunheLayout gets entries added, and negated in the betFlag block.
                            // All three must stay in sync, or the mixed rows will add to a layout
                            // that was never looked up.
                            if (betRecord.lotteryId.equals("202") && !betRecord.outOrderId.contains("2x1")) {
                                hunheLayout = (LinearLayout) itemView.findViewById(R.id.mybet_touzhu_ll);
                            }
                        } else {
                            itemView = (View) inflater.inflate(R.layout.mybetrecordinfo_zucai_item_layout, null);
                        }
                        TextView changciTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_changci);
                        TextView timeTextView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_time);
                        TextView homeTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname);
                        TextView guestTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname);
                        TextView winPeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_winpeilv);
                        TextView drawPeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_drawpeilv);
                        TextView matchTypeTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_matchtype);
                        LinearLayout matchTypeLayout = (LinearLayout) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_matchtype_ll);
                        TextView losePeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_losepeilv);
                        TextView rangqiuTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_rangqiu);
                        TextView danTextView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_dan);
                        TextView touzhuTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_touzhu);
                        TextView caiGuoTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_caiguo);
                        TextView scoreTextView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_score);

                        // The code treats a match number containing "周" as starting with a
                        // two-character weekday. For example, "周三001" shows "001" with "周三" in the
                        // week label.
                        if (betItem.matchNo.contains("周")) {
                            changciTextView.setText(betItem.matchNo.substring(2));
                            if (weekView != null) {
                                weekView.setText(betItem.matchNo.subSequence(0, 2));
                            }
                        } else {
                            changciTextView.setText(betItem.matchNo);
                        }
                        if (betItem.matchTime != null && betItem.matchTime.contains(" ")) {
                        }

                        String time = betItem.matchTime;
                        // The literal string "null" counts as no time, the same as blank.
                        if (time.trim().equals("") || time.equals("null")) {
                            if (betItem.matchNo.contains("周")) {
                                // The prefix goes into the time label only when the week label was
                                // not looked up. That covers the simple layout and lists of more
                                // than three matches.
                                if (weekView == null) {
                                    timeTextView.setText(betItem.matchNo.subSequence(0, 2));
                                }

                            } else {
                                timeTextView.setVisibility(View.GONE);
                            }
                        } else {
                            // Any time text mentioning "截期" is reduced to just that word.
                            if (time.contains("截期")) {
                                time = "截期";
                            }
                            // When a time is shown, it replaces the week label, so the week label
                            // is hidden.
                            if (weekView != null) {
                                weekView.setVisibility(View.GONE);
                            }
                            timeTextView.setText(time);
                        }
                        // A half/full-time score is split onto two lines. For example, "半1:0,全2:1"
                        // becomes "半1:0" and "全2:1".
                        if (betItem.score.contains("半") && betItem.score.contains("全")) {
                            scoreTextView.setText(betItem.score.replace(",", "\n"));
                        } else {
                            scoreTextView.setText(betItem.score);
                        }

                        {
                            // A handicap of "-" means there is none, so "VS" is shown instead.
                            if (betItem.handicap.equals("-")) {
                                rangqiuTextView.setText("VS");
                            } else {
                                rangqiuTextView.setText(betItem.handicap);
                            }

                            if (betItem.single) {
                                danTextView.setVisibility(View.VISIBLE);
                            }
                        }

                        // Mixed bet content is a "^"-separated list of entries, each
                        // "text|result|flag". An entry with fewer than three "|" fields is
                        // skipped. A flag of "true" marks a hit and gets the win style.
                        if (betRecord.lotteryId.equals("202") && !betRecord.outOrderId.contains("2x1")) {
                            touzhuTextView.setVisibility(View.GONE);
                            LayoutInflater inflater = LayoutInflater.from(this);
                            String[] array = betItem.betContent.split("\\^");
                            for (int i2 = 0; i2 < array.length; i2++) {
                                View h = inflater.inflate(R.layout.mybetrecordinfo_touzhu_hunhe, null);
                                String[] hh = array[i2].split("\\|");
                                if (hh.length >= 3) {
                                    String a = hh[0];
                                    // A line break after ")" puts the bracketed part on its own
                                    // line.
                                    if (a.contains(")")) {
                                        a = a.replace(")", ")\n");
                                    }
                                    String b = hh[1];
                                    String c = hh[2];
                                    TextView tv = (TextView) h
                                            .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_touzhu_hunhe);
                                    tv.setText(a);
                                    if (!StringUtils.isEmpty(c)) {
                                        if (c.equals("true")) {
                                            h.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                            tv.setTextColor(getResources().getColor(R.color.white));
                                        } else {
                                            // When a result is "-", the entry has no outcome yet,
                                            // so it keeps its default look instead of the lose
                                            // style.
                                            if (!b.equals("-")) {
                                                h.setBackgroundResource(R.drawable.xbp_fanandetail_lose_bg);
                                                tv.setTextColor(getResources().getColor(R.color.black));
                                            }
                                        }
                                    }

                                    hunheLayout.addView(h);
                                    String d = "胜胜,胜负,胜平,负负,负胜,负平,平平,平胜,平负";
                                    // The length check keeps a one-character result such as "胜"
                                    // from passing just because it occurs inside the list. Each
                                    // entry overwrites the result label, and once one entry fails
                                    // the check nothing makes the label visible again.
                                    if (d.contains(b) && b.length() == 2) {
                                        caiGuoTextView.setText(b);
                                    } else {
                                        caiGuoTextView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            {
                                // Each comma-separated option goes on its own line, and a line
                                // break is added after ")".
                                touzhuTextView.setText(betItem.betContent.replaceAll(",", "\n").replace(")", ")\n"));
                                // A missing result is normalized to "-" in the BetItem itself.
                                // Later checks call equals on matchResult and rely on it not being
                                // null here. The write also persists into betRecord for later
                                // calls.
                                if (betItem.matchResult == null || betItem.matchResult.equals("")
                                        || betItem.matchResult.equals("-")) {
                                    caiGuoTextView.setVisibility(View.GONE);
                                    betItem.matchResult = "-";
                                } else {
                                    caiGuoTextView.setVisibility(View.VISIBLE);
                                }
                                // If the result is the same text as the score, it is blanked so
                                // the score is not shown twice in the row.
                                if (betItem.matchResult.equals(betItem.score) && !betItem.matchResult.equals("-")) {
                                    betItem.matchResult = " ";
                                }
                                // For lottery 400, SP is cut to at most two decimals without
                                // rounding, and the cut value is written back into the item. For
                                // example, "1.8567" becomes "1.85", and "2.5" stays "2.5".
                                if (betRecord.lotteryId.equals("400") && !betItem.sp.equals("-")) {
                                    if (!StringUtils.isEmpty(betItem.sp) && betItem.sp.contains(".")) {
                                        if (betItem.sp.split("\\.")[1].length() >= 2) {
                                            betItem.sp = betItem.sp.split("\\.")[0] + "."
                                                    + betItem.sp.split("\\.")[1].substring(0, 2);
                                        } else {
                                            betItem.sp = betItem.sp.split("\\.")[0] + "."
                                                    + betItem.sp.split("\\.")[1];
                                        }
                                    }
                                    caiGuoTextView.setText(betItem.matchResult.replaceAll("\\/", "\n") + "\nSP "
                                            + betItem.sp);
                                } else if (betRecord.lotteryId.equals("201") && !StringUtils.isEmpty(betItem.bonusText)
                                        && !betItem.bonusText.equals("-")
                                        && betRecord.creationMethod.trim().equals("单关") && !betRecord.playWayId.equals("05")) {
                                    // A single-match ("单关") bet on lottery 201, outside play way
                                    // 05, shows its bonus truncated the same way as SP. For
                                    // example, "12.345" becomes "12.34".
                                    if (!StringUtils.isEmpty(betItem.bonusText) && betItem.bonusText.contains(".")) {
                                        if (betItem.bonusText.split("\\.")[1].length() >= 2) {
                                            betItem.bonusText = betItem.bonusText.split("\\.")[0] + "."
                                                    + betItem.bonusText.split("\\.")[1].substring(0, 2);
                                        } else {
                                            betItem.bonusText = betItem.bonusText.split("\\.")[0] + "."
                                                    + betItem.bonusText.split("\\.")[1];
                                        }
                                    }
                                    caiGuoTextView.setText(betItem.matchResult.replaceAll("\\/", "\n") + "\n奖金 "
                                            + betItem.bonusText);
                                } else {
                                    // Results separated by "/" are shown one per line.
                                    caiGuoTextView.setText(betItem.matchResult.replaceAll("\\/", "\n"));
                                }
                            }
                        }

                        winPeiLvTextView.setText(betItem.winOdds);
                        drawPeiLvTextView.setText(betItem.drawOdds);
                        losePeiLvTextView.setText(betItem.loseOdds);

                        // The odds columns are hidden only when all three odds are empty. If any
                        // odds value is present, all three columns stay visible.
                        if (StringUtils.isEmpty(betItem.winOdds) && StringUtils.isEmpty(betItem.drawOdds)
                                && StringUtils.isEmpty(betItem.loseOdds)) {
                            winPeiLvTextView.setVisibility(View.GONE);
                            drawPeiLvTextView.setVisibility(View.GONE);
                            losePeiLvTextView.setVisibility(View.GONE);
                        }

                        {
                            // The sport icon appears only for lottery 400 on play way 06. An
                            // unknown sport gets a transparent background instead of an icon.
                            boolean isBdsfType = betRecord.lotteryId.equals("400") && betRecord.playWayId.equals("06");
                            if (isBdsfType) {
                                matchTypeLayout.setVisibility(View.VISIBLE);
                                if (getSportIconRes(betItem.matchType) != -1) {
                                    matchTypeTextView.setBackgroundResource(getSportIconRes(betItem.matchType));
                                } else {
                                    matchTypeTextView.setBackgroundColor(getResources().getColor(R.color.trans));
                                }
                            }
                        }

                        // Only non-mixed rows are colored here. Mixed rows were already colored
                        // per entry above.
                        if ((!betRecord.lotteryId.equals("202") || betRecord.outOrderId.contains("2x1"))
                                && !StringUtils.isEmpty(betItem.betFlag)) {
                            if (betItem.betFlag.equals("true")) {
                                touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                touzhuTextView.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                // For lottery 301, a bet content of "4" is shown as "-" instead of
                                // getting the lose style.
                                if (betRecord.lotteryId.equals("301") && betItem.betContent != null
                                        && betItem.betContent.equals("4")) {
                                    touzhuTextView.setText("-");
                                } else {
                                    // A result of "-" means the match is not settled, so the lose
                                    // style is not applied.
                                    if (!betItem.matchResult.equals("-")) {
                                        touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_getscore_bg);
                                        touzhuTextView.setTextColor(getResources().getColor(R.color.black));
                                    }
                                }
                            }
                        }

                        // Team names are cut to their first four characters so they fit the row.
                        if (betItem.homeTeam.length() > 4) {
                            homeTextView.setText(betItem.homeTeam.substring(0, 4));
                        } else {
                            homeTextView.setText(betItem.homeTeam);
                        }
                        if (betItem.guestTeam.length() > 4) {
                            guestTextView.setText(betItem.guestTeam.substring(0, 4));
                        } else {
                            guestTextView.setText(betItem.guestTeam);
                        }
                        // A cancelled match runs last, so its dashes and win-style background
                        // override whatever styling came before.
                        if (betItem.matchResult.equals("取消")) {
                            scoreTextView.setText("-");
                            winPeiLvTextView.setText("-");
                            drawPeiLvTextView.setText("-");
                            losePeiLvTextView.setText("-");
                            touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                            touzhuTextView.setTextColor(getResources().getColor(R.color.white));
                        }
                        itemView.setTag(betItem.tag);
                        betContentListLayout.addView(itemView);

                    }
                }
            }
        }
    }

    /**
     * Appends one detail row per content line, parsed according to betWay. Unlike showMatchItems,
     * this does not clear the layout first.
     */
    private void showBetDetails(ArrayList<String> contentList) {
        {

            String betWay = betRecord.betWay;

            ArrayList<StringListPair> lines = new ArrayList<StringListPair>();

            for (int i = 0; i < contentList.size(); i++) {
                StringListPair stringListPair = new StringListPair();
                String line = contentList.get(i);
                fillBetDisplay(betWay, stringListPair, line);
                lines.add(stringListPair);

            }

            for (int j = 0; j < lines.size(); j++) {
                StringListPair stringListPair = lines.get(j);
                // A separator goes before every row except the first, so rows are divided but
                // nothing precedes the first one.
                if (j != 0) {
                    if ((j == 1 && lines.size() == 2) || lines.size() != 2) {
                        View lineTv = (View) getLayoutInflater().inflate(R.layout.xbp_fanan_line_tv, null);
                        betContentListLayout.addView(lineTv);
                    }
                }
                // The widget depends on the lottery. Lottery 122 uses the poker view. Lotteries
                // 012/013/019 use the number view on play way "01" and the combo view otherwise.
                // Other lotteries use the happy-ten view or fall back to the number view.
                if (betRecord.lotteryId.equals("122")) {
                    PokerBetView v = new PokerBetView(this, stringListPair.values, betRecord.playWayId);
                    betContentListLayout.addView(v.getRootView());
                } else if (betRecord.lotteryId.equals("012") || betRecord.lotteryId.equals("013")
                        || betRecord.lotteryId.equals("019")) {

                    if (betRecord.playWayId.trim().equals("01")) {
                        BetNumberView betNumberView = new BetNumberView(this, stringListPair);
                        betContentListLayout.addView(betNumberView.getView());
                    } else {
                        ComboBetWidget comboBetWidget = new ComboBetWidget(this, stringListPair);
                        betContentListLayout.addView(comboBetWidget.getView());
                    }

                } else if (isTypeElevenThirteen()) {
                    HappyTenItemView happyTenItemView = new HappyTenItemView(this,stringListPair);
                    betContentListLayout.addView(happyTenItemView.getView());
                } else {
                    BetNumberView betNumberView = new BetNumberView(this, stringListPair);
                    betContentListLayout.addView(betNumberView.getView());
                }
            }

        }
    }

    /**
     * Returns true only when creatorNickName is set and exactly equals createCode. A null
     * createCode gives false.
     */
    private boolean isSameOrderCode(String createCode) {
        if (betRecord.creatorNickName != null && betRecord.creatorNickName.equals(createCode)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns -1 for a null or unrecognized sport name, and callers must check for it. The matches
     * are exact, so "沙滩排球" is not taken as "排球".
     */
    private static int getSportIconRes(String matchType) {
        int id = -1;
        if (matchType != null) {
            if (matchType.equals("足球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_football;
            } else if (matchType.equals("篮球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_basketball;
            } else if (matchType.equals("冰球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_iceball;
            } else if (matchType.equals("橄榄球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_afootball;
            } else if (matchType.equals("乒乓球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_pingpong;
            } else if (matchType.equals("曲棍球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_hockey;
            } else if (matchType.equals("沙滩排球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_beachvolley;
            } else if (matchType.equals("排球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_volleyball;
            } else if (matchType.equals("手球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_handball;
            } else if (matchType.equals("羽毛球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_badminton;
            } else if (matchType.equals("网球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_tennis;
            } else if (matchType.equals("水球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_waterpolo;
            }
        }
        return id;
    }

    // 把第一个右括号及之前的部分移到末尾
    private static String swapBracketParts(String content) {
        String result = content;
        // For example, "(2)3:1" becomes "3:1(2)". If there is "(" but no ")", indexOf gives -1,
        // the split happens at index 0, and the text comes back unchanged.
        if (content.contains("(")) {
            String args1;
            String args2;
            args1 = content.substring(content.indexOf(")") + 1);
            args2 = content.substring(0, content.indexOf(")") + 1);
            result = args1 + args2;
        }
        return result;
    }

    /**
     * Builds a centered 15sp label. Text about 方案, 截 or 单式 gets the type color, and other text
     * gets the draw color.
     */
    private TextView createTimeLabel(String time) {
        Drawable drawable = context9.getResources().getDrawable(R.drawable.xbp_mybet_time);//剪头的数据
        // setCompoundDrawables draws using the drawable's current bounds, so without these bounds
        // the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设定显示区域
        TextView tv = new TextView(this);
        tv.setText(time);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (time.contains("方案") || time.contains("截") || time.contains("单式")) {//属于 方案  单式
            tv.setTextColor(getResources().getColor(R.color.wanfa_type1));
        } else {
            tv.setTextColor(getResources().getColor(R.color.mybetkaijiang_new));
        }
        if (time.contains("开奖") || time.contains("开奖")) {
            tv.setCompoundDrawables(null, null, drawable, null);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are in pixels, not dp, so the spacing changes with screen density.
        lp.setMargins(0, 40, 0, 80);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setLayoutParams(lp);
        return tv;
    }

}
