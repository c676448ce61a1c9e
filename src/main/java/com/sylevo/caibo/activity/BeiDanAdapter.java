/*
 * Drives an expandable list whose groups are TicketGroup entries and whose children are BetTicket
 * rows, drawn with one of six row layouts chosen by activity.playType (5 to 10). For each child,
 * getChildView or one of its helpers reuses the recycled view's holder when its tag has the right
 * type, and otherwise inflates the layout and fills a new holder. It then calls resetItemState,
 * bindMenuVisibility, writes the texts and odds, and paints the selection either with
 * bindItemState (singleMode) or with the activity's bindViewHolder. onOptionClick toggles a
 * ticket's picks, enforces the activity's match limit, repaints the row and tells the activity
 * about the change. The selection state lives in the BetTicket objects and the shared activity;
 * the adapter itself keeps only the group list, the inflater and one header touch listener.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.app.ticket.ViewHolder;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

/**
 * Every per-type branch here keys on the same activity.playType value, so a row's holder class,
 * its reset, its menu and its click handling must all be chosen under the same play type.
 */
final class BeiDanAdapter extends BaseExpandableListAdapter {
	BeiDanViewsHolder menuHolder;
	
	/**
	 * Source of playType, singleMode, listWidth, colours and the selection counters; rows are
	 * rebuilt from these values on every bind, so nothing about them is cached in the adapter.
	 */
	final BeiDanActivity activity;
	
	/**
	 * One listener instance serves every group header; it can tell headers apart only through the
	 * position tag that getGroupView stores under R.id.tag_getview_parentid.
	 */
	View.OnTouchListener touchListener = new BeiDanGroupTouchListener(this);
	
	/**
	 * Used for every header and row layout; layouts are inflated with a null parent, so their root
	 * layout parameters come from the list when the view is attached.
	 */
	LayoutInflater inflater;
	
	/**
	 * Assigned only in the constructor from activity.getMatches(); getGroupCount and
	 * getChildrenCount dereference it without a null check, while refreshCountText tolerates null.
	 */
	ArrayList<TicketGroup> groups;
	
