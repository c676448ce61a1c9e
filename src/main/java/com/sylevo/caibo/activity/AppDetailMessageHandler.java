/*
 * Filters app-detail results and acts on them. onResult passes request types 356 and 357 to the
 * base callback only when the payload is non-null, and passes every other type with its payload
 * replaced by null. handleMessage acts only on messages whose what is 0, either showing app info
 * or handling a result code, and always finishes in the base handler.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.model.AppInfo;
import com.sylevo.zgzcw.R;

final class AppDetailMessageHandler extends BaseMessageCallback
{
    final AppDetailActivity activity;

    AppDetailMessageHandler(AppDetailActivity appdetailactivity)
    {
        activity = appdetailactivity;
    }

    @Override
    public final void onResult(int status, int requestType, int k, Object obj)
    {
        // For 356 or 357 a null payload is dropped here, and the base callback is not called at
        // all.
        switch (requestType)
        {
        case 356:
            if (obj != null)
                super.onResult(status, requestType, k, obj);
            break;

        case 357:
            if (obj != null)
                super.onResult(status, requestType, k, obj);
            break;

        default:
            super.onResult(status, requestType, k, null);
            break;
        }
    }

    @Override
    public final void handleMessage(Message message)
    {
        // This runs before any branch, so the wait indicator is hidden for every message,
        // including failures and unknown types.
        activity.hideLogoWait();
        if (message.what == 0)
        {
            switch (message.arg1)
            {
            default:
                break;

            case 356:
            {
                AppInfo appinfo = (AppInfo)message.obj;
                if (appinfo != null)
                    AppDetailActivity.showAppInfo(activity, appinfo);
                break;
            }

            case 357:
            {
                AppInfo appinfo = (AppInfo)message.obj;
                // Codes 3 and 4 show an error toast, 1 and 2 start a download, and any other code
                // leaves the screen unchanged.
                switch (Integer.valueOf(appinfo.code).intValue())
                {
                default:
                    break;

                case 3:
                    activity.showLongToast(activity.getResources().getString(R.string.application_not_exist));
                    break;

                case 4:
                    activity.showLongToast(activity.getResources().getString(R.string.validate_fail));
                    break;

                case 1:
                case 2:
                {
                    String s = appinfo.appPath;
                    if (!s.startsWith("http://") && !s.regionMatches(true, 0, "https://", 0, 8))
                        s = (new StringBuilder("http://")).append(s).toString();
                    activity.downloadService.startDownload(s, appinfo.msgCode);
                    break;
                }
                }
                break;
            }
            }
        }
        super.handleMessage(message);
    }
}
