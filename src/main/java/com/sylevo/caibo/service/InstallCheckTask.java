/*
 * Timer task that asks CheckInstallService to check one downloaded file, passing the file name and
 * the message code.
 */
package com.sylevo.caibo.service;

import android.content.Intent;

import com.sylevo.caibo.activity.SharedPrefsUtil;

import java.util.TimerTask;

final class InstallCheckTask extends TimerTask {
    final ApplicationDownloadService service;
    final String fileName;

    InstallCheckTask(ApplicationDownloadService service, String fileName) {
		super();
        this.service = service;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(service, CheckInstallService.class);
        intent.putExtra("fileName", fileName);
        // The preference key is the file name itself, so the code must have been saved under that
        // name.
        intent.putExtra("msg_code", SharedPrefsUtil.getString2(service, fileName));
        service.startService(intent);
    }
}
