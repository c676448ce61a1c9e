/*
 * Timer tick that counts active seconds for BackgroundService up to 180. Each run adds one while
 * the app's activity is on top, and saves the count when it is not. The timer is cancelled once
 * the "issended" flag is set or the count reaches 180, and reaching 180 also clears "tmnotactived"
 * and refreshes user info.
 */
package com.sylevo.caibo.service;

import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.zentarex.logging.FileLogger;

import java.util.TimerTask;

final class ActiveTimeTask extends TimerTask {
    final BackgroundService service;

    ActiveTimeTask(BackgroundService service) {
		super();
        this.service = service;
    }

    @Override
    public final void run() {
        // The limit is checked before incrementing, so the tick after the count hits 180 takes the
        // else branch.
        if(service.activeSeconds < 180) {
            if(service.isTopActivity()) {
                ++service.activeSeconds;
                FileLogger.logDebug("ThreeMinuteService--", service.activeSeconds + " second");
            } else {
                SharedPrefsUtil.putInt(service, "tmactive_second", service.activeSeconds);
            }

            if(SharedPrefsUtil.getBooleanWithDefault(service, "issended", false)) {
                BackgroundService.cancelTimer(service);
            }
        } else {
            SharedPrefsUtil.putBoolean(service, "tmnotactived", false);
            BackgroundService.cancelTimer(service);
            BackgroundService.refreshUserInfo(service);
        }
    }
}
