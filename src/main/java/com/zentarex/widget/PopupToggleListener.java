/*
 * Toggles the PopupListView's drop-down when its anchor is clicked, creating the PopupWindow on
 * first use.
 */
package com.zentarex.widget;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.sylevo.zgzcw.R;

final class PopupToggleListener implements View.OnClickListener {

    final PopupListView popupList;

    PopupToggleListener(PopupListView popupList) {
        this.popupList = popupList;
    }

    @Override
    public final void onClick(View view) {
        // Nothing opens while the list is empty.
        if (this.popupList.items.size() == 0) {
            return;
        }
        PopupHelper popupHelper = this.popupList;
        int width = this.popupList.popupWidth;

        // The window is built once: focusable, popupWidth wide and wrap-content high, with a fully
        // transparent background.
        if (popupHelper.popupWindow == null) {
            popupHelper.popupWindow = new PopupWindow(popupHelper.contentView, width, LayoutParams.WRAP_CONTENT, true);
            popupHelper.popupWindow.setAnimationStyle(R.style.PopupAnimation);
            popupHelper.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupHelper.popupWindow.update();
        }
        if (this.popupList.popupWindow.isShowing()) {
            this.popupList.dismiss();
        } else {
            popupHelper = this.popupList;
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
            // The offsets are 10 and 7 density-independent pixels. At density 2.0 the popup
            // appears 20 px left of the anchor's left edge and 14 px below its bottom.
            int widthoffset = (int) (10 * dm.density);
            int heightoffset = (int) (7 * dm.density);
            popupHelper.popupWindow.showAsDropDown(view, -widthoffset, heightoffset);
        }
    }

}
