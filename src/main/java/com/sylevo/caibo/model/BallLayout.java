/*
 * Computes pixel sizes and positions for one row of a ball grid, chosen by a layout type from 1 to
 * 32 and a row index. The constructor stores the type, index and vertical offset, then calls
 * computeLayout. computeLayout derives every value from the screen width and dimension resources
 * through private helpers that each branch on the same type values. The top part gets a cell
 * count, a cell size and a start point, and the bottom part gets its own size and start point. A
 * type outside 1 to 32 gives -1 from the count, gap and size helpers.
 */
package com.sylevo.caibo.model;

import android.app.Activity;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.ScreenUtil;

/**
 * 球布局的模型<br>
 */
public final class BallLayout {

	/**
	 * Layout type values that every helper compares against with ==, so changing one moves that
	 * type to another branch in all helpers at once.
	 */
	public static short LAYOUT_TYPE_1 = 1;
	public static short LAYOUT_TYPE_2 = 2;
	public static short LAYOUT_TYPE_3 = 3;
	public static short LAYOUT_TYPE_4 = 4;
	public static short LAYOUT_TYPE_5 = 5;
	public static short LAYOUT_TYPE_6 = 6;
	public static short LAYOUT_TYPE_7 = 7;
	public static short LAYOUT_TYPE_8 = 8;
	public static short LAYOUT_TYPE_9 = 9;
	public static short LAYOUT_TYPE_10 = 10;
	public static short LAYOUT_TYPE_11 = 11;
	public static short LAYOUT_TYPE_12 = 12;
	public static short LAYOUT_TYPE_13 = 13;
	public static short LAYOUT_TYPE_14 = 14;
	public static short LAYOUT_TYPE_15 = 15;
	public static short LAYOUT_TYPE_16 = 16;
	public static short LAYOUT_TYPE_17 = 17;
	public static short LAYOUT_TYPE_18 = 18;
	public static short LAYOUT_TYPE_19 = 19;
	public static short LAYOUT_TYPE_20 = 20;
	public static short LAYOUT_TYPE_21 = 21;
	public static short LAYOUT_TYPE_22 = 22;
	public static short LAYOUT_TYPE_23 = 23;
	public static short LAYOUT_TYPE_24 = 24;
	public static short LAYOUT_TYPE_25 = 25;
	public static short LAYOUT_TYPE_26 = 26;
	public static short LAYOUT_TYPE_27 = 27;
	public static short LAYOUT_TYPE_28 = 28;
	public static short LAYOUT_TYPE_29 = 29;
	public static short LAYOUT_TYPE_30 = 30;
	public static short LAYOUT_TYPE_31 = 31;
	public static short LAYOUT_TYPE_32 = 32;

	/**
	 * Pixels added per cell and per row in the position helpers. SPACING_PAD is added once to each
	 * Y result in computeLayout.
	 */
	private static short SPACING_UNIT = 2; // 单位距离
	private static short SPACING_PAD = 3; // 初始距离

	public static short DEFAULT_LAYOUT_TYPE = 3;

	/**
	 * Inputs kept from the constructor. computeLayout reads layoutType and index from these
	 * fields, so a new index from setIndex only changes the positions after computeLayout runs
	 * again.
	 */
	short layoutType;
	int index;
	int offsetY;
	/**
	 * Holds the cell count from computeCellSize, not a pixel width; for example, 33 for type 1.
	 */
	int cellWidth;
	/**
	 * Pixel size of one top cell and one bottom cell, or -1 when the type has no branch in the
	 * size helpers.
	 */
	float topWidth;
	float topHeight;
	float bottomWidth;
	float bottomHeight;

	int topX;
	int topY;
	int cellGap;
	int bottomX;
	int bottomY;

	public BallLayout(short zBallType, Activity activity, int zIndex, int offsetY) {
		this.index = zIndex;
		this.offsetY = offsetY;
		layoutType = zBallType;
		computeLayout(activity);
	}

