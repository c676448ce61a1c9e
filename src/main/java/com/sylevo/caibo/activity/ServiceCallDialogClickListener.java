/*
 * On click shows a list dialog offering the service number and a cancel entry. The choice is
 * handled by CallServiceDialogListener, where only index 0, the number, places the call.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.view.View;

final class ServiceCallDialogClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    ServiceCallDialogClickListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The order matters: the number must stay at index 0 for the call to be placed.
        String[] options = new String[]{"400-000-0000", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setTitle("是否要拨打示例应用客服电话：");
        builder.setItems(options, new CallServiceDialogListener(this.adapter));
        builder.show();
    }
}
