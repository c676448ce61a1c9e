package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class ShiShiCaiDismissClickListener
  implements DialogInterface.OnClickListener
{
  final ShiShiCaiActivity activity;

  ShiShiCaiDismissClickListener(ShiShiCaiActivity paramShiShiCaiActivity)
  {
    this.activity = paramShiShiCaiActivity;
  }

  /**
   * Any button only closes the dialog.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
