/*
 * Lists the users tied to a project number, a page at a time, through ItemQuery requests.
 * loadNextPage sends a query for pageNo and advances it, showing a progress dialog for the first
 * page and the footer for later ones. onResult with code 1556 appends the page to allItems, builds
 * the adapter on the first page or refreshes it later, and decides whether more pages remain. The
 * loading flag keeps requests from overlapping, while noMorePages and firstPage steer what is
 * requested and shown. A failed request puts a failure text in the footer and makes it clickable;
 * item, scroll and footer clicks go to separate listener classes that hold this activity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.model.FollowList;
import com.sylevo.caibo.model.FollowUser;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.ItemQuery;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.List;

public class GenDanUserListActivity extends BaseActivity implements View.OnClickListener
{
	ListView listView;
	public View footerView;
	ProgressBar loadingProgress;
	TextView loadingText;
	GenDanUserAdapter adapter;
	int totalCount;
	List<FollowUser> allItems;
	List<FollowUser> pageItems;
	/**
	 * Set by loadNextPage and cleared when a page is shown or the end is reached; while it is
	 * true, further loadNextPage calls do nothing.
	 */
	boolean loading = false;
	boolean noMorePages = false;
	boolean firstPage=true;
	short requestId = -1;
	int pageNo=1;
	public String[] tabTitles = new String[] {"TA的彩票", "TA的合买", "TA的资料", "@TA", "TA的微博", "取消"};
	String projectNumber;
	
    public static String projectNumberKey="projectnumber";
    public static Intent buildIntent(Context ctx, String projectNumber)
    {
    	Intent intent = new Intent(ctx, GenDanUserListActivity.class);
    	Bundle args=new Bundle();
    	args.putString(projectNumberKey, projectNumber);
    	intent.putExtras(args);
    	return intent;
    }
	
	/**
	 * Requests the next page, or shows the end of the list when there is none.
	 */
	void loadNextPage()
	{
		if(!loading)
		{
			loading = true;
			if(!noMorePages)
			{
				ItemQuery query = new ItemQuery(getDataCallback(), ClientConfig.getInstance());
				query.setKeyword(projectNumber);
				// Post-increment: the first query uses offset 1 and leaves pageNo at 2, so pageNo
				// == 2 in onResult means the first request was answered.
				query.setOffset(pageNo++);
				query.setDefaultSize();
				requestId = requestSender.send(getClass().getName(), query);
				if(firstPage)
				{
					showProgressDialog(this, "正在获取数据，请稍后...");
				}
				else
				{
					footerView.setVisibility(View.VISIBLE);
					footerView.setClickable(false);
				}
			}
			else
			{
				// With no pages left, the footer only shows the end text, and loading is cleared
				// again.
				loadingProgress.setVisibility(View.GONE);
				footerView.setVisibility(View.VISIBLE);
				footerView.setClickable(false);
				loadingText.setText(getString(R.string.loadover));
				loadingText.setTextColor(Color.BLACK);
				loading = false;
			}
		}
	}
	
	private void showLoadFinished(String text)
	{
		footerView.setVisibility(View.VISIBLE);
		
		loadingProgress.setVisibility(View.GONE);
		footerView.setClickable(false);

		loadingText.setText(getString(R.string.loadover));
		loadingText.setTextColor(Color.BLACK);
		loading = false;
		showLongToast(text);
	}
	
	FollowUser currentUser;
	
	@Override
	public void onClick(View v)
	{
	}
	
	@Override
	public final void onResult(int msgWhat, Message msg)
	{
		if(msgWhat==1556)
		{
			FollowList response=((FollowList)msg.obj);
			pageItems=response.users;
			totalCount=response.userCount;
			if(totalCount!=0)
			{
				// For example, userCount 20 leaves noMorePages false so another page may be
				// requested, while 23 sets it true and the next call only shows the end text.
				if(totalCount%10==0)
				{//整数页
					noMorePages=false;
				}
				else
				{
					noMorePages=true;
				}
				this.allItems.addAll(pageItems);
				if(firstPage)
				{
					firstPage=false;
					adapter=new GenDanUserAdapter(this,allItems);
					// The footer is added only once and before setAdapter, so repeated first-page
					// results do not stack footers.
					if(listView.getFooterViewsCount()==0)
					{
						listView.addFooterView(footerView,null,false);
					}
					listView.setAdapter(adapter);
				}
				else
				{
					footerView.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
				
				loading=false;
			}
			else
			{
				//没有元素
				noMorePages=true;
				loading=true;
				// An empty answer to the first request shows the no-data text; an empty later page
				// shows the finished text.
				if(pageNo==2)
					showLoadFinished(getString(R.string.nodata));
				else
					showLoadFinished(getString(R.string.loadfinish));
			}
			// Cleared once a page result has been handled.
			requestId=-1;
		}
		else if(msgWhat==295)
		{
			errorMessage= (String)msg.obj;
			// Reads currentUser, which must already be set when this result arrives.
			showShareDialog(currentUser.userName,currentUser.nickName,errorMessage);
		}
	}
	
	@Override
	public final void onResultSkipped(int msgWhat, Message msg, boolean success)
	{
		String failMsg=getString(R.string.fail_tryagain);
		loadingProgress.setVisibility(View.GONE);
		loadingText.setText(failMsg);
		// The failure text replaces the spinner, and the footer becomes clickable so a tap can be
		// handled.
		footerView.setClickable(true);
	}
	String errorMessage;
	@Override
	public final void onResponse(int msgWhat, Message msg)
	{
		// A cached query for 1556 is sent again as an ItemQuery, and its new id replaces
		// requestId.
		BaseResponse re= getCacheFor(msgWhat);
		if(re!=null && msgWhat==1556)
		{
			requestId=this.requestSender.send(getClass().getName(), (ItemQuery)re);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joinbuytogeter);
		projectNumber=getIntent().getExtras().getString(projectNumberKey);
		allItems = new ArrayList<FollowUser>();

    	setBackButton(titleLeftClick);
    	setRightText("首页", titleRightClick);
    	layout.backButton.setBackgroundDrawable(null);
    	setTitle(R.string.joinbuytogether);
		listView= (ListView)findViewById(R.id.buytogeter_listview);
		listView.setOnItemClickListener(new GenDanUserItemClickListener(this));
		listView.setOnScrollListener(new GenDanUserScrollListener(this));
		// Inflated without a parent; it is attached to the list only in onResult.
		footerView=((LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.caipiao_loading, null);
		loadingProgress=(ProgressBar)footerView.findViewById(R.id.progressBar1);
		loadingText=(TextView)footerView.findViewById(R.id.loading);
		footerView.setOnClickListener(new GenDanRetryClickListener(this));
	}
}
