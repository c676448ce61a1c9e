/*
 * Shows the stored content of one notification, read from the local database using the current
 * account, plus the list type and topic id from the intent. Links in the text go to linkListener.
 * The right title button opens a dialog with a single delete entry, and the choice made there goes
 * to deleteCallback.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageContent;
import com.zentarex.widget.RichTextView;
import com.zentarex.widget.ValueSelectListener;

/**
 * 通知详细内容.
 */
public class NotificationDetailActivity extends BaseActivity implements
        View.OnClickListener {

    RichTextView richText;
    ValueSelectListener linkListener = new NotificationLinkClickListener(this);

    String topicId;
    byte listType;

    /**
     * listType is narrowed to a byte, so only values from -128 to 127 arrive unchanged; 200, for
     * example, arrives as -56.
     */
    public static Intent newIntent(Context context, String topicId,
                                   int listType) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("topicid", topicId);
        bundle.putByte("list_type", (byte) listType);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 打开用户个人信息页
     */
    static void openUserProfile(NotificationDetailActivity activity, String userName) {
        // Opens the profile by user name, with null and 1 as the other arguments.
        activity.startActivity(PersonalInformationActivity.newIntent(activity, null, userName, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notificationdetail);

        Bundle data = this.getIntent().getExtras();
        topicId = data.getString("topicid");
        listType = data.getByte("list_type");

        setBackButton(titleLeftClick);

        setTitleRightButton((byte) 0, R.string.delete, this);

        setCenterTitle("");

        // A current account is required, because its userId keys the database query below.
        LotteryInfo din = CaiboApp.getInstance().getCurrentAccount();

        richText = (RichTextView) findViewById(R.id.notificationdetail_rtv_content);
        richText.setLinkEnabled(true);
        // Link taps in the text go to linkListener, which already exists because field
        // initializers run before onCreate.
        richText.valueSelectListener = linkListener;

        CaiboDatabaseDao.getInstance();
        String accountId = din.userId;
        String topic = topicId;
        // No extra selection is passed. The cursor is read into one MailMessage and closed before
        // the content is set on the view.
        Cursor c = CaiboDatabaseDao
                .queryTimeline(this, accountId, listType, topic, null);
        CaiboDatabaseDao.getInstance();
        MailMessage m = CaiboDatabaseDao.readTimelineRecord(c,
                (MailMessage) null);
        c.close();

        richText.setText(m.content);
    }

    @Override
    public final void onResult(int action, Message m) {
    }

    @Override
    public final void onResultSkipped(int action, Message msg,
                                               boolean isLocal) {
    }

    @Override
    public final void onResponse(int action, Message msg) {
    }

    @Override
    public void onClick(View v) {
        // Only the right title button reacts, and each tap builds a fresh content object and
        // dialog.
        if (v.equals(layout.rightButton)) {
            content = new MessageContent();
            content.addTextItem(this.getString(R.string.delete));
            shareDialog = new MessageBoxDialog(context, content, deleteCallback);
            shareDialog.updateTitle("");
            shareDialog.show();
        }
    }

    MessageContent content;

    BetCallback deleteCallback = new NotificationDeleteResultListener(this);

    public BaseMessageCallback messageCallback = new NotificationDetailHandler(this);

}
