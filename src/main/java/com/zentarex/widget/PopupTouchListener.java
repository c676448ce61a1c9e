/*
 * Shows a DropdownPopup while its anchor is pressed and dismisses it when the touch is released,
 * cancelled or lands outside.
 */
package com.zentarex.widget;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class PopupTouchListener implements View.OnTouchListener {

    final DropdownPopup popup;

    PopupTouchListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A window already showing is dismissed, then shown again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The window is created lazily from the touched view's context; when no background is
            // set, an empty BitmapDrawable is used.
            if (popup.popupWindow == null) {
                popup.popupWindow = new PopupWindow(view.getContext());
            }
            popup.popupWindow.dismiss();
            if (popup.background == null) {
                popup.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            } else {
                popup.popupWindow.setBackgroundDrawable(popup.background);
            }
            // onShow receives the view's tag and runs before show.
            popup.onShow(view, view.getTag());
            popup.show(view);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            popup.dismiss();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            popup.dismiss();
        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
        }
        // Returning false leaves every event unconsumed for the view's other handlers.
        return false;
    }

}
