/*
 * Handles taps on a result's follow button. It reads the button's current label and sends either a
 * follow or an unfollow request for the row's user, with replies going to the activity's callback.
 * It also stores a cancelable progress dialog in loadingDialog.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

final class SearchResultAttentionClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    BetOrder order;

    public SearchResultAttentionClickListener(SearchResultAdapter adapter, BetOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Only the follow button's id is acted on. Any other view does nothing.
        if (v.getId() == R.id.searchitem_btn_isatten) {
            // The label comes from the activity's attentionButton, and that label alone decides
            // which request is sent.
            String btntext = (String) adapter.activity.attentionButton.getText();
            // A label matching mattention sends addAttention. A label matching mCanelAttention
            // sends removeAttention. Any other label does nothing.
            if (btntext.equals(adapter.activity.getText(R.string.mattention))) {
                // 关注
                RequestSender.getInstance().addAttention(this.order.userId, adapter.activity.callback);
                adapter.activity.loadingDialog =
                        ProgressDialog.show(adapter.activity, null, "");
                // Cancelable, so the back key can close it.
                adapter.activity.loadingDialog.setCancelable(true);
                adapter.activity.loadingDialog.show();
                adapter.activity.loadingDialog.dismiss();
            } else if (btntext.equals(adapter.activity.getText(R.string.mCanelAttention))) {
                // 取消关注
                RequestSender.getInstance().removeAttention(this.order.userId, adapter.activity.callback);
                adapter.activity.loadingDialog =
                        ProgressDialog.show(adapter.activity, null, "");
                adapter.activity.loadingDialog.setCancelable(true);
                adapter.activity.loadingDialog.show();
                adapter.activity.loadingDialog.dismiss();
            }

        }
    }
}
