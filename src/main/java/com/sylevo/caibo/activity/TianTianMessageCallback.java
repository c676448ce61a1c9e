/*
 * Handles a tweet array result. onResult stores every tweet in the database, collects those of
 * news type "3" under the "cover" key and hands the map to the base class, which posts it.
 * handleMessage then replaces the activity's records with those tweets and updates the issue, the
 * title and the button.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TianTianMessageCallback extends BaseMessageCallback {

	final TianTianJingCaiActivity activity;
	TianTianMessageCallback(final TianTianJingCaiActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResult(int taskId, int requestCode, int resultCode, Object result) {
		// The current account's userId is passed as two of the insert keys; when there is no
		// account, a blank default is used.
		LotteryInfo lotteryInfo = CaiboApp.getInstance().getCurrentAccount();
		String oldIssue = "";
		if (lotteryInfo != null) {
			oldIssue = lotteryInfo.userId;
		}
		Map<String,List<Tweet>> tweetMap = new HashMap<String,List<Tweet>>();
		int count = 0;
		if (result != null) {
			// result must be a Tweet[]; any other type throws ClassCastException.
			Tweet[] groups = (Tweet[]) result;
			count = groups.length;
			if (groups != null && groups.length > 0) {
				CaiboDatabaseDao.getInstance().insertTimelineGroups(activity, oldIssue, -1, oldIssue, groups);
				List<Tweet> coverTweets = new ArrayList<Tweet>();
				for (int i = 0; i < count; i++) {
					Tweet tweet = groups[i];
					// newsType must not be null, or equals throws.
					if(tweet.newsType.equals("3")){
						coverTweets.add(tweet);
					}
				}
				if(coverTweets.size() > 0) {
					tweetMap.put("cover", coverTweets);
				}
			}
		}
		// arg2 holds the total tweet count, not the cover count, so handleMessage can see a
		// nonzero count with no "cover" key.
		super.onResult(taskId, requestCode, count, tweetMap);
	}
	@Override
	public final void handleMessage(Message msg) {
	    int status = msg.what;
		int requestType = msg.arg1;
		// what is the taskId passed to onResult; only 0 is handled.
		if (status == 0) {
			int count = msg.arg2;
			Map<String,List<Tweet>> tweetMap = (Map<String,List<Tweet>>)msg.obj;
			if (count != 0) {
				// Only request 152 updates records, and records is cleared even when no "cover"
				// key follows, which leaves the list empty.
				if(requestType == 152){
					activity.records.clear();
			    	if(tweetMap.containsKey("cover")){
			    		activity.records.addAll(tweetMap.get("cover"));
						// The first cover tweet's issue becomes current, and Handler message 1
						// carries it on for the button text.
						activity.issue = activity.records.get(0).issue;
						activity.setTitleHtmlAction(""+ activity.issue +"", activity.itemClickListener);
						// 发送Issue序号
						Message message =  activity.handler.obtainMessage(1,  activity.issue);
						 activity.handler.sendMessage(message); 
						activity.startIdleTimer();
			    	}
				}
			}
		}
	}

}
