/*
 * Names the three states that ZoomTouchListener moves between: idle, one-finger drag and
 * two-finger pinch.
 */
package com.sylevo.caibo.activity.zoom;

/** What a touch on the zoom view is doing. */
public enum ZoomMode {
	MODE_NONE, MODE_PAN, MODE_ZOOM
}
