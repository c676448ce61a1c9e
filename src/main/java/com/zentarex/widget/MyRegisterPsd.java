/*
 * A password field that draws a clear icon at its right edge while focused and non-empty. Once
 * focus leaves, it checks the text and draws a warning or OK icon there, or sets a format hint
 * when the text is empty. The checks run as a chain on hasContinue, and each is skipped once an
 * earlier one fails. The 6-to-16 length rule is applied last, whatever the chain found. Touches
 * also go to a GestureDetector with a RegisterPsdClearListener for this view.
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

public class MyRegisterPsd extends EditText{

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

	boolean sizeLocked=false;
	float bitmapWidth,bitmapHeight;
	
	private void initGestureDetector()
	{
		if(gestureDetector==null)
		{
			RegisterPsdClearListener listener=new RegisterPsdClearListener(this);
			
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
									
			String password=getText().toString();
			boolean hasContinue=false;
			
			// Empty text sets the hint and draws no icon, leaving iconVisible and showingWarning
			// as they were.
			if(!password.equals("") && password!=null)
			{
				// The repeat count is built from the length: "111111" gives ([0-9])\1{5}, which
				// matches, so the check fails.
				hasContinue=password.matches("([0-9])\\1{"+(password.length()-1)+"}")?false:true;//不能所有都相同
				if(hasContinue)
				{
					hasContinue=password.matches(".*[A-Z].*")?false:true;//不能是大写字母
				}
				if(hasContinue)
				{
					hasContinue=password.matches("[0-9]*")?false:true;//不能全是数字
				}

				if(hasContinue)
				{
					// Only lowercase letters, digits and underscores pass, so "abc_12" stays valid
					// at this step.
					hasContinue=password.matches("[a-z0-9_]+")?true:false;
				}
				
				if(hasContinue)
				{
					hasContinue=isArithmeticSequence(password,-1)||isArithmeticSequence(password,1)?false:true;//是不是递增或是递减的顺序
				}
				
				// This runs after the chain, so "abc12" fails at 5 characters even when every
				// other check passed.
				if(password.length()<6 || password.length()>16)
				{
					hasContinue=false;
				}
				
				
				// Here iconVisible and showingWarning both follow the result: true for the warning
				// icon, false for the OK icon.
				if(hasContinue==false)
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
			else
			{
				this.setHint("6-16位小写字母/数字/下划线");
		
			}
			
		
		}
		
		super.onDraw(canvas);
	
	}
	public MyRegisterPsd(Context context, AttributeSet attrs, int defStyle)
	{
	    super(context, attrs, defStyle);
	    this.context=context;
	    initGestureDetector();
}

public MyRegisterPsd(Context context, AttributeSet attrs)
{
    super(context, attrs);
    this.context=context;
    initGestureDetector();
}

public MyRegisterPsd(Context context)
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


/** 
* 判断一串数字成不成递增等差或是递减的等差数列 
* 等差为正数 成递增的等差数列 为负数 成递减的等差数列 为其他数字 不成等差数列
* 判断 请把isArithmeticSequence(String value,int d)的d参数设置为等差 
* 
*/ 
private static boolean isArithmeticSequence(String value,int d){ 
	// Checks that every character is a digit and that each equals the previous one plus d. "1234"
	// with d of 1 and "4321" with d of -1 give true, "1235" and "12a" give false, and a single
	// digit gives true. The value must be non-empty; the caller here passes only non-empty text.
	char[] number=value.toCharArray(); 
	int temp; 
	int tempValue; 
	if(number[0]<'0' || number[0]>'9'){ 
	return false; 
	} 
	temp=number[0]-'0'; 
	for(int i=1;i<number.length;i++){ 
	if(number[i]<'0' || number[i]>'9'){ 
	return false; 
	} 
	tempValue=number[i]-'0'; 
	if(tempValue==(temp+d)){ 
	temp=tempValue; 
	}else{ 
	return false; 
	} 
	} 
	return true; 
	} 

	
}
