/*
 * Applies network results for the blog detail screen to the owning BlogDetailsActivity in two
 * stages. onResult writes comment data to the database and then calls the superclass with either
 * the object or null. handleMessage reads msg.what as the status, where 0 is success, and msg.arg1
 * as the request code, so each request code can appear in both switches. Comment pages (code 53)
 * are read back from the cache rather than taken from the message, and every change to the tweet
 * is written back through increaseFansCount.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class BlogDetailsHandler extends BaseMessageCallback {

	final BlogDetailsActivity activity;

	BlogDetailsHandler(BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public void onResult(final int flag, final int what, final int arg2,
			final Object obj) {
		if (obj != null) {
			if (what == 53) {
				final TopicPost[] list = (TopicPost[]) obj;
				final int arg = list.length;
				// Only a fresh load clears the cached comments first. A refresh therefore replaces
				// the cache, while loading more appends to it.
				if (!activity.loadingMore) {
					if (activity.showOriginal) {
						CaiboDatabaseDao.getInstance()
								.deleteTweetRecords(
										activity.context5,
										"99999999999999999",
										activity.tweet.repost.topicId);
					} else {
						CaiboDatabaseDao.getInstance().deleteTweetRecords(
								activity.context5, "99999999999999999",
								activity.blogId);
					}
				}
				// An empty page writes no records and leaves the page index where it was, so the
				// next request asks for the same page.
				if ((list != null) && (list.length > 0)) {
					if (activity.showOriginal) {
						activity.originalPageIndex++;
						CaiboDatabaseDao.getInstance().insertTweets(activity,
								"", 6,
								activity.tweet.repost.topicId, list);
					} else {
						activity.pageIndex++;
						CaiboDatabaseDao.getInstance().insertTweets(activity,
								"", 6,
								activity.blogId, list);
					}
				}
				// Passes the page length in the arg2 slot and drops the array.
				super.onResult(flag, what, arg, null);
			} else if ((what == 103) || (what == 1793)) {
				if (obj instanceof Tweet) {
					super.onResult(flag, what, 0, (Tweet) obj);
				} else {
					CaiboDatabaseDao.getInstance().deleteTweetRecords(
							activity.context5, "99999999999999999",
							activity.blogId);
					final ArrayList<TopicPost> comments = (ArrayList<TopicPost>) obj;
					if (comments.size() > 0) {
						CaiboDatabaseDao.getInstance().insertTweetList(
								activity, "", activity.blogId,
								(ArrayList) comments);
					}
					super.onResult(flag, what, 0, comments);
				}
			} else if (what == 775) {
				super.onResult(flag, what, arg2, obj);
			} else {
				super.onResult(flag, what, arg2, null);
			}
		} else {
			super.onResult(flag, what, arg2, null);
		}
	}

	// Stores the current tweet when the activity was opened with type 1.
	private void increaseFansCount() {
		// Each caller changes tweet first, so the stored timeline row for blogId and listType
		// picks up the new favourite flag or comment count.
		if (activity.activityType == 1) {
			CaiboDatabaseDao.getInstance().updateTimelineGroup(activity,
					activity.blogId, activity.listType, activity.tweet);
		}
	}

	@Override
	public void handleMessage(final Message msg) {
		// While activity.created is false the message is dropped entirely, and the wait indicator
		// is not hidden either.
		if (activity.created) {
			final int what = msg.what;
			final int flag = msg.arg1;

			activity.hideLogoWait();
			if (what == 0) {
				switch (flag) {
				case 53: {
					// A page of 20 counts as full: 20 items means another page may exist, while 7
					// means this was the last. The stored hasMore fields hold the inverse.
					final boolean hasMore = msg.arg2 >= 20;
					if (activity.showOriginal) {
						final ArrayList list = activity
								.queryCachedComments(activity.tweet.repost.topicId);
						BlogDetailsActivity.setComments(activity, list);
						// The known count only grows. For example, with a count of 4 and 6 cached,
						// both the counter and countPl become 6 and the tweet is saved. With 6
						// counted and 4 cached, nothing changes.
						if (activity.originalCommentCount <= activity.comments
								.size()) {
							activity.originalCommentCount = activity.comments
									.size();
							activity.tweet.repost.countPl = activity.comments
									.size();
							increaseFansCount();
						}
						activity.hasMoreOriginal = hasMore ? false : true;
					} else {
						final ArrayList list = activity
								.queryCachedComments(activity.blogId);
						BlogDetailsActivity.setComments(activity, list);
						if (activity.commentCount <= activity.comments.size()) {
							activity.commentCount = activity.comments.size();
							activity.tweet.countPl = activity.comments.size();
							increaseFansCount();
						}
						activity.hasMoreComments = hasMore ? false : true;
					}
					activity.listController.updateData(hasMore,
							activity.comments);
					// Only a fresh load calls completeRefresh; after a paging load it is not
					// called.
					if (!activity.loadingMore) {
						activity.listController.completeRefresh();
					}
					break;
				}
				// Favouriting succeeded: the button switches to its cancel image and tweet.isCc
				// becomes true.
				case 101:
					activity.favoriteButton
							.setImageResource(R.drawable.blogbottom_cancelfav_normal);
					activity.tweet.isCc = true;
					increaseFansCount();
					Toast.makeText(activity,
							R.string.blogdetails_favoritedSuccess,
							Toast.LENGTH_SHORT).show();
					break;
				// Unfavouriting succeeded: the button switches back to its add image and
				// tweet.isCc becomes false.
				case 102:
					activity.favoriteButton
							.setImageResource(R.drawable.blogbottom_addfav_normal);
					activity.tweet.isCc = false;
					increaseFansCount();
					Toast.makeText(activity,
							R.string.blogdetails_CancelfavoritedSuccess,
							Toast.LENGTH_SHORT).show();
					break;
				case 103: // a Tweet alone, or a list starting with the Tweet
					if (msg.obj instanceof Tweet) {
						final Tweet tweet = (Tweet) msg.obj;
						// finish does not return early, so the tweet below is still assigned and
						// the idle timer still starts.
						if (null != tweet.status
								&& "1".equals(tweet.status)) {
							Toast.makeText(activity, R.string.blogid_not_exist,
									Toast.LENGTH_SHORT).show();
							activity.finish();
						}
						activity.tweet = tweet;
						increaseFansCount();
						activity.hasMoreComments = true;
						activity.comments.clear();
					} else {
						final ArrayList list = (ArrayList) msg.obj;
						activity.tweet = (Tweet) list.get(0);
						increaseFansCount();
						// The comment counter is taken from the tweet's countPl, not from the list
						// size, and paging restarts at index 1.
						activity.commentCount = activity.tweet.countPl;
						BlogDetailsActivity.setComments(activity, list);
						activity.pageIndex = 1;
						final boolean hasMore = activity.comments.size() >= 20;
						activity.hasMoreComments = hasMore ? false : true;
						activity.listController.updateData(hasMore,
								activity.comments);
					}
					activity.startIdleTimer();
					break;
				case 114: {
					final Object pushcontent = msg.obj;
					break;
				}
				case 289: {
					final String issue = CaiboApp.getInstance()
							.getCurrentAccount().userId;
					// Removes the deleted post's record for the current account before the screen
					// closes.
					CaiboDatabaseDao.getInstance().deleteCaiboRecords(activity,
							issue, (int) activity.listType, activity.blogId,
							null);

					if (289 == flag) {
						activity.showLongToast("删除博文成功");
					} else if (290 == flag) {
						activity.showLongToast("删除通知成功");
					}
					activity.finish();
					break;
				}
				case 295:
					activity.pendingUserName = (String) msg.obj;
					if (activity.commentUserName
							.equals(activity.pendingUserName)) {
					}
					break;
				case 405:
					activity.reloadBlog();

					// If the reloaded post reposts another, the original's cached comments are
					// cleared under the logged-in account's id, or under the constant key used
					// elsewhere when no account is present.
					if (activity.tweet.hasRepost()) {
						final LotteryInfo currentLottery = CaiboApp
								.getInstance().getCurrentAccount();
						String accountId = "99999999999999999";
						if (null != currentLottery) {
							accountId = currentLottery.userId;
						}
						CaiboDatabaseDao.getInstance().deleteTweetRecords(
								activity.context5, accountId,
								activity.tweet.repost.topicId);
					}
					activity.showLongToast("");
					break;
				// Besides dismissing the progress dialog, this code only shows a toast.
				case 772:
					activity.dismissProgress();
					activity.showLongToast("");
					break;
				// After dismissing the progress dialog, this performs the same record removal as
				// 289 and then closes the screen.
				case 773: {
					activity.dismissProgress();

					final String issue = CaiboApp.getInstance()
							.getCurrentAccount().userId;
					CaiboDatabaseDao.getInstance().deleteCaiboRecords(activity,
							issue, (int) activity.listType, activity.blogId,
							null);

					activity.showLongToast("");
					activity.finish();
					break;
				}
				// Like 405, except that the original's comments are always cleared under the
				// constant key.
				case 774:
					activity.dismissProgress();
					activity.reloadBlog();
					if (activity.tweet.hasRepost()) {
						CaiboDatabaseDao.getInstance().deleteTweetRecords(
								activity.context5,
								"99999999999999999",
								activity.tweet.repost.topicId);
					}

					activity.showLongToast("");
					break;
				case 775: {
					activity.dismissProgress();
					// Needs at least five strings. Index 3 is parsed as a double, and a
					// non-numeric value throws NumberFormatException. Above 3, for example "5.2",
					// a fixed line replaces the value in the message; a value such as "2" is
					// printed as is.
					final ArrayList<String> al = (ArrayList<String>) msg.obj;
					final AlertDialog.Builder dialog = new AlertDialog.Builder(
							activity);
					if (Double.parseDouble(al.get(3)) > 3) {
						dialog.setMessage("" + al.get(1) + "" + al.get(0) + ""
								+ al.get(2) + "\n" + "余额> 3元\n" + "注册来源："
								+ al.get(4));
					} else {
						dialog.setMessage("" + al.get(1) + "" + al.get(0) + ""
								+ al.get(2) + "" + al.get(3) + "" + al.get(4));
					}
					dialog.setNegativeButton("",
							new DismissDialogListener2(BlogDetailsHandler.this));
					dialog.show();
					break;
				}
				default:
					break;
				}
			} else {
				// On failure, 101 and 102 still set the button image and tweet.isCc to the
				// requested state, just as on success.
				switch (flag) {
				case 101:
					activity.showLongToast("");
					activity.favoriteButton
							.setImageResource(R.drawable.blogbottom_cancelfav_normal);
					activity.tweet.isCc = true;
					increaseFansCount();
					break;
				case 102:
					activity.showLongToast("");
					activity.favoriteButton
							.setImageResource(R.drawable.blogbottom_addfav_normal);
					activity.tweet.isCc = false;
					increaseFansCount();
					break;
				case 103: {
					// The message text is looked up from msg.what; a result of 0 means there is no
					// mapped text, so no toast is shown.
					final int error = ErrorMessageMapper
							.getErrorMessageRes(what);
					if (error != 0) {
						Toast.makeText(activity, error, Toast.LENGTH_LONG)
								.show();
					}
					break;
				}
				case 289:
					activity.showLongToast("删除博文失败");
					break;
				case 405:
					activity.showLongToast("");
					break;
				case 772:
				case 773:
				case 774:
					activity.dismissProgress();
					activity.showLongToast("");
					break;
				case 775:
					activity.dismissProgress();
					activity.showLongToast("");
					break;
				default: {
					// Any other failed request gets the same error lookup as 103.
					final int error = ErrorMessageMapper
							.getErrorMessageRes(what);
					if (error != 0) {
						Toast.makeText(activity, error, Toast.LENGTH_LONG)
								.show();
					}
				}
					break;
				}
			}
		}
	}
}
