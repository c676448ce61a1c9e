/*
 * Plain data holder filled elsewhere; the messages list starts empty, never null, until it is
 * reassigned.
 */
package com.sylevo.core.model;

import java.util.ArrayList;

/** Players online for a lottery and the rolling messages ("name@text") shown over the bet area. */
public final class OnlineInfo {
	public int onlineCount;
	public ArrayList<String> messages = new ArrayList<String>();
}
