package com.sylevo.net.request;

import com.sylevo.caibo.activity.ActionListener;
import com.sylevo.caibo.model.bet.BetEntry;

public final class Request808 extends BetEntry {
    public Request808(ActionListener listener) {
        super(listener, 808);
    }

}
