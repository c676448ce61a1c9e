/*
 * Draws the part of a bitmap chosen by a ZoomState it observes; any notification from the state
 * invalidates the view. onDraw maps the state's pan and zoom to a source rectangle in the bitmap
 * and a destination rectangle in the view. The view also keeps a ScaleSource in step with its own
 * size and the bitmap's, updated on a new bitmap or a size change.
 */
package com.sylevo.caibo.activity.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Observable;
import java.util.Observer;

/**
 * 可缩放、拖动的图片视图，按 ZoomState 显示图片的一部分。
 */
public class ImageZoomView extends ImageView implements Observer {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect src = new Rect();
	private final Rect dst = new Rect();
	private final ScaleSource scaleSource = new ScaleSource();
	private Bitmap bitmap;
	private ZoomState state;

	public ImageZoomView(Context context) {
		super(context);
	}

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** null shows nothing. The view draws the part ZoomState selects, not the ImageView way. */
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		updateScale();
		invalidate();
	}

	public void setZoomState(ZoomState state) {
		if (this.state != null) {
			this.state.deleteObserver(this);
		}
		this.state = state;
		this.state.addObserver(this);
		invalidate();
	}

	public ScaleSource getScaleSource() {
		return scaleSource;
	}

	private void updateScale() {
		// Skipped before layout, while the size is still 0; onSizeChanged repeats the update once
		// the view has a size.
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			scaleSource.update(getWidth(), getHeight(), bitmap.getWidth(), bitmap.getHeight());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateScale();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null || state == null || state.getZoom() <= 0) {
			return;
		}
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		float aspect = scaleSource.get();
		// zoomX is view pixels per bitmap pixel, since the source width below is viewWidth /
		// zoomX. Example: a view 400 wide, a bitmap 800 wide and a state zoom of 2 give zoomX 1,
		// and with pan 0.5 the source runs from 400 - 200 = 200 to 600.
		float zoomX = state.getZoomX(aspect) * viewWidth / bitmapWidth;
		float zoomY = state.getZoomY(aspect) * viewHeight / bitmapHeight;

		src.left = (int) (state.getPanX() * bitmapWidth - viewWidth / (zoomX * 2));
		src.top = (int) (state.getPanY() * bitmapHeight - viewHeight / (zoomY * 2));
		src.right = (int) (src.left + viewWidth / zoomX);
		src.bottom = (int) (src.top + viewHeight / zoomY);
		dst.set(0, 0, viewWidth, viewHeight);

		// keep the source inside the image; the uncovered part of the view stays empty
		if (src.left < 0) {
			// Example with the same numbers and pan 0.1: src.left is 80 - 200 = -120, so the first
			// 120 view pixels stay empty and drawing starts at bitmap column 0.
			dst.left += -src.left * zoomX;
			src.left = 0;
		}
		if (src.right > bitmapWidth) {
			dst.right -= (src.right - bitmapWidth) * zoomX;
			src.right = bitmapWidth;
		}
		if (src.top < 0) {
			dst.top += -src.top * zoomY;
			src.top = 0;
		}
		if (src.bottom > bitmapHeight) {
			dst.bottom -= (src.bottom - bitmapHeight) * zoomY;
			src.bottom = bitmapHeight;
		}
		canvas.drawBitmap(bitmap, src, dst, paint);
	}

	@Override
	public void update(Observable observable, Object data) {
		invalidate();
	}
}
