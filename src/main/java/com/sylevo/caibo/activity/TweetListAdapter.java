/*
 * Binds rows of a database cursor to list item views for one of many list kinds, chosen by the
 * listType byte given at construction. newView inflates a layout for that kind and stores a view
 * holder in the view's tag. bindView reads the cursor's current row through CaiboDatabaseDao and
 * fills that holder, so the two methods must agree on which holder class each listType uses. Row
 * clicks go to listener objects built with this adapter, and dispatchAction forwards a row
 * position to whatever OnPositionListener was set.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.model.TopicTag;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;
import com.zentarex.widget.RichTextView;
import com.zentarex.widget.ValueSelectListener;

import java.util.ArrayList;
import java.util.Date;

// 微博列表数据适配器
public final class TweetListAdapter extends CursorAdapter {
	private LayoutInflater inflater;
	/**
	 * Selects both the layout inflated in newView and the branch taken in bindView. Values 0, 1,
	 * 2, 3, 4, 16 and 36 fall to newView's default timeline_item layout, which is why bindView
	 * casts their tags to TimeLineViewHolder.
	 */
	byte listType;
	Context context; // 当前Activity上下文
	/**
	 * Model objects for the last row read in each list kind. Each is passed back into the matching
	 * CaiboDatabaseDao read as its second argument and replaced by the result, so they are shared
	 * between bindView calls.
	 */
	Tweet tweetItem;
	TopicPost replyItem;
	MailMessage messageItem;
	UserProfile followItem;
	TopicTag topicItem;
	/**
	 * Lottery ids for which order-share attachments (attachType 8, 9 or 10) get the scheme icon in
	 * bindView. The list is matched by exact string through contains.
	 */
	ArrayList<String> typeCodes;
	ValueSelectListener textClickListener = new LinkClickListener(this); // 全文字符链接点击监听器
	Date startDate = new Date();
	Date endDate = new Date();
	StringBuffer textBuilder = new StringBuffer(); // 字符拼装串
	/**
	 * Written only when the row being bound is the cursor's last one while hasMore is true, and
	 * read with readTimelineGroup whatever the listType.
	 */
	Tweet lastTweet; // 最后一条微博

	/**
	 * Refreshed from CaiboApp before the user comparisons in list kinds 1, 2, 4, 5/9/20 and 17.
	 * The tweet branch uses a local variable of the same name instead.
	 */
	private LotteryInfo currentUser;

	boolean hasMore;

	/**
	 * Null until assigned elsewhere. In blacklist rows it is attached to each row's shareButton,
	 * with that row's user id set as the button tag.
	 */
	View.OnClickListener moreClickListener = null;

	/**
	 * The cursor goes to CursorAdapter, which calls newView and bindView. The byte is kept
	 * unchanged for the adapter's lifetime, so one adapter renders one list kind.
	 */
	public TweetListAdapter(Context context, Cursor cursor, byte listType) {
		super(context, cursor);
		this.inflater = LayoutInflater.from(context);
		this.listType = listType;

		this.context = context;

		// Built once per adapter and only read afterwards, in the order-share checks of bindView.
		this.typeCodes = new ArrayList<String>();
		this.typeCodes.add("300");
		this.typeCodes.add("301");
		this.typeCodes.add("302");
		this.typeCodes.add("303");
		this.typeCodes.add("201");
		this.typeCodes.add("400");
		this.typeCodes.add("200");

		// Starts true, so the last-row check in bindView is active from the first bind.
		this.hasMore = true;
	}

	// 拨打客服电话确认框
	void showServiceCallDialog() {
		// The first entry is the number shown and the second cancels. ServiceCallListener receives
		// the chosen index.
		String[] items = {"400-000-0000", "取消"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle("是否要拨打星河客服电话：");
		builder.setItems(items, new ServiceCallListener(this));
		builder.show();
	}

	// 分发执行动作
	public final void dispatchAction(int position) {
		// With no listener set, the call does nothing, so callers need not check first.
		if (this.actionListener != null)
			this.actionListener.onPosition(position);
	}

	/**
	 * Set through setActionListener; it is the only target of dispatchAction.
	 */
	private OnPositionListener actionListener;

	public final void setActionListener(OnPositionListener listener) {
		this.actionListener = listener;
	}

	// 填充视图
	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		// 载入更多处理
		if (hasMore && cursor.getPosition() == cursor.getCount() - 1
				&& cursor.getCount() > 0) {
			// Entered only for the cursor's last row, e.g. position 19 when getCount() is 20. Any
			// exception from the read is printed and dropped, so the row is still rendered below.
			try {
				lastTweet = CaiboDatabaseDao.getInstance()
						.readTimelineGroup(cursor, lastTweet);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each case reads the current row with its own DAO method and casts the view tag to the
		// holder type that newView created for the same listType.
		switch (listType) {
		// 微博列表类型渲染
		case 0:
		case 3:
		case 16:
		case 36:
			// 获取当前记录
			tweetItem = CaiboDatabaseDao.getInstance().readTimelineGroup(
					cursor, tweetItem);

			// Rows of the timeline kinds come from newView's default branch, so the tag is a
			// TimeLineViewHolder.
			TimeLineViewHolder twiterView = (TimeLineViewHolder) view.getTag();

			// This local shadows the field and can be null; only the nickname check further down
			// tests for null.
			LotteryInfo currentUser = CaiboApp.getInstance().getCurrentAccount();

			// 活动项
			if (tweetItem.active) {
				// An activity row hides every normal-tweet part and shows only the activity block
				// and its close image. Views are recycled, so each branch must set every part it
				// depends on.
				twiterView.mediaView.setVisibility(View.GONE);
				twiterView.iconView.setVisibility(View.GONE);
				twiterView.quoteLayout.setVisibility(View.GONE);
				twiterView.thumbView.setVisibility(View.GONE);
				twiterView.gridLayout.setVisibility(View.GONE);
				twiterView.quoteBody.setVisibility(View.GONE);
				twiterView.frameView.setVisibility(View.GONE);

				twiterView.contentLayout.setVisibility(View.VISIBLE);
				twiterView.progressView.setVisibility(View.VISIBLE);

				// 与记录的活动相同则隐藏
				String sysLaster = SharedPrefsUtil.getString2(this.context,
						"lastactive");
				// A missing preference is treated as an empty string so equals has a receiver.
				// When the stored value equals this row's topicId, the activity block is hidden.
				String lastActive = sysLaster == null ? "" : sysLaster;
				if (lastActive.equals(tweetItem.topicId)) {
					twiterView.contentLayout.setVisibility(View.GONE);
				} else {
					// The preview image loads into photoView. Both callbacks are built with this
					// adapter, and PicassoCallback also gets the holder it should update.
					twiterView.contentLayout.setVisibility(View.VISIBLE);
					// 装载预览图
					AppStorage.loadImage(this.context, tweetItem.attach, twiterView.photoView,
							new ImageLoadCallback(TweetListAdapter.this),
							new PicassoCallback(TweetListAdapter.this, twiterView));
					// 添加关闭事件
					String tempActive = tweetItem.topicId;
					// The topicId is captured at bind time. The listener therefore keeps this
					// row's id even after the cursor and tweetItem move on to other rows.
					twiterView.progressView.setOnClickListener(new LastActiveClickListener(TweetListAdapter.this,tempActive));
				}
			} else {
				// 组视图渲染
				if (tweetItem.type == 0) {
					// Type 0 rows are group headers. They show only the header layout, the text in
					// quoteBody at size 14 and frameView.
					twiterView.contentLayout.setVisibility(View.GONE);
					twiterView.progressView.setVisibility(View.GONE);
					twiterView.mediaView.setVisibility(View.GONE);
					twiterView.iconView.setVisibility(View.GONE);
					twiterView.quoteLayout.setVisibility(View.GONE);
					twiterView.thumbView.setVisibility(View.GONE);
					twiterView.gridLayout.setVisibility(View.VISIBLE);
					twiterView.quoteBody.setVisibility(View.VISIBLE);
					twiterView.quoteBody.setText(tweetItem.content);
					twiterView.quoteBody.setTextSize(14);
					twiterView.frameView.setVisibility(View.VISIBLE);
					// Header backgrounds are chosen by cursor position 1 through 6. Any other
					// position sets no background, so a recycled view keeps the one it already
					// had.
					if (cursor.getPosition() == 1) {
						twiterView.gridLayout
								.setBackgroundResource(R.drawable.topic_headimg_one);
					} else if (cursor.getPosition() == 2) {
						twiterView.gridLayout
								.setBackgroundResource(R.drawable.topic_headimg_two);
					} else if (cursor.getPosition() == 3) {
						twiterView.gridLayout
								.setBackgroundResource(R.drawable.topic_headimg_three);
					} else if (cursor.getPosition() == 4) {
						twiterView.gridLayout
								.setBackgroundResource(R.drawable.topic_headimg_four);
					} else if (cursor.getPosition() == 5) {
						twiterView.gridLayout
								.setBackgroundResource(R.drawable.topic_headimg_five);
					} else if (cursor.getPosition() == 6) {
						twiterView.gridLayout
								.setBackgroundResource(R.drawable.topic_headimg_six);
					}
				} else {
					// A regular tweet row shows the author, the body and optional attachments, and
					// hides the activity and header parts.
					twiterView.contentLayout.setVisibility(View.GONE);
					twiterView.progressView.setVisibility(View.GONE);
					twiterView.gridLayout.setVisibility(View.GONE);
					twiterView.frameView.setVisibility(View.GONE);

					twiterView.quoteLayout.setVisibility(View.VISIBLE);
					twiterView.quoteBody.setVisibility(View.GONE);
					twiterView.thumbView.setVisibility(View.VISIBLE);
					twiterView.quoteLayout.setBackgroundDrawable(null);
					twiterView.mediaView.setVisibility(View.VISIBLE);
					twiterView.iconView.setVisibility(View.VISIBLE);

					// 装载用户头像
					AppStorage.loadImage(context, tweetItem.midImage, twiterView.mediaView,
							R.drawable.default_portrait);

					// vip "1" shows the verified badge and any other value the normal one. equals
					// is called on vip, so vip must not be null.
					if (tweetItem.vip.equals("1")) {
						twiterView.iconView.setImageDrawable(this.context.getResources().
								getDrawable(R.drawable.default_portrait_v));
					} else {
						twiterView.iconView.setImageDrawable(this.context.getResources().
								getDrawable(R.drawable.default_portrait_normal));
					}				
					// 装载文本数据
					twiterView.nameText.getPaint().setFakeBoldText(true);
					// vip "2" gives a red name (ARGB 0xffff0000) and every other value black.
					twiterView.nameText.setTextColor(tweetItem.vip.equals("2") ? 0xffff0000 : 0xff000000);
					// The author is shown as "我" when the nickname equals the current account's
					// nickName; here that check is skipped when there is no current account.
					if(currentUser!=null && tweetItem.nickName.equals(currentUser.nickName))
						twiterView.nameText.setText("我");
					else 
						twiterView.nameText.setText(tweetItem.nickName);
					twiterView.timeText.setText(tweetItem.timeFormat);
					String contentText = tweetItem.content;
					twiterView.contentBody.setText(contentText);

					// 附图预览
					if (tweetItem.hasAttachImages()) {
						// With attached images, the small version goes into signView, and the
						// click listener gets the full-size attach path. genderView serves as the
						// GIF marker when attach ends in ".gif".
						twiterView.tagView.setVisibility(View.VISIBLE);
						twiterView.signView.setVisibility(View.VISIBLE);
						twiterView.signView.setBackgroundDrawable(null);
						AppStorage.loadImage(context, tweetItem.attachSmall, twiterView.signView, 
								R.drawable.default_preview, null);
						twiterView.signView.setOnClickListener(new ImageClickListener(
								TweetListAdapter.this, tweetItem.attach));
						// gif标识
						if (tweetItem.attach.endsWith(".gif")) {
							twiterView.genderView.setVisibility(View.VISIBLE);
						} else {
							twiterView.genderView.setVisibility(View.GONE);
						}
					} else {
						twiterView.tagView.setVisibility(View.GONE);
						twiterView.signView.setVisibility(View.GONE);
						twiterView.genderView.setVisibility(View.GONE);
					}
					// 方案预览
					if (tweetItem.attachType == 12 || tweetItem.attachType == 15) {
						// Runs after the image block, so for attachType 12 or 15 the scheme icon
						// and share click replace any thumbnail and image click set just above.
						twiterView.signView.setVisibility(View.VISIBLE);
						twiterView.signView.setImageBitmap(null);
						twiterView.signView.setBackgroundResource(R.drawable.showschemeicon);
						twiterView.signView.setOnClickListener(new ShareClickListener(
								TweetListAdapter.this, tweetItem.topicId, tweetItem.userId));
					}
					// 晒单预览
					if (tweetItem.attachType == 9 || tweetItem.attachType == 8 
							|| tweetItem.attachType == 10) {
						// For order-share types only listed lottery ids get the icon. For example,
						// lotteryId "300" shows it, while an id not in typeCodes leaves signView
						// as the image block left it.
						if (typeCodes.contains(tweetItem.lotteryId)) {
							twiterView.signView.setVisibility(View.VISIBLE);
							twiterView.signView.setImageBitmap(null);
							twiterView.signView.setBackgroundResource(R.drawable.showschemeicon);
							twiterView.signView.setOnClickListener(new ShareClickListener(
									TweetListAdapter.this, tweetItem.topicId, tweetItem.userId));
						}
					}

					// 转发渲染
					if (tweetItem.hasRepost()) {
						// A reposted tweet fills the quote area with the original author and text,
						// and gives the original its own attachment preview.
						twiterView.replyLayout.setVisibility(View.VISIBLE);

						// 渲染回复微博数据
						String replyName = "@" + tweetItem.repost.nickName
								+ ":" + tweetItem.repost.content;
						// Produces text like "@name:original text". Both parts come from the
						// repost, not the current row.
						twiterView.replyBody.setText(replyName);

						// Same thumbnail logic as the main tweet, using moreView for the image and
						// vipView for the GIF marker. Here the GIF test checks attachSmall.
						if (tweetItem.repost.hasAttachImages()) {
							twiterView.moreView.setVisibility(View.VISIBLE);
							twiterView.moreView.setBackgroundDrawable(null);
							AppStorage.loadImage(context, tweetItem.repost.attachSmall, 
									twiterView.moreView, R.drawable.default_preview, null);
							twiterView.moreView.setOnClickListener(new ImageClickListener(
									TweetListAdapter.this, tweetItem.repost.attach));
							// gif标识
							if (tweetItem.repost.attachSmall.endsWith(".gif")) {
								twiterView.vipView.setVisibility(View.VISIBLE);
							} else {
								twiterView.vipView.setVisibility(View.GONE);
							}
						} else {
							twiterView.moreView.setVisibility(View.GONE);
							twiterView.vipView.setVisibility(View.GONE);
						}

						// Scheme attachments on the repost override the thumbnail set above, as in
						// the main-tweet block.
						if (tweetItem.repost.attachType == 12
								|| tweetItem.repost.attachType == 15) {
							twiterView.moreView.setVisibility(View.VISIBLE);
							twiterView.moreView.setImageBitmap(null);
							twiterView.moreView.setBackgroundResource(R.drawable.showschemeicon);
							twiterView.moreView.setOnClickListener(new ShareClickListener(
									TweetListAdapter.this, tweetItem.repost.topicId, tweetItem.repost.userId));
						}

						if (tweetItem.repost.attachType == 9
								|| tweetItem.repost.attachType == 8
								|| tweetItem.repost.attachType == 10) {
							// The repost gets the icon only when its own lotteryId is listed; the
							// outer row's lotteryId plays no part here.
							if (typeCodes.contains(tweetItem.repost.lotteryId)) {
								twiterView.moreView.setBackgroundResource(R.drawable.showschemeicon);
								twiterView.moreView.setImageBitmap(null);
								twiterView.moreView.setVisibility(View.VISIBLE);
								twiterView.moreView.setOnClickListener(new ShareClickListener(
										TweetListAdapter.this, tweetItem.repost.topicId, tweetItem.repost.userId));
								
							}
						}
						// The quote background and the hidden divider are set for each repost row
						// because the view may be recycled from a row without one.
						twiterView.replyLayout.setBackgroundResource(R.drawable.reply_bg);
						twiterView.quoteName.setVisibility(View.GONE);
					} else {
						// Without a repost, the whole quote area is hidden so a recycled view
						// shows no stale repost.
						twiterView.replyLayout.setVisibility(View.GONE);
					}

					// 统计数计算
					StringBuffer statusBuilder = new StringBuffer();					
					// 类型3只显示来源，其余还显示评论数和转发数
					if (this.listType == 3) {
						// Type 3 rows put the source in countText and hide the whole count area.
						statusBuilder.append("来自:").append(tweetItem.source);
						twiterView.countText.setText(statusBuilder.toString());
						twiterView.actionLayout.setVisibility(View.GONE);
					} else {						
						// The source line is the same as for type 3. Only the counter views below
						// differ.
						statusBuilder.append("来自:").append(tweetItem.source);
						twiterView.countText.setText(statusBuilder.toString());
						
						// 评论数与转发数都为0时隐藏
						if(tweetItem.countPl+tweetItem.countZf>0){
							// The four counter views are shown when the sum is positive. For
							// example, countPl 2 and countZf 0 show "2" and "0"; only when both
							// are 0 are all four hidden.
							twiterView.sourceText.setVisibility(View.VISIBLE);
							twiterView.dateText.setVisibility(View.VISIBLE);
							twiterView.levelView.setVisibility(View.VISIBLE);
							twiterView.avatarView.setVisibility(View.VISIBLE);
							twiterView.sourceText.setText(String.valueOf(tweetItem.countPl));
							twiterView.dateText.setText(String.valueOf(tweetItem.countZf));
						} else {
							twiterView.sourceText.setVisibility(View.GONE);
							twiterView.dateText.setVisibility(View.GONE);
							twiterView.levelView.setVisibility(View.GONE);
							twiterView.avatarView.setVisibility(View.GONE);
						}
					}
				}
			}
			break;

		// 微博回复
		case 1:
			// Reply rows read a TopicPost through readTweet and reuse the timeline layout.
			replyItem = CaiboDatabaseDao.getInstance().readTweet(cursor,
					replyItem);

			// Same holder class as the timeline kinds, since listType 1 also uses newView's
			// default layout.
			TimeLineViewHolder replyView = (TimeLineViewHolder) view.getTag();
			
			// 活动管理员的问答按钮
			if ("活动管理员".equals(replyItem.nickName) && replyItem.contentText!=null
					&& !"".equals(replyItem.contentText)) {
				// The question buttons show only for rows whose nickName is exactly "活动管理员" and
				// whose contentText is non-empty.
				replyView.imagesLayout.setVisibility(View.VISIBLE);
			} else {	
				replyView.imagesLayout.setVisibility(View.GONE);
			}

			// 设置预览模式	
			String readMode =SharedPrefsUtil.getString2(context, "readmode");			
			// When the preview preference is on, replyBody is capped at 50 characters with an end
			// ellipsis; otherwise the cap is 100000 and no ellipsis. The filters are set before
			// setText below so that the new text passes through them.
			if(Boolean.valueOf(SharedPrefsUtil.getBooleanDefaultTrue(context, "showpreivewweibo"))){
				replyView.replyBody.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});
				replyView.replyBody.setEllipsize(TextUtils.TruncateAt.END);		
			} else {
				replyView.replyBody.setFilters(new InputFilter[] {new InputFilter.LengthFilter(100000)});
				replyView.replyBody.setEllipsize(null);	
			}
			// A missing preference counts as image mode, so avatars show by default.
			if(readMode == null){
				readMode = "readmode_img";
			}
			// Text mode hides the avatar and badge and skips loading the image.
			if (readMode.equals("readmode_txt")) {
				replyView.mediaView.setVisibility(View.GONE);
				replyView.iconView.setVisibility(View.GONE);
			} else{
				replyView.mediaView.setVisibility(View.VISIBLE);
				replyView.iconView.setVisibility(View.VISIBLE);
				// 装载用户头像
				AppStorage.loadImage(context, replyItem.midImage, replyView.mediaView,
						R.drawable.default_portrait);
				
				if (replyItem.vip.equals("1")) {
					replyView.iconView.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_v));
				} else {
					replyView.iconView.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_normal));
				}
			}
			// 判断是否是我
			currentUser = CaiboApp.getInstance().getCurrentAccount();
			// currentUser is dereferenced here without a null check, unlike the timeline branch.
			if (replyItem.nickName.equals(currentUser.nickName)) {
				replyView.nameText.setText("我");
			} else {
				replyView.nameText.setText(replyItem.nickName);
			}
			replyView.timeText.setText(replyItem.time);
			replyView.contentBody.setText(replyItem.content);
			replyView.replyLayout.setVisibility(View.VISIBLE);
			// A null or "0" replyId selects the reply_of_meblog prefix, and any other id
			// reply_of_mecomment. Either prefix is joined to contentText.
			if (replyItem.replyId == null || replyItem.replyId.equals("0")) {
				replyView.replyBody
						.setText(context.getString(R.string.reply_of_meblog)
								+ replyItem.contentText);
			} else {
				replyView.replyBody
						.setText(context.getString(R.string.reply_of_mecomment)
								+ replyItem.contentText);
			}
			// Reply rows have no source line or counters.
			replyView.countText.setVisibility(View.GONE);
			replyView.actionLayout.setVisibility(View.GONE);

			String theme = SharedPrefsUtil.getString2(context, "theme");
			if (theme != null) {
				theme.equals("");
			}
			// The divider, quote background and content background are reset for each reply row,
			// since the holder may have been bound earlier.
			replyView.quoteName.setVisibility(View.GONE);
			replyView.replyLayout.setBackgroundResource(R.drawable.reply_bg);
			replyView.quoteLayout.setBackgroundDrawable(null);

			// newView turns links off on contentBody, so reply rows switch them on here and route
			// link taps to textClickListener.
			replyView.contentBody.setLinkEnabled(true);
			replyView.contentBody.valueSelectListener = textClickListener;			
			// Each of the four question buttons gets a fresh listener built with this adapter. The
			// buttons are visible only under the condition checked above.
			replyView.likeButton.setOnClickListener(new WeiboQuestionClickListener(this));			
			replyView.commentButton.setOnClickListener(new WeiboQuestionFlagClickListener(this));			
			replyView.shareButton.setOnClickListener(new ServerFaqClickListener(this));			
			replyView.deleteButton.setOnClickListener(new RetryClickListener(this));
			
			break;

		// 站内信
		case 2:
			// Letter rows read a MailMessage through readTimelineRecord.
			messageItem = CaiboDatabaseDao.getInstance().readTimelineRecord(
					cursor, messageItem);

			TimeLineViewHolder letterView = (TimeLineViewHolder) view.getTag();

			this.currentUser = CaiboApp.getInstance().getCurrentAccount();

			// Starts with the sender's avatar. When the current account sent the letter, the
			// receiver's avatar is used instead, while the name stays nickName in both cases.
			String senderHead = messageItem.senderHead;
			String senderName = messageItem.nickName;
			if (messageItem.senderId.equals(this.currentUser.userId)) {
				senderHead = messageItem.receiverHead;
				senderName = messageItem.nickName;
			}

			// 设置预览模式	
			String readModeLetter =SharedPrefsUtil.getString2(context, "readmode");
			// As in reply rows, a missing read-mode preference means image mode.
			if(readModeLetter == null){
				readModeLetter = "readmode_img";
			}
			if (readModeLetter.equals("readmode_txt")) {
				letterView.mediaView.setVisibility(View.GONE);
				letterView.iconView.setVisibility(View.GONE);
			} else{
				// 加载用户头像
				letterView.mediaView.setVisibility(View.VISIBLE);
				letterView.iconView.setVisibility(View.VISIBLE);
				// 装载用户头像
				AppStorage.loadImage(context, senderHead, letterView.mediaView,
						R.drawable.default_portrait);
				
				if (messageItem.vip.equals("1")) {
					letterView.iconView.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_v));
				} else {
					letterView.iconView.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_normal));
				}
			}
			
			letterView.nameText.setText(senderName);
			letterView.timeText.setText(messageItem.createDate);
			// 设置预览模式	
			letterView.contentBody.setSingleLine(true);
			// Together with single-line mode, this shows only the first line of the letter, ending
			// in an ellipsis.
			letterView.contentBody.setEllipsize(TextUtils.TruncateAt.END);
			letterView.contentBody.setText(messageItem.content);
			// Letter rows hide the footer, the attachment preview and the quote area of the
			// timeline layout.
			letterView.footLayout.setVisibility(View.GONE);
			letterView.signView.setVisibility(View.GONE);
			letterView.replyLayout.setVisibility(View.GONE);
			break;

		// 评论（没有回复图层）
		case 4:
			// Comment rows reuse the timeline layout, without avatar, quote area or counters.
			replyItem = CaiboDatabaseDao.getInstance().readTweet(cursor,
					replyItem);

			TimeLineViewHolder commentView = (TimeLineViewHolder) view.getTag();
			// Refreshed for each row before the nickname comparisons below.
			currentUser = CaiboApp.getInstance().getCurrentAccount();
			if (replyItem.nickName.equals(currentUser.nickName)) {
				commentView.nameText.setText("我");
			} else {
				commentView.nameText.setText(replyItem.nickName);
			}

			commentView.timeText.setText(replyItem.time);

			// A null or "0" replyId shows the content as is. Otherwise a reference nickname "abc"
			// gives "回复 abc:text", the current account's own nickname gives "回复 我:text", and a
			// null reference shows plain text.
			if (replyItem.replyId == null || replyItem.replyId.equals("0")) {
				commentView.contentBody.setText(replyItem.content);
			} else {
				// 没有被回复人
				if (replyItem.nickNameRef == null) {
					commentView.contentBody.setText(replyItem.content);
				} else {
					// 被回复人是我
					if (replyItem.nickNameRef.equals(currentUser.nickName)) {
						commentView.contentBody.setText("回复 我:"
								+ replyItem.content);
					} else {
						commentView.contentBody.setText("回复 "
								+ replyItem.nickNameRef + ":"
								+ replyItem.content);
						
					}
				}
			}
			// Hidden on each bind because the views belong to the shared timeline layout.
			commentView.mediaView.setVisibility(View.GONE);
			commentView.iconView.setVisibility(View.GONE);
			commentView.replyLayout.setVisibility(View.GONE);
			commentView.countText.setVisibility(View.GONE);
			commentView.actionLayout.setVisibility(View.GONE);
			break;

		// 关注，粉丝
		case 5:
		case 9:
		case 20:
			// Follow and fan rows read a UserProfile through readFriendRecord into a friend_item
			// holder.
			followItem = CaiboDatabaseDao.getInstance().readFriendRecord(
					cursor, followItem);
			// Captured now because the cursor moves on to other rows. The click listener gets this
			// row's view and position.
			int position = cursor.getPosition();

			ButtonHolder followView = (ButtonHolder) view.getTag();
			// 装载用户头像
			AppStorage.loadImage(context, followItem.midImage, followView.avatarView,
					R.drawable.default_portrait);
			
			// 加V标识
			if (followItem.vip.equals("1")) {
				followView.verifyView.setImageDrawable(this.context.getResources().
						getDrawable(R.drawable.default_portrait_v));
			} else {
				followView.verifyView.setImageDrawable(this.context.getResources().
						getDrawable(R.drawable.default_portrait_normal));
			}
			
			followView.nameText.setText(followItem.nickName);
			followView.contentText.setText(followItem.newTopic);

			// Relation "1" or "3" shows the cancel-follow label on the login_btn background, and
			// every other value the add-follow label on the attened_btn background.
			if (followItem.relation.equals("1")
					|| followItem.relation.equals("3")) {
				followView.replyButton.setBackgroundResource(R.drawable.login_btn);// 添加背景
				followView.replyButton.setText(this.context
						.getText(R.string.cancelAttention));
			} else {
				followView.replyButton.setBackgroundResource(R.drawable.attened_btn);// 添加背景
				followView.replyButton.setText(this.context
						.getText(R.string.addAttention));
			}
			// 自己不显示关注按钮
			currentUser = CaiboApp.getInstance().getCurrentAccount();
			// The button is hidden on the current account's own row and shown on every other row,
			// whatever newView set.
			if (followItem.nickName.equals(currentUser.nickName)) {
				followView.replyButton.setVisibility(View.GONE);
			} else {
				followView.replyButton.setVisibility(View.VISIBLE);
			}
			followView.replyButton.setOnClickListener(new PositionClickListener(
					this, view, position));
			break;

		case 7:
			// Blacklist rows use the black_item holder, which has no content text or follow
			// button.
			followItem = CaiboDatabaseDao.getInstance().readFriendRecord(
					cursor, followItem);

			ButtonHolder blackView = (ButtonHolder) view.getTag();
			// 装载用户头像
			AppStorage.loadImage(context, followItem.midImage, blackView.avatarView,
					R.drawable.default_portrait);

			// 判断是否是加v
			if (followItem.vip.equals("1")) {
				blackView.verifyView.setImageDrawable(this.context.getResources().
						getDrawable(R.drawable.default_portrait_v));
			}
			
			blackView.nameText.setText(followItem.nickName);
			// One shared listener serves all rows. The user id stored as the button tag is what
			// tells the rows apart.
			blackView.shareButton.setOnClickListener(this.moreClickListener);
			blackView.shareButton.setTag(followItem.userId);
			break;

		case 8:
			topicItem = CaiboDatabaseDao.getInstance().readTimelineStatus(
					cursor, topicItem);
			// The topic_list layout gets no holder in newView, so the view itself is cast to a
			// TextView and shows "#name#".
			TextView txtView = (TextView) view;
			txtView.setText("#" + topicItem.name + "#");
			break;

		case 17:
			// Chat rows have two sides. A letter sent by the current account fills the left image
			// and timeText; any other letter fills thumbImage, badgeImage and bodyText. In both
			// cases nameText shows the date.
			messageItem = CaiboDatabaseDao.getInstance().readTimelineRecord(
					cursor, messageItem);

			this.currentUser = CaiboApp.getInstance().getCurrentAccount();
			TimeLineItemHolder holder = (TimeLineItemHolder) view.getTag();
			// Compares the sender id with the current account's userId, not its nickname.
			if (messageItem.senderId.equals(this.currentUser.userId)) {
				AppStorage.loadImage(context, messageItem.senderHead, holder.leftImage,
						R.drawable.default_portrait);
				holder.nameText.setText(messageItem.createDate);
				holder.leftImage.setVisibility(View.VISIBLE);
				
				if (messageItem.vip.equals("1")) {
					holder.rightImage.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_v));
				} else {
					holder.rightImage.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_normal));
				}
				holder.rightImage.setVisibility(View.VISIBLE);
				holder.timeText.setText(messageItem.content);				
				holder.timeText.setVisibility(View.VISIBLE);
				holder.bodyText.setVisibility(View.GONE);
				holder.thumbImage.setVisibility(View.GONE);
				holder.badgeImage.setVisibility(View.GONE);
			} else {
				AppStorage.loadImage(context, messageItem.senderHead, holder.thumbImage,
						R.drawable.default_portrait);
				holder.thumbImage.setVisibility(View.VISIBLE);
				
				if (messageItem.vip.equals("1")) {
					holder.badgeImage.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_v));
				} else {
					holder.badgeImage.setImageDrawable(this.context.getResources().
							getDrawable(R.drawable.default_portrait_normal));
				}								
				holder.badgeImage.setVisibility(View.VISIBLE);
				holder.bodyText.setText(messageItem.content);
				holder.bodyText.setVisibility(View.VISIBLE);
				holder.nameText.setText(messageItem.createDate);
				holder.timeText.setVisibility(View.GONE);
				holder.leftImage.setVisibility(View.GONE);
				holder.rightImage.setVisibility(View.GONE);
			}
			break;

		case 18:
			// Followed topics use a holder around a single title view, and the name is wrapped as
			// "#name#".
			topicItem = CaiboDatabaseDao.getInstance().readTimelineStatus(
					cursor, topicItem);

			// 获取标示
			TopicTag attentionTag = topicItem;
			// 获取视图
			TimelineHeaderHolder tagHolder = (TimelineHeaderHolder) view.getTag();
			tagHolder.titleView.setText("#" + attentionTag.name + "#");
			break;

		case 19:
			// Notification rows show only the date as title and the message content as body.
			messageItem = CaiboDatabaseDao.getInstance().readTimelineRecord(
					cursor, messageItem);

			TimeLineContentHolder notifyHolder = (TimeLineContentHolder) view.getTag();

			notifyHolder.titleText.setText(messageItem.createDate);
			notifyHolder.bodyText.setText(messageItem.content);
			break;

		case 37:
			// Push rows read a Tweet but show only its newsTitle.
			tweetItem = CaiboDatabaseDao.getInstance().readTimelineGroup(
					cursor, tweetItem);

			TimeLineContentHolder pushHolder = (TimeLineContentHolder) view.getTag();
			pushHolder.bodyText.setText(tweetItem.newsTitle);
			break;
		// List kinds with no case here leave the inflated view as it was.
		default:
			break;
		}
	}

	/**
	 * Called by CursorAdapter only when no recycled view is available. Each branch stores the
	 * holder that bindView's matching case casts from the tag, so a new list kind needs both
	 * methods changed together.
	 */
	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		View resultView = null;
		switch (listType) {
		case 5:
		case 9:
		case 20:
			resultView = inflater.inflate(R.layout.friend_item, parent, false);
			
			ButtonHolder followHolder = new ButtonHolder(this);
			followHolder.avatarView = (ImageView) resultView.findViewById(R.id.friendhead_ImgVew);
			followHolder.verifyView = (ImageView) resultView.findViewById(R.id.friendhead_ImgVew_V);
			followHolder.contentText = (TextView) resultView.findViewById(R.id.friend_newest);
			followHolder.nameText = (TextView) resultView.findViewById(R.id.friend_usernameView);
			followHolder.imageView = (ImageView) resultView.findViewById(R.id.friend_more);
			followHolder.replyButton = (Button) resultView.findViewById(R.id.button_attenAndCancelAtten);
			
			// The nested switch covers only the outer cases. Type 5 shows the follow button and
			// hides the friend_more image; types 9 and 20 do the reverse, though bindView later
			// sets the button's visibility again.
			switch(listType){
			case 5:
				followHolder.replyButton.setVisibility(View.VISIBLE);
				followHolder.imageView.setVisibility(View.GONE);
				break;
			case 9:
			case 20:
				followHolder.replyButton.setVisibility(View.GONE);
				followHolder.imageView.setVisibility(View.VISIBLE);
				break;
			}
			
			resultView.setTag(followHolder);
			break;

		case 7:
			resultView = inflater.inflate(R.layout.black_item, parent, false);
			
			ButtonHolder blackHolder = new ButtonHolder(this);
			blackHolder.avatarView = (ImageView) resultView.findViewById(R.id.blackfriendhead_ImgVew);
			blackHolder.verifyView = (ImageView) resultView.findViewById(R.id.blackfriendhead_ImgVew_V);
			blackHolder.nameText = (TextView) resultView.findViewById(R.id.blackfriend_usernameView);
			blackHolder.shareButton = (Button) resultView.findViewById(R.id.blackfriend_relation);
			resultView.setTag(blackHolder);
			break;

		// No holder is attached. bindView's case 8 treats the returned view as a TextView, so the
		// layout's root must be one.
		case 8:
			resultView = inflater.inflate(R.layout.topic_list, parent, false);
			break;

		case 17:
			resultView = inflater.inflate(R.layout.letter_list_row, parent, false);
			TimeLineItemHolder holder = new TimeLineItemHolder(this);
			holder.leftImage = (ImageView) resultView.findViewById(R.id.mine_head_image);
			holder.rightImage = (ImageView) resultView.findViewById(R.id.mine_head_image_V);
			holder.timeText = (RichTextView) resultView.findViewById(R.id.mine_talk);
			holder.thumbImage = (ImageView) resultView.findViewById(R.id.sender_head_image);
			holder.badgeImage = (ImageView) resultView.findViewById(R.id.sender_head_image_V);
			holder.bodyText = (RichTextView) resultView.findViewById(R.id.sender_talk);
			holder.nameText = (TextView) resultView.findViewById(R.id.date_time);
			resultView.setTag(holder);
			break;

		// Holds only the topic name view that bindView case 18 fills.
		case 18:
			resultView = inflater.inflate(R.layout.attention_topic_row, parent, false);
			
			TimelineHeaderHolder tagHolder = new TimelineHeaderHolder(this);
			tagHolder.titleView = (TextView) resultView.findViewById(R.id.TopicName);
			resultView.setTag(tagHolder);
			break;

		case 19:
			// Notification rows keep the time and body views used by bindView case 19.
			resultView = inflater.inflate(R.layout.notified_item, parent, false);
			
			TimeLineContentHolder noticeHolder = new TimeLineContentHolder(this);
			noticeHolder.titleText = (TextView) resultView.findViewById(R.id.msgtime);
			noticeHolder.bodyText = (RichTextView) resultView.findViewById(R.id.pushtweetcontext);
			resultView.setTag(noticeHolder);
			break;

		case 37:
			// Uses the same layout as notifications but fixes the icon once at inflation.
			// titleText stays unset, and bindView case 37 fills only bodyText.
			resultView = inflater.inflate(R.layout.notified_item, parent, false);
			
			TimeLineContentHolder pushHolder = new TimeLineContentHolder(this);
			pushHolder.iconView = (ImageView) resultView.findViewById(R.id.notified_item_img_icon);
			pushHolder.iconView.setImageResource(R.drawable.fristpage_news);
			pushHolder.bodyText = (RichTextView) resultView.findViewById(R.id.pushtweetcontext);
			resultView.setTag(pushHolder);
			break;

		default:
			// Serves every list kind without its own case, including 0, 1, 2, 3, 4, 16 and 36.
			// bindView casts their tags to TimeLineViewHolder and shows or hides its parts per
			// row.
			resultView = inflater.inflate(R.layout.timeline_item, parent, false);
			
			TimeLineViewHolder twiterHolder = new TimeLineViewHolder(this);
			twiterHolder.gridLayout = (LinearLayout) resultView.findViewById(R.id.guangchanghead);
			twiterHolder.contentLayout = (RelativeLayout) resultView.findViewById(R.id.timelineitem_rl_active);
			twiterHolder.photoView = (ImageView) resultView.findViewById(R.id.timelineitem_img_ad);
			twiterHolder.progressView = (ImageView) resultView.findViewById(R.id.timelineitem_img_close);
			
			twiterHolder.levelView = (ImageView) resultView.findViewById(R.id.icon_comment);
			twiterHolder.avatarView = (ImageView) resultView.findViewById(R.id.icon_retweet);
			
			twiterHolder.frameView = (ImageView) resultView.findViewById(R.id.newsimgview);
			twiterHolder.mediaView = (ImageView) resultView.findViewById(R.id.headImgView);
			twiterHolder.iconView = (ImageView) resultView.findViewById(R.id.headImgView_V);
			twiterHolder.nameText = (TextView) resultView.findViewById(R.id.usernameView);
			twiterHolder.roleView = (ImageView) resultView.findViewById(R.id.locationImgView);
			twiterHolder.tagView = (ImageView) resultView.findViewById(R.id.isImgView);
			twiterHolder.thumbView = (ImageView) resultView.findViewById(R.id.wall_img);
			twiterHolder.timeText = (TextView) resultView.findViewById(R.id.time);
			twiterHolder.contentBody = (RichTextView) resultView.findViewById(R.id.tweetcontext);
			// Links start disabled on the body and the quote. Only reply rows turn the body's
			// links on during binding.
			twiterHolder.contentBody.setLinkEnabled(false);
			
			twiterHolder.signView = (ImageView) resultView.findViewById(R.id.preimage_statues);
			twiterHolder.replyLayout = (LinearLayout) resultView.findViewById(R.id.root_layout);
			twiterHolder.replyBody = (RichTextView) resultView.findViewById(R.id.root_blogContextView);
			twiterHolder.replyBody.setLinkEnabled(false);
			
			twiterHolder.moreView = (ImageView) resultView.findViewById(R.id.root_preimage_view);
			twiterHolder.footLayout = (RelativeLayout) resultView.findViewById(R.id.source_layout);
			twiterHolder.actionLayout = (LinearLayout) resultView.findViewById(R.id.number_layout);
			twiterHolder.countText = (TextView) resultView.findViewById(R.id.txt_source);			
			twiterHolder.sourceText = (TextView) resultView.findViewById(R.id.comment);
			twiterHolder.dateText = (TextView) resultView.findViewById(R.id.retweet);

			twiterHolder.quoteLayout = (LinearLayout) resultView.findViewById(R.id.tweet_layout);
			twiterHolder.quoteBody = (RichTextView) resultView.findViewById(R.id.pushtweetcontext);
			twiterHolder.quoteName = (TextView) resultView.findViewById(R.id.replyDivider);
			twiterHolder.vipView = (ImageView) resultView.findViewById(R.id.gif_mark_imageview);
			twiterHolder.genderView = (ImageView) resultView.findViewById(R.id.gif_mark_imageview1);
			
			// The question layout and its four buttons are used only by reply rows, which show
			// them for the activity-admin case.
			twiterHolder.imagesLayout = (LinearLayout) resultView.findViewById(R.id.weibo_question);
			twiterHolder.likeButton = (Button) resultView.findViewById(R.id.weibo_question_bt1);
			twiterHolder.commentButton = (Button) resultView.findViewById(R.id.weibo_question_bt2);
			twiterHolder.shareButton = (Button) resultView.findViewById(R.id.weibo_question_bt3);
			twiterHolder.deleteButton = (Button) resultView.findViewById(R.id.weibo_question_bt4);
		
			resultView.setTag(twiterHolder);
			break;
		}
		// Returns null for no listType, since the default branch inflates a layout for any value
		// without its own case.
		return resultView;
	}
}
