/*
 * Paints a tile with its own background, icon, label and badge on top of what the ImageView draws
 * in super.onDraw. The constructor fixes the size from the screen width and the background's
 * aspect ratio, and onMeasure reports exactly that size. Attributes choose one of three layouts:
 * icon above text, icon left of text, or a compact quarter-width tile. While pressed the
 * background is drawn rotated 180 degrees, and release calls clickListener.
 */
package com.zentarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

public class HomeButton extends ImageView  {
	
	int defaultMode = 0;
	int alternateMode = 1;
	/**
	 * Compared only with defaultMode; any other value puts the icon left of the label when
	 * iconAboveText is set.
	 */
	int iconPosition;

	Drawable icon;
	boolean iconAboveText;
	String label;
	
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw then rotates the background.
	 */
	boolean pressed;

	float borderMargin;
	float betweenMargin;
	float textSize;
	float newMsgTextSize;
	
	float textLeftMargin;
	float iconLeftMargin;
	
	float titleGap;
	float compactGap;
	float smallGap;
	
	Bitmap msgIcon, dotIcon;
	
	View.OnClickListener clickListener;
	Paint textPaint;
	/**
	 * Any positive count shows a badge; setBadgeCount does not redraw by itself.
	 */
	int badgeCount;
	Drawable backgroundDrawable;
	
	float itemWidth;
	float itemHeight;
	
	float dotMargin;
	
