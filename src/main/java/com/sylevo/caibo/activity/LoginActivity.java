/*
 * Signs a user in with name and password, or hands off to third-party bind screens and a WeChat
 * authorization request. onClick checks the two fields, shows a progress dialog and sends the
 * login through RequestSender with a LoginHandle that carries the dialog, the credentials and the
 * handler. onResult handles request code 793 by storing token and account data, then opening
 * either the bind-finish screen or the home screen. Text watchers keep the login button enabled
 * only while both fields hold text, and a receiver registered in onCreate and unregistered in
 * onDestroy listens for the WeChat authorization broadcast. A full-screen dialog repeats the
 * third-party options shown inline.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.UserInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;

import java.util.UUID;

public class LoginActivity extends BaseActivity  implements OnClickListener{
    
	/*
     * 缺省微信用户登录凭证key
     */
	public static final String wechatLoginKey = UUID.randomUUID()+"wechat_login_byCp365";
   // 微信登录
    private com.tencent.mm.sdk.openapi.IWXAPI wxApi;
	
    /**
     * Only cleared and dropped in onDestroy.
     */
    ArrayAdapter<String> usernameAdapter;
    LinearLayout otherLoginLayout;
	Dialog otherLoginDialog;
	TextView sinaLoginText;
	TextView qqLoginText;
	TextView tencentWeiboText;
	TextView alipayLoginText;
	TextView wechatLoginText;
    /**
     * Set from the "showsectoast" extra; when true, onCreate shows a re-login toast and logs out.
     */
    boolean showSecToast = false; 
    
    EditText passwordEdit;
    private Button loginButton;
    LinearLayout loginIncludeLayout;
    private Button titleRightButton;
    private Button registerButton;
    private RelativeLayout sinaLoginLayout;
    AutoCompleteTextView userNameEdit;
    private RelativeLayout qqLoginLayout;
    private RelativeLayout qqWeiboLoginLayout;
    private RelativeLayout alipayLoginLayout;
    private RelativeLayout wechatLoginLayout;
	private RelativeLayout findPasswordLayout;
	private RelativeLayout usernameLayout;
	private RelativeLayout passwordLayout;
    /**
     * Registered in onCreate for the weixinauth receiver action and unregistered in onDestroy
     * before super runs.
     */
    BroadcastReceiver wechatReceiver;// 微信登录广播消息接收
    
    /**
     * Passed to every LoginHandle created by a login attempt.
     */
    Handler handler = new LoginResultHandler(this);
	
	@Override
	public final void onResponse(int requestCode, Message message) {}
	
	@Override
	public final void onResultSkipped(int requestCode, Message message,
			boolean val) {}
	
	@Override
	public final void onResult(int requestCode, Message message) {
		switch (requestCode)
		{
		case 793:
			ItemCache ic;
			final UserInfo olp = (UserInfo) message.obj;
			//登录票据accesstoken如果有则保存
			if(!StringUtils.isEmpty((Object) olp.accessToken))
			{
				// A non-empty access token is stored with savePassword; an empty one leaves the
				// stored value untouched.
				CaiboApp.getInstance().savePassword(olp.accessToken);
			}
				
			//sina用户唯一身份标志
			if(!StringUtils.isEmpty((Object) olp.unionId))
				SharedPrefsUtil.putString(this, "bindSinaUnionId", olp.unionId);
			
	    	// type "1" opens the bind-finish screen with the partner name, id and credential and
	    	// closes this one; "0" is a completed login; any other value only shows a failure
	    	// toast and stays here.
	    	if (olp.type.equals("1")) //跳转到注册完成界面
			{
	    		Intent intent = new Intent(LoginActivity.this, BindSinaFinishInformation.class);
	    		intent.putExtra("wb_name", olp.weiboName);
	    		intent.putExtra("partenerid", olp.partnerId);
	    		intent.putExtra("loginSource", olp.credential);
	    		Toast.makeText(LoginActivity.this,
						R.string.login_succeed, Toast.LENGTH_LONG)
						.show();
	    		startActivity(intent);
	    		finish();
	    		return;
	    	}
	    	else if (olp.type.equals("0"))
	    	{
	    		// Only the user id and nickname go into the account object that becomes current
	    		// and is cached.
	    		LotteryInfo info = new LotteryInfo();
    			info.userId = olp.userId;
    			info.nickName = olp.nickName;
				CaiboApp.getInstance().setCurrentAccount(info);
				SharedPrefsUtil.putString(LoginActivity.this,"unionState", olp.unionStatus);
				SharedPrefsUtil.putString(LoginActivity.this,"partenerid",olp.partnerId);
				
	    		SharedPrefsUtil.putString(LoginActivity.this,"loginUsername",olp.userName);
	    		refreshUserData();
	    		// The stored flag is false when isBindMobile is "1" and true for any other value.
	    		if(olp.isBindMobile.equals("1"))
			    	SharedPrefsUtil.putBoolean(context,"isbindmobile", false);
	    		else SharedPrefsUtil.putBoolean(context,"isbindmobile", true);
	    		
	    		SharedPrefsUtil.putString(LoginActivity.this,"logintype", olp.credential);
	    		
	    		// Keeps one cache entry per nickname: an existing entry is replaced, otherwise a
	    		// new one is added.
	    		ic = ItemCache.getInstance(LoginActivity.this);
				if(ic.contains(info.nickName)){
					ic.update(info.nickName, info);
				} else {
					ic.add(info);
				}
				
				Toast.makeText(LoginActivity.this,
						R.string.login_succeed, Toast.LENGTH_LONG)
						.show();
				//跳转至首页
				Intent intent = new Intent(LoginActivity.this, Cp365HomeActivity.class);
				startActivity(intent);
				// Closing the login screen after opening home means back from home does not return
				// here.
				finish();
	    	}
	    	else
	    	{
	    		showLongToast("登录失败");
		}
		
		break;
		}
	}
	
	//微信登录请求授权
	final void requestWechatLogin()
	{
		// The state is wechatLoginKey, a random UUID plus a fixed suffix built once when the class
		// loads, so it differs between process starts but repeats for every request within one
		// run.
		SendAuth.Req wxRequest = new SendAuth.Req();
		wxRequest.scope = "snsapi_userinfo"; //get userinfo
		wxRequest.state = wechatLoginKey;
		wxApi.sendReq(wxRequest);
	}
	//打开绑定新浪页面
	final void openSinaBind() {
		// Passes source "4" to the bind screen; the other third-party options pass "1", "2" or
		// "3". Both the inline alipay row and its dialog entry come here.
		Intent intent = new Intent();
        intent.setClass(this, BindSinaActivity.class);
        intent.putExtra("key_loginsource", "4");
        startActivity(intent);
	}
	//是否可以登录
	final void updateLoginEnabled() {
		// Login is possible only when both fields hold text. It runs once in onCreate while the
		// fields are still empty, and again from the watchers on every edit, including when extras
		// or saved values fill the fields.
		if (StringUtils.isEmpty(passwordEdit.getText()) || StringUtils.isEmpty(userNameEdit.getText())) {
			loginButton.setEnabled(false);
		} else {
			loginButton.setEnabled(true);
		}
	}

	/**
	 * s must be non-null; the comparison is case-sensitive.
	 */
	static boolean isSameText(String s, String s1) {
		return s.equals(s1);
	}

	static boolean isNumeric(String s) {
		// Matches digits only, and also the empty string: isNumeric("") is true and
		// isNumeric("12a") is false.
		return s.matches("[0-9]*");
	}

    //用户名和密码都已输入时才可登录
    public final void startIdleTimer() {
		// Applies the same rule as updateLoginEnabled, using lengths.
		if(userNameEdit.getText().length()>0&&passwordEdit.getText().length()>0){
			loginButton.setEnabled(true);
		}else loginButton.setEnabled(false);
    }
    
	@Override
	public void onClick(View v) {
		//注册
		if(v.equals(registerButton)) {
			// The title right button and the login button share the login path below.
			startActivity(new Intent(this, RegisterAcitivity.class));
		} else if(v.equals(loginButton) || v.equals(titleRightButton)) {
			//登录
			boolean isInputValid = false;
			
			//获取输入的用户名、密码
			String username = userNameEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			
			// An empty name or password shows an alert and sends nothing.
			if (username == null || username.length() == 0
					|| password == null || password.length() == 0) {
				
				String message = getString(R.string.notnull);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(message);
				builder.setPositiveButton(R.string.ok, null);
				builder.show();
			} else {
				isInputValid = true;
			}
			
			if (isInputValid) {
				//登录，账户信息请求
				String userName = StringUtils.normalize(userNameEdit.getText().toString());
				Log.i("ts",userName);
				
				String pwdMD5 = StringUtils.normalize(passwordEdit.getText().toString());
				SharedPrefsUtil.putString(context, "lastAccout_loginname", userName);
				
				// The progress dialog is created before the request so it can be handed to the
				// LoginHandle with the credentials and the handler.
				ProgressDialog dialog = ProgressDialog.show(this, 
						getString(R.string.waiting), 
						getString(R.string.loding));
				
				LoginHandle handle = new LoginHandle(this, dialog, userName, pwdMD5, handler);
				
				// sendFetch returns a short message id, given to the cancel listener so that
				// cancelling the dialog refers to this request.
				short messageID = RequestSender.getInstance().sendFetch(userName, pwdMD5, handle,
						LotteryUtils.getSubscriberIdOrDefault(LoginActivity.this));
				
				//登录请求对话框
				dialog.setCancelable(true);
				dialog.setOnCancelListener(new CancelRequestListener(messageID));
				
			}
		}else if(v.equals(sinaLoginLayout)){//绑定新浪微博用户
			// Each inline third-party row opens the bind screen with its own source:
			// sinaLoginLayout "1", qqLoginLayout "3", qqWeiboLoginLayout "2".
			Intent intent = new Intent();
			intent.setClass(LoginActivity.this, BindSinaActivity.class);
			intent.putExtra("key_loginsource", "1");
			startActivity(intent);
		}else if(v.equals(qqLoginLayout)){//绑定腾讯用户
			Intent intent = new Intent();
			intent.setClass(LoginActivity.this, BindSinaActivity.class);
			intent.putExtra("key_loginsource", "3");
			startActivity(intent);
		}else if(v.equals(qqWeiboLoginLayout)){//绑定腾讯微博用户
			Intent intent = new Intent();
			intent.setClass(LoginActivity.this, BindSinaActivity.class);
			intent.putExtra("key_loginsource", "2");
			startActivity(intent);
		}else if(v.equals(alipayLoginLayout)){//绑定支付宝用户
			openSinaBind();
			
		}else if(v.equals(wechatLoginLayout)){
			requestWechatLogin();
		}else if(v.equals(findPasswordLayout)){//找回密码
			
			// Logs an analytics event named after the find-password row's id before opening
			// FindPassWordLogin.
			MobclickAgent.onEvent(this, EventNameMapper.getEventByViewId(findPasswordLayout.getId()));
			
			Intent intent = new Intent();
			intent.setClass(this, FindPassWordLogin.class);
			startActivity(intent);
		}else if(v.equals(layout.leftButton)){
			// The title bar's left button leads to the home screen and closes this one.
			Intent intent = new Intent();
			intent.setClass(this, Cp365HomeActivity.class);
			startActivity(intent);
			finish();
		}else if(v.equals(usernameLayout)){
			// Tapping the row around a field makes the field focusable, focuses it and opens the
			// soft keyboard, so the whole row acts as the input target.
			userNameEdit.setFocusable(true);  
			userNameEdit.setFocusableInTouchMode(true);  
			userNameEdit.requestFocus();  
        InputMethodManager inputManager = (InputMethodManager) userNameEdit  
                .getContext().getSystemService(  
                Context.INPUT_METHOD_SERVICE);  
        inputManager.showSoftInput(userNameEdit, 0);
		}else if(v.equals(passwordLayout)){
			passwordEdit.setFocusable(true);  
			passwordEdit.setFocusableInTouchMode(true);  
			passwordEdit.requestFocus();  
        InputMethodManager inputManager = (InputMethodManager) passwordEdit  
                .getContext().getSystemService(  
                Context.INPUT_METHOD_SERVICE);  
        inputManager.showSoftInput(passwordEdit, 0);
		}else if(v.equals(loginIncludeLayout)){
			// The inline options stay hidden while the dialog is open; every path that closes the
			// dialog shows them again.
			loginIncludeLayout.setVisibility(View.INVISIBLE);
			otherLoginDialog = new Dialog(this.context,R.style.login_noback_dialog);
			// The dialog is sized to the full display. Because setCanceledOnTouchOutside(false)
			// follows, only the back key, an option or the background layout closes it.
			otherLoginDialog.getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
			otherLoginDialog.getWindow().setContentView(R.layout.xbp_otherlogin_layout);
			otherLoginDialog.show();
			otherLoginDialog.setCanceledOnTouchOutside(false); 
			otherLoginDialog.setOnKeyListener(new Dialog.OnKeyListener(){

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Acts on the key release only, so a single press closes the dialog once;
					// returning false still lets the dialog's own back handling run.
					if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
					{
						loginIncludeLayout.setVisibility(View.VISIBLE);
						otherLoginDialog.dismiss();
					}
					return false;
				}
			});
			otherLoginDialog.getWindow().setWindowAnimations(R.style.xbp_dialog_anim);
			
			// Views are looked up in the dialog window after its content is set; each option
			// repeats its inline counterpart's action, then dismisses the dialog and restores the
			// inline layout.
			otherLoginLayout = (LinearLayout)otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_ll);
			sinaLoginText = (TextView)otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_sina_tv);
			qqLoginText = (TextView)otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_qq_tv);
			tencentWeiboText = (TextView)otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_tv_tencentweibo);
			wechatLoginText = (TextView)otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_wechat_tv);
			alipayLoginText = (TextView)otherLoginDialog.getWindow().findViewById(R.id.xbp_otherlogin_zfb_tv);
			sinaLoginText.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(LoginActivity.this, BindSinaActivity.class);
					intent.putExtra("key_loginsource", "1");
					startActivity(intent);
					otherLoginDialog.dismiss();
					loginIncludeLayout.setVisibility(View.VISIBLE);
				}});
			qqLoginText.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(LoginActivity.this, BindSinaActivity.class);
					intent.putExtra("key_loginsource", "3");
					startActivity(intent);
					otherLoginDialog.dismiss();
					loginIncludeLayout.setVisibility(View.VISIBLE);
				}});
			alipayLoginText.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					openSinaBind();
					otherLoginDialog.dismiss();
					loginIncludeLayout.setVisibility(View.VISIBLE);
				}});
			tencentWeiboText.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(LoginActivity.this, BindSinaActivity.class);
					intent.putExtra("key_loginsource", "2");
					startActivity(intent);
					otherLoginDialog.dismiss();
					loginIncludeLayout.setVisibility(View.VISIBLE);
				}});
			wechatLoginText.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					requestWechatLogin();
					otherLoginDialog.dismiss();
					loginIncludeLayout.setVisibility(View.VISIBLE);
				}});
			// Tapping the dialog's outer layout closes it without choosing an option.
			otherLoginLayout.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					otherLoginDialog.dismiss();
					loginIncludeLayout.setVisibility(View.VISIBLE);
				}});
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// 微信注册登录
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// The receiver and the WeChat API handle used by requestWechatLogin are set up before the
		// layout is inflated.
		wechatReceiver = new LoginCodeReceiver(this);
		IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.caibo.weixinauth.RECEIVER_ACTION");
        // Registered on context, the same object onDestroy unregisters from.
        context.registerReceiver(wechatReceiver,filter);
		
		
		setContentView(R.layout.login);
		setTitleLeftButton((byte)0,R.string.findpasswd,this);
		setCenterTitle("登录");
		usernameLayout = (RelativeLayout)findViewById(R.id.relative_username);
		passwordLayout = (RelativeLayout)findViewById(R.id.relative_userpwd);
		userNameEdit = (AutoCompleteTextView)findViewById(R.id.UserName);
		passwordEdit = (EditText) findViewById(R.id.edit_loginpwd);
		loginButton = (Button)findViewById(R.id.btn_login);
		sinaLoginLayout = (RelativeLayout)findViewById(R.id.relative_login_bysina);
		alipayLoginLayout = (RelativeLayout)findViewById(R.id.relative_login_byalipay);
		qqLoginLayout = (RelativeLayout)findViewById(R.id.relative_login_byqq);
		qqWeiboLoginLayout = (RelativeLayout)findViewById(R.id.relative_login_byqqweibo);
		wechatLoginLayout = (RelativeLayout)findViewById(R.id.relative_login_bywechat);
		findPasswordLayout = (RelativeLayout)findViewById(R.id.login_wangjimima);
		loginIncludeLayout = (LinearLayout)findViewById(R.id.xbp_login_logininclude_ll);
		updateLoginEnabled();

		
		setTitleLeftButton((byte)2, -1, null);	
	
		
		setBackButton(titleLeftClick);
		setTitleRightButton((byte)2, -1, null);	
		
		// onClick treats layout.leftButton as the way to the home screen.
		layout.leftButton.setClickable(true);
		layout.leftButton.setEnabled(true);
		
		userNameEdit.setMaxWidth(10);
		userNameEdit.setMaxEms(10);
		
		// The shared watcher re-checks the login button on every edit to either field.
		passwordEdit.addTextChangedListener(textWatcher);
		userNameEdit.addTextChangedListener(textWatcher);
		loginButton.setOnClickListener(this);
		sinaLoginLayout.setOnClickListener(this);
		qqLoginLayout.setOnClickListener(this);
		qqWeiboLoginLayout.setOnClickListener(this);
		alipayLoginLayout.setOnClickListener(this);
		wechatLoginLayout.setOnClickListener(this);
		findPasswordLayout.setOnClickListener(this);
		loginIncludeLayout.setOnClickListener(this);
		usernameLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.relative_login_register);
		registerButton.setOnClickListener(this);
		
		userNameEdit = (AutoCompleteTextView) findViewById(R.id.UserName);
		// A second watcher on the name field runs the same check, so each name edit runs it twice
		// with the same result.
		userNameEdit.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
		updateLoginEnabled();
			}
		});
		
		titleRightButton = (Button)findViewById(R.id.titleBtnRight);
		titleRightButton.setOnClickListener(this);
		
		passwordEdit = (EditText) findViewById(R.id.edit_loginpwd);
		passwordEdit.setOnClickListener(this);
		
		userNameEdit = (AutoCompleteTextView) findViewById(R.id.UserName);
		userNameEdit.setOnItemClickListener(new OnItemClickListener(){
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
		}});
		
		// A security re-login request shows a toast and calls logout before the fields are
		// prefilled.
		Bundle bd = getIntent().getExtras();
		if(bd != null){
			showSecToast = bd.getBoolean("showsectoast", false);
			if(showSecToast){
				showLongToast("基于安全因素 请重新登录");
				logout();
			}
		}
		// A username extra, with an optional password, takes priority; otherwise the name saved at
		// the last login attempt is shown, and nothing is filled when none was saved.
		if(bd != null && bd.getString("username") != null){
			userNameEdit.setText(bd.getString("username"));
			if(bd.getString("password") != null)
				passwordEdit.setText(bd.getString("password"));
		}else {
			String userName = SharedPrefsUtil.getString2(this, "lastAccout_loginname");
			//二次登录用户名默认显示
			if(userName != null)
				userNameEdit.setText(userName);
		}
	}
	
	@Override
	protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration on the same context in
        // onCreate; the null checks cover an onCreate that stopped early.
        if (context != null && wechatReceiver != null) {
        	context.unregisterReceiver(wechatReceiver);
        }
		super.onDestroy();
		
		if(usernameAdapter != null) {
			usernameAdapter.clear();
			usernameAdapter = null;
		}
	}
	
	TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void afterTextChanged(Editable s) {}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			updateLoginEnabled();
		}
	};
}
