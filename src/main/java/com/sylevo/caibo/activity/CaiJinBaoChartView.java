/*
 * Draws a seven-column line chart with a tooltip bubble on the last point. setData must run before
 * drawing: it stores the labels, scale strings and values, and derives from the density and screen
 * size the baseline, column width and vertical band that onDraw reads. onDraw draws a horizontal
 * axis, then a vertical grid line and label for each x label, with orange segments between
 * neighbouring values. Finally it draws a small circle for each column, and on the last label's
 * column a bubble bitmap holding the tooltip text plus a larger circle.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import com.sylevo.zgzcw.R;

/**
 * @category 理财宝的折线图
 */
public class CaiJinBaoChartView extends View {
	public float[] dataValues;
	public String tooltip;

	public float valueRange;
	public float baseline = 500;
	public float verticalGap;
	public float leftOffset = 0;
	public String[] xLabels;
	public String[] scaleSteps;
	private float horizontalPadding = 40;
	public float plotWidth = 0;
	public float columnWidth = 0;
	public final int topInset = 20;
	float density;

	/**
	 * Computes baseline minus valueRange times value divided by scaleSteps[1] read as an integer.
	 * If scaleSteps[1] does not parse as an integer, as with "1.4", the exception is caught and
	 * the value is returned unchanged; that value is what valueToY then receives.
	 */
	private float toScaledHeight(float value) {
		try {
			return baseline
					- valueRange
					* value
					/ Integer.parseInt(scaleSteps[1]);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return value;
	}

	/**
	 * Maps a value into a band from verticalGap/7 to 6*verticalGap/7 above the baseline,
	 * normalised by the min and max of dataValues. For example, with verticalGap 200 the minimum
	 * sits about 28.6 above the baseline and the maximum about 171.4 above it. When all values are
	 * equal, every point falls to verticalGap/2 above the baseline.
	 */
	private float valueToY(float value) {
		if (findMax(dataValues) - findMin(dataValues) != 0) {
			return baseline
					- verticalGap / 7
					- verticalGap / 7 * 5
					* ((value - findMin(dataValues)) / (findMax(dataValues) - findMin(dataValues)));
		} else {
			return baseline - verticalGap / 2;
		}
	}

	private static float textWidth(String text, Paint p) {
		Rect rect = new Rect();
		p.getTextBounds(text, 0, text.length(), rect);
		return rect.width();
	}

	private static float textHeight(String text, Paint p) {
		Rect rect = new Rect();
		p.getTextBounds(text, 0, text.length(), rect);
		return rect.height();
	}

	public void setData(String[] xLabels, String[] scaleSteps,
			float[] dataValues, String tooltip, float screenWidth,
			float screenHeight) {
		DisplayMetrics m = getResources().getDisplayMetrics();
		density = m.density;
		horizontalPadding = 20 * density;
		this.xLabels = xLabels;
		this.scaleSteps = scaleSteps;
		valueRange = findMax(dataValues) - findMin(dataValues);
		this.dataValues = dataValues;
		this.tooltip = tooltip;
		// On a 1920-pixel-high screen, verticalGap is 384 and the baseline sits 434 pixels from
		// the top.
		verticalGap = screenHeight / 5;
		baseline = verticalGap + 50;
		plotWidth = screenWidth - leftOffset * 2;

		// Six gaps span seven columns. For example, width 1080 at density 3 gives padding 60 and
		// columnWidth (1080 - 120) / 6 = 160.
		columnWidth = (plotWidth - horizontalPadding * 2) / 6;
	}

	/**
	 * The running maximum starts at 0, so all-negative values and an empty array both give 0.
	 */
	public static float findMax(float[] values) {
		float max = 0;
		for (int i = 0; i < values.length; i++) {
			if (values[i] > max)
				max = values[i];
		}
		return max;
	}

	/**
	 * The running minimum starts at 2000, so values all at or above 2000 and an empty array both
	 * give 2000.
	 */
	public static float findMin(float[] values) {
		float min = 2000;
		for (int i = 0; i < values.length; i++) {
			if (values[i] < min)
				min = values[i];
		}
		return min;
	}

	public CaiJinBaoChartView(Context context) {
		super(context);
	}

	/**
	 * Renders a drawable at its intrinsic size into a new bitmap, using ARGB_8888 when the
	 * drawable is not opaque and RGB_565 when it is.
	 */
	private static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(),
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.gray_light));
		int textSize = 10;
		paint.setTextSize(textSize * density);
		canvas.drawLine(leftOffset, baseline, leftOffset + plotWidth, baseline,
				paint);

		for (int i = 0; i < xLabels.length; i++) {
			int lineColor = getResources().getColor(R.color.gray_light);
			// axis
			paint.setStrokeWidth(0);
			paint.setColor(lineColor);

			canvas.drawLine(leftOffset + i * columnWidth + horizontalPadding,
					baseline, leftOffset + i * columnWidth + horizontalPadding,
					baseline - verticalGap, paint);
			// text
			try {
				paint.setTextSize(textSize * density);
				float cx = leftOffset + i * columnWidth + horizontalPadding
						- textWidth(xLabels[i], paint) / 2;
				canvas.drawText(xLabels[i], cx, baseline + 12 * density, paint);

				if (i > 0) {
					// A segment is drawn only when neither of its ends maps to -999.
					if (toScaledHeight(dataValues[i - 1]) != -999
							&& toScaledHeight(dataValues[i]) != -999) {
						paint.setColor(getResources().getColor(
								R.color.orange_line));
						paint.setStrokeWidth(5);
						canvas.drawLine(leftOffset + (i - 1) * columnWidth
								+ horizontalPadding, // STARTX
								valueToY(toScaledHeight(dataValues[i - 1])), // STARTY
								leftOffset + i * columnWidth + horizontalPadding, // ENDX
								valueToY(toScaledHeight(dataValues[i])), // ENDY
								paint);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// points and TOOLTIP
		for (int i = 0; (i * columnWidth) <= plotWidth; i++) {
			try {
				if (i == xLabels.length - 1) {
					Bitmap b = drawableToBitmap(getResources().getDrawable(
							R.drawable.chart_qipao));
					Bitmap b_c = drawableToBitmap(getResources().getDrawable(
							R.drawable.charting_circle));
					// The bubble is raised by its own height plus half the circle's height and
					// shifted left by three quarters of its width. The tooltip is centred
					// horizontally in the bubble and vertically within the top 27/34 of its
					// height.
					float marginTop = b.getHeight() + b_c.getHeight() / 2;
					float marginLeft = b.getWidth() * 3 / 4;

					canvas.drawBitmap(b, leftOffset + i * columnWidth
							+ horizontalPadding - marginLeft, (valueToY(toScaledHeight(dataValues[i]))) - marginTop,
							paint);
					paint.setColor(getResources().getColor(R.color.white1));
					paint.setStrokeWidth(0);
					paint.setTextSize(textSize * density);

					canvas.drawText(tooltip,
							leftOffset + i * columnWidth + horizontalPadding
									- marginLeft + (b.getWidth() - textWidth(tooltip, paint)) / 2,
									(valueToY(toScaledHeight(dataValues[i]))) - marginTop + (b.getHeight()*27/34 - textHeight(
											tooltip, paint)) / 2
											+ textHeight(tooltip, paint), paint);
					// The large circle is centred on the point using half its height for both
					// offsets.
					marginLeft = b_c.getHeight() / 2;
					canvas.drawBitmap(b_c, leftOffset + i * columnWidth + horizontalPadding
							- marginLeft, (valueToY(toScaledHeight(dataValues[i]))) - marginLeft, paint);
				}else{
					Bitmap b = drawableToBitmap(getResources().getDrawable(
							R.drawable.charting_circle_small));
					float marginLeft = b.getHeight()/2;
					canvas.drawBitmap(b, leftOffset + i * columnWidth + horizontalPadding
							-marginLeft, valueToY(toScaledHeight(dataValues[i])) -marginLeft, paint);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		paint.setTextSize(14 * density);

		paint.setStrokeWidth(0);

		paint.setColor(Color.GRAY);

	}
}
