/*
 * Reply handler for the install report sent by CheckInstallService; it only logs the outcome.
 */
package com.sylevo.caibo.service;

import android.os.Message;

import com.sylevo.response.ResultResponse;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.zentarex.logging.FileLogger;

final class InstallCheckHandler extends BaseMessageCallback {
    final CheckInstallService service;

    InstallCheckHandler(CheckInstallService service) {
		super();
        this.service = service;
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public final void onResult(int what, int arg1, int arg2, Object obj) {
        super.onResult(what, arg1, arg2, obj);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        int arg1 = message.arg1;
        // The cached request, keyed by service name and arg1, is dropped before the result is
        // read, whatever the outcome.
        CaiboApp.removeCache(CheckInstallService.getServiceName(service), arg1);
        // When what is 0, a null body logs nothing and returnCode "1" counts as success; any other
        // what logs a response failure.
        if(what == 0) {
            if(message.obj != null) {
                if(((ResultResponse)message.obj).returnCode.equals("1")) {
                    FileLogger.logInfo(service.logTag, "SUCCEED~~~~");
                } else {
                    FileLogger.logInfo(service.logTag, "FAIL~~~~");
                }

            }
        } else {
            FileLogger.logInfo(service.logTag, "RESPONSE_FAIL~");
        }
    }
}
