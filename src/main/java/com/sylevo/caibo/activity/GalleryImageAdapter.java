/*
 * Adapter whose count, items and resource ids all come from the shared ImageListCache instance for
 * this adapter's context. Each cell is an ImageView showing the raw bitmap for its position's
 * resource id, scaled to 40x40 with filtering, and tagged with that position's cache item.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zentarex.util.LotteryUtils;
import com.zentarex.widget.ImageListCache;

public final class GalleryImageAdapter extends BaseAdapter {

    public GalleryImageAdapter(Context context1) {
        context = context1;
    }

    @Override
    public final int getCount() {
        return ImageListCache.getInstance(context).getCount();
    }

    @Override
    public final Object getItem(int i) {
        return ImageListCache.getInstance(context).getItem(i);
    }

    @Override
    public final long getItemId(int i) {
        // Positions double as ids, so an id follows whatever the cache holds at that index.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ImageView imageview;
        // New cells get 10px padding, centred scaling and WRAP_CONTENT size; recycled cells
        // keep theirs.
        if (view == null) {
            imageview = new ImageView(context);
            imageview.setPadding(10, 10, 10, 10);
            imageview.setScaleType(ImageView.ScaleType.CENTER);
            imageview.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        } else {
            imageview = (ImageView) view;
        }
        // A bitmap is loaded and scaled on every bind, recycled cells included.
        int resId = ImageListCache.getInstance(context).getResId(i);
        imageview.setImageBitmap(Bitmap.createScaledBitmap(LotteryUtils.loadRawBitmap(context, resId), 40, 40, true));
        imageview.setTag(ImageListCache.getInstance(context).getItem(i));
        return imageview;
    }

    /**
     * Passed to ImageListCache.getInstance on every call and used to build new cells.
     */
    private Context context;
}
