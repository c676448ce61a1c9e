package com.c.a.b;

import java.io.File;

/**
 * Stand-in for the image loader library's disc cache: a(url) is the file that holds the image
 * loaded from url (written when the stand-in loader has loaded it); a() is the cache folder.
 */
public final class DiscCache {

	private final File dir;

	DiscCache(File dir) {
		this.dir = dir;
	}

	public File a() {
		return dir;
	}

	public File a(String url) {
		return new File(dir, Integer.toHexString(url.hashCode()));
	}
}
