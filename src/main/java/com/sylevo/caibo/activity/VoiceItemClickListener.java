package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.Options;

/**
 * Shows the detail dialog for a tapped voice.
 */
final class VoiceItemClickListener implements View.OnClickListener{
    final VoiceListAdapter adapter;
    final Options voice;

    VoiceItemClickListener(VoiceListAdapter adapter, Options voice) {
        super();
        this.adapter = adapter;
        this.voice = voice;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built only when none exists yet or the current one is no longer showing.
        // A tap while a dialog is showing has no effect.
        if(this.adapter.activity.voiceDialog == null || !this.adapter.activity.voiceDialog.isShowing()) {
            this.adapter.activity.voiceDialog = StrategyVoiceListActivity.createVoiceDialog(this.adapter.activity, this.voice);
            this.adapter.activity.voiceDialog.show();
        }
    }
}
