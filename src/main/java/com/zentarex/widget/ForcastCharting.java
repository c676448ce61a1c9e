/*
 * Draws a form chart for two teams, with the host panel above and the guest panel below, so the
 * user can compare them. Each panel plots one marker per past match on a grid and has a column of
 * three labels at the right edge. The constructor works out all sizes from the screen width and
 * density. It sets columnCount from the longer record list, with a minimum of 10, and sets its own
 * width from those values, so the view can be wider than the screen. onDraw runs the same steps
 * for each panel, with the guest panel shifted down by offset. Both panels draw with one shared
 * Paint, whose colour, text size and stroke width carry over from one step to the next.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.model.MatchOutcome;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public class ForcastCharting extends View {
	float headerHeight;
	float rowHeight;
	float labelWidth;
	/**
	 * Height of each of the three label boxes; the three together cover about the four grid rows
	 * below the header line.
	 */
	float sectionHeight;
	ArrayList<MatchOutcome> hostRecords;
	ArrayList<MatchOutcome> guestRecords;
	Paint paint;
	DisplayMetrics displayMetrics;
	String hostName;
	String guestName;
	Bitmap hostIcon;
	Bitmap guestIcon;
	String[] resultLabels = new String[] {"胜","平","负"};
	/**
	 * Number of grid columns. Record i is drawn on the vertical line at column columnCount - i, so
	 * the first record sits at the right end and later records run leftwards.
	 */
	int columnCount;
	public ForcastCharting(Context context, String host, String guest,
			ArrayList<MatchOutcome> hr, ArrayList<MatchOutcome> gr) {
		super(context);
		headerHeight = 35 * getDisplayMetrics().density;
		// getColumnWidth returns an int, so this uses integer division. For a 98px column, 98 * 3
		// / 5 gives 58, not 58.8.
		rowHeight = getColumnWidth() * 3 / 5;
		// Makes three boxes span four rows plus a little slack. With rowHeight 58 and density 3:
		// (232 + 6) / 3 + 1.5 = 80.83.
		sectionHeight = (rowHeight * 4 + 2 * getDisplayMetrics().density) / 3
				+ getDisplayMetrics().density / 2;
		labelWidth = sectionHeight + 2 * getDisplayMetrics().density;
		hostRecords = hr;
		guestRecords = gr;
		hostName = host;
		guestName = guest;
		guestIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.forcast_charting_gesture_guest);
		hostIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.forcast_charting_gesture_host);
		// There are always at least 10 columns, even with fewer or no records, so the grid and the
		// no-data box keep their width.
		int maxRecord = Math.max(hostRecords.size(), guestRecords.size());
		maxRecord = maxRecord < 10 ? 10: maxRecord;
		columnCount = maxRecord;
		// Must come after columnCount and labelWidth are set, because getChartWidth reads both.
		LinearLayout.LayoutParams lPP = new LinearLayout.LayoutParams((int) getChartWidth(),
				LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(lPP);
	}
	/**
	 * Caches the metrics on first use. Later code reads displayMetrics directly and relies on this
	 * call having run first.
	 */
	private DisplayMetrics getDisplayMetrics(){
		if (displayMetrics == null) {
			displayMetrics = getContext().getResources()
					.getDisplayMetrics();
		}
		return displayMetrics;
	}
	/**
	 * Screens narrower than 600dp fit 11 columns per screen width; wider ones fit 15. For example,
	 * 1080px at density 3 is 360dp, which gives 1080 / 11 = 98. The first getDisplayMetrics() call
	 * fills the cache before displayMetrics is read directly.
	 */
	private int getColumnWidth() {
		return getDisplayMetrics().widthPixels < 600
				* getDisplayMetrics().density ? displayMetrics.widthPixels / 11
				: displayMetrics.widthPixels / 15;
	}

	/**
	 * One column more than columnCount, plus the label column. With 10 columns of 98px and
	 * labelWidth 86.83, this gives 11 * 98 + 86.83 = 1164.83.
	 */
	private float getChartWidth() {
		return (columnCount + 1) * getColumnWidth() + labelWidth;
	}

	/**
	 * One Paint is shared by every drawing step, so each step must set its own colour, text size
	 * or stroke width first.
	 */
	private Paint getPaint() {
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		return paint;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 背景
		getPaint().setColor(getResources().getColor(R.color.white));
		canvas.drawRect(0, 0, getChartWidth(), headerHeight, getPaint());
		// 球队名
		getPaint().setColor(getResources().getColor(R.color.forcast_hostcolor));
		getPaint().setTextSize(18 * getDisplayMetrics().density);
		// With 20 or more columns, an extra title is drawn at the far left. Its baseline is the
		// text size plus half the spare header height, less 2dp, which roughly centres the text
		// vertically.
		if(columnCount >= 20)
			canvas.drawText(
					hostName + "-战绩走势(更早的10场)", 10 * getDisplayMetrics().density,
					getPaint().getTextSize()
							+ (headerHeight - getPaint().getTextSize()) / 2
							- 2 * getDisplayMetrics().density, getPaint());
		// The x position starts 10dp into the rightmost screen-width of the chart, so the title
		// shows when the right end is in view.
		canvas.drawText(
				hostName + "-战绩走势", 
				getChartWidth() - getDisplayMetrics().widthPixels + 10 * getDisplayMetrics().density, 
					getPaint().getTextSize()
							+ (headerHeight - getPaint().getTextSize()) / 2
							- 2 * getDisplayMetrics().density, getPaint());
		// 手势图标
		canvas.drawBitmap(hostIcon, getChartWidth() - hostIcon.getWidth() - 10
				* getDisplayMetrics().density, (headerHeight - hostIcon
				.getHeight()) / 2, paint);
		// 分割线
		getPaint().setColor(getResources().getColor(R.color.forcast_hostcolor));
		// Reads the cached displayMetrics directly; earlier getDisplayMetrics() calls in onDraw
		// have already filled it.
		getPaint().setStrokeWidth(2 * displayMetrics.density);
		// The 2dp stroke is centred 1dp above the header's bottom edge, so the line ends exactly
		// at the edge.
		canvas.drawLine(0, headerHeight - 1 * displayMetrics.density,
				getChartWidth(), headerHeight - 1 * displayMetrics.density,
				getPaint());
		// 边框
		getPaint().setColor(getResources().getColor(R.color.forcast_d6d7d7));
		getPaint().setStrokeWidth(1 * getDisplayMetrics().density);
		// Draws lines at 1 to 5 row heights below the header. Only the fifth line runs under the
		// label column.
		for (int i = 0; i <= 4; i++) {
			int y = (int) (headerHeight + (i + 1) * rowHeight);
			canvas.drawLine(0, y, getChartWidth() - (i == 4 ? 0 : labelWidth),
					y, getPaint());
		}
		// The first line (i == 0) extends one row further, down to the fifth line, to close the
		// left edge.
		for (int i = 0; i <= columnCount; i++) {
			int x = getColumnWidth() * i;
			canvas.drawLine(x, headerHeight, x, headerHeight + (i == 0 ? 5 : 4)
					* rowHeight, getPaint());
		}
		getPaint().setColor(getResources().getColor(R.color.forcast_hostcolor));
		for (int i = 0; i < 3; i++) {
			// Each box is shifted up by 2dp at the top and 3dp at the bottom, which leaves a 1dp
			// gap between boxes.
			canvas.drawRect(
					getChartWidth() - labelWidth,
					headerHeight + i * sectionHeight - 2
							* getDisplayMetrics().density, getChartWidth(),
					headerHeight + (i + 1) * sectionHeight - 3
							* getDisplayMetrics().density, getPaint());
		}

		// 线条
		for (int i = 0; i < hostRecords.size(); i++) {
			getPaint().setColor(
					getResources().getColor(R.color.forcast_hostcolor));
			MatchOutcome or = hostRecords.get(i);
			// resolveResultCode is used as a row multiple, so a code of n puts the marker on
			// horizontal grid line n.
			int x = (columnCount - i) * getColumnWidth(), y = (int) (headerHeight + rowHeight
					* (or.resolveResultCode()));
			// The first record gets a marker with a 6dp half-size, while the others get 3dp. A
			// marker is a circle when shortName is "1" and a square otherwise.
			if (i == 0) {
				if (or.shortName.equals("1"))
					canvas.drawCircle(x, y, 6 * getDisplayMetrics().density,
							paint);
				else
					canvas.drawRect(new Rect(
							(int) (x - 6 * getDisplayMetrics().density), (int) (y
									- 6 * getDisplayMetrics().density),
							(int) (x + 6 * getDisplayMetrics().density), (int) (y
									+ 6 * getDisplayMetrics().density)), paint);
			} else {
				if (or.shortName.equals("1"))
					canvas.drawCircle(x, y, 3 * getDisplayMetrics().density,
							paint);
				else
					canvas.drawRect(new Rect(
							(int) (x - 3 * getDisplayMetrics().density), (int) (y
									- 3 * getDisplayMetrics().density),
							(int) (x + 3 * getDisplayMetrics().density), (int) (y
									+ 3 * getDisplayMetrics().density)), paint);
				// Joins this marker to the previous record's marker, one column to the right.
				canvas.drawLine(x, y, getColumnWidth() + x, headerHeight
						+ rowHeight * hostRecords.get(i - 1).resolveResultCode(),
						paint);
			}
			getPaint().setColor(getResources().getColor(R.color.jckjbottom));
			paint.setTextSize(12 * getDisplayMetrics().density);
			// The detail text sits in the band below the fifth line. It is shifted left by 3dp for
			// a single character and by 6dp otherwise, so it sits roughly centred on x.
			canvas.drawText(or.detail, x
					- (or.detail.length() < 2 ? 3 : 6)
					* getDisplayMetrics().density, headerHeight + 5 * rowHeight
					- (rowHeight - 12 * getDisplayMetrics().density) / 2, paint);
		}
		getPaint().setColor(Color.WHITE);
		getPaint().setTextSize(13 * getDisplayMetrics().density);
		for (int i = 0; i < 3; i++) {
			// Centres the text assuming one glyph about textSize wide. The baseline is placed in
			// the middle of each box, less 4dp.
			float x = getChartWidth() - labelWidth
					+ (labelWidth - getPaint().getTextSize()) / 2, y = headerHeight
					+ (i + 1)
					* sectionHeight - 4 * getDisplayMetrics().density
					- (sectionHeight - getPaint().getTextSize()) / 2;

			canvas.drawText(resultLabels[i], x, y, getPaint());
		}
		// 无数据
		if (hostRecords.size() == 0) {
			paint.setColor(getResources().getColor(R.color.white));
			canvas.drawRect(5 * getColumnWidth(), headerHeight + rowHeight, 7
					* getColumnWidth(), headerHeight + 3 * rowHeight,
					getPaint());
			paint.setColor(getResources().getColor(R.color.titletextcolor));
			paint.setTextSize(14 * getDisplayMetrics().density);
			canvas.drawText("暂无", 5 * getColumnWidth()
					+ (2 * getColumnWidth() - 2 * paint.getTextSize()) / 2,
					headerHeight + 3 * rowHeight
							- (2 * rowHeight - paint.getTextSize()) / 2, paint);
		}
		// 客队
		float offset = headerHeight + 5 * rowHeight + 10
				* getDisplayMetrics().density;
		// The guest panel begins at offset, which is the host panel's header plus five rows plus a
		// 10dp gap. Every y position below adds offset to the matching host-panel formula.
		getPaint().setColor(getResources().getColor(R.color.white));
		canvas.drawRect(0, offset, getChartWidth(), offset + headerHeight,
				getPaint());
		getPaint().setColor(getResources().getColor(R.color.forcast_guestcolor));
		getPaint().setTextSize(18 * getDisplayMetrics().density);
		if(columnCount >= 20)
			canvas.drawText(
					guestName + "-战绩走势(更早的10场)", 10 * getDisplayMetrics().density,
					getPaint().getTextSize() + offset
							+ (headerHeight - getPaint().getTextSize()) / 2
							- 2 * getDisplayMetrics().density, getPaint());
		canvas.drawText(
				guestName + "-战绩走势", 
				getChartWidth() - getDisplayMetrics().widthPixels + 10 * getDisplayMetrics().density, 
					getPaint().getTextSize() + offset
							+ (headerHeight - getPaint().getTextSize()) / 2
							- 2 * getDisplayMetrics().density, getPaint());
		// 手势图标
		canvas.drawBitmap(guestIcon, getChartWidth() - guestIcon.getWidth() - 10
				* getDisplayMetrics().density, (headerHeight - hostIcon
				.getHeight()) / 2 + offset, paint);
		// 分割线
		getPaint().setColor(
				getResources().getColor(R.color.forcast_guestcolor));
		getPaint().setStrokeWidth(2 * displayMetrics.density);
		canvas.drawLine(0, headerHeight + offset - 1 * displayMetrics.density,
				getChartWidth(), headerHeight + offset - 1
						* displayMetrics.density, getPaint());
		// 边框
		getPaint().setColor(getResources().getColor(R.color.forcast_d6d7d7));
		getPaint().setStrokeWidth(1 * getDisplayMetrics().density);
		// Only four lines are drawn here, and none of them crosses the label column.
		for (int i = 0; i < 4; i++) {
			int y = (int) (headerHeight + offset + (i + 1) * rowHeight);
			canvas.drawLine(0, y, getChartWidth() - labelWidth, y, getPaint());
		}
		for (int i = 0; i <= columnCount; i++) {
			int x = getColumnWidth() * i;
			// The first line is lengthened by a further 5 pixels, not dp.
			canvas.drawLine(x, offset + headerHeight, x, offset + headerHeight
					+ (i == 0 ? 5 : 4) * rowHeight + (i == 0 ? 5 : 0), getPaint());
		}
		getPaint().setColor(
				getResources().getColor(R.color.forcast_guestcolor));
		for (int i = 0; i < 3; i++) {
			canvas.drawRect(
					getChartWidth() - labelWidth,
					headerHeight + offset + i * sectionHeight - 2
							* getDisplayMetrics().density, getChartWidth(),
					headerHeight + offset + (i + 1) * sectionHeight - 3
							* getDisplayMetrics().density, getPaint());
		}
		// 线条
		for (int i = 0; i < guestRecords.size(); i++) {
			getPaint().setColor(
					getResources().getColor(R.color.forcast_guestcolor));
			MatchOutcome or = guestRecords.get(i);
			int x = (columnCount - i) * getColumnWidth(), y = (int) (headerHeight
					+ offset + rowHeight * (or.resolveResultCode()));
			if (i == 0) {
				if (or.shortName.equals("1"))
					canvas.drawCircle(x, y, 6 * getDisplayMetrics().density,
							paint);
				else
					canvas.drawRect(new Rect(
							(int) (x - 6 * getDisplayMetrics().density), (int) (y
									- 6 * getDisplayMetrics().density),
							(int) (x + 6 * getDisplayMetrics().density), (int) (y
									+ 6 * getDisplayMetrics().density)), paint);
			} else {
				if (or.shortName.equals("1"))
					canvas.drawCircle(x, y, 3 * getDisplayMetrics().density,
							paint);
				else
					canvas.drawRect(new Rect(
							(int) (x - 3 * getDisplayMetrics().density), (int) (y
									- 3 * getDisplayMetrics().density),
							(int) (x + 3 * getDisplayMetrics().density), (int) (y
									+ 3 * getDisplayMetrics().density)), paint);
				canvas.drawLine(x, y, getColumnWidth() + x, offset
						+ headerHeight
						+ rowHeight
						* guestRecords.get(i - 1).resolveResultCode(), paint);
			}
			getPaint().setColor(getResources().getColor(R.color.jckjbottom));
			paint.setTextSize(12 * getDisplayMetrics().density);
			canvas.drawText(or.detail, x
					- (or.detail.length() < 2 ? 3 : 6)
					* getDisplayMetrics().density, headerHeight + offset + 5
					* rowHeight
					- (rowHeight - 12 * getDisplayMetrics().density) / 2, paint);
		}
		getPaint().setColor(Color.WHITE);
		getPaint().setTextSize(13 * getDisplayMetrics().density);
		for (int i = 0; i < 3; i++) {
			float x = getChartWidth() - labelWidth
					+ (labelWidth - getPaint().getTextSize()) / 2, y = headerHeight
					+ offset
					+ (i + 1)
					* sectionHeight - 4 * getDisplayMetrics().density
					- (sectionHeight - getPaint().getTextSize()) / 2;
			canvas.drawText(resultLabels[i], x, y, getPaint());
		}
		// 无数据
		if (guestRecords.size() == 0) {
			paint.setColor(getResources().getColor(R.color.white));
			canvas.drawRect(5 * getColumnWidth(), headerHeight + offset
					+ rowHeight, 7 * getColumnWidth(), headerHeight + offset
					+ 3 * rowHeight, getPaint());
			paint.setColor(getResources().getColor(R.color.titletextcolor));
			paint.setTextSize(14 * getDisplayMetrics().density);
			canvas.drawText("暂无", 5 * getColumnWidth()
					+ (2 * getColumnWidth() - 2 * paint.getTextSize()) / 2,
					headerHeight + offset + 3 * rowHeight
							- (2 * rowHeight - paint.getTextSize()) / 2, paint);
		}
	}
}
