/*
 * Builds JSON text in order through org.json's JSONStringer and rethrows its JSONException as
 * JsonException. object() and endObject() must pair up, with key() before each value(). For
 * example, object().key("a").value(1).endObject() gives {"a":1}.
 */
package com.zentarex.util.text.json;

import org.json.JSONException;
import org.json.JSONStringer;

/** Writes JSON text step by step; hands on to android's org.json.JSONStringer. */
public class JsonStringer {
	final JSONStringer json = new JSONStringer();

	public JsonStringer object() throws JsonException {
		try {
			json.object();
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public JsonStringer endObject() throws JsonException {
		try {
			json.endObject();
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public JsonStringer key(String name) throws JsonException {
		try {
			json.key(name);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	public JsonStringer value(Object value) throws JsonException {
		try {
			// A JsonObject or JsonArray value is unwrapped so it is written as nested JSON.
			json.value(JsonObject.unwrap(value));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
		return this;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
