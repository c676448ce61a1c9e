/*
 * Handles the reply to an app-list request for ApplicationListActivity. onResult closes the
 * loading dialog. On success it replaces or extends the activity's apps list and updates
 * itemCount; on failure it shows a network toast. It then passes the count to the base callback.
 * handleMessage shows a no-applications notice when arg2 is 1 and always refreshes the list
 * adapter.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.model.AppInfo;
import com.sylevo.zgzcw.R;

final class ApplicationListHandler extends BaseMessageCallback {

    final ApplicationListActivity activity;

    ApplicationListHandler(final ApplicationListActivity app)
    {
        activity = app;
    }

    @Override
    public final void onResult(final int cmd, final int status, final int oper, final Object data) {
        activity.loadingDialog.dismiss();
        if(cmd == 0)
        {
            // Status 355 is a fresh load. It sets pageIndex to 1 and replaces every entry in apps
            // with the returned array. A null array leaves the old entries in place.
            if(status == 355)
            {
                activity.pageIndex = 1;
                AppInfo toreturn[] = (AppInfo[])data;
                if(toreturn != null)
                {
                    activity.apps.removeAllElements();
                    for(int k = 0; k < toreturn.length; k++)
                        activity.apps.add(toreturn[k]);

                }
            } else
            if(status == 360)
            {
                // Status 360 appends a page. A null or empty array changes neither the list nor
                // pageIndex. Otherwise the last entry is dropped before the new items are added,
                // so 20 apps plus 10 returned gives 29.
                AppInfo toreturn1[] = (AppInfo[])data;
                if(toreturn1 != null && toreturn1.length > 0)
                {
                    activity.pageIndex++;
                    activity.apps.remove(-1 + activity.apps.size());
                    if(toreturn1 != null)
                    {
                        for(int k = 0; k < toreturn1.length; k++)
                            activity.apps.add(toreturn1[k]);

                    }
                }
            }
            activity.itemCount = activity.apps.size();
        } else
        {
            Toast.makeText(activity, activity.getResources().getText(R.string.netnotconnection), Toast.LENGTH_LONG).show();
        }
        // itemCount is passed as oper. After a failed request it still holds the previous count.
        super.onResult(cmd, status, activity.itemCount, null);
    }

    @Override
    public final void handleMessage(final Message m) {
        super.handleMessage(m);
        int cmd = m.arg2;
        if(cmd == 1)
        {
            // arg2 of 1 resets pageIndex to 0 before the notice is shown.
            activity.pageIndex = 0;
            activity.showLongToast((new StringBuilder(String.valueOf(activity.getResources().getText(R.string.has_no_application)))).toString());
        }
        activity.adapter.notifyDataSetChanged();
    }
}
