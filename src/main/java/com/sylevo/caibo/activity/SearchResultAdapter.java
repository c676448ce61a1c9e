/*
 * Lists the search results held in the activity's items list, showing a portrait and nickname per
 * row using a view holder. For searchType 17 while pageNumber is -1, each bound row's follow
 * button becomes the activity's attentionButton, with a click listener for that row's order. If no
 * user info is loaded yet, a follow-state request is also sent, and its return value is stored in
 * pageNumber.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

public final class SearchResultAdapter extends BaseAdapter {

    final SearchResultActivity activity;
    LayoutInflater inflater;
    Context context;

    public SearchResultAdapter(SearchResultActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the live list, so the activity must call notifyDataSetChanged after changing or
        // replacing items.
        return this.activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not stay with its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        SearchResultViewHolder holder;
        // Only a fresh row is inflated and has its views looked up. A recycled row gets its holder
        // back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.pksearch_item, null);
            holder = new SearchResultViewHolder(this.activity);
            holder.portraitView = (ImageView) view.findViewById(R.id.pksearch_item_img);
            holder.nameView = (TextView) view.findViewById(R.id.pksearch_item_name);
            holder.attentionButton = (Button) view.findViewById(R.id.searchitem_btn_isatten);
            view.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) view.getTag();
        }
        BetOrder order = this.activity.items.get(position);
        // sendLog2's result overwrites -1 in pageNumber, so rows bound after a request skip this
        // block. If it returns -1, the block runs again for the next row.
        if (this.activity.searchType == 17 &&
                this.activity.pageNumber == -1) {
            this.activity.attentionButton = holder.attentionButton;
            this.activity.attentionButton
                    .setOnClickListener(new SearchResultAttentionClickListener(this, order));
            this.activity.attentionButton.setVisibility(View.VISIBLE);
            if (this.activity.userInfo == null) {
                // load the follow state once for the shown user
                this.activity.pageNumber =
                        RequestSender.getInstance()
                                .sendLog2("", order.userId, order.nickName, this.activity.callback);
            }
        }
        // default_portrait is passed as the fallback drawable for the portrait.
        AppStorage.loadImage(context, order.midImage, holder.portraitView, R.drawable.default_portrait);
        holder.nameView.setText(order.nickName);
        return view;
    }
}
