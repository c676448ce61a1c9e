/*
 * Builds an about-us screen with a list of event rows, contact and website entries, and an update
 * button, and sends every tap to one click handler. onCreate looks up all the views, registers
 * this activity as the listener on each, and fills the channel and version labels from the app
 * singleton. onClick then picks an action by view. The update button starts an asynchronous update
 * check and the phone text opens a call-choice dialog. Each link text opens an external view, and
 * each event row opens its own blog topic through openBlogDetail.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.AppUpdater;
import com.sylevo.zgzcw.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * One row per listed event; each is looked up in onCreate and mapped in onClick to a fixed
	 * topic id.
	 */
	private RelativeLayout thingShibaRow, thingShiqiRow, thingShijiuRow,
			thingShiRow, thingElevenRow, thingShierRow, thingShisanRow,
			thingShisiRow, thingShiwuRow, tihngShiliuRow, thingOneRow,
			thingTwoRow, thingThreeRow, thingFourRow, thingFiveRow,
			thingSixRow, thingSevenRow, thingEightRow, thingNineRow,
			thingErshiRow, thingErshiyiRow, thingErshierRow, thingErshisanRow;
	private LinearLayout urlLayout;
	private Button checkUpdateButton;
	TextView phoneText, cpNetworkText, zgNetworkText, thingErshisanText,
			versionText, sessionText;

	/**
	 * Handed to setBackButton in onCreate, so the title bar's back button runs this listener.
	 */
	public View.OnClickListener updateListener = new AboutUsCloseListener(this);
	public View.OnClickListener thingClickListener = this;
	String servicePhone = "4000000000";

	/**
	 * Left empty: any response delivered through these callbacks is ignored on this screen.
	 */
	@Override
	public final void onResult(int voCode, Message message) {
	}

	@Override
	public final void onResultSkipped(int voCode, Message message, boolean result) {
	}

	@Override
	public final void onResponse(int voCode, Message message) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_new);

		sessionText = (TextView) findViewById(R.id.session_id_new);
		versionText = (TextView) findViewById(R.id.version_id_new);
		urlLayout = (LinearLayout) findViewById(R.id.aboutus_ll_url);
		thingOneRow = (RelativeLayout) findViewById(R.id.aboutus_thing_one);
		thingTwoRow = (RelativeLayout) findViewById(R.id.aboutus_thing_two);
		thingThreeRow = (RelativeLayout) findViewById(R.id.aboutus_thing_three);
		thingFourRow = (RelativeLayout) findViewById(R.id.aboutus_thing_four);
		thingFiveRow = (RelativeLayout) findViewById(R.id.aboutus_thing_five);
		thingSixRow = (RelativeLayout) findViewById(R.id.aboutus_thing_six);
		thingSevenRow = (RelativeLayout) findViewById(R.id.aboutus_thing_seven);
		thingEightRow = (RelativeLayout) findViewById(R.id.aboutus_thing_eight);
		thingNineRow = (RelativeLayout) findViewById(R.id.aboutus_thing_nine);
		thingShiRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shi);
		thingElevenRow = (RelativeLayout) findViewById(R.id.aboutus_thing_eleven);
		thingShierRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shier);
		thingShisanRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shisan);
		thingShisiRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shisi);
		thingShiwuRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shiwu);
		tihngShiliuRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shiliu);
		thingShiqiRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shiqi);
		thingShibaRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shiba);
		thingShijiuRow = (RelativeLayout) findViewById(R.id.aboutus_thing_shijiu);
		thingErshiRow = (RelativeLayout) findViewById(R.id.aboutus_thing_ershi);
		thingErshiyiRow = (RelativeLayout) findViewById(R.id.aboutus_thing_ershiyi);
		thingErshierRow = (RelativeLayout) findViewById(R.id.aboutus_thing_ershier);
		thingErshisanRow = (RelativeLayout) findViewById(R.id.aboutus_thing_ershisan);
		checkUpdateButton = (Button) findViewById(R.id.check_update_btn);
		phoneText = (TextView) findViewById(R.id.phone_tv_aboutus);
		cpNetworkText = (TextView) findViewById(R.id.cp_network_tv);
		zgNetworkText = (TextView) findViewById(R.id.zg_network_tv);
		thingErshisanText = (TextView) findViewById(R.id.thing_ershisan);
		// This row's caption is set in code after the lookup, so it replaces whatever text the
		// layout gives that view.
		thingErshisanText.setText("“示例平台&北京国安”公益活动走进中国互联网大会");
		// Every clickable view shares this activity as its listener; a view left out here never
		// reaches onClick.
		phoneText.setOnClickListener(this);
		cpNetworkText.setOnClickListener(this);
		zgNetworkText.setOnClickListener(this);
		thingOneRow.setOnClickListener(this);
		thingTwoRow.setOnClickListener(this);
		thingThreeRow.setOnClickListener(this);
		thingFourRow.setOnClickListener(this);
		thingFiveRow.setOnClickListener(this);
		thingSixRow.setOnClickListener(this);
		thingSevenRow.setOnClickListener(this);
		thingEightRow.setOnClickListener(this);
		thingNineRow.setOnClickListener(this);
		thingShiRow.setOnClickListener(this);
		thingElevenRow.setOnClickListener(this);
		thingShierRow.setOnClickListener(this);
		thingShisanRow.setOnClickListener(this);
		thingShisiRow.setOnClickListener(this);
		thingShiwuRow.setOnClickListener(this);
		tihngShiliuRow.setOnClickListener(this);
		thingShiqiRow.setOnClickListener(this);
		thingShibaRow.setOnClickListener(this);
		thingShijiuRow.setOnClickListener(this);
		thingErshiRow.setOnClickListener(this);
		thingErshiyiRow.setOnClickListener(this);
		thingErshierRow.setOnClickListener(this);
		thingErshisanRow.setOnClickListener(this);
		urlLayout.setOnClickListener(this);
		checkUpdateButton.setOnClickListener(this);
		setBackButton(updateListener);
		setTitleRightButton((byte) 2, -1, null);
		setCenterTitle("关于我们");
		// Channel and version labels come from the app singleton, so they show the values of the
		// running install.
		sessionText.setText(CaiboApp.getInstance().getChannelName());
		versionText.setText(CaiboApp.getInstance().getVersionName());
		// Visible is set first so it is the default; either channel check below hides the button,
		// and when both match it simply stays hidden.
		checkUpdateButton.setVisibility(View.VISIBLE);
		if (isChannelE()) {
			checkUpdateButton.setVisibility(View.GONE);
		}
		if (isChannelI()) {
			checkUpdateButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// Checked by reference before the switch, so the update button is handled whatever the
		// switch does with its id; the progress dialog is shown before the asynchronous check
		// starts, and AboutUsMessageListener receives the outcome.
		if (view.equals(checkUpdateButton)) {
			showProgressDialog(this, "正在检查更新，请稍后.....");
			AppUpdater.getInstance().checkUpdateWithCallback(
					new AboutUsMessageListener(this));
		}
		switch (view.getId()) {
		case R.id.phone_tv_aboutus: {
			// Two dialog items; AboutUsCallDialogListener gets the index of the tapped item, so
			// the item order here must match what that listener expects.
			String[] arrayOfString = { "400-000-0000", "取消" };
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("是否要拨打示例平台客服电话：");
			builder.setItems(arrayOfString,
					new AboutUsCallDialogListener(this));
			builder.show();
		}
			break;
		// Each link entry fires an ACTION_VIEW intent for a fixed address and lets the system pick
		// the app; startActivity throws ActivityNotFoundException if no installed app can handle
		// it.
		case R.id.cp_network_tv: {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse("http://www.platform.example"));
			AboutUsActivity.this.startActivity(intent);
		}
			break;
		case R.id.zg_network_tv: {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse("http://www.portal.example"));
			AboutUsActivity.this.startActivity(intent);
		}
			break;
		case R.id.aboutus_ll_url: {
			Intent intent = new Intent(
					"android.intent.action.VIEW",
					Uri.parse("http://map.sogou.com/m/webapp/m.html?c=12966607,4839284,15&uids=1_12001511684&page=1,10"));
			AboutUsActivity.this.startActivity(intent);
		}
			break;
		// Each event row maps to one fixed topic id passed to openBlogDetail; a view whose id
		// matches no case does nothing in this switch.
		case R.id.aboutus_thing_ershisan:
			openBlogDetail("75069843");
			break;
		case R.id.aboutus_thing_ershier:
			openBlogDetail("75069965");
			break;
		case R.id.aboutus_thing_shiqi:
			openBlogDetail("74788526");
			break;
		case R.id.aboutus_thing_shiba:
			openBlogDetail("74788332");
			break;
		case R.id.aboutus_thing_shijiu:
			openBlogDetail("74788309");
			break;
		case R.id.aboutus_thing_ershi:
			openBlogDetail("74788324");
			break;
		case R.id.aboutus_thing_ershiyi:
			openBlogDetail("74788072");
			break;
		case R.id.aboutus_thing_one:
			openBlogDetail("49914921");
			break;
		case R.id.aboutus_thing_two:
			openBlogDetail("49914626");
			break;
		case R.id.aboutus_thing_three:
			openBlogDetail("49914525");
			break;
		case R.id.aboutus_thing_four:
			openBlogDetail("49914347");
			break;
		case R.id.aboutus_thing_five:
			openBlogDetail("49914176");
			break;
		case R.id.aboutus_thing_six:
			openBlogDetail("49914030");
			break;
		case R.id.aboutus_thing_seven:
			openBlogDetail("49913747");
			break;
		case R.id.aboutus_thing_eight:
			openBlogDetail("49913590");
			break;
		case R.id.aboutus_thing_nine:
			openBlogDetail("49913415");
			break;
		case R.id.aboutus_thing_shi:
			openBlogDetail("49913311");
			break;
		case R.id.aboutus_thing_eleven:
			openBlogDetail("49913154");
			break;
		case R.id.aboutus_thing_shier:
			openBlogDetail("49913051");
			break;
		case R.id.aboutus_thing_shisan:
			openBlogDetail("49912902");
			break;
		case R.id.aboutus_thing_shisi:
			openBlogDetail("49912732");
			break;
		case R.id.aboutus_thing_shiwu:
			openBlogDetail("49912533");
			break;
		case R.id.aboutus_thing_shiliu:
			openBlogDetail("49912311");
			break;
		}

	}

	/**
	 * Opens the blog detail screen for the given topic id, building the intent through
	 * BlogDetailsActivity.createTopicIntent with -1 as the third argument.
	 */
	private void openBlogDetail(String badge) {
		Intent intent = BlogDetailsActivity.createTopicIntent(this, badge, -1);
		this.startActivity(intent);
	}

}
