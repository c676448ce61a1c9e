package com.sylevo.caibo.activity;

import android.os.Vibrator;

import com.zentarex.widget.ShakeListener;

final class NumLotteryShakeListener
  implements ShakeListener
{
  final NumLotteryActivity activity;

  NumLotteryShakeListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onShake()
  {
    // Shakes act only while random picks are enabled and the activity is active. They give a 100 ms
    // vibration and then reload the data.
    if ((this.activity.isRandomEnabled()) && (this.activity.active))
    {
      ((Vibrator)this.activity.getSystemService("vibrator")).vibrate(100L);
      this.activity.loadData();
    }
  }
}
