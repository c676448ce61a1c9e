/*
 * EventCallback that ignores every event it receives; it keeps the owning VoicePlayDialog but
 * never reads it.
 */
package com.zentarex.widget;

import com.zentarex.transaction.EventCallback;

final class NoopCallback implements EventCallback {
    final VoicePlayDialog owner;

    NoopCallback(VoicePlayDialog voicePlayDialog) {
        owner = voicePlayDialog;
    }

    @Override
    public final void onEvent(int type, Object... data) {
        //ignore
    }

}
