/*
 * Lists one row for each odds provider key, showing the provider's name, its current and opening
 * odds, and a marker when change data exists for that key. The keys are copied from oddsByKey when
 * the adapter is built. Each value is a JSON array string that is parsed again on every getView.
 * oddsType 1 selects a two-value layout with four-element arrays, colored by how the odds moved;
 * any other type uses a three-value layout with six-element arrays. Tapping the marker opens the
 * change screen through PeilvChangeClickListener.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class OddsListAdapter extends BaseAdapter {

    final BasketballForcastActivity activity;
    HashMap<String, String> oddsByKey; // key -> json array of odds
    HashMap<String, String> changedKeys; // key -> odds change data
    /**
     * Row order follows the HashMap's iteration order, not any sorting. Keys added to oddsByKey
     * after construction are not listed.
     */
    ArrayList<String> keys;
    /**
     * Decides both the row layout and how the JSON array is read. PeilvChangeClickListener also
     * passes it on.
     */
    public byte oddsType;

    /**
     * The raw HashMap parameters are stored in typed fields without any check, so their keys and
     * values must be Strings.
     */
    public OddsListAdapter(BasketballForcastActivity activity, byte type, HashMap oddsByKey, HashMap changedKeys) {
        super();
        this.activity = activity;
        oddsType = type;
        this.oddsByKey = oddsByKey;
        this.changedKeys = changedKeys;
        keys = new ArrayList<String>();
        Iterator iterator = this.oddsByKey.keySet().iterator();
        while (iterator.hasNext()) {
            ((ArrayList) keys).add(iterator.next());
        }
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OddsViewHolder holder;
        // The layout is chosen only when a view is first created, and a recycled row keeps it.
        // Rows match oddsType only if oddsType is not changed after rows exist.
        if (convertView == null) {
            holder = new OddsViewHolder(activity);
            if (oddsType == 1) {
                convertView = activity.inflater.inflate(R.layout.basketballforcast_europpeilv_item, null);
                holder.leftIcon = (ImageView) convertView.findViewById(R.id.basketballforcast_europ_leftimg);
                holder.company = (TextView) convertView.findViewById(R.id.basketballforcast_europitem_company);
                holder.instantView = (TextView) convertView.findViewById(R.id.basketballforcast_europitem_jishi);
                holder.initialView = (TextView) convertView.findViewById(R.id.basketballforcast_europitem_chupan);
            } else {
                convertView = activity.inflater.inflate(R.layout.basketballforcast_otherpeilv_item, null);
                holder.leftIcon = (ImageView) convertView.findViewById(R.id.basketballforcast_other_leftimg);
                holder.company = (TextView) convertView.findViewById(R.id.basketballforcast_otheritem_company);
                holder.instantView = (TextView) convertView.findViewById(R.id.basketballforcast_otheritem_jishi);
                holder.initialView = (TextView) convertView.findViewById(R.id.basketballforcast_otheritem_chupan);
                holder.instantView.setTextSize(12);
                holder.initialView.setTextSize(12);
            }
            convertView.setTag(holder);
        } else {
            holder = (OddsViewHolder) convertView.getTag();
        }

        String key = keys.get(position);
        // getBookmakerName is always called, and its result is replaced by getOddsCompanyName when
        // oddsType is 1.
        String companyName = activity.getBookmakerName(key);
        if (oddsType == 1) {
            companyName = activity.getOddsCompanyName(key);
        }
        holder.company.setText(companyName);

        // 2. 填充数据（现时、初盘）
        String str = oddsByKey.get(key);
        try {
            JsonArray jsonArray = new JsonArray(str);
            if (oddsType == 1) {
                // Indices 0 and 1 are the current odds and 2 and 3 the opening odds. Each current
                // value is red when higher than its opening value, green when lower and #111111
                // when equal. For [1.85, 1.95, 1.80, 2.00], the first value is red and the second
                // green. Arrays of any other length leave the texts as they were, which on a
                // recycled row means another provider's odds.
                if (jsonArray.length() == 4) {
                    try {
                        float num0 = Float.parseFloat(jsonArray.get(0).toString());
                        float num1 = Float.parseFloat(jsonArray.get(1).toString());
                        float num2 = Float.parseFloat(jsonArray.get(2).toString());
                        float num3 = Float.parseFloat(jsonArray.get(3).toString());
                        String style0 = "#111111";
                        String style1 = "#111111";
                        if (num0 > num2) {
                            style0 = "red";
                        } else if (num0 < num2) {
                            style0 = "green";
                        }
                        if (num1 > num3) {
                            style1 = "red";
                        } else if (num1 < num3) {
                            style1 = "green";
                        }

                        String html = "<font color=\'" + style0 + "\'>"
                                + jsonArray.get(0).toString() + "</font>" + "&nbsp;&nbsp;" + "<font color=\'"
                                + style1 + "\'>" + jsonArray.get(1).toString() + "</font>";
                        holder.instantView.setText(Html.fromHtml(html));
                        String he = jsonArray.get(2).toString() + "  " + jsonArray.get(3).toString();
                        holder.initialView.setText(he);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // Indices 0 to 2 are the current values and 3 to 5 the opening ones. The middle
                // value of each triple is blue, and non-breaking spaces separate the three.
                if (jsonArray.length() == 6) {
                    String html = jsonArray.get(0).toString() + "&nbsp;<font color=\'blue\'>"
                            + jsonArray.get(1).toString() + "</font>&nbsp;" + jsonArray.get(2).toString();
                    holder.instantView.setText(Html.fromHtml(html));

                    html = jsonArray.get(3).toString() + "&nbsp;<font color=\'blue\'>"
                            + jsonArray.get(4).toString() + "</font>&nbsp;" + jsonArray.get(5).toString();
                    holder.initialView.setText(Html.fromHtml(html));
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        // 3. 赔率变化成份
        // 若没有变化成份则不显示标记
        if (changedKeys.containsKey(key)) {
            holder.leftIcon.setVisibility(View.VISIBLE);
            // set click listener to display change
            holder.leftIcon.setOnClickListener(new PeilvChangeClickListener(this, companyName, key));
        } else {
            holder.leftIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
