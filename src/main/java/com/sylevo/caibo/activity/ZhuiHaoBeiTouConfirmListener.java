/*
 * Rebuilds the activity's zhuihaoList when the confirm event fires. Each entry takes its name from
 * issueList and the activity's beishu as its base, and the adapter is then refreshed. zhuiqiLayout
 * is clicked afterwards in every case.
 */
package com.sylevo.caibo.activity;

import com.sylevo.lottery.bet.ScoreRatio;
import com.zentarex.util.text.StringUtils;
import com.zentarex.transaction.EventCallback;

final class ZhuiHaoBeiTouConfirmListener implements EventCallback {
    final ZhuiHaoBeiTouActivity activity;

    ZhuiHaoBeiTouConfirmListener(ZhuiHaoBeiTouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventId, Object... args) {
        String qishuText = this.activity.qishuView.getText().toString();
        if(!StringUtils.isEmpty((Object)qishuText)) {
            // parseInt throws NumberFormatException for text that is not a plain integer. Empty
            // text skips the rebuild entirely.
            this.activity.qishu = Integer.parseInt(qishuText);
            this.activity.zhuihaoList.clear();
            int issueCount = this.activity.issueList.size();
            int index = 0;

            while(index < issueCount) {
                // The loop stops at the smaller of issueCount entries and qishu + 1 entries. For
                // example, qishu 3 with 10 issues adds indices 0 to 3, four entries in all.
                if(index > this.activity.qishu) {
                    break;
                }

                ScoreRatio ratio = new ScoreRatio();
                ratio.base = this.activity.beishu;
                ratio.name = this.activity.issueList.get(index);
                if(this.activity.isZhuijia) {
                    // When isZhuijia is set, each entry's multiplier is set to 3.
                    ratio.setMultiplier(3);
                }

                this.activity.zhuihaoList.add(ratio);
                ++index;
            }

            this.activity.adapter.notifyDataSetChanged();
        }

        // This click runs even when the text was empty and nothing was rebuilt.
        this.activity.zhuiqiLayout.performClick();
    }
}
