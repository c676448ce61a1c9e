/*
 * Lists a user's HeMai records in a pull-to-refresh list, with date header rows. The title depends
 * on isOther. newIntent packs the user fields as extras, and onCreate reads them back. onCreate
 * then calls startIdleTimer, which queues the first page request and marks the list refreshing.
 * onResult for task 1576 merges each page into items, inserting a header entry whenever the date
 * changes, and tells ListRefreshHelper whether more pages remain. requestId and pendingRequestId
 * track outstanding transactions so that onDestroy can cancel them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.StatsRequest;
import com.sylevo.response.HeMaiInfo;
import com.sylevo.response.MyHeMaiList;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

public class MyHeMaiActivity extends BaseActivity implements View.OnClickListener {
	

	String username;
	String nickname;
	String userId;
	boolean isOther;
	PullToRefreshListView listView;
	ImageView nullImage;
	TextView tipsView;
	/**
	 * True while a first-page reload is in flight; onResult uses it to tell a reload, which
	 * replaces items, from a later page, which is appended.
	 */
	private boolean loading = false;
	/**
	 * Pages received so far: startIdleTimer sets it to 0 and requests page + 1, which is 1, and
	 * each 1576 response adds one.
	 */
	int page=1;
	HemaiRecordAdapter adapter;
	short requestId=-1;
	short pendingRequestId=-1;
	int itemCount=0;
	private ArrayList<HeMaiInfo> items = new ArrayList<HeMaiInfo>();
	final int pageSize = 20;
	ListRefreshHelper refreshController;
	ListActionCallback resultListener = new HeMaiItemListener(this);
	/**
	 * Date key of the last row added; it carries over between pages, so a page that continues the
	 * same date gets no second header.
	 */
	String lastDate = "";
	public static Intent newIntent(Context context, String username, String nickname,boolean isOther,String userId) {
		Intent intent = new Intent(context, MyHeMaiActivity.class);
		Bundle bundle = new Bundle();
			bundle.putString("username", username);
			bundle.putString("nickname", nickname);
			bundle.putString("userid", userId);
			bundle.putBoolean("isother", isOther);
		intent.putExtras(bundle);
		return intent;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newpullrefreshnewlist);
        Bundle extras = getIntent().getExtras();
        username = extras.getString("username");
        nickname = extras.getString("nickname");
        userId=extras.getString("userid");
        isOther=extras.getBoolean("isother");
        
		setBackButton(titleLeftClick);
        setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
        if(isOther){
        	setCenterTitle("他的合买");
        }else{
        	setCenterTitle("我的合买");
        }
        

        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        tipsView=(TextView)findViewById(R.id.pulltorefresh_tv_tips);
        nullImage=(ImageView)findViewById(R.id.null_img);
        adapter = new HemaiRecordAdapter(items,this,isOther);
        refreshController = new ListRefreshHelper((byte) 9, listView, adapter,
                resultListener);
        
        startIdleTimer();
        initLogoWait(true);
	}
	
	// Reloads the list from the first page.
	public final void startIdleTimer() {
        page = 0;
        loading = true;

        // A returned -1 leaves the list out of its refreshing state; any other id is kept so that
        // onDestroy can cancel it.
        requestId = taskManager.addTask(getClass().getName(),
                RequestBuilder.createHeMaiRequest(getDataCallback(),
                ClientConfig.getInstance(),
                username, "", page + 1));
        if (requestId!=-1) {
            refreshController.getListView().setRefreshing();
        }
    }
	
	@Override
    public final void onResult(int taskId, Message msg) {
        hideLogoWait();
        switch (taskId) {
        // He Mai list response
        case 1576:
            // A reload response clears the old rows and resets lastDate, so the first row of the
            // new data always gets a header.
            if (loading) {
                listView.onRefreshComplete();
                loading = false;
               
                lastDate = "";
                items.clear();
                requestId=-1;
            } else {
                pendingRequestId = -1;
            }
            MyHeMaiList list = (MyHeMaiList)msg.obj;
            page++;
            itemCount=list.heMaiList.size();
            boolean hasMoreData = false;
            // A full page means more may follow: 20 items gives hasMoreData true, 7 gives false.
            if(itemCount<pageSize){
                hasMoreData = false;
            }else{
                hasMoreData = true;
            }
            // Insert a date header item before each new date group
            for (int i = 0; i < list.heMaiList.size(); i++) {
           		HeMaiInfo info = (HeMaiInfo) list.heMaiList.get(i);
           		String temp = "";
           		// For a betTime starting with "20" the key is characters 5 to 9; any other betTime
           		// is used whole.
           		if (info.betTime.startsWith("20")) {
					temp = info.betTime.substring(5,10);
				} else {
					temp = info.betTime;
				}
                // A header is a new HeMaiInfo with flag set and the same betTime, added just
                // before the first row of each run. Only neighbouring rows are compared, so a date
                // that returns after a different one gets another header.
                if (lastDate.equals("")) {
                    lastDate = temp;
                    HeMaiInfo ad = new HeMaiInfo();
                    ad.betTime = info.betTime;
                    ad.flag = true;
                    items.add(ad);
                    items.add(info);
                } else {
                    if (lastDate.equals(temp)) {
                        items.add(info);
                    } else {
                    	lastDate = temp;
						
                    	HeMaiInfo ad = new HeMaiInfo();
                        ad.betTime = info.betTime;
                        ad.flag = true;
                        items.add(ad);
                        items.add(info);
                    }
                }
            }
            // The empty image and tip show only when the first page comes back with no items.
            if (page==1&&itemCount==0) {
            	nullImage.setVisibility(View.VISIBLE);
            	tipsView.setVisibility(View.VISIBLE);
        	}
            else {
            	nullImage.setVisibility(View.GONE);
            	tipsView.setVisibility(View.GONE);
			 }
           
            refreshController.updateData(hasMoreData, items); 
            // completeRefresh runs for a short but non-empty page, or for an empty page after the
            // first; an empty first page takes neither branch.
            if(itemCount!=0&&(!hasMoreData)){
            	refreshController.completeRefresh();
            }else if(page!=1&&itemCount==0){
            	refreshController.completeRefresh();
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
    	// For task 1576 the cached request, if there is one, is queued again through taskManager;
    	// with no cached entry nothing happens.
    	BaseResponse request = getCacheFor(id);
        switch (id) {
        case 1576:
            if (request==null){
                return ;
            }
            StatsRequest sr = (StatsRequest) request;
            taskManager.addTask(getClass().getName(), sr);
            break;
        }
    }

    @Override
    public void onClick(View v) {
    	if (v.equals(layout.titleButton)) {
            String id = userId;
            String name = nickname;
           
            // Compares the shown user's nickname with the logged-in account's: a match opens
            // MyDataActivity, otherwise that user's PersonalInformationActivity.
            if (name.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
                Intent intent = new Intent(MyHeMaiActivity.this, MyDataActivity.class);
                startActivity(intent);
            } else {
                startActivity(PersonalInformationActivity.newIntent(context, id ,name, 1));
			}
        } 
    }
  
	@Override
	protected void onDestroy() {
        super.onDestroy();
        if (requestId!=-1) {
        	taskManager.getQueue().cancelTransaction(requestId);
			requestId=-1;
		}
        if (pendingRequestId!=-1) {
        	taskManager.getQueue().cancelTransaction(pendingRequestId);
			pendingRequestId=-1;
		}

        if (items!=null) {
        	items.clear();
			items=null;
		}
        if (adapter!=null) {
        	adapter=null;
		}
    }
    
}
