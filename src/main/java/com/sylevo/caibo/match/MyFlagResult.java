/*
 * Parses a JSON object into code, msg and myFlag strings, each null when its key is absent. status
 * starts at 2 and is set to 1 if reading throws, leaving later fields unset.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonObject;

public final class MyFlagResult extends BetAction {

    public String code;
    public String myFlag;
    public String msg;
    public int status = 2;

    public static MyFlagResult parse(final String jsonStr) {
        MyFlagResult result = new MyFlagResult();
        try {
            JsonObject jobj = new JsonObject(jsonStr);
            result.code = jobj.optString("code", null);
            result.msg = jobj.optString("msg", null);
            result.myFlag = jobj.optString("myFlag", null);
        } catch (Exception e) {
            result.status = 1;
            e.printStackTrace();
        }
        return result;
    }
}
