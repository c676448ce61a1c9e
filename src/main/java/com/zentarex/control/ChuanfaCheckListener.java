/*
 * Handles a tap on one checkbox in the ChuanfaDialog2 grid. In multi-select mode it first applies
 * the rule for a leading 单关 option. It then copies the box's new state into the item and asks the
 * dialog's callback, with action 3, whether to accept the change.
 */
package com.zentarex.control;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.app.ticket.SelectableItem;

final class ChuanfaCheckListener implements View.OnClickListener {
    
    final ChuanfaAdapter2 adapter;
    final boolean multiSelect;
    final int position;    
    final SelectableItem item;
    final CheckBox checkBox;
    
    ChuanfaCheckListener(ChuanfaAdapter2 adapter,boolean multiSelect,int position,SelectableItem item,CheckBox box){
        this.adapter = adapter;
        this.multiSelect = multiSelect;
        this.position = position;
        this.item = item;
        this.checkBox = box;
    }
    public final void onClick(View v) {
        CheckBox box = (CheckBox)v;
        // When the first option is "单关", tapping it clears all options, tapping another clears it
        if (adapter.dialog.items != null && adapter.dialog.items.size() > 0 && adapter.dialog.items.get(0).getTitle().equals("单关") && multiSelect) {
            if (position == 0) {
                int i=0;
                for(;i<adapter.dialog.items.size();i++) {
                    adapter.dialog.items.get(i).setSelected(false);
                    adapter.dialog.getItems().get(i).setSelected(false);
                    adapter.notifyDataSetChanged();
                }
            }else {
                adapter.dialog.items.get(0).setSelected(false);
                adapter.dialog.getItems().get(0).setSelected(false);
                adapter.notifyDataSetChanged();
            }
        }
        // If the callback returns false, the tap is undone on both the item and the checkbox. For
        // example, tapping 单关 while other items are checked clears every item, then marks 单关
        // selected before the callback is asked.
        boolean checked = box.isChecked();
        item.setSelected(checked);
        boolean ret = adapter.dialog.callback.onAction(3);
        if(!ret){
            item.setSelected(!checked);
            checkBox.setChecked(!checked);
        }
    }
}
