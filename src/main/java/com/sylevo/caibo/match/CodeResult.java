/*
 * Reads only the code string from a JSON object; code starts empty and the missing-key default is
 * also empty. status stays 2 on success and becomes 1 when parsing throws.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonObject;

public final class CodeResult extends BetAction {

    public String code = "";
    public int status = 2;
    public static CodeResult parse(final String jsonStr) {
    	CodeResult result = new CodeResult();
        try {
            JsonObject jobj = new JsonObject(jsonStr);
            result.code = jobj.optString("code", "");
        } catch (Exception e) {
        	result.status = 1;
            e.printStackTrace();
        }
        return result;
    }
}
