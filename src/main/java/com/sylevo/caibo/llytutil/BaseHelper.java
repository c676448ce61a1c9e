/*
 * Turns a PayOrder into the two strings that a payment needs, and reads the JSON answer back.
 * sortParam gives the text to be signed and toJSONString gives what is handed over. Both read the
 * same TreeMap, so fields always come out in key order.
 */
package com.sylevo.caibo.llytutil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Helpers of the LianLian recharge: the signed parameter string, the JSON handed to the payer,
 * and reading the payer's JSON answer.
 */
public class BaseHelper {

	/** The set, non-empty fields except sign, as key=value joined by "&" in key order. */
	public static String sortParam(PayOrder order) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : order.fields.entrySet()) {
			// sign is left out because it is computed over the rest, and null or empty values are
			// left out as well. Example: {money_order=10, no_order=A1, risk_item="", sign=x} gives
			// "money_order=10&no_order=A1".
			if (e.getKey().equals("sign") || e.getValue() == null || e.getValue().length() == 0)
				continue;
			// The separator goes only between pairs, so the result never starts or ends with "&".
			if (sb.length() > 0)
				sb.append("&");
			sb.append(e.getKey()).append("=").append(e.getValue());
		}
		return sb.toString();
	}

	/** All set fields as one JSON object. */
	public static String toJSONString(PayOrder order) {
		// Unlike sortParam, this keeps sign, so the sign has to be set on the order before this is
		// called.
		return new JSONObject(order.fields).toString();
	}

	/** An empty object when the text is not JSON. */
	public static JSONObject string2JSON(String str) {
		try {
			return new JSONObject(str);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
