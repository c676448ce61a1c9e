package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog on click and changes no selection or ticket state.
 */
final class DialogCancelListener
  implements View.OnClickListener
{
  final JingcaiBasketBallActivity activity;
  final Dialog dialog;

  DialogCancelListener(JingcaiBasketBallActivity paramJingcaiBasketBallActivity, Dialog paramDialog)
  {
    this.activity = paramJingcaiBasketBallActivity;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
