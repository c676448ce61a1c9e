/*
 * Shows five message lists as pages of a view pager, one page per message type, each backed by a
 * database cursor and a ListRefreshHelper that is built the first time its page is shown. The
 * show*Page methods move the pager and call loadList. On a first visit loadList builds the page's
 * helper; on later visits it fetches again only when the app counter for that type is above zero.
 * clearUnread sends the server request and sets that counter to zero. The shared state is pageMap,
 * keyed by the byte message type: onResume requeries the current cursor, and onDestroy closes
 * every cursor and deletes the cached rows, so onCreate must create pageMap before the first
 * loadList call.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;
import com.zentarex.widget.WithNewIconRadioButton;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class MessageGroup extends BaseViewPagerActivity {

	WithNewIconRadioButton awokeButton;
	WithNewIconRadioButton notificationButton;
	WithNewIconRadioButton atButton;
	WithNewIconRadioButton commentButton;
	WithNewIconRadioButton messageButton;
	TextView titleTextView;
	ImageView cursorImage;
	/**
	 * Starts at 0, which matches none of the type constants below, so the first loadList call
	 * always takes effect.
	 */
	byte currentType;

	String cachedName;
	/**
	 * Holds one helper per visited message type. An entry exists only after loadList has created
	 * it, and clearUnread, onResume and onDestroy all depend on that.
	 */
	public Hashtable<Byte, ListRefreshHelper> pageMap;
	MailMessage currentMessage;
	String currentContent;
	String currentSender;
	TopicPost dataHolder;
	com.zentarex.control.MessageContent dataLoader;

	ArrayList<View> pageViews;
	View notificationPage, atPage, commentPage, messagePage, awokePage;

	com.zentarex.control.MessageBoxDialog scrollListener;
	int currentPage = 1;

	/**
	 * Read once when the activity is constructed; openLetter compares senders against this
	 * account, not against one selected later.
	 */
	LotteryInfo userInfo = CaiboApp.getInstance().getCurrentAccount();
	/**
	 * These are constant variables, so they can serve as case labels in the switches below. Each
	 * maps to a separate app counter id: 3 to 7, 4 to 5, 5 to 6, 21 to 10, 95 to 28.
	 */
	public final byte typeMessage = 3;
	public final byte typeAt = 4;
	public final byte typeComment = 5;
	public final byte typeNotification = 21;
	public final byte typeAwoke = 95;
	
	public final String tagKey = "xtxx";

	public MessageGroup() {
		super();
		// Both listeners hold this activity; pushListener receives the replies to the requests
		// that clearUnread sends.
		pushListener = new MessageLoadHandler(this);
		refreshListener = new ShareDialogListener(this);
	}

	public BaseMessageCallback pushListener;
	com.zentarex.control.BetCallback refreshListener;

	/**
	 * Each pager index must match the page's position in pageViews as built in onCreate: awoke 0,
	 * notification 1, at 2, comment 3, message 4.
	 */
	final void showAtPage() {
		viewPager.setCurrentItem(2);
		loadList(typeAt, (PullToRefreshListView) atPage.findViewById(R.id.messagepull_refresh_list));
	}

	final void showCommentPage() {
		viewPager.setCurrentItem(3);
		loadList(typeComment, (PullToRefreshListView) commentPage.findViewById(R.id.messagepull_refresh_list));
	}

	final void showNotificationPage() {
		viewPager.setCurrentItem(1);
		loadList(typeNotification, (PullToRefreshListView) notificationPage.findViewById(R.id.messagepull_refresh_list));
	}

	final void showAwokePage() {
		viewPager.setCurrentItem(0);
		loadList(typeAwoke, (PullToRefreshListView) awokePage.findViewById(R.id.messagepull_refresh_list));
	}

	final void showMessagePage() {
		viewPager.setCurrentItem(4);
		loadList(typeMessage, (PullToRefreshListView) messagePage.findViewById(R.id.messagepull_refresh_list));
	}

	private void loadList(byte messageType, PullToRefreshListView pullListView) {
		// Reselecting the type that is already current does nothing, so a repeated tap does not
		// fetch again.
		if (currentType != messageType) {
			currentType = messageType;
			// A page seen before keeps its cursor and refreshes only when its counter is positive.
			// For example, typeAt looks up counter 5, and a value of 2 triggers clearUnread.
			if (pageMap.containsKey(messageType)) {
				pageMap.get(currentType).getListView();
				int type = -1;
				switch (messageType) {
				case typeMessage:
					type = 7;
					break;
				case typeNotification:
					type = 10;
					break;
				case typeAt:
					type = 5;
					break;
				case typeComment:
					type = 6;
					break;
				case typeAwoke:
					type = 28;
					break;
				}
				if (CaiboApp.getInstance().getCounter(type)>0) {
					clearUnread(messageType);
				}
			} else {
				// On a first visit, the rows already stored for this account and type are deleted
				// before the cursor is opened, so the cursor starts with none of them.
				String name = CaiboApp.getInstance().getCurrentAccount().userId;
				CaiboDatabaseDao.getInstance().deleteCaiboRecords(this, name, messageType, null, null);
				Cursor c = CaiboDatabaseDao.queryTimeline(this, name, messageType, null, null);
				// Chooses the adapter's display mode for each type; typeAwoke matches no case and
				// keeps 0.
				byte change = 0;
				switch (messageType) {
				case typeMessage:
					change = 2;
					break;
				case typeComment:
					change = 1;
					break;
				case typeAt:
					change = 3;
					break;
				case typeNotification:
					change = 19;
					break;
				}
				TweetListAdapter adapter = new TweetListAdapter(pullListView.getContext(), c, change);
				ListRefreshHelper helper = new ListRefreshHelper((byte) 3, pullListView, adapter,
						new MessageListCallback(this, messageType));
				// The helper is stored before clearUnread runs, because clearUnread looks it up in
				// pageMap and would fail on a missing entry.
				pageMap.put(messageType, helper);
				// A newly built page always fetches, whatever its counter says.
				clearUnread(messageType);
			}
		}
	}

	// Opens the letter screen for the clicked item, addressed to the other party of the conversation.
	static void openLetter(MessageGroup group, ListRefreshHelper helper, int position) {
		// The clicked row position is shifted down by one to index the adapter, whose item is a
		// Cursor moved to that row.
		Cursor item = (Cursor) helper.getAdapter().getItem(position - 1);
		group.currentMessage = CaiboDatabaseDao.readTimelineRecord(item, (MailMessage) null);
		group.currentSender = group.currentMessage.senderId;
		group.currentContent = group.currentMessage.content;
		// When the current user sent the message, the letter goes to its receiver; otherwise it
		// goes to the sender. Both cases pass the message text and mode 2.
		if (group.currentSender.equals(group.userInfo.userId)) {
			group.startActivity(SendLetterActivity.newIntent(group, group.currentMessage.receiverId, group.currentContent, 2));
		} else {
			group.startActivity(SendLetterActivity.newIntent(group, group.currentSender, group.currentContent, 2));
		}
	}
	
	/**
	 * Opens the first page with unread items, in the order awoke, notification, at, comment,
	 * message, and falls back to the awoke page. For example, counters of awoke 0, notification 0,
	 * at 0 and comment 3 open the comment page. The local variable type is reused for each counter
	 * id.
	 */
	@Override
	protected final void startIdleTimer() {
		super.startIdleTimer();
		CaiboApp app = CaiboApp.getInstance();
		int type = 5;
		int at = app.getCounter(type);
		type = 6;
		int comment = app.getCounter(type);
		type = 7;
		int message = app.getCounter(type);
		type = 10;
		int notification = app.getCounter(type);
		
		type = 28;
		int awoke = app.getCounter(type);

		if (awoke>0) {
			showAwokePage();
		} else if (notification > 0) {
			showNotificationPage();
		} else if (at > 0) {
			showAtPage();
		} else if (comment > 0) {
			showCommentPage();
		} else if (message > 0) {
			showMessagePage();
		} else {
			showAwokePage();
		}
	}

	/**
	 * Precondition: pageMap must already hold a helper for messageType. It puts that list into its
	 * refreshing state, sends the type's request with pushListener as the callback, and sets the
	 * matching counter to 0 (message 7, comment 6, at 5, notification 10, awoke 28).
	 */
	public final void clearUnread(byte messageType) {
		pageMap.get(messageType).getListView().setRefreshing();
		RequestSender sender = RequestSender.getInstance();
		CaiboApp app = CaiboApp.getInstance();
		switch (messageType) {
		case typeMessage:
			sender.sendNewMailList(pushListener);
			app.updateStatistic(7, 0);
			break;
		case typeComment:
			sender.sendCommentList(pushListener);
			app.updateStatistic(6, 0);
			break;
		case typeAt:
			sender.sendAtMeTopicList(pushListener);
			app.updateStatistic(5, 0);
			break;
		case typeNotification:
			sender.sendNotificationList(pushListener);
			app.updateStatistic(10, 0);
			break;
		case typeAwoke:
			RequestSender.getInstance().sendQuery(defaultId, pushListener);
			app.updateStatistic(28, 0);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		intent.getExtras();
		addHeaderTabs(R.layout.message_title, R.id.title_radiogroup, R.id.message_title_img_cursor);
		
		setTitleImageButton(R.drawable.title_btn_write_bg, titleMidClick);
		
		// Must exist before the loadList call below and before any show*Page call.
		pageMap = new Hashtable<Byte, ListRefreshHelper>();
		
		setBackButton(titleLeftClick);
		setTitle(R.string.main_news);
		
		CaiboApp app = CaiboApp.getInstance();
		RadioButtonHandler common;
		int counter;

		// Each tab button gets a RadioButtonHandler seeded with its current counter. The handler
		// is stored as the view tag so onDestroy can unregister the same object, and it is
		// registered with the app under that counter id.
		atButton = (WithNewIconRadioButton) findViewById(R.id.titleat);
		atButton.resetNewIcon();
		atButton.setupNewIcon();
		counter = app.getCounter(5);
		common = new RadioButtonHandler(this, R.string.main_at, atButton, counter);
		atButton.setTag(common);
		app.addHandler(5, common);


        commentButton= (WithNewIconRadioButton) findViewById(R.id.titlecomment);
        commentButton.resetNewIcon();
        commentButton.setupNewIcon();
        counter = app.getCounter(6);
        common = new RadioButtonHandler(this,R.string.main_comment,commentButton,counter);
        commentButton.setTag(common);
        app.addHandler(6, common);
        
        messageButton= (WithNewIconRadioButton) findViewById(R.id.titlemessage);
        messageButton.resetNewIcon();
        messageButton.setupNewIcon();
        counter = app.getCounter(7);
        common = new RadioButtonHandler(this,R.string.main_message,messageButton,counter);
        messageButton.setTag(common);
        app.addHandler(7, common);
        

        notificationButton= (WithNewIconRadioButton) findViewById(R.id.titlenotification);
        notificationButton.resetNewIcon();
        notificationButton.setupNewIcon();
        counter = app.getCounter(10);
        common = new RadioButtonHandler(this,R.string.main_notification,notificationButton,counter);
        notificationButton.setTag(common);
        app.addHandler(10, common);
        
        awokeButton = (WithNewIconRadioButton) findViewById(R.id.titleawoke);
        awokeButton.resetNewIcon();
        awokeButton.setupNewIcon();
        counter = app.getCounter(28);
        common = new RadioButtonHandler(this,R.string.lottery_awoke,awokeButton,counter);
        awokeButton.setTag(common);
        app.addHandler(28, common);
        
		// All five pages inflate the same layout; only their order in pageViews tells them apart.
		awokePage = inflater.inflate(R.layout.newpullrefreshlistmessage, null);
		notificationPage = inflater.inflate(R.layout.newpullrefreshlistmessage, null);
		atPage = inflater.inflate(R.layout.newpullrefreshlistmessage, null);
		commentPage = inflater.inflate(R.layout.newpullrefreshlistmessage, null);
		messagePage = inflater.inflate(R.layout.newpullrefreshlistmessage, null);
		pageViews = new ArrayList<View>();
		pageViews.add(awokePage);
		pageViews.add(notificationPage);
		pageViews.add(atPage);
		pageViews.add(commentPage);
		pageViews.add(messagePage);

		viewPager.setAdapter(new MissionPagerAdapter(pageViews));
		// Because currentType is still 0, this call always builds the helper for the awoke page.
		loadList(typeAwoke, (PullToRefreshListView) awokePage.findViewById(R.id.messagepull_refresh_list));
		radioGroup.setOnCheckedChangeListener(new MessageGroupCheckListener(this));
		
		initLogoWait(true);
	}

	@Override
	protected void onDestroy() {
		CaiboApp app = CaiboApp.getInstance();
		String name = app.getCurrentAccount().userId;
		// For each visited type the cursor is closed and the stored rows are deleted, so the next
		// visit to this screen starts without them.
		for (Enumeration<Byte> E = pageMap.keys(); E.hasMoreElements();) {
			byte type = E.nextElement();
			((TweetListAdapter) pageMap.get(type).getAdapter()).getCursor().close();
			CaiboDatabaseDao.getInstance().deleteCaiboRecords(this, name, type, null, null);
		}
		// The tags are the handlers registered in onCreate, and they are removed under the same
		// counter ids.
		app.removeHandler(5, (Handler) atButton.getTag());
        app.removeHandler(6, (Handler)commentButton.getTag());
        app.removeHandler(7, (Handler)messageButton.getTag());
        app.removeHandler(10, (Handler)notificationButton.getTag());
        app.removeHandler(28, (Handler)awokeButton.getTag());
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requeries only the current page's cursor. The message page also sends its request and
		// zeroes its counter on every resume.
		ListRefreshHelper helper = pageMap.get(currentType);
		if (helper != null) {
			((TweetListAdapter) helper.getAdapter()).getCursor().requery();
		}
		if (currentType == typeMessage) {
			clearUnread(currentType);
		} 
	}
}
