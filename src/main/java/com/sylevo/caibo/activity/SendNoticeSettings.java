/*
 * Lets the user choose which draw and win push notifications to receive, whether voice prompts are
 * on, and the daily time window for pushes. onCreate loads each switch from shared preferences
 * into its checkbox and into settingValues, a map from preference key to "1" or "0". Row taps and
 * checkbox changes keep that map in step with the boxes. The push window is stored as "HH:mm"
 * strings, shown in pushTimesText and edited through a two-picker dialog, while savePushTimes
 * stores a chosen window and refreshes the text. The title's right button sends settingValues with
 * the user id, keeps the request id so onDestroy can cancel it, and stores the voice choice per
 * user.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for twelve rows and the title's right button, and as the
 * checked-change listener for all eleven checkboxes.
 */
public class SendNoticeSettings extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    
    private RelativeLayout voiceRow;
    private RelativeLayout winNoticeRow;
    private RelativeLayout doubleColorBallRow;
    private RelativeLayout threeDRow;
    private RelativeLayout sevenLotteryRow;
    private RelativeLayout superLottoRow;
    private RelativeLayout permutation3Row;
    private RelativeLayout sevenStarRow;
    private RelativeLayout winLoseRow;
    private RelativeLayout sixMatchRow;
    private RelativeLayout fourMatchRow;
    private RelativeLayout pushTimesRow;
    
    private CheckBox voiceBox;
    private CheckBox winNoticeBox;
    private CheckBox doubleColorBallBox;
    private CheckBox threeDBox;
    private CheckBox sevenLotteryBox;
    private CheckBox superLottoBox;
    private CheckBox permutation3Box;
    private CheckBox sevenStarBox;
    private CheckBox winLoseBox;
    private CheckBox sixMatchBox;
    private CheckBox fourMatchBox;

    boolean isSending = false;
    
    private Button checkButton;
    
    /**
     * Preference key to "1" (on) or "0" (off), sent as the body of the settings request; filled in
     * onCreate before any click can send it.
     */
    private HashMap<String, String> settingValues;
    
    /**
     * Id returned by sendCommand, kept so onDestroy can cancel a request still in flight.
     */
    short requestId;
    
    //时间设置显示
    LayoutInflater inflater5;
    /**
     * Window loaded into the dialog's pickers; resetDefaults sets 7:00 to 23:00 and the
     * pushTimesRow branch overwrites it from stored strings.
     */
    int startHour;
    int startMinute;
    int endHour;
    int endMinute;
    private TextView pushTimesText;
    
    /**
     * Called before stored times are read so a missing StartTime or EndTime falls back to 7:00 or
     * 23:00 instead of keeping values from an earlier dialog.
     */
    private void resetDefaults() {
        startHour = 7;
        startMinute = 0;
        endHour = 23;
        endMinute = 0;
    }
    
    /**
     * Missing values show the same defaults as resetDefaults, so with nothing stored the text
     * reads "07:00——23:00".
     */
    final void showPushTimes() {
        String strStart = SharedPrefsUtil.getString2(this, "StartTime");
        String strEnd = SharedPrefsUtil.getString2(this, "EndTime");
        if (strStart == null)
            strStart = formatTwoDigits(7) + ":" + formatTwoDigits(0);
        if (strEnd == null)
            strEnd = formatTwoDigits(23) + ":" + formatTwoDigits(0);
        pushTimesText.setText(strStart + "——" + strEnd);
    }
    
    /**
     * Pads only one-digit values: 7 gives "07", 23 stays "23".
     */
    private static String formatTwoDigits(int value) {
        String str = String.valueOf(value);
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }
    
    /**
     * 保存推送时间段并刷新显示
     */
    static void savePushTimes(SendNoticeSettings settings, int beginHour, int beginMinute, int finishHour, int finishMinute, boolean nextDay) {
        // Written as "HH:mm" because the pushTimesRow branch of onClick splits at the first colon;
        // hour 7 and minute 5 are stored as "07:05".
        SharedPrefsUtil.putString(settings, "StartTime", formatTwoDigits(beginHour) + ":" + formatTwoDigits(beginMinute));
        SharedPrefsUtil.putString(settings, "EndTime", formatTwoDigits(finishHour) + ":" + formatTwoDigits(finishMinute));
        SharedPrefsUtil.putBoolean(settings, "nextday", nextDay);
        // Refreshes the visible window from the values just written.
        settings.showPushTimes();
    }
    
    /**
     * 设置语音提示是否打开
     */
    private void setVoiceChecked(boolean ischecked){
    	// Setting the box fires onCheckedChanged, which does not handle voiceBox, so this changes
    	// no entry in settingValues.
    	if(ischecked){
    		voiceBox.setChecked(true);
    	} else {
    		voiceBox.setChecked(false);
    	}
    }
    /**
     * key_voice holds one "userId,value;" pair per user; the string is parsed into a map, the
     * current user's entry replaced, and the whole string rebuilt.
     */
    private void saveVoiceCode(String str){
    	String code = SharedPrefsUtil.getString2(context,"key_voice");
    	// With an empty string, split yields one empty piece, which the length check below drops,
    	// so the map starts empty.
    	if(StringUtils.isEmpty((Object) code)){
    		code = "";
    	}
    	HashMap<String,String> hashmap=new HashMap<String,String>();
    	String voiceStr[] = code.split(";");
    	for(String s:voiceStr){
    		String item[]=s.split(",");
    		// Pieces without a comma are skipped, and only the first two comma fields of a piece
    		// are kept.
    		if(item.length>=2){
    			hashmap.put(item[0],item[1]);
    		}
    		
    	}
    	// Overwrites any earlier entry for this user, so each user id appears once; with
    	// "a,1;b,2;" and user b saving "1" the map becomes a=1, b=1.
    	hashmap.put(getLoginUserId(),str);
    	
    	// Rebuilt in HashMap iteration order, so the pair order in the stored string can differ
    	// from what was read.
    	code="";
    	for(Map.Entry<String, String> entry:hashmap.entrySet()){
    		code+=entry.getKey();
    		code+=",";
    		code+=entry.getValue();
    		code+=";";
    		
    	}
    	
    	SharedPrefsUtil.putString(context,"key_voice", code);
    }

    /**
     * Writes each lottery checkbox back under the same keys onCreate reads; "eekj" and the voice
     * box are not written here.
     */
    public final void startIdleTimer() {
        SharedPrefsUtil.putBoolean(this, "scjqkj", fourMatchBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "lcbqckj", sixMatchBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "zckj", winLoseBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "qxckj", sevenStarBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "pskj", permutation3Box.isChecked());
        SharedPrefsUtil.putBoolean(this, "dltkj", superLottoBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "qlckj", sevenLotteryBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "sdkj", threeDBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "ssqkj", doubleColorBallBox.isChecked());
        SharedPrefsUtil.putBoolean(this, "zj", winNoticeBox.isChecked());
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.send_notice_setting);
        
        inflater5 = LayoutInflater.from(this);
        resetDefaults();
        voiceRow = (RelativeLayout) findViewById(R.id.voiceRelativeLayout);
        winNoticeRow = (RelativeLayout) findViewById(R.id.zhongjiangRelativeLayout);
        doubleColorBallRow = (RelativeLayout) findViewById(R.id.shangseqiuRelativeLayout);
        threeDRow = (RelativeLayout) findViewById(R.id.threedRelativeLayout);
        sevenLotteryRow = (RelativeLayout) findViewById(R.id.qilecaiRelativeLayout);
        superLottoRow = (RelativeLayout) findViewById(R.id.daletouRelativeLayout);
        permutation3Row = (RelativeLayout) findViewById(R.id.pailiesanRelativeLayout);
        sevenStarRow = (RelativeLayout) findViewById(R.id.qixingcaiRelativeLayout);
        winLoseRow = (RelativeLayout) findViewById(R.id.shengfuRelativeLayout);
        sixMatchRow = (RelativeLayout) findViewById(R.id.liuchangRelativeLayout);
        fourMatchRow = (RelativeLayout) findViewById(R.id.sichangRelativeLayout);
        pushTimesRow = (RelativeLayout) findViewById(R.id.relative_pushTimes);
        voiceBox = (CheckBox) findViewById(R.id.voiceCheckBox);
        winNoticeBox = (CheckBox) findViewById(R.id.zhongjiangCheckBox);
        doubleColorBallBox = (CheckBox) findViewById(R.id.shangseqiuCheckBox);
        threeDBox = (CheckBox) findViewById(R.id.threedCheckBox);
        sevenLotteryBox = (CheckBox) findViewById(R.id.qilecaiCheckBox);
        superLottoBox = (CheckBox) findViewById(R.id.daletouCheckBox);
        permutation3Box = (CheckBox) findViewById(R.id.pailiesanCheckBox);
        sevenStarBox = (CheckBox) findViewById(R.id.qixingcaiCheckBox);
        winLoseBox = (CheckBox) findViewById(R.id.shengfuCheckBox);
        sixMatchBox = (CheckBox) findViewById(R.id.liuchangCheckBox);
        fourMatchBox = (CheckBox) findViewById(R.id.sichangCheckBox);
        
        winNoticeRow.setOnClickListener(this);
        doubleColorBallRow.setOnClickListener(this);
        threeDRow.setOnClickListener(this);
        sevenLotteryRow.setOnClickListener(this);
        superLottoRow.setOnClickListener(this);
        permutation3Row.setOnClickListener(this);
        sevenStarRow.setOnClickListener(this);
        winLoseRow.setOnClickListener(this);
        sixMatchRow.setOnClickListener(this);
        fourMatchRow.setOnClickListener(this);
        
        pushTimesRow.setOnClickListener(this);
        voiceRow.setOnClickListener(this);
        // Attached before the setChecked calls below, so each load also fires onCheckedChanged;
        // the explicit puts that follow store the same value.
        winNoticeBox.setOnCheckedChangeListener(this);
        doubleColorBallBox.setOnCheckedChangeListener(this);
        threeDBox.setOnCheckedChangeListener(this);
        sevenLotteryBox.setOnCheckedChangeListener(this);
        superLottoBox.setOnCheckedChangeListener(this);
        permutation3Box.setOnCheckedChangeListener(this);
        sevenStarBox.setOnCheckedChangeListener(this);
        winLoseBox.setOnCheckedChangeListener(this);
        sixMatchBox.setOnCheckedChangeListener(this);
        fourMatchBox.setOnCheckedChangeListener(this);
        
        voiceBox.setOnCheckedChangeListener(this);
        setCenterTitle("推送设置");
        
        // The right button uses this activity as listener and is handled by the layout.rightButton
        // branch of onClick.
        setTitleRightButton((byte) 0, R.string.finish, this);
        setBackButton(titleLeftClick);
        settingValues = new HashMap<String, String>();
        
        winNoticeBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "zj"));
        settingValues.put("zj", SharedPrefsUtil.getZjSwitch(this, "zj") ? "1" : "0");
        
        doubleColorBallBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "ssqkj"));
        settingValues.put("ssqkj", SharedPrefsUtil.getZjSwitch(this, "ssqkj") ? "1" : "0");
        
        threeDBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "sdkj"));
        settingValues.put("sdkj", SharedPrefsUtil.getZjSwitch(this, "sdkj") ? "1" : "0");
        
        sevenLotteryBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "qlckj"));
        settingValues.put("qlckj", SharedPrefsUtil.getZjSwitch(this, "qlckj") ? "1" : "0");
        
        superLottoBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "dltkj"));
        settingValues.put("dltkj", SharedPrefsUtil.getZjSwitch(this, "dltkj") ? "1" : "0");
        
        permutation3Box.setChecked(SharedPrefsUtil.getZjSwitch(this, "pskj"));
        settingValues.put("pskj", SharedPrefsUtil.getZjSwitch(this, "pskj") ? "1" : "0");
        
        sevenStarBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "qxckj"));
        settingValues.put("qxckj", SharedPrefsUtil.getZjSwitch(this, "qxckj") ? "1" : "0");
        
        // "eekj" has no checkbox on this screen; its stored value is read once and sent unchanged.
        settingValues.put("eekj", SharedPrefsUtil.getZjSwitch(this, "eekj") ? "1" : "0");
        
        winLoseBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "zckj"));
        settingValues.put("zckj", SharedPrefsUtil.getZjSwitch(this, "zckj") ? "1" : "0");
        
        sixMatchBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "lcbqckj"));
        settingValues.put("lcbqckj", SharedPrefsUtil.getZjSwitch(this, "lcbqckj") ? "1" : "0");
        
        fourMatchBox.setChecked(SharedPrefsUtil.getZjSwitch(this, "scjqkj"));
        settingValues.put("scjqkj", SharedPrefsUtil.getZjSwitch(this, "scjqkj") ? "1" : "0");
        
        // Must be found before showPushTimes runs, which writes into it.
        pushTimesText = (TextView) findViewById(R.id.tv_pushTimes);
        showPushTimes();
        
        checkButton = (Button) findViewById(R.id.checkButton);
        checkButton.setOnClickListener(new NoticeTestClickListener(this));
        
        // The voice box starts from the app-wide flag, not from the per-user key_voice string that
        // the finish button writes.
        if(CaiboApp.getInstance().isVoiceEnabled()){
        	setVoiceChecked(true);
        } else {
        	setVoiceChecked(false);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting to -1 afterwards means a second pass skips the cancel.
        if (requestId != -1) {
            RequestSender.getInstance().getTransport().cancelTransaction(requestId);
            requestId = -1;
        }
    }
    
    /**
     * Callback passed with the settings request sent from the 完成 button.
     */
    public BaseMessageCallback sendCallback = new NoticeSettingsHandler(this);
    
    /**
     * Left empty; the settings request hands sendCallback to sendCommand instead.
     */
    @Override
    public final void onResult(int transactionId, Message message) {
    }
    
    @Override
    public final void onResponse(int transactionId, Message message) {
    }
    
    @Override
    public final void onResultSkipped(int transactionId, Message message, boolean obsolete) {
    }
    
    @Override
    public void onClick(View v) {
    	// Holds the toggled state of whichever box the tapped row belongs to.
    	boolean bool = false;
        if (v.equals(winNoticeRow)) {
            // setChecked already triggers onCheckedChanged for this key; the put re-reads
            // isChecked, so both write the same value.
            winNoticeBox.setChecked(!winNoticeBox.isChecked());
            settingValues.put("zj", winNoticeBox.isChecked() ? "1" : "0");
        } else if (v.equals(doubleColorBallRow)) {
        	bool = !doubleColorBallBox.isChecked();
            doubleColorBallBox.setChecked(bool);
            settingValues.put("ssqkj", doubleColorBallBox.isChecked() ? "1" : "0");
        } else if (v.equals(threeDRow)) {
            bool = !threeDBox.isChecked();
            threeDBox.setChecked(bool);
            settingValues.put("sdkj", threeDBox.isChecked() ? "1" : "0");
        } else if (v.equals(sevenLotteryRow)) {
            bool = !sevenLotteryBox.isChecked();
            sevenLotteryBox.setChecked(bool);
            settingValues.put("qlckj", sevenLotteryBox.isChecked() ? "1" : "0");
        } else if (v.equals(superLottoRow)) {
            bool = !superLottoBox.isChecked();
            superLottoBox.setChecked(bool);
            settingValues.put("dltkj", superLottoBox.isChecked() ? "1" : "0");
        } else if (v.equals(permutation3Row)) {
        	bool = !permutation3Box.isChecked();
            permutation3Box.setChecked(bool);
            settingValues.put("pskj", permutation3Box.isChecked() ? "1" : "0");
        } else if (v.equals(sevenStarRow)) {
            bool = !sevenStarBox.isChecked();
            sevenStarBox.setChecked(bool);
            settingValues.put("qxckj", sevenStarBox.isChecked() ? "1" : "0");
        } else if (v.equals(winLoseRow)) {
        	bool = !winLoseBox.isChecked();
            winLoseBox.setChecked(bool);
            settingValues.put("zckj", winLoseBox.isChecked() ? "1" : "0");
        } else if (v.equals(sixMatchRow)) {
            bool = !sixMatchBox.isChecked();
            sixMatchBox.setChecked(bool);
            settingValues.put("lcbqckj", sixMatchBox.isChecked() ? "1" : "0");
        } else if (v.equals(fourMatchRow)) {
        	bool = !fourMatchBox.isChecked();
            fourMatchBox.setChecked(bool);
            settingValues.put("scjqkj", fourMatchBox.isChecked() ? "1" : "0");
        }else if(v.equals(voiceRow)){
        	// Only toggles the box; the voice choice is saved when the right button sends the
        	// settings.
        	bool = !voiceBox.isChecked();
        	voiceBox.setChecked(bool);
            
        } else if (v.equals(pushTimesRow)) {
            // Restores defaults first so a missing stored time yields 7:00 or 23:00 rather than
            // the previous dialog's values.
            resetDefaults();
            String strStart = null;
            String strEnd = null;
            strStart = SharedPrefsUtil.getString2(this, "StartTime");
            strEnd = SharedPrefsUtil.getString2(this, "EndTime");
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            
            int indexStart;
            if (strStart != null) {
                // For "07:30" the colon is at index 2, giving hour 7 and minute 30; the string
                // must contain a colon, as savePushTimes writes it.
                indexStart = strStart.indexOf(":");
                startHour = Integer.parseInt(strStart.substring(0, indexStart));
                startMinute = Integer.parseInt(strStart.substring(indexStart + 1, strStart.length()));
            }
            
            int indexEnd;
            if (strEnd != null) {
                indexEnd = strEnd.indexOf(":");
                endHour = Integer.parseInt(strEnd.substring(0, indexEnd));
                endMinute = Integer.parseInt(strEnd.substring(indexEnd + 1, strEnd.length()));
            }
            
            View view = inflater5.inflate(R.layout.mytimepicker, null);
            TimePicker beginTime = (TimePicker) view.findViewById(R.id.mypicker_starttime);
            TimePicker endTime = (TimePicker) view.findViewById(R.id.mypicker_endtime);
            beginTime.setCurrentHour(startHour);
            beginTime.setCurrentMinute(startMinute);
            beginTime.setIs24HourView(true);
            endTime.setCurrentHour(endHour);
            endTime.setCurrentMinute(endMinute);
            endTime.setIs24HourView(true);
            // Both listeners receive this activity, so picker changes can reach its fields.
            beginTime.setOnTimeChangedListener(new NoticeStartTimeListener(this));
            endTime.setOnTimeChangedListener(new NoticeEndTimeListener(this));
            ab.setTitle("请选择时间");
            ab.setView(view);
            // The confirm action is attached as the negative button; the dialog has no other
            // button.
            ab.setNegativeButton("确定", new NoticeTimeRangeConfirmListener(this));
            ab.show();
        }else if (v.equals(layout.rightButton)) {
            // When no account is present, the fixed fallback id string is sent in place of a user
            // id.
            LotteryInfo nextIssue = CaiboApp.getInstance().getCurrentAccount();
            String curIssue;
            if (nextIssue != null)
                curIssue = nextIssue.userId;
            else
                curIssue = "99999999999999999";
            // The returned id is kept so onDestroy can cancel the request.
            requestId = RequestSender.getInstance().sendCommand(sendCallback, curIssue, settingValues);
            // Saved locally right after sending, without waiting for a reply: "2" when voice is
            // on, "1" when off.
            if(voiceBox.isChecked()){
            	saveVoiceCode("2");
            } else {
            	saveVoiceCode("1");
            }
            
        }
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keys mirror those written in onClick; voiceBox has no branch, so its state reaches
        // storage only through saveVoiceCode.
        if (buttonView.equals(winNoticeBox)) {
            settingValues.put("zj", isChecked ? "1" : "0");
        } else if (buttonView.equals(doubleColorBallBox)) {
            settingValues.put("ssqkj", isChecked ? "1" : "0");
        } else if (buttonView.equals(threeDBox)) {
            settingValues.put("sdkj", isChecked ? "1" : "0");
        } else if (buttonView.equals(sevenLotteryBox)) {
            settingValues.put("qlckj", isChecked ? "1" : "0");
        } else if (buttonView.equals(superLottoBox)) {
            settingValues.put("dltkj", isChecked ? "1" : "0");
        } else if (buttonView.equals(permutation3Box)) {
            settingValues.put("pskj", isChecked ? "1" : "0");
        } else if (buttonView.equals(sevenStarBox)) {
            settingValues.put("qxckj", isChecked ? "1" : "0");
        } else if (buttonView.equals(winLoseBox)) {
            settingValues.put("zckj", isChecked ? "1" : "0");
        } else if (buttonView.equals(sixMatchBox)) {
            settingValues.put("lcbqckj", isChecked ? "1" : "0");
        } else if (buttonView.equals(fourMatchBox)) {
            settingValues.put("scjqkj", isChecked ? "1" : "0");
        }
    }
}
