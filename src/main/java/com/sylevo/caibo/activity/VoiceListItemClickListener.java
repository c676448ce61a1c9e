/*
 * Opens the bet record screen for a tapped voice row, keyed by the voice's option5. If the voice's
 * option8 is in the activity's noShowRecordLotteries collection, the cannotshowthisdetail string
 * is shown as a toast instead.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.model.Options;
import com.sylevo.zgzcw.R;

final class VoiceListItemClickListener implements AdapterView.OnItemClickListener {
    final StrategyVoiceListActivity activity;

    VoiceListItemClickListener(StrategyVoiceListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or beyond the list size are ignored, so a click on a row with no backing
        // voice does nothing.
        if(this.activity.voices.size() > position) {
            Options voice = this.activity.voices.get(position);
            String lotteryId = voice.getOption8();
            if(this.activity.noShowRecordLotteries.contains(lotteryId)) {
                this.activity.showLongToast(this.activity.context.getString(R.string.cannotshowthisdetail));
            }else {
                Intent intent = MyBetRecordInfoActivity.createIntent(this.activity.context, voice.getOption5());
                this.activity.startActivity(intent);
            }
        }
    }
}
