/*
 * Shows the current user's profile page: fan and attention counts, plus rows that open the user's
 * follow lists, posts, favourites and profile editor. onCreate sends two requests through
 * RequestSender, both using the activity's data callback. onResult fills the counts and stores
 * userInfo when the task 114 response arrives. A handler for counter 9 is registered with the app
 * while the activity lives and is removed in onDestroy, so the badge on the fans button can follow
 * that counter.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.UserInfo2;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.WithNewIconButton;

public class MyDataActivity extends BaseActivity implements View.OnClickListener {
    
	LinearLayout fansLayout;
	LinearLayout attentionLayout;
	private RelativeLayout myBlogLayout;
	private RelativeLayout myCollectionLayout;
	private RelativeLayout  portraitLayout;
	private TextView fansCountView;
	private TextView attentionCountView;
	WithNewIconButton fansNewIconButton;
	/**
	 * Null until the task 114 response arrives; onClick ignores the portrait row while it is null,
	 * because the editor intent needs profile.midImage.
	 */
	UserInfo2 userInfo;
	CaiboApp app = CaiboApp.getInstance();
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydata_layout);
        // This wait indicator is hidden again in both onResult and onResultSkipped.
        initLogoWait(true);
        String userId = app.getCurrentAccount().userId;
        String userName = app.getCurrentAccount().nickName;
        RequestSender.getInstance().sendLog("android",
                userId, userName, getDataCallback());
        setBackButton(titleLeftClick);
        setTitleImageButton(R.drawable.title_btn_write_bg, titleMidClick);
        setTitle(R.string.data);
        
        fansLayout = (LinearLayout) findViewById(R.id.fans);
        fansLayout.setOnClickListener(this);
        attentionLayout = (LinearLayout) findViewById(R.id.attention);
        attentionLayout.setOnClickListener(this);
        
        attentionCountView=(TextView)findViewById(R.id.attention_count);
        fansCountView = (TextView)findViewById(R.id.fans_count);
        
        myBlogLayout = (RelativeLayout) findViewById(R.id.rl_myblog);
        myBlogLayout.setOnClickListener(this);
        myCollectionLayout = (RelativeLayout) findViewById(R.id.rl_mycollection);
        myCollectionLayout.setOnClickListener(this);
        portraitLayout = (RelativeLayout) findViewById(R.id.rl_change_portrait);
        portraitLayout.setOnClickListener(this);
        
        fansNewIconButton = (WithNewIconButton) findViewById(R.id.fansWithNewIconBtn);
        // The handler is kept as the button's tag so that onDestroy passes removeHandler the same
        // instance that was given to addHandler.
        IconButtonHandler fansNewIconButtonHandler = new IconButtonHandler(MyDataActivity.this,fansNewIconButton);
        fansNewIconButton.setTag(fansNewIconButtonHandler);
        // 9 is the counter id for new fans
        CaiboApp.getInstance().addHandler(9,fansNewIconButtonHandler);
        // Seeds the badge with any count already pending before this screen opened; a zero count
        // leaves the button as it is.
        if(app.getCounter(9)>0){
        	fansNewIconButton.setNewCount(app.getCounter(9));
        }
        
        String username = SharedPrefsUtil.getString2(this.app, "loginUsername");
        RequestSender.getInstance().sendFlagItemQuery(username, getDataCallback());
    }
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addHandler call in onCreate, using the same counter id and the handler
        // instance read back from the button's tag.
        CaiboApp.getInstance().removeHandler(9,(Handler)fansNewIconButton.getTag());
    }
    
    @Override
    public final void onResult(int taskId, Message msg) {
        hideLogoWait();
        // Only task 114 is handled; any other task id just hides the wait indicator.
        switch (taskId) {
        // user info response
        case 114:
            if (msg.obj != null) {
                userInfo = (UserInfo2) msg.obj;
                // Concatenating with an empty string turns the counts into strings before they are
                // displayed.
                fansCountView.setText(""+userInfo.fans);
                attentionCountView.setText(""+userInfo.attention);
            }
            break;
        }
    }

    @Override
    public final void onResultSkipped(int taskId, Message msg, boolean canAutoRetry) {
        hideLogoWait();
    }

    @Override
    public final void onResponse(int id, Message msg) {
    	
    }

	@Override
	public void onClick(View v) {
		Intent intent = null;
		CaiboApp app = CaiboApp.getInstance();
		String userId = app.getCurrentAccount().userId;
		String userName = app.getCurrentAccount().nickName;
		// Every click is reported as an analytics event named after the clicked view's id, before
		// the switch chooses where to go.
		MobclickAgent.onEvent(this, EventNameMapper.getEventByViewId(v.getId()));
		switch (v.getId()) {
		case R.id.attention:
			intent = FriendActivity.buildAttentionIntent(this, userId);
			startActivity(intent);
			break;
		case R.id.fans:
			intent = FriendActivity.buildFansIntent(this, userId);
			startActivity(intent);
			break;
		case R.id.rl_myblog:
			intent= TimeLineBlogListActivity.createIntent(this, userId, userName);
			startActivity(intent);
			break;
		case R.id.rl_mycollection:
			intent = TimeLineFavListActivity.createIntent(this, userId, userName);
			startActivity(intent);
			break;
		case R.id.rl_change_portrait:
			if (userInfo != null) {
				intent = EditInfoActivity.createIntent(context, userInfo.profile.midImage);
				startActivity(intent);
			}
			break;
		  
		default:
			break;
		}
		
	}
}