	public HomeButton(Context context, AttributeSet attrs) {
	  super(context, attrs);
	  float density = getResources().getDisplayMetrics().density;
	  msgIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hbmsgicon);
	  dotIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hbdoticon);
	  
	  titleGap = 22 * density;
	  smallGap = 2 * density; 
	  dotMargin = 10 * density;
	  textLeftMargin = getResources().getDimension(R.dimen.homehorizontextleftmargin);
	  iconLeftMargin = getResources().getDimension(R.dimen.homehorizoniconleftmargin);
	  compactGap = 6 * density;
	  // Attributes are read by position: 0 is the icon-above flag (default true), 1 the label, 2
	  // the background, 3 the icon, 4 the text size (default 12 px) and 5 the icon position. The
	  // background's intrinsic size sets the height.
	  TypedArray array = context.obtainStyledAttributes(attrs, com.sylevo.zgzcw.R.styleable.HomeButton);
	  iconAboveText = array.getBoolean(0, true);
    label = array.getString(1);
    borderMargin = getResources().getDimension(R.dimen.homebordmargin);
    betweenMargin = getResources().getDimension(R.dimen.homebetweenmargin);
	  textSize = array.getDimension(4, 12);
	  newMsgTextSize = getResources().getDimension(R.dimen.homenewmsgtextsize);
	  iconPosition = array.getInt(5, defaultMode);
    icon = array.getDrawable(3);
    
    // Icon-above tiles fit two per row and the others four, after margins are subtracted. On a 720
    // px screen with border 10 and between 5, the widths are (720 - 30) / 2 = 345 and (720 - 50) /
    // 4 = 167.5.
    if (iconAboveText) {
    	itemWidth = (getResources().getDisplayMetrics().widthPixels - (borderMargin + betweenMargin) * 2) / 2;
    } else {
    	itemWidth = (getResources().getDisplayMetrics().widthPixels - (borderMargin + 3 * betweenMargin) * 2) / 4;
    }
    
    backgroundDrawable = array.getDrawable(2);

    // The height keeps the background's aspect ratio: a 300 by 200 background at width 345 gives
    // 230.
    itemHeight = itemWidth / backgroundDrawable.getIntrinsicWidth() * backgroundDrawable.getIntrinsicHeight();
    backgroundDrawable.setBounds(0, 0, (int) itemWidth, (int) itemHeight);
    array.recycle();
  }
	
	/**
	 * One paint is created lazily and reused, so onDraw resets its size on each pass because the
	 * badge caption changes it.
	 */
	private Paint getTextPaint() {
		if (textPaint == null) {
			textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		return textPaint;
	}
	
	public final void setBadgeCount(int count) {
		this.badgeCount = count;
	}
	
	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
  protected void onDraw(Canvas canvas) {
	  super.onDraw(canvas);
	  if (pressed) {
	  	canvas.save();
	  	// Rotating about the tile centre keeps the flipped background within the same bounds.
	  	canvas.rotate(180, itemWidth / 2, itemHeight / 2);
	  	backgroundDrawable.draw(canvas);
	  	canvas.restore();
	  } else {
	  	backgroundDrawable.draw(canvas);
	  }

	  getTextPaint().setTextSize(textSize);
	  getTextPaint().setColor(getResources().getColor(R.color.white));
	  
	  float strWidth = getTextPaint().measureText(label);
	  float top;
	 
	  if (iconAboveText) {
	  	if (iconPosition == defaultMode) {
	  		
			 // top centres the icon-plus-label block as equal space above the icon and below the
			 // baseline. With height 230, icon 80, text 36 and titleGap 44, top is 35, the icon
			 // spans 35 to 115 and the baseline sits at 195.
			 top = (itemHeight - icon.getIntrinsicHeight() - 
        getTextPaint().getTextSize() - titleGap) / 2;
			
			 icon.setBounds( 
			    (int) (itemWidth - icon.getIntrinsicWidth()) / 2,
			    (int) top,
			    (int) ((itemWidth - icon.getIntrinsicWidth()) / 2 + icon
			    .getIntrinsicWidth()),
			    (int) (icon.getIntrinsicHeight() + top));
			icon.draw(canvas);
			
			canvas.drawText(label, (itemWidth - strWidth) / 2, itemHeight - top,
        getTextPaint());
			// The badge appears only for two specific label texts. Each draws msgIcon 10 px right
			// of centre, with a short caption one text height plus smallGap lower.
			if (badgeCount > 0) {
					if (!StringUtils.isEmpty(label) && label.equals("微博互动") ) {
						getTextPaint().setTextSize(newMsgTextSize);
						canvas.drawBitmap(msgIcon, itemWidth/2+10, top + icon.getIntrinsicWidth(), getTextPaint());
						canvas.drawText("新消息", itemWidth/2 + 10, top + icon.getIntrinsicHeight() + getTextPaint().getTextSize() + smallGap, getTextPaint());
				  } else if (!StringUtils.isEmpty(label) && label.equals("我的彩票")) {
				  	getTextPaint().setTextSize(newMsgTextSize);
						canvas.drawBitmap(msgIcon, itemWidth/2 + 10, top - msgIcon.getHeight()/3 , getTextPaint());
						canvas.drawText("中奖啦",  itemWidth/2 + 10, top - msgIcon.getHeight()/3 + getTextPaint().getTextSize() + smallGap, getTextPaint());
				  }
			}
	  	} else {
	  		// The label starts after the icon and its margins, with its baseline at (itemHeight +
	  		// textSize) / 2 so the text sits about mid-height.
	  		canvas.drawText(label, iconLeftMargin + textLeftMargin + icon.getIntrinsicWidth(),
           (itemHeight + getTextPaint().getTextSize()) / 2, getTextPaint());
	  		icon.setBounds( 
	  		    (int) iconLeftMargin, (int) (itemHeight - icon.getIntrinsicHeight()) / 2,
	  		    (int) (iconLeftMargin + icon.getIntrinsicWidth()),
	  		    (int) ((itemHeight - icon.getIntrinsicHeight()) / 2 + icon.getIntrinsicHeight()));
	  		icon.draw(canvas);
	  	}
	  } else {
		  // Same centring as the icon-above case, using the smaller compactGap.
		  top = (itemHeight - icon.getIntrinsicHeight() - 
		  				getTextPaint().getTextSize() - compactGap) / 2;
			icon.setBounds( 
			    (int) (itemWidth - icon.getIntrinsicWidth()) / 2,
			    (int) top,
			    (int) ((itemWidth - icon.getIntrinsicWidth()) / 2 + icon
			    .getIntrinsicWidth()),
			    (int) (icon.getIntrinsicHeight() + top));
			icon.draw(canvas);
			
			canvas.drawText(label, (itemWidth - strWidth) / 2, itemHeight - top,
							getTextPaint());
			
			// The badge is a dot in the top-right corner, inset dotMargin from the top and right
			// edges.
			if (badgeCount > 0) {
				// 绘制小红点
			  
			  canvas.drawBitmap(dotIcon, itemWidth-dotIcon.getWidth()-dotMargin, dotMargin, getTextPaint());
        
			}
			
	  }
  }


	@Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	  setMeasuredDimension((int) itemWidth, (int) itemHeight);
  }


	@Override
  public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed, so the view receives the whole gesture. A release anywhere
		// counts as a click, and ACTION_MOVE changes nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			pressed = false;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			invalidate();
			if (clickListener != null) {
				clickListener.onClick(this);
			}
			break;
		}
	  
	  return true;
  }

}
