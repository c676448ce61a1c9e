/*
 * Handles list events for one MessageGroup page, chosen by a byte type (3, 4, 5, 21 or 95), the
 * same page types that MessageLoadHandler produces. Opening clears the unread count for that type.
 * Selecting a row reads its cursor from the adapter and either opens a detail screen or shows the
 * reply/view dialog. Closing asks RequestSender for page currentPage + 1, and the results come
 * back through group.pushListener.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageContent;
import com.zentarex.widget.ListRefreshHelper;

final class MessageListCallback implements ListActionCallback {

    final MessageGroup group;
    /**
     * The page type given at construction. It picks the branch in every method here.
     */
    byte type;

    /**
     * 构造函数.
     * @param g MessageGroup
     * @param actionType 动作类型
     */
    public MessageListCallback(MessageGroup g, byte actionType) {
        this.group = g;
        this.type = actionType;
    }

    @Override
    public final void onOpen() {
        group.clearUnread(type);
    }

    @Override
    public final void onItemSelected(ListRefreshHelper helper, View v, int pos) {
        // Type 3 (letters) opens the letter screen through MessageGroup.openLetter.
        if (3 == type) {
            MessageGroup.openLetter(group, helper, pos);
        } else if (4 != type && 95 != type) {
             if (5 == type) {
                // The adapter item is at pos - 1, so pos counts one row before the adapter's first
                // item; pos 1 reads item 0.
                Cursor cursor = (Cursor) helper.getAdapter().getItem(pos - 1);
                // The selected tweet is kept on the group because ShareDialogListener later reads
                // its ycId and topicId.
                group.dataHolder = CaiboDatabaseDao.getInstance().readTweet(cursor, null);
                group.dataLoader = new MessageContent();
                group.dataLoader.addTextItem("回复此评论");
                group.dataLoader.addTextItem("查看微博");
                // The dialog is built on the first type-5 selection and then reused.
                if (group.scrollListener == null) {
                    group.scrollListener = new MessageBoxDialog(group.context, group.dataLoader,
                            group.refreshListener);
                }

                group.scrollListener.show();
            } else if (21 == type) {
                 Cursor cursor = (Cursor) helper.getAdapter().getItem(pos - 1);
                 MailMessage message = CaiboDatabaseDao.getInstance().readTimelineRecord(cursor, null);
                 // The group's currentType is passed along with the mail id.
                 Intent record = NotificationDetailActivity.newIntent(group, message.mailId, group.currentType);
                 group.startActivity(record);
             }
        } else {
            Cursor cursor = (Cursor) helper.getAdapter().getItem(pos - 1);
            Tweet source = CaiboDatabaseDao.getInstance().readTimelineGroup(cursor, null);
            Intent blogDetail = BlogDetailsActivity.createTweetIntent(group, source, type);
            group.startActivity(blogDetail);
        }
    }

    @Override
    public final void onClose() {
        // 按页面类型请求下一页数据
        RequestSender sender = RequestSender.getInstance();
        // Each type requests page currentPage + 1 (20 a page, fixed by TopicTask; the filter is not
        // read for these lists). An unknown type sends no request.
        switch (type) {
            case 3:
            sender.sendNewMailListPage(group.currentPage + 1, null, group.pushListener);
            break;
            case 4:
            sender.sendQuery(group.currentPage + 1, null, group.pushListener);
            break;
            case 5:
            sender.sendCommentListPage(group.currentPage + 1, null, group.pushListener);
            break;
            case 21:
            sender.sendQuery(group.currentPage + 1, group.pushListener);
            break;
            case 95:
            // Only type 95 also sends group.defaultId with the page number.
            RequestSender.getInstance().sendUserTopicListPage(group.defaultId, group.currentPage + 1,
                    group.pushListener);
            break;
            default:
            break;
        }
    }
}
