/*
 * Keeps a background service alive and times how long the app stays in the foreground. It asks the
 * system to restart it (START_STICKY), starts itself again from onDestroy, and schedules the
 * application's alarms when created. onStartCommand starts a one-second ActiveTimeTask only while
 * this app is in front, fewer than 180 active seconds are recorded and the stored flags allow it.
 * The static helpers act on a given service's timer and username fields.
 */
package com.sylevo.caibo.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BackgroundService extends Service {
    BaseMessageCallback listener = new UserInfoHandler(this);

    /**
     * Clears both fields so that the timer == null test in onStartCommand can create a fresh
     * timer. It throws NullPointerException if no timer is running.
     */
    static void cancelTimer(BackgroundService service) {
        service.timer.cancel();
        service.timerTask.cancel();
        service.timer = null;
        service.timerTask = null;
    }

    /**
     * Runs only when a user is logged in. It reads the stored login name and sends the fetch with
     * listener, so the reply is handled by the UserInfoHandler built for this service.
     */
    static void refreshUserInfo(BackgroundService service) {
        if (CaiboApp.getInstance().getCurrentUser() != null) {
            service.username = SharedPrefsUtil.getString2(service, "loginUsername");
            RequestSender.getInstance().sendFetch(service.username, service.listener,
                    LotteryUtils.getSubscriberIdOrDefault(service));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    /**
     * Compares the package of the top task's top activity with this app's package. get(0) assumes
     * the list holds at least one task.
     */
    final boolean isTopActivity() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);  
        List<RunningTaskInfo> tasks = am.getRunningTasks(1);
        RunningTaskInfo ti = tasks.get(0);  
        ComponentName cn = ti.topActivity;  
        String cname = cn.getPackageName();
        if (cname != null && cname.equals(getPackageName())) {
            return true;
        }
        
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileLogger.logDebug("BackgroundService", "onCreate");
        ((CaiboApp) this.getApplicationContext()).scheduleAlarms();

    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Starting the service again from its own onDestroy brings it back each time it is
        // destroyed.
        Intent sintent = new Intent(this, BackgroundService.class);
        startService(sintent);
    }

    /**
     * Kept in memory and raised to the persisted tmactive_second value whenever a timer is being
     * set up, so the count never drops below what was saved.
     */
    int activeSeconds = 0;
    String username;
    TimerTask timerTask;
    Timer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A timer is created only when none is running, the "issended" flag is false and
        // "tmnotactived" is true (it defaults to true).
        if (timer == null && !SharedPrefsUtil.getBooleanWithDefault(this, "issended", false) && SharedPrefsUtil.getBooleanDefaultTrue(this, "tmnotactived")) {
            timer = new Timer();
            timerTask = new ActiveTimeTask(this);
            int recordedSeconds = SharedPrefsUtil.getIntWithDefault(this, "tmactive_second", 0);
            if (activeSeconds < recordedSeconds) {
                activeSeconds = recordedSeconds;
            }
            // Ticks every second after a one-second delay. Otherwise the timer is thrown away, so
            // a later start command can test the conditions again.
            if (activeSeconds < 180 && isTopActivity()) {
                timer.schedule(timerTask, 1000, 1000);
            } else {
                timer.cancel();
                timer = null;
                timerTask = null;
            }
        }

        return START_STICKY;
    }
}
