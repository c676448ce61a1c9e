/*
 * Fills the winners list of MatchraffleActivity, one row per MatchNotice in the activity's winner
 * list. Rows are grouped by date: a row shows the headline, month and day only when its date
 * differs from the previous row's, as judged by MatchraffleActivity.isDifferentAfterPrefix. Views
 * are recycled through a MatchraffleViewHolder kept in each row's tag.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.MatchNotice;
import com.sylevo.zgzcw.R;

final class MatchraffleAdapter extends BaseAdapter {

    /**
     * the reference to activity.
     */
    final MatchraffleActivity matchraffleActivity;

    /**
     * the constructor of MatchraffleAdapter.
     * @param activity the reference to parameter {@link MatchraffleActivity}.
     */
    MatchraffleAdapter(MatchraffleActivity activity) {
        super();
        this.matchraffleActivity = activity;
    }

    @Override
    public final int getCount() {
        // The count is read from the activity's list on every call, so it always follows the
        // list's current size.
        return matchraffleActivity.getWinnerList().size();
    }

    @Override
    public final Object getItem(int position) {
        // Rows are taken straight from the winner list in getView, not through getItem.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MatchNotice matchNotice = matchraffleActivity.getWinnerList().get(position);
        MatchraffleViewHolder viewHolder;
        // A new row is inflated and its views looked up only once. Recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            viewHolder = new MatchraffleViewHolder(matchraffleActivity);
            convertView = matchraffleActivity.getLayoutInflater().inflate(
                    R.layout.matchraffle_winlottery_item, null);

            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_name);
            viewHolder.award = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_award);
            viewHolder.dateMonth = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_date_month);
            viewHolder.dateDay = (TextView) convertView
                    .findViewById(R.id.matchraffle_item_tv_date_day);
            viewHolder.parentLayout = (LinearLayout) convertView
                    .findViewById(R.id.matchraffle_item_lin_parent);
            viewHolder.goodKinds = (TextView) convertView.findViewById(R.id.good_kinds);
            viewHolder.headLine = (TextView) convertView.findViewById(R.id.head_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MatchraffleViewHolder) convertView.getTag();
        }

        // Both dates are built by the same formatDate call on each notice's link, so they can be
        // compared. Row 0 has no previous row, and its lastDate stays empty.
        String currentDate = MatchNotice.formatDate("yyyy-mm-dd", matchNotice.getLink());
        String lastDate = "";
        if (position != 0) {
            lastDate = MatchNotice.formatDate("yyyy-mm-dd",
                    matchraffleActivity.getWinnerList().get(position - 1).getLink());
        }
        String text1 = "";
        String text2 = "";
        // If the content contains "积分", the word is removed from the award text and shown in
        // goodKinds instead; for example "100积分" gives "100" and "积分". Content containing "足球" is
        // kept whole with the unit "个". Any other content leaves both texts empty, which also
        // clears text left in a recycled row.
        if (matchNotice.getContent().contains("积分")) {
            text1 = matchNotice.getContent().replace("积分", "");
            text2 = "积分";
        } else if (matchNotice.getContent().contains("足球")) {
            text1 = matchNotice.getContent();
            text2 = "个";
        }
        // 设置内容
        viewHolder.name.setText(matchNotice.getTitle());
        viewHolder.award.setText(text1);
        viewHolder.goodKinds.setText(text2);
        // Visibility is set on every branch because a recycled row keeps whatever visibility it
        // was last given.
        if (position != 0) {
            if (MatchraffleActivity.isDifferentAfterPrefix(currentDate, lastDate)) {
                viewHolder.headLine.setVisibility(View.VISIBLE);
                viewHolder.dateDay.setVisibility(View.VISIBLE);
                viewHolder.dateMonth.setVisibility(View.VISIBLE);
                // The date is split on "-": part 1 plus "月" becomes the month and part 2 the day,
                // so "x-03-07" shows "03月" and "07". With fewer than three parts, neither text is
                // set.
                if (currentDate.split("-").length >= 3) {
                    viewHolder.dateMonth.setText(currentDate.split("-")[1] + "月");
                    viewHolder.dateDay.setText(currentDate.split("-")[2]);
                }
            } else {
                viewHolder.headLine.setVisibility(View.GONE);
                viewHolder.dateDay.setVisibility(View.GONE);
                viewHolder.dateMonth.setVisibility(View.GONE);
            }
        } else {
            // The first row always starts a date group, so its header is always shown.
            viewHolder.headLine.setVisibility(View.VISIBLE);
            viewHolder.dateDay.setVisibility(View.VISIBLE);
            viewHolder.dateMonth.setVisibility(View.VISIBLE);
            if (currentDate.split("-").length >= 3) {
                viewHolder.dateMonth.setText(currentDate.split("-")[1] + "月");
                viewHolder.dateDay.setText(currentDate.split("-")[2]);
            }
        }

        return convertView;
    }

}
