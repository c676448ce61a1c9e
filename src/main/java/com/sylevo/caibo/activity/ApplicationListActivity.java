/*
 * Lists recommended apps for the current user, page by page. The first resume shows a cancelable
 * loading dialog and requests page pageIndex, and replies go to ApplicationListHandler. The list
 * uses an AppListAdapter, with item clicks handled by AppListItemClickListener. loadNextPage
 * requests the page after pageIndex.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AppInfo;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import java.util.Vector;

public class ApplicationListActivity extends BaseActivity {

    RequestSender service = RequestSender.getInstance();

    /**
     * Read at construction, so the activity keeps the account that was current when it was
     * created.
     */
    LotteryInfo userInfo = CaiboApp.getInstance().getCurrentAccount();

    int pageIndex = 1;

    AppListAdapter adapter;

    Vector<AppInfo> apps = new Vector<AppInfo>();

    ProgressBar progressBar;

    int itemCount = 0;

    ProgressDialog loadingDialog;

    boolean needsLoad;

    private ListView listView;

    /**
     * Requests page pageIndex + 1 without changing pageIndex, so repeated calls ask for the same
     * page until pageIndex is advanced.
     */
    static void loadNextPage(ApplicationListActivity activity) {
        activity.loadingDialog = ProgressDialog.show(activity, null, "数据加载中");
        activity.loadingDialog.setCancelable(true);
        activity.service.requestMoreAppList(activity.callback, activity.userInfo.userId,
                activity.pageIndex + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the first onResume loads the first page.
        needsLoad = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_list);
        listView = (ListView) findViewById(R.id.application_ListView);
        layout.backButton.setVisibility(View.GONE);
        setCenterTitle("应用推荐");
        setBackButton(super.titleLeftClick);
        adapter = new AppListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AppListItemClickListener(this));
    }

    @Override
    protected void onResume() {
        if (needsLoad) {
            loadingDialog = ProgressDialog.show(this, null, "数据加载中");
            loadingDialog.setCancelable(true);
            service.requestAppList(callback, userInfo.userId,
                    pageIndex);
        }
        // Cleared after every resume, so later resumes do not request the list again.
        needsLoad = false;
        super.onResume();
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

    public BaseMessageCallback callback = new ApplicationListHandler(this);
}
