/*
 * Handles the reply to a request to follow one match. When the reply message arrives, it closes
 * the activity's progress dialog and clears the activity's cached followed-match list. It then
 * sets the match's flag, its row checkbox and a toast according to the result, and refreshes
 * whichever list adapters exist. The match, row holder and adapter helper are fixed at
 * construction, so each request needs its own instance.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.model.MatchInfo2;
import com.zentarex.widget.MatchListHelper;
import com.zentarex.widget.MatchViewHolder;

final class AttentionAddHandler extends BaseMessageCallback {
    final ScoreLiveHallActivity activity;
    final MatchInfo2 attention;
    final MatchViewHolder holder;
    final MatchListHelper adapters;

    AttentionAddHandler(final ScoreLiveHallActivity activity, final MatchInfo2 match, final MatchViewHolder holder, final MatchListHelper adapter) {
        super();
        this.activity = activity;
        this.attention = match;
        this.holder = holder;
        this.adapters = adapter;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // If the activity's created flag is false the whole message is ignored, so the dialog,
        // flag and checkbox all stay as they were.
        if (this.activity.created) {
            final int transact = msg.what;
            if(this.activity.progressDialog7 != null)
                if(this.activity.progressDialog7.isShowing())
                    this.activity.progressDialog7.dismiss();
            // The cache is reset before the result is even checked, so it is cleared on failure
            // too.
            this.activity.resetCachedAttentionList();
            // A what of 0 means success; any other value is failure, which puts the flag back to
            // "0" and unchecks the box.
            if (transact == 0) {
                this.attention.attentionFlag = "1";
                this.holder.attentionCheckBox.setChecked(true);
                this.activity.showLongToast("关注成功，请在我的关注里查看比赛状况");
            } else {
                this.attention.attentionFlag = "0";
                this.holder.attentionCheckBox.setChecked(false);
                this.activity.showLongToast("关注失败");
            }
            // Either adapter may be null; each one present is told its data changed so the row
            // redraws with the new flag.
            if(this.adapters.getItemAdapter() != null)
                this.adapters.getItemAdapter().notifyDataSetChanged();
            if(this.adapters.getSectionAdapter() != null)
                this.adapters.getSectionAdapter().notifyDataSetChanged();
        }
    }
}
