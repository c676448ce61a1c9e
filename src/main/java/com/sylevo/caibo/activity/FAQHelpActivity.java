/*
 * Shows a list of common questions and answers with contact buttons. onCreate pairs the faq_title
 * and faq_content string arrays by index into FaqItem objects for an expandable list. It then
 * selects and expands the group whose index came in the "index" extra. The hotline button offers a
 * call dialog, and the product and complaint buttons open SendLetterActivity with fixed topic ids
 * and the current nickname.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public class FAQHelpActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * initialGroup comes from the "index" extra; expandedGroup starts at -1.
	 */
	int initialGroup = 0;
	int expandedGroup = -1;

	String productTopicId;
	String complaintTopicId;

	Button hotlineButton;
	Button productButton;
	Button complaintButton;

	ExpandableListView faqListView;
	FaqExpandableAdapter faqAdapter;
	String userName;

	String hotlineNumber = "4005550100";

	/**
	 * The question index is stored under "index" and becomes the group expanded on open.
	 */
	public static Intent createIntent(Context context, int ithQuestion) {
		Intent intent = new Intent(context, FAQHelpActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("index", ithQuestion);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public final void onResult(int requestID, Message msg) {
	}

	@Override
	public final void onResponse(int requestId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int requestID, Message msg, boolean success) {
	}

	@Override
	public void onClick(View v) {
		if (v.equals(hotlineButton)) {
			String[] phoneNo = { "400-555-0100", "取消" };
			// The dialog lists the hotline label and 取消, and FaqCallDialogListener handles the
			// tapped item.
			AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
			builder.setTitle("是否要拨打示例平台客服电话：");
			builder.setItems(phoneNo, new FaqCallDialogListener(this));
			builder.show();
		} else if (v.equals(complaintButton)) {
			// Both letter buttons pass the same nickname and the value 2, and differ only in topic
			// id.
			Intent sendLetterIntent = SendLetterActivity.newIntent(context,
					complaintTopicId, userName,
					2);
			context.startActivity(sendLetterIntent);
		} else if (v.equals(productButton)) {
			Intent sendLetterIntent = SendLetterActivity.newIntent(context,
					productTopicId, userName,
					2);
			context.startActivity(sendLetterIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.faq_help_dialog_mbp);

		// getInt returns 0 when the key is absent, so the first question opens by default.
		int ithQuestion = getIntent().getExtras().getInt("index");
		initialGroup = ithQuestion;

		setCenterTitle("常见问题");
		setBackButton(titleLeftClick);

		productButton = (Button) findViewById(R.id.chanping_tv);
		complaintButton = (Button) findViewById(R.id.tousu_tv);
		productButton.setOnClickListener(this);
		complaintButton.setOnClickListener(this);

		productTopicId = "522537";
		complaintTopicId = "433535";
		LotteryInfo account = CaiboApp.getInstance()
				.getCurrentAccount();
		userName = account.nickName;

		ArrayList<FaqItem> meiheList = new ArrayList<FaqItem>();
		String[] faqTitles = getResources().getStringArray(R.array.faq_title);
		String[] faqAnswers = getResources()
				.getStringArray(R.array.faq_content);
		// The count comes from the titles alone, so faq_content must have at least as many entries
		// or the loop throws ArrayIndexOutOfBoundsException.
		int numItems = faqTitles.length;

		for (int i = 0; i < numItems; i++) {
			FaqItem item = new FaqItem(this);
			item.title = faqTitles[i];
			item.content = faqAnswers[i];
			meiheList.add(item);
		}

		faqAdapter = new FaqExpandableAdapter(this,
				getApplicationContext(), meiheList);
		faqListView = (ExpandableListView) findViewById(R.id.serverdialog_lv_helpexplist);
		faqListView.setAdapter(faqAdapter);
		// initialGroup must be a valid group index for the adapter built above.
		faqListView.setSelectedGroup(initialGroup);
		faqListView.expandGroup(initialGroup);

		faqListView.setOnGroupClickListener(new FaqGroupClickListener(this));
	}
}
