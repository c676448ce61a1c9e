/*
 * Timer task that counts runs in a static counter shared through BaseActivity and raises the
 * timed-out flag on every 3600th run.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

final class BaseActivityTimerTask extends TimerTask
{
    final BaseActivity activity;

    BaseActivityTimerTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // The counter goes back to zero after flagging, so the next timeout needs another 3600
        // runs.
        if(++BaseActivity.idleSeconds % 3600 == 0)
        {
            BaseActivity.timedOut = true;
            BaseActivity.idleSeconds = 0;
        }
    }
}
