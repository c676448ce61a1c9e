/*
 * Dialog button listener that dismisses the clicked dialog whichever button was pressed, leaving
 * the activity's state untouched.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class ShiShiCaiDismissClickListener
  implements DialogInterface.OnClickListener
{
  final ShiShiCaiActivity activity;

  ShiShiCaiDismissClickListener(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
