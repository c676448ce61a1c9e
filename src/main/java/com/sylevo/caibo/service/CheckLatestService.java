/*
 * Polls for new messages and turns results into status-bar notifications. onCreate starts one
 * worker thread, whose run checks the do-not-disturb window; outside it, run sends a command whose
 * replies go to messageHandler, and inside it the service stops. notifyLotteryWin and
 * handlePushMessage map a message type to a target activity and text, then hand off to
 * showNotification or showBallNotification. Both share playAlertSound and post under the message
 * type as id. The static app field is filled in run, and the notification paths read the ringtone
 * preference through it.
 */
package com.sylevo.caibo.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.BetRecordActivity;
import com.sylevo.caibo.activity.BlogDetailsActivity;
import com.sylevo.caibo.activity.KaiJiangActivity;
import com.sylevo.caibo.activity.ScoreLiveHallActivity;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;

import java.util.Date;

public class CheckLatestService extends Service implements Runnable {
	Thread thread = null;
	static CaiboApp app = null;

	public static String msgIntArrayKey="msgintarray";
	public static String msgStrArrayKey="msgstrarray";
	/**
	 * Returns 0 from 18:00 through 22:59 and 1 otherwise, since only the hour is compared; for
	 * example 22:40 gives 0 and 23:05 gives 1. onCreate compares it with the stored mode to decide
	 * whether alarms must be rescheduled.
	 */
	private final static int getAlertMode() {
		Date now = new Date();
		if (now.getHours() >= 18 && now.getHours() <= 22)
			return 0;
		else
			return 1;
	}
	/**
	 * 获取 当前应用内声音文件的位置
	 */
	public final static String resourceBaseUri="android.resource://"+CaiboApp.getInstance().getPackageName()+"/";
	
