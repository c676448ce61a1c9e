/*
 * Custom TextView that paints a grid of text cells over scaled background bitmaps and then a logo
 * below the grid. It draws from the package fields rows, columnCount, cellWidth and cellHeight,
 * and adds nothing to the plain text until rows exist and columnCount is nonzero. A cell shows
 * either one centered text or, when colors is set, five colored pieces placed left to right.
 * Column 1 of those colored cells is drawn wider. The paint and the bitmaps are created lazily and
 * cached in fields.
 */
package com.sylevo.widget.mission;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

public class MissionLeftTextView extends TextView{

	int columnCount = 0;
	int cellWidth;
	int cellHeight;
	float padding = 0f;
	LinkedList<MissionRow> rows;
	Paint paint;
	Bitmap backgroundScaled;
	Bitmap backgroundScaledWide;
	Bitmap logo;

	Context context;

	public MissionLeftTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MissionLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MissionLeftTextView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Scales the background to cellWidth by cellHeight only once and caches it, so a later change
     * to the cell size does not resize it.
     */
    private Bitmap getBackgroundBitmap(){
		if(backgroundScaled == null){
			InputStream is = getResources().openRawResource(R.drawable.issubg);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			int width = cellWidth;
			int height = cellHeight;
			backgroundScaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		return backgroundScaled;
	}

	/**
	 * Measures the text with the shared label paint, so callers set the text size first; the
	 * result holds the tight bounds as width, then height.
	 */
	private float[] getBounds(String content){
		float[] bounds = new float[2];
		Rect bound = new Rect();
		this.getLabelPaint().getTextBounds(content, 0, content.length(), bound);
		bounds[0] = bound.width();
		bounds[1] = bound.height();
		return bounds;
	}

	private Bitmap getLogoBitmap(){
		if(logo == null){
			InputStream is = getResources().openRawResource(R.drawable.newlogo);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			logo = bitmap;
		}
		return logo;
	}

	/**
	 * 获取画笔
	 */
	private Paint getLabelPaint(){
		if(paint == null){
			paint = new Paint();
		}
		return paint;
	}

	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);

		// Without rows or columns there is no grid to draw; the superclass text has already been
		// drawn above.
		if(rows == null || columnCount == 0){
			return;
		}
		int rowCount = rows.size();
		getLabelPaint().setAntiAlias(true);
		int startX = 0;
		int startY = 0;
		for(int i = 0; i < rowCount; i ++){
			MissionRow row = rows.get(i);
			startX = 0;
			for(int j = 0; j < columnCount; j ++){
				// Each row needs at least columnCount text items, because get(j) throws otherwise,
				// even on the list created here.
				if(row.textItems == null){
					row.textItems = new ArrayList<MissionCellContent>();
				}
				MissionCellContent content = row.textItems.get(j);
				if(content.colors != null){
					if(j == 1) {
						// The wide column is (int)(3.1 * cellWidth / 2.1); with cellWidth 60 that
						// is 186 / 2.1 = 88.57, truncated to 88 pixels. Its background is scaled
						// to that width once and cached.
						if(backgroundScaledWide == null){
							InputStream is = getResources().openRawResource(R.drawable.issubg);
							Bitmap bitmap = BitmapFactory.decodeStream(is);
							int width = (int)(3.1 * (double)cellWidth / 2.1);
							int height = cellHeight;
							backgroundScaledWide = Bitmap.createScaledBitmap(bitmap, width, height, true);
						}
						canvas.drawBitmap(backgroundScaledWide, startX, startY, null);
					} else {
						canvas.drawBitmap(this.getBackgroundBitmap(), startX, startY, null);
					}
					float targetX = 0;
					float targetY = 0;
					float length = 0;
					// Exactly five pieces are drawn, so texts and colors need at least five
					// entries. The first piece is offset so that content.text is centered across
					// the wide width. Each later piece starts 2 pixels after the previous piece's
					// measured width.
					for(int k = 0; k < 5; k ++) {
						this.getLabelPaint().setTextSize(content.textSize);
						this.getLabelPaint().setColor(content.colors[k]);
						float[] bounds = getBounds(content.texts[k]);
						float[] zbounds = getBounds(content.text);
						if(k == 0) {
							length = bounds[0];
							targetX = ((int)(3.1 * (double)cellWidth / 2.1)- zbounds[0]) / 2;
						} else if(k > 0) {
							targetX = targetX + length + 2f;
							length = bounds[0];
						}
						// Centers content.text's height vertically: with cellHeight 40 and a text
						// height of 14, the baseline is 14 + 13 = 27.
						targetY = zbounds[1] + (cellHeight - zbounds[1]) / 2;
						canvas.drawText(content.texts[k], startX + targetX, targetY + startY, getLabelPaint());
					}

					startX += (j == 1 ? (int)(3.1 * (double)cellWidth / 2.1) : cellWidth) + 2;
				} else {
					canvas.drawBitmap(this.getBackgroundBitmap(), startX, startY, null);
					this.getLabelPaint().setTextSize(content.textSize);
					this.getLabelPaint().setColor(content.color);
					float[] bounds = getBounds(content.text);
					// Centers a single text: with cellWidth 60 and a text width of 20, x is 20,
					// and the baseline sits at the bottom of the centered bounds box.
					float targetX = (cellWidth - bounds[0]) / 2;
					float targetY = (cellHeight - bounds[1]) / 2;
					targetY += bounds[1];
					canvas.drawText(content.text, startX + targetX, targetY + startY, getLabelPaint());

					startX += cellWidth  +  2 ;
				}
			}
			startY = startY + cellHeight  + 2;
		}

		// The logo's vertical offset depends on whether the display width in pixels is below 640,
		// below 800 or larger; with 3 rows, cellHeight 40 and width 720 it is 120 + 3 + 10 = 133.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();

		if(width < 640){
			canvas.drawBitmap(getLogoBitmap(), (float)(cellWidth * 0.8), (float)(cellHeight * (rowCount + 2) + 0.2 * cellHeight), null);
		}else if(width < 800){
			canvas.drawBitmap(getLogoBitmap(), (float)(cellWidth * 0.8), (float)(cellHeight * rowCount + rowCount * 1 + 0.25 * cellHeight), null);
		}else{
			canvas.drawBitmap(getLogoBitmap(), (float)(cellWidth * 0.8), (float)(cellHeight * rowCount + rowCount * 1 + 0.8 * cellHeight), null);
		}
	}
}
