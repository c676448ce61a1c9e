/*
 * Collects the order fields for a payment under their protocol key names. Every setter writes into
 * one TreeMap, so iteration is always alphabetical by key. For example, acct_name comes before
 * busi_partner, no_order before notify_url, and sign before sign_type. BaseHelper reads the map
 * directly, because it is package-private.
 */
package com.sylevo.caibo.llytutil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Order fields of a LianLian payment, kept by their protocol names in name order, for
 * BaseHelper.sortParam (what is signed) and BaseHelper.toJSONString (what the payer receives).
 */
public class PayOrder {
	/**
	 * A TreeMap keeps keys sorted whatever order the setters are called in, which the signed
	 * string depends on.
	 */
	final Map<String, String> fields = new TreeMap<String, String>();

	private void put(String key, String value) {
		// Setting the same key again replaces the old value, and a null value is stored as null;
		// sortParam then skips it.
		fields.put(key, value);
	}

	public void setBusi_partner(String value) { put("busi_partner", value); }
	public void setNo_order(String value) { put("no_order", value); }
	public void setDt_order(String value) { put("dt_order", value); }
	public void setOid_partner(String value) { put("oid_partner", value); }
	public void setInfo_order(String value) { put("info_order", value); }
	public void setMoney_order(String value) { put("money_order", value); }
	public void setName_goods(String value) { put("name_goods", value); }
	public void setNotify_url(String value) { put("notify_url", value); }
	public void setSign_type(String value) { put("sign_type", value); }
	public void setRisk_item(String value) { put("risk_item", value); }
	public void setId_type(String value) { put("id_type", value); }
	public void setId_no(String value) { put("id_no", value); }
	public void setAcct_name(String value) { put("acct_name", value); }
	public void setFlag_modify(String value) { put("flag_modify", value); }
	public void setUser_id(String value) { put("user_id", value); }
	/**
	 * sortParam ignores sign, so the signing text can be built before or after this call, but
	 * toJSONString only includes the sign if this has already been called.
	 */
	public void setSign(String value) { put("sign", value); }
}