	/**
	 * 播放通知声音
	 */
	private void playAlertSound(String ringType, int msgType, Notification notification) {		
		   //用户没有设置铃声
		    if(StringUtils.isEmpty(ringType) || ringType.equals("2"))
		    {
		    	 // A sound is chosen only when no ringtone is set or it is "2"; any other value
		    	 // leaves notification.sound unset. Type 18 always gets the call alarm, while
		    	 // other types get the whistle only if the WarningTone preference, true by
		    	 // default, is on.
		    	 if (msgType == 18) {
		 			notification.sound = Uri.parse(resourceBaseUri+R.raw.alarm_call);
		 		}
		 		else if (SharedPrefsUtil.getBooleanDefaultTrue(this,"WarningTone"))
		 		{
		 			notification.sound = Uri.parse(resourceBaseUri+R.raw.alarm_whistling);
		 		}
		    }
	}
	/**
	 * Posts a standard notification whose id is msgType, so a later message of the same type
	 * replaces the earlier one in the status bar.
	 */
	private void showNotification(String tickerText, Intent intent, int msgType) {
		Notification notification = new Notification(R.drawable.icon,
				tickerText, System.currentTimeMillis());
		String ringType = SharedPrefsUtil.getString2(app,"key_voice"); 
		playAlertSound(ringType, msgType, notification);

		// Auto-cancel removes the notification once the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		PendingIntent messagePendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(this, getResources().getString(
				R.string.app_name), tickerText, messagePendingIntent);
		CaiboApp.getInstance().getNotificationManager().notify(
				msgType, notification);
	}

    /**
     * Returns true when a check may run now. If a time is missing from preferences, its hour
     * defaults to 07 or 23, while minutes and seconds keep the current values because each Date
     * starts at now. A stored value must split into exactly two parts on ":" or that Date stays at
     * now. A window whose end is before its start is swapped first. When the flag is true, true is
     * returned only strictly inside the window; otherwise true is returned only outside it. For
     * example, 23:00 and 07:00 swap to 07:00–23:00, so at 12:00 a true flag gives true and a false
     * flag gives false.
     */
    private boolean isOutsideQuietPeriod(boolean isFromQuietPeriod)//参数表示免打扰时段是否跨天
    {
        String start = null; //免打扰开始时间，如“07:00"

        String end=null; //免打扰结束时间，如”23：00“

        Date now=new Date(System.currentTimeMillis());

        Date startTime=new Date(System.currentTimeMillis());
        Date endTime=new Date(System.currentTimeMillis());
        start= SharedPrefsUtil.getString2(CheckLatestService.this, "StartTime");
        String[] startSpiltTime;
        String[] endSpiltTime;
        if (start==null)
        {

            startTime.setHours(07);
        }
        else
        {
            startSpiltTime=start.split(":");
            if (startSpiltTime!=null && startSpiltTime.length==2)
            {
                startTime.setHours(Integer.parseInt(startSpiltTime[0]));
                startTime.setMinutes(Integer.parseInt(startSpiltTime[1]));
            }
        }

        end= SharedPrefsUtil.getString2(CheckLatestService.this, "EndTime");
        if (end==null)
        {
            endTime.setHours(23);
        }
        else
        {
            endSpiltTime=end.split(":");
            if (endSpiltTime!=null && endSpiltTime.length==2)
            {
                endTime.setHours(Integer.parseInt(endSpiltTime[0]));
                endTime.setMinutes(Integer.parseInt(endSpiltTime[1]));
            }
        }

        //当后台设置的开始时间大于结束时间
        if (endTime.before(startTime))
        {
            // Cloning swaps the two times without the fields sharing one Date; any failure is
            // logged and treated as a quiet period.
            try{
                Date tmpDate=(Date)startTime.clone();
                startTime=(Date)endTime.clone();
                endTime=(Date)tmpDate.clone();
            }catch (Exception e) {
                FileLogger.logDebug("CheckLatestService"," date clone has exception!!");
                return false;
            }

        }
        if (isFromQuietPeriod)//跨天时只在两个时间之间提醒
        {
            if (!(now.after(startTime) && now.before(endTime)))
            {
                return false;

            }
        }
        else
        {
            if (now.after(startTime) && now.before(endTime))
            {

                return false;

            }

        }
        return true;

    }
	/**
	 * After ASCII colons become full-width ones, text containing a colon gets the custom ball
	 * layout; other text falls back to the standard layout. For example "Name:01 02 03 + 07" gives
	 * title "Name：", red balls 01, 02 and 03 and blue ball 07. The ticker still shows the text as
	 * passed in.
	 */
	private void showBallNotification(String tickerText, Intent intent, int msgType) {
		Notification notification = new Notification(R.drawable.icon,
				tickerText, System.currentTimeMillis());
		
		FileLogger.logError("test","tickerText = " + tickerText);		
		//把冒号全部替换成中文
		if (tickerText.contains(":"))
		{
			tickerText = tickerText.replace(":","：");
		}
		//字串中包含'：'，则认为是通知添加开奖号码
		if (tickerText.contains("："))
		{
			//红球和蓝球的视图
			int[] idRedViewId = { R.id.red_one, R.id.red_two, R.id.red_three, R.id.red_four,
					R.id.red_five, R.id.red_six, R.id.red_seven };
			int[] idBlueViewId = { R.id.blue_one, R.id.blue_two};
			//开奖名称
			String title = "";
			String massage = "";
			
			//开奖号码
			String[] redBall = {};
			String[] blueBall = {};
			
			FileLogger.logError("test","tickerText = " + "包含‘：’");
			// The title keeps the colon itself, since the end index is one past it.
			title = tickerText.substring(0,tickerText.indexOf("：") + 1);
			FileLogger.logError("test","title = " + title);
			massage = tickerText.substring(tickerText.indexOf("：") + 1, tickerText.length());
			FileLogger.logError("test","massage = " + massage);
			
			//包含"+"区分开红蓝球
			if(massage.contains("+"))
			{
				String redBallString = massage.substring(0, massage.indexOf("+"));
				// Blue numbers start two characters after the plus, skipping the plus and the
				// space that follows it.
				String blueBallString = massage.substring(massage.indexOf("+") + 2, massage.length());
				// split drops the trailing empty string left by the space before the plus, so "01
				// 02 03 " yields three red balls.
				redBall = redBallString.split(" ");
				blueBall = blueBallString.split(" ");		
			}
			//只有红球
			else
			{
				redBall = massage.split(" ");
				FileLogger.logError("test","只有红球的 redBall = " + redBall);
			}		
				
			RemoteViews content = new RemoteViews(getPackageName(), R.layout.kj_notification);
			for (int i = 0; i < redBall.length; i++) {
				// Ball views are made visible one by one, so slots beyond the parsed count keep
				// the visibility the layout gives them.
				content.setViewVisibility(idRedViewId[i], View.VISIBLE);
				content.setTextViewText(idRedViewId[i], redBall[i]);
			}
			for (int i = 0; i < blueBall.length; i++) {
				content.setViewVisibility(idBlueViewId[i], View.VISIBLE);
				content.setTextViewText(idBlueViewId[i], blueBall[i]);
			}
			content.setTextViewText(R.id.title, title);
			notification.contentView = content;
		}
		
		String ringType = SharedPrefsUtil.getString2(app,"key_voice"); 
		playAlertSound(ringType, msgType, notification);

		notification.flags = Notification.FLAG_AUTO_CANCEL;
		PendingIntent messagePendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// With a custom view the pending intent is set directly, because setLatestEventInfo would
		// replace contentView with the standard layout.
		if (tickerText.contains("：")) {
			notification.contentIntent = messagePendingIntent;
		} else {
			notification.setLatestEventInfo(this, getResources().getString(
					R.string.app_name), tickerText, messagePendingIntent);
		}
		CaiboApp.getInstance().getNotificationManager().notify(msgType,
				notification);
	}

	/**
	 * Nothing is posted unless winCount is positive and msgType is 18 or 19; any other type leaves
	 * intent null. Every "%d" in the chosen string is replaced by the count, so 3 wins turns "%d"
	 * into "3".
	 */
	public final void notifyLotteryWin(int msgType, int winCount) {
		if (winCount > 0) {

			Intent intent = null;
			String msg = null;
			switch (msgType) {
			case 18:
				intent = new Intent(this, ScoreLiveHallActivity.class);
				msg = getResources().getString(R.string.new_awoke_msg);
				intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
				break;
				
			case 19:
				String loginName = SharedPrefsUtil.getString2(this,
						"loginUsername");
				// The current account must be non-null here; its name and id pick whose bet
				// records open.
				String username = CaiboApp.getInstance().getCurrentAccount().userName;
				String userId = CaiboApp.getInstance().getCurrentAccount().userId;
				intent = BetRecordActivity.createIntent(this, loginName, username,
						true, userId, false);
				intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
				msg = getResources().getString(R.string.new_zhongjiang);
				break;			

			}
			if (intent != null) {
				// NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP
				// brings an existing instance forward instead of stacking another.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				msg = msg.replace("%d", String.valueOf(winCount));
				Notification notification = new Notification(R.drawable.icon, msg,
						System.currentTimeMillis());

				
				String ringType = SharedPrefsUtil.getString2(app,"key_voice"); 
				
				playAlertSound(ringType, msgType, notification);

				notification.flags = Notification.FLAG_AUTO_CANCEL;
				PendingIntent messagePendingIntent = PendingIntent.getActivity(this, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(this, getResources().getString(
						R.string.app_name), msg, messagePendingIntent);
				CaiboApp.getInstance().getNotificationManager().notify(msgType,
						notification);
			}
		}
	}

	/**
	 * Null or empty content is dropped. The result types 20–27, 29 and 30 fall through the switch:
	 * each case returns if its own preference (true by default) is off, then control runs on into
	 * case 153. So every enabled result type opens the results screen. For example, type 22 skips
	 * the checks for 24 and 20, tests "qlckj", then passes the later checks because pushType no
	 * longer matches. Types 28 and 31 open a topic with ids 5 and 6, and other types post nothing.
	 */
	public final void handlePushMessage(int pushType, String mcontent, String zengzhiWinId) {
		
		if (mcontent==null || mcontent.equals(""))
			return;
		Intent intent = null;
		switch (pushType) {
		// 添加大乐透开奖通知类型，广播
		case 24:
			if (!SharedPrefsUtil.getBooleanDefaultTrue(this,"dltkj")) {
				return;
			}
		case 20:
			if (pushType == 20
					&& !SharedPrefsUtil.getBooleanDefaultTrue(this,"ssqkj")) {
				return;
			}
		case 21:
			if (pushType == 21 && !SharedPrefsUtil.getBooleanDefaultTrue(this,"sdkj")) {
				return;
			}
		case 22:
			if (pushType == 22 &&  !SharedPrefsUtil.getBooleanDefaultTrue(this,"qlckj")) {
				return;
			}
		case 23:
			if (pushType == 23 && !SharedPrefsUtil.getBooleanDefaultTrue(this,"qxckj")) {
				return;
			}
		case 25:
			if (pushType == 25 && !SharedPrefsUtil.getBooleanDefaultTrue(this,"pskj")) {
				return;
			}
		case 26:
			if (pushType == 26 && !SharedPrefsUtil.getBooleanDefaultTrue(this,"eekj")) {
				return;
			}
		case 27:
			if (pushType == 27 && !SharedPrefsUtil.getBooleanDefaultTrue(this,"zckj")) {
				return;
			}
			// 添加六场半全场开奖使用开奖广播
		case 29:
			if (pushType == 29 && !SharedPrefsUtil.getBooleanDefaultTrue(this,"lcbqckj")) {
				return;
			}
		case 30:
			if (pushType == 30 && !SharedPrefsUtil.getBooleanDefaultTrue(this,"scjqkj")) {
				return;
			}
		case 153:
			intent = new Intent(this, KaiJiangActivity.class);
			intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
			kaiJiangOpened = true;
			// Rewriting pushType makes every result type share notification id 153 and take the
			// 153 branch below.
			pushType = 153;
			break;
		case 28:
			intent = BlogDetailsActivity.createTopicIntentWithBack(this, zengzhiWinId, 5);
			intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
			break;
		case 31:
			intent = BlogDetailsActivity.createTopicIntentWithBack(this, zengzhiWinId, 6);
			intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
			break;
		}
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (pushType == 31
					|| pushType == 28 || pushType == 29 || pushType == 30) {
				showNotification(mcontent, intent, pushType);
			} else if (pushType == 153) {
				
				//增值有开奖号码
				if (!StringUtils.isEmpty(zengzhiWinId)) {
					showBallNotification(mcontent, intent, pushType);
				} else {
					showNotification(mcontent, intent, pushType);
				}
			}
		}
	}

    /**
     * Set when a results-screen intent is built in handlePushMessage; never cleared in this class.
     */
    boolean kaiJiangOpened=false;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
				
		// With an account, a mismatch between the stored mode and getAlertMode stores the new
		// mode, reschedules alarms and stops the service; the worker thread below is still started
		// in this call.
		if (CaiboApp.getInstance().getCurrentAccount()!=null)
		{
			if (SharedPrefsUtil.getInt2(this,"mMessageAlert") != getAlertMode())
			{
				SharedPrefsUtil.putInt(this,"mMessageAlert", getAlertMode());
				((CaiboApp)CheckLatestService.this.getApplicationContext()).scheduleAlarms();
				CheckLatestService.this.stopSelf();
			}
		}
		FileLogger.logDebug("CheckLatestService", "onCreate");
		// Only one worker thread is started per service instance; onDestroy clears the reference
		// but does not stop a running thread.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	@Override
	public void onDestroy() {
		thread = null;
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		FileLogger.logDebug("CheckLatestService", "onStart");
		// A null intent stops only this start request, by its id, leaving other pending starts
		// alone.
		if (intent == null) {// intent 为空时停止服务
			FileLogger.logDebug("CheckLatestService", "CheckLatestService onStart intent is null");
			this.stopSelf(startId);
		} else
			super.onStart(intent, startId);
	}
	
	/**
	 * Replies to the command sent in run arrive here; the handler is given this service.
	 */
	public BaseMessageCallback messageHandler = new CheckLatestHandler(CheckLatestService.this);
	
	@Override
	public void run() {
		FileLogger.logDebug("CheckLatestService", "run checkLastestService");
		// The "nextday" preference, true by default, tells whether the quiet window spans
		// midnight.
		if (isOutsideQuietPeriod(SharedPrefsUtil.getBooleanDefaultTrue(this,"nextday")))
		{
			RequestSender.getInstance().sendCommand(messageHandler);
			if (CaiboApp.getInstance().getCurrentAccount() == null) // 未登录的
				CaiboApp.getInstance().incrementRefresh();
			// app is cached here once; the notification methods read the ringtone setting through
			// it, so it stays null until a first check has run outside the quiet period.
			if (app == null) // 优化代码，减少getApp的调用
				app = ((CaiboApp) getApplicationContext());
		}
		else {// 免打扰
			// Inside the quiet period nothing is sent and the service stops itself.
			this.stopSelf();
		}
	}

}
