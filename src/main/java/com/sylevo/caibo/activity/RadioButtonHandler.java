/*
 * Keeps the new-item badge on one MessageGroup button up to date. The constructor sets the
 * starting count, and each message 100001 sets the count to the message's arg2.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.WithNewIconRadioButton;

public final class RadioButtonHandler extends Handler {

    /**
     * 带提示图标的按钮.
     */
    WithNewIconRadioButton button = null;

    /**
     * 按钮序号.
     */
    int index = -1;

    final MessageGroup group;
    /**
     * 构造函数.
     * 
     * @param g
     *            MessageGroup
     * @param i
     *            按钮序号
     * @param b
     *            带提示图标的按钮
     * @param total
     *            总数值
     */
    public RadioButtonHandler(MessageGroup g, int i, WithNewIconRadioButton b, int total) {
        super();
        group = g;
        button = b;
        index = i;
        button.setNewCount(total);
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other message id leaves the badge unchanged.
        if (message.what == 100001) {
            int total = message.arg2;
            button.setNewCount(total);
        }
    }
}
