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

import java.io.UnsupportedEncodingException;

public class MyRegisterEdit extends EditText{

	Context context;
	float rightMargin=10;
	float verticalOffset=0;
	
	float getIconX()
	{
		return getWidth()-bitmapWidth-rightMargin;
	}
	float getIconY()
	{
		return ((getHeight()-bitmapHeight)/2)-verticalOffset;
	}

	/**
	 * When true, the loaded icon's size does not overwrite bitmapWidth and bitmapHeight, which set
	 * the icon's position.
	 */
	boolean sizeLocked=false;
	float bitmapWidth,bitmapHeight;
	
	private void initGestureDetector()
	{
		if(gestureDetector==null)
		{
			RegisterEditClearListener listener=new RegisterEditClearListener(this);
			
			gestureDetector=new GestureDetector(context, listener);
		}
		
	
	}
	boolean iconVisible=false;
	boolean focused=true;
	boolean showingWarning=false;
	@Override
	protected void onDraw(Canvas canvas)
	{
		
		if(focused)
		{
			if(getText().length()>0)
			{
				iconVisible=true;
				// While focused, showingWarning is set along with iconVisible when text is
				// present, and left as it was when the field is empty.
				showingWarning=true;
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
				canvas.drawBitmap(iconBitmap,getIconX(),getIconY(),paint);
			}
			else
			{
				iconVisible=false;
			}
		}
		else
		{
			{
				String userName=getText().toString();
				
				int length=0;
				try {
					// GB2312 encodes ASCII in one byte and its Chinese characters in two, so
					// "张三ab" counts 6. If the encoding is unsupported, the length stays 0 and the
					// name fails.
					length = userName.getBytes("gb2312").length;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Empty text fails on the 4-byte minimum, so an empty unfocused field shows the
				// warning. "1234" fails as all digits, and "abc" fails at 3 bytes.
				if(userName.matches("[0-9]+") || length>16 || length<4 || !userName.matches("[a-zA-Z0-9\u4e00-\u9fff]+"))
				{
					iconVisible=true;
					showingWarning=true;
					
	
					{
						Paint paint=new Paint();
						paint.setColor(Color.BLUE);
						paint.setTextSize(0);
						paint.setStyle(Paint.Style.STROKE);
						paint.setAntiAlias(true);
					
						Bitmap iconBitmap=LotteryUtils.loadRawBitmap(getContext(), R.drawable.xbp_register_register_warn);

						if(!sizeLocked)
						{
							
							bitmapWidth=iconBitmap.getWidth();
							bitmapHeight=iconBitmap.getHeight();
						}
						canvas.drawBitmap(iconBitmap,getIconX(),getIconY(),paint);
					}
				}
				else
				{
					// iconVisible is false here even though the OK icon is drawn, so it is true
					// only for the clear and warning icons.
					iconVisible=false;
					showingWarning=false;
					
					{
						Paint paint=new Paint();
						paint.setColor(Color.BLUE);
						paint.setTextSize(0);
						paint.setStyle(Paint.Style.STROKE);
						paint.setAntiAlias(true);
					
						Bitmap iconBitmap=LotteryUtils.loadRawBitmap(getContext(), R.drawable.xbp_register_register_ok);

						if(!sizeLocked)
						{
							
							bitmapWidth=iconBitmap.getWidth();
							bitmapHeight=iconBitmap.getHeight();
						}
						canvas.drawBitmap(iconBitmap,getIconX(),getIconY(),paint);
					}
				}
			}
		}
		
		super.onDraw(canvas);
	
	}
	public MyRegisterEdit(Context context, AttributeSet attrs, int defStyle)
	{
	    super(context, attrs, defStyle);
	    this.context=context;
	    initGestureDetector();
}

public MyRegisterEdit(Context context, AttributeSet attrs)
{
    super(context, attrs);
    this.context=context;
    initGestureDetector();
}

public MyRegisterEdit(Context context)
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
