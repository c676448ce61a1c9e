/*
 * Request entry built with code 411 that carries a settable text and a count, which is 0 until
 * resetCount sets it to 30.
 */
package com.sylevo.net.request;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.model.bet.BetEntry;

public final class Request411 extends BetEntry {
    int count3;
    String text;

    public Request411(BaseMessageCallback listener) {
        super(listener, 411);
    }

    public final void setText(String aText) {
        text = aText;
    }

    public final int getCount3() {
        return count3;
    }

    public final void resetCount() {
        count3 = 30;
    }

    public final String getText() {
        return text;
    }

}
