/*
 * Shows a user's profile with follow, post and fan counts and one action button whose label
 * decides which relation request is sent: follow, cancel follow, blacklist or remove from
 * blacklist. The launch intent supplies the user id, name and an activity type byte, and
 * activityType selects which profile request startIdleTimer sends. Results arrive through
 * serviceCallback. showUserInfo renders a UserInfo2, sets the button label from the relation and
 * attention status, and hides the button when the profile is the current account. The rows below
 * open friend lists, the user's posts, a mention or private-message composer, or send a user
 * search.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.UserInfo2;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout extraLayout;
	private RelativeLayout atMeLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout coBuyLayout;
	private RelativeLayout lotteryLayout;
	private LinearLayout infoContainer;
	private ImageView headerImage;
	private ImageView vipHeaderImage;
	private TextView nicknameView;
	private TextView instructionView;
	private Button actionButton;
	private LinearLayout attentionLayout;
	private TextView attentionCountView;
	private LinearLayout dynamicLayout;
	private TextView dynamicCountView;
	private LinearLayout fansLayout;
	private TextView fansCountView;
	/**
	 * Read from the "activity" extra: 2 selects sendLog, while 0, 1 and 3 select sendLog2 and also
	 * enable relation-button handling in showUserInfo.
	 */
	private byte activityType;
	private String userId;
	private String userName;
	/**
	 * Current account taken in onCreate; showUserInfo compares its id and name with the profile's,
	 * so it must be non-null by then.
	 */
	private LotteryInfo loginUser = null;
	short requestId;
	UserInfo2 userInfo;
	/**
	 * Set true by the co-buy row and false by the lottery row right after each sends the same user
	 * search, recording which row started it.
	 */
	boolean pendingFlag3;
	String displayName;
	String[] adminAccounts;
	/**
	 * 业务请求完成后的回调
	 */
	public BaseMessageCallback serviceCallback = new PersonalInfoHandler(this);

	@Override
	public final void onResult(int taskCode, Message msg) {
		// Every result closes the wait dialog; the message itself is not inspected here.
		hideLogoWait();
	}

	@Override
	public final void onResultSkipped(int arg0, Message arg1, boolean arg2) {

	}

	/**
	 * Hides any wait dialog, sends the profile request chosen by activityType and keeps its id in
	 * requestId, then creates the wait dialog the first time or shows the existing one. Any other
	 * activityType sends nothing but still shows the wait.
	 */
	private void startIdleTimer() {

		hideLogoWait();

		if (activityType == 2) {
			this.requestId = RequestSender.getInstance().sendLog("android", userId, userName,
			        serviceCallback);
		} else {
			if (activityType == 1 || activityType == 3 || activityType == 0) {
				this.requestId = RequestSender.getInstance().sendLog2("android", userId, userName,
				        serviceCallback);
			}
		}

		if (logoWaitDialog == null) {
			initLogoWait(true);
		} else {
			showLogoWait();
		}
	}

	/**
	 * A null id or name is left out of the bundle, so onCreate reads null for it. The int is
	 * narrowed to a byte, so 256 arrives as 0 and 130 as -126.
	 */
	public static Intent newIntent(Context context, String userId, String userName, int activity) {
		Intent intent = new Intent(context, PersonalInformationActivity.class);
		Bundle bd = new Bundle();
		if (userId != null) {
			bd.putString("user_id", userId);
		}
		if (userName != null) {
			bd.putString("user_name", userName);
		}
		bd.putByte("activity", (byte)activity);
		intent.putExtras(bd);
		return intent;
	}

	public final void showUserInfo(UserInfo2 userInfo) {
		if (userInfo != null) {
			//用户头像显示
			AppStorage.loadImage(context, userInfo.profile.midImage, headerImage,
			        R.drawable.default_portrait);
			// Only switches to the VIP image; a non-VIP profile leaves vipHeaderImage as it was.
			if (userInfo.profile.vip.equals("1")) {
				vipHeaderImage.setImageDrawable(this.getResources().getDrawable(R.drawable.default_portrait_v));
			}
			//当前登录用户则保存头像地址
			if(userInfo.profile.userId.equals(loginUser.userId)){
				SharedPrefsUtil.putString(PersonalInformationActivity.this,
						"headUrl", userInfo.profile.midImage);
			}

			nicknameView.setText(userInfo.profile.nickName);
			attentionCountView.setText(String.valueOf(userInfo.attention));
			dynamicCountView.setText(String.valueOf(userInfo.topicSize));
			fansCountView.setText(String.valueOf(userInfo.fans));

			if (activityType == 1 || activityType == 3 || activityType == 0) {

				String loginName = loginUser.userName;
				String LoginId = loginUser.userId;
				int status = userInfo.relationStatus;
				int attentionStatus = userInfo.attentionStatus;

				// Relation status 0 or 1 defers to the attention status, 2 or 3 shows the
				// remove-from-blacklist label, and any other value leaves the label unchanged.
				switch (status) {
				case 0:
					updateActionButton(attentionStatus);
					break;
				case 1:
					updateActionButton(attentionStatus);
					break;
				case 2:
					// 黑名单
					actionButton.setText(R.string.remove_black_user);
					break;
				case 3:
					// 黑名单
					actionButton.setText(R.string.remove_black_user);
					break;
				}

				// A match on either nickname or id counts as the user's own profile and hides the
				// action button. In both branches a missing userId is filled from the profile so
				// later row clicks have an id.
				if (userInfo.profile.nickName.equals(loginName) || userInfo.profile.userId.equals(LoginId)) {

					if (userId == null) {
						userId = userInfo.profile.userId;
					}
					actionButton.setVisibility(View.GONE);
					hideLogoWait();
				} else {
					if (userId == null) {
						userId = userInfo.profile.userId;
					}
				}
			}
		}
	}

	@Override
	public final void onResponse(int taskCode, Message msg) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Request code 1 with RESULT_OK reloads the profile for the id returned in the
				// "userid" extra.
				userId = data.getStringExtra("userid");
				startIdleTimer();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(this.attentionLayout)) {

			Intent intent = FriendActivity.buildAttentionIntent(this, userId);
			this.startActivity(intent);

		} else if (v.equals(this.fansLayout)) {

			Intent intent = FriendActivity.buildFansIntent(this, userId);
			this.startActivity(intent);

		} else if (v.equals(this.dynamicLayout)) {
			
			Intent intent = TimeLineBlogListActivity.createIntent(this, userId, userName);
			this.startActivity(intent);
			
		} else if (v.equals(this.actionButton)) {

			// The label is the only state the button keeps, so it is compared with the four string
			// resources; a label matching none of them sends nothing.
			String action = (String) this.actionButton.getText();

			if (action.equals(getText(R.string.mattention))) {
				// 若按钮为‘关注’，则执行关注操作。
				RequestSender.getInstance().addAttention(userId, serviceCallback);
				showLogoWait();
			} else if (action.equals(getText(R.string.mCanelAttention))) {
				//若按钮为‘取消关注’，则执行取消关注操作。
				RequestSender.getInstance().removeAttention(userId, serviceCallback);
				showLogoWait();
			} else if (action.equals(getText(R.string.remove_black_user))) {
				// 若按钮为‘移出黑名单’，则执行移出黑名单操作。
				RequestSender.getInstance().removeBlackUser(userId, serviceCallback);
				showLogoWait();
			} else if (action.equals(getText(R.string.add_black_user))) {
				// 若按钮为‘加入黑名单’，则执行加入黑名单操作。
				RequestSender.getInstance().addBlackUser(userId, serviceCallback);
				showLogoWait();
			}
		} else if (v.equals(layout.leftButton)) {
			
			finish();
			
		} else if (v.equals(layout.backButton)) {
			
			// In type 2 the back button reloads the profile; every other type opens the home
			// screen.
			if (this.activityType == 2) {
				startIdleTimer();
			} else {
				this.startActivity(new Intent(this,
				        com.sylevo.caibo.activity.Cp365HomeActivity.class));
			}
		} else if (v.equals(this.atMeLayout)) { //@我
			
			// Prefills the composer with "@" plus the shown nickname and a trailing space, for
			// example "@abc ".
			this.startActivity(SendblogActivity.createContentIntent(this, "@" + this.nicknameView.getText().toString() + " "));
			
		} else if (v.equals(this.messageLayout)) { //私信
			
			this.startActivity(SendLetterActivity.newIntent(this, userId, userName, 1));
			
		} else if (v.equals(this.coBuyLayout)) { //合买
			
			RequestSender.getInstance().sendUserSearch(serviceCallback,
			        this.nicknameView.getText().toString());
			this.pendingFlag3 = true;
			
		} else if (v.equals(this.lotteryLayout)) { //彩票
			
			RequestSender.getInstance().sendUserSearch(serviceCallback,
			        this.nicknameView.getText().toString());
			this.pendingFlag3 = false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_info);

		// Admin names are split only when the stored value contains a comma. "a,b" gives two
		// names, while a single name "a", or null, gives an empty list, so no profile matches an
		// admin.
		String admins = SharedPrefsUtil.getString2(context, "key_weibo_admin_accounts");

		if (admins != null && admins.contains(",")) {
			adminAccounts = admins.split(",");
		} else {
			adminAccounts = new String[0];
		}

		loginUser = CaiboApp.getInstance().getCurrentAccount();

		headerImage = (ImageView) this.findViewById(R.id.user_header_image);
		vipHeaderImage = (ImageView) this.findViewById(R.id.user_header_image_V);
		nicknameView = (TextView) this.findViewById(R.id.nickname);
		instructionView = (TextView) this.findViewById(R.id.instruction);
		actionButton = (Button) this.findViewById(R.id.edit_or_attention_button);
		actionButton.setOnClickListener(this);
		attentionLayout = (LinearLayout) this.findViewById(R.id.personinfo_ll_attention);
		attentionLayout.setOnClickListener(this);
		attentionCountView = (TextView) this.findViewById(R.id.personinfo_tv_attencount);
		dynamicLayout = (LinearLayout) this.findViewById(R.id.personinfo_ll_dongtai);
		dynamicLayout.setOnClickListener(this);
		dynamicCountView = (TextView) this.findViewById(R.id.personinfo_tv_dongtaicount);
		fansLayout = (LinearLayout) this.findViewById(R.id.personinfo_ll_fans);
		fansLayout.setOnClickListener(this);
		fansCountView = (TextView) this.findViewById(R.id.personinfo_tv_fanscount);
		extraLayout = (LinearLayout) this.findViewById(R.id.linearLayout2);
		atMeLayout = (RelativeLayout) this.findViewById(R.id.personinfo_rl_atme);
		atMeLayout.setOnClickListener(this);
		messageLayout = (RelativeLayout) this.findViewById(R.id.personinfo_rl_message);
		messageLayout.setOnClickListener(this);
		coBuyLayout = (RelativeLayout) this.findViewById(R.id.personinfo_rl_hemai);
		coBuyLayout.setOnClickListener(this);
		lotteryLayout = (RelativeLayout) this.findViewById(R.id.personinfo_rl_caipiao);
		infoContainer = (LinearLayout) this.findViewById(R.id.persional_info);
		lotteryLayout.setOnClickListener(this);

		Bundle bd = this.getIntent().getExtras();
		userId = bd.getString("user_id");
		userName = bd.getString("user_name");
		activityType = bd.getByte("activity");
		setBackButton(titleLeftClick);
		setCenterTitle(userName);

		this.setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
		// When the admin list is non-empty, userName must be present because it is trimmed for
		// each comparison. A match hides the co-buy, lottery and info sections and changes the
		// mention row's background.
		for (int i = 0; i < adminAccounts.length; i++) {
			if (adminAccounts[i].equals(userName.trim())) {

				coBuyLayout.setVisibility(View.GONE);
				lotteryLayout.setVisibility(View.GONE);
				infoContainer.setVisibility(View.GONE);
				atMeLayout.setBackgroundResource(R.drawable.uitableview_above);

			}
		}
		// The profile request is sent only after the extras and views are set up.
		startIdleTimer();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-renders only in type 2, and only once userInfo holds a profile.
		if (userInfo != null && activityType == 2) {
			showUserInfo(userInfo);
		}
	}

	/**
	 * Attention status 0 or 2 shows the follow label and 1 or 3 the cancel-follow label; other
	 * values keep the current label.
	 */
	void updateActionButton(int attentionStatus) {
		switch (attentionStatus) {
		case 0:
			actionButton.setText(R.string.mattention);
			break;
		case 1:
			actionButton.setText(R.string.mCanelAttention);
			break;
		case 2:
			actionButton.setText(R.string.mattention);
			break;
		case 3:
			actionButton.setText(R.string.mCanelAttention);
			break;
		}
	}
}
