package com.c.a.b.f;

/**
 * Stand-in for the image loader library's progress listener: a(loaded, total).
 */
public interface b_2 {
	void a(int current, int total);
}
