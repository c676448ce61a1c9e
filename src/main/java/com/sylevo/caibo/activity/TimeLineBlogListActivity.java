/*
 * Shows timeline type 1, one user's blog list. The title reads "my blog" when the logged-in
 * account's nickname equals the "username" extra. The first page comes from sendQuery with the
 * userId and later pages from sendUserTopicListPage. With the "backtohome" extra, both the title
 * back button and the back key clear the other activities and bring the home screen forward.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

public class TimeLineBlogListActivity extends TimeLineBaseActivity implements View.OnClickListener {

    boolean backToHome;

    @Override
    protected final void startIdleTimer() {
        // When logged in, userName is dereferenced, so the "username" extra must be present for
        // this screen.
        if (this.isLoggedIn()
                && userName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
            this.setTitle(R.string.myblog);
        } else {
            this.setTitle(R.string.otherblog);
        }
        this.setBackButton(this);
        this.setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        BaseAdapter adapter =
                new TweetListAdapter(
                        this,
                        CaiboDatabaseDao
                                .getInstance()
                                .queryTimelineByTag(this, this.currentUser, getTimelineType(),
                                        this.userId), (byte) 0);
        return adapter;
    }

    @Override
    protected final void requestFirstPage() {
        // The refreshing indicator is shown only when a request id other than -1 comes back.
        this.refreshRequestId =
                RequestSender.getInstance().sendQuery(this.userId,
                        this.responseCallback);
        if (this.refreshRequestId != -1) {
            this.listHelper.getListView().setRefreshing();
        }
    }

    @Override
    protected final void requestNextPage() {
        // Stored in loadMoreRequestId so onDestroy can cancel it separately from the refresh
        // request.
        this.loadMoreRequestId =
                RequestSender.getInstance().sendUserTopicListPage(this.userId,
                        this.pageIndex + 1, this.responseCallback);
    }

    @Override
    public void onClick(View v) {
        // This listener receives only the back button, which setBackButton(this) wires to it.
        if (v.equals(layout.backButton)) {
            if (this.backToHome) {
                returnToHome();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because it uses listHelper, which is created there.
        this.requestFirstPage();
        this.backToHome = this.getIntent().getBooleanExtra("backtohome", false);
        // When opened from home, the centered title shows the user's name.
        if (this.backToHome == true) this.setCenterTitle(userName);

        this.initLogoWait(true);

    }

    /**
     * The topic argument is stored under "username" and user under "userid".
     */
    public static Intent createIntent(Context context, String user, String topic) {
        final Intent intent = new Intent(context, TimeLineBlogListActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("username", topic);
        myBundle.putString("userid", user);
        intent.putExtras(myBundle);
        return intent;
    }

    /**
     * Same as createIntent, but it also sets "backtohome" to true.
     */
    public static Intent createHomeIntent(Context context, String user, String topic) {
        final Intent intent = new Intent(context, TimeLineBlogListActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("username", topic);
        myBundle.putString("userid", user);
        myBundle.putBoolean("backtohome",true);
        intent.putExtras(myBundle);
        return intent;
    }

    @Override
    protected final void initType() {
        timelineType = 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After returnToHome, the key event still goes to super.onKeyDown, which handles back for
        // this activity as usual.
        if(keyCode == KeyEvent.KEYCODE_BACK && this.backToHome){
            returnToHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnToHome() {
        // Finishes every tracked activity except home, then FLAG_ACTIVITY_CLEAR_TOP brings the
        // existing home activity to the front.
        ActivityStack.getInstance().finishAllExceptHome();
        Intent intent = new Intent(this, Cp365HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
