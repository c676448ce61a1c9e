/*
 * Owns the ZoomState and changes it. zoom scales about a point and pan shifts the view, and both
 * then clamp the pan with limitPan and notify the state's observers. Until setScaleSource is
 * called, aspect values come from a private ScaleSource that stays at 1.
 */
package com.sylevo.caibo.activity.zoom;

/**
 * 改变 ZoomState：缩放限制在 1..8 倍，拖动时图片不移出视图。
 */
public class ZoomController {

	static final float MIN_ZOOM = 1f;
	static final float MAX_ZOOM = 8f;

	private final ZoomState state = new ZoomState();
	private ScaleSource scaleSource = new ScaleSource();

	public ZoomState getZoomState() {
		return state;
	}

	public void setScaleSource(ScaleSource source) {
		scaleSource = source;
	}

	/** Zooms by factor about the point (x, y) of the view, in 0..1 of its size. */
	public void zoom(float factor, float x, float y) {
		float aspect = scaleSource.get();
		float prevZoomX = state.getZoomX(aspect);
		float prevZoomY = state.getZoomY(aspect);
		state.setZoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, state.getZoom() * factor)));
		float newZoomX = state.getZoomX(aspect);
		float newZoomY = state.getZoomY(aspect);
		// the image point under (x, y) stays there
		state.setPanX(state.getPanX() + (x - .5f) * (1f / prevZoomX - 1f / newZoomX));
		state.setPanY(state.getPanY() + (y - .5f) * (1f / prevZoomY - 1f / newZoomY));
		limitPan();
		state.notifyObservers();
	}

	/** Moves by (dx, dy), in parts of the view size. */
	public void pan(float dx, float dy) {
		float aspect = scaleSource.get();
		state.setPanX(state.getPanX() + dx / state.getZoomX(aspect));
		state.setPanY(state.getPanY() + dy / state.getZoomY(aspect));
		limitPan();
		state.notifyObservers();
	}

	/** The pan is kept where the image still covers the view, or centred when it cannot. */
	void limitPan() {
		float aspect = scaleSource.get();
		state.setPanX(limit(state.getPanX(), state.getZoomX(aspect)));
		state.setPanY(limit(state.getPanY(), state.getZoomY(aspect)));
	}

	static float limit(float pan, float zoom) {
		float half = .5f / zoom;
		// Zoom 2 gives half 0.25, so the pan is kept within 0.25..0.75. A zoom of 1 or less gives
		// half 0.5 or more, so the pan is centred at 0.5.
		if (half >= .5f) {
			return .5f;
		}
		return Math.max(half, Math.min(1f - half, pan));
	}
}
