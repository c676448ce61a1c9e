/*
 * Shows simulated progress when run as a Runnable, until finishLoading fills the bar and hides it.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class LoadImgProgressBar extends ProgressBar implements Runnable {
  public LoadImgProgressBar(Context context) {
	  super(context);
  }
  
  public LoadImgProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
  }
	
	public LoadImgProgressBar(Context context, AttributeSet attrs,
                            int defStyle) {
		super(context, attrs, defStyle);
  }
	
	public final void finishLoading(){
		setProgress(100);
		setVisibility(View.GONE);
	}
	
	int fakeProgress = 0;
	
	/**
	 * Advances one step every 50 ms and returns on reaching 95 without setting it, so the bar tops
	 * out at 94 after about 4.7 s. stopped ends the loop sooner, and exceptions from sleep are
	 * ignored.
	 */
	public void run() {
			while (true) {
				try {
					if (stopped) {
						return;
					}
					Thread.sleep(50);
				  fakeProgress++;
				  if (fakeProgress < 95) {
				    setProgress(fakeProgress);
				  } else {
				  	return;
				  }
			  } catch (Exception e) {
			  }
			}
  }
	
	boolean stopped = false;
}
