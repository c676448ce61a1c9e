/*
 * Shows or hides one image from counter messages. A message with what 100001 makes the image
 * visible when arg2 is above 0 and gone otherwise; all other messages are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

public final class ImageVisibilityHandler extends Handler {
	final FloatMenuActivity activity;
	//Image view to set visibility
	ImageView imageView =null;
	/**
	 * @param imageView the imageView to set
	 */
	public ImageVisibilityHandler(final FloatMenuActivity activity,final ImageView imageView) {
		this.activity =activity;
		this.imageView = imageView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 100001) {
			// Zero and negative counts both hide the image: arg2 of 0 or -1 gives GONE, while 3
			// gives VISIBLE.
			if (msg.arg2 > 0){
				this.imageView.setVisibility(View.VISIBLE);
			}else{
				this.imageView.setVisibility(View.GONE);
			}
		}
	}
}
