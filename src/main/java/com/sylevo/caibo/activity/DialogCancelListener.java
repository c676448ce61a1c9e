/*
 * Click handler that dismisses the dialog it was built with and does nothing else.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener
  implements View.OnClickListener
{
  final JingcaiBasketBallActivity activity;
  final Dialog dialog;

  DialogCancelListener(JingcaiBasketBallActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    // The activity reference is held but not needed to close the dialog.
    this.dialog.dismiss();
  }
}
