/*
 * Binder handed to clients that bind to ApplicationDownloadService, letting a local client reach
 * the service object through getService; transactions go unchanged to the base Binder.
 */
package com.sylevo.caibo.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DownloadBinder extends Binder {
    final ApplicationDownloadService service;

    public DownloadBinder(ApplicationDownloadService service) {
        super();
        this.service = service;
    }

    public final ApplicationDownloadService getService() {
        return service;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return super.onTransact(code, data, reply, flags);
    }
}
