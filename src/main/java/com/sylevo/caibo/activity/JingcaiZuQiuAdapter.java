/*
 * Expandable list adapter for the football bet screen: groups are TicketGroup entries taken from
 * the activity, and each child row binds one BetTicket. getChildView picks a row layout and holder
 * type from the activity's play type, building the row inline or through a private row builder.
 * Every builder keeps one order: drop a recycled row whose tag holds another holder type, inflate
 * and wire a new holder when needed, run the activity's bind helpers with that play type's flags
 * from selectionMap, reset the horizontal scroll, set texts and odds, then attach fresh click
 * listeners. getGroupView binds the group headers.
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
import com.zentarex.util.LotteryUtils;
import com.zentarex.widget.FlipAnimator;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

/**
 * Almost all state lives in the activity: play type, selectionMap flags, containerWidth, fonts and
 * bind helpers are read from it at each bind, so a change there shows the next time a row is
 * bound. The adapter itself keeps only the inflater, the group list and one touch listener.
 */
final class JingcaiZuQiuAdapter extends BaseExpandableListAdapter {

    final JingcaiZuQiuNewAcitivity activity;
    LayoutInflater inflater;
    /**
     * Taken once from activity.getSelectedMatches() in the constructor and never reassigned here.
     * getGroupCount, getChildrenCount and every bind read it, so group and child positions always
     * index this same list.
     */
    ArrayList<TicketGroup> groups;

    /**
     * One instance is shared by every group header view; each header carries its own group
     * position under R.id.tag_getview_parentid, set in getGroupView.
     */
    View.OnTouchListener touchListener = new GroupTouchListener(JingcaiZuQiuAdapter.this);

    public JingcaiZuQiuAdapter(JingcaiZuQiuNewAcitivity activity, Context context) {
        this.activity = activity;
        // Rows are inflated from the context passed in, which can differ from the activity that
        // supplies the data.
        this.inflater = LayoutInflater.from(context);
        groups = activity.getSelectedMatches();
    }

    /**
     * Row builder for play type -4, reached from getChildView. It uses a FourTreeHolder whose five
     * parallel lists hold nine cells each; mapPlayType(-4) decides how many of them are filled.
     */
    private View getFlatNegativeView(View row, BetTicket betticket, int groupPosition) {
        FourTreeHolder holder;
        // A recycled row is kept only if its tag is a FourTreeHolder. Rows built by other branches
        // carry other holder types and other view ids, so they are dropped and a new row is
        // inflated. Example: after a switch from play type -2, a row holding a ScoreRowsHolder
        // fails this test.
        if (row != null && !(row.getTag() instanceof FourTreeHolder)) {
            row = null;
        }

        if (row == null) {
            holder = new FourTreeHolder(activity, activity.tipListener);

            // Inflating with a null parent leaves out the root's layout_ attributes from the XML,
            // so the list view supplies the row's layout params when it adds the row.
            row = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanflatnegative_parent, null);

            holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
            holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
            holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
            holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
            holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);

            holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

