/*
 * A TextView that can be handed to Picasso as a load target, so a downloaded image becomes its
 * background. When the bitmap arrives, the view takes the bitmap's pixel height and requests a new
 * layout. The failure and placeholder callbacks leave the view unchanged.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoTextView extends TextView implements Target {
	public PicassoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs, defStyle);
	}

	public PicassoTextView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}
	
	public PicassoTextView(Context context) {
		super(context);
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		// Needs layout params, so the view must already sit in a layout when the bitmap arrives. A
		// 300-pixel-high bitmap makes the view 300 pixels high, whatever its text needs.
		this.getLayoutParams().height = bitmap.getHeight();
		this.requestLayout();
		// Picasso holds targets by weak reference, so using the view itself as the target keeps
		// the target alive as long as the view.
		this.setBackgroundDrawable(new BitmapDrawable(bitmap));
	}

	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
