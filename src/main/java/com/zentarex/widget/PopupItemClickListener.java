/*
 * Passes the tapped row's CodeItem text to the popup's ResultCallback as a single argument, then
 * closes the popup if it is still showing.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final PopupListView popupList;

    PopupItemClickListener(PopupListView popupList){
        this.popupList = popupList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String code = popupList.items.get(position).text;
        popupList.resultCallback.onResult(code);
        if (popupList.popupWindow.isShowing()) {
            popupList.popupWindow.dismiss();
        }
    }
}
