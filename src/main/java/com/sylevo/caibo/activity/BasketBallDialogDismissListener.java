/*
 * Click listener that only dismisses the dialog it was built with. The stored activity reference
 * is not used in the click.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

final class BasketBallDialogDismissListener
    implements android.view.View.OnClickListener
{

    final JingcaiBasketBallActivity activity;
    final Dialog dialog;

    BasketBallDialogDismissListener(JingcaiBasketBallActivity activity, Dialog dialog1)
    {
        this.activity = activity;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
