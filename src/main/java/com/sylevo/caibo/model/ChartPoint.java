/*
 * Immutable: the position and the drawable id are fixed at construction and only have getters, so
 * one point can be shared safely between charts. The shown code sets no unit for x and y.
 */
package com.sylevo.caibo.model;

/**
 * One point of a chart: where it is drawn and the image that marks it.
 */
public class ChartPoint {

	private final float x;
	private final float y;
	private final int imageResId;

	public ChartPoint(float x, float y, int imageResId) {
		this.x = x;
		this.y = y;
		this.imageResId = imageResId;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getImageResId() {
		return imageResId;
	}
}
