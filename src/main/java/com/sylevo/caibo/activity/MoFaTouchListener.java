/*
 * Runs the roll while the ball is held. A press starts a MoFaScrollTask every 150 ms and a
 * repeating drip sound. A release schedules stopRunnable 600 ms later.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

final class MoFaTouchListener implements View.OnTouchListener {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaTouchListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaTouchListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A selectedIndex of 0 means a release is still waiting to stop the roll. That pending
            // stop is cancelled so the new press carries on the roll.
            if (activity.selectedIndex == 0) {
                activity.stopHandler.removeCallbacks(activity.stopRunnable);
                MoFaActivity.resetMagicBall(activity);
            }
            activity.minxingGuangmang.setVisibility(View.VISIBLE);
            activity.liuxingGuangmang.setVisibility(View.VISIBLE);
            activity.minBall.setVisibility(View.GONE);
            activity.timer3 = new Timer();
            activity.timer3.schedule(new MoFaScrollTask(activity), 0, 150);
            // 放电声音
            activity.dripRepeatId = activity.soundManager.play(activity.dripSoundIndex, 1f, 1f, 0,
                    -1, 1f);
            // Adds 2, so 0 becomes 2 and -1 becomes 1.
            activity.selectedIndex = activity.selectedIndex + 2;
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.selectedIndex = 0;
            activity.stopHandler.postDelayed(activity.stopRunnable, 600);
        }
        // Returning true keeps the touch stream, so the matching up or cancel event arrives.
        return true;
    }

}
