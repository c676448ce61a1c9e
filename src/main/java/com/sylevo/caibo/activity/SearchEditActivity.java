/*
 * Search-entry screen that keeps a history of recent search keys for each search type in shared
 * preferences and shows it in a list. The search_type extra (16, 17 or 18) selects the preference
 * key that holds the history. For 17 and 18 it also hides the button row and turns the title's
 * right button into the search trigger. History is stored as one string with entries joined by
 * "!#@": splitHistory and joinHistory convert between that string and a Vector, saveHistory moves
 * a new key to the front and persists it, and refreshList copies the entries into the adapter
 * rows. Only type 18 goes on to open SearchResultActivity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class SearchEditActivity extends BaseActivity
implements View.OnClickListener {
	
	private LinearLayout buttonLayout;
	private Button searchUserButton;
	private Button searchBlogButton;
	private Button cancelButton;
	AutoCompleteTextView searchInput;
	
	ArrayList<HashMap<String, Object>> adapterData;
	SimpleAdapter adapter;
	
	private ListView resultList;
	public boolean isSearching = false;
	byte searchType;
	
	private static Vector<String> splitHistory(String str, String tag) {
		// StringTokenizer treats each character of tag as its own delimiter and drops empty
		// tokens, so "a!#@b" yields [a, b] and "x@y" yields [x, y]. Each token is then passed
		// through StringUtils.normalize.
		StringTokenizer st = new StringTokenizer(str, tag);
		Vector<String> vs = new Vector<String>();
		while(st.hasMoreElements()) {
			vs.addElement(StringUtils.normalize((String) st.nextElement()));
		}
		return vs;
	}
	private static String joinHistory(Vector<String> vs) {
		// Puts "!#@" between entries and not after the last one, so [a, b] becomes "a!#@b" and an
		// empty vector becomes "".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < vs.size(); i++ ) {
			sb.append(vs.elementAt(i));
			if (i < vs.size() - 1) {
				sb.append("!#@");
			}
		}
		return sb.toString();
	}
	
	public static void refreshList(SimpleAdapter adapter, ArrayList<HashMap<String, Object>> adapterData, Vector<String> vs) {
		// adapterData is the same list the SimpleAdapter was built on, so refilling it in place
		// and calling notifyDataSetChanged redraws the list. Each row maps "content" to one
		// history entry.
		adapterData.clear();
		for (int i = 0; i < vs.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("content", vs.elementAt(i));
			adapterData.add(map);
		}
		adapter.notifyDataSetChanged();
	}
	
	// Moves the key to the front of the stored history for the current search type
	final Vector<String> saveHistory(String key) {
		Vector<String> vs= null;
		String str = null;
		// For a searchType other than 16, 17 or 18, str stays null, and the else branch returns a
		// one-item vector without storing anything.
		switch (searchType) {
			case 16: {
				str = SharedPrefsUtil.getString2(this, "search_history");
				break;
			}
			case 17: {
				str = SharedPrefsUtil.getString2(this, "search_pk_scheme");
				break;
			}
			case 18: {
				str = SharedPrefsUtil.getString2(this, "search_jinnang_use");
				break;
			}
		}
		if (str != null) {
			vs = splitHistory(str, "!#@");
			// A repeated key is removed so that it moves to the front instead of appearing twice.
			// Otherwise, above 10 entries the last one is dropped before the insert, so the
			// history settles at 11: 11 stored entries, drop one to get 10, insert to get 11.
			if (vs.contains(key)) {
				vs.remove(key);
			} else if (vs.size() > 10) {
				vs.remove(vs.size() - 1);
			}
			vs.insertElementAt(key, 0);
			switch (searchType) {
				case 16: {
					SharedPrefsUtil.putString(this, "search_history", joinHistory(vs));
					break;
				}
				case 17: {
					SharedPrefsUtil.putString(this, "search_pk_scheme", joinHistory(vs));
					break;
				}
				case 18: {
					SharedPrefsUtil.putString(this, "search_jinnang_use", joinHistory(vs));
					break;
				}
			}
		} else {
			// The first save for a type stores the bare key, which splitHistory later reads back
			// as a single entry.
			switch (searchType) {
				case 16: {
					SharedPrefsUtil.putString(this, "search_history", key);
					break;
				}
				case 17:{
					SharedPrefsUtil.putString(this, "search_pk_scheme", key);
					break;
				}
				case 18: {
					SharedPrefsUtil.putString(this, "search_jinnang_use", key);
					break;
				}
			}
			vs = new Vector<String>();
			vs.add(key);
		}
		return vs;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editsearch);
		if(null != getIntent()) {
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			// getByte returns 0 when the key is absent, and 0 matches none of the history cases.
			searchType = bundle.getByte("search_type");
		}
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setTitle(R.string.square_search);
		layout.backButton.setBackgroundDrawable(null);
		buttonLayout = (LinearLayout) findViewById(R.id.LinearLayout_button);
		searchUserButton = (Button) findViewById(R.id.searchUser);
		searchUserButton.setOnClickListener(this);
		searchBlogButton = (Button) findViewById(R.id.searchBlog);
		searchBlogButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.search_cancel);
		cancelButton.setOnClickListener(this);
		searchInput = (AutoCompleteTextView) findViewById(R.id.EditText_searchedit);
		resultList = (ListView) findViewById(R.id.ListViewsearch_result);
		if (searchType == 17) {
			buttonLayout.setVisibility(View.GONE);
			setTitleRightButton((byte) 0, R.string.search, this);
			searchInput.setHint(getResources().getString(R.string.searchpkbattlescheme));
		}else if(searchType == 18){
			buttonLayout.setVisibility(View.GONE);
			setTitleRightButton((byte) 0, R.string.search, this);
			searchInput.setHint(getResources().getString(R.string.search));
		}
		adapterData = new ArrayList<HashMap<String, Object>>();
		adapter = new SimpleAdapter(this, adapterData, R.layout.search_item,
				new String[]{"content"}, new int[]{R.id.ItemContent});
		resultList.setAdapter(adapter);
		
		// For types 16 to 18 this is replaced by the stored string. A null from preferences skips
		// the refresh, and for other types "" splits into no entries, leaving the list empty.
		String str = "";
		switch (searchType) {
			case 16: {
				str = SharedPrefsUtil.getString2(this, "search_history");
				break;
			}
			case 17: {
				str = SharedPrefsUtil.getString2(this, "search_pk_scheme");
				break;
			}
			case 18: {
				str = SharedPrefsUtil.getString2(this, "search_jinnang_use");
				break;
			}
		}
		if (str != null) {
			Vector<String> vs = splitHistory(str, "!#@");
			refreshList(adapter, adapterData, vs);
		}
		resultList.setOnItemClickListener(new SearchEditItemClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		// The title's right button (搜索) is the search trigger on this screen.
		if(v.equals(layout.rightButton)) {
			// Trimmed and normalized the same way as stored entries, so contains in saveHistory
			// can match an earlier search.
			String key = StringUtils.normalize(searchInput.getText().toString().trim());
			if("".equals(key)) {
				showLongToast("请输入要搜索的内容");
				return;
			} else if(key.contains("%")) {
				showLongToast("搜索的内容不能包含%");
				searchInput.setText("");
				return;
			} else {
				Vector<String> vs = saveHistory(key);
				refreshList(adapter, adapterData, vs);
			}
			// Types 16 and 17 only record the key in history here. Type 18 opens
			// SearchResultActivity, whose createIntent sets result type 17 and therefore a
			// sendUserSearch request.
			if (searchType == 18) {
				Intent intent = SearchResultActivity.createIntent(this, key);
				startActivity(intent);
			}
		}
		if(v.equals(cancelButton)) {
			//cancel
			searchInput.setText("");
			showLongToast("取消搜索");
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
	 * Always sets type 18, which uses the history stored under search_jinnang_use and the branch
	 * that opens the results screen.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SearchEditActivity.class);
		Bundle bundle = new Bundle();
        bundle.putByte("search_type", (byte)18);
        intent.putExtras(bundle);
		return intent;
	}
}
