/*
 * Feeds PKBetActivity's items list to a list view, one row per SortOptions entry, and reuses rows
 * through a ListItemViewHolder stored as the view tag. Each bind shows the row number, the hint, a
 * shortened time, the title, the tag and three labels, and sets each action layout's background
 * from its option's selected flag. Clicks on those layouts go to the Left, Mid and Right toggle
 * listeners, which flip a flag and call the same PKBetActivity.refreshOptionViews that getView
 * runs. The adapter keeps no data of its own, so changes to the activity's list appear only after
 * notifyDataSetChanged.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.SortOptions;
import com.sylevo.zgzcw.R;

final class PKBetListAdapter extends BaseAdapter {
    final PKBetActivity activity;

    /**
     * Private; instances come from the package-private constructor that takes a byte, which
     * delegates here.
     */
    private PKBetListAdapter(PKBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list on every call; nothing is cached here.
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder holder;
        // Inflates and wires a new row only when no recycled view is offered; the holder saved as
        // the tag lets a recycled row skip every findViewById.
        if (convertView == null) {
            holder = new ListItemViewHolder();
            // Inflated without a parent, so the layout params written on the XML root are not
            // applied.
            convertView = activity.inflater.inflate(
                    R.layout.control_threetree_jc_childitem, null);
            holder.bottomLayout = (LinearLayout) convertView
                    .findViewById(R.id.control_threetree_cidview_lin_dan);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.control_threetree_cidview_img_dan);
            holder.parentLayout = (LinearLayout) convertView
                    .findViewById(R.id.jczq_winloseitem_parentlin);
            holder.titleLayout = (LinearLayout) convertView
                    .findViewById(R.id.jczq_winloseitem_childhead_lin);
            holder.bottomTextOne = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_leaguename));
            holder.bottomTextTwo = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_jiezhitime));
            // Size and dark-gray colour are set only when a row is inflated, and they stay through
            // recycling because binding never changes them.
            holder.bottomTextTwo.setTextSize(8.0F);
            activity.setTextColorByCode(holder.bottomTextTwo, Color.DKGRAY);
            holder.arrowView = ((ImageView) convertView
                    .findViewById(R.id.jczq_winloseitem_img_rangqiu));
            holder.subtitleView = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_zhudui));
            holder.extraView = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_kedui));
            holder.priceView = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_rangqiu));
            holder.actionLayoutOne = ((LinearLayout) convertView
                    .findViewById(R.id.jczq_winloseitem_btnwin));
            holder.actionLayoutTwo = ((LinearLayout) convertView
                    .findViewById(R.id.jczq_winloseitem_btndraw));
            holder.actionLayoutThree = ((LinearLayout) convertView
                    .findViewById(R.id.jczq_winloseitem_btnlose));
            holder.actionTextOne = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_winsp));
            holder.actionTextTwo = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_drawsp));
            holder.actionTextThree = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_tv_losesp));
            holder.titleView = ((TextView) convertView
                    .findViewById(R.id.jczq_winloseitem_item_tvid));
            holder.analysisButton = (ImageButton) convertView
                    .findViewById(R.id.jczq_imgbtn_fenxi);
            // The analysis button is hidden on every new row, and getView never shows it again.
            holder.analysisButton.setVisibility(View.GONE);
            holder.analysisLayout = (LinearLayout) convertView
                    .findViewById(R.id.jczq_lin_fenxi);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViewHolder) convertView.getTag();
        }

        SortOptions option = activity.items.get(position);
        // Row numbers start at 1: position 0 shows 1.
        holder.titleView.setText((position + 1) + "");
        // Uses the same routine the toggle listeners call after a click, so a freshly bound row
        // and a just-clicked row are drawn the same way.
        PKBetActivity.refreshOptionViews(activity, holder, option);
        holder.bottomTextOne.setText(option.hint);

        // Splits subtitle on spaces and needs at least two parts, or timeParts[1] throws. A value
        // shaped yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm: the date keeps what follows its first
        // '-', and the time is cut two characters after its first ':'.
        String[] timeParts = option.subtitle.split(" ");
        String datePart = timeParts[0].substring(timeParts[0].indexOf("-") + 1);
        // With no ':' indexOf returns -1, so the cut falls at 2; fewer than two characters after
        // the ':' throws StringIndexOutOfBoundsException.
        String timePart = timeParts[1]
                .substring(0, timeParts[1].indexOf(":") + 3);
        String formatted = datePart + " " + timePart;
        holder.bottomTextTwo.setText(formatted);

        holder.extraView.setText(option.title);
        holder.subtitleView.setText(option.tag);

        holder.actionTextOne.setText(option.labelH);
        holder.actionTextTwo.setText(option.labelI);
        holder.actionTextThree.setText(option.labelJ);
        // The leftmost layout shows optionThree and the rightmost shows optionOne, the same
        // pairing the toggle listeners use; changing one side alone would let the display and the
        // state disagree.
        int leftBg = option.optionThree.selected ? R.drawable.control_threetree_jc_childleftsel
                : R.drawable.control_threetree_jc_childleft;
        holder.actionLayoutOne.setBackgroundResource(leftBg);

        int midBg = option.optionTwo.selected ? R.drawable.control_threetree_jc_childmidsel
                : R.drawable.control_threetree_jc_childmid;
        holder.actionLayoutTwo.setBackgroundResource(midBg);

        int rightBg = option.optionOne.selected ? R.drawable.control_threetree_jc_childrightsel
                : R.drawable.control_threetree_jc_childright;
        holder.actionLayoutThree.setBackgroundResource(rightBg);

        // New listeners are attached on every bind, so a recycled row's clicks act on its current
        // position and not on the one it was first built for.
        holder.actionLayoutOne.setOnClickListener(new LeftToggleClickListener(
                this, position, holder));
        holder.actionLayoutTwo.setOnClickListener(new MidToggleClickListener(
                this, position, option, holder));
        holder.actionLayoutThree.setOnClickListener(new RightToggleClickListener(
                this, position, option, holder));

        return convertView;
    }

    /**
     * The byte argument is ignored; it only selects this package-private overload.
     */
    PKBetListAdapter(PKBetActivity activity, byte unused) {
        this(activity);
    }
}
