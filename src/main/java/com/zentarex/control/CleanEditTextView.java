/*
 * Wraps an EditText and a clear button in a LinearLayout. The constructor inflates the row layout
 * and tags the text field with its position. It attaches focus, text-change and click helpers that
 * each receive this view; the text watcher also receives the EventCallback. The public methods
 * clear, hint, focus or mask the text field directly.
 */
package com.zentarex.control;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

public class CleanEditTextView extends LinearLayout {
	int position;
	public String hintText = "";
	public int inputType;
	ImageButton cleanButton;
	EventCallback listener;
	public EditText editText;
	boolean passwordVisible;
	LinearLayout passwordLayout;
	private LayoutInflater inflater;

	public final void clearText() {
		editText.setText("");
	}

	public final void setHint(String text) {
		editText.setHint(text);
	}

	public final void focusInput() {
		editText.requestFocus();
	}

	public CleanEditTextView(Context context, EventCallback listener,
			int position) {
		super(context);
		this.listener = listener;
		this.position = position;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// The row is inflated without a parent and then added with explicit params, so it fills
		// the parent's width and wraps its height.
		View rootView = inflater.inflate(R.layout.clean_edittext_view, null);
		editText = (EditText) rootView.findViewById(R.id.password);
		passwordLayout = (LinearLayout) rootView
				.findViewById(R.id.password_lin);
		// The position is stored as the field's tag, so code handling the EditText can tell which
		// row it belongs to.
		editText.setTag(position);
		cleanButton = (ImageButton) rootView.findViewById(R.id.password_clean);
		editText.setOnFocusChangeListener(new CleanEditFocusListener(this));
		editText.addTextChangedListener(new CleanEditTextWatcher(this,
				listener));
		cleanButton.setOnClickListener(new CleanEditClickListener(this));

		addView(rootView, params);
	}

	public final void maskPassword() {
		// Once set, typed characters are shown masked; nothing here switches the field back to
		// plain text.
		editText.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
	}
}
