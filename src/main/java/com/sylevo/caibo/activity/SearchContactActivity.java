/*
 * Shows a searchable list of the locally stored friend rows for the given user (type 7) and lets
 * the user pick one to pass back to the caller. onCreate reads the user id and caller kind from
 * the extras, clears and then queries those rows into a TweetListAdapter behind a pull-to-refresh
 * list, and sends sendAttentionList with callback. Typing goes to textWatcher and list actions go
 * to listListener. When a child started with request code 1 returns OK, the chosen nickname is
 * placed in a result intent and the screen finishes. onDestroy closes the cursor and deletes the
 * same rows again.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

public class SearchContactActivity extends BaseActivity
implements View.OnClickListener {

	AutoCompleteTextView searchInput;
	PullToRefreshListView listView;
	TextView onlineHeader;
	TextView localHeader;
	String userId;
	int pageIndex;
	private int fromActivity;
	
	TweetListAdapter cursorAdapter;
	ListRefreshHelper pullAdapter;
	
	/**
	 * Sets from_activity to 1, which makes onActivityResult target SendblogActivity. A caller that
	 * omits the extra gets 0 from getInt and takes the SendLetterActivity branch.
	 */
	public static Intent newIntent(Context context, String userId) {
		Intent i = new Intent(context, SearchContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putInt("from_activity", 1);
        i.putExtras(bundle);
        return i;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
        	switch (requestCode) {
	        	case 1: {
	        		Intent i;
					if (fromActivity == 1) {
						i = new Intent(SearchContactActivity.this, SendblogActivity.class);
					} else {
						i = new Intent(SearchContactActivity.this, SendLetterActivity.class);
					}
					// Only the nickname extra is copied from the child's result, so a child
					// returning RESULT_OK must supply a non-null intent carrying it.
					i.putExtra("friend_nickname_key", data.getStringExtra("friend_nickname_key"));
					setResult(RESULT_OK, i);
					finish();
					break;
				}
        	}
        }
	}
	
	private TextWatcher textWatcher = new SearchContactTextWatcher(this);
	
	ListActionCallback listListener = new SearchContactActionListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The launching intent must carry extras, as newIntent provides.
		Bundle bundle = this.getIntent().getExtras();
		userId = bundle.getString("user_id");
		fromActivity = bundle.getInt("from_activity");
		
		setContentView(R.layout.searchfrequentcontact);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setTitle(R.string.commonconcat);
		searchInput = (AutoCompleteTextView) findViewById(R.id.EditText_SearchFrequentContact);
		searchInput.addTextChangedListener(textWatcher);
		// Deleting before the query clears rows left from earlier visits; onDestroy deletes them
		// again when the screen closes.
		CaiboDatabaseDao.getInstance().deleteFriends(this, userId, 7);
		Cursor cursor = CaiboDatabaseDao.getInstance().queryFriends(this, userId, 7);
		listView = (PullToRefreshListView) findViewById(R.id.ListView_SearchFrequentContact);
		onlineHeader = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_list, null);
		localHeader = (TextView) LayoutInflater.from(this).inflate(R.layout.topic_list, null);
		localHeader.setText(R.string.search_online);
		cursorAdapter = new TweetListAdapter(this, cursor, (byte) 9);
		pullAdapter = new ListRefreshHelper((byte) 3, listView,cursorAdapter, listListener);
		// The request is asynchronous, and its reply is handled by callback; initLogoWait shows a
		// waiting indicator in the meantime.
		RequestSender.getInstance().sendAttentionList(userId, callback);
		initLogoWait(true);
		 // Keeps the keyboard hidden on entry and resizes the layout when it opens.
		 getWindow().setSoftInputMode(
		           WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	
	@Override
	public final void onResult(int what, Message msg) {
		
	}
	
	@Override
	public final void onResultSkipped(int what, Message msg, boolean requestSuccess) {
		
	}
	
	@Override
	public final void onResponse(int what, Message msg) {
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((TweetListAdapter)pullAdapter.getAdapter()).getCursor().close();
		CaiboDatabaseDao.getInstance().deleteFriends(this, userId, 7);
	}
	
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * Field initializers run before onCreate, so callback already exists when sendAttentionList
	 * receives it.
	 */
	public BaseMessageCallback callback = new SearchContactHandler(this);
}
