/*
 * Applies an event of type 103 to the voice list: the first voice whose option5 equals the event's
 * first argument gets flagOne set, its count1 goes up by one, and the adapter redraws. When no
 * voice matches, or for any other event type, the list stays as it is and no refresh happens.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.Options;
import com.zentarex.transaction.EventCallback;

import java.util.Iterator;

final class VoiceListCallback implements EventCallback {
    final StrategyVoiceListActivity activity;

    VoiceListCallback(StrategyVoiceListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEvent(int type, Object... argv) {
        if(type == 103) {
            String fid = argv[0].toString();
            Iterator iterator = this.activity.voices.iterator();
            while(true) {
                if(!(iterator.hasNext())) {
                    break;
                }
                Options voice = (Options)iterator.next();
                if(voice.getOption5().equals(fid)) {
                    voice.setFlagOne(true);
                    voice.setCount1(voice.getCount1() + 1);
                    this.activity.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
