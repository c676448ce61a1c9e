/*
 * Service that sends one heartbeat request per creation. onCreate starts a single worker thread.
 * Its run caches the application object in the static app field and sends ClientConfig through the
 * request manager, with HeartBeatHandler as the reply handler. The service does not stop itself
 * after sending.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.zentarex.logging.FileLogger;

public class HeartBeatHandlerService extends Service implements Runnable {
    Thread thread=null;

    static CaiboApp app = null;
    private BaseMessageCallback messageHandler = new HeartBeatHandler(HeartBeatHandlerService.this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onDestroy only clears this reference, so a send already under way keeps running.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    public void onDestroy() {
        thread = null;
        super.onDestroy();

    }

    @Override
    public void onStart(Intent intent, int startId) {
        FileLogger.logDebug("HeartBeatHandlerService", "HeartBeatHandlerService onStart");
        if (intent == null) {// intent 为空时停止服务
            FileLogger.logDebug("HeartBeatHandlerService", "HeartBeatHandlerService onStart intent is null");
            // A null intent stops only this start id.
            this.stopSelf(startId);
        } else
            super.onStart(intent, startId);
    }

    @Override
    public void run() {
        if (app == null)//优化代码，减少getApp的调用
            app = (CaiboApp) getApplicationContext();
        //send heart beat
        FileLogger.logDebug("HeartBeatHandlerService","~~~~start Heratbeat~~~");
        app.getRequestManager().sendWithGroup(messageHandler, ClientConfig.getInstance());
    }

}
