/*
 * Holds a mode, a label and a raw status string; isEnabled is true only when that string is
 * exactly "1".
 */
package com.sylevo.banner;

public final class StatusFlag {
    public int mode = 1;
	public String label = "";
	String rawStatus = "";

	public final boolean isEnabled() {
		if (rawStatus.equals("1")) {
			return true;
		} else if (rawStatus.equals("0")) {
			return false;
		}
		return false;
	}
}
