package com.ant.liao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Stand-in for the GIF view library: plays the GIF read from a stream, drawn at the size set
 * with setShowSize (its own size until then), from the view's top-left padding.
 */
public class GifView extends View {

	private Movie movie;
	private long start;
	private int showWidth = -1;
	private int showHeight = -1;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifStream(InputStream in) {
		movie = Movie.decodeStream(in);
		start = 0;
		invalidate();
	}

	public void setShowSize(int width, int height) {
		showWidth = width;
		showHeight = height;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null || movie.width() == 0 || movie.height() == 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (start == 0) {
			start = now;
		}
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - start) % duration));
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());
		if (showWidth > 0 && showHeight > 0) {
			canvas.scale(showWidth / (float) movie.width(), showHeight / (float) movie.height());
		}
		movie.draw(canvas, 0, 0);
		canvas.restore();
		invalidate();
	}
}
