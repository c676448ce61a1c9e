/*
 * Wraps an org.json JSONArray so callers see only JsonObject, JsonArray and JsonException. Values
 * read pass through JsonObject.wrap, values stored pass through JsonObject.unwrap, and each
 * checked JSONException is rethrown as JsonException. The get methods throw on a missing or
 * mistyped index and the opt methods return a default, except the object readers, which all return
 * null.
 */
package com.zentarex.util.text.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSON array; hands on to android's org.json.JSONArray. */
public class JsonArray {
	/**
	 * Package-private so JsonObject.unwrap can reach the inner array.
	 */
	final JSONArray json;

	public JsonArray() {
		json = new JSONArray();
	}

	public JsonArray(String text) throws JsonException {
		try {
			json = new JSONArray(text);
		} catch (JSONException e) {
			throw new JsonException(e);
		} catch (NullPointerException e) {
			// A NullPointerException from parsing, as with a null text, is reported as a
			// JsonException too.
			throw new JsonException("null text");
		}
	}

	JsonArray(JSONArray json) {
		this.json = json;
	}

	public int length() {
		return json.length();
	}

	public Object get(int index) throws JsonException {
		try {
			// Nested arrays and objects come back as JsonArray and JsonObject; other values are
			// returned as org.json gives them.
			return JsonObject.wrap(json.get(index));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public Object opt(int index) {
		return JsonObject.wrap(json.opt(index));
	}

	public String getString(int index) throws JsonException {
		try {
			return json.getString(index);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public String optString(int index) {
		return json.optString(index);
	}

	public String optString(int index, String fallback) {
		return json.optString(index, fallback);
	}

	public int getInt(int index) throws JsonException {
		try {
			return json.getInt(index);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public int optInt(int index) {
		return json.optInt(index);
	}

	/** The object at the index, or null when there is no object there. */
	public JsonObject getJsonObject(int index) {
		return optJsonObject(index);
	}

	/**
	 * Like getJsonObject, this method and the two after it return null instead of throwing.
	 */
	public JsonObject getJSONObject(int index) {
		return optJsonObject(index);
	}

	public JsonObject getObject(int index) {
		return optJsonObject(index);
	}

	public JsonObject jsonObjectAt(int index) {
		return optJsonObject(index);
	}

	public JsonObject optJsonObject(int index) {
		JSONObject value = json.optJSONObject(index);
		return value == null ? null : new JsonObject(value);
	}

	public JsonObject optJSONObject(int index) {
		return optJsonObject(index);
	}

	public JsonArray getJsonArray(int index) throws JsonException {
		try {
			// Throws when the index is missing or holds no array, unlike the object readers above.
			return new JsonArray(json.getJSONArray(index));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonArray optJsonArray(int index) {
		JSONArray value = json.optJSONArray(index);
		return value == null ? null : new JsonArray(value);
	}

	public JsonArray put(Object value) {
		// Unwrapping stores the org.json form, so a nested JsonObject or JsonArray is written out
		// as JSON.
		json.put(JsonObject.unwrap(value));
		return this;
	}

	public JsonArray put(int value) {
		json.put(value);
		return this;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
