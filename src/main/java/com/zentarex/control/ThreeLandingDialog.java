/*
 * Shows a sharing dialog with up to three share check boxes and a cancel button. The boxes are
 * registered with a ShareHelper, each keyed by its own view id. The helper's events reach the
 * caller's listener through ThreeLandingCallback, which also closes the dialog, and cancel reports
 * -1 the same way. show() refreshes the helper before setting the title.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.wxshare.WeixinShareHelper;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ShareHelper;

public final class ThreeLandingDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Package-visible so that ThreeLandingCallback can forward events to it.
	 */
	BetCallback listener;
	private TextView titleView;
	private String title;
	private ShareHelper shareHelper;
	private MyCheckBox sinaBox;
	private MyCheckBox qqWeiboBox;
	private MyCheckBox weixinBox;
	private Button cancelButton;
	private Context hostContext;
	private int mode = 1;

	public ThreeLandingDialog(Context context, BetCallback listener, String title) {
		super(context);
		this.hostContext = context;
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.control_threelandingdialog);
		this.setContentView(this.getContentView());
		this.listener = listener;
		this.title = title;
		this.shareHelper = new ShareHelper(new ThreeLandingCallback(this));
		this.sinaBox = (MyCheckBox) this.findViewById(R.id.control_threelandingdialog_share_sina);
		this.qqWeiboBox = (MyCheckBox) this.findViewById(R.id.control_threelandingdialog_share_qq_weibo);
		this.weixinBox = (MyCheckBox) this.findViewById(R.id.control_threelandingdialog_share_qq_weixin);
		// The weixinBox row is hidden unless the host package name equals one fixed name.
		if (!this.hostContext.getPackageName().equals("com.sylevo.caibo")) {
			this.weixinBox.setVisibility(View.GONE);
		}

		this.sinaBox.setText("\u5206\u4eab\u5230\u65b0\u6d6a\u5fae\u535a");
		this.qqWeiboBox.setText("\u5206\u4eab\u5230\u817e\u8baf\u5fae\u535a");
		String shareText = "";
		boolean installed = WeixinShareHelper.isWeixinInstalled(this.hostContext);
		int textColor;
		// When the install check fails, the box is grey, gets a smaller 11 sp label instead of 13
		// and is disabled, so it cannot be ticked.
		if (installed) {
			textColor = Color.WHITE;
			shareText = "\u5206\u4eab\u5230\u5fae\u4fe1\u670b\u53cb\u5708";
		} else {
			textColor = Color.GRAY;
			shareText = "\u5206\u4eab\u5230\u5fae\u4fe1\u670b\u53cb\u5708(\u672a\u5b89\u88c5)";
		}

		this.weixinBox.setText(shareText);
		this.weixinBox.setTextSize((float) (installed ? 13 : 11));
		this.weixinBox.setTextColor(textColor);
		this.weixinBox.setEnabled(installed);
		// Each box is registered even when it was hidden or disabled above.
		this.shareHelper.addItem(this.weixinBox, R.id.control_threelandingdialog_share_qq_weixin);
		this.shareHelper.addItem(this.sinaBox, R.id.control_threelandingdialog_share_sina);
		this.shareHelper.addItem(this.qqWeiboBox, R.id.control_threelandingdialog_share_qq_weibo);
		this.cancelButton = (Button) this.findViewById(R.id.control_threelandingdialog_cancel);
		this.titleView = (TextView) this.findViewById(R.id.control_threelandingdialog_title);
		this.cancelButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		if (view.equals(this.cancelButton) && this.listener.onAction(-1)) {
			this.dismiss();
		}

	}

	@Override
	public final void show() {
		super.show();
		this.shareHelper.refresh();
		this.titleView.setText(this.title);
	}
}
