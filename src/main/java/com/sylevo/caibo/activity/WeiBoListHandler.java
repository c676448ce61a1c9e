/*
 * Handles blog-list responses for WeiBoListActivity. onResult stores the tweets under the current
 * account's key and marks the first tweet as the cover and the rest as list items. handleMessage
 * applies them to the activity's blogs, pendingBlogs, top image and pull-to-refresh controller.
 * Request types 152 and 830 both restart paging and replace the lists, while 153 appends.
 * queryPage is shared with WeiBoListListener, which asks for page queryPage + 1.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final class WeiBoListHandler extends BaseMessageCallback {
    final WeiBoListActivity activity;

    WeiBoListHandler(WeiBoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int status, int requestType, int count, Object result) {
        int length = 0;
        LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
        String accountKey;
        if(account != null) {
            accountKey = account.userId;
        } else {
            accountKey = "";
        }

        // Both refresh types restart the page counter at zero and call deleteRecordsByTag for this
        // account key before the new tweets are inserted.
        if(requestType == 152 || requestType == 830) {
            this.activity.queryPage = 0;
            CaiboDatabaseDao.getInstance();
            CaiboDatabaseDao.deleteRecordsByTag(this.activity, accountKey, -1, accountKey);
        }

        Map resultMap = new HashMap();
        if(result != null) {
            Tweet[] tweets = (Tweet[])result;
            int tweetCount = tweets.length;
            if(tweets != null && tweets.length > 0) {
                // queryPage counts non-empty pages received, so the first successful refresh
                // leaves it at 1.
                ++this.activity.queryPage;
                CaiboDatabaseDao.getInstance();
                CaiboDatabaseDao.insertTimelineGroups(this.activity, accountKey, -1, accountKey, tweets);
                ArrayList covers = new ArrayList();
                ArrayList news = new ArrayList();
                int index = 0;

                while(true) {
                    if(index >= tweetCount) {
                        if(covers.size() > 0) {
                            resultMap.put("cover", covers);
                            resultMap.put("news", news);
                        } else {
                            resultMap.put("news", news);
                        }
                        break;
                    }

                    // The first entry is shown as the cover, the rest as the list.
                    Tweet tweet = tweets[index];
                    // Because index 0 always exists once this loop runs, every non-empty response
                    // carries a "cover" list with exactly one tweet.
                    if(index == 0) {
                        covers.add(tweet);
                    } else {
                        news.add(tweet);
                    }

                    ++index;
                }
            }

            // The count includes the cover tweet. For example, 20 tweets become 1 cover and 19
            // list items, but the count stays 20, so the page still counts as full.
            length = tweetCount;
        }

        super.onResult(status, requestType, length, resultMap);
    }

    @Override
    public final void handleMessage(Message message) {
        boolean hasMore = true;
        if(this.activity.created) {
            int status = message.what;
            int requestType = message.arg1;
            this.activity.hideLogoWait();
            if(status == 0) {
                int count = message.arg2;
                Map resultMap = (Map)message.obj;
                if(count == 0 && this.activity.queryPage == 0) {
                    this.activity.showLongToast("");
                }
                // Types other than 152, 830 and 153 pass through without changing any list.
                if(requestType != 152 && requestType != 830) {
                    if(requestType == 153) {
                        if(resultMap.containsKey("news")) {
                            this.activity.pendingBlogs.addAll((Collection)resultMap.get("news"));
                        }

                        // Fewer than 20 entries is treated as the last page, and load-more is
                        // turned off.
                        if(count < 20) {
                            hasMore = false;
                        }

                        this.activity.pullController.updateData(hasMore, this.activity.pendingBlogs);
                    }
                } else {
                    this.activity.blogs.clear();
                    this.activity.pendingBlogs.clear();
                    if(resultMap.containsKey("cover")) {
                        this.activity.blogs.addAll((Collection)resultMap.get("cover"));
                        // The first cover becomes selectedBlog, and its image is loaded into
                        // topImageView. A refresh with no results keeps the previous selectedBlog
                        // and image.
                        ArrayList covers = (ArrayList)resultMap.get("cover");
                        this.activity.selectedBlog = (Tweet)covers.get(0);
                        this.activity.loadImage(this.activity.topImageView, this.activity.selectedBlog);
                    }

                    if(resultMap.containsKey("news")) {
                        this.activity.pendingBlogs.addAll((Collection)resultMap.get("news"));
                    }

                    if(count < 20) {
                        hasMore = false;
                    }

                    this.activity.pullController.updateData(hasMore, this.activity.pendingBlogs);
                    this.activity.pullController.completeRefresh();
                }
            } else {
                // On failure, only the refresh types stop the spinner. An error status that maps
                // to resource 0 shows no toast.
                if(requestType == 152 || requestType == 830) {
                    this.activity.pullController.completeRefresh();
                }

                int messageRes = ErrorMessageMapper.getErrorMessageRes(status);
                if(messageRes != 0) {
                    Toast.makeText(this.activity, messageRes, Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
