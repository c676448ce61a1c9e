/*
 * Shows one chosen image with a delete button and writes a copy of it in the background. loadImage
 * and loadImageAt decode a small preview, size the ImageView to the preview's pixels, reveal the
 * frame and start a thread that writes the copy. loadImage uses ImageSaveThread, which saves a 400
 * dp JPEG; loadImageAt uses CompressImageThread and passes a file-size value. The delete button
 * calls clearImage, which frees the preview, hides the frame and reports the removed address to
 * the EventCallback with event 1.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

public class MyEditImageView extends LinearLayout implements View.OnClickListener{
	private FrameLayout frameRoot;
	private ImageView contentView;
	private Button deleteButton;
	Bitmap bitmap;
	Context context;
	EventCallback listener;
	String imageUrl = "";
	String cacheKey = "";
	String label = "";
	
	public MyEditImageView(Context context) {
		super(context);
		init(context);
	}
	
	public MyEditImageView(Context context, AttributeSet attrs) {
		super(context,attrs);
		init(context);
	}
	
	
	private void init(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout directly, so the findViewById calls
		// below search the new children.
		inflater.inflate(R.layout.control_uploadimageview, this);
		frameRoot = (FrameLayout)findViewById(R.id.uploadimg_frame_root);
		contentView = (ImageView)findViewById(R.id.uploadimg_img_content);
		deleteButton = (Button)findViewById(R.id.uploadimg_btn_delete);
		deleteButton.setOnClickListener(this);
		// No bitmap exists yet during construction, so the frame starts hidden until an image is
		// loaded.
		if (bitmap != null)show(frameRoot);
		else hide(frameRoot);
	}
	
	
	private static void hide(final View view) {
		if (view != null)view.setVisibility(GONE);
	}
	
	private static void show(final View view) {
		if (view != null)view.setVisibility(VISIBLE);
	}

	public final Button getDeleteButton() {
		return deleteButton;
	}

	public final void setListener(EventCallback listener) {
		this.listener = listener;
	}

	public final void loadImage(String url, String cacheKey) {
		this.imageUrl = url;
		ImageUtils.getImageSize(url);
		bitmap = ImageUtils.decodeSampledBitmap(url,
				ImageUtils.dpToPx(context, 150), ImageUtils.dpToPx(context, 150));
		// If decoding returns null, the ImageView keeps its old size and content, yet the frame
		// below is still shown.
		if (bitmap != null) {
			// Gives the ImageView's box the decoded bitmap's pixel size.
			this.contentView.getLayoutParams().height = bitmap.getHeight();
			this.contentView.getLayoutParams().width = bitmap.getWidth();
			this.contentView.setImageBitmap(bitmap);
		}
		// After showing the image, a scaled copy is saved in the background
		show(frameRoot);
		
		// The cacheKey argument becomes the thread's save path. The thread decodes the url again
		// on its own instead of reusing this preview.
		Thread thread = new ImageSaveThread(this, url, cacheKey);
		thread.start();
	}
	
	public final void loadImageAt(final String url, final String storePath, final int filesize) {
		this.imageUrl = url;
		// Targets 241 by 151 dp here, compared with 150 by 150 dp in loadImage.
		bitmap = ImageUtils.decodeThumbnail(url, ImageUtils.dpToPx(context, 241), 
				ImageUtils.dpToPx(context, 151));
		if (bitmap != null) {
			this.contentView.getLayoutParams().height = bitmap.getHeight();
			this.contentView.getLayoutParams().width = bitmap.getWidth();
			this.contentView.setImageBitmap(bitmap);
		}
		// After showing the image, a compressed copy is saved in the background
		show(frameRoot);
		
		Thread thread = new CompressImageThread(this, filesize, url, storePath);
		thread.start();
	}

	public final ImageView getImageView() {
		return contentView;
	}
	
	public final void clearImage() {
		// Recycling frees the preview's pixel memory; the field still references the recycled
		// bitmap until the next load replaces it.
		if (this.bitmap != null)
			this.bitmap.recycle();
		this.contentView.setImageBitmap(null);
		this.contentView.setImageDrawable(null);
		hide(frameRoot);
		// Reports event 1 with the address from the last load call; without a listener, nothing is
		// reported.
		if (listener != null) listener.onEvent(1, imageUrl);
	}

	@Override
	public void onClick(View v) {
		if(v.equals(deleteButton)) {
			clearImage();
		}
	}
}
