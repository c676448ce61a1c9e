/*
 * Starts an asynchronous Picasso load of a URL into an ImageView, with an optional placeholder and
 * a result callback; AppStorage hands its callback loads here.
 */
package com.zentarex.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 网络图片加载（交给 Picasso）
 */
public final class ImageLoader {

	private ImageLoader() {
	}

	/**
	 * Shows the image of url in view; placeholderResId is shown meanwhile unless it is -1, and
	 * callback (may be null) hears the result.
	 */
	public static void loadImage(Context context, String url, ImageView view, int placeholderResId, Callback callback) {
		RequestCreator request = Picasso.with(context).load(url);
		// Only -1 is skipped; any other value, 0 included, is passed to placeholder.
		if (placeholderResId != -1) {
			request.placeholder(placeholderResId);
		}
		request.into(view, callback);
	}
}
