package com.sylevo.caibo.activity;

import android.os.Handler;
import android.view.View;

/**
 * 延迟转发底部点击
 * 
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public ItemClickListener2(NumberGridAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View view) {
		// 延迟600毫秒后交给底部点击监听处理
		Handler handler = new Handler();
		// footClickListener runs 600 ms later, on the thread that created this Handler, which is
		// the click's thread.
		handler.postDelayed(new DelayedClickTask(this, view), 600L);
    }
    
    final NumberGridAdapter adapter;
}
