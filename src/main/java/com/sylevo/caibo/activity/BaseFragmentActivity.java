/*
 * Base activity for fragment-based screens. onCreate stacks a BaseLayout (title bar plus body)
 * over the base layout, registers the activity in ActivityStack and loads three lottery-code lists
 * from comma-separated string resources; onDestroy undoes that registration and releases those
 * lists. setContentView swaps body views inside baseLayout: each view instance is added once, and
 * later calls only toggle visibility, so earlier views keep their state. The resumed flag is true
 * between onResume and onPause. Subclasses supply initViews and initData.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.umeng.a.a_2;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.app.monitor.ConnectionMonitor;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.app.ticket.ExtraDataHolder;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.LogoWaitDialog;

import java.util.ArrayList;

public abstract class BaseFragmentActivity extends FragmentActivity {

	
	public static String appId= "APP_ID_PLACEHOLDER";

	public String extraText = "";
	
	String sourceId ="SOURCE_ID_PLACEHOLDER";

	BaseLayout baseLayout;

	/**
	 * Hides the current body view, then shows the given one, adding it at full size to baseLayout
	 * only the first time it is passed. A null view hides the current one but leaves contentView
	 * pointing at it.
	 */
	@Override
	public void setContentView(View view) {
		if (contentView != null) {
			contentView.setVisibility(View.GONE);
		}
		if (view != null) {
			// ArrayList.contains falls back to View.equals, which is identity. Passing the same
			// instance again therefore re-shows it instead of adding it a second time, which
			// Android rejects for a view that already has a parent.
			if (addedViews.contains(view)) {
				view.setVisibility(View.VISIBLE);
			} else {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
				baseLayout.addView(view, layoutParams);
				addedViews.add(view);
			}
			contentView = view;
		}
	}

	@Override
	public void setTitle(int titleId) {
		  setTitleText(getResources().getString(titleId));
	}

	int longToastDelay = 2500;
	int shortToastDelay = 1500;

	boolean pendingLoad = false;

	/**
	 * Multiplies by scaledDensity and truncates, so a value of 15 at scaledDensity 1.5 gives 22.
	 * It needs displayMetrics, which is only set in onCreate.
	 */
	protected final int toScaledPixels(int value) {
		return (int) (displayMetrics.scaledDensity * value);
	}

	  
	  protected f_2 imageLoader = f_2.a();
	  
	//进度条
	ProgressDialog progressDialog;
	
	  //dismiss进度条
	  public final void dismissProgressDialog(){
		  // The dialog is cleared only when it is showing; a dialog that exists but is hidden is
		  // kept.
		  if(progressDialog!=null&&progressDialog.isShowing()){
			  progressDialog.dismiss();
			  progressDialog=null;
		  }
		  
	  }

	LayoutInflater inflater;
	
	public Context activity;
	
	TextFormatter textFormatter;

	private BaseMessageCallback activityHandler = new BaseActivityMessageHandler(this);
	
	/**
	 * Every view ever passed to setContentView(View), in insertion order; together with
	 * contentView it decides whether to add a view or just re-show it.
	 */
	ArrayList<View> addedViews=new ArrayList<View>();

	public View.OnClickListener backListener = new BackClickListener(this);

	public View.OnClickListener toHomeListener = new ToHomeClickListener(this);

	public View.OnClickListener refreshListener = new FragmentRefreshClickListener(this);

	float density;

	DisplayMetrics displayMetrics;

	public RequestDispatcher requestDispatcher;

	public final void setTitleText(String text) {
		// Depends on baseLayout, so it only works after onCreate.
		baseLayout.titleText.setText(text);
	}

	ExtraDataHolder extraHolder = null;

	boolean busy = false;

	public final int getColorById(int resId) {
		return resources.getColor(resId);
	}

	Resources resources;

	LogoWaitDialog logoWaitDialog;

	/**
	 * Does nothing while logoWaitDialog is null. The hide and release paths guard the same way.
	 */
	public final void showLogoWaitDialog() {
		FileLogger.logDebug("BaseActivity", "startLogoWaitDialog");
		if (logoWaitDialog != null) {
			logoWaitDialog.start();
		}
	}

	public final void hideLogoWaitDialog() {
		FileLogger.logDebug("BaseActivity", "closeLogoWaitDialog");
		if (logoWaitDialog != null) {
			logoWaitDialog.close();
		}
	}

	/**
	 * 不显示投注记录的彩种
	 */
	ArrayList<String> noShowRecordLotteries;

	/**
	 * 数字彩种
	 */
	ArrayList<String> numberLotteries;
	
	/**
	 * 足彩竞彩
	 */
	ArrayList<String> footballLotteries;

	public abstract void initViews();
	
	public abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must run before any content is set, which first happens at the super.setContentView call
		// below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		baseLayout = new BaseLayout(this);
		requestDispatcher = ((CaiboApp)getApplication()).getRequestManager();
		

		// Calls the framework method directly, bypassing this class's override, which would try to
		// add the view into baseLayout. addContentView then lays baseLayout over the inflated base
		// layout at full size.
		super.setContentView(R.layout.baselayout);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		addContentView(baseLayout, layoutParams);
		
		displayMetrics = getResources().getDisplayMetrics();

		textFormatter = new TextFormatter();

		density = displayMetrics.density;

		ActivityStack.getInstance().addActivity(this);
		
		activity = this;
		
		alive = true;

		resources = getResources();

		// Each resource is split on commas, so "a,b" yields two entries. An empty resource still
		// yields one empty-string entry.
		String[] noReocrdArray = getString(R.string.noshowbetrecordinfolotterys)
				.split(",");
		String[] numberArray = getString(R.string.shuzicailotterys).split(",");
		String[]  footBallArray  = getString(R.string.zucailotterys).split(",");
		noShowRecordLotteries = new ArrayList<String>();
		numberLotteries = new ArrayList<String>();
		footballLotteries =  new ArrayList<String>();

		for (int i = 0; i < noReocrdArray.length; i++) {
			noShowRecordLotteries.add(noReocrdArray[i]);
		}

		for (int i = 0; i < numberArray.length; i++) {
			numberLotteries.add(numberArray[i]);
		}
		
		for(int i=0;i<footBallArray.length;i++){
			footballLotteries.add(footBallArray[i]);
		}

		// The event is reported only when the mapper returns a non-empty name for this activity.
		String eventType = EventNameMapper.getEventByActivity(this);
		if (!eventType.equals("")) {
			 a_2.a(this, eventType);
		}
		if (!imageLoader.b()) {
			imageLoader.a(g_2.a(this));
		}
	

	}

	boolean alive;

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivityStack.getInstance().removeActivity(this);
		
		// Clearing these after super.onDestroy drops the references the activity held: the context
		// alias, the toast, the wait dialog and the three lottery lists.
		activity = null;
		if (toast != null) {
			toast.cancel();
		}

		toast = null;
		alive = false;

		if (logoWaitDialog != null) {
			logoWaitDialog.release();
			logoWaitDialog = null;
		}

		if (noShowRecordLotteries != null) {
			noShowRecordLotteries.clear();
			noShowRecordLotteries = null;
		}

		if (numberLotteries != null) {
			numberLotteries.clear();
			numberLotteries = null;
		}
		
		if(footballLotteries!=null){
			footballLotteries.clear();
			footballLotteries = null;
		}

		System.gc();

		// Removes the cache entry keyed by this class's full name, the same key used for the user
		// name in onResume.
		CaiboApp.removeCacheKey(getClass().getName());
	}

	/** 界面在前台时为真（BaseActivityMessageHandler 只在此时处理应答） */
	boolean resumed;
	String tag = getClass().getName();
	int toastDuration = Toast.LENGTH_SHORT;

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared before the analytics pause call, so response handling stops as soon as the
		// screen leaves the foreground.
		resumed = false;
		a_2.a(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, together with recording the class name and resuming the connection
		// monitor.
		resumed = true;
		CaiboApp.setUserName(getClass().getName());
		ConnectionMonitor.resume();
		a_2.b(this);

	}



	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	Toast toast;

	private boolean autoRefresh = true;

	private BaseMessageCallback fragmentHandler = new BaseFragmentMessageHandler(this);

	/**
	 * Inflates with a lazily created inflater and a null parent, so the root's layout attributes
	 * are dropped. The result goes through setContentView(View), which applies fill-parent
	 * parameters.
	 */
	@Override
	public void setContentView(int resId) {
		if (inflater == null) {
			inflater = LayoutInflater.from(this);
		}

		setContentView(inflater.inflate(resId, null));
	}

	View contentView;
}