	/**
	 * Each helper is static and takes the type directly, so the steps do not depend on each
	 * other's order. topY adds offsetY and SPACING_PAD, but bottomY adds only SPACING_PAD, so
	 * offsetY shifts the top part alone. Example for type 1, index 1, a 480 px screen and offsetY
	 * 10: the top cell is 32 px, startY is 32+2-2 = 32, and topY is 32+10+3 = 45.
	 */
	public final void computeLayout(Activity activity){
		cellWidth = computeCellSize(layoutType);

		float[] widthHeight = computeTopSize(layoutType, activity);
		topWidth = widthHeight[0];
		topHeight = widthHeight[1];
		int[] points = computeStartPosition(layoutType, index, activity);
		topX = points[0];
		topY = points[1] + offsetY + SPACING_PAD;

		cellGap = computeGap(layoutType);

		float[] bottomWidthHeight = computeBottomSize(layoutType, activity);
		bottomWidth = bottomWidthHeight[0];
		bottomHeight = bottomWidthHeight[1];
		int[] bottomPoints = computeBottomPosition(layoutType, index, activity);
		bottomX = bottomPoints[0];
		bottomY = bottomPoints[1] + SPACING_PAD;
	}

	public final int getCellWidth() {
		return cellWidth;
	}

	public final float getTopWidth() {
		return topWidth;
	}

	public final float getTopHeight() {
		return topHeight;
	}

	public final int getTopX() {
		return topX;
	}

	public final int getTopY() {
		return topY;
	}

	public final int getBottomX() {
		return bottomX;
	}
	
	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Maps a type to a fixed cell count. Each type from 1 to 32 appears in exactly one branch, and
	 * the starting value of 4 is always overwritten, so any other type returns -1.
	 */
	private static int computeCellSize(short zType) {
		int length = 4;
		if (zType == LAYOUT_TYPE_1) {
			length = 33;
		} else if (zType == LAYOUT_TYPE_2) {
			length = 16;
		} else if (zType == LAYOUT_TYPE_3) {
			length = 4;
		} else if (zType == LAYOUT_TYPE_7 || zType == LAYOUT_TYPE_11 || zType == LAYOUT_TYPE_12 || zType == LAYOUT_TYPE_13) {
			length = 11;
		} else if (zType == LAYOUT_TYPE_8 || zType == LAYOUT_TYPE_9 || zType == LAYOUT_TYPE_10) {
			length = 6;
		} else if (zType == LAYOUT_TYPE_14) {
			length = 16;
		} else if (zType == LAYOUT_TYPE_15 || zType == LAYOUT_TYPE_17) {
			length = 4;
		} else if (zType == LAYOUT_TYPE_19) {
			length = 15;
		} else if (zType == LAYOUT_TYPE_18 || zType == LAYOUT_TYPE_16) {
			length = 6;
		} else if (zType == LAYOUT_TYPE_4) {
			length = 35;
		} else if (zType == LAYOUT_TYPE_5) {
			length = 12;
		} else if (zType == LAYOUT_TYPE_6) {
			length = 6;
		} else if (zType == LAYOUT_TYPE_22 || zType == LAYOUT_TYPE_21 || zType == LAYOUT_TYPE_20 || zType == LAYOUT_TYPE_23) {
			length = 10;
		} else if (zType == LAYOUT_TYPE_24) {
			length = 5;
		} else if (zType == LAYOUT_TYPE_25) {
			length = 8;
		} else if (zType == LAYOUT_TYPE_28 || zType == LAYOUT_TYPE_27 || zType == LAYOUT_TYPE_26 || zType == LAYOUT_TYPE_29) {
			length = 10;
		} else if (zType == LAYOUT_TYPE_30) {
			length = 5;
		} else if (zType == LAYOUT_TYPE_31) {
			length = 8;
		} else if (zType == LAYOUT_TYPE_32) {
			length = 20;
		} else {
			length = -1;
		}

		return length;
	}

