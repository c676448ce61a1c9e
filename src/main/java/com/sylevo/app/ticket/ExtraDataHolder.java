/*
 * Serializable holder for a text, an extra text, any payload object and a kind byte, with a static
 * factory and accessors. text and extra start as empty strings; payload starts null and kind
 * starts at 0.
 */
package com.sylevo.app.ticket;

import java.io.Serializable;

public final class ExtraDataHolder implements Serializable {

	// String properties
	String text = "";
	String extra = "";

	// Object properties
	Object payload;

	// byte properties
	byte kind;

	public static ExtraDataHolder create() {
		return new ExtraDataHolder();
	}

	/**
	 * Joins the two strings and the byte's decimal value. For example, ("a", "b", (byte) 5) gives
	 * "ab5", and a null string adds "null".
	 */
	public static String join(final String v, final String w, final byte u) {
		return v + w + u;
	}
	
	public final void setKind(final byte kind) {
		this.kind = kind;
	}
	
	public final void setPayload(final Object payload) {
		this.payload = payload;
	}

	public final void setText(final String text) {
		this.text = text;
	}
	
	public final String getText() {
		return text;
	}
	
	public final void setExtra(final String extra) {
		this.extra = extra;
	}
	
	public final Object getPayload() {
		return payload;
	}

	public final byte getKind() {
		return kind;
	}
	
	public final String getExtra() {
		return extra;
	}
}
