/*
 * Draws `points` as a line chart: each point's marker bitmap is centred on its coordinate, and a
 * black stroke joins it to the next point in list order. The marker bitmap is requested by
 * resource id on every draw.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sylevo.caibo.model.ChartPoint;
import com.zentarex.util.LotteryUtils;

import java.util.ArrayList;

public class MyChartingView extends View {

	ArrayList<ChartPoint> points;

	public MyChartingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
  protected void onDraw(Canvas canvas) {
		
		Paint.Style s = Paint.Style.STROKE;
    Paint p = new Paint();
    p.setColor(Color.BLACK);
    p.setTextSize(25);
    p.setStyle(s);
    p.setAntiAlias(true);
    
    for (int i = 0; i < points.size(); i++) {
    	ChartPoint cp = points.get(i);
    	// 绘制点的标记图
    	Bitmap mark = LotteryUtils.loadRawBitmap(getContext(), cp.getImageResId());
    	// Centring shifts the marker by half its size: a 20 by 20 marker at (100, 50) is drawn
    	// from (90, 40).
    	int markWidth = mark.getWidth();
    	int markHeight = mark.getHeight();
    	// 由中点向左上角偏移，绘制点
	    canvas.drawBitmap(mark, 
	    		cp.getX() - markWidth / 2, 
	    		cp.getY() - markHeight / 2, 
	    		p);
	    
	    // The last point has no outgoing segment, and each segment is drawn before the next
	    // point's marker, which covers its end.
	    if (i != points.size() - 1) {
		    // 用线段连接到下一个点
			  canvas.drawLine(cp.getX(), cp.getY(), 
			  		points.get(i+1).getX(), points.get(i+1).getY(), p);
	    }
    }
  }
}
