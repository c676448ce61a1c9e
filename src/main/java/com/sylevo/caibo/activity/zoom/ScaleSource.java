/*
 * Holds one quotient, starting at 1, and notifies observers only when an update changes it.
 * Example: an 800x400 image in a 400x400 view gives 2 / 1 = 2.
 */
package com.sylevo.caibo.activity.zoom;

import java.util.Observable;

/**
 * The image's aspect ratio divided by the view's (the aspect quotient), kept up to date by the
 * view that shows the image.
 */
public class ScaleSource extends Observable {

	private float quotient = 1f;

	public float get() {
		return quotient;
	}

	public void update(float viewWidth, float viewHeight, float contentWidth, float contentHeight) {
		float q = (contentWidth / contentHeight) / (viewWidth / viewHeight);
		if (q != quotient) {
			quotient = q;
			setChanged();
			notifyObservers();
		}
	}
}
