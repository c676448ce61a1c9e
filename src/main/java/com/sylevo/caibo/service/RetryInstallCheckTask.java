/*
 * Timer task that starts CheckInstallService again for one file, with the file name and the
 * message code read from preferences under that name; it builds the same request as
 * InstallCheckTask.
 */
package com.sylevo.caibo.service;

import android.content.Intent;

import com.sylevo.caibo.activity.SharedPrefsUtil;

import java.util.TimerTask;

final class RetryInstallCheckTask extends TimerTask {
    final ApplicationDownloadService service;
    final String fileName;

    RetryInstallCheckTask(ApplicationDownloadService service, String fileName) {
		super();
        this.service = service;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        Intent intent;
        (intent = new Intent(service, CheckInstallService.class)).putExtra("fileName", fileName);
        intent.putExtra("msg_code", SharedPrefsUtil.getString2(service, fileName));
        service.startService(intent);
    }
}
