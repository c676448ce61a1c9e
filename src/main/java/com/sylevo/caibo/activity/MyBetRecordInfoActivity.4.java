package com.sylevo.caibo.activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.caibo.service.RequestService;
import com.sylevo.share.weixin.WeixinUtil;
import com.zentarex.control.BetCallback;
import com.zentarex.control.ConfirmDialog;
import com.zentarex.control.MenuItemList;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.widget.PopupListView;
import com.zentarex.widget.VoicePlayDialog;
import java.util.ArrayList;

public class MyBetRecordInfoActivity extends NeedIdentityActivity implements
		View.OnClickListener {
	
	BetRecordInfo betRecord;
	String progressInfo;
	TextView titleText;
	RelativeLayout containerLayout;

	BetCallback menuListener = new BetRecordEventListener(this);
	MessageBoxDialog dialogHelper;
	SchemeSetDialog bettingAdapter;
	VoicePlayDialog pageHelper;
	String copyBuyLabel = "抄单购买";
	String liveScoreLabel = "比分直播";
	String inviteLabel = "邀请他人购买";
	String shareLabel = "分享";
	String planSettingLabel = "方案设置";
	String cancelLabel = "撤单";
	String channelCode;
	String followUserId;
	TextView basicAboveMultiple;
	ArrayList<BetItem> betItems2;
	
	int maxStep;
	short resultCode = -1;
	double amount = 0;
	String currentText = "";
	ArrayList<String> publicOptions, itemNames;
	PopupListView numberPicker;
	Context context9;
	String chaseInfo;

	/**
	 * Joins match ids with commas and no trailing separator, for example "a,b,c"; a null list
	 * sends an empty string.
	 */
	static void requestItemInfo(MyBetRecordInfoActivity activity) {
		StringBuilder builder = new StringBuilder();
		if (activity.betItems2 != null) {
			for (int i = 0; i < activity.betItems2.size(); i++) {
				builder.append(activity.betItems2.get(i).matchId);
				if (i != activity.betItems2.size() - 1) {
					builder.append(",");
				}
			}
		}
		String issue = activity.betRecord.issue;
		// lottery "201" sends the part of dateTime before its last space instead of the issue
		String requestIssue = activity.betRecord.lotteryId.equals("201")
				? activity.betRecord.dateTime.substring(0, activity.betRecord.dateTime.lastIndexOf(" "))
				: issue;
		RequestService.getInstance().requestItemDetails(activity.getUserId(), builder.toString(),
				activity.betRecord.lotteryId, requestIssue);
	}

	static void onMenuItemSelected(MyBetRecordInfoActivity activity, String label) {
		// Stays 1 when openType is "1"; "0" or any unrecognised value becomes 0.
		int checkedIndex = 1;
		if (label.equals(activity.copyBuyLabel)) {
			activity.copyBuy();
		} else if (label.equals(activity.liveScoreLabel)) {
			Intent intent = new Intent(activity.context9, ScoreLiveHallActivity.class);
			// Basketball records ask the score hall to open on its basketball view.
			if (activity.isBasketball()) {
				intent.putExtra("jumptolanqiu", true);
			}
			activity.startActivity(intent);
		} else if (label.equals(activity.inviteLabel)) {
			activity.startActivity(SendblogActivity.createIntent(activity, activity.betRecord.schemeId,
					activity.betRecord.lotteryId, activity.betRecord.lotteryName, activity.channelCode));
		} else if (label.equals(activity.planSettingLabel)) {
			activity.publicOptions = new ArrayList<>();
			activity.publicOptions.add("公开");
			activity.publicOptions.add("保密");
			activity.publicOptions.add("截止后公开");
			activity.publicOptions.add("跟单公开");
			activity.itemNames = new ArrayList<>();
			activity.itemNames.add("公开");
			activity.itemNames.add("保密");
			activity.itemNames.add("截止后公开");
			activity.itemNames.add("隐藏");
			// When openType is null no dialog opens, but the picker below is still closed.
			if (activity.betRecord.openType != null) {
				String openType = activity.betRecord.openType;
				if (!openType.equals("0")) {
					if (!openType.equals("1")) {
						if (openType.equals("2")) {
							checkedIndex = 2;
						} else if (openType.equals("3")) {
							checkedIndex = 3;
						} else if (openType.equals("4")) {
							// Only type "4" appends a fifth option, so index 4 is valid in the
							// joint-purchase list; the other types use indexes 0 to 3 of four
							// options.
							activity.publicOptions.add("隐藏");
							checkedIndex = 4;
						} else {
							checkedIndex = 0;
						}
					}
				} else {
					checkedIndex = 0;
				}
				// joint purchases get the extended setting dialog
				if (activity.betRecord.buyTypeName.contains("合买")) {
					activity.bettingAdapter = new SchemeSetDialog(activity.context9, activity.menuListener,
							activity.publicOptions, "方案设置", checkedIndex, activity.pageHelper,
							activity.progressInfo, activity.maxStep, activity.identityInfo, activity.currentText);
					activity.bettingAdapter.setProgressInfo(activity.progressInfo);
					activity.bettingAdapter.setMaxStep(activity.maxStep);
					activity.bettingAdapter.setSchemeId(activity.betRecord.schemeId);
					activity.bettingAdapter.setUserName(PreferenceHelper.getString(activity.context9, "loginUsername"));
					activity.bettingAdapter.show();
				} else {
					// itemNames has four entries with "隐藏" at index 3, so type "4" maps to 3; for
					// example, checkedIndex 4 becomes 3 and 2 stays 2.
					int singleIndex = checkedIndex == 4 ? 3 : checkedIndex;
					PlanSettingDialog settingDialog = new PlanSettingDialog(activity.context9, activity.menuListener,
							activity.itemNames, "方案设置", singleIndex);
					settingDialog.userName = PreferenceHelper.getString(activity.context9, "loginUsername");
					settingDialog.schemeId = activity.betRecord.schemeId;
					settingDialog.show();
				}
			}
			activity.numberPicker.close();
		} else if (label.equals(activity.shareLabel)) {
			boolean weixinInstalled = WeixinUtil.isWeixinInstalled(activity.context9);
			// The share dialog is built once and reused, so the WeChat share check only shapes the
			// items on the first open, while the install check runs on every open.
			if (activity.dialogHelper == null) {
				MenuItemList shareItems = new MenuItemList();
				if (activity.isWeixinShareEnabled()) {
					shareItems.addItem("微信朋友圈");
				}
				shareItems.addItem("新浪微博");
				shareItems.addItem("腾讯微博");
				shareItems.addItem("彩民微博");
				activity.dialogHelper = new MessageBoxDialog(activity.context9, shareItems, new ShareItemListener(activity));
			}
			if (!weixinInstalled) {
				activity.dialogHelper.setItemText("微信朋友圈(未安装)");
			}
			activity.dialogHelper.show();
		} else if (label.equals(activity.cancelLabel)) {
			ConfirmDialog confirmDialog = new ConfirmDialog(activity, new CancelOrderListener(activity));
			confirmDialog.setTitleText("提示");
			confirmDialog.setMessageText("确认撤销订单?");
			confirmDialog.show();
		}
	}
	
}