	/**
	 * Maps a type to a fixed value of 1, 2 or 3. Each type from 1 to 32 appears in exactly one
	 * branch, and any other type returns -1. computeBottomPosition uses the result as a
	 * multiplier.
	 */
	private static int computeGap(short zType) {
		int gap = 2;

		if (zType == LAYOUT_TYPE_1 || zType == LAYOUT_TYPE_2 || zType == LAYOUT_TYPE_3) {
			gap = 1;
		} else if (zType == LAYOUT_TYPE_7 || zType == LAYOUT_TYPE_8 || zType == LAYOUT_TYPE_9 || zType == LAYOUT_TYPE_10) {
			gap = 1;
		} else if (zType == LAYOUT_TYPE_11 || zType == LAYOUT_TYPE_12 || zType == LAYOUT_TYPE_13) {
			gap = 2;
		} else if (zType == LAYOUT_TYPE_19 || zType == LAYOUT_TYPE_15 || zType == LAYOUT_TYPE_16) {
			gap = 2;
		} else if (zType == LAYOUT_TYPE_14 || zType == LAYOUT_TYPE_18 || zType == LAYOUT_TYPE_17) {
			gap = 3;
		} else if (zType == LAYOUT_TYPE_4 || zType == LAYOUT_TYPE_5 || zType == LAYOUT_TYPE_6) {
			gap = 1;
		} else if (zType == LAYOUT_TYPE_23 || zType == LAYOUT_TYPE_22 || zType == LAYOUT_TYPE_21 || zType == LAYOUT_TYPE_20) {
			gap = 2;
		} else if (zType == LAYOUT_TYPE_24 || zType == LAYOUT_TYPE_25) {
			gap = 1;
		} else if (zType == LAYOUT_TYPE_29 || zType == LAYOUT_TYPE_28 || zType == LAYOUT_TYPE_27 || zType == LAYOUT_TYPE_26) {
			gap = 2;
		} else if (zType == LAYOUT_TYPE_30 || zType == LAYOUT_TYPE_31) {
			gap = 1;
		} else if (zType == LAYOUT_TYPE_32) {
			gap = 2;
		} else {
			gap = -1;
		}
		return gap;
	}

	/**
	 * startX is the top cell width times the cell count, plus 2 px per cell. startY is one cell
	 * height plus 2 px per row index, less 2 px. Both are truncated to int. Example for type 1 on
	 * a 480 px screen: 32*33 + 33*2 = 1122. Index 0 gives startY -2.
	 */
	private static int[] computeStartPosition(short zType, int zIndex, Activity activity) {
		int[] postion = new int[2];

		float dataWidth, cellWidth;

		float[] topSize = computeTopSize(zType, activity);
		cellWidth = topSize[0];
		dataWidth = cellWidth * computeCellSize(zType);

		float startX = dataWidth + computeCellSize(zType) * SPACING_UNIT;
		float startY = topSize[1] * zIndex + zIndex * SPACING_UNIT - SPACING_UNIT;
		postion[0] = (int) startX;
		postion[1] = (int) startY;
		return postion;
	}

	/**
	 * startX is the computeGap value times (bottom width + 2), less 2. startY steps by the bottom
	 * height plus 2 px per index, less 2. Example for type 14 on a 480 px screen: the width is 40
	 * and the gap is 3, so 6+120-2 = 124. Index 2 gives 64+4-2 = 66, and bottomY becomes 69.
	 */
	private static int[] computeBottomPosition(short zType, int zIndex, Activity activity) {
		int[] postion = new int[2];

		float[] bottomSize = computeBottomSize(zType, activity);
		float dataWidth = computeGap(zType) * bottomSize[0];

		float startX = computeGap(zType) * SPACING_UNIT + dataWidth - SPACING_UNIT;
		float startY = zIndex * bottomSize[1] + zIndex * SPACING_UNIT - SPACING_UNIT;
		postion[0] = (int) startX;
		postion[1] = (int) startY;
		return postion;
	}

	/**
	 * Zero or one weight returns a single element holding the whole width. Otherwise every column
	 * except the last gets unitWidth truncated first and then multiplied by its weight, and the
	 * last column takes the remainder. Example with 100 and weights (1,2): unitWidth 33.3 gives 33
	 * and then 67, and the sum still equals the width.
	 */
	public static int[] splitProportionally(float totalWidth, int... colParams) {
		int numOfCols = colParams.length;
		if (numOfCols == 0 || numOfCols == 1) {
			int[] res = {(int) totalWidth};
			return res;
		}

		int[] res = new int[numOfCols];

		int tmp = 0;
		int i;
		for (i = 0; i < numOfCols; i++) {
			tmp += colParams[i];
		}
		float unitWidth = totalWidth / tmp;

		float total = 0;
		for (i = 0; i < numOfCols - 1; i++) {
			res[i] = (int) unitWidth * colParams[i];
			total += res[i];
		}
		res[numOfCols - 1] = (int) (totalWidth - total);
		return res;
	}

