/*
 * Checked exception for JSON failures; the package-private constructor keeps the org.json message
 * and chains the original exception as the cause.
 */
package com.zentarex.util.text.json;

/** A JSON text or value that could not be read; carries on the message of android's org.json. */
public class JsonException extends Exception {

	public JsonException(String message) {
		super(message);
	}

	JsonException(org.json.JSONException cause) {
		super(cause.getMessage(), cause);
	}
}
