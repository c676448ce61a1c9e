/*
 * Shows a new-item count on a WithNewIconButton, taken from each message's arg2; what, arg1 and
 * obj are not read.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.WithNewIconButton;

final class IconButtonHandler extends Handler {
   final  MyDataActivity activity;
   
   WithNewIconButton button;
   public IconButtonHandler(MyDataActivity activity, WithNewIconButton button) {
       this.activity = activity;
       this.button = button;
      
    }
    @Override
    public final void handleMessage(Message msg) {
        int totalCount = msg.arg2;
        button.setNewCount(totalCount);
    }
}
