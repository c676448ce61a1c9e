/*
 * Backs an expandable list in which each group is a TicketGroup taken from the activity and each
 * child row is one BetTicket, drawn in a layout chosen by activity.playType. getChildView picks
 * one of three holder classes and layouts by play type, inflates and tags a new row or reuses a
 * recycled one whose tag is the same holder class, then fills it from the ticket, calls setupMenu
 * to size the row's swipe menu and attaches per-ticket click listeners. For hot tickets,
 * bindItemView calls an activity fill method for the ticket and then reads the activity's shared
 * option lists, so what it shows depends on that call running first. Group rows show the group
 * name and its time text, which clearSelections rewrites. canSelect counts hit tickets across
 * every group to cap selections for some play types.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.app.ticket.ViewHolder;
import com.sylevo.zgzcw.R;
import com.zentarex.util.ScoreRules;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

final class JingcaiBasketAdapter extends BaseExpandableListAdapter {

    LayoutInflater inflater;
    /**
     * Group list read once in the constructor; getGroupCount, getChildrenCount, getGroupView and
     * getChildView all index into this reference, so positions handed in by the list must fit it.
     * If the activity later replaces its list with a new object this field keeps the old one,
     * while canSelect always asks the activity afresh.
     */
    ArrayList<TicketGroup> matchGroups;
    BasketViewHolderBase holder;
    /**
     * A single listener instance serves every group row. getGroupView stores each row's group
     * position under R.id.tag_getview_parentid right before attaching it, so the position travels
     * on the view and not in the listener.
     */
    View.OnTouchListener touchListener = new GroupExpandTouchListener(this);
    /**
     * Source of everything the rows depend on: playType, contentWidth, resources, the clear
     * button, the shared option lists and the helper methods that bind and colour rows.
     */
    final JingcaiBasketBallActivity activity;

    /**
     * Caches a LayoutInflater for the given context and takes the activity's current group list;
     * nothing is inflated until the list asks for rows.
     */
    public JingcaiBasketAdapter(JingcaiBasketBallActivity activity,
            Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        matchGroups = activity.getMatchGroups();
    }

    /**
     * Runs once per freshly inflated row, after the caller has assigned vh.scrollView; otherwise
     * the two scroll-callback setters at the end would hit a null field. Listeners set here
     * capture only the holder, so they stay valid across rebinds. Listeners that need a ticket or
     * group position are attached in setupMenu on every bind instead, since a recycled row moves
     * between tickets.
     */
    private void initHolderViews(View convertView, BasketViewHolderBase vh) {
        // Holder fields and view ids are paired exactly as written here; setupMenu treats spfText,
        // rqText, dxText and bfText as the four menu cells in that order.
        vh.spfText = (TextView) convertView.findViewById(R.id.jc_item_menu_dan);
        vh.bfText = (TextView) convertView
                .findViewById(R.id.jc_item_menu_bafang);
        vh.dxText = (TextView) convertView
                .findViewById(R.id.jc_item_menu_bifen);
        vh.rqText = (TextView) convertView
                .findViewById(R.id.jc_item_menu_zhuanjia);
        vh.sfText = (TextView) convertView
                .findViewById(R.id.jc_item_menu_openmuen);
        vh.stateText = (TextView) convertView
                .findViewById(R.id.jc_itemhead_tv_match);

        // sfText's listener is bound once per row and holds only the holder; setupMenu only
        // rewrites its caption.
        vh.sfText
                .setOnClickListener(new MenuToggleClickListener(this, vh));

        // Both scroll callbacks capture this holder, so they keep working however often the row is
        // rebound to other tickets.
        vh.scrollView.setForwardListener(new MenuOpenCallback2(this, vh));
        vh.scrollView.setBackwardListener(new BackgroundNormalCallback(this, vh));
    }

    /**
     * Configures the row's swipe menu for one ticket. args must hold at least four flags, since
     * args[0] and args[3] are read; an array longer than four skips the whole body and leaves the
     * menu as the previous bind left it. Visibility, caption, colours, width and listeners are
     * rewritten on each call so a recycled row shows this ticket's menu.
     */
    private void setupMenu(final boolean[] args, final BasketViewHolderBase vh, final BetTicket ticket, final int groupPosition) {
        if (args.length <= 4) {
            // spfText and the longer sfText caption appear only when the caller allows it through
            // args[0] and the ticket is hot; args[0] alone is not enough.
            final boolean showdan = args[0] && ticket.hot;
            vh.spfText.setVisibility(showdan ? View.VISIBLE : View.GONE);
            vh.rqText.setVisibility(View.GONE);
            vh.dxText.setVisibility(View.GONE);
            vh.bfText.setVisibility(args[3] ? View.VISIBLE : View.GONE);
            // The plain caption is written first on every bind so a recycled row that previously
            // showed the longer caption is reset when showdan is false.
            vh.sfText.setText("析");
            if (showdan) {
                vh.sfText.setText("析  胆");
            }
            // Colours go to visible cells in array order, one colour per visible cell, stopping
            // after three. Since rqText and dxText are always hidden here: with showdan true,
            // spfText gets jc_item_menu_1 and bfText jc_item_menu_2; with showdan false, bfText
            // gets jc_item_menu_1.
            View[] tviews = new View[]{vh.spfText, vh.rqText, vh.dxText, vh.bfText};
            int[] colors = new int[]{R.color.jc_item_menu_1,
                    R.color.jc_item_menu_2, R.color.jc_item_menu_3};
            for (int i = 0, colorIndex = 0; i < 4 && colorIndex < colors.length; i++) {
                if (tviews[i].getVisibility() == View.VISIBLE) {
                    tviews[i].setBackgroundColor(activity.resources.getColor(colors[colorIndex++]));
                }
            }

            // Menu width is counted in cells of one eleventh of four fifths of contentWidth, with
            // integer division. With contentWidth 1080: 1080 - 216 = 864, 864 / 11 = 78. showdan
            // adds two cells and args[3] three, so both give 390 px and an edge offset of 1080 -
            // 390 = 690; only args[3] gives 234 and 846; neither gives width 0 and offset 1080.
            int cellWidth = ((activity.contentWidth - activity.contentWidth / 5) / 11);
            int cellCount = (showdan ? 2 : 0) + (args[3] ? 3 : 0);

            vh.dxLayout.getLayoutParams().width = cellWidth * cellCount;
            vh.scrollView.setEdgeOffset(activity.contentWidth
                    - (cellWidth * cellCount));
            // Both listeners are recreated on each bind so they act on the ticket and group
            // position now shown, not on whatever the recycled row held before.
            vh.bfText.setOnClickListener(new BetSubmitListener(this, vh, ticket));
            vh.spfText.setOnClickListener(new ToggleAllListener(this, vh, ticket, groupPosition));
        }
    }

    // Checks whether another match may be marked in the current play type.
    boolean canSelect(String matchId) {
        // Collects the summary of every ticket, across all groups, for which ScoreRules.hasHit is
        // true under the current playType (narrowed to int). matchId is later compared against
        // these summaries, so callers must pass an identifier in the same form as
        // BetTicket.summary.
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < activity.getMatchGroups().size(); i++) {
            TicketGroup group = activity.getMatchGroups().get(i);
            for (int j = 0; j < group.getTicketCount(); j++) {
                BetTicket ticket = group.getTicket(j);
                if (ScoreRules.hasHit(ticket, (int) activity.playType)) {
                    selected.add(ticket.summary);
                }
            }
        }
        // For play types 11, 12 and 14 a new match is allowed only while fewer tickets than
        // MAX_SINGLE_PLAY_SELECTS are hit, but a match already in the list is always allowed so
        // its options can still change. Example, if the limit were 8: eight hit tickets and an
        // unlisted matchId give false; the same count with a listed matchId gives true.
        if (activity.playType == 11 || activity.playType == 12 || activity.playType == 14) {
            return selected.size() < JingcaiBasketBallActivity.MAX_SINGLE_PLAY_SELECTS || selected.contains(matchId);
        }
        // For 13 and 18 the test is <=, so the result stays true while the hit count equals the
        // limit and turns false only once the count exceeds it; matchId is not consulted. Every
        // other play type returns true regardless of the count.
        return (activity.playType != 13 && activity.playType != 18)
                || selected.size() <= JingcaiBasketBallActivity.MAX_SINGLE_PLAY_SELECTS;
    }

    /**
     * Rewrites only the time text of groups whose checked flag is set, to "0/" plus that group's
     * ticket count, e.g. "0/7" for seven tickets; the tickets themselves are not touched. A null
     * group list makes it a no-op. The new text appears when getGroupView next binds the group.
     */
    public void clearSelections() {
        if (matchGroups != null) {
            for (int i = 0; i < matchGroups.size(); i++) {
                TicketGroup group = matchGroups.get(i);
                if (group.checked) {
                    group.setGroupTime("0/" + group.getTicketCount());
                }
            }
        }
    }

    /**
     * Draws the selection summary of a hot ticket for the two row styles that have one;
     * getChildView calls it only when ticket.hot is set. The holder must match the play type: 18
     * casts it to MatchViewHolder, 13 and -13 to BasketTitleHolder, and any other play type leaves
     * the row unchanged.
     */
    protected final void bindItemView(BasketViewHolderBase vh, BetTicket ticket) {
        if (activity.playType == 18) {
            MatchViewHolder mvh = (MatchViewHolder) vh;
            // All four option areas get the same background, chosen by whether the ticket has a
            // hit in play type 18 and whether it is valid; the four captions turn white on a hit
            // and blue otherwise.
            mvh.guestLayout.setBackgroundResource(activity.getBetBackground(ScoreRules.hasHit(ticket, 18), ticket.valid));
            mvh.detailLayout.setBackgroundResource(activity.getBetBackground(ScoreRules.hasHit(ticket, 18), ticket.valid));
            mvh.drawLayout.setBackgroundResource(activity.getBetBackground(ScoreRules.hasHit(ticket, 18), ticket.valid));
            mvh.homeLayout.setBackgroundResource(activity.getBetBackground(ScoreRules.hasHit(ticket, 18), ticket.valid));
            mvh.timeView.setTextColor(ScoreRules.hasHit(ticket, 18) ? activity.getColorRes(R.color.white) : activity.getColorRes(R.color.basketball_huntou_blue));
            mvh.scoreView.setTextColor(ScoreRules.hasHit(ticket, 18) ? activity.getColorRes(R.color.white) : activity.getColorRes(R.color.basketball_huntou_blue));
            mvh.guestNameView.setTextColor(ScoreRules.hasHit(ticket, 18) ? activity.getColorRes(R.color.white) : activity.getColorRes(R.color.basketball_huntou_blue));
            mvh.homeNameView.setTextColor(ScoreRules.hasHit(ticket, 18) ? activity.getColorRes(R.color.white) : activity.getColorRes(R.color.basketball_huntou_blue));
            // scoreText uses the selected drawable with white text for a valid ticket, and the
            // normal drawable with the title colour otherwise.
            mvh.scoreText.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
                    : R.drawable.control_threetree_itemid_new_normal);
            mvh.scoreText.setTextColor(ticket.valid ? Color.WHITE : activity.getColorRes(R.color.titletextcolor));
            // parseHuntouOptions refreshes activity.handicapItems for this ticket. The loops below
            // read indices 0 to 5, so it must yield at least six options.
            activity.fillOddsState(ticket);
            // Each builder lists, one per line, the labels of the selected options in one pair of
            // handicapItems: indices 0-1 go to homeNameView, 2-3 to guestNameView, 4-5 to
            // timeView. Example: if only option 1 is selected and its label is X, the text becomes
            // "X\n" and then "X"; if neither is selected the pair's default caption is shown.
            StringBuilder winText = new StringBuilder();
            StringBuilder letText = new StringBuilder();
            StringBuilder sizeText = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                BetOption option = activity.handicapItems.get(i);
                winText.append(option.isSelected() ? option.getLabel() : "");
                winText.append(option.isSelected() ? "\n" : "");
            }
            // Removing the last character drops the trailing newline, which holds because every
            // appended label is followed by a newline; an empty builder gets the default caption
            // instead.
            if (winText.length() == 0) {
                winText.append("胜");
            } else {
                winText.delete(winText.length() - 1, winText.length());
            }
            mvh.homeNameView.setText(winText.toString());
            for (int i = 2; i < 4; i++) {
                BetOption option = activity.handicapItems.get(i);
                letText.append(option.isSelected() ? option.getLabel() : "");
                letText.append(option.isSelected() ? "\n" : "");
            }
            if (letText.length() == 0) {
                letText.append("让");
            } else {
                letText.delete(letText.length() - 1, letText.length());
            }
            mvh.guestNameView.setText(letText.toString());
            for (int i = 4; i < 6; i++) {
                BetOption option = activity.handicapItems.get(i);
                sizeText.append(option.isSelected() ? option.getLabel() : "");
                sizeText.append(option.isSelected() ? "\n" : "");
            }
            if (sizeText.length() == 0) {
                sizeText.append("大小");
            } else {
                sizeText.delete(sizeText.length() - 1, sizeText.length());
            }
            mvh.timeView.setText(sizeText.toString());
            // At most two point-difference choices are listed; more ones show the "more" marker
            StringBuilder diffText = new StringBuilder();
            // diffCount counts every selected option in both lists, because the pre-increment sits
            // after the isSelected test and is skipped for unselected options, yet only the first
            // two selected are written. Away options are scanned first, so two selected away
            // options fill the text even when home options are selected too.
            int diffCount = 0;
            for (BetOption option : activity.awayWinItems) {
                if (option.isSelected() && ++diffCount <= 2) {
                    diffText.append("客胜" + option.getLabel());
                    diffText.append("\n");
                }
            }
            for (BetOption option : activity.homeWinItems) {
                if (option.isSelected() && ++diffCount <= 2) {
                    diffText.append("主胜" + option.getLabel());
                    diffText.append("\n");
                }
            }
            // Example: one away and two home options selected gives diffCount 3, text of "客胜" plus
            // the away label and "主胜" plus the first home label, and oddsView visible.
            if (diffCount > 2) {
                mvh.oddsView.setVisibility(View.VISIBLE);
            } else {
                mvh.oddsView.setVisibility(View.GONE);
            }
            // diffCount above zero means at least one line was appended, since the first selected
            // option is counted as 1, so the trailing newline can be removed.
            if (diffCount > 0) {
                diffText.delete(diffText.length() - 1, diffText.length());
                mvh.scoreView.setText(diffText.toString());
            } else {
                mvh.scoreView.setText("分差");
            }
            // guestText shows the ticket time formatted with the "hh-mm" pattern, followed by
            // "截止".
            mvh.guestText.setText(ticket.formatTime("hh-mm") + "截止");
        } else if (activity.playType == 13 || activity.playType == -13) {
            BasketTitleHolder tvh = (BasketTitleHolder) vh;
            activity.fillScoreOptions(ticket);
            JingcaiBasketBallActivity.refreshItemView(activity, tvh, ticket);
            String homeText = "";
            int homeCount = 0;
            for (int i = 0; i < activity.homeWinItems.size(); i++) {
                if (activity.homeWinItems.get(i).isSelected() && ++homeCount <= 2) {
                    homeText = homeText + activity.homeWinItems.get(i).getLabel() + ",";
                }
            }
            String guestText = "";
            int guestCount = 0;
            for (int i = 0; i < activity.awayWinItems.size(); i++) {
                if (activity.awayWinItems.get(i).isSelected() && ++guestCount <= 2) {
                    guestText = guestText + activity.awayWinItems.get(i).getLabel() + ",";
                }
            }
            // A side with more than two selections shows its overflow marker: guestCount controls
            // weekLabel and homeCount controls matchText.
            if (guestCount <= 2) {
                tvh.weekLabel.setVisibility(View.GONE);
            } else {
                tvh.weekLabel.setVisibility(View.VISIBLE);
            }
            if (homeCount <= 2) {
                tvh.matchText.setVisibility(View.GONE);
            } else {
                tvh.matchText.setVisibility(View.VISIBLE);
            }
            // The trailing comma is stripped from each list, and the sides cross over: away labels
            // go to selectText and home labels to weekText. Example: home labels a, b and c
            // selected gives "a,b" in weekText, homeCount 3 and matchText visible.
            String homeSelection = homeText.endsWith(",") ? homeText.substring(0, homeText.length() - 1) : homeText;
            String guestSelection = guestText.endsWith(",") ? guestText.substring(0, guestText.length() - 1) : guestText;
            tvh.selectText.setText(guestSelection);
            tvh.weekText.setText(homeSelection);
        }
    }

    /**
     * Children are not exposed as objects; getChildView reads tickets straight from matchGroups.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Every child id is 0, consistent with hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Builds or reuses one ticket row. Each play-type branch first checks that the recycled view's
     * tag is the holder class it uses and drops the view otherwise, since the three holder classes
     * come with different layouts. A new row is inflated, its views are wired into the holder and
     * the holder becomes the tag; then on every bind setupMenu, the activity's bindItemView, field
     * texts, backgrounds and listeners are applied for the current ticket.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        // childPosition indexes the group's tickets; it must be below getChildrenCount for the
        // same group.
        final BetTicket ticket = matchGroups.get(groupPosition).getTicket(childPosition);
        // The clear button follows the activity's selection count on every child bind: enabled
        // when at least one match is selected, disabled at zero.
        if (activity.countSelectedMatches() > 0) {
            activity.clearButton.setEnabled(true);
        } else {
            activity.clearButton.setEnabled(false);
        }
        // views[0] starts as the recycled row and ends as the row returned at the end of the
        // method.
        final View[] views = new View[]{convertView};
        // Rows for 11, 12, 14, -11, -12 and -14 all use BasketMatchHolder and the same layout, so
        // a row drawn for one of them can be reused for another; a row tagged with another holder
        // class, or with no tag, is discarded and a new one inflated.
        if (activity.playType == 11) {
            if ((views[0] == null)
                    || (!(views[0].getTag() instanceof BasketMatchHolder))) {
                views[0] = null;
            }
            final BasketMatchHolder vh;
            if (views[0] == null) {
                vh = new BasketMatchHolder(activity, activity.filterCallback);
                // Inflating with a null root means the layout root's own layout_ attributes are
                // not applied; the list supplies the row's layout parameters when it adds the row.
                views[0] = inflater.inflate(
                        R.layout.control_threetree_jc_basket_childitem, null);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.guestNameView = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.flagImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);
                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.oddsView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
                vh.leagueView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
                vh.scoreView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_winsp);
                vh.timeView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_losesp);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);
                vh.homeNameView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_tv_rangfen);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);
                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);

                // rqLayout takes the full contentWidth; setupMenu derives the menu width and the
                // scroll edge offset from the same contentWidth, so the two calculations depend on
                // one value.
                vh.rqLayout.getLayoutParams().width = activity.contentWidth;
                activity
                        .bindViewHolderViews(vh, views[0]);

                // initHolderViews needs scrollView, assigned above, and is called only here so its
                // holder-bound listeners are set once per row.
                initHolderViews(views[0], vh);

                // The holder stored as the tag is what the instanceof test checks when the row
                // comes back for reuse.
                views[0].setTag(vh);
            } else {
                vh = (BasketMatchHolder) views[0].getTag();
            }

            // Flags true, false, false, true: the spfText cell can appear when the ticket is hot
            // and bfText always appears, giving a five- or three-cell menu.
            setupMenu(new boolean[]{true, false, false, true}, vh, ticket, groupPosition);

            // The activity binds shared parts of the row first; any view it also writes is
            // overwritten by the calls that follow.
            activity.bindItemView(vh, ticket);

            // Because a reused row may come from a play type that shows homeNameView, every branch
            // sets its visibility explicitly; 11 hides it.
            vh.homeNameView.setVisibility(View.GONE);

            vh.guestNameView.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);
            vh.statusText.setText(ticket.tag);

            vh.scoreView.setText(ticket.betNote);
            vh.timeView.setText(ticket.matchNote);

            // Both captions are written on every bind because 14 and -14 write different captions
            // into the same two views.
            vh.leagueView.setText("主负");
            vh.oddsView.setText("主胜");

            // scoreText shows matchNumber from its third character on when it has at least five
            // characters, e.g. "12345" becomes "345"; shorter numbers show nothing.
            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber.substring(2) : "");
            
            // rightLayout's background reflects ticket.betSingle and bottomLayout's reflects
            // ticket.betTriple, each combined with ticket.valid.
            vh.rightLayout.setBackgroundResource(activity.getBetBackground(ticket.betSingle, ticket.valid));
            vh.bottomLayout.setBackgroundResource(activity.getBetBackground(ticket.betTriple, ticket.valid));

            // refreshItemView runs after the backgrounds are set, so anything it changes on those
            // views takes precedence.
            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            // Listeners are replaced on each bind so they capture the current ticket, holder and
            // group position.
            vh.rightLayout.setOnClickListener(new TotalRefreshListener(this, ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new HandicapRefreshListener(this, ticket, vh, groupPosition));
        } else if (activity.playType == 12) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof BasketMatchHolder)) {
                views[0] = null;
            }

            final BasketMatchHolder vh;
            if (views[0] == null) {
                vh = new BasketMatchHolder(activity, activity.filterCallback);
                views[0] = inflater.inflate(
                        R.layout.control_threetree_jc_basket_childitem, null);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.guestNameView = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.flagImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);
                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.oddsView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
                vh.leagueView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
                vh.scoreView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_winsp);
                vh.timeView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_losesp);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);
                vh.homeNameView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_tv_rangfen);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);
                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);
                vh.rqLayout.getLayoutParams().width = activity.contentWidth;
                activity
                        .bindViewHolderViews(vh, views[0]);

                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (BasketMatchHolder) views[0].getTag();
            }

            setupMenu(new boolean[]{true, false, false, true}, vh, ticket, groupPosition);
            activity.bindItemView(vh, ticket);

            // 12 shows homeNameView, so a row reused from 11 or -11 becomes visible again here.
            vh.homeNameView.setVisibility(View.VISIBLE);

            // The test reads getSelectionName() while the text shows the selection field. When the
            // trimmed name is "0" the caption is empty and homeNameView shows "()"; otherwise a
            // selection of -3.5, for example, shows "(-3.5)".
            String headCaption = ticket.getSelectionName().trim().equals("0") ? "" : ticket.selection;

            vh.homeNameView.setText("(" + headCaption + ")");
            vh.guestNameView.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);
            vh.statusText.setText(ticket.tag);

            vh.scoreView.setText(ticket.betNote);
            vh.timeView.setText(ticket.matchNote);

            vh.leagueView.setText("主负");
            vh.oddsView.setText("主胜");

            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber.substring(2) : "");
            
            vh.rightLayout.setBackgroundResource(activity.getBetBackground(ticket.betSingle, ticket.valid));
            vh.bottomLayout.setBackgroundResource(activity.getBetBackground(ticket.betTriple, ticket.valid));

            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            // The listener classes differ from 11's, so the two buttons act per play type even
            // though the layout is shared.
            vh.rightLayout.setOnClickListener(new ScoreToggleListener(this,
                    ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new TotalToggleListener(this,
                    ticket, vh, groupPosition));
        } else if (activity.playType == 13) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof BasketTitleHolder)) {
                views[0] = null;
            }

            final BasketTitleHolder vh;
            if (views[0] == null) {
                vh = new BasketTitleHolder(activity, activity.filterCallback);
                views[0] = inflater.inflate(R.layout.jc_item_passmatch, null);

                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jczq_matchpassitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.statusImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);
                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.nameText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);

                vh.numText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_rangqiu);

                vh.spfLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jczq_matchpassitem_lin_hol);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);
                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);
                vh.weekText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_selmatch);
                vh.selectText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_selmatch_right);
                vh.matchText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_more_left);
                vh.weekLabel = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_more_right);
                vh.rateText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_zhudui);
                vh.leagueText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_kedui);

                // statusImage is made visible once, at inflation; binds in this branch never
                // change it.
                vh.statusImage.setVisibility(View.VISIBLE);

                vh.rqLayout.getLayoutParams().width = activity.contentWidth;

                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (BasketTitleHolder) views[0].getTag();
            }

            // Same menu flags as 11. For a hot ticket the adapter's bindItemView fills the
            // selection summary before the activity's bindItemView runs; since that summary also
            // calls refreshItemView, a hot row goes through refreshItemView twice.
            setupMenu(new boolean[]{true, false, false, true}, vh, ticket, groupPosition);
            if (ticket.hot) {
                bindItemView(vh, ticket);
            }

            activity.bindItemView(vh, ticket);
            vh.nameText.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);

            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber
                                                                      .substring(2) : "");

            vh.statusText.setText(ticket.tag);

            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            // Add and remove listeners are rebuilt on each bind with the current ticket, holder
            // and group position.
            vh.rightLayout.setOnClickListener(new ItemAddClickListener(this,
                    ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new ItemRemoveClickListener(this,
                    ticket, vh, groupPosition));
        } else if (activity.playType == 14) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof BasketMatchHolder)) {
                views[0] = null;
            }

            final BasketMatchHolder vh;
            if (views[0] == null) {
                vh = new BasketMatchHolder(activity, activity.filterCallback);
                views[0] = inflater.inflate(
                        R.layout.control_threetree_jc_basket_childitem, null);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.guestNameView = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.flagImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);
                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.oddsView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
                vh.leagueView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
                vh.scoreView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_winsp);
                vh.timeView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_losesp);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);
                vh.homeNameView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_tv_rangfen);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);
                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);

                vh.rqLayout.getLayoutParams().width = activity.contentWidth;
                activity
                        .bindViewHolderViews(vh, views[0]);

                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (BasketMatchHolder) views[0].getTag();
            }

            setupMenu(new boolean[]{true, false, false, true}, vh, ticket, groupPosition);
            activity.bindItemView(vh, ticket);

            vh.homeNameView.setVisibility(View.VISIBLE);
            // Same "0" test as 12 but without parentheses, so a "0" selection leaves homeNameView
            // empty.
            vh.homeNameView.setText(ticket.getSelectionName().trim().equals("0") ? "" : ticket.selection);

            vh.guestNameView.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);
            vh.statusText.setText(ticket.tag);

            vh.scoreView.setText(ticket.betNote);
            vh.timeView.setText(ticket.matchNote);

            vh.oddsView.setText("小");
            vh.leagueView.setText("大");

            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber
                                                                      .substring(2) : "");
            vh.rightLayout.setBackgroundResource(activity.getBetBackground(ticket.betSingle, ticket.valid));
            vh.bottomLayout.setBackgroundResource(activity.getBetBackground(ticket.betTriple, ticket.valid));

            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            vh.rightLayout.setOnClickListener(new WinLoseSelectListener(this,
                    ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new HandicapSelectListener(this,
                    ticket, vh, groupPosition));
        } else if (activity.playType == -11) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof BasketMatchHolder)) {
                views[0] = null;
            }

            final BasketMatchHolder vh;
            if (views[0] == null) {
                vh = new BasketMatchHolder(activity, activity.filterCallback);
                views[0] = inflater.inflate(
                        R.layout.control_threetree_jc_basket_childitem, null);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.guestNameView = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.flagImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);
                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.oddsView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
                vh.leagueView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
                vh.scoreView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_winsp);
                vh.timeView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_losesp);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);
                vh.homeNameView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_tv_rangfen);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);
                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);

                vh.rqLayout.getLayoutParams().width = activity.contentWidth;
                activity
                        .bindViewHolderViews(vh, views[0]);

                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (BasketMatchHolder) views[0].getTag();
            }

            // args[0] false keeps spfText hidden whatever ticket.hot is, so the menu is always the
            // three bfText cells; with contentWidth 1080 that is 234 px wide with an edge offset
            // of 846.
            setupMenu(new boolean[]{false, false, false, true}, vh, ticket, groupPosition);
            activity.bindItemView(vh, ticket);

            vh.homeNameView.setVisibility(View.GONE);

            vh.guestNameView.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);
            vh.statusText.setText(ticket.tag);

            vh.scoreView.setText(ticket.betNote);
            vh.timeView.setText(ticket.matchNote);

            vh.leagueView.setText("主负");
            vh.oddsView.setText("主胜");

            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber
                                                                      .substring(2) : "");
            vh.rightLayout.setBackgroundResource(activity.getBetBackground(ticket.betSingle, ticket.valid));
            vh.bottomLayout.setBackgroundResource(activity.getBetBackground(ticket.betTriple, ticket.valid));

            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            vh.rightLayout.setOnClickListener(new WinLoseToggleListener(this,
                    ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new HandicapToggleListener(this,
                    ticket, vh, groupPosition));
        } else if (activity.playType == -12) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof BasketMatchHolder)) {
                views[0] = null;
            }

            final BasketMatchHolder vh;
            if (views[0] == null) {
                vh = new BasketMatchHolder(activity, activity.filterCallback);
                views[0] = inflater.inflate(
                        R.layout.control_threetree_jc_basket_childitem, null);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.guestNameView = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.flagImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);

                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);

                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.oddsView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
                vh.leagueView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
                vh.scoreView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_winsp);
                vh.timeView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_losesp);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);
                vh.homeNameView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_tv_rangfen);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);

                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);

                vh.rqLayout.getLayoutParams().width = activity.contentWidth;
                activity
                        .bindViewHolderViews(vh, views[0]);

                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (BasketMatchHolder) views[0].getTag();
            }

            setupMenu(new boolean[]{false, false, false, true}, vh, ticket, groupPosition);

            activity.bindItemView(vh, ticket);

            vh.homeNameView.setVisibility(View.VISIBLE);
            String headCaption = ticket.getSelectionName().trim().equals("0") ? "" : ticket.selection;

            vh.homeNameView.setText("(" + headCaption + ")");

            vh.guestNameView.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);
            vh.statusText.setText(ticket.tag);

            vh.scoreView.setText(ticket.betNote);
            vh.timeView.setText(ticket.matchNote);

            vh.leagueView.setText("主负");
            vh.oddsView.setText("主胜");

            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber
                                                                      .substring(2) : "");
            vh.rightLayout.setBackgroundResource(activity.getBetBackground(ticket.betSingle, ticket.valid));
            vh.bottomLayout.setBackgroundResource(activity.getBetBackground(ticket.betTriple, ticket.valid));

            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            vh.rightLayout.setOnClickListener(new ScoreRefreshListener(this,
                    ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new TotalToggleListener(this,
                    ticket, vh, groupPosition));
        } else if (activity.playType == -13) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof BasketTitleHolder)) {
                views[0] = null;
            }

            final BasketTitleHolder vh;
            if (views[0] == null) {
                vh = new BasketTitleHolder(activity, activity.filterCallback);
                views[0] = inflater.inflate(R.layout.jc_item_passmatch, null);

                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jczq_matchpassitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.statusImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);
                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.nameText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);

                vh.numText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_rangqiu);

                vh.spfLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jczq_matchpassitem_lin_hol);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);

                vh.weekText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_selmatch);

                vh.selectText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_selmatch_right);
                vh.weekLabel = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_more_right);
                vh.matchText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_more_left);
                vh.rateText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_zhudui);
                vh.leagueText = (TextView) views[0]
                        .findViewById(R.id.jczq_matchpassitem_tv_kedui);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);

                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);

                vh.rqLayout.getLayoutParams().width = activity.contentWidth;
                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (BasketTitleHolder) views[0].getTag();
            }

            setupMenu(new boolean[]{false, false, false, true}, vh, ticket, groupPosition);

            // As in 13, only hot tickets get the selection summary; bindItemView handles 13 and
            // -13 alike.
            if (ticket.hot) {
                bindItemView(vh, ticket);
            }

            activity.bindItemView(vh, ticket);

            vh.nameText.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);

            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber
                                                                      .substring(2) : "");
            vh.statusText.setText(ticket.tag);

            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            vh.rightLayout.setOnClickListener(new ItemConfirmClickListener(this,
                    ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new ItemSubmitClickListener(this,
                    ticket, vh, groupPosition));
        } else if (activity.playType == -14) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof BasketMatchHolder)) {
                views[0] = null;
            }

            final BasketMatchHolder vh;
            if (views[0] == null) {
                vh = new BasketMatchHolder(activity, activity.filterCallback);
                views[0] = inflater.inflate(
                        R.layout.control_threetree_jc_basket_childitem, null);

                vh.centerLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_dan);
                vh.parentLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_parentlin);
                vh.infoLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_itemhead_titlehead);
                vh.guestNameView = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.flagImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);

                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);
                vh.rightLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnwin);
                vh.bottomLayout = (LinearLayout) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_btnlose);
                vh.oddsView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_right_lable);
                vh.leagueView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_left_lable);
                vh.scoreView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_winsp);
                vh.timeView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_winloseitem_tv_losesp);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);
                vh.homeNameView = (TextView) views[0]
                        .findViewById(R.id.jc_basket_tv_rangfen);
                vh.leftLayout = (LinearLayout) views[0]
                        .findViewById(R.id.control_threetree_cidview_lin_bafang);

                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);

                vh.rqLayout.getLayoutParams().width = activity.contentWidth;
                activity
                        .bindViewHolderViews(vh, views[0]);

                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (BasketMatchHolder) views[0].getTag();
            }

            setupMenu(new boolean[]{false, false, false, true}, vh, ticket, groupPosition);

            activity.bindItemView(vh, ticket);

            vh.homeNameView.setVisibility(View.VISIBLE);
            vh.homeNameView.setText(ticket.getSelectionName().trim().equals("0") ? "" : ticket.selection);

            vh.guestNameView.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);
            vh.statusText.setText(ticket.tag);

            vh.scoreView.setText(ticket.betNote);
            vh.timeView.setText(ticket.matchNote);

            vh.leagueView.setText("大");
            vh.oddsView.setText("小");

            vh.scoreText.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber
                                                                      .substring(2) : "");
            vh.rightLayout.setBackgroundResource(activity.getBetBackground(ticket.betSingle, ticket.valid));
            vh.bottomLayout.setBackgroundResource(activity.getBetBackground(ticket.betTriple, ticket.valid));

            JingcaiBasketBallActivity.refreshItemView(activity, vh, ticket);

            vh.rightLayout.setOnClickListener(new WinLoseSelectAltListener(this,
                    ticket, vh, groupPosition));
            vh.bottomLayout.setOnClickListener(new HandicapSelectListener(this,
                    ticket, vh, groupPosition));
        } else if (activity.playType == 18) {
            if ((views[0] == null)
                    || !(views[0].getTag() instanceof MatchViewHolder)) {
                views[0] = null;
            }

            final MatchViewHolder vh;
            if (views[0] == null) {
                vh = new MatchViewHolder(activity, activity.filterCallback);
                views[0] = inflater
                        .inflate(
                                R.layout.control_threetree_jcbasket_huntou_childitem,
                                null);

                vh.leagueNameText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_leaguename);
                vh.guestText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_jiezhitime);
                vh.flagImage = (ImageView) views[0]
                        .findViewById(R.id.jc_itemhead_img_statue);
                vh.dateText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_bifen);
                vh.timeText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_zhudui);
                vh.statusText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_kedui);
                vh.scoreText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_item_tvid);

                vh.dxLayout = (LinearLayout) views[0]
                        .findViewById(R.id.item_menu);
                vh.scrollView = (MyHorizontalScrollView) views[0]
                        .findViewById(R.id.item_scroll);
                vh.numText = (TextView) views[0]
                        .findViewById(R.id.jc_itemhead_tv_rangqiu);

                vh.timeView = (TextView) views[0]
                        .findViewById(R.id.basketballhuntouitem_tv_bigsmall);
                vh.scoreView = (TextView) views[0]
                        .findViewById(R.id.basketballhuntouitem_tv_fencha);
                vh.oddsView = (TextView) views[0]
                        .findViewById(R.id.basketballhuntouitem_tv_fenchamore);
                vh.guestNameView = (TextView) views[0]
                        .findViewById(R.id.basketballhuntouitem_tv_letwinorlose);
                vh.homeNameView = (TextView) views[0]
                        .findViewById(R.id.basketballhuntouitem_tv_winorlose);

                vh.guestLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_bigsmall);
                vh.detailLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_fencha);
                vh.drawLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_letwinorlose);
                vh.homeLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_winorlose);

                vh.rqLayout = (LinearLayout) views[0]
                        .findViewById(R.id.basketballhuntouitem_content);
                vh.rqLayout.getLayoutParams().width = activity.contentWidth;

                initHolderViews(views[0], vh);

                views[0].setTag(vh);
            } else {
                vh = (MatchViewHolder) views[0].getTag();
            }

            // Every bind first restores default colours, backgrounds and captions, because a
            // recycled row may still show a previous ticket's red result texts, hit backgrounds or
            // selected scoreText.
            if (activity.playType == 18) {
                vh.guestText.setTextColor(activity.getColorRes(R.color.text));
                vh.flagImage.setVisibility(View.VISIBLE);
                vh.dateText.setVisibility(View.GONE);

                vh.timeText.setTextColor(activity.getColorRes(R.color.black));
                vh.statusText.setTextColor(activity.getColorRes(R.color.black));
                vh.numText.setVisibility(View.GONE);
                vh.scoreText.setTextColor(activity.getColorRes(R.color.titletextcolor));
                vh.scoreText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
                vh.guestLayout.setBackgroundResource(R.drawable.new_winorlosenormal_new);
                vh.detailLayout.setBackgroundResource(R.drawable.new_winorlosenormal_new);
                vh.drawLayout.setBackgroundResource(R.drawable.new_winorlosenormal_new);
                vh.homeLayout.setBackgroundResource(R.drawable.new_winorlosenormal_new);
                vh.timeView.setText("大小");
                vh.scoreView.setText("分差");
                vh.oddsView.setVisibility(View.GONE);
                vh.guestNameView.setText("让");
                vh.homeNameView.setText("胜");
            }

            // Menu flags come from mixedPlayStates(activity); if that array is longer than four,
            // setupMenu leaves the menu as the last bind left it.
            setupMenu(JingcaiBasketBallActivity.mixedPlayStates(activity), vh, ticket, groupPosition);

            vh.leagueNameText.setText(ticket.sequence);
            vh.timeText.setText(ticket.label);
            vh.statusText.setText(ticket.tag);

            vh.scoreText
                    .setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber
                                                                      .substring(2) : "");

            // Each of the four areas gets its own listener instance holding the same ticket and
            // group position.
            vh.guestLayout.setOnClickListener(new MatchSelectClickListener(this,
                    ticket, groupPosition));
            vh.detailLayout.setOnClickListener(new MatchSelectClickListener(this,
                    ticket, groupPosition));
            vh.drawLayout.setOnClickListener(new MatchSelectClickListener(this,
                    ticket, groupPosition));
            vh.homeLayout.setOnClickListener(new MatchSelectClickListener(this,
                    ticket, groupPosition));

            // A hot ticket shows its selection summary; any other ticket swaps the flag image for
            // stateText showing the match state.
            if (ticket.hot) {
                bindItemView(vh, ticket);
            } else if (activity.playType == 18) {
                vh.flagImage.setVisibility(View.GONE);
                vh.stateText.setVisibility(View.VISIBLE);
                // A timeLimit of "取消" takes precedence; then a rawData of "-" shows "-" and "...";
                // otherwise rawData split on ':' shows its first two parts, e.g. "98:95" shows
                // "98:95" with "完". With fewer than two parts both texts keep their earlier
                // values.
                if (ticket.timeLimit.equals("取消")) {
                    vh.stateText.setText("取消");
                    vh.guestText.setText("");
                } else if (ticket.rawData.equals("-")) {
                    vh.stateText.setText("-");
                    vh.guestText.setText("...");
                } else {
                    String[] states = ticket.rawData.split(":");
                    if (states.length >= 2) {
                        vh.guestText.setText("完");
                        vh.stateText.setText(states[0] + ":" + states[1]);
                    }
                }

                MatchViewHolder mvh = vh;

                // With at least four comma-separated parts in timeLimit the four captions show
                // them in red: part 0 in homeNameView, part 1 with square brackets removed in
                // guestNameView, part 2 in timeView, part 3 in scoreView. Example: "a,[b],c,d"
                // gives a, b, c and d. A "取消" timeLimit has one part and falls through to the
                // default captions.
                String[] additional = ticket.timeLimit.split(",");
                if (additional.length >= 4) {
                    mvh.scoreView.setTextColor(Color.RED);
                    mvh.timeView.setTextColor(Color.RED);
                    mvh.guestNameView.setTextColor(Color.RED);
                    mvh.homeNameView.setTextColor(Color.RED);

                    mvh.timeView.setText(additional[2]);
                    mvh.scoreView.setText(additional[3]);
                    mvh.guestNameView.setText(additional[1].replace("[", "").replace("]", ""));
                    mvh.homeNameView.setText(additional[0]);

                } else {
                    // Fewer parts restore the blue default captions, matching the reset made at
                    // the start of the bind.
                    mvh.scoreView.setTextColor(activity.getColorRes(R.color.basketball_huntou_blue));
                    mvh.timeView.setTextColor(activity.getColorRes(R.color.basketball_huntou_blue));
                    mvh.guestNameView.setTextColor(activity.getColorRes(R.color.basketball_huntou_blue));
                    mvh.homeNameView.setTextColor(activity.getColorRes(R.color.basketball_huntou_blue));

                    mvh.timeView.setText("大小");
                    mvh.scoreView.setText("分差");
                    mvh.guestNameView.setText("让");
                    mvh.homeNameView.setText("胜");
                }
            }
        }

        return views[0];
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Ticket count of the group; getChildView's childPosition ranges from 0 to this count
        // minus one.
        TicketGroup group = matchGroups.get(groupPosition);
        return group.getTicketCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group objects are not handed out; getGroupView reads matchGroups directly.
        return null;
    }

    @Override
    public int getGroupCount() {
        return matchGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Group rows come from the jingcaiparentitem layout and reuse a recycled view through the
     * ViewHolder tag set here on inflation.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        TicketGroup group = matchGroups.get(groupPosition);
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jingcaiparentitem, null);
            vh = new ViewHolder();
            vh.titleView = (TextView) convertView
                    .findViewById(R.id.jingcaiparent_tv_title);
            vh.container = (RelativeLayout) convertView
                    .findViewById(R.id.jcparent_rela_title);
            vh.subtitleView = (TextView) convertView
                    .findViewById(R.id.jingcaiparent_tv_count);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The background switches between the open and closed drawables with isExpanded on every
        // bind.
        vh.container
                .setBackgroundResource((isExpanded ? R.drawable.titlebgopen_new
                        : R.drawable.titlebgclose_new));
        vh.titleView.setText(group.getGroupName());
        // The subtitle shows getGroupTime(), the text clearSelections resets to "0/" plus the
        // ticket count.
        vh.subtitleView.setText(group.getGroupTime());
        // The position is stored under a resource-id key on every bind, since a recycled row may
        // have belonged to another group; this keyed tag sits beside the ViewHolder tag without
        // replacing it.
        convertView.setTag(R.id.tag_getview_parentid, groupPosition);
        convertView.setOnTouchListener(touchListener);
        return convertView;
    }

    /**
     * No stable ids: every group and child id returned by this adapter is 0.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows are reported as not selectable, so interaction goes through the listeners
     * attached to views inside each row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
