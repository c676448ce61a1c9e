/*
 * Builds the four collapsible sections of a basketball match analysis screen: standings, recent
 * results, head-to-head history and upcoming fixtures. Each group has exactly one child, which
 * holds the whole section. getGroupView draws each header with its title from tabTitles and an up
 * or down arrow, tags it with its group index and attaches one shared touch listener that expands
 * or collapses that group. getChildView builds a section from the MatchAnalysis the first time it
 * is asked for, using the activity's inflater and the fill helpers, and keeps it in viewCache so
 * later calls return the same view.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.FutureMatch;
import com.sylevo.caibo.model.HistoryMatch;
import com.sylevo.caibo.model.MatchAnalysis;
import com.sylevo.caibo.model.OrderItem;
import com.sylevo.caibo.model.RecentMatch;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class BasketballForcastExpandAdapter extends BaseExpandableListAdapter {
    final BasketballForcastActivity activity;
    /**
     * Indexed by group position in getGroupView, so its length must stay at least getGroupCount's
     * 4; a higher group count would throw ArrayIndexOutOfBoundsException there.
     */
    String[] tabTitles = { "积分排名", "近期战绩", "历史交锋", "未来赛程" };
    /**
     * Maps a group position to its finished section view. An entry is added once and never removed
     * or replaced, so changes to forecast after a section is built do not show.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    /**
     * A single instance serves every group header; it tells them apart by the group index stored
     * in each header's tag.
     */
    View.OnTouchListener groupTouchListener = new GroupToggleListener(this);
    /**
     * Read only inside getChildView, at the moment a section is first built.
     */
    MatchAnalysis forecast;

    public BasketballForcastExpandAdapter(BasketballForcastActivity activity, MatchAnalysis forecast) {
        this.activity = activity;
        this.forecast = forecast;
    }

    /**
     * A new ImageView is made on each call because a view can belong to only one parent. Its width
     * fills the container and its height follows the divider drawable.
     */
    private ImageView createDivider() {
        ImageView imageView = new ImageView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lp);
        imageView.setBackgroundResource(R.drawable.basketballforcast_divider);
        return imageView;
    }

    /**
     * Appends one standings row per OrderItem, each followed by a divider, into a container that
     * already holds the team name and the column titles. An empty list adds nothing. A null list
     * throws here, and getChildView catches it.
     */
    private void fillOrderRows(LinearLayout container, ArrayList<OrderItem> list) {
        for (OrderItem item : list) {
            LinearLayout linearLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_order_item, null);

            // fill data
            TextView name0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_name);
            TextView total0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_total);
            TextView wincount0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_wincount);
            TextView winscore0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_winscore);
            TextView lostcount0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_lostcount);
            TextView lostscore0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_lostscore);
            TextView netpoint0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_netpoints);
            TextView order0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_order);
            TextView winrate0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_orderitem_winrate);

            name0.setText(item.teamName);
            total0.setText(item.totalCount);
            wincount0.setText(item.winCount);
            winscore0.setText(item.avgGet);
            lostcount0.setText(item.lostCount);
            lostscore0.setText(item.avgLose);
            netpoint0.setText(item.netPoints);
            // winRate arrives as a fraction and is shown as a percentage with one decimal: "0.625"
            // becomes 62.5 and is shown as "62.5%". Because the pattern is "##0.0", at least one
            // integer digit is kept, so "0.05" becomes "5.0". If parsing fails, the raw string is
            // kept and "%" is still appended.
            String winrate = item.winRate;
            if (!StringUtils.isEmpty((Object) winrate)) {
                try {
                    // 取小数点后一位
                    float rate = Float.parseFloat(winrate);
                    DecimalFormat df = new DecimalFormat("##0.0");
                    String percent = df.format(rate * 100);
                    winrate = percent;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            winrate0.setText(winrate + "%");
            order0.setText(item.order);

            // add to container
            container.addView(linearLayout);
            container.addView(createDivider());
        }
        // Removes the divider added after the last row, so dividers appear only between rows. The
        // size check matters: on an empty list the last child belongs to the caller, for example
        // the title row, and would be removed instead.
        if (list.size() > 0) {
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    /**
     * Adds one row per upcoming fixture and colors the name of teamName's side red. The host side
     * is checked first. A null hostName or guestName throws NullPointerException, which
     * getChildView catches.
     */
    private void fillFutureRows(LinearLayout container, ArrayList<FutureMatch> list, final String teamName) {
        for (FutureMatch future : list) {
            LinearLayout linearLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_future_item, null);

            // fill data
            TextView date0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_futureitem_tv_date);
            TextView league0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_futureitem_tv_league);
            TextView host0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_futureitem_tv_host);
            TextView guest0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_futureitem_tv_guest);
            TextView span0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_futureitem_tv_jiange);

            date0.setText(future.matchTime);
            league0.setText(future.leagueName);
            span0.setText(future.interval);
            host0.setText(future.hostName);
            guest0.setText(future.guestName);
            if (future.hostName.equals(teamName)) {
                host0.setTextColor(activity.getResources().getColor(R.color.red));
            } else if (future.guestName.equals(teamName)) {
                guest0.setTextColor(activity.getResources().getColor(R.color.red));
            }

            // add to container
            container.addView(linearLayout);
            container.addView(createDivider());
        }
        if (list.size() > 0) {
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    /**
     * Adds one row per recent game for teamName and then a footer that sums them up. winStr and
     * lostStr are shown as given, while rate is turned from a fraction into a percentage. No
     * divider follows the last row, because it is removed before the footer is added.
     */
    private void fillRecentRows(LinearLayout container, ArrayList<RecentMatch> list, final String teamName,
            String winStr, String lostStr, String rate) {
        for (RecentMatch recent : list) {
            LinearLayout linearLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_recent_item, null);

            // fill data
            TextView time0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_recentitem_time);
            TextView league0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_recentitem_league);
            TextView host0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_recentitem_host);
            TextView score0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_recentitem_score);
            TextView guest0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_recentitem_guest);
            TextView letpoint0 = (TextView) linearLayout.findViewById(R.id.basketballforcast_recentitem_rangfen);
            time0.setText(recent.matchTime);
            league0.setText(recent.leagueName);
            host0.setText(recent.hostName);
            guest0.setText(recent.guestName);
            score0.setText(recent.hostScore + "-" + recent.guestScore);
            letpoint0.setText(recent.handicap);
            /* red for positive points while green for negative ones */
            if (!StringUtils.isEmpty((Object) recent.handicap)) {
                if (recent.handicap.startsWith("-")) {
                    letpoint0.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                } else {
                    letpoint0.setTextColor(activity.getResources().getColor(R.color.red));
                }
            }
            // 对胜负高亮
            if (recent.guestName.equals(teamName)) {
                if (recent.result.equals("3")) {
                    guest0.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    guest0.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                }
            } else if (recent.hostName.equals(teamName)) {
                if (recent.result.equals("3")) {
                    host0.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    host0.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                }
            }

            // add to container
            container.addView(linearLayout);
            container.addView(createDivider());
        }
        if (list.size() > 0) {
            container.removeViewAt(container.getChildCount() - 1);
        }

        // 更新胜率
        if (!StringUtils.isEmpty((Object) rate)) {
            try {
                // 取小数点后一位
                float tmp = Float.parseFloat(rate);
                DecimalFormat df = new DecimalFormat("##0.0");
                String percent = df.format(tmp * 100);
                rate = percent;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // 更新底栏文字
        int total = list.size();
        String bottomText = "共" + total + "场    " + teamName + "胜" + activity.textFormatter.colorText("#ff0000",
                activity.scaleSize(14), winStr) + "场     负" + lostStr + "场     " + "胜率" + activity.textFormatter.colorText("#ff0000",
                activity.scaleSize(14), rate) + "%";
        LinearLayout linearLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_bottomitem, null);
        // Expects the footer layout's first child to be a TextView; any other view type makes the
        // cast throw.
        TextView bottomTextView = (TextView) linearLayout.getChildAt(0);
        bottomTextView.setText(activity.textFormatter.format(bottomText));
        container.addView(linearLayout);
    }

    /**
     * Child content is built straight from forecast and not looked up by index, so no child object
     * is exposed.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Group 0 builds the standings, 1 the recent results, 2 the head-to-head history, and any
     * other index the fixtures. Each branch does work only when viewCache has no entry for its
     * group. Every branch caches its view in finally, so after a branch runs the returned view is
     * the cached one and convertView is not used.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // each group's child view is built once and cached
        if (groupPosition == 0) {
            // Each section follows the same order: host name, column titles and host rows, then
            // guest name, column titles and guest rows. fillOrderRows removes only its own
            // trailing divider, so this order keeps the guest block below the host block.
            if (!viewCache.containsKey(groupPosition)) {
                LinearLayout linearLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_order_layout,
                        null);
                try {
                    // 主队名
                    LinearLayout host = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_teamname, null);
                    ((TextView) host.getChildAt(0)).setText(forecast.hostName);
                    linearLayout.addView(host);
                    // 主队积分情况
                    linearLayout.addView(activity.inflater.inflate(R.layout.basketballforcast_order_title, null));
                    fillOrderRows(linearLayout, forecast.hostOrders);
                    // 客队名
                    LinearLayout guest = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_teamname, null);
                    ((TextView) guest.getChildAt(0)).setText(forecast.guestName);
                    linearLayout.addView(guest);
                    // 客队积分情况
                    linearLayout.addView(activity.inflater.inflate(R.layout.basketballforcast_order_title, null));
                    fillOrderRows(linearLayout, forecast.guestOrders);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // The view is cached in finally, so a section that threw partway is kept
                    // half-filled. It is not rebuilt on later calls.
                    viewCache.put(groupPosition, linearLayout);
                }
            }
        } else if (groupPosition == 1) {
            if (!viewCache.containsKey(groupPosition)) {
                LinearLayout linearLayout = (LinearLayout) activity.inflater
                        .inflate(R.layout.basketballforcast_recent_layout, null);
                try {
                    // 主队名
                    LinearLayout hostLayout = (LinearLayout) activity.inflater.inflate(
                            R.layout.basketballforcast_teamname, null);
                    ((TextView) hostLayout.getChildAt(0)).setText(forecast.hostName);
                    linearLayout.addView(hostLayout);
                    // 主队近况
                    linearLayout.addView(activity.inflater.inflate(R.layout.basketballforcast_recent_title, null));
                    // The host's name and its own win, loss and rate strings are passed together,
                    // so the footer and highlighting refer to the host. The guest call below
                    // mirrors this with the guest's data.
                    fillRecentRows(linearLayout, forecast.hostRecent, forecast.hostName, forecast.hostRecentWin,
                            forecast.hostRecentLost, forecast.hostRecentRate);
                    // 客队名
                    LinearLayout guestLayout = (LinearLayout) activity.inflater.inflate(
                            R.layout.basketballforcast_teamname, null);
                    ((TextView) guestLayout.getChildAt(0)).setText(forecast.guestName);
                    linearLayout.addView(guestLayout);
                    // 客队近况
                    linearLayout.addView(activity.inflater.inflate(R.layout.basketballforcast_recent_title, null));
                    fillRecentRows(linearLayout, forecast.guestRecent, forecast.guestName, forecast.guestRecentWin,
                            forecast.guestRecentLost, forecast.guestRecentRate);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    viewCache.put(groupPosition, linearLayout);
                }
            }
        } else if (groupPosition == 2) {
            if (!viewCache.containsKey(groupPosition)) {
                LinearLayout linearLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_history_layout,
                        null);
                try {
                    // 近况标题
                    linearLayout.addView(activity.inflater.inflate(R.layout.basketballforcast_recent_title, null));
                    // 历史交锋
                    ArrayList<HistoryMatch> histories = forecast.historyMatches;
                    // The host team is the reference side for this section: both the highlighting
                    // and the footer's win count are from its point of view.
                    String hostName = forecast.hostName;
                    String winStr = forecast.historyWin;
                    String lostStr = forecast.historyLost;
                    String rate = forecast.historyRate;
                    for (HistoryMatch history : histories) {
                        LinearLayout item = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_recent_item,
                                null);

                        // fill data
                        TextView time0 = (TextView) item.findViewById(R.id.basketballforcast_recentitem_time);
                        TextView league0 = (TextView) item.findViewById(R.id.basketballforcast_recentitem_league);
                        TextView host0 = (TextView) item.findViewById(R.id.basketballforcast_recentitem_host);
                        TextView score0 = (TextView) item.findViewById(R.id.basketballforcast_recentitem_score);
                        TextView guest0 = (TextView) item.findViewById(R.id.basketballforcast_recentitem_guest);
                        TextView letpoint0 = (TextView) item.findViewById(R.id.basketballforcast_recentitem_rangfen);
                        time0.setText(history.matchTime);
                        league0.setText(history.leagueName);
                        host0.setText(history.hostName);
                        guest0.setText(history.guestName);
                        score0.setText(history.hostScore + "-" + history.guestScore);
                        letpoint0.setText(history.handicap);
                        /* red for positive points while green for negative ones */
                        if (!StringUtils.isEmpty((Object) history.handicap)) {
                            if (history.handicap.startsWith("-")) {
                                letpoint0.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                            } else {
                                letpoint0.setTextColor(activity.getResources().getColor(R.color.red));
                            }
                        }
                        // 对胜负高亮
                        if (history.guestName.equals(hostName)) {
                            if (history.result.equals("3")) {
                                guest0.setTextColor(activity.getResources().getColor(R.color.red));
                            } else {
                                guest0.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                            }
                        } else if (history.hostName.equals(hostName)) {
                            if (history.result.equals("3")) {
                                host0.setTextColor(activity.getResources().getColor(R.color.red));
                            } else {
                                host0.setTextColor(activity.getResources().getColor(R.color.basketballforcast_green));
                            }
                        }

                        // add to container
                        linearLayout.addView(item);
                        linearLayout.addView(createDivider());
                    }
                    // Removes the trailing divider, as the fill helpers do. The check avoids
                    // removing the title row when there are no meetings.
                    if (histories.size() > 0) {
                        linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
                    }

                    // 更新胜率
                    if (!StringUtils.isEmpty((Object) rate)) {
                        try {
                            // 取小数点后一位
                            float tmp = Float.parseFloat(rate);
                            DecimalFormat df = new DecimalFormat("##0.0");
                            String percent = df.format(tmp * 100);
                            rate = percent;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // 更新底栏文字
                    int total = histories.size();
                    // Builds the same footer as fillRecentRows, only with wider spacing after the
                    // win count. The total counts meeting rows, and the wins and rate are shown
                    // from the host's point of view.
                    String bottomText = "共" + total + "场    " + hostName + "胜" + activity.textFormatter.colorText("#ff0000",
                            activity.scaleSize(14), winStr) + "场        " + "负" + lostStr + "场    " + "胜率" + activity.textFormatter
                            .colorText("#ff0000", activity.scaleSize(14), rate) + "%";
                    LinearLayout bottomLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_bottomitem, null);
                    TextView bottomTextView = (TextView) bottomLayout.getChildAt(0);
                    bottomTextView.setText(activity.textFormatter.format(bottomText));
                    linearLayout.addView(bottomLayout);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    viewCache.put(groupPosition, linearLayout);
                }
            }
        } else {
            // Every group index other than 0 to 2 lands here. With getGroupCount returning 4, that
            // is only group 3.
            if (!viewCache.containsKey(groupPosition)) {
                LinearLayout linearLayout = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_future_layout,
                        null);
                try {
                    LinearLayout host = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_teamname, null);
                    ((TextView) host.getChildAt(0)).setText(forecast.hostName);
                    linearLayout.addView(host);
                    linearLayout.addView(activity.inflater.inflate(R.layout.basketballforcast_future_title, null));
                    fillFutureRows(linearLayout, forecast.hostFuture, forecast.hostName);
                    // guest
                    LinearLayout guest = (LinearLayout) activity.inflater.inflate(R.layout.basketballforcast_teamname, null);
                    ((TextView) guest.getChildAt(0)).setText(forecast.guestName);
                    linearLayout.addView(guest);
                    linearLayout.addView(activity.inflater.inflate(R.layout.basketballforcast_future_title, null));
                    fillFutureRows(linearLayout, forecast.guestFuture, forecast.guestName);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    viewCache.put(groupPosition, linearLayout);
                }
            }
        }
        // Returns the one cached section view for this group, so the same View object is handed
        // back on every call.
        return viewCache.containsKey(groupPosition) ? viewCache.get(groupPosition) : convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has a single child that contains its whole section.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Must not exceed the length of tabTitles, which getGroupView indexes by position.
        return 4;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Uses the view-holder pattern: a new header is inflated only when no recycled view is passed
     * in, and otherwise its GroupViewHolder is read back from the default tag.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder(activity);
            convertView = activity.inflater.inflate(R.layout.basketballforcast_group_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.basketballforcast_img_groupicon);
            holder.title = (TextView) convertView.findViewById(R.id.basketballforcast_tv_groupname);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String string = tabTitles[groupPosition];
        holder.title.setText(string);
        // Shows a down arrow when the group is expanded and an up arrow when it is collapsed.
        if (isExpanded) {
            holder.icon.setImageResource(R.drawable.basketballforcast_img_down);
        } else {
            holder.icon.setImageResource(R.drawable.basketballforcast_img_up);
        }
        // The group index is kept under its own tag key so it does not overwrite the holder in the
        // default tag. It is set on every call because a recycled header can move to another
        // position. GroupToggleListener reads it back.
        convertView.setTag(R.id.tag_getview_parentid, groupPosition);
        // The shared listener returns true for every event, so expanding and collapsing on touch
        // is done by that listener.
        convertView.setOnTouchListener(groupTouchListener);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
