/*
 * Holds only the TweetListAdapter it was built with; it declares no methods.
 */
package com.sylevo.caibo.activity;

/**
 * 活动预览图的装载选项，交给 AppStorage.loadImage；它不是 Picasso 的变换，装载时不改图片。
 */
final class ImageLoadCallback {
	final TweetListAdapter adapter;

	ImageLoadCallback(TweetListAdapter adapter) {
		this.adapter = adapter;
	}
}
