/*
 * Parses a JSON object into its code and msg strings, leaving either null when absent. status
 * starts at 2 and is set to 1 when the input is not valid JSON or reading throws.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonObject;

public final class CodeMsgResult extends BetAction {

    public String code;
    public String msg;
    public int status = 2;

    public static CodeMsgResult parse(final String jsonStr) {
        CodeMsgResult result = new CodeMsgResult();
        try {
            JsonObject jobj = new JsonObject(jsonStr);
            result.code = jobj.optString("code", null);
            result.msg = jobj.optString("msg", null);
        } catch (Exception e) {
            result.status = 1;
            e.printStackTrace();
        }
        return result;
    }
}
