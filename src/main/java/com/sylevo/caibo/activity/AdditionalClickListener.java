/*
 * Shows a long hint on a tap of the additional-bet box only when the box is checked after the tap,
 * so a tap that unchecks it shows nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class AdditionalClickListener implements View.OnClickListener {
    AdditionalClickListener(final ShuzicaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.additionalCheckBox.isChecked()) {
            this.activity.showLongToast("追加投注后每注3元");
        }
    }

    final ShuzicaiConfirmActivity activity;
}
