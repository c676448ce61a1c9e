/*
 * Checks that ZoomController clamps the zoom to the range 1 to 8 and that panning keeps the shown
 * part of the image over the view.
 */
package com.sylevo.caibo.activity.zoom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZoomControllerTest {

	@Test
	public void zoomStaysWithinOneToEight() {
		ZoomController controller = new ZoomController();
		controller.getZoomState().setZoom(1f);
		// Zooming out by half from 1 would give 0.5, so the value is clamped up to the floor of 1.
		controller.zoom(0.5f, .5f, .5f);
		assertEquals(1f, controller.getZoomState().getZoom(), 0f);
		// A factor of 100 would give 100, so the value is clamped down to the ceiling of 8.
		controller.zoom(100f, .5f, .5f);
		assertEquals(8f, controller.getZoomState().getZoom(), 0f);
	}

	@Test
	public void panKeepsTheImageOverTheView() {
		ZoomController controller = new ZoomController();
		ZoomState state = controller.getZoomState();
		state.setZoom(2f);
		state.setPanX(.5f);
		state.setPanY(.5f);
		controller.pan(10f, -10f);
		// at zoom 2 half the image shows, so the centre stays between 0.25 and 0.75
		assertEquals(.75f, state.getPanX(), 1e-6f);
		assertEquals(.25f, state.getPanY(), 1e-6f);
		state.setZoom(1f);
		// At zoom 1 the whole image shows, so the centre can only be 0.5 and the pan has no
		// effect.
		controller.pan(.3f, 0f);
		assertEquals(.5f, state.getPanX(), 1e-6f);
	}
}
