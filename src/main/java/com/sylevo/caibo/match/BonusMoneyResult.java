/*
 * Parses a JSON object into code, msg and bonusMoney strings, each null when its key is absent.
 * status stays 2 when parsing finishes and becomes 1 on any exception, keeping fields read before
 * the failure.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonObject;

public final class BonusMoneyResult extends BetAction {

    public String code;
    public String bonusMoney;
    public String msg;
    public int status = 2;

    public static BonusMoneyResult parse(final String jsonStr) {
        BonusMoneyResult result = new BonusMoneyResult();
        try {
            JsonObject jobj = new JsonObject(jsonStr);
            result.code = jobj.optString("code", null);
            result.msg = jobj.optString("msg", null);
            result.bonusMoney =  jobj.optString("bonusMoney", null);
            
        } catch (Exception e) {
            result.status = 1;
            e.printStackTrace();
        }
        return result;
    }
}
