/*
 * Shows a pull-to-refresh list of users picked by a friend key from the intent extras: 1 for a
 * user's fans, 2 for their attentions, 6 for a keyword search, and 5, whose requests go to the
 * mutual endpoints. The static builders pack the key, user id, keywords and select flag into a
 * Bundle, and onCreate reads them back. onCreate then clears and queries the locally stored
 * friends for that user and key, wraps the cursor in a TweetListAdapter and requests the first
 * page through startIdleTimer. Answers go to requestCallback and paging events to
 * listLoadListener, handler objects that both hold this activity. onDestroy closes the cursor and
 * deletes the stored rows again.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

/**
 * The activity for Attentions, fans, keyword-searches and mutual-friendships.
 */
public class FriendActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * loadNextPage always asks for pageIndex + 1, so while this stays at 0 the next-page request
	 * is for page 1.
	 */
	int pageIndex = 0;
	short pageSize;
	short lastRequestId = -1;
	com.zentarex.widget.ListRefreshHelper listHelper;
	private String keywords;
	String userId;
	boolean selectFriend;
	/**
	 * Selects the request, the adapter mode and the title. Keys 1, 2, 5 and 6 are handled; any
	 * other value sends no request and falls to adapter mode 5.
	 */
	byte friendKey;
	short friendStatus;

	/**
	 * Builds the intent to select a friend found by the specified keywords.
	 */
	public static Intent buildSearchIntent(Context ctx, String keywords, String filterId)
	{
		Intent intent = new Intent(ctx, FriendActivity.class);
		Bundle args = new Bundle();
		// The search also sets the select flag and stores filterId under friend_user_id, the same
		// extra that the fans and attention lists use for the user whose list is shown.
		args.putByte("friend_key", (byte) 6);
		args.putString("keywords", keywords);
		args.putString("friend_user_id", filterId);
		args.putBoolean("select_friend", true);
		intent.putExtras(args);
		return intent;
	}

	/**
	 * Builds the intent listing the fans of the given user.
	 */
	public static Intent buildFansIntent(Context ctx, String userId)
	{
		Intent intent = new Intent(ctx, FriendActivity.class);
		Bundle args = new Bundle();
		args.putByte("friend_key", (byte) 1);
		args.putString("friend_user_id", userId);
		intent.putExtras(args);
		return intent;
	}

	/**
	 * Builds the intent listing the attentions of the given user.
	 */
	public static Intent buildAttentionIntent(Context ctx, String userId)
	{
		Intent intent = new Intent(ctx, FriendActivity.class);
		Bundle args = new Bundle();
		args.putByte("friend_key", (byte) 2);
		args.putString("friend_user_id", userId);
		intent.putExtras(args);
		return intent;
	}

	/**
	 * Loads the next page of the friend list.
	 */
	public final void loadNextPage()
	{
		RequestSender senderInstance = RequestSender.getInstance();
		// There is no default branch, so an unhandled key sends no request.
		switch(this.friendKey)
		{
		case 2:
			senderInstance.sendAttentionListPage(userId, pageIndex + 1, requestCallback);
			break;
		case 5:
			senderInstance.sendMutualPage(userId, pageIndex + 1, requestCallback);
			break;
		case 6:
			senderInstance.sendKeywordPage(keywords, pageIndex + 1, requestCallback);
			break;
		case 1:
			senderInstance.sendFansPage(userId, pageIndex + 1, requestCallback);
			break;
		}
	}

	/**
	 * Requests the first page of the friend list.
	 */
	public final void startIdleTimer()
	{
		// Starts at -1 so that when no case matches, the list is not put into its refreshing
		// state.
		short reqId = -1;
		RequestSender senderInstance = RequestSender.getInstance();
		switch(friendKey)
		{
		case 2:
			reqId = senderInstance.sendAttentionList(userId, requestCallback);
			break;
		case 5:
			reqId = senderInstance.sendMutual(userId, requestCallback);
			break;
		case 6:
			reqId = senderInstance.sendKeywordSearch(keywords, requestCallback);
			break;
		case 1:
			reqId = senderInstance.sendFans(userId, requestCallback);
			// Only the fans list also updates an app statistic when its first page is requested.
			CaiboApp.getInstance().updateStatistic(9, 0);
			break;
		}
		// The refresh indicator is shown only when the sender returned an id of 0 or more.
		if(reqId >= 0)
			listHelper.getListView().setRefreshing();
	}

	/**
	 * Callback for the friend list requests.
	 */
	public BaseMessageCallback requestCallback = new FriendListHandler(this);

	/**
	 * Given to ListRefreshHelper in onCreate; field initialisers run at construction, so it
	 * already exists by then.
	 */
	ListActionCallback listLoadListener = new FriendListListener(this);
	
	@Override
	public final void onResult(int msgWhat, Message msg)
	{
		
	}

	@Override
	public final void onResponse(int msgWhat, Message msg)
	{
		
	}

	@Override
	public final void onResultSkipped(int msgWhat, Message msg, boolean success)
	{
		
	}
    
	@Override
	public void onClick(View v)
    {
		switch(friendKey)
		{
		case 2:
			break;
		}
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	Bundle args = getIntent().getExtras();
    	// keywords stays null for the fans and attention intents, and for searches userId holds
    	// the filter id.
    	friendKey = args.getByte("friend_key");
    	userId = args.getString("friend_user_id");
    	selectFriend = args.getBoolean("select_friend");
    	keywords = args.getString("keywords");
    	setContentView(R.layout.newpullrefreshlist);
    	PullToRefreshListView listView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
    	
    	// Deleting before the query means the cursor starts without rows left behind by an earlier
    	// list with the same user and key.
    	CaiboDatabaseDao.getInstance().deleteFriends(FriendActivity.this, userId, friendKey);
    	Cursor cursor = CaiboDatabaseDao.getInstance().queryFriends(FriendActivity.this, userId, friendKey);
		TweetListAdapter listAdapter = null;
		// Adapter mode 9 is used for search, 20 for key 5 and 5 for the rest.
		if(friendKey == 6)
			listAdapter = new TweetListAdapter(FriendActivity.this, cursor, (byte) 9);
		else if(friendKey == 5)
			listAdapter = new TweetListAdapter(FriendActivity.this, cursor, (byte) 20);
		else
		{
			listAdapter = new TweetListAdapter(FriendActivity.this, cursor, (byte) 5);
		}
		listHelper = new com.zentarex.widget.ListRefreshHelper((byte) 3, listView, listAdapter, listLoadListener);
		// The per-item action listener is attached to every list except search and key 5.
		if(friendKey != 6 && friendKey != 5)
		{
			((TweetListAdapter) listHelper.getAdapter()).setActionListener(new FriendItemClickListener(this));
		}
		// Only the attention and fans lists turn automatic loading off.
		if(friendKey == 2 || friendKey == 1)
				listHelper.setAutoLoad(false);
    	// These are the default title buttons; cases 2 and 1 then replace the right button with a
    	// transparent one that has no listener.
    	setBackButton(titleLeftClick);
    	setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
    	switch(friendKey)
    	{
    	case 2:
        	setBackButton(titleLeftClick);
        	setTitleImageButton(R.color.trans, (View.OnClickListener) null);
    		// A null userId or a signed-out user gets the other-user title. Because of the order
    		// of the checks, the current account is read only after isLoggedIn is true.
    		if(userId == null || !isLoggedIn() || !userId.equals(CaiboApp.getInstance().getCurrentAccount().userId))
    			setTitle(R.string.otheratten);
    		else
    			setTitle(R.string.attention_str);
    		break;
    	case 6:
    		setCenterTitle(keywords);
    		setTitleRightButton((byte) 2, -1, null);
    		break;
    	case 5:
    		setTitle(R.string.mutual_atten);
    		break;
    	case 1:
    		setTitle(R.string.mfans);
        	setBackButton(titleLeftClick);
        	setTitleImageButton(R.color.trans, (View.OnClickListener) null);
    		break;
    	}
    	
    	// Runs after listHelper is built, because startIdleTimer uses it to show the refreshing
    	// state.
    	startIdleTimer();
		initLogoWait(true);
    }

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		((TweetListAdapter)listHelper.getAdapter()).getCursor().close();
    	// Runs after the cursor is closed, and clears the same rows that onCreate cleared.
    	CaiboDatabaseDao.getInstance().deleteFriends(FriendActivity.this, userId, friendKey);
	}
}
