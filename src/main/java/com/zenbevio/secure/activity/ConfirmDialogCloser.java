/*
 * Click handler for the tip dialog's button; it dismisses whatever dialog PayMain currently holds
 * in confirmDialog.
 */
package com.zenbevio.secure.activity;

import android.view.View;

import com.zenbevio.secure.util.StringUtils;

final class ConfirmDialogCloser implements View.OnClickListener {
    final PayMain payMain;

    ConfirmDialogCloser(PayMain payMain) {
        this.payMain = payMain;
    }

    @Override
    public final void onClick(View view) {
        StringUtils.dismissDialog(this.payMain.confirmDialog);
    }
}