	/**
	 * The first element of ScreenUtil.getScreenSize is used as the screen width. Types 1, 2 and 19
	 * give square cells of width/15, type 14 gives width/14, and types 4 and 5 give width/13. The
	 * other types subtract left-column dimension resources and fixed pixels before dividing by
	 * their count. For example, type 3 on 480 px with an 80 px left column gives (480-80)/4 = 100
	 * wide and 32 high. Unmatched types keep -1.
	 */
	private static float[] computeTopSize(short zType, Activity activity) {
		float cellWidth = -1;
		float cellHeight = -1;

		float width = ScreenUtil.getScreenSize(activity)[0];

		if (zType == LAYOUT_TYPE_1) {
			cellHeight = width / 15f;
			cellWidth = cellHeight;
		} else if (zType == LAYOUT_TYPE_2) {
			cellHeight = width / 15f;
			cellWidth = cellHeight;
		} else if (zType == LAYOUT_TYPE_3) {
			cellWidth = (width - dimenPx(R.dimen.mission_ssq_dataleft)) / 4f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_32) {
			cellWidth = (width - 14) / 15f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_14) {
			cellHeight = width / 14f;
			cellWidth = cellHeight;
		} else if (zType == LAYOUT_TYPE_11 || zType == LAYOUT_TYPE_12 || zType == LAYOUT_TYPE_13) {
			cellWidth = (width - dimenPx(R.dimen.mission_syxw_two) * 2 - 12) / 11f - 1;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_7) {
			cellWidth = (width - dimenPx(R.dimen.mission_syxw_one)) / 11f - 2;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_8 || zType == LAYOUT_TYPE_9 || zType == LAYOUT_TYPE_10) {
			cellWidth = (width - dimenPx(R.dimen.mission_syxw_one)) / 6f - 1;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_15) {
			cellWidth = (width - dimenPx(R.dimen.mission_kuaisan_left_two) * 2 - 5) / 4f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_16) {
			cellWidth = (width - dimenPx(R.dimen.mission_kuaisan_left_two) * 2 - 7) / 6f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_18) {
			cellWidth = (width - dimenPx(R.dimen.mission_kuaisan_left_three) * 3 - 8) / 6f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_19) {
			cellHeight = width / 15f;
			cellWidth = cellHeight;
		} else if (zType == LAYOUT_TYPE_17) {
			cellWidth = (width - dimenPx(R.dimen.mission_kuaisan_left_three) * 3 - 12) / 4f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_4) {
			cellHeight = width / 13f;
			cellWidth = cellHeight;
		} else if (zType == LAYOUT_TYPE_5) {
			cellHeight = width / 13f;
			cellWidth = cellHeight;
		} else if (zType == LAYOUT_TYPE_6) {
			cellWidth = (width - dimenPx(R.dimen.mission_dlt_dataleft)) / 6f - 1;
			cellHeight = width / 13f;
		} else if (zType == LAYOUT_TYPE_25) {
			cellWidth = (width - dimenPx(R.dimen.mission_pailiesan_left_one) * 1 * 1 - 5) / 8f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_24) {
			cellWidth = (width - dimenPx(R.dimen.mission_pailiesan_left_one) * 1 * 1 - 5) / 5f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_23 || zType == LAYOUT_TYPE_22 || zType == LAYOUT_TYPE_21 || zType == LAYOUT_TYPE_20) {
			cellWidth = (width - dimenPx(R.dimen.mission_pailiesan_left_two) * 2 * 1 - 11) / 10f - 1;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_31) {
			cellWidth = (width - dimenPx(R.dimen.mission_pailiesan_left_one) * 1 * 1 - 5) / 8f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_30) {
			cellWidth = (width - dimenPx(R.dimen.mission_pailiesan_left_one) * 1 * 1 - 5) / 5f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_29 || zType == LAYOUT_TYPE_28 || zType == LAYOUT_TYPE_27 || zType == LAYOUT_TYPE_26) {
			cellWidth = (width - dimenPx(R.dimen.mission_pailiesan_left_two) * 2 * 1 - 11) / 10f - 1;
			cellHeight = width / 15f;
		}
		return new float[]{cellWidth, cellHeight};
	}

