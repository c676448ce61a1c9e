/*
 * An EditText that draws a clear icon at its right edge while it has focus and holds text. Every
 * touch also goes to a GestureDetector built with an EditTextClearListener for this view, and the
 * icon's position comes from getIconX and getIconY using the bitmap size that onDraw saves.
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
import android.widget.EditText;

import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;

public class MyEditText extends EditText{

	Context context;
	float rightMargin=10;
	float verticalOffset=0;
	
	/**
	 * Gives the icon's left edge, rightMargin pixels in from the right: a width of 300 and an icon
	 * of 40 give 250.
	 */
	float getIconX()
	{
		return getWidth()-bitmapWidth-rightMargin;
	}
	/**
	 * Centres the icon vertically, then lifts it by verticalOffset: a height of 60 and an icon of
	 * 40 give 10.
	 */
	float getIconY()
	{
		return ((getHeight()-bitmapHeight)/2)-verticalOffset;
	}

	/**
	 * When true, onDraw keeps bitmapWidth and bitmapHeight as they were set, instead of taking
	 * them from the loaded bitmap.
	 */
	boolean sizeLocked=false;
	float bitmapWidth,bitmapHeight;
	
	private void initGestureDetector()
	{
		if(gestureDetector==null)
		{
			EditTextClearListener listener=new EditTextClearListener(this);
			
			gestureDetector=new GestureDetector(context, listener);
		}
		
	
	}
	boolean iconVisible=false;
	/**
	 * Starts true, so the icon can be drawn before any focus change arrives.
	 */
	boolean focused=true;
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// While unfocused nothing is drawn here, and iconVisible keeps its last value.
		if(focused)
		{
			if(getText().length()>0)
			{
				iconVisible=true;
				{
					Paint paint=new Paint();
					paint.setColor(Color.BLUE);
					paint.setTextSize(0);
					paint.setStyle(Paint.Style.STROKE);
					paint.setAntiAlias(true);
				
					Bitmap iconBitmap=LotteryUtils.loadRawBitmap(getContext(), R.drawable.xclosesbig);
	
					if(!sizeLocked)
					{
						
						bitmapWidth=iconBitmap.getWidth();
						bitmapHeight=iconBitmap.getHeight();
					}
					// The icon is drawn before super.onDraw, so the text is painted over it.
					canvas.drawBitmap(iconBitmap,getIconX(),getIconY(),paint);
				}
			}
			else
			{
				iconVisible=false;
			}
		}
		super.onDraw(canvas);
	}
	public MyEditText(Context context, AttributeSet attrs, int defStyle)
	{
	    super(context, attrs, defStyle);
	    this.context=context;
	    // Every constructor builds the detector, because onTouchEvent uses it without a null
	    // check.
	    initGestureDetector();
}

public MyEditText(Context context, AttributeSet attrs)
{
    super(context, attrs);
    this.context=context;
    initGestureDetector();
}

public MyEditText(Context context)
{
    super(context);
    this.context=context;
    initGestureDetector();
}
@Override  
protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {  
        this.focused=focused;
        super.onFocusChanged(focused, direction, previouslyFocusedRect);  
}  

GestureDetector gestureDetector;

@Override
public boolean onTouchEvent(android.view.MotionEvent event) {
	// The detector's result is ignored, so normal EditText handling still runs.
	gestureDetector.onTouchEvent(event);
    return super.onTouchEvent(event);
}

}
