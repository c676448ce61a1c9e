/*
 * Watches for downloaded packages to be installed. Each start intent names an archive file in
 * downloadDir and a message code. The package name is read from the archive, the pair [package,
 * code] is stored in pendingInstalls under an increasing request index, and a ProcessWatchThread
 * is started with them. requestIndex starts at 0 in onCreate, so the keys begin again after the
 * service is recreated.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.sylevo.caibo.activity.BaseMessageCallback;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class CheckInstallService extends Service {
    String logTag = "CheckInstallService";

    public static long timeout = 120 * 1000;
    /**
     * The "fileName" extra is appended straight to this path, so it must be a bare file name.
     */
    public static String downloadDir = "/sdcard/sylevo/caibo/download/";
    private int requestIndex;
    private int maxAttempts = 5;

    BaseMessageCallback listener = new InstallCheckHandler(this);

    ConcurrentHashMap<Integer, ArrayList<String>> pendingInstalls = new ConcurrentHashMap<Integer, ArrayList<String>>();

    static String getServiceName(CheckInstallService service) {
        return service.getClass().getName();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        requestIndex = 0;
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A null intent carries nothing to check, so the start is only passed to the superclass.
        if (intent == null) {
            super.onStart(intent, startId);
            return;
        }
        ArrayList<String> checkList = new ArrayList<String>();
        PackageInfo archiveInfo = getPackageManager().getPackageArchiveInfo(
                downloadDir + intent.getStringExtra("fileName"),
                PackageManager.GET_ACTIVITIES);
        // If the archive is missing or cannot be parsed there is no package name; nothing is
        // recorded and the index stays the same.
        if (archiveInfo == null) {
            super.onStart(intent, startId);
            return;
        }
        String packageName = archiveInfo.packageName;
        checkList.add(packageName);
        checkList.add(intent.getStringExtra("msg_code"));
        this.pendingInstalls.put(requestIndex, checkList);
        // Reads back the list just stored. The thread receives the message code as both its second
        // and fourth arguments, plus the index of its entry in pendingInstalls.
        ArrayList<String> nowAddNode = this.pendingInstalls.get(requestIndex);
        packageName = nowAddNode.get(0);
        new ProcessWatchThread(this, nowAddNode.get(1), packageName,
                nowAddNode.get(1), requestIndex).start();
        // Incremented only after a thread starts, so each check gets its own key.
        this.requestIndex++;
        super.onStart(intent, startId);
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

}
