/*
 * Finds an ImageView and a TextView by id under a root view and switches the pair between two
 * looks. Selected shows selectedImageRes with the mission_itemball_blue text colour; unselected
 * shows normalImageRes with the text colour.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public final class ImageTextToggle {

	boolean selected = false;
	View rootView;
	Context context;
	ImageView imageView;
	TextView textView;

	int normalImageRes;
	int selectedImageRes;
	
	public ImageTextToggle(Context context, View rootView,
			int imageViewResid, int textViewResid,
			int nomalImageRes, int selectedImageRes,
			boolean selected) {
		super();

		this.rootView = rootView;
		this.context = context;

		// Both lookups happen once, here. The ids must exist under rootView at construction, or
		// setSelected would act on a null view.
		this.imageView = (ImageView) this.rootView.findViewById(imageViewResid);
		this.textView = (TextView) this.rootView.findViewById(textViewResid);
		
		this.normalImageRes = nomalImageRes;
		this.selectedImageRes = selectedImageRes;
		this.selected = selected;
		
		// Applies the starting state right away, so the views match the flag from construction on.
		setSelected(this.selected);
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;

		if (selected) {
			textView.setTextColor(context.getResources().getColor(R.color.mission_itemball_blue));
			imageView.setImageResource(selectedImageRes);
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.text));
			imageView.setImageResource(normalImageRes);
		}
	}
	
}
