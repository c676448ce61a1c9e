/*
 * Shows the details of one recommended app, identified by the appId extra, and lets the current
 * user request its download. onCreate sends an add request for that user and app, and
 * AppDetailMessageHandler handles the reply. showAppInfo then fills in the title, reward, logo,
 * name, size and introduction. The download service is bound on start and unbound on stop.
 */
package com.sylevo.caibo.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AppInfo;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.ApplicationDownloadService;
import com.sylevo.caibo.service.DownloadBinder;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.common.image.ImageLoader;

public class AppDetailActivity extends BaseActivity implements View.OnClickListener,
        ServiceConnection {

    TextView caibiView;

    Button downloadButton;

    Context context2;

    String appId2;

    int bindFlag = 1;

    IBinder binder;

    TextView introView, nameView, sizeView;

    ImageView logoView;

    LotteryInfo userInfo;

    private final int stateComplete = 4;

    private final int stateRunning = 3;

    private final int statePending = 2;

    private final int stateIdle = 1;

    ApplicationDownloadService downloadService;

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent();
        intent.setClass(this, ApplicationDownloadService.class);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed; this binding is
        // paired with unbindService in onStop.
        this.bindService(intent, this, 1);
    }

    @Override
    protected void onStop() {
        // Releases the binding made in onStart; downloadService is not needed here.
        this.unbindService(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context2 = this;
        // The current account is read once here; its userId is sent with both the add and download
        // requests.
        userInfo = CaiboApp.getInstance().getCurrentAccount();
        setContentView(R.layout.app_detail);
        appId2 = getIntent().getStringExtra("appId");
        caibiView = (TextView) findViewById(R.id.get_caibi);
        downloadButton = (Button) findViewById(R.id.download);
        logoView = (ImageView) findViewById(R.id.app_logo);
        nameView = (TextView) findViewById(R.id.app_name);
        sizeView = (TextView) findViewById(R.id.app_size);
        introView = (TextView) findViewById(R.id.app_introduce);
        downloadButton.setOnClickListener(this);
        layout.backButton.setVisibility(View.GONE);
        setBackButton(super.titleLeftClick);
        // Uses callback, which is already set because field initializers run at construction,
        // before onCreate.
        RequestSender.getInstance().sendAdd(callback,
                userInfo.userId, appId2);
        initLogoWait(true);
    }

    static void showAppInfo(AppDetailActivity activity, AppInfo info) {
        activity.setCenterTitle(info.appName);
        activity.caibiView.setText(Html.fromHtml("您将获得<font color = 'red'>" + info.rewardFee
                + "</font>元彩金"));
        ImageLoader.loadImage(activity.context2, info.logoBigPath, activity.logoView, -1, null);
        activity.nameView.setText(info.appName);
        activity.nameView.getPaint().setFakeBoldText(true);
        // bytes to megabytes
        Float size = Float.valueOf(info.appFileSize) / 1.048576E06F;
        // The file size is divided by 1048576 and shown with two decimals, so 5242880 appears as
        // 5.00M.
        activity.sizeView.setText(String.format("%.2f", size) + "M");
        activity.introView.setText(info.introduction);
        // Only a status of exactly "1" triggers the already-downloaded toast; the details are
        // filled in either way.
        if (info.status != null && "1".equals(info.status)) {
            Toast.makeText(activity, activity.getResources().getText(R.string.already_download),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResult(int rpcId, Message msg) {
    }

    @Override
    public final void onResultSkipped(int rpcId, Message msg, boolean fromCache) {
    }

    @Override
    public final void onResponse(int rpcId, Message msg) {
    }

    @Override
    public void onClick(View v) {
        // Only the download button has this listener, so any click sends the download request and
        // closes the screen without waiting for the reply.
        RequestSender.getInstance().sendDownAppById(callback,
                userInfo.userId, appId2);
        this.finish();
    }

    public BaseMessageCallback callback = new AppDetailMessageHandler(this);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        // The binder must be a DownloadBinder; the service reference is cleared again in
        // onServiceDisconnected.
        downloadService = ((DownloadBinder) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        downloadService = null;
    }
}
