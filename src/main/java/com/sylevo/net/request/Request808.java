/*
 * Request entry built with code 808 and a listener, with no fields of its own.
 */
package com.sylevo.net.request;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.model.bet.BetEntry;

public final class Request808 extends BetEntry {
    public Request808(BaseMessageCallback listener) {
        super(listener, 808);
    }

}
