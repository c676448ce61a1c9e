/*
 * Turns @names, #topics# and web addresses into LinkSpans while links are on. setText runs the
 * pattern over the text, wraps each match in a span of type 1, 2 or 3, and stores the result as
 * spannable. setLinkEnabled also installs the movement method that the spans rely on for touches.
 */
package com.zentarex.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本控件：开启链接后，把文字中的 @用户 (类型 1)、#话题# (类型 2) 和网址 (类型 3)
 * 变为可点击的链接，点击时交给 valueSelectListener。
 */
public class RichTextView extends TextView {

	static final Pattern LINK = Pattern.compile(
			"(@[\\w\\u4e00-\\u9fa5\\-]+)|(#[^#\\s]+#)|(https?://[\\w\\-./?%&=:#~+]+)");

	public ValueSelectListener valueSelectListener;
	boolean showUnderline;
	private boolean linkEnabled;

	public RichTextView(Context context) {
		super(context);
	}

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes effect on the next setText. */
	public final void setLinkEnabled(boolean enabled) {
		linkEnabled = enabled;
		setMovementMethod(enabled ? SpanLinkMovement.getInstance() : null);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (linkEnabled && text != null) {
			text = addLinks(text);
			// A spannable buffer keeps the spans attached so touches can reach them.
			type = BufferType.SPANNABLE;
		}
		super.setText(text, type);
	}

	private CharSequence addLinks(CharSequence text) {
		SpannableString s = new SpannableString(text);
		Matcher m = LINK.matcher(text);
		while (m.find()) {
			// The type comes from whichever group took part in the match, and group 3 is the only
			// one left.
			byte linkType = m.group(1) != null ? (byte) 1 : m.group(2) != null ? (byte) 2 : (byte) 3;
			s.setSpan(new LinkSpan(this, m.group(), linkType), m.start(), m.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}
}
