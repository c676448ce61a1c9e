/*
 * Reads a server reply's "code" and "msg" strings into a small result object, returning null when
 * any exception occurs during parsing.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonObject;

public final class SimpleResult extends BetAction {
	public String code = "";
	public String message = "";
	
	public static SimpleResult parse(final String str) {
		SimpleResult result = null;
		try {
			result = new SimpleResult();
			JsonObject hObject = new JsonObject(str);
			result.code = hObject.getString("code");
			result.message = hObject.getString("msg");
		} catch(Exception e) {
			e.printStackTrace();
			// Drops the partly filled object so that callers see null for every failure.
			result = null;
		}
		return result;
	}
}
