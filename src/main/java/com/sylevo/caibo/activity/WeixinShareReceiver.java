package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.request.BasicRequest;
import com.sylevo.caibo.service.RequestSender;

final class WeixinShareReceiver extends BroadcastReceiver {
    /**
     * @param activity
     */
    WeixinShareReceiver(MyBetRecordInfoActivity activity) {
        super();
        this.activity = activity;
    }

    final MyBetRecordInfoActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Acts only on the share flag, and only while isShareShown is false.
        if (null != intent && intent.getBooleanExtra("key_weixinshare", false) && !this.activity.isShareShown) {
            // Set before sending so that later broadcasts are ignored until isShareShown is reset.
            this.activity.isShareShown = true;
            // 分享
            RequestSender sender = RequestSender.getInstance();
            BaseMessageCallback callback = this.activity.getDataCallback();
            String lastLoginUsername = this.activity.getLoginUsername();
            String followUserId = this.activity.followUserId;

            // The login name goes in as the key and followUserId as the value.
            BasicRequest request = new BasicRequest(callback);
            request.setKey(lastLoginUsername);
            request.setValue(followUserId);

            sender.sendUpdate(request);
        }
    }

}
