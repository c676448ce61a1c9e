/*
 * Paints a clear-button bitmap at the right edge of this auto-complete field while it has focus
 * and contains text. Each touch goes first to a GestureDetector built with
 * AutoCompleteClearListener and then to the normal handling. getClearButtonX and getClearButtonY
 * place the button using the size recorded when it is drawn.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;

public class MyAutoCompleteTextView extends AutoCompleteTextView {
	GestureDetector gestureDetector;
	
	float clearButtonWidth;
	float clearButtonHeight;
	float clearMarginRight = 10;
	float clearMarginTop = 0;
	
	boolean clearSizeKnown = false;
	boolean showClearButton = false;
	/**
	 * Starts true, so the button can show before any focus change; onFocusChanged keeps it
	 * current.
	 */
	boolean focused = true;
	
	Context context;
	
	/**
	 * Right-aligned with a 10 px margin: width 400 and a 40 px button give x 350.
	 */
	final float getClearButtonX() {
		return getWidth() - clearButtonWidth - clearMarginRight; 
	}
	
	/**
	 * Centred vertically, then raised by clearMarginTop: height 60 and a 40 px button give y 10.
	 */
	final float getClearButtonY() {
		return (getHeight() - clearButtonHeight) / 2 - clearMarginTop;
	}
	
	public MyAutoCompleteTextView(Context context) {
	  super(context);
	  this.context = context;
	  initGestureDetector();
  }

	public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
	  super(context, attrs);
	  this.context = context;
	  initGestureDetector();
  }

	public MyAutoCompleteTextView(Context context, AttributeSet attrs,
      int defStyle) {
	  super(context, attrs, defStyle);
		this.context = context;
		initGestureDetector();
  }
	
	private void initGestureDetector() {
		if (gestureDetector == null) {
			AutoCompleteClearListener listnener = 
				new AutoCompleteClearListener(this);
			gestureDetector = new GestureDetector(context, listnener);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// While the view is unfocused, the bitmap is not drawn and showClearButton keeps its old
		// value. The bitmap is drawn before super.onDraw, which paints the text over it.
		if (focused) {
			if (getText().length() > 0) {
				showClearButton = true;
				Paint.Style s = Paint.Style.STROKE;
		    Paint p = new Paint();
		    p.setColor(Color.BLUE);
		    p.setTextSize(0);
		    p.setStyle(s);
		    p.setAntiAlias(true);
				
		    Bitmap clearButton = LotteryUtils.loadRawBitmap(context, 
            R.drawable.xclosesbig);
		    if (!clearSizeKnown) {
		    	clearButtonWidth = clearButton.getWidth();
		    	clearButtonHeight = clearButton.getHeight();
		    }
		    
		    canvas.drawBitmap(clearButton, 
		    		getClearButtonX(), 
            getClearButtonY(), 
            p);
			} else {
				showClearButton = false;
			}
		}
		super.onDraw(canvas);
  }
	

	

	@Override
	protected void onFocusChanged(boolean focused, int direction,
      Rect previouslyFocusedRect) {
		this.focused = focused;
	  super.onFocusChanged(focused, direction, previouslyFocusedRect);
  }

	@Override
  public boolean onTouchEvent(MotionEvent ev) {
		// The detector sees each event first, but its result is discarded; the return value comes
		// from the normal handling.
		gestureDetector.onTouchEvent(ev);
	  return super.onTouchEvent(ev);
  }
}