            // Clearing first ensures every list starts empty, so index i in all five lists names
            // the same cell, 0 for the first option and 8 for the last. The binding loops below
            // index these lists in parallel.
            holder.getRowLayouts().clear();
            holder.getLogoViews().clear();
            holder.getRiseViews().clear();
            holder.getWinViews().clear();
            holder.getTextViews().clear();

            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_0));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_1));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_2));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_3));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_4));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_5));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_6));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_7));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_8));

            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_0));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_1));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_2));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_3));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_4));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_5));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_6));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_7));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_8));

            // mapPlayType(-4) gives how many logo cells get the activity font; only nine logo
            // views exist, so get(i) throws if it returns more than nine.
            final int playType = BetTicket.mapPlayType(-4);
            for (int i = 0; i < playType; i++) {
                activity.applyFont(holder.getLogoViews().get(i));
            }

            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_0));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_1));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_2));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_3));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_4));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_5));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_6));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_7));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_8));

            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_0));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_1));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_2));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_3));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_4));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_5));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_6));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_7));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_8));

            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_0));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_1));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_2));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_3));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_4));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_5));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_6));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_7));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_8));

            // initItemMenu runs only when a row is first inflated; a recycled row keeps whatever
            // it set up.
            JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

            // Setting the content width to activity.containerWidth overrides the width given in
            // the layout file, so the content has the same width in every row whatever the layout
            // says.
            holder.contentView.getLayoutParams().width = activity.containerWidth;
            // Storing the holder as the tag is what lets the instanceof test above reuse this row
            // on a later call.
            row.setTag(holder);
        } else {
            holder = (FourTreeHolder) row.getTag();
        }

        // Binding runs on new and recycled rows alike, so each view state below must be set for
        // every ticket; anything left unset keeps the value from the ticket the row showed before.
        activity.bindItemView(holder, betticket);

        // The cast autoboxes the key to a Byte, so it matches only Byte keys in selectionMap; each
        // builder reads its own key, here -4. A missing key yields null, which is passed on
        // unchanged.
        final boolean[] viewFlags =
                activity.selectionMap.get((byte) -4);
        activity.bindItemViewsAt(viewFlags, holder, betticket, groupPosition);

        // Scrolling back to 0 on every bind means a recycled row that was scrolled sideways shows
        // its content from the start again.
        holder.scrollView.scrollTo(0, 0);

        holder.leagueView.setText(betticket.sequence);
        holder.homeView.setText(betticket.label);
        holder.awayView.setText(betticket.tag);
        // matchNumber loses its first two characters when it has five or more, so 12345 shows as
        // 345; a shorter number blanks the id view, and a null one throws.
        holder.idView.setText(betticket.matchNumber.length() >= 5 ? betticket.matchNumber.substring(2) : "");

        // Odds are filled only when the ticket has at least mapPlayType(-4) codes; otherwise the
        // cell texts keep what the recycled row last showed. Inside the loop, loadOptions(-4) must
        // have at least as many entries as there are cells, or get(i) throws.
        if (betticket.getCodeArray().length >= BetTicket.mapPlayType(-4)) {
            final int playType = BetTicket.mapPlayType(-4);
            for (int i = 0; i < playType; i++) {
                final BetOption option = betticket.loadOptions(-4).get(i);
                holder.getTextViews().get(i).setText(LotteryUtils.truncateDecimal(betticket.getCodeArray()[i].replace("", "").replace("", "")));
                // setArrowIcon gets the raw code string and whether the matching option is
                // selected, so the arrow follows the current selection on each bind.
                JingcaiZuQiuNewAcitivity.setArrowIcon(holder.getRiseViews().get(i), betticket.getCodeArray()[i], option.isSelected());
            }
        }

        // Exactly one of the two bind calls runs: updateItemSelectionView for hot tickets and
        // bindItemData for all others.
        if (betticket.hot) {
            activity.updateItemSelectionView(holder, betticket);
        } else {
            activity.bindItemData(holder, betticket);
        }
        // A new listener is built on every bind with this ticket, holder and group position, so
        // the cells of a recycled row always act on the ticket it now shows.
        holder.setRowListener(new RowMinusClickListener(JingcaiZuQiuAdapter.this, betticket, holder, groupPosition));
        return row;
    }

    /**
     * Row builder for play type 17: a two-button row on a PopupHolder. It is the only builder that
     * takes childPosition, which it uses to choose the row that plays the hint animation.
     */
    private View getErXuanYiView(View row, BetTicket ticket, int childPosition, int groupPosition) {

        PopupHolder holder;

        // Same recycle test as the other builders, this time against PopupHolder.
        if (row != null && !(row.getTag() instanceof PopupHolder)) {
            row = null;
        }

        if (row == null) {
            holder = new PopupHolder(activity, activity.tipListener);

            row = inflater.inflate(R.layout.control_threetree_jc_erxuanyi_childitem, null);

            holder.danView = (LinearLayout) row.findViewById(R.id.control_threetree_cidview_lin_dan);
            holder.danIcon = (ImageView) row.findViewById(R.id.control_threetree_cidview_img_dan);
            holder.parentLayout = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_parentlin);
            holder.titleLayout = (LinearLayout) row.findViewById(R.id.jc_itemhead_titlehead);

            holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
            holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.matchView = (TextView) row.findViewById(R.id.jc_itemhead_tv_match);

            holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
            holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);
            holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);

            holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.btnLeft = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btnleft);
            holder.btnRight = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btnright);

            holder.leftSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_leftsp);
            holder.leftLabelView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_leftlabel);
            holder.rightSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_rightsp);
            holder.rightLabelView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_rightlabel);
            holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);

            // Only the two label views get the activity font; leftSpView and rightSpView keep the
            // typeface from the layout.
            activity.applyFont(holder.leftLabelView);
            activity.applyFont(holder.rightLabelView);

            holder.contentView.getLayoutParams().width = activity.containerWidth;

            JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

            // zhuanjiaMenu and danMenu, used further down, are never assigned in this adapter, so
            // one of the calls on this new-row path must have set them by the time the row is
            // bound.
            activity.findItemViews(holder, row);
            row.setTag(holder);
        } else {
            holder = (PopupHolder) row.getTag();
        }

        // 仅第一行播放提示动画，其余行停止
        if (holder.animatedView != null) {
            if (childPosition == 0) {
                // childPosition counts within each group, so the first row of every group
                // animates. The animator is created once per holder and kept. When the holder is
                // recycled to another position it is stopped, and when it comes back to position 0
                // the same animator restarts unless it is already running.
                if (holder.hintAnimation == null) {
                    holder.hintAnimation = new FlipAnimator(holder.animatedView, activity);
                    holder.hintAnimation.start();
                } else if (!holder.hintAnimation.isRunning()) {
                    holder.hintAnimation.start();
                }
            } else if (holder.hintAnimation != null) {
                holder.hintAnimation.stop();
            }
        }

        final boolean[] viewFlags =
                activity.selectionMap.get((byte) 17);
        // Unlike the builders with cell lists, this one calls bindItemViews without the group
        // position, using the flags stored under key 17.
        activity.bindItemViews(viewFlags, holder, ticket);

        // bindItemData runs for every ticket here; this builder has no hot-ticket branch.
        activity.bindItemData(holder, ticket);

        holder.scrollView.scrollTo(0, 0);

        holder.leagueView.setText(ticket.sequence);
        holder.homeView.setText(ticket.label);
        holder.awayView.setText(ticket.tag);
        holder.idView.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber.substring(2) : "");

        // Each button is passed to setItemSelected by its layout id together with this ticket and
        // false, before any click listener is attached.
        JingcaiZuQiuNewAcitivity.setItemSelected(activity, R.id.jczq_winloseitem_btnleft, holder, ticket,
                false);
        JingcaiZuQiuNewAcitivity.setItemSelected(activity, R.id.jczq_winloseitem_btnright, holder, ticket,
                false);

        // One listener instance serves both buttons, so onClick can tell them apart only by the
        // view it receives. The null checks skip a button the layout does not provide.
        View.OnClickListener listener = new ItemSelectClickListener(JingcaiZuQiuAdapter.this, ticket, holder, groupPosition);
        if (holder.btnLeft != null) {
            holder.btnLeft.setOnClickListener(listener);
        }

        if (holder.btnRight != null) {
            holder.btnRight.setOnClickListener(listener);
        }

        // Both menu listeners are rebuilt on each bind with this ticket; ResultSelectListener also
        // carries the group position.
        holder.zhuanjiaMenu.setOnClickListener(new ConfirmClickListener2(JingcaiZuQiuAdapter.this, holder, ticket));
        holder.danMenu.setOnClickListener(new ResultSelectListener(JingcaiZuQiuAdapter.this, holder, ticket, groupPosition));

        return row;
    }

    /**
     * Row builder for play type -3 on a ThreeRowsHolder with eight cells per list. It mirrors
     * getFlatNegativeView but sets the logo fonts with applyNumFont and reads selectionMap key -3.
     */
    private View getGoalsView(View row, BetTicket ticket, int groupPosition) {
        ThreeRowsHolder holder;
        if (row != null && !(row.getTag() instanceof ThreeRowsHolder)) {
            row = null;
        }
        if (row == null) {
            holder = new ThreeRowsHolder(activity, activity.tipListener);

            row = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidangoals_parent, null);

            holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
            holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
            holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
            holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
            holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);

            holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

            holder.getRowLayouts().clear();
            holder.getLogoViews().clear();
            holder.getRiseViews().clear();
            holder.getWinViews().clear();
            holder.getTextViews().clear();

            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_0));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_1));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_2));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_3));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_4));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_5));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_6));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_7));

            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo0));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo1));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo2));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo3));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo4));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo5));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo6));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo7));

            // mapPlayType(-3) is evaluated at every loop test and must not exceed the eight logo
            // views added above, or get(i) throws.
            for (int i = 0; i < BetTicket.mapPlayType(-3); i++) {
                activity.applyNumFont(holder.getLogoViews().get(i));
            }

            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_0));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_1));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_2));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_3));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_4));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_5));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_6));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_7));

            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_0));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_1));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_2));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_3));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_4));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_5));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_6));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_7));

            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_0));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_1));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_2));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_3));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_4));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_5));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_6));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_7));

            JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

            holder.contentView.getLayoutParams().width = activity.containerWidth;
            row.setTag(holder);
        } else {
            holder = (ThreeRowsHolder) row.getTag();
        }

        // Same bind order as getFlatNegativeView: the bind helpers first, then the scroll reset,
        // texts and odds, then the hot or plain data bind, and the row listener last.
        activity.bindItemView(holder, ticket);

        final boolean[] viewFlags =
                activity.selectionMap.get((byte) -3);
        activity.bindItemViewsAt(viewFlags, holder, ticket, groupPosition);

        holder.scrollView.scrollTo(0, 0);
        holder.leagueView.setText(ticket.sequence);
        holder.homeView.setText(ticket.label);
        holder.awayView.setText(ticket.tag);
        holder.idView.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber.substring(2) : "");

        // Odds fill only when there are at least mapPlayType(-3) codes, one per cell in order;
        // loadOptions(-3) supplies the matching option so each arrow shows its selection.
        if (ticket.getCodeArray().length >= BetTicket.mapPlayType(-3)) {
            final int playType = BetTicket.mapPlayType(-3);
            for (int i = 0; i < playType; i++) {
                final BetOption option = ticket.loadOptions(-3).get(i);
                holder.getTextViews().get(i).setText(LotteryUtils.truncateDecimal(ticket.getCodeArray()[i].replace("", "").replace("", "")));
                JingcaiZuQiuNewAcitivity.setArrowIcon(holder.getRiseViews().get(i), ticket.getCodeArray()[i], option.isSelected());
            }
        }

        if (ticket.hot) {
            activity.updateItemSelectionView(holder, ticket);
        } else {
            activity.bindItemData(holder, ticket);
        }
        // The row listener is replaced on every bind, as in getFlatNegativeView, so the cells act
        // on this ticket and group.
        holder.setRowListener(new MinusRowClickListener(JingcaiZuQiuAdapter.this, ticket, holder, groupPosition));
        return row;
    }

    /**
     * Row builder for play type 19 on a RangeItemHolder. Instead of a cell list it has five
     * tappable blocks, each given its own click listener.
     */
    private View getHuntouView(View row, BetTicket ticket, int groupPosition) {
        RangeItemHolder holder;
        if (row != null && !(row.getTag() instanceof RangeItemHolder)) {
            row = null;
        }
        if (row == null) {
            holder = new RangeItemHolder(activity, activity.tipListener);

            row = inflater.inflate(R.layout.control_threetree_jc_huntou_childitem, null);

            holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
            holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
            holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
            holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);

            holder.winLayout = (LinearLayout) row.findViewById(R.id.basketballhuntouitem_winorlose);
            holder.winTextView = (TextView) row.findViewById(R.id.basketballhuntouitem_tv_winorlose);
            holder.winTipView = (TextView) row.findViewById(R.id.basketballhuntouitem_tip_winorlose);
            holder.winMoreView = (TextView) row.findViewById(R.id.basketballhuntouitem_winorlosemore);
            holder.letLayout = (LinearLayout) row.findViewById(R.id.basketballhuntouitem_letwinorlose);
            holder.letTextView = (TextView) row.findViewById(R.id.basketballhuntouitem_tv_letwinorlose);
            holder.letTipView = (TextView) row.findViewById(R.id.basketballhuntouitem_tip_letwinorlose);
            holder.letMoreView = (TextView) row.findViewById(R.id.basketballhuntouitem_rangqiumore);

            holder.scrollLayout = (LinearLayout) row.findViewById(R.id.basketballhuntouitem_scroll);
            holder.scrollTextView = (TextView) row.findViewById(R.id.basketballhuntouitem_tv_scroll);
            holder.scrollTipView = (TextView) row.findViewById(R.id.basketballhuntouitem_tip_scroll);

            holder.goalsMoreView = (TextView) row.findViewById(R.id.basketballhuntouitem_golasmore);
            holder.fenchaLayout = (LinearLayout) row.findViewById(R.id.basketballhuntouitem_fencha);
            holder.fenchaTextView = (TextView) row.findViewById(R.id.basketballhuntouitem_tv_fencha);
            holder.fenchaTipView = (TextView) row.findViewById(R.id.basketballhuntouitem_tip_fencha);
            holder.matchMoreView = (TextView) row.findViewById(R.id.basketballhuntouitem_matchmore);

            holder.halfAllLayout = (LinearLayout) row.findViewById(R.id.basketballhuntouitem_half_all);
            holder.halfAllTextView = (TextView) row.findViewById(R.id.basketballhuntouitem_tv_half_all);
            holder.halfAllTipView = (TextView) row.findViewById(R.id.basketballhuntouitem_tip_half_all);

            holder.halfMoreView = (TextView) row.findViewById(R.id.basketballhuntouitem_halfmore);

            holder.contentView = (LinearLayout) row.findViewById(R.id.basketballhuntouitem_content);
            // Here the width is set before initItemMenu, and on basketballhuntouitem_content
            // rather than the content view the other builders use.
            holder.contentView.getLayoutParams().width = activity.containerWidth;

            JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

            row.setTag(holder);
        } else {
            holder = (RangeItemHolder) row.getTag();
        }

        activity.bindItemView(holder, ticket);

        final boolean[] viewFlags =
                activity.selectionMap.get((byte) 19);
        // Flags come from selectionMap key 19 and are bound together with the group position.
        activity.bindItemViewsAt(viewFlags, holder, ticket, groupPosition);

        holder.leagueView.setText(ticket.sequence);
        holder.homeView.setText(ticket.label);
        holder.awayView.setText(ticket.tag);
        holder.idView.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber.substring(2) : "");

        // Each block gets a new listener built from the activity rather than the adapter, holding
        // this ticket and group position; replacing them on every bind keeps taps on the ticket
        // now shown.
        holder.scrollLayout.setOnClickListener(new FirstApplyClickListener(activity, ticket, groupPosition));
        holder.halfAllLayout.setOnClickListener(new SecondApplyClickListener(activity, ticket, groupPosition));
        holder.fenchaLayout.setOnClickListener(new ThirdApplyClickListener(activity, ticket, groupPosition));
        holder.letLayout.setOnClickListener(new FourthApplyClickListener(activity, ticket, groupPosition));
        holder.winLayout.setOnClickListener(new MatchClickListener(activity, ticket, groupPosition));

        // As in the other builders, hot tickets go through updateItemSelectionView and the rest
        // through bindItemData.
        if (ticket.hot) {
            activity.updateItemSelectionView(holder, ticket);
        } else {
            activity.bindItemData(holder, ticket);
        }
        return row;
    }

    /**
     * Row builder for play type -2 on a ScoreRowsHolder with six cells per list; a ticket's many
     * codes are placed into those cells through ScoreRowsHolder.codeToIndex.
     */
    private View getMatchView(View row, BetTicket ticket, int groupPosition) {
        ScoreRowsHolder holder;

        if (row != null && !(row.getTag() instanceof ScoreRowsHolder)) {
            row = null;
        }

        if (row == null) {
            holder = new ScoreRowsHolder(activity, activity.tipListener);

            row =
                    inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanmatch_parent, null);

            holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
            holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
            holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
            holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);

            holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);
            holder.moreView = (TextView) row.findViewById(R.id.beidanmatchitem_tv_more);

            holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

            holder.getRowLayouts().clear();
            holder.getLogoViews().clear();
            holder.getRiseViews().clear();
            holder.getWinViews().clear();
            holder.getTextViews().clear();

            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_0));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_1));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_2));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_3));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_4));
            holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_5));

            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_0));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_1));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_2));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_3));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_4));
            holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_5));

            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_0));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_1));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_2));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_3));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_4));
            holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_5));

            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_0));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_1));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_2));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_3));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_4));
            holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_5));

            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_0));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_1));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_2));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_3));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_4));
            holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_5));

            // All six logo views get the activity font here, rather than a count taken from
            // mapPlayType.
            int count = holder.getLogoViews().size();
            for (int i = 0; i < count; i++) {
                activity.applyFont(holder.getLogoViews().get(i));
            }

            JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

            holder.contentView.getLayoutParams().width = activity.containerWidth;
            row.setTag(holder);
        } else {
            holder = (ScoreRowsHolder) row.getTag();
        }

        activity.bindItemView(holder, ticket);

        final boolean[] viewFlags =
                activity.selectionMap.get((byte) -2);
        // Flags under key -2, bound together with the group position.
        activity.bindItemViewsAt(viewFlags, holder, ticket, groupPosition);

        holder.scrollView.scrollTo(0, 0);
        holder.leagueView.setText(ticket.sequence);
        holder.homeView.setText(ticket.label);
        holder.awayView.setText(ticket.tag);
        holder.idView.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber.substring(2) : "");

        // Cells are filled only when the ticket has 25 or more codes. Each code i is then passed
        // to codeToIndex: -1 skips it, and any other value names the text and arrow cell it goes
        // to. loadOptions(-2) must hold at least as many options as there are codes. Example: with
        // 31 codes, 31 options are read and only the codes that map to a cell are shown.
        int count = ticket.getCodeArray().length;
        if (count >= 25) {
            for (int i = 0; i < count; i++) {
                final BetOption option = ticket.loadOptions(-2).get(i);
                int j = ScoreRowsHolder.codeToIndex(i);
                if (j != -1) {
                    holder.getTextViews().get(j).setText(LotteryUtils.truncateDecimal(ticket.getCodeArray()[i].replace("", "").replace("", "")));
                    JingcaiZuQiuNewAcitivity.setArrowIcon(holder.getRiseViews().get(j), ticket.getCodeArray()[i], option.isSelected());
                }
            }
        }

        if (ticket.hot) {
            activity.updateItemSelectionView(holder, ticket);
        } else {
            activity.bindItemData(holder, ticket);
        }
        // Row listener for the score cells, rebuilt on each bind with this holder, ticket and
        // group position.
        holder.setRowListener(new ScoreMinusClickListener(JingcaiZuQiuAdapter.this, holder, ticket, groupPosition));
        return row;
    }

    /**
     * Row builder for the three-button win, draw and lose row on an OddsRowHolder, using
     * selectionMap key -1. It matches the first branch of getChildView apart from the flags key,
     * the single-bet tag check, the dan menu and the listener classes.
     */
    private View getWinLoseView(View row, BetTicket ticket, int groupPosition) {
        OddsRowHolder holder;

        if (row != null && !(row.getTag() instanceof OddsRowHolder)) {
            row = null;
        }

        if (row == null) {
            holder = new OddsRowHolder(activity, activity.tipListener);

            row = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz, null);

            holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
            holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);

            holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);

            holder.btnWin = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btnwin);
            holder.btnDraw = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btndraw);
            holder.btnLose = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btnlose);

            holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
            holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
            holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);

            holder.winSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_winsp);
            holder.drawSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_drawsp);
            holder.loseSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_losesp);

            holder.winTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_wintip);
            holder.drawTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_drawtip);
            holder.loseTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_losetip);

            holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

            JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

            activity.findItemViews(holder, row);

            holder.contentView.getLayoutParams().width = activity.containerWidth;
            row.setTag(holder);
        } else {
            holder = (OddsRowHolder) row.getTag();
        }

        // winLogo, drawLogo and loseLogo are hidden on every bind; this adapter never assigns
        // them, so they must already be set on the holder when a row is bound.
        holder.winLogo.setVisibility(View.GONE);
        holder.drawLogo.setVisibility(View.GONE);
        holder.loseLogo.setVisibility(View.GONE);

        // The three tip views are shown together for an urgent ticket and hidden together
        // otherwise, so a recycled row never keeps the tips of the previous ticket.
        if (ticket.urgent) {
            holder.winTipView.setVisibility(View.VISIBLE);
            holder.drawTipView.setVisibility(View.VISIBLE);
            holder.loseTipView.setVisibility(View.VISIBLE);
        } else {
            holder.winTipView.setVisibility(View.GONE);
            holder.drawTipView.setVisibility(View.GONE);
            holder.loseTipView.setVisibility(View.GONE);
        }

        final boolean[] viewFlags =
                activity.selectionMap.get((byte) -1);
        // bindItemViews gets no group position here, unlike the builders with cell lists.
        activity.bindItemViews(viewFlags, holder, ticket);

        holder.scrollView.scrollTo(0, 0);

        activity.bindItemData(holder, ticket);

        holder.leagueView.setText(ticket.sequence);
        holder.homeView.setText(ticket.label);
        holder.awayView.setText(ticket.tag);
        // The three odds views show betNote, passNote and matchNote, in the order win, draw, lose.
        holder.winSpView.setText(ticket.betNote);
        holder.drawSpView.setText(ticket.passNote);
        holder.loseSpView.setText(ticket.matchNote);
        holder.idView.setText(ticket.matchNumber.length() >= 5 ? ticket.matchNumber.substring(2) : "");

        // Each button's background follows one flag: betSingle for win, betDouble for draw,
        // betTriple for lose. True picks the selected drawable and false the normal one. Example:
        // a ticket with only betDouble set shows just the middle button selected.
        holder.btnWin.setBackgroundResource(ticket.betSingle ? R.drawable.new_winorloseselected_new
                : R.drawable.new_winorlosenormal_new);
        holder.btnDraw.setBackgroundResource(ticket.betDouble ? R.drawable.new_winorloseselected_new
                : R.drawable.new_winorlosenormal_new);
        holder.btnLose.setBackgroundResource(ticket.betTriple ? R.drawable.new_winorloseselected_new
                : R.drawable.new_winorlosenormal_new);

        // refreshItemOptionsFrom runs after the backgrounds are set, so any change it makes to
        // these views is applied on top of them.
        JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(activity, holder, ticket);
        // There is one listener class per button, each holding this ticket, holder and group
        // position; zhuanjiaMenu gets OddsDetailClickListener, which holds only the ticket.
        holder.btnWin.setOnClickListener(new LeftWinLoseClickListener(JingcaiZuQiuAdapter.this, ticket, holder, groupPosition));
        holder.btnDraw.setOnClickListener(new MidWinLoseClickListener(JingcaiZuQiuAdapter.this, ticket, holder, groupPosition));
        holder.btnLose.setOnClickListener(new RightWinLoseClickListener(JingcaiZuQiuAdapter.this, ticket, holder, groupPosition));
        holder.zhuanjiaMenu.setOnClickListener(new OddsDetailClickListener(JingcaiZuQiuAdapter.this, ticket));
        return row;
    }

    /**
     * Returns the positions of groups currently expanded in activity.expandableList. When none is
     * expanded, it falls back to the first group whose checked flag is set, and when none is
     * checked either, the list comes back empty. Example: with groups unchecked, checked, checked
     * and all collapsed, the result is [1]; if group 2 were expanded, the result would be [2].
     */
    public final ArrayList<Integer> getExpandedGroupPositions() {
        final ArrayList<Integer> expandedGroups = new ArrayList<Integer>();
        int count = getGroupCount();
        boolean first = false;
        int position = -1;
        for (int i = 0; i < count; i++) {
            // The first flag keeps only the earliest checked group; the loop still visits every
            // group for the expanded test.
            if (groups.get(i).checked && !first) {
                first = true;
                position = i;
            }
            if (activity.expandableList.isGroupExpanded(i)) {
                expandedGroups.add(i);
            }
        }
        if (expandedGroups.size() == 0 && position != -1) {
            expandedGroups.add(position);
        }
        return expandedGroups;
    }

    /**
     * Children are not exposed as items: getChild returns null and getChildId returns 0, so
     * tickets are reached through groups.get(g).getTicket(c), as getChildView does.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Dispatches on the activity's play type. The first branch and those for 2, 3, 4 and 16 build
     * and bind their rows inline; 19, 17, -2, -3, -4 and the later containsInt test hand off to
     * the private builders. Order matters, because the first branch that matches wins.
     */
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                   View row, ViewGroup parent) {
        // The ticket is fetched before any branch runs, so groupPosition and childPosition must be
        // in range whatever the play type.
        final BetTicket betticket = groups.get(groupPosition).getTicket(childPosition);
        // The clear button is set again each time any child row is bound: disabled when
        // startIdleTimer returns zero or less, enabled otherwise.
        if (activity.startIdleTimer() <= 0) {
            activity.clearButton.setEnabled(false);
        } else {
            activity.clearButton.setEnabled(true);
        }
        // This branch builds the same three-button OddsRowHolder row as getWinLoseView, but with
        // selectionMap key 1, the single-bet tag, a dan menu listener and the Left, Mid and
        // RightOption listener classes.
        if (LotteryUtils.containsInt(activity.playType, new int[]{})) {
            OddsRowHolder holder;
            if (row != null && !(row.getTag() instanceof OddsRowHolder)) {
                row = null;
            }

            if (row == null) {
                holder = new OddsRowHolder(activity, activity.tipListener);
                row = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz, null);
                holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
                holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
                holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
                holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
                holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
                holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
                holder.btnWin = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btnwin);
                holder.btnDraw = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btndraw);
                holder.btnLose = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_btnlose);
                holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
                holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
                holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);
                holder.winSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_winsp);
                holder.drawSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_drawsp);
                holder.loseSpView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_losesp);

                holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);

                holder.winTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_wintip);
                holder.drawTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_drawtip);
                holder.loseTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_losetip);

                holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

                JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);
                activity.findItemViews(holder, row);
                holder.contentView.getLayoutParams().width = activity.containerWidth;
                row.setTag(holder);
            } else {
                holder = (OddsRowHolder) row.getTag();
            }

            // As in getWinLoseView, the outcome logos are hidden and the tips follow the urgent
            // flag on every bind.
            holder.winLogo.setVisibility(View.GONE);
            holder.drawLogo.setVisibility(View.GONE);
            holder.loseLogo.setVisibility(View.GONE);

            if (betticket.urgent) {
                holder.winTipView.setVisibility(View.VISIBLE);
                holder.drawTipView.setVisibility(View.VISIBLE);
                holder.loseTipView.setVisibility(View.VISIBLE);
            } else {
                holder.winTipView.setVisibility(View.GONE);
                holder.drawTipView.setVisibility(View.GONE);
                holder.loseTipView.setVisibility(View.GONE);
            }

            // The single-bet tag is hidden when the option map maps the current play type to its
            // own string, or maps "0" to "0", and is shown otherwise. A non-empty map must hold
            // both keys, because get returns null for a missing key and equals is then called on
            // null. Example: with playType 1, {"1":"0","0":"1"} shows the tag and
            // {"1":"1","0":"1"} hides it. A null or empty map leaves the tag as the recycled row
            // had it.
            if (betticket.buildOptionMap() != null && betticket.buildOptionMap().size() > 0) {
                String currentTag = String.valueOf(activity.playType);
                String noTag = String.valueOf("0");
                String currentTicket = betticket.buildOptionMap().get(String.valueOf(activity.playType));
                String noTicket = betticket.buildOptionMap().get("0");
                if (currentTicket.equals(currentTag) || noTicket.equals(noTag)) {
                    holder.danguanTagView.setVisibility(View.GONE);
                }else{
                    holder.danguanTagView.setVisibility(View.VISIBLE);
                }
            }
            // A non-hot ticket always hides the tag, overriding the map check above.
            if (!betticket.hot){
                holder.danguanTagView.setVisibility(View.GONE);
            }

            // Flags under key 1, bound without a group position as in getWinLoseView.
            final boolean[] viewFlags =
                    activity.selectionMap.get((byte) 1);
            activity.bindItemViews(viewFlags, holder, betticket);
            // The order here is the one getWinLoseView uses: bind helpers, scroll reset and
            // bindItemData, then the texts.
            holder.scrollView.scrollTo(0, 0);
            activity.bindItemData(holder, betticket);
            holder.leagueView.setText(betticket.sequence);
            holder.homeView.setText(betticket.label);
            holder.awayView.setText(betticket.tag);
            holder.winSpView.setText(betticket.betNote);
            holder.drawSpView.setText(betticket.passNote);
            holder.loseSpView.setText(betticket.matchNote);

            holder.idView.setText(betticket.matchNumber.length() >= 5 ? betticket.matchNumber.substring(2) : "");

            holder.btnWin.setBackgroundResource(betticket.betSingle ? R.drawable.new_winorloseselected_new
                    : R.drawable.new_winorlosenormal_new);
            holder.btnDraw.setBackgroundResource(betticket.betDouble ? R.drawable.new_winorloseselected_new
                    : R.drawable.new_winorlosenormal_new);
            holder.btnLose.setBackgroundResource(betticket.betTriple ? R.drawable.new_winorloseselected_new
                    : R.drawable.new_winorlosenormal_new);

            JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(activity, holder, betticket);
            holder.btnWin.setOnClickListener(new LeftOptionClickListener(JingcaiZuQiuAdapter.this, betticket, holder,
                    groupPosition));
            holder.btnDraw.setOnClickListener(new MidOptionClickListener(JingcaiZuQiuAdapter.this, betticket, holder,
                    groupPosition));
            holder.btnLose.setOnClickListener(new RightOptionClickListener(JingcaiZuQiuAdapter.this, betticket, holder,
                    groupPosition));

            // The dan menu listener gets the ticket, holder and group position; the detail menu
            // listener gets only the ticket.
            holder.danMenu.setOnClickListener(new ResultConfirmClickListener(JingcaiZuQiuAdapter.this, betticket, holder,
                    groupPosition));
            holder.zhuanjiaMenu.setOnClickListener(new ItemDetailClickListener(JingcaiZuQiuAdapter.this, betticket));
        } else if (activity.playType == 2) {
            ScoreRowsHolder holder;
            if (row != null && !(row.getTag() instanceof ScoreRowsHolder)) {
                row = null;
            }

            if (row == null) {
                holder = new ScoreRowsHolder(activity, activity.tipListener);

                row =
                        inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanmatch_parent, null);

                holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
                holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
                holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
                holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
                holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
                holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
                holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
                holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
                holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);

                holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);
                holder.moreView = (TextView) row.findViewById(R.id.beidanmatchitem_tv_more);

                holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

                holder.getRowLayouts().clear();
                holder.getLogoViews().clear();
                holder.getRiseViews().clear();
                holder.getWinViews().clear();
                holder.getTextViews().clear();

                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_0));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_1));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_2));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_3));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_4));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanmatchitem_rela_5));

                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_0));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_1));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_2));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_3));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_4));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_logo_5));

                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_0));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_1));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_2));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_3));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_4));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_rise_5));

                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_0));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_1));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_2));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_3));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_4));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanmatchitem_img_win_5));

                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_0));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_1));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_2));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_3));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_4));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanmatchitem_tv_5));

                int count = holder.getLogoViews().size();
                for (int i = 0; i < count; i++) {
                    activity.applyFont(holder.getLogoViews().get(i));
                }

                JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);
                holder.contentView.getLayoutParams().width = activity.containerWidth;
                row.setTag(holder);
            } else {
                holder = (ScoreRowsHolder) row.getTag();
            }

            activity.bindItemView(holder, betticket);
            activity.bindItemView(holder, betticket);
            // Same single-bet tag rule as the first branch: hidden when the map maps the play type
            // to itself or "0" to "0", and always hidden for a non-hot ticket.
            if (betticket.buildOptionMap() != null && betticket.buildOptionMap().size() > 0) {
                String currentTag = String.valueOf(activity.playType);
                String noTag = String.valueOf("0");
                String currentTicket = betticket.buildOptionMap().get(String.valueOf(activity.playType));
                String noTicket = betticket.buildOptionMap().get("0");
                if (currentTicket.equals(currentTag) || noTicket.equals(noTag)) {
                    holder.danguanTagView.setVisibility(View.GONE);
                }else{
                    holder.danguanTagView.setVisibility(View.VISIBLE);
                }
            }
            if (!betticket.hot){
                holder.danguanTagView.setVisibility(View.GONE);
            }

            final boolean[] viewFlags =
                    activity.selectionMap.get((byte) 2);
            activity.bindItemViewsAt(viewFlags, holder, betticket, groupPosition);

            holder.scrollView.scrollTo(0, 0);

            holder.leagueView.setText(betticket.sequence);
            holder.homeView.setText(betticket.label);
            holder.awayView.setText(betticket.tag);
            holder.idView.setText(betticket.matchNumber.length() >= 5 ? betticket.matchNumber.substring(2) : "");
            int count = betticket.getCodeArray().length;

            // Same 25-code threshold and codeToIndex placement as getMatchView, reading options
            // from loadOptions(2).
            if (count >= 25) {
                for (int i = 0; i < count; i++) {
                    final BetOption option = betticket.loadOptions(2).get(i);
                    int j = ScoreRowsHolder.codeToIndex(i);
                    if (j != -1) {
                        holder.getTextViews().get(j).setText(
                                LotteryUtils.truncateDecimal(betticket.getCodeArray()[i].replace("", "").replace("", "")));

                        JingcaiZuQiuNewAcitivity.setArrowIcon(holder.getRiseViews().get(j), betticket.getCodeArray()[i],
                                option.isSelected());
                    }
                }
            }
            if (betticket.hot) {
                activity.updateItemSelectionView(holder, betticket);
            } else {
                activity.bindItemData(holder, betticket);
            }

            // The row listener is rebuilt on each bind with this holder, ticket and group
            // position.
            holder.setRowListener(new ScorePlusClickListener(JingcaiZuQiuAdapter.this, holder, betticket, groupPosition));
        } else if (activity.playType == 3) {
            ThreeRowsHolder holder;
            if (row != null && !(row.getTag() instanceof ThreeRowsHolder)) {
                row = null;
            }

            if (row == null) {
                holder = new ThreeRowsHolder(activity, activity.tipListener);

                row =
                        inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidangoals_parent, null);

                holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
                holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
                holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
                holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
                holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
                holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
                holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
                holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
                holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
                holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);
                holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

                holder.getRowLayouts().clear();
                holder.getLogoViews().clear();
                holder.getRiseViews().clear();
                holder.getWinViews().clear();
                holder.getTextViews().clear();

                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_0));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_1));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_2));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_3));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_4));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_5));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_6));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidangoals_item_rela_7));

                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo0));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo1));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo2));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo3));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo4));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo5));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo6));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_logo7));

                // mapPlayType(3) bounds the font loop and must stay at or below the eight logo
                // views.
                for (int i = 0; i < BetTicket.mapPlayType(3); i++) {
                    activity.applyNumFont(holder.getLogoViews().get(i));
                }

                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_0));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_1));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_2));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_3));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_4));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_5));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_6));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_rise_7));

                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_0));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_1));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_2));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_3));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_4));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_5));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_6));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidangoals_item_img_win_7));

                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_0));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_1));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_2));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_3));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_4));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_5));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_6));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidangoals_item_tv_7));

                JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

                holder.contentView.getLayoutParams().width = activity.containerWidth;
                row.setTag(holder);
            } else {
                holder = (ThreeRowsHolder) row.getTag();
            }

            activity.bindItemView(holder, betticket);
            // Single-bet tag rule as in the first branch, followed by the non-hot override.
            if (betticket.buildOptionMap() != null && betticket.buildOptionMap().size() > 0) {
                String currentTag = String.valueOf(activity.playType);
                String noTag = String.valueOf("0");
                String currentTicket = betticket.buildOptionMap().get(String.valueOf(activity.playType));
                String noTicket = betticket.buildOptionMap().get("0");
                if (currentTicket.equals(currentTag) || noTicket.equals(noTag)) {
                    holder.danguanTagView.setVisibility(View.GONE);
                }else{
                    holder.danguanTagView.setVisibility(View.VISIBLE);
                }
            }
            if (!betticket.isHot()){
                holder.danguanTagView.setVisibility(View.GONE);
            }

            final boolean[] viewFlags =
                    activity.selectionMap.get((byte) 3);
            activity.bindItemViewsAt(viewFlags, holder, betticket, groupPosition);
            holder.scrollView.scrollTo(0, 0);
            holder.leagueView.setText(betticket.getSequence());
            holder.homeView.setText(betticket.getLabel());
            holder.awayView.setText(betticket.getTag());

            holder.idView.setText(betticket.matchNumber.length() >= 5 ? betticket.matchNumber.substring(2) : "");

            // Cells fill from index 0 when there are at least mapPlayType(3) codes, with the
            // matching options from loadOptions(3).
            if (betticket.getCodeArray().length >= BetTicket.mapPlayType(3)) {
                final int playType = BetTicket.mapPlayType(3);
                for (int i = 0; i < playType; i++) {
                    final BetOption option = betticket.loadOptions(3).get(i);
                    holder.getTextViews().get(i).setText(
                            LotteryUtils.truncateDecimal(betticket.getCodeArray()[i].replace("", "").replace("", "")));
                    JingcaiZuQiuNewAcitivity.setArrowIcon(holder.getRiseViews().get(i), betticket.getCodeArray()[i], option.isSelected());
                }
            }

            if (betticket.isHot()) {
                activity.updateItemSelectionView(holder, betticket);
            } else {
                activity.bindItemData(holder, betticket);
            }

            // ThreeRowClickListener replaces the previous row listener on each bind.
            holder.setRowListener(new ThreeRowClickListener(JingcaiZuQiuAdapter.this, betticket, holder, groupPosition));
        } else if (activity.getPlayType() == 4) {
            FourTreeHolder holder;
            if (row != null && !(row.getTag() instanceof FourTreeHolder)) {
                row = null;
            }

            if (row == null) {
                holder = new FourTreeHolder(activity, activity.tipListener);

                row =
                        inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanflatnegative_parent,
                                null);

                holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
                holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
                holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
                holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
                holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
                holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
                holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
                holder.contentView = (LinearLayout) row.findViewById(R.id.jczq_winloseitem_content);
                holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
                holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);
                holder.danguanTagView = (TextView) row.findViewById(R.id.jczq_winorlose_danguan_tag);

                holder.getRowLayouts().clear();
                holder.getLogoViews().clear();
                holder.getRiseViews().clear();
                holder.getWinViews().clear();
                holder.getTextViews().clear();

                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_0));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_1));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_2));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_3));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_4));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_5));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_6));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_7));
                holder.getRowLayouts().add((RelativeLayout) row.findViewById(R.id.beidanflatnegitave_item_rela_8));

                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_0));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_1));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_2));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_3));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_4));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_5));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_6));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_7));
                holder.getLogoViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_logo_8));

                // The font loop is bounded by mapPlayType(4), which must not exceed the nine logo
                // views.
                final int playType = BetTicket.mapPlayType(4);
                for (int i = 0; i < playType; i++) {
                    activity.applyFont(holder.getLogoViews().get(i));
                }

                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_0));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_1));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_2));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_3));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_4));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_5));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_6));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_7));
                holder.getRiseViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_rise_8));

                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_0));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_1));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_2));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_3));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_4));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_5));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_6));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_7));
                holder.getWinViews().add((ImageView) row.findViewById(R.id.beidanflatnegitave_item_img_win_8));

                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_0));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_1));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_2));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_3));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_4));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_5));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_6));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_7));
                holder.getTextViews().add((TextView) row.findViewById(R.id.beidanflatnegitave_item_tv_8));

                JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

                holder.contentView.getLayoutParams().width = activity.containerWidth;
                row.setTag(holder);
            } else {
                holder = (FourTreeHolder) row.getTag();
            }

            activity.bindItemView(holder, betticket);
            // Same single-bet tag rule, with the play type taken from getPlayType().
            if (betticket.buildOptionMap() != null && betticket.buildOptionMap().size() > 0) {
                String currentTag = String.valueOf(activity.getPlayType());
                String noTag = String.valueOf("0");
                String currentTicket = betticket.buildOptionMap().get(String.valueOf(activity.getPlayType()));
                String noTicket = betticket.buildOptionMap().get("0");
                if (currentTicket.equals(currentTag) || noTicket.equals(noTag)) {
                    holder.danguanTagView.setVisibility(View.GONE);
                }else{
                    holder.danguanTagView.setVisibility(View.VISIBLE);
                }
            }
            if (!betticket.isHot()){
                holder.danguanTagView.setVisibility(View.GONE);
            }

            final boolean[] viewFlags =
                    activity.selectionMap.get((byte) 4);
            activity.bindItemViewsAt(viewFlags, holder, betticket, groupPosition);
            holder.scrollView.scrollTo(0, 0);
            holder.leagueView.setText(betticket.getSequence());
            holder.homeView.setText(betticket.getLabel());
            holder.awayView.setText(betticket.getTag());

            holder.idView.setText(betticket.matchNumber.length() >= 5 ? betticket.matchNumber.substring(2) : "");

            // Odds for play type 4 need at least mapPlayType(4) codes, and the options come from
            // loadOptions(4).
            if (betticket.getCodeArray().length >= BetTicket.mapPlayType(4)) {
                final int playType = BetTicket.mapPlayType(4);
                for (int i = 0; i < playType; i++) {
                    final BetOption option = betticket.loadOptions(4).get(i);
                    holder.getTextViews().get(i).setText(
                            LotteryUtils.truncateDecimal(betticket.getCodeArray()[i].replace("", "").replace("", "")));
                    JingcaiZuQiuNewAcitivity.setArrowIcon(holder.getRiseViews().get(i), betticket.getCodeArray()[i], option.isSelected());
                }
            }

            if (betticket.isHot()) {
                activity.updateItemSelectionView(holder, betticket);
            } else {
                activity.bindItemData(holder, betticket);
            }

            // PlusRowClickListener is rebuilt per bind, so the cells act on the ticket now shown.
            holder.setRowListener(new PlusRowClickListener(JingcaiZuQiuAdapter.this, betticket, holder, groupPosition));
        } else if (activity.getPlayType() == 16) {
            HuntouHolder holder;
            if (row != null && !(row.getTag() instanceof HuntouHolder)) {
                row = null;
            }

            if (row == null) {
                holder = new HuntouHolder(activity, activity.tipListener);

                row = inflater.inflate(R.layout.jc_item_huntou_new, null);

                holder.idView = (TextView) row.findViewById(R.id.jc_itemhead_item_tvid);
                holder.leagueView = (TextView) row.findViewById(R.id.jc_itemhead_tv_leaguename);
                holder.timeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_jiezhitime);
                holder.statusView = (ImageView) row.findViewById(R.id.jc_itemhead_img_statue);
                holder.homeView = (TextView) row.findViewById(R.id.jc_itemhead_tv_zhudui);
                holder.awayView = (TextView) row.findViewById(R.id.jc_itemhead_tv_kedui);
                holder.handicapView = (TextView) row.findViewById(R.id.jc_itemhead_tv_rangqiu);
                holder.contentView = (LinearLayout) row.findViewById(R.id.jc_huntou_item_content);
                holder.menuView = (LinearLayout) row.findViewById(R.id.item_menu);
                holder.scrollView = (MyHorizontalScrollView) row.findViewById(R.id.item_scroll);

                // 胜、平、负与让球胜、平、负的布局
                holder.winLayout = (RelativeLayout) row.findViewById(R.id.jczq_huntou_rela_sheng);
                holder.drawLayout = (RelativeLayout) row.findViewById(R.id.jczq_huntou_rela_ping);
                holder.loseLayout = (RelativeLayout) row.findViewById(R.id.jczq_huntou_rela_fu);
                holder.letWinLayout = (RelativeLayout) row.findViewById(R.id.jczq_huntou_rela_rangsheng);
                holder.letDrawLayout = (RelativeLayout) row.findViewById(R.id.jczq_huntou_rela_rangping);
                holder.letLoseLayout = (RelativeLayout) row.findViewById(R.id.jczq_huntou_rela_rangfu);

                holder.winTextView = (TextView) row.findViewById(R.id.jczq_huntou_tv_sheng);
                holder.drawTextView = (TextView) row.findViewById(R.id.jczq_huntou_tv_ping);
                holder.loseTextView = (TextView) row.findViewById(R.id.jczq_huntou_tv_fu);
                holder.letWinTextView = (TextView) row.findViewById(R.id.jczq_huntou_tv_rangsheng);
                holder.letDrawTextView = (TextView) row.findViewById(R.id.jczq_huntou_tv_rangping);
                holder.letLoseTextView = (TextView) row.findViewById(R.id.jczq_huntou_tv_rangfu);
                holder.rangCountView = (TextView) row.findViewById(R.id.jczq_huntou_tv_rang_count);

                holder.winTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_wintip);
                holder.drawTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_drawtip);
                holder.loseTipView = (TextView) row.findViewById(R.id.jczq_winloseitem_tv_losetip);

                // Whether these two logos show is decided below from the option map, the raw codes
                // and the raw data.
                holder.feiRangLogoView = (TextView) row.findViewById(R.id.jczq_huntou_feirangqiu_danguan_logo);
                holder.rangLogoView = (TextView) row.findViewById(R.id.jczq_huntou_rangqiu_danguan_logo);

                JingcaiZuQiuNewAcitivity.initItemMenu(activity, row, holder);

                activity.findItemViews(holder, row);

                holder.contentView.getLayoutParams().width = activity.containerWidth;
                row.setTag(holder);
            } else {
                holder = (HuntouHolder) row.getTag();
            }
            // The outcome logos are hidden on each bind. updateItemSelectionView then runs for
            // every ticket, hot or not, before the tip and logo rules, and bindItemData also runs
            // later for every ticket.
            holder.winLogo.setVisibility(View.GONE);
            holder.drawLogo.setVisibility(View.GONE);
            holder.loseLogo.setVisibility(View.GONE);

            activity.updateItemSelectionView(holder, betticket);

            if (betticket.urgent) {
                holder.winTipView.setVisibility(View.VISIBLE);
                holder.drawTipView.setVisibility(View.VISIBLE);
                holder.loseTipView.setVisibility(View.VISIBLE);
            } else {
                holder.winTipView.setVisibility(View.GONE);
                holder.drawTipView.setVisibility(View.GONE);
                holder.loseTipView.setVisibility(View.GONE);
            }

            // The logo rules apply in order, so a later rule can hide what an earlier one showed.
            // First, given a non-empty map and raw codes, "0" mapped to "0" or raw codes of
            // exactly "1,15" hide both logos. Otherwise "1" mapped to "1" shows only the handicap
            // logo, and failing that, "15" mapped to "15" shows only the plain logo. Every key
            // read here must exist, or equals is called on null. When neither matches, both logos
            // keep their recycled state.
            if (betticket.buildOptionMap() != null && betticket.buildOptionMap().size() > 0 && betticket.getRawCodes() != null) {
                String rangType2 = betticket.buildOptionMap().get("0");
                String rangType3 = betticket.getRawCodes();
                if (rangType2.equals("0") || rangType3.equals("1,15")) {
                    holder.feiRangLogoView.setVisibility(View.GONE);
                    holder.rangLogoView.setVisibility(View.GONE);
                }else {
                    String rangType0 = betticket.buildOptionMap().get("1");
                    String rangType1 = betticket.buildOptionMap().get("15");
                    if (rangType0.equals("1")){
                        holder.feiRangLogoView.setVisibility(View.GONE);
                        holder.rangLogoView.setVisibility(View.VISIBLE);
                    }else if (rangType1.equals("15")){
                        holder.feiRangLogoView.setVisibility(View.VISIBLE);
                        holder.rangLogoView.setVisibility(View.GONE);
                    }
                }
            }
            // Next, rawData is split on commas and spaces. If the first three fields are all "-",
            // the plain logo is hidden; if fields 3 to 5 are all "-", the handicap logo is hidden.
            // At least six fields are needed, and a comma followed by a space leaves an empty
            // field that shifts the indexes. Example: "1.5,3.2,-,-,-,-" keeps the plain logo and
            // hides the handicap one.
            if (betticket.rawData!=null){
                String ticketRawResult = betticket.rawData.replace(",", " ");
                String[] ticketResult = ticketRawResult.split(" ");
                if (ticketResult[0].equals("-") && ticketResult[1].equals("-") && ticketResult[2].equals("-")){
                    holder.feiRangLogoView.setVisibility(View.GONE);
                }
                if (ticketResult[3].equals("-") && ticketResult[4].equals("-") && ticketResult[5].equals("-")){
                    holder.rangLogoView.setVisibility(View.GONE);
                }
            }
            // Last, a non-hot ticket hides both logos, whatever the rules above decided.
            if (!betticket.isHot()){
                holder.feiRangLogoView.setVisibility(View.GONE);
                holder.rangLogoView.setVisibility(View.GONE);
            }

            // Flags under key 16, bound without a group position.
            final boolean[] viewFlags =
                    activity.selectionMap.get((byte) 16);
            activity.bindItemViews(viewFlags, holder, betticket);

            // The scroll reset, the texts and bindItemData all come before the six block
            // selections are applied.
            holder.scrollView.scrollTo(0, 0);
            holder.leagueView.setText(betticket.getSequence());
            holder.homeView.setText(betticket.getLabel());
            holder.idView.setText(betticket.matchNumber.length() >= 5 ? betticket.matchNumber.substring(2) : "");
            holder.awayView.setText(betticket.getTag());
            activity.bindItemData(holder, betticket);

            // applyHuntouSelection is called once for each of the six blocks by layout id, always
            // with false, before the odds texts are set.
            JingcaiZuQiuNewAcitivity.applyHuntouSelection(activity, R.id.jczq_huntou_rela_sheng, holder, betticket,
                    false);
            JingcaiZuQiuNewAcitivity.applyHuntouSelection(activity, R.id.jczq_huntou_rela_ping, holder, betticket,
                    false);
            JingcaiZuQiuNewAcitivity.applyHuntouSelection(activity, R.id.jczq_huntou_rela_fu, holder, betticket,
                    false);
            JingcaiZuQiuNewAcitivity.applyHuntouSelection(activity, R.id.jczq_huntou_rela_rangsheng, holder,
                    betticket, false);
            JingcaiZuQiuNewAcitivity.applyHuntouSelection(activity, R.id.jczq_huntou_rela_rangping, holder,
                    betticket, false);
            JingcaiZuQiuNewAcitivity.applyHuntouSelection(activity, R.id.jczq_huntou_rela_rangfu, holder,
                    betticket, false);

            // The six odds texts are set only when getAltCodeArray has six or more entries, in the
            // order win, draw, lose, handicap win, handicap draw, handicap lose; with fewer, the
            // recycled texts remain.
            if (betticket.getAltCodeArray().length >= 6) {
                holder.winTextView.setText(betticket.getAltCodeArray()[0]);
                holder.drawTextView.setText(betticket.getAltCodeArray()[1]);
                holder.loseTextView.setText(betticket.getAltCodeArray()[2]);
                holder.letWinTextView.setText(betticket.getAltCodeArray()[3]);
                holder.letDrawTextView.setText(betticket.getAltCodeArray()[4]);
                holder.letLoseTextView.setText(betticket.getAltCodeArray()[5]);
            }
            holder.rangCountView.setText(String.format("", betticket.getSelectionName()));
            // The count is drawn in R.color.green when getSelectionName contains a minus sign and
            // in Color.RED otherwise; getSelectionName must not return null.
            holder.rangCountView
                    .setTextColor(betticket.getSelectionName().indexOf("-") != -1 ? activity.getResources()
                            .getColor(R.color.green) : Color.RED);

            // After refreshItemOptionsFrom, the row listener and both menu listeners are rebuilt
            // with this ticket and holder; all but the detail menu also carry the group position.
            JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(activity, holder, betticket);
            holder.setRowListener(new HuntouOptionClickListener(JingcaiZuQiuAdapter.this, betticket, holder, groupPosition));
            holder.danMenu.setOnClickListener(new HuntouConfirmClickListener(JingcaiZuQiuAdapter.this, betticket, holder, groupPosition));
            holder.zhuanjiaMenu.setOnClickListener(new HuntouDetailClickListener(JingcaiZuQiuAdapter.this, holder, betticket));
        } else if (activity.getPlayType() == 19) {
            row = getHuntouView(row, betticket, groupPosition);
        } else if (activity.getPlayType() == 17) {
            row = getErXuanYiView(row, betticket, childPosition, groupPosition);
        } else if (LotteryUtils.containsInt(activity.getPlayType(), new int[]{})) {
            row = getWinLoseView(row, betticket, groupPosition);
        } else if (activity.getPlayType() == -2) {
            row = getMatchView(row, betticket, groupPosition);
        } else if (activity.getPlayType() == -3) {
            row = getGoalsView(row, betticket, groupPosition);
        } else if (activity.getPlayType() == -4) {
            row = getFlatNegativeView(row, betticket, groupPosition);
        }
        // When no branch matched, row is returned exactly as it was received, unbound.
        return row;
    }

    /**
     * The child count is the group's ticket count; groupPosition must be inside groups.
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getTicketCount();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Header row for a group: the background follows the expanded state, the title is the group
     * name, and the subtitle shows the group time only for checked groups.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                   ViewGroup parent) {
        TicketGroup item = groups.get(groupPosition);
        ViewHolder holder = null;

        // Header views are reused without a type check, since every header here comes from the
        // same layout and carries a ViewHolder tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.jingcaiparentitem, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_title);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.jcparent_rela_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.container
                .setBackgroundResource(isExpanded ? R.drawable.titlebgopen_new
                        : R.drawable.titlebgclose_new);
        // Both texts are set to black on every bind, so every header shows black text whatever it
        // showed before.
        holder.titleView.setTextColor(activity.getColorRes(R.color.black));
        holder.subtitleView.setTextColor(activity.getColorRes(R.color.black));
        holder.titleView.setText(item.getGroupName());
        // An unchecked group clears the subtitle instead of keeping the time of the group this
        // view showed before.
        if (item.checked) {
            holder.subtitleView.setText(item.getGroupTime());
        } else {
            holder.subtitleView.setText("");
        }

        // The group position goes under its own key, so it does not replace the ViewHolder stored
        // as the default tag.
        convertView.setTag(R.id.tag_getview_parentid, groupPosition);

        // The same touchListener instance is set on every header view.
        convertView.setOnTouchListener(touchListener);
        return convertView;
    }

    /**
     * Ids are not stable, which fits getGroupId and getChildId returning 0 for everything.
     */
    @Override
    public final boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows are not selectable; their cells and menus handle taps through the listeners set
     * in getChildView.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
