/*
 * Holds the pan centre and the zoom factor that the view draws from. Each setter marks the
 * Observable as changed only when the new value really differs, so a caller's notifyObservers
 * triggers a redraw only after a real change. getZoomX and getZoomY split the single zoom factor
 * into one factor per axis for a given aspect quotient.
 */
package com.sylevo.caibo.activity.zoom;

import java.util.Observable;

/**
 * 缩放状态：pan 为视图中心对应的图片位置（0..1），zoom 为缩放倍数（1 为整图适应视图）。
 * 修改后调用 notifyObservers 让视图重画。
 */
public class ZoomState extends Observable {

	private float panX;
	private float panY;
	private float zoom;

	public float getPanX() {
		return panX;
	}

	public float getPanY() {
		return panY;
	}

	public float getZoom() {
		return zoom;
	}

	public void setPanX(float panX) {
		// When the value is equal, the changed flag is left as it is, so a later notifyObservers
		// does nothing.
		if (panX != this.panX) {
			this.panX = panX;
			setChanged();
		}
	}

	public void setPanY(float panY) {
		if (panY != this.panY) {
			this.panY = panY;
			setChanged();
		}
	}

	public void setZoom(float zoom) {
		if (zoom != this.zoom) {
			this.zoom = zoom;
			setChanged();
		}
	}

	/**
	 * Another name for setZoom, with the same behaviour.
	 */
	public void setScale(float zoom) {
		setZoom(zoom);
	}

	/** Horizontal zoom relative to the view for an image of this aspect quotient. */
	public float getZoomX(float aspectQuotient) {
		// Example: zoom 2 and aspectQuotient 1.5 give min(2, 3) = 2 here, while getZoomY gives
		// min(2, 1.33) ≈ 1.33; with a quotient of 1 both axes keep the full zoom.
		return Math.min(zoom, zoom * aspectQuotient);
	}

	public float getZoomY(float aspectQuotient) {
		return Math.min(zoom, zoom / aspectQuotient);
	}
}
