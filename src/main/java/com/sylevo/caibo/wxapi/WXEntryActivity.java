/*
 * Receives WeChat SDK responses and turns them into app broadcasts. The API object is created in
 * onCreate, and every delivered intent is handed to it, including ones from onNewIntent. The SDK
 * then calls a() with the response. Auth responses broadcast their code, while other responses
 * show a share-result toast. The activity finishes after each response.
 */
package com.sylevo.caibo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.f.a_2;
import com.tencent.mm.sdk.f.b_2;
import com.tencent.mm.sdk.modelmsg.g;
import com.zentarex.logging.FileLogger;

public class WXEntryActivity extends Activity implements b_2 {

    private a_2 wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = com.tencent.mm.sdk.f.c_2.a(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in line with the intent now being handled.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    @Override
    public final void a(com.tencent.mm.sdk.d.b_2 resp) {
        // Only responses of type g count as authorization; their e field becomes the "code" extra
        // in a broadcast limited to this package.
        if (resp instanceof g) {
            g auth = (g) resp;
            FileLogger.logDebug("WXEntry", "url = " + auth.g);
            final Intent intent = new Intent();
            intent.putExtra("code", auth.e);
            intent.setAction("com.sylevo.caibo.weixinauth.RECEIVER_ACTION");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {           
            final String result;

            // The result code a selects the toast: 0 means shared, -2 means cancelled, -4 means
            // refused, and anything else gives a generic "returned" text.
            switch (resp.a) {
                case -2:
                    result = "分享取消";
                    break;
                case 0:
                    result = "分享成功";
                    break;
                case -4:
                    result = "分享被拒绝";
                    break;
                default:
                    result = "分享返回";
                    break;
            }

            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            // Only a successful share sends the broadcast, which carries key_weixinshare set to
            // true.
            if (resp.a == 0) {
                final Intent intent = new Intent();
                intent.setAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
                intent.putExtra("key_weixinshare", true);
                sendBroadcast(intent);
            }
        }

        // Reached on every path, so the activity never stays open after handling a response.
        finish();
    }

}
