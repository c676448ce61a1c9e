/*
 * ShapeDrawable with an OvalShape, so it fills its bounds as an oval, which is a circle in square
 * bounds.
 */
package com.zentarex.widget;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Round background of a number ball (NumberBallCell): a ShapeDrawable with an oval shape.
 */
public class BallDrawable extends ShapeDrawable {
	public BallDrawable() {
		super(new OvalShape());
	}
}
