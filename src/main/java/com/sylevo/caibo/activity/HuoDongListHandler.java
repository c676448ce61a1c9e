/*
 * Applies event-list replies to Cp365HuoDongListActivity. It hides the wait view first. A success
 * for request type 408 appends the returned Tweet array to activityList and advances pageIndex.
 * Any error code ends a pending reload and shows the mapped error message, if there is one.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.model.Tweet;

import java.util.Arrays;

final class HuoDongListHandler extends BaseMessageCallback {
    final Cp365HuoDongListActivity activity;

    HuoDongListHandler(Cp365HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int status, int requestType, int startIndex, Object data) {
        super.onResult(status, requestType, startIndex, data);
    }

    @Override
    public final void onAlert(int status, int requestType, int startIndex, Object data) {
        super.onAlert(status, requestType, startIndex, data);
    }

    @Override
    public final void handleMessage(Message msg) {
        int status = msg.what;
        int requestType = msg.arg1;
        this.activity.hideLogoWait();
        if (status == 0) {
            switch (requestType) {
                case 408:
                    Tweet[] activities = (Tweet[]) msg.obj;
                    int count = activities.length;
                    // loading marks a full reload: the old list is cleared, requestId is reset and
                    // the refresh is completed before appending. Otherwise the reply is a further
                    // page and pendingRequestId is cleared.
                    if (this.activity.loading) {
                        this.activity.loading = false;
                        this.activity.activityList.clear();
                        this.activity.requestId = -1;
                        this.activity.listAdapter.completeRefresh();
                    } else {
                        this.activity.pendingRequestId = -1;
                    }
                    // pageIndex grows by one for each page on either path.
                    this.activity.pageIndex++;
                    this.activity.activityList.addAll(Arrays.asList(activities));
                    // The flag is true only when the page had at least 5 entries; for example, 5
                    // gives true and 3 gives false.
                    this.activity.listAdapter.updateData(count >= 5, this.activity.activityList);
                    return;
                default:
                    return;
            }
        } else {
            // On error, a reload's refresh is completed, but loading itself stays true.
            if (this.activity.loading) {
                this.activity.listAdapter.completeRefresh();
            }
            int resourceId = ErrorMessageMapper.getErrorMessageRes(status);
            if (resourceId != 0) {
                Toast.makeText(this.activity, resourceId, Toast.LENGTH_LONG).show();
            }
        }
    }
}
