/*
 * Lists the latest lottery draws in a pull-to-refresh list, with a push-settings button and a
 * floating button. loadLatestDraws clears stored check flags and sends an update request; its id
 * is kept so onDestroy can cancel it. addOrderedDraws appends draws from a Vector of DrawGroup
 * into the adapter's shared items list, following a lottery order from a synced preference, or
 * from a string resource when none is synced. Intent extras decide whether the back button and
 * back key return to the home screen.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.app.ticket.LotteryDraw;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.DrawGroup;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.FloatButtonController;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;
import java.util.Vector;

public class KaiJiangActivity extends BaseActivity implements View.OnClickListener{
    
    /**
     * -1 means no request is pending; loadLatestDraws sets it, and onDestroy cancels and resets
     * it.
     */
    short                           requestId       = -1;
    public BaseMessageCallback               requestCallback = new KaijiangMessageCallback(this);
    
    /**
     * Read from intent extras in onCreate; either flag routes the title back button to
     * titleRightClick, and backToHome also makes the back key jump home.
     */
    boolean backToHome,justLeftBackToHome;  
    
    /**
     * The same list instance is given to the adapter, so draws appended by addOrderedDraws are
     * what the list shows after a refresh.
     */
    ArrayList<LotteryDraw> items;
    KaijiangListAdapter adapter;
    PullToRefreshListView listView;
    
    ListRefreshHelper refreshHelper;
    ListActionCallback refreshListener = new KaijiangActionCallback(this);
    
    // 按同步的彩种顺序（没有则按默认顺序）收集各分组中的开奖项
    static void addOrderedDraws(KaiJiangActivity activity, Vector vector)
    {
        // An empty or missing value leaves orderList empty, so the default order is used.
        String syncFile = SharedPrefsUtil.getString2(activity, "key_gchallsyncfile");
        ArrayList<String> orderList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(syncFile)) {
            // Strips "3:", splits on "@", takes the third part and splits it on commas; for
            // example "3:a@b@x,y" gives x and y. The stored value must have at least three "@"
            // parts.
            String[] keyparts = syncFile.replace("3:", "").trim().split("@")[2].split(",");
            for (int j = 0; j < keyparts.length; j++) {
                if (StringUtils.isEmpty((Object) keyparts[j]) == false) {
                    orderList.add(keyparts[j]);
                }
            }
        }
        ArrayList<String> defaultOrder = splitToList(activity.getString(R.string.kaijiang_order));
        if (orderList.size() > 0) {
            // Keeps the synced order but drops codes that are not in the default list. For
            // example, synced [x,q,y] with default [y,x] gives [x,y].
            orderList.retainAll(defaultOrder);
        } else {
            orderList = defaultOrder;
        }
        if (orderList.size() > 0) {
            // The order list is the outer loop, so draws are appended grouped by code in that
            // order; draws whose code matches no key are left out, and nothing is cleared first.
            for (int j = 0; j < orderList.size(); j++) {
                String key = orderList.get(j);
                for (int k = 0; k < vector.size(); k++) {
                    DrawGroup group = (DrawGroup) vector.elementAt(k);
                    if (group != null && group.draws != null && group.draws.size() > 0) {
                        for (int m = 0; m < group.draws.size(); m++) {
                            LotteryDraw draw = group.draws.elementAt(m);
                            if (draw.lotteryCode != null && draw.lotteryCode.equals(key)) {
                                activity.items.add(draw);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Splits on commas and drops empty pieces, so "a,,b" becomes [a, b].
     */
    static ArrayList<String> splitToList(String keys)
    {
        ArrayList<String> list = new ArrayList<String>();
        String[] keyparts = keys.split(",");
        for (int j = 0; j < keyparts.length; j++) {
            if (StringUtils.isEmpty((Object) keyparts[j]) == false) {
                list.add(keyparts[j]);
            }
        }
        
        return list;
    }
    
    @Override
    public final void onResultSkipped(int what, Message msg, boolean obsoleted) 
    {
        
    }
    
    @Override
    public final void onResult(int what, Message msg) 
    {
    
    }
    
    @Override
    public final void onResponse(int what, Message msg) 
    {
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 97 is the login request started in onClick; after a successful login, the right button
        // is set up again with this activity as listener.
        if (resultCode == Activity.RESULT_OK && requestCode == 97) {
            setRightText("推送设置", KaiJiangActivity.this);
        }
    }
    
    @Override
    public void onClick(View v) 
    {
        // setRightText registers this activity as the click listener. A click on layout.rightButton
        // opens push settings for logged-in users, or login first for everyone else.
        if (v.equals(layout.rightButton))
        {
            boolean login = isLoggedIn();
            if (login == true) {
                Intent intent = new Intent();
                intent.setClass(KaiJiangActivity.this, SendNoticeSettings.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                // Request code 97 links this login back to onActivityResult.
                startActivityForResult(intent, 97);
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaijiang_layout);
        // The default is true, so a caller that passes no extra gets the go-home behaviour.
        backToHome = this.getIntent().getBooleanExtra("backtohome", true); 
        justLeftBackToHome = this.getIntent().getBooleanExtra("justleftbacktohome", false); 
        if(backToHome || justLeftBackToHome)
        {
            setBackButton(titleRightClick);
        }else{
            setBackButton(titleLeftClick);
        }
        
        setRightText("推送设置", this);
        // Removes the button's background so only its text shows.
        layout.rightButton.setBackgroundDrawable(null);
        setTitle(R.string.square_newlottery);

        listView = (PullToRefreshListView) findViewById(R.id.kaijiang_listView);
        items = new ArrayList<LotteryDraw>();
        adapter = new KaijiangListAdapter(items,this);
        refreshHelper = new ListRefreshHelper((byte) 0x05, listView, adapter, refreshListener);
        
        popupPanel = new FloatButtonController(KaiJiangActivity.this,KaiJiangActivity.this);
        popupPanel.addFloatButton();
        
        loadLatestDraws();
        initLogoWait(true);
    }
    
    /**
     * Records a statistic, clears the stored check-latest flags for the nine codes below, then
     * sends the update. The pull indicator is shown only when a request id was returned.
     */
    public final void loadLatestDraws() 
    {
        RequestSender sender = RequestSender.getInstance();
        CaiboApp.getInstance().updateStatistic(1, 0); //统计信息

        LotteryUtils.clearCheckLatest(this, 19);
        LotteryUtils.clearCheckLatest(this, 20);
        LotteryUtils.clearCheckLatest(this, 21);
        LotteryUtils.clearCheckLatest(this, 22);
        LotteryUtils.clearCheckLatest(this, 23);
        LotteryUtils.clearCheckLatest(this, 24);
        LotteryUtils.clearCheckLatest(this, 25);
        LotteryUtils.clearCheckLatest(this, 26);
        LotteryUtils.clearCheckLatest(this, 27);
        requestId = sender.sendUpdate(requestCallback);
        if (requestId != -1) {
            refreshHelper.getListView().setRefreshing();
        }
    }
    
    @Override
    protected void onDestroy() 
    {
        // Cancels the pending update so the transaction does not outlive the activity.
        if (requestId != -1) 
        {
            RequestSender.getInstance().getTransport().cancelTransaction(requestId);
            requestId = -1;
        }
        
        // Removes the floating button added in onCreate.
        popupPanel.removeFloatButton();
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        // Clears every activity but home and brings home to the front with CLEAR_TOP; the key
        // still reaches super, which closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.backToHome) {
            ActivityStack.getInstance().finishAllExceptHome();
            Intent intent = new Intent(this,Cp365HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
        // Stops the floating panel's hide timer while the screen is hidden; onResume shows its
        // tips again.
        popupPanel.cancelHideTimer();
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        popupPanel.showTips();
        if (adapter != null) {
            // Push states are reloaded on every return, including from the push settings screen
            // opened in onClick.
            adapter.initPushStates();
            adapter.notifyDataSetChanged();
        }
    }
}
