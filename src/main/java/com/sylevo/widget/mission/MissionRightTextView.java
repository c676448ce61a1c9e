/*
 * Custom TextView that paints a checkerboard grid and overlays markers on the marked cells. onDraw
 * works in two passes. The first pass draws each cell's bordered background and writes plain text
 * only in the last row; for each marked cell it records a center point and a text label. The
 * second pass draws the recorded points as circles or squares, optionally joined by lines, and
 * then draws the labels on top. Marker shape, color and linking come from the last marked cell
 * visited and apply to every marker in one draw.
 */
package com.sylevo.widget.mission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class MissionRightTextView extends TextView{

	Paint paint;
	LinkedList<MissionRow> rows;
	int columnCount = 0;
	int cellWidth;
	int cellHeight;
	ArrayList<PointF> points;
	ArrayList<MissionRightLabel> labels;
	Resources resources;
	Context context;

	public MissionRightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MissionRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MissionRightTextView(Context context) {
        super(context);
        this.context = context;
    }

    private Resources getCachedResources(){
    	if(resources == null){
    		resources = context.getResources();
    	}
    	return resources;
    }

    private float[] getBounds(String content){
		float[] bounds = new float[2];
		Rect bound = new Rect();
		this.getDrawPaint().getTextBounds(content, 0, content.length(), bound);
		bounds[0] = bound.width();
		bounds[1] = bound.height();
		return bounds;
	}

	private Paint getDrawPaint(){
		if(paint == null){
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		return paint;
	}

	private ArrayList<PointF> getPoints(){
		if(points == null){
			points = new ArrayList<PointF>();
		}
		return points;
	}

	private ArrayList<MissionRightLabel> getLabels(){
		if(labels == null){
			labels = new ArrayList<MissionRightLabel>();
		}
		return labels;
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas){

		// Points and labels are rebuilt on every draw; clearing them first keeps the previous
		// frame's markers out.
		this.getPoints().clear();
		this.getLabels().clear();

		// These defaults only matter when no cell is marked, and then no markers are drawn.
		int markerType = 1; // 路数标志类型：1-弧点，其他-实心方块；
		int markerColor = 2; // 路数颜色类型：1-蓝色，3-橙色，4-绿色，其他-红色
		boolean markerLinked = true; // 点之间是否连接：true-连接，false-不连接

		if(rows == null || columnCount == 0){
			super.onDraw(canvas);
			return;
		}
		int rowCount = rows.size();
		int startX = 0;
		int startY = 0;
		for(int i = 0; i < rowCount; i ++){
			startX = 0;
			for(int j = 0; j < columnCount; j ++){
				this.getDrawPaint().setColor(Color.WHITE);
				// A white fill of the whole cell followed by a fill inset by 1 pixel leaves a
				// 1-pixel white border.
				canvas.drawRect(startX, startY, startX + cellWidth, startY + cellHeight, getDrawPaint());
				//设置背景色
				if(((i % 2 == 0) && (j % 2 != 0)) || ((i % 2 != 0) && (j % 2 == 0))){
					// Reached when i + j is odd, such as row 0 column 1; even sums such as (0,0)
					// take the gray color.
					this.getDrawPaint().setColor(getCachedResources().getColor(R.color.mission_item_bg_white));
				}else{
					this.getDrawPaint().setColor(getCachedResources().getColor(R.color.mission_item_bg_gray));
				}
				canvas.drawRect(startX + 1, startY + 1, startX + cellWidth  - 1, startY + cellHeight - 1, getDrawPaint());
				// 设置前景内容（包括文本及路数）
				if(rows != null && rows.size() != 0) {
					ArrayList<MissionCell> cells = rows.get(i).getCells();
					if(cells != null && cells.size() != 0){
						MissionCell cell = cells.get(j);
						MissionCellContent content = cell.content;
						if(!cell.marked){
							// Unmarked cells show text only in the last row; in other rows only
							// the background shows.
							if(i == rowCount - 1){
								this.getDrawPaint().setColor(content.color);
								this.getDrawPaint().setTextSize(content.textSize);
								float[] bounds = getBounds(content.text);
								float targetX = (cellWidth - bounds[0]) / 2;
								float targetY = (cellHeight - bounds[1]) / 2;
								targetY += bounds[1];
								canvas.drawText(content.text, startX + targetX, startY + targetY, getDrawPaint());
							}
						}else{
							// Each marked cell overwrites these values, so the last marked cell in
							// row-major order decides the style of all markers.
							markerType = cell.markerShape;
							markerColor = cell.markerColor;
							markerLinked = cell.connected;
							this.getDrawPaint().setColor(content.color);
							this.getDrawPaint().setTextSize(content.textSize);
							float[] bounds = getBounds(content.text);
							float targetX = (cellWidth - bounds[0]) / 2;
							float targetY = (cellHeight - bounds[1]) / 2;
							targetY += bounds[1];
							MissionRightLabel label = new MissionRightLabel(this, new PointF(startX + targetX, startY + targetY), cell.content);
							this.getLabels().add(label);
							// The marker center uses integer halves: with cellWidth 45 the x value
							// is startX + 1 + 22.
							PointF point = new PointF(startX + 1 + cellWidth / 2, startY + 1 + cellHeight / 2);
							this.getPoints().add(point);
						}
					}else{
						// Returning here skips the markers, the labels and super.onDraw, so cells
						// already painted stay without markers.
						return;
					}
				}else{
					return;
				}
				startX = startX + cellWidth + 2;
			}
			startY = startY + cellHeight + 2;
		}
		//设置路数颜色
		int color = getResources().getColor(R.color.red_elven);
		if(markerColor == 1) {
			color = getResources().getColor(R.color.blue_elven);
		} else if(markerColor == 4) {
			color = getResources().getColor(R.color.green_elven);
		} else if(markerColor == 3) {
			color = getResources().getColor(R.color.orange_elven);
		}
		this.getDrawPaint().setColor(color);
		this.getDrawPaint().setStrokeWidth(2f);
		int count = this.getPoints().size();
		if(count != 0){
			for(int i = 0; i < count; i ++){
				PointF point = this.getPoints().get(i);
				// Each point links only to the next point in recording order (row by row, left to
				// right), so consecutive marked cells form one polyline.
				if(markerLinked && i + 1 < count){
					PointF next = this.getPoints().get(i + 1);
					canvas.drawLine(point.x, point.y, next.x, next.y, getDrawPaint());
				}
				if(markerType == 1){ // 画弧点
					// The radius uses integer math: a cellHeight of 31 gives (31 - 2) / 2 = 14.
					canvas.drawCircle(point.x, point.y, (cellHeight - 2) / 2, getDrawPaint());
				} else { // 画实心方块
					// With cellWidth 40, point.x is startX + 21, so the square runs from startX to
					// startX + 41, reaching 1 pixel into the gap.
					float startXx = point.x - cellWidth / 2 - 1;
					float startYy = point.y - cellHeight / 2 - 1;
					float stopXx = point.x + cellWidth / 2;
					float stopYy = point.y + cellHeight / 2;
					canvas.drawRect(startXx, startYy, stopXx, stopYy, getDrawPaint());
				}
			}
		}
		int labelCount = this.getLabels().size();
		if(labelCount != 0){
			// Every label takes the first label's color and size, so labels differ from one
			// another only in position.
			this.getDrawPaint().setColor(this.getLabels().get(0).content.color);
			this.getDrawPaint().setTextSize(this.getLabels().get(0).content.textSize);
			for(int i = 0; i < labelCount; i ++){
				MissionRightLabel label = this.getLabels().get(i);
				canvas.drawText(label.content.text, label.position.x, label.position.y, this.getDrawPaint());
			}
		}

		// The superclass text is drawn last, over the grid and the markers.
		super.onDraw(canvas);
	}
}
