/*
 * Takes the results of page requests for MessageGroup's lists and shows them. onResult maps each
 * operation type to a page type. On a successful first-page request it clears that page's stored
 * records and sets currentPage back to 0. It stores any returned array through CaiboDatabaseDao
 * and raises currentPage, then hands the flag, type and item count to super.onResult.
 * handleMessage reads those back from what, arg1 and arg2. Once the group is created, it updates
 * the page's empty-state views and its ListRefreshHelper, or shows an error toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

final class MessageLoadHandler extends BaseMessageCallback {

    final MessageGroup group;

    MessageLoadHandler(MessageGroup g) {
        group = g;
    }

    /**
     * 将请求类型转换为页面数据类型.
     * @param type 请求类型
     * @return 页面数据类型，未知时为-1
     */
    private static byte toMessageType(int type) {
        // Each pair of request types maps to one page type; for example 23 and 24 both give 3. Any
        // other type gives -1.
        byte currentType = -1;
        switch (type) {
            case 19:
            case 20:
            currentType = 95;
            break;
            case 21:
            case 22:
            currentType = 4;
            break;
            case 23:
            case 24:
            currentType = 3;
            break;
            case 25:
            case 32:
            currentType = 5;
            break;
            case 66:
            case 67:
            currentType = 21;
            break;
            default :
            break;
        }
        return currentType;
    }

    /**
     * 根据数据类型获取ListView.
     * @param type 数据类型
     * @return ListView
     */
    private View getListViewByType(byte type) {
        // Returns null for any type other than the five page types.
        View listView = null;
        switch (type) {
            case 95:
            listView = group.awokePage;
            break;
            case 3:
            listView = group.messagePage;
            break;
            case 5:
            listView = group.commentPage;
            break;
            case 4:
            listView = group.atPage;
            break;
            case 21:
            listView = group.notificationPage;
            break;
            default:
            break;
        }
        return listView;
    }

    @Override
    public final void onResult(int flag, int operateType, int extra, Object data) {
        int size = 0;
        // Records are stored and deleted under the current account's id, so each account keeps its
        // own lists.
        String accountId = CaiboApp.getInstance().getCurrentAccount().userId;
        byte type = toMessageType(operateType);
        // Only the first type of each pair clears the stored records and resets the page count
        // when it succeeds. A refresh therefore replaces the list, while next-page requests add to
        // it.
        if (flag == 0 && (operateType == 21
                || operateType == 25
                || operateType == 23
                || operateType == 66
                || operateType == 19)) {
            CaiboDatabaseDao.getInstance().deleteCaiboRecords(group, accountId, type, null, null);
            group.currentPage = 0;
        }
        if (data != null) {
            switch (operateType) {
                case 19:
                case 20:
                case 21:
                case 22:
                // Each pair of types delivers its own array class. A non-empty array raises
                // currentPage by one, and its length becomes the count passed on.
                Tweet[] tweets = (Tweet[]) data;
                if (tweets != null && tweets.length > 0) {
                    group.currentPage = group.currentPage + 1;
                    size = tweets.length;
                    CaiboDatabaseDao.getInstance().insertTimelineGroups(group, accountId, type, null, tweets);
                }
                break;
                case 25:
                case 32:
                TopicPost[] topicPosts = (TopicPost[]) data;
                if (topicPosts != null && topicPosts.length > 0) {
                    group.currentPage = group.currentPage + 1;
                    size = topicPosts.length;
                    CaiboDatabaseDao.getInstance().insertTweets(group, accountId, type, null, topicPosts);
                }
                break;
                case 23:
                case 24:
                case 66:
                case 67:
                MailMessage[] mailMessages = (MailMessage[]) data;
                if (mailMessages != null && mailMessages.length > 0) {
                    group.currentPage = group.currentPage + 1;
                    size = mailMessages.length;
                    CaiboDatabaseDao.getInstance().insertTimelineRecords(group, accountId, type, mailMessages);
                }
                break;
                default:
                break;
            }
        }
        // size stays 0 when data is null or empty, and the data itself is not passed on.
        super.onResult(flag, operateType, size, null);
    }
    @Override
    public final void handleMessage(Message msg) {
        // Messages that arrive before group.created is set are ignored.
        if (group.created) {
            group.hideLogoWait();
            int flag = msg.what;
            int operaType = msg.arg1;
            int count = msg.arg2;
            // refresh is 0 for the first type of each pair, which ends the pull-to-refresh on
            // success. Next-page types only update the data.
            int refresh = 1;
            byte type = toMessageType(operaType);
            switch (operaType) {
                case 19:
                case 21:
                case 23:
                case 25:
                case 66:
                refresh = 0;
                break;
                default:
                refresh = 1;
                break;
            }
            // The helper is looked up by page type, the same key MessageListCallback's pages use.
            ListRefreshHelper helper = group.pageMap.get(type);
            if (flag == 0) {
                group.titleTextView = (TextView) getListViewByType(type).findViewById(R.id.pulltorefresh_tv_tips);
                group.cursorImage = (ImageView) getListViewByType(type).findViewById(R.id.null_img);
                group.cursorImage.setVisibility(View.GONE);
                group.titleTextView.setVisibility(View.GONE);
                // The empty-state image and tip show only when nothing came back and no page has
                // been loaded yet. Otherwise a full page of 20 tells the helper more may follow:
                // 20 gives true, 13 gives false.
                if (count == 0 && group.currentPage == 0) {
                    group.cursorImage.setVisibility(View.VISIBLE);
                    group.titleTextView.setVisibility(View.VISIBLE);
                    helper.refreshData(false);
                } else {
                    helper.refreshData(msg.arg2 >= 20);
                }
                if (refresh == 0) {
                    helper.completeRefresh();
                }
            } else {
                // On failure the flag in msg.what serves as the error code, and a toast appears
                // only if ErrorMessageMapper returns a non-zero id.
                helper.completeRefresh();
                int id = ErrorMessageMapper.getErrorMessageRes(msg.what);
                if (id != 0) {
                    Toast.makeText(group, id, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
