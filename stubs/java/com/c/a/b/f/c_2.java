package com.c.a.b.f;

/**
 * Stand-in for the image loader library's simple loading listener (called under short names):
 * a() when loading starts, a(url) when the image is shown, b() when it failed.
 */
public class c_2 {

	public void a() {
	}

	public void a(String url) {
	}

	public void b() {
	}
}
