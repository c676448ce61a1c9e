/*
 * Handles tweet-list responses for the news screen in two stages. onResult stores the tweets in
 * the database under the current account's user id. It then splits them into cover items and list
 * items and passes a map keyed "cover" and "news" to the base callback. handleMessage, run only
 * after the activity is created, applies that map to the activity's lists, indicator dots, pager
 * and pull-to-refresh controller. Request type 152 restarts paging and replaces the lists, while
 * 153 appends to the news list. The activity's queryPage is shared with TweetNewsListener, which
 * asks for page queryPage + 1.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;
import com.zentarex.widget.InfinitePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final class TweetNewsHandler extends BaseMessageCallback {
    final TweetNewsActivity activity;

    TweetNewsHandler(TweetNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int status, int requestType, int count, Object result) {
        int length = 0;
        // The account key is the current account's userId, or an empty string when there is no
        // account. The same value is passed both as the account and as the tag to the database
        // calls.
        LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
        String accountKey;
        if(account != null) {
            accountKey = account.userId;
        } else {
            accountKey = "";
        }

        // For type 152 the page counter restarts at zero and deleteRecordsByTag runs for this
        // account key before the new tweets are inserted below.
        if(requestType == 152) {
            this.activity.queryPage = 0;
            CaiboDatabaseDao.getInstance();
            CaiboDatabaseDao.deleteRecordsByTag(this.activity, accountKey, -1, accountKey);
        }

        Map resultMap = new HashMap();
        if(result != null) {
            Tweet[] tweets = (Tweet[])result;
            int tweetCount = tweets.length;
            if(tweets != null && tweets.length > 0) {
                // queryPage counts non-empty pages received. After a refresh that returns data it
                // is 1, so the next load-more requests page 2.
                ++this.activity.queryPage;
                CaiboDatabaseDao.getInstance();
                CaiboDatabaseDao.insertTimelineGroups(this.activity, accountKey, -1, accountKey, tweets);
                ArrayList covers = new ArrayList();
                ArrayList news = new ArrayList();
                int index = 0;

                while(true) {
                    if(index >= tweetCount) {
                        // "news" is present for every non-empty response, even when that list is
                        // empty. "cover" is only added when at least one cover exists, which is
                        // why handleMessage checks with containsKey.
                        if(covers.size() > 0) {
                            resultMap.put("cover", covers);
                            resultMap.put("news", news);
                        } else {
                            resultMap.put("news", news);
                        }
                        break;
                    }

                    // Entries of type "3" go to the cover pager, the rest to the news list.
                    Tweet tweet = tweets[index];
                    // typeNews1 must be non-null here, or equals throws a NullPointerException.
                    if(tweet.typeNews1.equals("3")) {
                        covers.add(tweet);
                    } else {
                        news.add(tweet);
                    }

                    ++index;
                }
            }

            // The count passed on is the full array length, covers included. For example, 20
            // tweets with 2 covers gives 20, so handleMessage still treats the page as full.
            length = tweetCount;
        }

        // A null result reaches here with an empty map and a count of 0.
        super.onResult(status, requestType, length, resultMap);
    }

    @Override
    public final void handleMessage(Message message) {
        boolean hasMore = true;
        // Messages that arrive while created is false are dropped without touching the UI.
        if(this.activity.created) {
            int status = message.what;
            int requestType = message.arg1;
            this.activity.hideLogoWait();
            if(status == 0) {
                int count = message.arg2;
                Map resultMap = (Map)message.obj;
                // A long toast is shown only when the response is empty and no page has been
                // loaded yet.
                if(count == 0 && this.activity.queryPage == 0) {
                    this.activity.showLongToast("");
                }
                if(requestType == 152) {
                    this.activity.newsList.clear();
                    this.activity.pendingNews.clear();
                    if(resultMap.containsKey("cover")) {
                        this.activity.newsList.addAll((Collection)resultMap.get("cover"));
                    }

                    if(resultMap.containsKey("news")) {
                        this.activity.pendingNews.addAll((Collection)resultMap.get("news"));
                    }

                    // One indicator dot per cover item.
                    if(this.activity.pointContainer.getChildCount() != this.activity.newsList.size()) {
                        TweetNewsActivity newsActivity = this.activity;
                        newsActivity.pointContainer.removeAllViews();

                        for(int remaining = newsActivity.newsList.size(); remaining > 0; --remaining) {
                            ImageView pointView = new ImageView(newsActivity.context);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = (int)(3.0F * newsActivity.displayMetrics.density);
                            pointView.setImageBitmap(newsActivity.normalPointBitmap);
                            newsActivity.pointContainer.addView(pointView, params);
                        }
                    }

                    // A response with fewer than 20 entries is treated as the last page, so
                    // load-more is turned off.
                    if(count < 20) {
                        hasMore = false;
                    }

                    // A new InfinitePagerAdapter wrapping the same image adapter is set on every
                    // refresh, so the pager picks up the refilled newsList.
                    this.activity.viewPager.setAdapter(new InfinitePagerAdapter(this.activity.imageAdapter));
                    this.activity.pullController.updateData(hasMore, this.activity.pendingNews);
                    // Auto-scroll is started only when loaded is set. The number of covers becomes
                    // autoScrollCount, message 81 is posted after 10 s, and loaded is cleared so
                    // later refreshes queue no further message.
                    if(this.activity.loaded) {
                        this.activity.autoScrollCount = this.activity.newsList.size();
                        this.activity.scrollHandler.sendEmptyMessageDelayed(81, 10000L);
                        this.activity.loaded = false;
                    }

                    this.activity.pullController.completeRefresh();
                } else if(requestType == 153) {
                    // Cover items in a load-more page are not added to either list. Only the
                    // "news" entries are appended.
                    if(resultMap.containsKey("news")) {
                        this.activity.pendingNews.addAll((Collection)resultMap.get("news"));
                    }

                    if(count < 20) {
                        hasMore = false;
                    }

                    this.activity.pullController.updateData(hasMore, this.activity.pendingNews);
                }
            } else {
                // On failure, only a refresh has a spinner to stop. An error status that maps to
                // resource 0 shows no toast.
                if(requestType == 152) {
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
