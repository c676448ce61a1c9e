/*
 * Runs one search for the key passed in the extras and shows the replies in a list backed by
 * SearchResultAdapter. The searchresule_type extra selects both the request and the click
 * handling. Type 16 sends sendPkSearch and uses SearchResultItemClickListener; any other type
 * sends sendUserSearch, and type 17 also attaches a six-action menu listener. The reply goes to
 * callback, a SearchResultHandler, while a cancelable progress dialog is shown, and the
 * transaction id kept in requestId lets onDestroy cancel the request. updateAttentionButton maps
 * an attention status code to the follow button's label.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.UserInfo2;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {

	ListView resultList;
	SearchResultAdapter adapter;
	
	ArrayList<BetOrder> items;
	
	/**
	 * -1 means no request has been sent; onCreate replaces it with the id returned by
	 * RequestSender.
	 */
	short requestId = -1;
	short pageNumber = -1;
	TextView noResultView;
	String searchKey;
	byte searchType;
	Button attentionButton;
	UserInfo2 userInfo;
	
	Context context12;
	
	// Sets the follow button text for the given attention state
	static void updateAttentionButton(SearchResultActivity activity, int status) {
		// Statuses 0 and 2 show the follow label, and 1 and 3 show the cancel label; any other
		// value leaves the text unchanged. attentionButton must be non-null when this is called.
		switch (status) {
			case 0:
			case 2:
				activity.attentionButton.setText(R.string.mattention);
				break;
			case 1:
				activity.attentionButton.setText(R.string.mCanelAttention);
				break;
			case 3:
				activity.attentionButton.setText(R.string.mCanelAttention);
				break;
			default:
				break;
		}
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
	
	/**
	 * Created during field initialization, before onCreate, so it is ready when the search request
	 * is sent.
	 */
	BaseMessageCallback callback = new SearchResultHandler(this);
	ProgressDialog progressDialog8;
	ProgressDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context12 = this;
		Bundle bundle = this.getIntent().getExtras();
		searchKey = StringUtils.normalize(bundle.getString("searchkey"));
		searchType = bundle.getByte("searchresule_type");
		items = new ArrayList<BetOrder>();
		setCenterTitle(searchKey);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setContentView(R.layout.pksearchresult);
		resultList = (ListView)findViewById(R.id.pksearchresult_listview);
		noResultView = (TextView)findViewById(R.id.pksearch_noresult);
		adapter = new SearchResultAdapter(this, this);
		resultList.setAdapter(adapter);
		if(searchType == 16) {
			resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
		}else if(searchType == 17) {
    		// Six menu labels for each result row, the last of which (取消) is a cancel entry.
    		String[] titleList = {"TA的彩票", 
		                 "TA的合买",
		                 "TA的资料",
		                 "@TA",
		                 "TA的微博",
		                 "取消",};
        	resultList.setOnItemClickListener(new SearchResultItemMenuListener(this, titleList));
        	}
		// setCancelable(true) lets the back key dismiss the dialog; the request itself is only
		// cancelled in onDestroy.
		progressDialog8 = ProgressDialog.show(this, null, "正在搜索...");
		progressDialog8.setCancelable(true);
		if(searchType == 16) {
			requestId = RequestSender.getInstance().sendPkSearch(callback, searchKey);
		}else {
			requestId = RequestSender.getInstance().sendUserSearch(callback, searchKey);
		}
		
	}
	
	/**
	 * Fixed to type 17, so callers get sendUserSearch and the six-item row menu.
	 */
	public static Intent createIntent(Context context, String searchKey) {
		Intent it = new Intent(context, SearchResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("searchresule_type", (byte) 17);
		bundle.putString("searchkey", searchKey);
		it.putExtras(bundle);
		return it;
	}
	
	@Override
	protected void onDestroy() {
		// A cancel is issued only when a request id was recorded in onCreate.
		if(requestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(requestId);
		}
		super.onDestroy();
	}
}