	/**
	 * The inflater comes from the passed Context rather than from the activity, and the group list
	 * is taken from the activity once, at construction.
	 */
	public BeiDanAdapter(final BeiDanActivity activity, final Context c) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(c);
		this.groups = activity.getMatches();
	}
	
	/**
	 * Only does something in singleMode: each group's header text becomes "0/" followed by its
	 * ticket count, so a group of 12 tickets shows "0/12". In the other mode the headers keep
	 * whatever text they had.
	 */
	public final void refreshCountText() {
		if (groups == null) {
			return;
		}
		// Every group is rewritten, so calling this after the match list changes resets all
		// headers to a zero numerator, not just the changed one.
		for (int i = 0; i < groups.size(); i++) {
			TicketGroup group = groups.get(i);
			if (activity.singleMode) {
				group.setGroupTime("0/".concat(String.valueOf(group.getTicketCount())));
			}
		}
	}
	
	/**
	 * Returns null because rows are bound straight from groups by position; anything that calls
	 * getChild expecting a ticket gets nothing.
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return null;
	}
	
	/**
	 * All child ids are 0, which is consistent with hasStableIds returning false further down.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	
	/**
	 * Builds or reuses a child row. Types 5 and 10 are bound inline here; 6, 7, 8 and 9 go to
	 * their own helper methods. In each case the order is reset, menu, texts, then selection
	 * paint, because a recycled row still carries the previous ticket's colours and visibility.
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
										  ViewGroup parent) {
		// Both positions index straight into the live lists, so the list must not shrink between
		// notify and bind or get() will throw.
		TicketGroup group = groups.get(groupPosition);
		BetTicket bf = group.getTicket(childPosition);
		if (activity.playType == 5) {
			// A recycled view is reused only if its tag is already a BeiDanRowHolderA; a row built
			// for another play type gets a fresh layout instead of a wrong cast.
			BeiDanRowHolderA rowA = convertView == null || !(convertView.getTag() instanceof BeiDanRowHolderA)
				?null:(BeiDanRowHolderA) convertView.getTag();
			if (rowA == null) {
				// The holder receives the activity and its scoreCallback when it is built; the
				// view references are filled in below.
				rowA = new BeiDanRowHolderA(activity, activity.scoreCallback);
				convertView = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_parent, null);
				rowA.nameText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
				rowA.oddsText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
				rowA.iconG = (ImageView) convertView.findViewById(R.id.jc_itemhead_img_statue);
				rowA.teamText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
				rowA.handicapText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_kedui);
				rowA.totalText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_rangqiu);
				rowA.rowOne = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_btnwin);
				rowA.rowTwo = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_btndraw);
				rowA.rowThree = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_btnlose);
				rowA.labelSeven = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_rang);
				rowA.detailBar = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_content);
				rowA.actionBar = (LinearLayout) convertView.findViewById(R.id.item_menu);
				// scrollView must be assigned before initMenuViews runs, because that method
				// installs the forward and backward listeners on it.
				rowA.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.item_scroll);
				rowA.labelOne = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_winsp);
				rowA.labelTwo = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_drawsp);
				rowA.labelThree = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_losesp);
				rowA.scoreText = (TextView) convertView.findViewById(R.id.jc_itemhead_item_tvid);
				rowA.iconB = (ImageView) convertView.findViewById(R.id.jczq_img_kedui);
				rowA.iconA = (ImageView) convertView.findViewById(R.id.jczq_img_zhudui);
				rowA.iconC = (ImageView) convertView.findViewById(R.id.jczq_img_ping);
				rowA.labelFour = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_wintip);
				rowA.labelFive = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_drawtip);
				rowA.labelSix = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_losetip);
				rowA.iconD = (ImageView) convertView.findViewById(R.id.jczq_img_win_winlogo);
				rowA.iconE = (ImageView) convertView.findViewById(R.id.jczq_img_draw_winlogo);
				rowA.iconF = (ImageView) convertView.findViewById(R.id.jczq_img_lose_winlogo);
				// Looks up the menu text views, attaches the expand click listener and the scroll
				// callbacks; it needs moneyText and scrollView from the same layout.
				initMenuViews(convertView, rowA);
				// Setting the content bar to the full list width makes it fill the visible row,
				// leaving the menu, whose width bindMenuVisibility sets, to sit after it inside
				// the horizontal scroll view.
				rowA.detailBar.getLayoutParams().width = activity.listWidth;
				// Storing the holder as the view tag is what lets the instanceof check above
				// recognise this row on the next recycle.
				convertView.setTag(rowA);
			}
			// Clears every colour, icon and tip the previous ticket left on this row before
			// anything new is drawn.
			resetItemState(rowA, bf);
			bindMenuVisibility(activity.getEnabledPlayTypes((byte) 5), rowA, bf, groupPosition);
			
			// A recycled row may have been scrolled open to its menu; scrolling back to 0 shows
			// the match content again.
			rowA.scrollView.scrollTo(0, 0);
			rowA.nameText.setText(bf.league);
			rowA.teamText.setText(bf.homeTeam);
			rowA.handicapText.setText(bf.awayTeam);
			// A handicap of exactly "0" hides the label; any other string is wrapped in
			// parentheses, so "-1" shows as "(-1)". Only the literal "0" is hidden, so "0.0" would
			// be shown.
			if (bf.getHandicap().equals("0")) {
				rowA.labelSeven.setVisibility(View.GONE);
			} else {
				rowA.labelSeven.setVisibility(View.VISIBLE);
				rowA.labelSeven.setText("(".concat(bf.getHandicap()).concat(")"));
			}
			// Odds strings may end in the markers "a" or "d" that setArrowImage reads; both
			// letters are stripped before LotteryUtils.truncateDecimal formats the number, so
			// "1.85a" is displayed from "1.85".
			rowA.labelOne.setText(LotteryUtils.truncateDecimal(bf.betNote.replace("a", "").replace("d", "")));
			rowA.labelTwo.setText(LotteryUtils.truncateDecimal(bf.passNote.replace("a", "").replace("d", "")));
			rowA.labelThree.setText(LotteryUtils.truncateDecimal(bf.matchNote.replace("a", "").replace("d", "")));
			rowA.scoreText.setText(bf.matchNumber);
			// In singleMode the adapter paints the selection itself; otherwise the activity's
			// bindViewHolder takes over, and the arrow icons set by bindItemState are not drawn
			// here.
			if (activity.singleMode) {
				bindItemState(rowA, bf);
			} else {
				activity.bindViewHolder(rowA, bf);
			}
			
			// A new listener is made on each bind so it captures the ticket and group now shown in
			// this recycled row, not the ones it showed before.
			BeiDanUnlockClickListener listener = new BeiDanUnlockClickListener(this,
				rowA, bf, groupPosition);
			rowA.setAllClickListeners(listener);
		} else if (activity.playType == 6) {
			// Types 6 to 9 reuse or inflate their own layouts inside the helper, and the returned
			// view replaces convertView.
			convertView = getUpDownDoubleChildView(convertView, bf, groupPosition);
		} else if (activity.playType == 7) {
			convertView = getGoalsChildView(convertView, bf, groupPosition);
		} else if (activity.playType == 8) {
			convertView = getFlatNegativeChildView(convertView, bf, groupPosition);
		} else if (activity.playType == 9) {
			convertView = getMatchChildView(convertView, bf, groupPosition);
		} else if (activity.playType == 10) {
			// Same reuse rule as type 5, with BeiDanDetailViewHolder as the required tag type.
			BeiDanDetailViewHolder viewHolder = convertView == null || !(convertView.getTag() instanceof
				BeiDanDetailViewHolder)?null:(BeiDanDetailViewHolder) convertView.getTag();
			if (viewHolder == null) {
				viewHolder = new BeiDanDetailViewHolder(activity, activity.scoreCallback);
				// This layout has only two option cells, firstLayout and secondLayout, instead of
				// three.
				convertView = inflater.inflate(R.layout.control_bd_sfguoguan_childitem_horiz_parent, null);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
				viewHolder.iconView = (ImageView) convertView.findViewById(R.id.bd_sfguoguanitem_img_icon);
				viewHolder.oddsText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
				viewHolder.iconG = (ImageView) convertView.findViewById(R.id.jc_itemhead_img_statue);
				viewHolder.teamText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
				viewHolder.handicapText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_kedui);
				viewHolder.firstLayout = (LinearLayout) convertView.findViewById(R.id.bd_sfguoguanitem_btnwin);
				viewHolder.secondLayout = (LinearLayout) convertView.findViewById(R.id.bd_sfguoguanitem_btnlose);
				viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.bd_sfguoguanitem_tv_rang);
				viewHolder.detailBar = (LinearLayout) convertView.findViewById(R.id.bd_sfguoguanitem_content);
				viewHolder.actionBar = (LinearLayout) convertView.findViewById(R.id.item_menu);
				viewHolder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.item_scroll);
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.bd_sfguoguanitem_tv_winsp);
				viewHolder.detailView = (TextView) convertView.findViewById(R.id.bd_sfguoguanitem_tv_losesp);
				viewHolder.scoreText = (TextView) convertView.findViewById(R.id.jc_itemhead_item_tvid);
				viewHolder.iconB = (ImageView) convertView.findViewById(R.id.bd_sfguoguan_img_loseup);
				viewHolder.iconA = (ImageView) convertView.findViewById(R.id.bd_sfguoguan_img_winup);
				viewHolder.valueView = (TextView) convertView.findViewById(R.id.bd_sfguoguanitem_tv_win);
				viewHolder.statusView = (TextView) convertView.findViewById(R.id.bd_sfguoguanitem_tv_lose);
				viewHolder.iconD = (ImageView) convertView.findViewById(R.id.bd_sfguoguan_win_winlogo);
				viewHolder.iconF = (ImageView) convertView.findViewById(R.id.bd_sfguoguan_lose_winlogo);
				// Called after scrollView is assigned, for the same reason as in the type 5
				// branch.
				initMenuViews(convertView, viewHolder);
				viewHolder.detailBar.getLayoutParams().width = activity.listWidth;
				convertView.setTag(viewHolder);
			}
			
			// getSportIconRes returns -1 for a null or unrecognised channel; in that case the
			// image is cleared so a recycled row doesn't keep another sport's icon.
			if (getSportIconRes(bf.channel) != -1) {
				AppStorage.loadImage(activity.context, getSportIconRes(bf.channel), viewHolder.iconView, null);
			} else {
				viewHolder.iconView.setImageBitmap(null);
			}
			// Uses the type 10 branch of resetItemState, which also hides valueView and statusView
			// before they are shown again below.
			resetItemState(viewHolder, bf);
			boolean[] flags = activity.getEnabledPlayTypes((byte) 10);
			// Channels equal to the two listed sport names keep the activity's flags; any other or
			// empty channel gets a fixed array whose last entry is false, so bindMenuVisibility
			// hides timeText and leaves it out of the menu width.
			if (!StringUtils.isEmpty((Object) bf.channel) && (bf.channel.equals("足球") || bf.channel.equals("篮球"))) {
				flags = activity.getEnabledPlayTypes((byte) 10);
			} else {
				flags = new boolean[] {
					true, true, true, false
				};
			}
			// With the fixed array in singleMode, the weight is 2 for the issue tab plus 3 for
			// flags[2], giving a menu five item widths wide.
			bindMenuVisibility(flags, viewHolder, bf, groupPosition);
			
			viewHolder.scrollView.scrollTo(0, 0);
			viewHolder.nameText.setText(bf.league);
			viewHolder.teamText.setText(bf.homeTeam);
			viewHolder.handicapText.setText(bf.awayTeam);
			// The minus sign is removed before parsing, so "-0" and "0.0" both count as zero and
			// hide the label, while "-0.5" parses to 0.5 and the original "-0.5" is shown. A
			// handicap that is not a number makes parseDouble throw.
			if (Double.parseDouble(bf.handicap.replace("-", "")) == 0) {
				viewHolder.subtitleView.setVisibility(View.GONE);
			} else {
				viewHolder.subtitleView.setVisibility(View.VISIBLE);
				viewHolder.subtitleView.setText(bf.handicap);
			}
			viewHolder.titleView.setText(LotteryUtils.truncateDecimal(bf.betNote.replace("a", "").replace("d", "")));
			viewHolder.detailView.setText(LotteryUtils.truncateDecimal(bf.matchNote.replace("a", "").replace("d", "")));
			viewHolder.scoreText.setText(bf.matchNumber);
			// The extra value and status labels appear only on the first child of the first group,
			// and only in singleMode; in the other mode both stay hidden.
			if (activity.singleMode) {
				bindItemState(viewHolder, bf);
				viewHolder.valueView.setVisibility(groupPosition == 0 && childPosition == 0?View.VISIBLE:View.GONE);
				viewHolder.statusView.setVisibility(groupPosition == 0 && childPosition == 0?View.VISIBLE:View.GONE);
			} else {
				activity.bindViewHolder(viewHolder, bf);
				viewHolder.valueView.setVisibility(View.GONE);
				viewHolder.statusView.setVisibility(View.GONE);
			}
			
			// One listener per bind is shared by all clickable parts of this row through
			// setClickListenerAll.
			BeiDanPlainClickListener oddsClickAll = new BeiDanPlainClickListener(this, viewHolder, bf, groupPosition);
			
			viewHolder.setClickListenerAll(oddsClickAll);
		}
		// For a playType outside 5 to 10 no branch runs and convertView is returned exactly as
		// passed in, which may be null.
		return convertView;
	}
	
	/**
	 * Matches the sport name exactly against a fixed list and returns the matching drawable id;
	 * null or any other string returns -1, which callers treat as no icon.
	 */
	private static int getSportIconRes(String sport) {
		int resId = -1;
		if (sport != null) {
			if (sport.equals("足球")) {
				resId = R.drawable.bdsfguoguan_football;
			} else if (sport.equals("篮球")) {
				resId = R.drawable.bdsfguoguan_icon_basketball;
			} else if (sport.equals("冰球")) {
				resId = R.drawable.bdsfguoguan_icon_iceball;
			} else if (sport.equals("橄榄球")) {
				resId = R.drawable.bdsfguoguan_icon_afootball;
			} else if (sport.equals("乒乓球")) {
				resId = R.drawable.bdsfguoguan_icon_pingpong;
			} else if (sport.equals("曲棍球")) {
				resId = R.drawable.bdsfguoguan_icon_hockey;
			} else if (sport.equals("沙滩排球")) {
				resId = R.drawable.bdsfguoguan_icon_beachvolley;
			} else if (sport.equals("排球")) {
				resId = R.drawable.bdsfguoguan_icon_volleyball;
			} else if (sport.equals("手球")) {
				resId = R.drawable.bdsfguoguan_icon_handball;
			} else if (sport.equals("羽毛球")) {
				resId = R.drawable.bdsfguoguan_icon_badminton;
			} else if (sport.equals("网球")) {
				resId = R.drawable.bdsfguoguan_icon_tennis;
			} else if (sport.equals("水球")) {
				resId = R.drawable.bdsfguoguan_icon_waterpolo;
			}
		}
		return resId;
	}
	
	/**
	 * Row count per group comes from the group's own ticket count, so it must agree with what
	 * getTicket accepts in getChildView.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getTicketCount();
	}
	
	/**
	 * Returns null like getChild; headers are bound from groups directly in getGroupView.
	 */
	@Override
	public final Object getGroup(int groupPosition) {
		return null;
	}
	
	@Override
	public final int getGroupCount() {
		return groups.size();
	}
	
	/**
	 * Group ids are all 0; the list is told through hasStableIds that they cannot be used to track
	 * items.
	 */
	@Override
	public final long getGroupId(int groupPosition) {
		return 0;
	}
	
	/**
	 * Builds or reuses a group header. ExpandableListView recycles header views separately from
	 * child views, so a non-null convertView here is expected to carry the ViewHolder created
	 * below.
	 */
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TicketGroup group = groups.get(groupPosition);
		
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jingcaiparentitem, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_title);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.jcparent_rela_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.jingcaiparent_tv_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The header background switches between the open and closed drawables on each bind, so it
		// follows the current expanded state.
		holder.container.setBackgroundResource(isExpanded?R.drawable.titlebgopen_new:R.drawable.titlebgclose_new);
		holder.titleView.setText(group.getGroupName());
		// Shows the group time text, which refreshCountText replaces with the "0/N" count in
		// singleMode.
		holder.subtitleView.setText(group.getGroupTime());
		// A keyed tag is used so the position doesn't overwrite the holder tag; it is rewritten on
		// each bind because a recycled header may now stand for a different group.
		convertView.setTag(R.id.tag_getview_parentid, Integer.valueOf(groupPosition));
		// Every header gets the same touch listener instance, which reads the position tag set
		// just above.
		convertView.setOnTouchListener(touchListener);
		
		return convertView;
	}
	
	@Override
	public final boolean hasStableIds() {
		return false;
	}
	
	/**
	 * Rows never take list selection; all input on a row goes through the click listeners attached
	 * to its cells.
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	/**
	 * Paints the selected and unselected look of a row from the ticket's picks. The holder is cast
	 * by the current activity.playType, so it must be the holder class that getChildView made for
	 * that same type, or the cast throws ClassCastException.
	 */
	public final void bindItemState(final ChoiceListener item, final BetTicket bf) {
		
		if (activity.playType == 5) {
			BeiDanRowHolderA viewHolder = (BeiDanRowHolderA) item;
			
			// Each of the three cells takes its background from getItemBackground(selected,
			// bf.valid): a selected cell uses the "_dan" drawable when valid is true and the plain
			// selected drawable otherwise.
			viewHolder.rowOne.setBackgroundResource(getItemBackground(bf.betSingle, bf.valid));
			viewHolder.rowTwo.setBackgroundResource(getItemBackground(bf.betDouble, bf.valid));
			viewHolder.rowThree.setBackgroundResource(getItemBackground(bf.betTriple, bf.valid));
			
			// Selected cells show white odds text on their coloured background; unselected cells
			// go back to black.
			viewHolder.labelOne.setTextColor(bf.betSingle?this.activity.getColorRes(R.color.white):
				this.activity.getColorRes(R.color.black));
			viewHolder.labelTwo.setTextColor(bf.betDouble?this.activity.getColorRes(R.color.white):
				this.activity.getColorRes(R.color.black));
			viewHolder.labelThree.setTextColor(bf.betTriple?this.activity.getColorRes(R.color.white):
				this.activity.getColorRes(R.color.black));
			
			// The middle option's arrow is iconC, paired with passNote and betDouble, while iconB
			// serves the third option; keep these pairings if the layout changes.
			setArrowImage(viewHolder.iconA, bf.betNote, bf.betSingle);
			setArrowImage(viewHolder.iconC, bf.passNote, bf.betDouble);
			setArrowImage(viewHolder.iconB, bf.matchNote, bf.betTriple);
			
			// The three tip labels are shown only when bf.urgent is set; their text is white over
			// a selected cell and the tip colour otherwise.
			viewHolder.labelFour.setVisibility(bf.urgent?View.VISIBLE:View.GONE);
			viewHolder.labelFive.setVisibility(bf.urgent?View.VISIBLE:View.GONE);
			viewHolder.labelSix.setVisibility(bf.urgent?View.VISIBLE:View.GONE);
			if (bf.urgent) {
				viewHolder.labelFour.setTextColor(bf.betSingle?0xFFFFFFFF:this.activity.getColorRes(R.color.jc_item_tip));
				viewHolder.labelFive.setTextColor(bf.betDouble?0xFFFFFFFF:this.activity.getColorRes(R.color.jc_item_tip));
				viewHolder.labelSix.setTextColor(bf.betTriple?0xFFFFFFFF:this.activity.getColorRes(R.color.jc_item_tip));
			}
			
			// The match number badge uses the "_dan" drawable with white text when bf.valid is
			// true and the normal badge otherwise; every branch of this method ends with this same
			// step.
			viewHolder.scoreText.setBackgroundResource(bf.valid?
				R.drawable.control_threetree_itemid_new_selected_dan:
				R.drawable.control_threetree_itemid_new_normal);
			viewHolder.scoreText.setTextColor(bf.valid?0xFFFFFFFF:
				this.activity.getColorRes(R.color.titletextcolor));
		} else if (activity.playType == 6) {
			BeiDanViewHolderD viewHolder = (BeiDanViewHolderD) item;
			// Option i of the ticket paints cell i of the holder; the loop bound from
			// BetTicket.mapPlayType(6) must not exceed the four cells the updown layout collects.
			for (int i = 0, len = BetTicket.mapPlayType(6); i < len; i++) {
				TextView scoreText = viewHolder.getScoreTexts().get(i);
				TextView nameText = viewHolder.getTextViews().get(i);
				RelativeLayout item2 = viewHolder.getRows().get(i);
				if (bf.loadOptions(this.activity.playType).get(i).isSelected()) {
					scoreText.setTextColor(this.activity.getColorRes(R.color.white));
					nameText.setTextColor(this.activity.getColorRes(R.color.white));
					item2.setBackgroundResource(getItemBackground(true, bf.valid));
				} else {
					scoreText.setTextColor(this.activity.getColorRes(R.color.text));
					nameText.setTextColor(this.activity.getColorRes(R.color.beidan_item_tv_color));
					item2.setBackgroundResource(getItemBackground(false, bf.valid));
				}
				// Recomputes the same background from the option's selection, so each cell's final
				// look matches the if/else just above.
				viewHolder.getRows()
					.get(i)
					.setBackgroundResource(
						getItemBackground(bf.loadOptions(this.activity.playType).get(i).isSelected(), bf.valid));
			}
			viewHolder.scoreText.setBackgroundResource(bf.valid?
				R.drawable.control_threetree_itemid_new_selected_dan:
				R.drawable.control_threetree_itemid_new_normal);
			viewHolder.scoreText.setTextColor(bf.valid?0xFFFFFFFF:
				this.activity.getColorRes(R.color.titletextcolor));
		} else if (activity.playType == 7) {
			BeiDanViewHolderB viewHolder = (BeiDanViewHolderB) item;
			// Same per-cell painting as type 6, over the cells collected in getGoalsChildView.
			for (int i = 0, len = BetTicket.mapPlayType(activity.playType); i < len; i++) {
				TextView scoreText = viewHolder.getScoreTexts().get(i);
				TextView nameText = viewHolder.getTextViews().get(i);
				RelativeLayout item2 = viewHolder.getRows().get(i);
				if (bf.loadOptions(this.activity.playType).get(i).isSelected()) {
					scoreText.setTextColor(this.activity.getColorRes(R.color.white));
					nameText.setTextColor(this.activity.getColorRes(R.color.white));
					item2.setBackgroundResource(getItemBackground(true, bf.valid));
				} else {
					scoreText.setTextColor(this.activity.getColorRes(R.color.text));
					nameText.setTextColor(this.activity.getColorRes(R.color.beidan_item_tv_color));
					item2.setBackgroundResource(getItemBackground(false, bf.valid));
				}
			}
			viewHolder.scoreText.setBackgroundResource(bf.valid?
				R.drawable.control_threetree_itemid_new_selected_dan:
				R.drawable.control_threetree_itemid_new_normal);
			viewHolder.scoreText.setTextColor(bf.valid?0xFFFFFFFF:
				this.activity.getColorRes(R.color.titletextcolor));
		} else if (activity.playType == 8) {
			BeiDanViewHolderA viewHolder = (BeiDanViewHolderA) item;
			// Same per-cell painting, over the nine cells collected in getFlatNegativeChildView.
			for (int i = 0, len = BetTicket.mapPlayType(activity.playType); i < len; i++) {
				TextView scoreText = viewHolder.getScoreTexts().get(i);
				TextView nameText = viewHolder.getTextViews().get(i);
				RelativeLayout item2 = viewHolder.getRows().get(i);
				if (bf.loadOptions(this.activity.playType).get(i).isSelected()) {
					scoreText.setTextColor(this.activity.getColorRes(R.color.white));
					nameText.setTextColor(this.activity.getColorRes(R.color.white));
					item2.setBackgroundResource(getItemBackground(true, bf.valid));
				} else {
					scoreText.setTextColor(this.activity.getColorRes(R.color.text));
					nameText.setTextColor(this.activity.getColorRes(R.color.beidan_item_tv_color));
					item2.setBackgroundResource(getItemBackground(false, bf.valid));
				}
			}
			viewHolder.scoreText.setBackgroundResource(bf.valid?
				R.drawable.control_threetree_itemid_new_selected_dan:
				R.drawable.control_threetree_itemid_new_normal);
			viewHolder.scoreText.setTextColor(bf.valid?0xFFFFFFFF:
				this.activity.getColorRes(R.color.titletextcolor));
		} else if (activity.playType == 9) {
			BeiDanViewHolderC viewHolder = (BeiDanViewHolderC) item;
			
			// options without a cell of their own are collected into the "more" cell
			StringBuffer sb = new StringBuffer();
			// Unlike the fixed-count loops above, this walks the whole option list and asks
			// BeiDanViewHolderC.toStateIndex for each option's cell, with -1 meaning the option
			// has no cell of its own.
			for (int j = 0, len = bf.loadOptions(activity.playType).size(); j < len; j++) {
				
				BetOption oo = bf.loadOptions(activity.playType).get(j);
				int position = BeiDanViewHolderC.toStateIndex(j);
				if (position != -1) {
					TextView scoreText = viewHolder.getScoreTexts().get(position);
					TextView nameText = viewHolder.getTextViews().get(position);
					RelativeLayout item2 = viewHolder.getRows().get(position);
					if (oo.isSelected()) {
						scoreText.setTextColor(this.activity.getColorRes(R.color.white));
						nameText.setTextColor(this.activity.getColorRes(R.color.white));
						item2.setBackgroundResource(getItemBackground(true, bf.valid));
					} else {
						scoreText.setTextColor(this.activity.getColorRes(R.color.text));
						nameText.setTextColor(this.activity.getColorRes(R.color.beidan_item_tv_color));
						item2.setBackgroundResource(getItemBackground(false, bf.valid));
					}
				} else if (oo.isSelected()) {
					sb.append(oo.getLabel()).append(" ");
				}
			}
			// If, say, options labelled X and Y are selected and unmapped, the string "X Y " is
			// shortened by StringUtils.ellipsize with limit 7 and shown in cell 5. That cell is
			// then painted as selected and its "more" title is hidden. With no such picks, cell 5
			// keeps the look resetItemState gave it.
			if (sb.length() > 0) {
				TextView nameText = viewHolder.getTextViews().get(5);
				RelativeLayout item2 = viewHolder.getRows().get(5);
				item2.setBackgroundResource(getItemBackground(true, bf.valid));
				nameText.setText(StringUtils.ellipsize(sb.toString(), false, 7));
				nameText.setVisibility(View.VISIBLE);
				nameText.setTextColor(this.activity.getColorRes(R.color.white));
				viewHolder.titleText.setVisibility(View.GONE);
			}
			viewHolder.scoreText.setBackgroundResource(bf.valid?
				R.drawable.control_threetree_itemid_new_selected_dan:
				R.drawable.control_threetree_itemid_new_normal);
			viewHolder.scoreText.setTextColor(bf.valid?0xFFFFFFFF:
				this.activity.getColorRes(R.color.titletextcolor));
		} else if (activity.playType == 10) {
			// Type 10 has only two cells, driven by betSingle and betTriple; betDouble has no cell
			// in this layout.
			BeiDanDetailViewHolder viewHolder = (BeiDanDetailViewHolder) item;
			
			viewHolder.firstLayout.setBackgroundResource(getItemBackground(bf.betSingle, bf.valid));
			
			viewHolder.secondLayout.setBackgroundResource(getItemBackground(bf.betTriple, bf.valid));
			
			viewHolder.titleView.setTextColor(bf.betSingle?this.activity.getColorRes(R.color.white):
				this.activity.getColorRes(R.color.bd_sfguoguan_sp));
			viewHolder.detailView.setTextColor(bf.betTriple?this.activity.getColorRes(R.color.white):
				this.activity.getColorRes(R.color.bd_sfguoguan_sp));
			
			// The handicap label follows the first cell: white when that option is selected, red
			// otherwise.
			viewHolder.subtitleView.setTextColor(bf.betSingle?this.activity.getColorRes(R.color.white):
				this.activity.getColorRes(R.color.red));
			
			setArrowImage(viewHolder.iconA, bf.betNote, bf.betSingle);
			setArrowImage(viewHolder.iconB, bf.matchNote, bf.betTriple);
			
			viewHolder.scoreText.setBackgroundResource(bf.valid?
				R.drawable.control_threetree_itemid_new_selected_dan:
				R.drawable.control_threetree_itemid_new_normal);
			viewHolder.scoreText.setTextColor(bf.valid?0xFFFFFFFF:
				this.activity.getColorRes(R.color.titletextcolor));
		}
		
	}
	
	/**
	 * Returns a row to its unselected, neutral look before a new ticket is bound to it. The holder
	 * is cast by activity.playType, so it must be the class built for that type. Text colours
	 * depend on singleMode: black or the normal item colours there, the muted text_time colour
	 * otherwise.
	 */
	private void resetItemState(final ChoiceListener item, final BetTicket bf) {
		if (activity.playType == 5) {
			BeiDanRowHolderA viewHolder = (BeiDanRowHolderA) item;
			viewHolder.oddsText.setTextColor(activity.getColorRes(R.color.text));
			viewHolder.iconG.setVisibility(View.VISIBLE);
			viewHolder.teamText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.handicapText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.totalText.setVisibility(View.GONE);
			viewHolder.scoreText.setTextColor(activity.getColorRes(R.color.titletextcolor));
			viewHolder.scoreText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
			viewHolder.rowOne.setBackgroundResource(R.drawable.new_winorlosenormal_new);
			viewHolder.rowTwo.setBackgroundResource(R.drawable.new_winorlosenormal_new);
			viewHolder.rowThree.setBackgroundResource(R.drawable.new_winorlosenormal_new);
			viewHolder.labelOne.setTextColor(activity.singleMode?activity.getColorRes(R.color.black):
				activity.getColorRes(R.color.text_time));
			viewHolder.labelTwo.setTextColor(activity.singleMode?activity.getColorRes(R.color.black):
				activity.getColorRes(R.color.text_time));
			viewHolder.labelThree.setTextColor(activity.singleMode?activity.getColorRes(R.color.black):
				activity.getColorRes(R.color.text_time));
			viewHolder.iconB.setVisibility(View.GONE);
			viewHolder.iconA.setVisibility(View.GONE);
			viewHolder.iconC.setVisibility(View.GONE);
			viewHolder.labelFour.setVisibility(View.GONE);
			viewHolder.labelFive.setVisibility(View.GONE);
			viewHolder.labelSix.setVisibility(View.GONE);
			viewHolder.iconD.setVisibility(View.GONE);
			viewHolder.iconE.setVisibility(View.GONE);
			viewHolder.iconF.setVisibility(View.GONE);
			// The deadline text is the ticket's formatted time followed by a fixed suffix,
			// rewritten on every bind.
			viewHolder.oddsText.setText(bf.formatTime("hh-mm") + "截止");
			viewHolder.remarkText.setVisibility(View.GONE);
			// Resets the menu toggle background in case the recycled row was last shown with its
			// menu open.
			viewHolder.moneyText.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
		} else if (activity.playType == 6) {
			BeiDanViewHolderD viewHolder = (BeiDanViewHolderD) item;
			viewHolder.oddsText.setTextColor(activity.getColorRes(R.color.text));
			viewHolder.iconG.setVisibility(View.VISIBLE);
			viewHolder.teamText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.handicapText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.totalText.setVisibility(View.GONE);
			viewHolder.scoreText.setTextColor(activity.getColorRes(R.color.titletextcolor));
			viewHolder.scoreText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
			// Every cell gets the normal background, muted or normal text and hidden win and arrow
			// icons. The bound must match the four cells this holder collected.
			for (int i = 0, len = BetTicket.mapPlayType(6); i < len; i++) {
				viewHolder.getRows().get(i).setBackgroundResource(R.drawable.updowndouble_itembg_normal);
				viewHolder.getTextViews().get(i).setTextColor(
					activity.getColorRes(activity.singleMode?R.color.beidan_item_tv_color:R.color.text_time));
				viewHolder.getScoreTexts().get(i).setTextColor(
					activity.getColorRes(activity.singleMode?R.color.text:R.color.text_time));
				viewHolder.getImageViews().get(i).setVisibility(View.GONE);
				viewHolder.getArrowImages().get(i).setVisibility(View.GONE);
			}
			viewHolder.oddsText.setText(bf.formatTime("hh-mm") + "截止");
			viewHolder.remarkText.setVisibility(View.GONE);
			viewHolder.moneyText.setBackgroundResource(R.drawable.updowndouble_item_menu_normal);
		} else if (activity.playType == 7) {
			BeiDanViewHolderB viewHolder = (BeiDanViewHolderB) item;
			viewHolder.oddsText.setTextColor(activity.getColorRes(R.color.text));
			viewHolder.iconG.setVisibility(View.VISIBLE);
			viewHolder.teamText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.handicapText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.totalText.setVisibility(View.GONE);
			viewHolder.scoreText.setTextColor(activity.getColorRes(R.color.titletextcolor));
			viewHolder.scoreText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
			// Cells 0 to 7 of the goals layout are reset the same way; the bound comes from
			// mapPlayType(7) and must fit the eight cells collected.
			for (int i = 0, len = BetTicket.mapPlayType(7); i < len; i++) {
				viewHolder.getArrowImages().get(i).setVisibility(View.GONE);
				viewHolder.getTextViews().get(i).setTextColor(
					activity.getColorRes(activity.singleMode?R.color.beidan_item_tv_color:R.color.text_time));
				viewHolder.getScoreTexts().get(i).setTextColor(
					activity.getColorRes(activity.singleMode?R.color.text:R.color.text_time));
				viewHolder.getImageViews().get(i).setVisibility(View.GONE);
				viewHolder.getRows().get(i).setBackgroundResource(R.drawable.beidan_goalsitem_normal_bg);
			}
			viewHolder.oddsText.setText(bf.formatTime("hh-mm") + "截止");
			viewHolder.remarkText.setVisibility(View.GONE);
			viewHolder.moneyText.setBackgroundResource(R.drawable.beidangoals_item_menu_normal);
		} else if (activity.playType == 8) {
			BeiDanViewHolderA viewHolder = (BeiDanViewHolderA) item;
			viewHolder.oddsText.setTextColor(activity.getColorRes(R.color.text));
			viewHolder.iconG.setVisibility(View.VISIBLE);
			viewHolder.teamText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.handicapText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.totalText.setVisibility(View.GONE);
			viewHolder.scoreText.setTextColor(activity.getColorRes(R.color.titletextcolor));
			viewHolder.scoreText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
			// The nine flat-negative cells are reset the same way as the goals cells and use the
			// same normal background drawable.
			for (int i = 0, len = BetTicket.mapPlayType(8); i < len; i++) {
				viewHolder.getArrowImages().get(i).setVisibility(View.GONE);
				viewHolder.getTextViews().get(i).setTextColor(
					activity.getColorRes(activity.singleMode?R.color.beidan_item_tv_color:R.color.text_time));
				viewHolder.getScoreTexts().get(i).setTextColor(
					activity.getColorRes(activity.singleMode?R.color.text:R.color.text_time));
				viewHolder.getImageViews().get(i).setVisibility(View.GONE);
				viewHolder.getRows().get(i).setBackgroundResource(R.drawable.beidan_goalsitem_normal_bg);
			}
			viewHolder.oddsText.setText(bf.formatTime("hh-mm") + "截止");
			viewHolder.remarkText.setVisibility(View.GONE);
			viewHolder.moneyText.setBackgroundResource(R.drawable.beidangoals_item_menu_normal);
		} else if (activity.playType == 9) {
			BeiDanViewHolderC viewHolder = (BeiDanViewHolderC) item;
			viewHolder.oddsText.setTextColor(activity.getColorRes(R.color.text));
			viewHolder.iconG.setVisibility(View.VISIBLE);
			viewHolder.teamText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.handicapText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.totalText.setVisibility(View.GONE);
			viewHolder.scoreText.setTextColor(activity.getColorRes(R.color.titletextcolor));
			viewHolder.scoreText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
			for (int i = 0, len = BetTicket.mapPlayType(9); i < len; i++) {
				// Cells 0 to 4 are reset like ordinary option cells; any later index is treated as
				// the "more" cell.
				if (i < 5) {
					viewHolder.getArrowImages().get(i).setVisibility(View.GONE);
					viewHolder.getTextViews().get(i).setTextColor(
						activity.getColorRes(activity.singleMode?R.color.beidan_item_tv_color:R.color.text_time));
					viewHolder.getScoreTexts().get(i).setTextColor(
						activity.getColorRes(activity.singleMode?R.color.text:R.color.text_time));
					viewHolder.getImageViews().get(i).setVisibility(View.GONE);
					viewHolder.getRows().get(i).setBackgroundResource(R.drawable.beidan_goalsitem_normal_bg);
				} else {
					// the last cell only shows the "more" label until options are picked there
					viewHolder.getArrowImages().get(i).setVisibility(View.GONE);
					viewHolder.getTextViews().get(i).setVisibility(View.GONE);
					viewHolder.getImageViews().get(i).setVisibility(View.GONE);
					viewHolder.getScoreTexts().get(i).setVisibility(View.GONE);
					// Showing titleText here is what bindItemState later hides when unmapped
					// options are selected.
					viewHolder.titleText.setVisibility(View.VISIBLE);
					viewHolder.getRows().get(i).setBackgroundResource(R.drawable.beidan_goalsitem_normal_bg);
				}
			}
			viewHolder.remarkText.setVisibility(View.GONE);
			viewHolder.oddsText.setText(bf.formatTime("hh-mm") + "截止");
		} else if (activity.playType == 10) {
			// Type 10 resets both option cells, hides both arrows and both win icons, and hides
			// the value and status labels that getChildView may show again.
			BeiDanDetailViewHolder viewHolder = (BeiDanDetailViewHolder) item;
			viewHolder.oddsText.setTextColor(activity.getColorRes(R.color.text));
			viewHolder.iconG.setVisibility(View.VISIBLE);
			viewHolder.teamText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.handicapText.setTextColor(activity.getColorRes(R.color.black));
			viewHolder.scoreText.setTextColor(activity.getColorRes(R.color.titletextcolor));
			viewHolder.scoreText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
			viewHolder.firstLayout.setBackgroundResource(R.drawable.new_winorlosenormal_new);
			viewHolder.secondLayout.setBackgroundResource(R.drawable.new_winorlosenormal_new);
			viewHolder.titleView.setTextColor(activity.singleMode?activity.getColorRes(R.color.black):
				activity.getColorRes(R.color.text_time));
			viewHolder.detailView.setTextColor(activity.singleMode?activity.getColorRes(R.color.black):
				activity.getColorRes(R.color.text_time));
			viewHolder.iconB.setVisibility(View.GONE);
			viewHolder.iconA.setVisibility(View.GONE);
			viewHolder.valueView.setVisibility(View.GONE);
			viewHolder.statusView.setVisibility(View.GONE);
			viewHolder.iconD.setVisibility(View.GONE);
			viewHolder.iconF.setVisibility(View.GONE);
			viewHolder.oddsText.setText(bf.formatTime("hh-mm") + "截止");
			viewHolder.remarkText.setVisibility(View.GONE);
			viewHolder.moneyText.setBackgroundResource(R.drawable.winlonse_item_menu_normal);
		}
	}
	
	/**
	 * Handles a tap on an option cell, identified by its view id. The matching option of the
	 * ticket is toggled first and the match limit is checked afterwards. Then the row is repainted
	 * and the activity is told to update its overall and per-group selection. The holder must be
	 * the class built for the current playType.
	 */
	final void onOptionClick(int viewId, final BeiDanViewsHolder holder, final BetTicket bf, int groupPosition) {
		// Stays true except when the type 9 "more" cell opens the score dialog, which takes over
		// the update through its own callback.
		boolean refresh = true;
		if (activity.playType == 5) {
			// Ids that match none of the three cells leave the ticket unchanged, but the row is
			// still repainted below.
			if (viewId == R.id.jczq_winloseitem_btnwin) {
				bf.setBetSingle(!bf.betSingle);
			} else if (viewId == R.id.jczq_winloseitem_btndraw) {
				bf.setBetDouble(!bf.betDouble);
			} else if (viewId == R.id.jczq_winloseitem_btnlose) {
				bf.setBetTriple(!bf.betTriple);
			}
			// The selection is toggled first and checked afterwards. Crossing the limit without
			// isWithinMatchLimit clears all three picks and returns before the repaint. The
			// row keeps its old look until it is bound again.
			if (ScoreRules.hasHit(bf, (int) LotteryUtils.abs(activity.playType))
				&& !activity.isWithinMatchLimit()) {
				activity.showToast("最多只能选择15场比赛");
				bf.setBetSingle(false);
				bf.setBetDouble(false);
				bf.setBetTriple(false);
				return;
			}
		} else if (activity.playType == 6) {
			BeiDanViewHolderD viewHolder = (BeiDanViewHolderD) holder;
			int index = -1;
			// Finds which cell was tapped by comparing the view id with each collected row's id;
			// index stays -1 for an unknown id, and then nothing is toggled.
			for (int i = 0, len = BetTicket.mapPlayType(6); i < len; i++) {
				if (viewId == viewHolder.getRows().get(i).getId()) {
					index = i;
					break;
				}
			}
			if (index != -1) {
				BetOption oo = bf.loadOptions(activity.playType).get(index);
				oo.setSelected(!oo.isSelected());
				// If ScoreRules.hasHit is false after the toggle, valid is set false; if it is
				// true and the activity refuses the count, the message is shown.
				if (ScoreRules.hasHit(bf, (int) activity.playType)) {
					if (!activity.isWithinMatchLimit()) {
						// Crossing the limit empties this ticket's option list. With
						// isWithinMatchLimit the new pick is kept and valid is left as it was.
						activity.showToast("最多只能选择15场比赛");
						bf.loadOptions(activity.playType).clear();
					}
				} else {
					bf.valid = false;
				}
			}
		} else if (activity.playType == 7) {
			BeiDanViewHolderB viewHolder = (BeiDanViewHolderB) holder;
			int index = -1;
			// Same lookup, toggle and limit check as type 6, over the goals cells.
			for (int i = 0, len = BetTicket.mapPlayType(7); i < len; i++) {
				if (viewId == viewHolder.getRows().get(i).getId()) {
					index = i;
					break;
				}
			}
			if (index != -1) {
				BetOption oo = bf.loadOptions(activity.playType).get(index);
				oo.setSelected(!oo.isSelected());
				if (ScoreRules.hasHit(bf, (int) activity.playType)) {
					if (!activity.isWithinMatchLimit()) {
						activity.showToast("最多只能选择15场比赛");
						bf.loadOptions(activity.playType).clear();
					}
				} else {
					bf.valid = false;
				}
			}
		} else if (activity.playType == 8) {
			BeiDanViewHolderA viewHolder = (BeiDanViewHolderA) holder;
			int index = -1;
			// Same lookup, toggle and limit check, over the nine flat-negative cells.
			for (int i = 0, len = BetTicket.mapPlayType(8); i < len; i++) {
				if (viewId == viewHolder.getRows().get(i).getId()) {
					index = i;
					break;
				}
			}
			if (index != -1) {
				BetOption oo = bf.loadOptions(activity.playType).get(index);
				oo.setSelected(!oo.isSelected());
				if (ScoreRules.hasHit(bf, (int) activity.playType)) {
					if (!activity.isWithinMatchLimit()) {
						activity.showToast("最多只能选择15场比赛");
						bf.loadOptions(activity.playType).clear();
					}
				} else {
					bf.valid = false;
				}
			}
		} else if (activity.playType == 9) {
			BeiDanViewHolderC viewHolder = (BeiDanViewHolderC) holder;
			int index = -1;
			// Finds the tapped cell among the six collected rows, so index is 0 to 5 or -1 for an
			// unknown id.
			for (int i = 0, len = BetTicket.mapPlayType(9); i < len; i++) {
				if (viewId == viewHolder.getRows().get(i).getId()) {
					index = i;
					break;
				}
			}
			// Cell 5 goes to the score dialog; -1 falls into this branch and changes nothing.
			if (index != 5) {
				if (index != -1) {
					// cells 0..4 stand for fixed entries of the option list
					BetOption oo = bf.loadOptions(activity.playType)
						.get(index == 0?0:index == 1?10:index == 2?15:index == 3?2:index == 4?11:-1);
					// This cell-to-option table must agree with BeiDanViewHolderC.toStateIndex,
					// which paints option positions into cells; for example, tapping cell 3
					// toggles option 2, so toStateIndex has to send option 2 back to cell 3.
					oo.setSelected(!oo.isSelected());
					if (ScoreRules.hasHit(bf, (int) activity.playType)) {
						if (!activity.isWithinMatchLimit()) {
							activity.showToast("最多只能选择15场比赛");
							bf.loadOptions(activity.playType).clear();
						}
					} else {
						bf.valid = false;
					}
				}
			} else {
				// The dialog receives the ticket and a callback holding this row's holder and
				// group, so the repaint happens when the callback runs instead of here.
				activity.showScoreDialog(new BeiDanBetCallback(this, viewHolder, bf, groupPosition), bf);
				refresh = false;
			}
		} else if (activity.playType == 10) {
			// Same toggle-then-check pattern as type 5, with only two cells; on crossing the limit
			// betDouble is cleared too, though this layout never sets it.
			if (viewId == R.id.bd_sfguoguanitem_btnwin) {
				bf.setBetSingle(!bf.betSingle);
			} else if (viewId == R.id.bd_sfguoguanitem_btnlose) {
				bf.setBetTriple(!bf.betTriple);
			}
			if (ScoreRules.hasHit(bf, (int) LotteryUtils.abs(activity.playType))
				&& !activity.isWithinMatchLimit()) {
				activity.showToast("最多只能选择15场比赛");
				bf.setBetSingle(false);
				bf.setBetDouble(false);
				bf.setBetTriple(false);
				return;
			}
		}
		// The row is repainted before the activity updates, so the cell shows its new state
		// whatever the activity does with the counts.
		if (refresh) {
			bindItemState(holder, bf);
			activity.updateSelection();
			activity.updateGroupSelection(groupPosition);
		}
	}
	
	/**
	 * Picks a cell background from whether the cell is selected and from the ticket's valid flag.
	 * Types 5 and 10 and types 7 to 9 follow one rule: selected and valid gives the "_dan"
	 * drawable, selected alone the selected drawable, unselected the normal one. For type 6 the
	 * initial value stays only when the cell is selected and not valid; valid alone or unselected
	 * gives normal. Any other play type returns that initial drawable.
	 */
	private int getItemBackground(final boolean betSingle, final boolean dan) {
		int resId = R.drawable.updowndouble_itembg_sel;
		if (activity.playType != 5 && activity.playType != 10) {
			if (activity.playType == 6) {
				if (dan && betSingle) {
					resId = R.drawable.updowndouble_itembg_seldan;
				} else if (dan || !betSingle) {
					resId = R.drawable.updowndouble_itembg_normal;
				}
			} else if (activity.playType == 7 || activity.playType == 8 || activity.playType == 9) {
				if (dan && betSingle) {
					resId = R.drawable.beidan_goalsitem_selecteddan_bg;
				} else if (!dan && betSingle) {
					resId = R.drawable.beidan_goalsitem_selected_bg;
				} else {
					resId = R.drawable.beidan_goalsitem_normal_bg;
				}
			}
		} else {
			if (dan && betSingle) {
				resId = R.drawable.new_winorloseselected_new_dan;
			} else if (!dan && betSingle) {
				resId = R.drawable.new_winorloseselected_new;
			} else {
				resId = R.drawable.new_winorlosenormal_new;
			}
		}
		return resId;
	}
	
	/**
	 * Reads a trailing "a" or "d" on an odds string: "2.10a" shows the up selector and "2.10d" the
	 * down selector, and any other ending hides the icon. The icon is disabled while its option is
	 * selected, so the selector can draw a different state over a selected cell.
	 */
	private static final void setArrowImage(ImageView iconView, final String note, final boolean betSingle) {
		if (note.endsWith("a")) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.beidanup_selector);
			iconView.setEnabled(!betSingle);
		} else if (note.endsWith("d")) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.beidandown_selector);
			iconView.setEnabled(!betSingle);
		} else {
			iconView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Row for play type 7 with eight option cells. The holder's five lists are filled in cell
	 * order 0 to 7, and that order is the option index used by bindItemState, resetItemState and
	 * onOptionClick.
	 */
	private final View getGoalsChildView(View convertView, final BetTicket bf, int groupPosition) {
		BeiDanViewHolderB viewHolder = convertView == null || !(convertView.getTag() instanceof BeiDanViewHolderB)
																																	?null:(BeiDanViewHolderB) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new BeiDanViewHolderB(activity, activity.scoreCallback);
			convertView = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidangoals_parent, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
			viewHolder.oddsText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
			viewHolder.iconG = (ImageView) convertView.findViewById(R.id.jc_itemhead_img_statue);
			viewHolder.teamText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
			viewHolder.handicapText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_kedui);
			viewHolder.totalText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_rangqiu);
			viewHolder.scoreText = (TextView) convertView.findViewById(R.id.jc_itemhead_item_tvid);
			
			viewHolder.detailBar = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_content);
			viewHolder.actionBar = (LinearLayout) convertView.findViewById(R.id.item_menu);
			viewHolder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.item_scroll);
			// The lists are cleared before use so each index holds exactly one view from this
			// layout, whatever the holder's constructor put in them.
			viewHolder.getRows().clear();
			viewHolder.getTextViews().clear();
			viewHolder.getArrowImages().clear();
			viewHolder.getImageViews().clear();
			viewHolder.getScoreTexts().clear();
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_0));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_1));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_2));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_3));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_4));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_5));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_6));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidangoals_item_rela_7));
			
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo0));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo1));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo2));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo3));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo4));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo5));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo6));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_logo7));
			// Only the label texts get the number font; the bound must not pass the eight labels
			// added above.
			for (int i = 0; i < BetTicket.mapPlayType(7); i++) {
				activity.applyNumFont(viewHolder.getTextViews().get(i));
			}
			
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_0));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_1));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_2));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_3));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_4));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_5));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_6));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_rise_7));
			
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_0));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_1));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_2));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_3));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_4));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_5));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_6));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidangoals_item_img_win_7));
			
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_0));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_1));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_2));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_3));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_4));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_5));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_6));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidangoals_item_tv_7));
			initMenuViews(convertView, viewHolder);
			viewHolder.detailBar.getLayoutParams().width = activity.listWidth;
			convertView.setTag(viewHolder);
		}
		
		resetItemState(viewHolder, bf);
		boolean[] flags = activity.getEnabledPlayTypes((byte) 7);
		bindMenuVisibility(flags, viewHolder, bf, groupPosition);
		
		viewHolder.scrollView.scrollTo(0, 0);
		viewHolder.nameText.setText(bf.league);
		viewHolder.teamText.setText(bf.homeTeam);
		viewHolder.handicapText.setText(bf.awayTeam);
		viewHolder.scoreText.setText(bf.matchNumber);
		
		// Odds are written only when the ticket has at least as many codes as cells; with fewer
		// codes the odds texts and arrows are not updated by this bind.
		if (bf.getCodeArray().length >= BetTicket.mapPlayType(7)) {
			
			for (int j = 0, len = BetTicket.mapPlayType(7); j < len; j++) {
				// Option j and code j feed cell j; the option list is loaded for type 7
				// explicitly, which equals playType inside this branch.
				BetOption oo = bf.loadOptions(7).get(j);
				TextView scoreText = viewHolder.getScoreTexts().get(j);
				scoreText.setText(LotteryUtils.truncateDecimal(bf.getCodeArray()[j].replace("a", "").replace("d", "")));
				ImageView iconView = viewHolder.getArrowImages().get(j);
				setArrowImage(iconView, bf.getCodeArray()[j], oo.isSelected());
			}
		}
		if (activity.singleMode) {
			bindItemState(viewHolder, bf);
		} else {
			activity.bindViewHolder(viewHolder, bf);
		}
		// A single listener, built for this ticket and group, is attached to every cell; null
		// cells are skipped.
		BallClickListenerSeven rowClick = new BallClickListenerSeven(this, viewHolder, bf,
			groupPosition);
		
		for (int i = 0, len = BetTicket.mapPlayType(7); i < len; i++) {
			if (viewHolder.getRows().get(i) != null) {
				viewHolder.getRows().get(i).setOnClickListener(rowClick);
			}
		}
		
		return convertView;
	}
	
	/**
	 * Wires the swipe menu shared by all row layouts. The holder's scrollView must already be set.
	 * moneyText toggles the menu, and the scroll view's forward and backward callbacks receive the
	 * same holder.
	 */
	private void initMenuViews(final View convertView, final BeiDanViewsHolder viewHolder) {
		viewHolder.issueText = (TextView) convertView.findViewById(R.id.jc_item_menu_dan);
		viewHolder.timeText = (TextView) convertView.findViewById(R.id.jc_item_menu_bafang);
		viewHolder.statusText = (TextView) convertView.findViewById(R.id.jc_item_menu_bifen);
		viewHolder.lotteryText = (TextView) convertView.findViewById(R.id.jc_item_menu_zhuanjia);
		viewHolder.moneyText = (TextView) convertView.findViewById(R.id.jc_item_menu_openmuen);
		viewHolder.remarkText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_match);
		viewHolder.moneyText.setOnClickListener(new BeiDanExpandClickListener(this, viewHolder));
		viewHolder.scrollView.setForwardListener(new BeiDanSelectedCallback(this, viewHolder));
		viewHolder.scrollView.setBackwardListener(new BeiDanNormalCallback(this, viewHolder));
	}
	
	/**
	 * Lays out the swipe menu from a flags array: flags[0] allows the issue tab (only in
	 * singleMode), flags[3] shows timeText, and flags[2] adds width. Arrays longer than four
	 * entries leave the menu exactly as it was, listeners included.
	 */
	private void bindMenuVisibility(boolean[] flags, final BeiDanBaseHolder viewHolder, final BetTicket lb,
									final int groupPosition) {
		if (flags.length <= 4) {
			boolean analyst = flags[0];
			if (!activity.singleMode) {
				analyst = false;
			}
			viewHolder.issueText.setVisibility(analyst?View.VISIBLE:View.GONE);
			// lotteryText and statusText are always hidden here, so only issueText and timeText
			// can appear.
			viewHolder.lotteryText.setVisibility(View.GONE);
			viewHolder.statusText.setVisibility(View.GONE);
			viewHolder.timeText.setVisibility(flags[3]?View.VISIBLE:View.GONE);
			
			// The toggle label gets one text without the issue tab and a longer two-part text with
			// it.
			viewHolder.moneyText.setText("析");
			if (analyst) {
				viewHolder.moneyText.setText("析  胆");
			}
			
			View[] tabs = {
				viewHolder.issueText, viewHolder.lotteryText, viewHolder.statusText,
				viewHolder.timeText
			};
			int tabBg[] = {
				R.color.jc_item_menu_1, R.color.jc_item_menu_2, R.color.jc_item_menu_3
			};
			// The first up to three visible tabs, in the order issue, lottery, status, time, take
			// the three menu colours in turn; with issue and time both visible they get colours 1
			// and 2.
			for (int i = 0, j = 0; i < 4; i++) {
				if (j < 3 && tabs[i].getVisibility() == View.VISIBLE) {
					tabs[i].setBackgroundColor(activity.resources.getColor(tabBg[j]));
					j++;
				}
			}
			
			// One item width is four fifths of the list width split into 11 parts: a list width of
			// 1100 gives (1100 - 220) / 11 = 80. Weights are 2 for the issue tab and 3 each for
			// flags[2] and flags[3], so all three give 8 × 80 = 640 and an edge offset of 460.
			int itemWidth = (activity.listWidth - activity.listWidth / 5) / 11;
			int weightSum = 0;
			if (analyst) {
				weightSum += 2;
			}
			if (flags[2]) {
				weightSum += 3;
			}
			
			if (flags[3]) {
				weightSum += 3;
			}
			int menuWidth = weightSum * itemWidth;
			viewHolder.actionBar.getLayoutParams().width = menuWidth;
			// The edge offset tells the scroll view where the menu begins, that is, the list width
			// minus the menu width.
			viewHolder.scrollView.setEdgeOffset(activity.listWidth - menuWidth);
			
			// Listeners are rebuilt on every bind so each tab acts on the ticket currently shown
			// in this recycled row.
			viewHolder.lotteryText.setOnClickListener(new ScrollResetClickListener(this, viewHolder, lb));
			viewHolder.timeText.setOnClickListener(new BeiDanBetClickListener(this, viewHolder, lb));
			viewHolder.statusText.setOnClickListener(new BeiDanDetailClickListener(this, viewHolder, lb));
			viewHolder.issueText.setOnClickListener(new BeiDanOptionClickListener(this, viewHolder, lb,
				groupPosition));
		}
	}
	
	/**
	 * Row for play type 8 with nine option cells, built in the same way as the goals row: the list
	 * order 0 to 8 is the option index.
	 */
	private View getFlatNegativeChildView(View convertView, final BetTicket bf, int groupPosition) {
		BeiDanViewHolderA viewHolder = convertView == null || !(convertView.getTag() instanceof BeiDanViewHolderA)
																																		 ?null:(BeiDanViewHolderA) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new BeiDanViewHolderA(activity, activity.scoreCallback);
			convertView = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanflatnegative_parent,
				null);
			
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
			viewHolder.oddsText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
			viewHolder.iconG = (ImageView) convertView.findViewById(R.id.jc_itemhead_img_statue);
			viewHolder.teamText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
			viewHolder.handicapText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_kedui);
			viewHolder.totalText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_rangqiu);
			viewHolder.scoreText = (TextView) convertView.findViewById(R.id.jc_itemhead_item_tvid);
			
			viewHolder.detailBar = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_content);
			viewHolder.actionBar = (LinearLayout) convertView.findViewById(R.id.item_menu);
			viewHolder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.item_scroll);
			
			// Cleared for the same reason as in getGoalsChildView, so the index-to-cell mapping
			// starts from zero.
			viewHolder.getRows().clear();
			viewHolder.getTextViews().clear();
			viewHolder.getArrowImages().clear();
			viewHolder.getImageViews().clear();
			viewHolder.getScoreTexts().clear();
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_0));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_1));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_2));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_3));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_4));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_5));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_6));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_7));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanflatnegitave_item_rela_8));
			
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_0));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_1));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_2));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_3));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_4));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_5));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_6));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_7));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_logo_8));
			// This layout's labels get applyFont rather than the number font used in the goals
			// row.
			for (int i = 0, len = BetTicket.mapPlayType(8); i < len; i++) {
				activity.applyFont(viewHolder.getTextViews().get(i));
			}
			
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_0));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_1));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_2));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_3));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_4));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_5));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_6));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_7));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_rise_8));
			
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_0));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_1));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_2));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_3));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_4));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_5));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_6));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_7));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanflatnegitave_item_img_win_8));
			
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_0));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_1));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_2));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_3));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_4));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_5));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_6));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_7));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanflatnegitave_item_tv_8));
			initMenuViews(convertView, viewHolder);
			viewHolder.detailBar.getLayoutParams().width = activity.listWidth;
			
			convertView.setTag(viewHolder);
		}
		
		resetItemState(viewHolder, bf);
		boolean[] flags = activity.getEnabledPlayTypes((byte) 8);
		
		bindMenuVisibility(flags, viewHolder, bf, groupPosition);
		
		viewHolder.scrollView.scrollTo(0, 0);
		viewHolder.nameText.setText(bf.league);
		viewHolder.teamText.setText(bf.homeTeam);
		viewHolder.handicapText.setText(bf.awayTeam);
		viewHolder.scoreText.setText(bf.matchNumber);
		
		// Odds are written only when the ticket carries at least mapPlayType(8) codes, and code i
		// goes to cell i.
		if (bf.getCodeArray().length >= BetTicket.mapPlayType(8)) {
			for (int i = 0, len = BetTicket.mapPlayType(8); i < len; i++) {
				BetOption oo = bf.loadOptions(8).get(i);
				TextView scoreText = viewHolder.getScoreTexts().get(i);
				scoreText.setText(LotteryUtils.truncateDecimal(bf.getCodeArray()[i].replace("a", "").replace("d", "")));
				ImageView iconView = viewHolder.getArrowImages().get(i);
				setArrowImage(iconView, bf.getCodeArray()[i], oo.isSelected());
			}
		}
		if (activity.singleMode) {
			bindItemState(viewHolder, bf);
		} else {
			activity.bindViewHolder(viewHolder, bf);
		}
		// One listener for the whole row is attached to every non-null cell.
		BallClickListenerEight oddsClickAll = new BallClickListenerEight(this, viewHolder, bf,
			groupPosition);
		
		for (int i = 0, len = BetTicket.mapPlayType(8); i < len; i++) {
			if (viewHolder.getRows().get(i) != null) {
				viewHolder.getRows().get(i).setOnClickListener(oddsClickAll);
			}
		}
		return convertView;
	}
	
	/**
	 * Row for play type 6 with four cells, in the order upone, updouble, downone, downdouble,
	 * which are option indexes 0 to 3. The image lists are filled before the text lists, but each
	 * list keeps that same cell order.
	 */
	private final View getUpDownDoubleChildView(View convertView, final BetTicket bf, int groupPosition) {
		BeiDanViewHolderD viewHolder = convertView == null || !(convertView.getTag() instanceof BeiDanViewHolderD)
																																	?null:(BeiDanViewHolderD) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new BeiDanViewHolderD(activity, activity.scoreCallback);
			convertView = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_updowndouble_parent, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
			viewHolder.oddsText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
			viewHolder.iconG = (ImageView) convertView.findViewById(R.id.jc_itemhead_img_statue);
			viewHolder.teamText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
			viewHolder.handicapText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_kedui);
			viewHolder.totalText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_rangqiu);
			viewHolder.scoreText = (TextView) convertView.findViewById(R.id.jc_itemhead_item_tvid);
			
			viewHolder.detailBar = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_content);
			viewHolder.actionBar = (LinearLayout) convertView.findViewById(R.id.item_menu);
			viewHolder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.item_scroll);
			
			viewHolder.getRows().clear();
			viewHolder.getTextViews().clear();
			viewHolder.getArrowImages().clear();
			viewHolder.getImageViews().clear();
			viewHolder.getScoreTexts().clear();
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.updowndoublei_item_rela_upone));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.updowndoublei_item_rela_updouble));
			viewHolder.getRows()
				.add((RelativeLayout) convertView.findViewById(R.id.updowndoublei_item_rela_downone));
			viewHolder.getRows().add(
				(RelativeLayout) convertView.findViewById(R.id.updowndoublei_item_rela_downdouble));
			
			viewHolder.getImageViews().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_upone_win));
			viewHolder.getImageViews().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_updouble_win));
			viewHolder.getImageViews().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_downone_win));
			viewHolder.getImageViews().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_downdouble_win));
			
			viewHolder.getTextViews().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_logo_upone));
			viewHolder.getTextViews().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_logo_updouble));
			viewHolder.getTextViews().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_logo_downone));
			viewHolder.getTextViews().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_logo_downdouble));
			// The font bound comes from mapPlayType(6) and must not exceed the four labels added
			// above.
			for (int i = 0, len = BetTicket.mapPlayType(6); i < len; i++) {
				activity.applyFont(viewHolder.getTextViews().get(i));
			}
			
			viewHolder.getScoreTexts().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_upone));
			viewHolder.getScoreTexts().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_updouble));
			viewHolder.getScoreTexts().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_downone));
			viewHolder.getScoreTexts().add(
				(TextView) convertView.findViewById(R.id.updowndoublei_item_tv_downdouble));
			
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_upone_rise));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_updouble_rise));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_downone_rise));
			viewHolder.getArrowImages().add(
				(ImageView) convertView.findViewById(R.id.updowndoublei_item_img_downdouble_rise));
			initMenuViews(convertView, viewHolder);
			viewHolder.detailBar.getLayoutParams().width = activity.listWidth;
			
			convertView.setTag(viewHolder);
		}
		
		resetItemState(viewHolder, bf);
		boolean[] flags = activity.getEnabledPlayTypes((byte) 6);
		bindMenuVisibility(flags, viewHolder, bf, groupPosition);
		viewHolder.scrollView.scrollTo(0, 0);
		viewHolder.nameText.setText(bf.league);
		viewHolder.teamText.setText(bf.homeTeam);
		viewHolder.handicapText.setText(bf.awayTeam);
		viewHolder.scoreText.setText(bf.matchNumber);
		
		// Same guard as the other rows: with fewer codes than cells, the odds and arrows are left
		// unchanged.
		if (bf.getCodeArray().length >= BetTicket.mapPlayType(6)) {
			for (int i = 0, len = BetTicket.mapPlayType(6); i < len; i++) {
				BetOption oo = bf.loadOptions(6).get(i);
				TextView scoreText = viewHolder.getScoreTexts().get(i);
				scoreText.setText(LotteryUtils.truncateDecimal(bf.getCodeArray()[i].replace("a", "").replace("d", "")));
				ImageView iconView = viewHolder.getArrowImages().get(i);
				setArrowImage(iconView, bf.getCodeArray()[i], oo.isSelected());
			}
		}
		if (activity.singleMode) {
			bindItemState(viewHolder, bf);
		} else {
			activity.bindViewHolder(viewHolder, bf);
		}
		
		// The shared row listener is attached to each of the four cells.
		BallClickListenerSix oddsClickAll = new BallClickListenerSix(this, viewHolder, bf,
			groupPosition);
		
		for (int i = 0, len = BetTicket.mapPlayType(6); i < len; i++) {
			if (viewHolder.getRows().get(i) != null) {
				viewHolder.getRows().get(i).setOnClickListener(oddsClickAll);
			}
		}
		
		return convertView;
	}
	
	/**
	 * Row for play type 9 with six cells: cells 0 to 4 show fixed options, and cell 5 is the
	 * "more" cell whose titleText is shown until unmapped options are picked.
	 */
	private final View getMatchChildView(View convertView, final BetTicket bf, int groupPosition) {
		BeiDanViewHolderC viewHolder = convertView == null || !(convertView.getTag() instanceof BeiDanViewHolderC)
																																	?null:(BeiDanViewHolderC) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new BeiDanViewHolderC(activity, activity.scoreCallback);
			convertView = inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_beidanmatch_parent, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
			viewHolder.oddsText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
			viewHolder.iconG = (ImageView) convertView.findViewById(R.id.jc_itemhead_img_statue);
			viewHolder.teamText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
			viewHolder.handicapText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_kedui);
			viewHolder.totalText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_rangqiu);
			viewHolder.scoreText = (TextView) convertView.findViewById(R.id.jc_itemhead_item_tvid);
			
			viewHolder.detailBar = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_content);
			viewHolder.actionBar = (LinearLayout) convertView.findViewById(R.id.item_menu);
			viewHolder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.item_scroll);
			
			// titleText is the "more" label that resetItemState shows and bindItemState hides
			// again.
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.beidanmatchitem_tv_more);
			viewHolder.getRows().clear();
			viewHolder.getTextViews().clear();
			viewHolder.getArrowImages().clear();
			viewHolder.getImageViews().clear();
			viewHolder.getScoreTexts().clear();
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanmatchitem_rela_0));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanmatchitem_rela_1));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanmatchitem_rela_2));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanmatchitem_rela_3));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanmatchitem_rela_4));
			viewHolder.getRows().add((RelativeLayout) convertView.findViewById(R.id.beidanmatchitem_rela_5));
			
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_logo_0));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_logo_1));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_logo_2));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_logo_3));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_logo_4));
			viewHolder.getTextViews().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_logo_5));
			// Here the font loop uses the list size, so all six labels are covered.
			for (int i = 0, len = viewHolder.getTextViews().size(); i < len; i++) {
				activity.applyFont(viewHolder.getTextViews().get(i));
			}
			
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_rise_0));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_rise_1));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_rise_2));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_rise_3));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_rise_4));
			viewHolder.getArrowImages().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_rise_5));
			
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_win_0));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_win_1));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_win_2));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_win_3));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_win_4));
			viewHolder.getImageViews().add((ImageView) convertView.findViewById(R.id.beidanmatchitem_img_win_5));
			
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_0));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_1));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_2));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_3));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_4));
			viewHolder.getScoreTexts().add((TextView) convertView.findViewById(R.id.beidanmatchitem_tv_5));
			
			initMenuViews(convertView, viewHolder);
			viewHolder.detailBar.getLayoutParams().width = activity.listWidth;
			
			convertView.setTag(viewHolder);
		}
		
		resetItemState(viewHolder, bf);
		boolean[] flags = activity.getEnabledPlayTypes((byte) 9);
		bindMenuVisibility(flags, viewHolder, bf, groupPosition);
		
		viewHolder.scrollView.scrollTo(0, 0);
		viewHolder.nameText.setText(bf.league);
		viewHolder.teamText.setText(bf.homeTeam);
		viewHolder.handicapText.setText(bf.awayTeam);
		viewHolder.scoreText.setText(bf.matchNumber);
		
		// The odds loop runs only when there are at least 25 codes. It then walks every code, and
		// the ticket's option list must be at least as long as the code array, because the arrow
		// state reads option i.
		int showCount = bf.getCodeArray().length;
		
		if (showCount >= 25) {
			for (int i = 0; i < showCount; i++) {
				BetOption oo = bf.loadOptions(9).get(i);
				// Only codes that toStateIndex maps to a cell are drawn; the rest are reached
				// through the "more" cell and the score dialog.
				int position = BeiDanViewHolderC.toStateIndex(i);
				if (position != -1) {
					TextView scoreText = viewHolder.getScoreTexts().get(position);
					scoreText.setText(LotteryUtils.truncateDecimal(bf.getCodeArray()[i].replace("a", "").replace("d", "")));
					ImageView iconView = viewHolder.getArrowImages().get(position);
					setArrowImage(iconView, bf.getCodeArray()[i], oo.isSelected());
				}
			}
		}
		if (activity.singleMode) {
			bindItemState(viewHolder, bf);
		} else {
			activity.bindViewHolder(viewHolder, bf);
		}
		BallClickListenerNine oddsClickAll = new BallClickListenerNine(this, viewHolder, bf,
			groupPosition);
		
		// Every row, including the "more" cell 5, gets the listener, so taps on cell 5 are also
		// routed to that listener.
		for (int i = 0, len = BetTicket.mapPlayType(9); i < len; i++) {
			if (viewHolder.getRows().get(i) != null) {
				viewHolder.getRows().get(i).setOnClickListener(oddsClickAll);
			}
		}
		return convertView;
	}
}
