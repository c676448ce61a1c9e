/*
 * One body part for HttpBodyEntity; kind selects whether data is a byte[] or an InputStream.
 */
package com.zentarex.logging;

public final class HttpPart {
	int kind;
	Object data;
	int length;
	final HttpBodyEntity owner;
	
	public final static int KIND_BYTES  = 1;
	
	public final static int KIND_STREAM = 2;
	
	public HttpPart(HttpBodyEntity owner, int kind) {
		this.owner = owner;
		this.kind  = kind;
	}
}
