/*
 * Wraps an org.json JSONObject behind this package's types. Reads pass results through wrap, so
 * nested objects and arrays come back as JsonObject and JsonArray. Writes pass values through
 * unwrap, so the inner object holds only org.json values. Checked JSONExceptions are rethrown as
 * JsonException. The get methods throw when a key is missing or of the wrong type, while the opt
 * methods and the two-argument get overloads return a default. Several methods are second names
 * for others and behave the same.
 */
package com.zentarex.util.text.json;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object; hands on to android's org.json.JSONObject. */
public class JsonObject {
	final JSONObject json;

	public JsonObject() {
		json = new JSONObject();
	}

	public JsonObject(String text) throws JsonException {
		try {
			json = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e);
		} catch (NullPointerException e) {
			// A NullPointerException from parsing, as with a null text, becomes a JsonException as
			// well.
			throw new JsonException("null text");
		}
	}

	public JsonObject(Map map) {
		// org.json copies the map's entries into a new JSONObject.
		json = new JSONObject(map);
	}

	JsonObject(JSONObject json) {
		this.json = json;
	}

	/**
	 * Gives nested org.json containers this package's types; any other value, including null and
	 * JSONObject.NULL, passes through unchanged.
	 */
	static Object wrap(Object value) {
		if (value instanceof JSONObject) {
			return new JsonObject((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			return new JsonArray((JSONArray) value);
		}
		return value;
	}

	/**
	 * The reverse of wrap: it hands the inner org.json container back so org.json can store or
	 * write it, and other values pass through.
	 */
	static Object unwrap(Object value) {
		if (value instanceof JsonObject) {
			return ((JsonObject) value).json;
		}
		if (value instanceof JsonArray) {
			return ((JsonArray) value).json;
		}
		return value;
	}

	public Object get(String key) throws JsonException {
		try {
			return wrap(json.get(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public Object opt(String key) {
		// Null when the key is missing.
		return wrap(json.opt(key));
	}

	public String getString(String key) throws JsonException {
		try {
			return json.getString(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	/** The string under the key, or the fallback when there is none. */
	public String getString(String key, String fallback) {
		return json.optString(key, fallback);
	}

	public String optString(String key) {
		// org.json gives an empty string when the key is missing.
		return json.optString(key);
	}

	public String optString(String key, String fallback) {
		return json.optString(key, fallback);
	}

	public int getInt(String key) throws JsonException {
		try {
			return json.getInt(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	/** The number under the key, or the fallback when there is none. */
	public int getInt(String key, int fallback) {
		return json.optInt(key, fallback);
	}

	public int optInt(String key) {
		// 0 when the key is missing or its value is not a number.
		return json.optInt(key);
	}

	public int optInt(String key, int fallback) {
		return json.optInt(key, fallback);
	}

	public long getLong(String key) throws JsonException {
		try {
			return json.getLong(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public long optLong(String key) {
		return json.optLong(key);
	}

	public long optLong(String key, long fallback) {
		return json.optLong(key, fallback);
	}

	public double optDouble(String key) {
		// NaN when the key is missing or its value is not a number.
		return json.optDouble(key);
	}

	public double getDouble(String key) throws JsonException {
		try {
			return json.getDouble(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public boolean getBoolean(String key) throws JsonException {
		try {
			return json.getBoolean(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public boolean optBoolean(String key) {
		return json.optBoolean(key);
	}

	public boolean optBoolean(String key, boolean fallback) {
		return json.optBoolean(key, fallback);
	}

	public JsonObject getJsonObject(String key) throws JsonException {
		try {
			return new JsonObject(json.getJSONObject(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonObject optJsonObject(String key) {
		JSONObject value = json.optJSONObject(key);
		return value == null ? null : new JsonObject(value);
	}

	public JsonArray getJsonArray(String key) throws JsonException {
		try {
			return new JsonArray(json.getJSONArray(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonArray optJsonArray(String key) {
		JSONArray value = json.optJSONArray(key);
		return value == null ? null : new JsonArray(value);
	}

	/**
	 * getJSONObject, getObject, getArray, getJSONArray, optJSONObject, optJSONArray and optValue
	 * only forward to the methods above and behave the same.
	 */
	public JsonObject getJSONObject(String key) throws JsonException {
		return getJsonObject(key);
	}

	public JsonObject getObject(String key) throws JsonException {
		return getJsonObject(key);
	}

	public JsonObject optJSONObject(String key) {
		return optJsonObject(key);
	}

	public JsonArray getArray(String key) throws JsonException {
		return getJsonArray(key);
	}

	public JsonArray getJSONArray(String key) throws JsonException {
		return getJsonArray(key);
	}

	public JsonArray optJSONArray(String key) {
		return optJsonArray(key);
	}

	public Object optValue(String key) {
		return opt(key);
	}

	public JsonObject putInt(String key, int value) throws JsonException {
		// The int argument picks the put(String, int) overload.
		return put(key, value);
	}

	public boolean has(String key) {
		return json.has(key);
	}

	public boolean isNull(String key) {
		// True both for a missing key and for a key that holds JSONObject.NULL.
		return json.isNull(key);
	}

	public int length() {
		return json.length();
	}

	/** The names of this object's members. */
	public Enumeration keys() {
		// The names are copied into a list first, so the enumeration is a snapshot that later put
		// or remove calls do not change.
		return Collections.enumeration(iterable());
	}

	private java.util.List<String> iterable() {
		java.util.List<String> names = new java.util.ArrayList<String>();
		java.util.Iterator<String> it = json.keys();
		while (it.hasNext()) {
			names.add(it.next());
		}
		return names;
	}

	public JsonObject put(String key, Object value) throws JsonException {
		try {
			// org.json removes the key when the value is null and throws for a null key; the
			// unwrapped value is what it stores.
			json.put(key, unwrap(value));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public JsonObject put(String key, int value) throws JsonException {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public JsonObject put(String key, long value) throws JsonException {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public JsonObject put(String key, double value) throws JsonException {
		// org.json rejects NaN and infinite numbers with a JSONException, which surfaces here as
		// JsonException.
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public JsonObject put(String key, boolean value) throws JsonException {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public Object remove(String key) {
		// The removed value, wrapped as get would wrap it, or null when the key was absent.
		return wrap(json.remove(key));
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
