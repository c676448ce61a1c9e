/*
 * Draws a circular progress indicator: a filled wedge for the part not yet reached, then a filled
 * dot with a white ring at the centre and another at the thumb position. onDraw paints everything
 * from the width, height, progressAngle and thumbCoords fields, which must be set before the first
 * draw.
 */
package com.zentarex.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.sylevo.zgzcw.R;

public class DrawView extends View {

	private Double[] thumbCoords;
	float progressAngle;
	float width, height;

	public DrawView(Context context) {
		super(context);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Canvas circle = canvas;

		Paint circlePaint = new Paint();
		circlePaint.setColor(getResources().getColor(R.color.hemaijinduhui));
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);
		circlePaint.setStrokeWidth(16);
		// Android measures angles clockwise from three o'clock, so the -90 offset starts the count
		// at twelve o'clock. With progressAngle 90 the wedge starts at three o'clock and sweeps
		// 270 degrees back to twelve, leaving the first quarter undrawn.
		circle.drawArc(new RectF(0, 0, width, width), progressAngle - 90,
				360 - progressAngle, true, circlePaint);
		circlePaint.setColor(getResources().getColor(R.color.hemaijindulv));
		circlePaint.setStyle(Paint.Style.FILL);
		circlePaint.setStrokeWidth(2);
		// With height 40 this fill has radius 22. The white ring drawn below is centred on radius
		// 20 with a 6-pixel stroke, covering 17 to 23, so the ring hides the fill's edge.
		circle.drawCircle(width / 2, height / 2, height / 2 + 2, circlePaint);
		// thumbCoords must be non-null and hold the x and y position in its first two entries.
		circle.drawCircle(thumbCoords[0].floatValue(),
				thumbCoords[1].floatValue(), height / 2 + 2, circlePaint);
		circlePaint.setColor(Color.WHITE);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(6);
		circle.drawCircle(width / 2, height / 2, height / 2, circlePaint);
		circle.drawCircle(thumbCoords[0].floatValue(),
				thumbCoords[1].floatValue(), height / 2, circlePaint);

	}

}
