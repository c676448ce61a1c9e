/*
 * Plain state for one mark drawn by a MissionView. The owner is fixed at construction, while
 * position, shape, colour and flags stay mutable so the view can change a mark in place.
 */
package com.sylevo.widget.mission;

import android.graphics.PointF;

/**
 * A mark at a cell centre, owned by a MissionView: shape 1 a circle, 2 the filled cell, other
 * values none; a connected mark is joined by a line to the next one.
 */
final class Marker {

	final MissionView owner;

	PointF position;
	boolean connected;
	int shape;
	int color;
	boolean showBall;

	public Marker(MissionView owner, PointF position, boolean connected, int shape, int color, boolean showBall) {
		this.owner = owner;
		this.position = position;
		this.connected = connected;
		this.shape = shape;
		this.color = color;
		this.showBall = showBall;
	}
}
