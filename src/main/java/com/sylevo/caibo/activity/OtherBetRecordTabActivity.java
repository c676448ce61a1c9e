/*
 * Shows another user's bet records in two tabs, the caipiao records and the hemai records,
 * switched by a radio group. Callers build the launch Intent with createIntent, whose extras keys
 * onCreate reads back. The type byte chooses the tab checked first: 17 for caipiao, 18 for hemai,
 * and any other value falls back to 17. onCheckedChanged resets both buttons to the normal tab
 * colour before whitening the checked one, so only one shows as active.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

public class OtherBetRecordTabActivity extends BaseTabActivity implements
		RadioGroup.OnCheckedChangeListener {
	private Intent caipiaoIntent;
	private Intent hemaiIntent;

	public String caipiaoTag = "other_caipiao";
	public String hemaiTag = "other_hemai";

	RadioButton caipiaoButton;
	RadioButton hemaiButton;

	String nickname, userId, username;

	/**
	 * Only 17 and 18 are accepted. onCreate forces any other value from the intent back to 17.
	 */
	byte betType = 17;

	/**
	 * intent构造器.
	 * 
	 * @param c
	 *            Context
	 * @param username
	 *            username
	 * @param nickName
	 *            nickName
	 * @param userId
	 *            userId
	 * @return Intent
	 */
	public static Intent createIntent(Context c, String username,
			String nickName, String userId, byte betType) {
		Intent i = new Intent(c, OtherBetRecordTabActivity.class);
		// These keys must match the ones onCreate reads, or the fields come back null and the type
		// comes back as 0.
		Bundle b = new Bundle();
		b.putString("nickname", nickName);
		b.putString("userid", userId);
		b.putString("username", username);
		b.putByte("type", betType);
		i.putExtras(b);
		return i;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		caipiaoButton.setTextColor(getResources().getColor(
				R.color.maintabtext));
		hemaiButton.setTextColor(getResources().getColor(
				R.color.maintabtext));
		switch (checkedId) {
		case R.id.otherbetrecord_rbt_caipiao:
			tabHost.setCurrentTabByTag(caipiaoTag);
			caipiaoButton.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.otherbetrecord_rbt_hemai:
			tabHost.setCurrentTabByTag(hemaiTag);
			hemaiButton.setTextColor(getResources().getColor(R.color.white));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Bundle is used without a null check, so the activity must be started with extras, as
		// createIntent provides.
		Bundle b = super.getIntent().getExtras();
		username = b.getString("username");
		nickname = b.getString("nickname");
		userId = b.getString("userid");
		betType = b.getByte("type");
		if (betType != 17
				&& betType != 18) {
			betType = 17;
		}
		// isSelf is true when the stored login username differs from the username in the intent.
		// Both tab intents receive this value.
		boolean isSelf = !SharedPrefsUtil.getString2(this, "loginUsername").equals(
				username);
		caipiaoIntent = BetRecordActivity.createIntent(OtherBetRecordTabActivity.this,
				username, nickname, false, userId, isSelf);
		hemaiIntent = MyHeMaiActivity.newIntent(OtherBetRecordTabActivity.this, username,
				nickname, isSelf, userId);
		// Tabs are registered under the tag fields, which onCheckedChanged later passes to
		// setCurrentTabByTag.
		tabHost.addTab(createTabSpec(caipiaoTag, R.string.otherbetrecord_caipiao,
				R.drawable.otherbetrecord_caipiaotop_bg, caipiaoIntent));
		tabHost.addTab(createTabSpec(hemaiTag, R.string.otherbetrecord_hemai,
				R.drawable.otherbetrecord_hemaitop_bg, hemaiIntent));

		addTabBar(R.layout.otherbetrecordtablayout);
		caipiaoButton = (RadioButton) findViewById(R.id.otherbetrecord_rbt_caipiao);
		hemaiButton = (RadioButton) findViewById(R.id.otherbetrecord_rbt_hemai);
		// The listener is attached before check is called, so the initial check runs
		// onCheckedChanged and shows the matching tab with its colour.
		radioGroup.setOnCheckedChangeListener(this);
		switch (betType) {
		case 17:
			radioGroup.check(R.id.otherbetrecord_rbt_caipiao);
			break;
		case 18:
			radioGroup.check(R.id.otherbetrecord_rbt_hemai);
			break;
		default:
			break;
		}
	}

}