	/**
	 * Most types take the bottom width from a left-column dimension resource. Types 14 and 19 use
	 * fractions of the screen width instead. For types 11 to 13, the height repeats the top cell
	 * width formula of those types. For types 7 to 10, the height uses the type 7 top width
	 * formula. Unmatched types keep -1 for both values.
	 */
	private static float[] computeBottomSize(short zType, Activity activity) {
		float cellWidth = -1;
		float cellHeight = -1;

		float width = ScreenUtil.getScreenSize(activity)[0];

		if (zType == LAYOUT_TYPE_1) {
			cellWidth = dimenPx(R.dimen.mission_ssq_dataleft);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_2) {
			cellWidth = dimenPx(R.dimen.mission_ssq_dataleft);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_3) {
			cellWidth = dimenPx(R.dimen.mission_ssq_dataleft);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_14) {
			cellWidth = width / 12f;
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_11 || zType == LAYOUT_TYPE_12 || zType == LAYOUT_TYPE_13) {
			cellWidth = dimenPx(R.dimen.mission_syxw_two);
			cellHeight = (width - dimenPx(R.dimen.mission_syxw_two) * 2 - 12) / 11f - 1;
		} else if (zType == LAYOUT_TYPE_7) {
			cellWidth = dimenPx(R.dimen.mission_syxw_one);
			cellHeight = (width - dimenPx(R.dimen.mission_syxw_one)) / 11f - 2;
		} else if (zType == LAYOUT_TYPE_8 || zType == LAYOUT_TYPE_9 || zType == LAYOUT_TYPE_10) {
			cellWidth = dimenPx(R.dimen.mission_syxw_one);
			cellHeight = (width - dimenPx(R.dimen.mission_syxw_one)) / 11f - 2;
		} else if (zType == LAYOUT_TYPE_16) {
			cellWidth = dimenPx(R.dimen.mission_kuaisan_left_two);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_15) {
			cellWidth = dimenPx(R.dimen.mission_kuaisan_left_two);
			cellHeight = width / 12f;
		} else if (zType == LAYOUT_TYPE_18 || zType == LAYOUT_TYPE_17) {
			cellWidth = dimenPx(R.dimen.mission_kuaisan_left_three);
			cellHeight = width / 12f;
		} else if (zType == LAYOUT_TYPE_19) {
			cellWidth = width / 10.0f;
			cellHeight = width / 12f;
		} else if (zType == LAYOUT_TYPE_4) {
			cellWidth = dimenPx(R.dimen.mission_ssq_dataleft);
			cellHeight = width / 13f;
		} else if (zType == LAYOUT_TYPE_5) {
			cellWidth = dimenPx(R.dimen.mission_ssq_dataleft);
			cellHeight = width / 13f;
		} else if (zType == LAYOUT_TYPE_6) {
			cellWidth = dimenPx(R.dimen.mission_dlt_dataleft);
			cellHeight = width / 13f;
		} else if (zType == LAYOUT_TYPE_24 || zType == LAYOUT_TYPE_25) {
			cellWidth = dimenPx(R.dimen.mission_pailiesan_left_one);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_23 || zType == LAYOUT_TYPE_22 || zType == LAYOUT_TYPE_21 || zType == LAYOUT_TYPE_20) {
			cellWidth = dimenPx(R.dimen.mission_pailiesan_left_two);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_30 || zType == LAYOUT_TYPE_31) {
			cellWidth = dimenPx(R.dimen.mission_pailiesan_left_one);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_29 || zType == LAYOUT_TYPE_28 || zType == LAYOUT_TYPE_27 || zType == LAYOUT_TYPE_26) {
			cellWidth = dimenPx(R.dimen.mission_pailiesan_left_two);
			cellHeight = width / 15f;
		} else if (zType == LAYOUT_TYPE_32) {
			cellWidth = dimenPx(R.dimen.mission_happyten_leftitem);
			cellHeight = width / 15f;
		}
		return new float[] {
				cellWidth, cellHeight};
	}

	/**
	 * Resolves through the application instance's resources rather than the activity, and
	 * getDimensionPixelSize rounds to whole pixels.
	 */
	private static int dimenPx(int id) {
		return CaiboApp.getInstance().getResources().getDimensionPixelSize(id);
	}

	/**
	 * Writes into the view's existing LayoutParams, which must not be null. requestLayout is not
	 * called, so the new size shows on the next layout pass.
	 */
	public static void setViewSize(View view, int width, int height) {
		view.getLayoutParams().width = width;
		view.getLayoutParams().height = height;
	}

	/**
	 * Returns the view's top-left corner as x then y in screen coordinates, filled by
	 * View.getLocationOnScreen.
	 */
	public static int[] getScreenLocation(View zView) {
		int[] location = new int[2];
		zView.getLocationOnScreen(location);
		return location;
	}

}
