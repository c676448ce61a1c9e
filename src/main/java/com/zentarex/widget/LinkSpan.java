/*
 * Clickable text span that reports its target string and type to the owning RichTextView's
 * listener and draws itself in the rich-text color.
 */
package com.zentarex.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylevo.zgzcw.R;

final class LinkSpan extends ClickableSpan {

    final RichTextView textView;
    String             target;
    byte               type;

    public LinkSpan(RichTextView textview, String target, byte type) {
        super();
        textView = textview;
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View widget) {
        // A click is dropped when no listener is set; the listener's boolean result is ignored.
        if (textView.valueSelectListener != null) {
            textView.valueSelectListener.onValueSelected(target, type);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(textView.getResources().getColor(R.color.rich_text));
        // The underline is set on every draw, following showUnderline.
        if (textView.showUnderline) {
            ds.setUnderlineText(true);
        } else {
            ds.setUnderlineText(false);
        }
    }

}
