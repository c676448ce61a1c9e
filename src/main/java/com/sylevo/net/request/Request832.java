/*
 * Request entry built with code 832 that carries a label, which starts empty.
 */
package com.sylevo.net.request;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.model.bet.BetEntry;

public final class Request832 extends BetEntry {
    public String label = "";

    public Request832(BaseMessageCallback listener) {
        super(listener, 832);
    }

}
