/*
 * Pairs a group title with the matches listed under it. matches starts null.
 */
package com.sylevo.caibo.model;

import java.util.Vector;

public final class MatchGroup {
	public String	groupTitle;
	public Vector<MatchInfo2> matches;
}
