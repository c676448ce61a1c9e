/*
 * Request entry built with code 809. authType starts as "auth", parameterTwo and extraParameter
 * start empty, and the other parameters start null.
 */
package com.sylevo.net.request;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.model.bet.BetEntry;

public final class Request809 extends BetEntry {
    public String authType = "auth";
    public String parameterOne;
    public String parameterTwo = "";
    public String parameterThree;
    public String parameterFour;
    public String parameterFive;
    public String extraParameter = "";

    public Request809(BaseMessageCallback listener) {
        super(listener, 809);
    }

}
