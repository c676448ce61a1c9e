/*
 * Groups three Vectors of MatchInfo2 in public fields that stay null until a caller assigns them.
 */
package com.sylevo.caibo.model;

import java.util.Vector;

public final class TabLists {
    public Vector<MatchInfo2> primaryList;

    public Vector<MatchInfo2> secondaryList;

    public Vector<MatchInfo2> tertiaryList;
}
