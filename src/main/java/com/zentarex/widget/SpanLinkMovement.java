/*
 * Movement method that fires the ClickableSpan under a touch when the finger lifts and highlights
 * that span on press, shared through one lazily created instance.
 */
package com.zentarex.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 用来支持ClickableSpan的点击的MovementMethod
 * 
 */
public final class SpanLinkMovement extends LinkMovementMethod {

    private static SpanLinkMovement instance;

    public static SpanLinkMovement getInstance() {
        if (instance == null) {
            instance = new SpanLinkMovement();
        }
        return instance;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Touch coordinates are moved into layout space by subtracting padding and adding
            // scroll, so x 50 with left padding 10 and no scroll becomes 40.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Only spans covering that exact offset are found, and the first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(textView);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                // A touch on a span is consumed; elsewhere the selection is cleared and false is
                // returned. Other actions, such as ACTION_MOVE, return false without reaching the
                // superclass.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return false;
    }
}
