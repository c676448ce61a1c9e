/*
 * Pairs a name with a value in public mutable fields that the constructor sets.
 */
package com.sylevo.app.ticket;

public final class NameValuePair {
	public String name;
	public String value;

	public NameValuePair(final String name, final String value) {
		this.name = name;
		this.value = value;
	}
}
