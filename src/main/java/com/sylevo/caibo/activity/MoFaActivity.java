/*
 * Runs a lottery screen where the user picks one of ten lotteries and a ticket count from 1 to 10,
 * plays a ball animation, and shows randomly generated tickets in a dialog. The two choices live
 * only as text in caizhongText and zhushuText. onClick opens a wheel dialog preset to the current
 * text. showRandomResult later reads both labels back, maps the lottery name to lotteryCode,
 * playCode, playName and playType, and has LotteryBetHelper.createTickets fill ballResults and the
 * per-ticket arrays. The static helpers take the activity as a parameter and change its views, so
 * they need onCreate to have bound those views first. onResume sends a lottery-type request, and
 * onResult copies its answer into qiute.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vertical.util.WheelAdapter;
import com.vertical.util.WheelView;
import com.sylevo.lottery.bet.OrderStatus;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.LotteryTypeListResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.common.AppException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class MoFaActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * The order of these names is what the wheel indices 0 to 9 in onClick mean, so they must stay
	 * in step when an entry is added or moved.
	 */
	public static String[] caiZhong = {"广东11选5", "山东11选5", "黑龙江时时彩", "重庆时时彩", "七星彩", "七乐彩", "排列5", "快乐十分", 
		"双色球", "大乐透"};
	
	/**
	 * Index i holds the label for i+1 tickets, and showRandomResult reads the number back by
	 * dropping the last character.
	 */
	public static String[] zhuShu = {"1注", "2注", "3注", "4注", "5注", "6注", "7注", "8注", "9注", "10注"};
	
	/**
	 * The code fields below start empty and are set together by showRandomResult from the lottery
	 * name, so they hold the last lottery shown.
	 */
	public String lotteryCode = "";//彩种Code
	
	public String playCode = "";//彩种玩法Code
	
	public String playName = "";//玩法名称
	
	public String extraInfo = "";
	
	/**
	 * Holds -100 until showRandomResult sets a real play type.
	 */
	public byte playType = -100;
	
	private ImageButton backButton;
	TextView caizhongText;
	TextView zhushuText;
	TextView redBallLabel;
	TextView blueBallLabel;
	TextView dividerLine;
	ImageView mainBall;
	Timer timer3;
	public MoFaRandomAdapter ballAdapter;
	public ListView ballList;
	public Context context8;
	LayoutInflater inflater3;
	public Button selectOkButton;
	public Button selectCloseButton;
	public Button randomOkButton;
	public Button randomCloseButton;
	public AlertDialog caizhongDialog;
	public AlertDialog zhushuDialog;
	public AlertDialog randomDialog;
	public WheelView wheelView;
	ArrayList<ScoreLine> ballResults;
	ImageView minBall;
	String ballColorArray [];
	String ballNumberArray [];
	/**
	 * Created in onCreate and released in onDestroy. dripSoundIndex and promptSoundIndex are the
	 * sound ids returned by load, while dripRepeatId and dripOnceId are stream ids returned by
	 * play.
	 */
	SoundPool soundManager = null;
	int dripSoundIndex = 0;
	int promptSoundIndex = 0;
	int dripRepeatId = 0;
	int dripOnceId = 0;
	public int selectedIndex = -1;
	/**
	 * Maps each resultCode from the lottery-type response to its shortTime. A repeated code keeps
	 * the value that came last.
	 */
	public Map<String, String> qiute = new HashMap<>();
	
	@Override
	public void onClick(View v) {
		// At most one of the two branches runs, since the two labels are different views.
		if (v.equals(caizhongText))
		{
			selectedCaizhong = caizhongText.getText().toString();
			
			// show() comes first so the dialog's window exists before its content is replaced by
			// the custom layout.
			caizhongDialog = new AlertDialog.Builder(context8).show();
			
			caizhongDialog.getWindow().setContentView(R.layout.mofa_select_dialog);
			caizhongDialog.setCanceledOnTouchOutside(false);
			// These shared fields are reassigned each time a dialog opens, so they always point at
			// the most recent dialog's controls.
			selectCloseButton = (Button) caizhongDialog.getWindow().findViewById(R.id.mofa_close_btn);
			selectOkButton = (Button) caizhongDialog.getWindow().findViewById(R.id.mofa_ok_btn);
			wheelView = (WheelView) this.caizhongDialog.getWindow().findViewById(R.id.wheelselect);
			wheelView.initWheel();
			wheelView.resetWheel();
			// The adapter is set before setCurrentItem so that the index below refers to this
			// array.
			wheelView.setAdapter(new WheelAdapter(MoFaActivity.caiZhong, (byte) 0));
			
			// Finds the index of the current label in caiZhong. For "七星彩" it is 4. Text that
			// matches no name leaves the wheel at 0.
			int selection = 0;
			if("广东11选5".equals(selectedCaizhong))
			{
				selection = 0;
			}
			if("山东11选5".equals(selectedCaizhong))
			{
				selection = 1;
			}
			if("黑龙江时时彩".equals(selectedCaizhong))
			{
				selection = 2;
			}
			if("重庆时时彩".equals(selectedCaizhong))
			{
				selection = 3;
			}
			if("七星彩".equals(selectedCaizhong))
			{
				selection = 4;
			}
			if("七乐彩".equals(selectedCaizhong))
			{
				selection = 5;
			}
			if("排列5".equals(selectedCaizhong))
			{
				selection = 6;
			}
			if("快乐十分".equals(selectedCaizhong))
			{
				selection = 7;
			}
			if("双色球".equals(selectedCaizhong))
			{
				selection = 8;
			}
			if("大乐透".equals(selectedCaizhong))
			{
				selection = 9;
			}
			wheelView.setCurrentItem(selection);
			selectOkButton.setOnClickListener(new MoFaDialogDismissListener(this));
			selectCloseButton.setOnClickListener(new MoFaResetListener(this));
			wheelView.addSelectListener(new MoFaItemSelectListener(this));
		}
		
		if(v.equals(zhushuText))
		{
			// Same as the lottery dialog but over zhuShu; "3注" selects index 2, and unmatched text
			// selects 0.
			selectedZhushu = zhushuText.getText().toString();
			zhushuDialog = new AlertDialog.Builder(context8).show();
			zhushuDialog.getWindow().setContentView(R.layout.mofa_select_dialog);
			zhushuDialog.setCanceledOnTouchOutside(false);
			selectCloseButton = (Button) zhushuDialog.getWindow().findViewById(R.id.mofa_close_btn);
			selectOkButton = (Button) zhushuDialog.getWindow().findViewById(R.id.mofa_ok_btn);
			wheelView = (WheelView) zhushuDialog.getWindow().findViewById(R.id.wheelselect);
			wheelView.initWheel();
			wheelView.resetWheel();
			wheelView.setAdapter(new WheelAdapter(MoFaActivity.zhuShu, (byte) 0));
			
			int selection = 0;
			if("1注".equals(selectedZhushu))
			{
				selection = 0;
			}
			if("2注".equals(selectedZhushu))
			{
				selection = 1;
			}
			if("3注".equals(selectedZhushu))
			{
				selection = 2;
			}
			if("4注".equals(selectedZhushu))
			{
				selection = 3;
			}
			if("5注".equals(selectedZhushu))
			{
				selection = 4;
			}
			if("6注".equals(selectedZhushu))
			{
				selection = 5;
			}
			if("7注".equals(selectedZhushu))
			{
				selection = 6;
			}
			if("8注".equals(selectedZhushu))
			{
				selection = 7;
			}
			if("9注".equals(selectedZhushu))
			{
				selection = 8;
			}
			if("10注".equals(selectedZhushu))
			{
				selection = 9;
			}
			
			wheelView.setCurrentItem(selection);
			// These listener classes differ from the lottery dialog's, so the two dialogs handle
			// their buttons separately.
			selectOkButton.setOnClickListener(new MoFaDismissListener(this));
			selectCloseButton.setOnClickListener(new MoFaConfirmListener(this));
			wheelView.addSelectListener(new MoFaPeriodSelectListener(this));
		}
	}

	/**
	 * Gives one direction per small ball, 11 in all, each 0 to 3. nextInt(4) never returns 4, so
	 * every value has a branch in scatterSmallBalls.
	 */
	static int[] generateRandomTypes() {
		int size = 11;
		int types[] = new int[size];
		Random random = new Random();
		for (int i = 0; i < size; i++) {
			types[i] = random.nextInt(4);
		}
		return types;
	}
	
	ImageView dot1;
	ImageView dot2;
	ImageView dot3;
	ImageView dot4;
	ImageView dot5;
	ImageView dot6;
	ImageView dot7;
	ImageView dot8;
	ImageView dot9;
	ImageView dot10;
	ImageView smallBall1;
	ImageView smallBall2;
	ImageView smallBall3;
	ImageView smallBall4;
	ImageView smallBall5;
	ImageView smallBall6;
	ImageView smallBall7;
	ImageView smallBall8;
	ImageView smallBall9;
	ImageView smallBall10;
	ImageView smallBall11;
	/**
	 * Glow views that resetMagicBall hides or makes invisible.
	 */
	ImageView minxingGuangmang;
	ImageView liuxingGuangmang;
	Float scaledValue = null;

	/**
	 * Turns dp into pixels with the inherited displayMetrics density and cuts off the fraction. At
	 * density 1.5, 100 becomes 150. It also leaves the result in scaledValue.
	 */
	private Integer toPixels(int i) {
		scaledValue = new Float(i * displayMetrics.density);
		return scaledValue.intValue();
	}

	/**
	 * Returns the screen to rest: it pauses the drip stream, cancels timer3, shows only the small
	 * centre ball and hides every dot and small ball. timer3 is used without a null check, unlike
	 * in onDestroy, so it must be set before this runs.
	 */
	static void resetMagicBall(MoFaActivity activity) {
		activity.soundManager.pause(activity.dripRepeatId);
		activity.timer3.cancel();
		activity.minxingGuangmang.setVisibility(View.GONE);
		// INVISIBLE keeps this view's space in the layout, while the GONE views give theirs up.
		activity.liuxingGuangmang.setVisibility(View.INVISIBLE);
		activity.minBall.setVisibility(View.VISIBLE);
		activity.dot1.setVisibility(View.GONE);
		activity.dot2.setVisibility(View.GONE);
		activity.dot3.setVisibility(View.GONE);
		activity.dot4.setVisibility(View.GONE);
		activity.dot5.setVisibility(View.GONE);
		activity.dot6.setVisibility(View.GONE);
		activity.dot7.setVisibility(View.GONE);
		activity.dot8.setVisibility(View.GONE);
		activity.dot9.setVisibility(View.GONE);
		activity.dot10.setVisibility(View.GONE);
		activity.smallBall1.setVisibility(View.GONE);
		activity.smallBall2.setVisibility(View.GONE);
		activity.smallBall3.setVisibility(View.GONE);
		activity.smallBall4.setVisibility(View.GONE);
		activity.smallBall5.setVisibility(View.GONE);
		activity.smallBall6.setVisibility(View.GONE);
		activity.smallBall7.setVisibility(View.GONE);
		activity.smallBall8.setVisibility(View.GONE);
		activity.smallBall9.setVisibility(View.GONE);
		activity.smallBall10.setVisibility(View.GONE);
		activity.smallBall11.setVisibility(View.GONE);
	}

	/**
	 * Builds and shows the result dialog from the current labels. Any code fields that match no
	 * name keep the values of the previous run.
	 */
	static void showRandomResult(MoFaActivity activity) {
		String caizhong = activity.caizhongText.getText().toString();
		String zhushu = activity.zhushuText.getText().toString();
		// the count label ends with a one-character unit
		int count = Integer.valueOf(zhushu.substring(0, zhushu.length() - 1));
		if ("广东11选5".equals(caizhong))
		{
			activity.lotteryCode = "121";
			activity.playCode = "08";
			activity.playName = "任选八 单式";
			activity.playType = 23;
		}
		if ("山东11选5".equals(caizhong))
		{
			activity.lotteryCode = "119";
			activity.playCode = "08";
			activity.playName = "任选八 单式";
			activity.playType = 23;
		}
		if ("黑龙江时时彩".equals(caizhong))
		{
			activity.lotteryCode = "006";
			activity.playCode = "14";
			activity.playName = "五星通选 单式";
			activity.playType = 8;
		}
		if ("重庆时时彩".equals(caizhong))
		{
			activity.lotteryCode = "014";
			activity.playCode = "14";
			activity.playName = "五星通选 单式";
			activity.playType = 8;
		}
		if ("七星彩".equals(caizhong))
		{
			activity.lotteryCode = "110";
			activity.playCode = "00";
			activity.playName = "单式";
			activity.playType = 6;
		}
		if ("七乐彩".equals(caizhong))
		{
			activity.lotteryCode = "003";
			activity.playCode = "00";
			activity.playName = "单式";
			activity.playType = 1;
		}
		if ("排列5".equals(caizhong))
		{
			activity.lotteryCode = "109";
			activity.playCode = "00";
			activity.playName = "单式";
			activity.playType = 0;
		}
		if ("快乐十分".equals(caizhong))
		{
			activity.lotteryCode = "011";
			activity.playCode = "10";
			activity.playName = "任选五 单式";
			activity.playType = 9;
		}
		if ("双色球".equals(caizhong))
		{
			activity.lotteryCode = "001";
			activity.playCode = "00";
			activity.playName = "单式";
			activity.playType = 1;
		}
		if ("大乐透".equals(caizhong))
		{
			activity.lotteryCode = "113";
			activity.playCode = "00";
			activity.playName = "单式";
			activity.playType = 1;
		}
		// Starts as an empty list, so a lottery name with no branch below shows no tickets. The
		// two arrays always get length count.
		activity.ballResults = new ArrayList<>();
		activity.ballColorArray = new String[count];
		activity.ballNumberArray = new String[count];
		if ("双色球".equals(caizhong))
		{
			// Only the two red/blue lotteries get ballNumberArray. The others pass null and use
			// ballColorArray alone.
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 3,
					activity.playType, count, activity.ballColorArray, activity.ballNumberArray);
		}
		if ("大乐透".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 4,
					activity.playType, count, activity.ballColorArray, activity.ballNumberArray);
		}
		if ("广东11选5".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 23,
					activity.playType, count, activity.ballColorArray, null);
		}
		if ("山东11选5".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 23,
					activity.playType, count, activity.ballColorArray, null);
		}
		if ("黑龙江时时彩".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 0,
					activity.playType, count, activity.ballColorArray, null);
		}
		if ("重庆时时彩".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 0,
					activity.playType, count, activity.ballColorArray, null);
		}
		if ("七星彩".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 6,
					activity.playType, count, activity.ballColorArray, null);
		}
		if ("七乐彩".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 7,
					activity.playType, count, activity.ballColorArray, null);
		}
		if ("排列5".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 5,
					activity.playType, count, activity.ballColorArray, null);
		}
		if ("快乐十分".equals(caizhong))
		{
			activity.ballResults = LotteryBetHelper.createTickets(activity.lotteryCode, "01", activity.playName, (byte) 1,
					activity.playType, count, activity.ballColorArray, null);
		}
		// Loop 0 plays the prompt sound once at full volume on both channels and at normal rate.
		activity.dripOnceId = activity.soundManager.play(activity.promptSoundIndex, 1.0F, 1.0F, 0, 0, 1.0F);
		// This dialog is built after the tickets exist, so its adapter is created from a filled
		// activity.
		activity.randomDialog = new AlertDialog.Builder(activity.context8).show();
		activity.randomDialog.getWindow().setContentView(R.layout.mofa_random_dialog);
		activity.randomDialog.setCanceledOnTouchOutside(false);
		activity.randomDialog.getWindow().setWindowAnimations(R.style.mofa_randomDialog);
		activity.ballList = (ListView) activity.randomDialog.getWindow().findViewById(R.id.mofa_ball_list);
		activity.randomCloseButton = (Button) activity.randomDialog.getWindow().findViewById(R.id.random_close_btn);
		activity.randomOkButton = (Button) activity.randomDialog.getWindow().findViewById(R.id.random_ok_btn);
		activity.redBallLabel = (TextView) activity.randomDialog.getWindow().findViewById(R.id.mofa_hongqiu);
		activity.blueBallLabel = (TextView) activity.randomDialog.getWindow().findViewById(R.id.mofa_lanqiu);
		activity.dividerLine = (TextView) activity.randomDialog.getWindow().findViewById(R.id.mofa_fengexian);
		// only 双色球 and 大乐透 have separate red and blue balls
		if (!"001".equals(activity.lotteryCode) && !"113".equals(activity.lotteryCode))
		{
			activity.redBallLabel.setText("魔法号码");
			activity.blueBallLabel.setVisibility(View.GONE);
			activity.dividerLine.setVisibility(View.GONE);
		}
		else
		{
			activity.blueBallLabel.setVisibility(View.VISIBLE);
			activity.dividerLine.setVisibility(View.VISIBLE);
			activity.redBallLabel.setText("红球");
		}
		// notifyDataSetChanged makes the list draw from the new adapter at once.
		activity.ballAdapter = new MoFaRandomAdapter(activity);
		activity.ballList.setAdapter(activity.ballAdapter);
		activity.ballAdapter.notifyDataSetChanged();
		activity.randomOkButton.setOnClickListener(new MoFaConfirmClickListener(activity));
		activity.randomCloseButton.setOnClickListener(new MoFaCancelListener(activity));
	}

	/**
	 * Shows each of the ten dots when its random value is 1 or 2 and hides it on 0, so each dot
	 * appears with a chance of two in three.
	 */
	static void showRandomDots(MoFaActivity activity) {
		// Starts as zeros, which would hide every dot if the random values were not copied in.
		int[] states = new int[10];
		try {
			// never true; keeps the AppException handler valid
			if (false) {
				throw (AppException) null;
			}
			int[] randomStates = new int[10];
			Random random = new Random();
			for (int i = 0; i < 10; i++) {
				randomStates[i] = random.nextInt(3);
			}
			states = randomStates;
		} catch (AppException e) {
			e.printStackTrace();
		}
		activity.dot1.setVisibility(states[0] == 0 ? View.GONE : View.VISIBLE);
		activity.dot2.setVisibility(states[1] == 0 ? View.GONE : View.VISIBLE);
		activity.dot3.setVisibility(states[2] == 0 ? View.GONE : View.VISIBLE);
		activity.dot4.setVisibility(states[3] == 0 ? View.GONE : View.VISIBLE);
		activity.dot5.setVisibility(states[4] == 0 ? View.GONE : View.VISIBLE);
		activity.dot6.setVisibility(states[5] == 0 ? View.GONE : View.VISIBLE);
		activity.dot7.setVisibility(states[6] == 0 ? View.GONE : View.VISIBLE);
		activity.dot8.setVisibility(states[7] == 0 ? View.GONE : View.VISIBLE);
		activity.dot9.setVisibility(states[8] == 0 ? View.GONE : View.VISIBLE);
		activity.dot10.setVisibility(states[9] == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Gives each of the 11 small balls a random two-sided padding so they land at scattered spots
	 * around the centre.
	 */
	static void scatterSmallBalls(MoFaActivity activity) {
		int[][] offsets = new int[11][4];
		int[] directions = new int[11];
		try {
			// never true; keeps the AppException handler valid
			if (false) {
				throw (AppException) null;
			}
			int[][] randomOffsets = new int[11][4];
			Random random = new Random();
			for (int i = 0; i < 11; i++) {
				for (int j = 0; j < 4; j++) {
					// Each offset is in the range 40dp up to just under 140dp. At density 2 it is
					// nextInt(200)+80, which gives 80 to 279 px. nextInt needs a positive bound,
					// so density must be above zero.
					randomOffsets[i][j] = random.nextInt(activity.toPixels(100).intValue()) + activity.toPixels(40).intValue();
				}
			}
			offsets = randomOffsets;
			// Four offsets are drawn per ball, but the chosen direction uses only two of them.
			directions = generateRandomTypes();
		} catch (AppException e) {
			e.printStackTrace();
		}
		activity.smallBall1.setVisibility(View.VISIBLE);
		activity.smallBall2.setVisibility(View.VISIBLE);
		activity.smallBall3.setVisibility(View.VISIBLE);
		activity.smallBall4.setVisibility(View.VISIBLE);
		activity.smallBall5.setVisibility(View.VISIBLE);
		activity.smallBall6.setVisibility(View.VISIBLE);
		activity.smallBall7.setVisibility(View.VISIBLE);
		activity.smallBall8.setVisibility(View.VISIBLE);
		activity.smallBall9.setVisibility(View.VISIBLE);
		activity.smallBall10.setVisibility(View.VISIBLE);
		activity.smallBall11.setVisibility(View.VISIBLE);
		// the direction picks which two sides of the ball get the random padding
		if (directions[0] == 0) {
			activity.smallBall1.setPadding(0, 0, offsets[0][2], offsets[0][3]);
		} else if (directions[0] == 1) {
			activity.smallBall1.setPadding(offsets[0][0], offsets[0][1], 0, 0);
		} else if (directions[0] == 2) {
			activity.smallBall1.setPadding(0, offsets[0][1], offsets[0][2], 0);
		} else if (directions[0] == 3) {
			activity.smallBall1.setPadding(offsets[0][0], 0, 0, offsets[0][3]);
		}
		if (directions[1] == 0) {
			activity.smallBall2.setPadding(0, 0, offsets[1][2], offsets[1][3]);
		} else if (directions[1] == 1) {
			activity.smallBall2.setPadding(offsets[1][0], offsets[1][1], 0, 0);
		} else if (directions[1] == 2) {
			activity.smallBall2.setPadding(0, offsets[1][1], offsets[1][2], 0);
		} else if (directions[1] == 3) {
			activity.smallBall2.setPadding(offsets[1][0], 0, 0, offsets[1][3]);
		}
		if (directions[2] == 0) {
			activity.smallBall3.setPadding(0, 0, offsets[2][2], offsets[2][3]);
		} else if (directions[2] == 1) {
			activity.smallBall3.setPadding(offsets[2][0], offsets[2][1], 0, 0);
		} else if (directions[2] == 2) {
			activity.smallBall3.setPadding(0, offsets[2][1], offsets[2][2], 0);
		} else if (directions[2] == 3) {
			activity.smallBall3.setPadding(offsets[2][0], 0, 0, offsets[2][3]);
		}
		if (directions[3] == 0) {
			activity.smallBall4.setPadding(0, 0, offsets[3][2], offsets[3][3]);
		} else if (directions[3] == 1) {
			activity.smallBall4.setPadding(offsets[3][0], offsets[3][1], 0, 0);
		} else if (directions[3] == 2) {
			activity.smallBall4.setPadding(0, offsets[3][1], offsets[3][2], 0);
		} else if (directions[3] == 3) {
			activity.smallBall4.setPadding(offsets[3][0], 0, 0, offsets[3][3]);
		}
		if (directions[4] == 0) {
			activity.smallBall5.setPadding(0, 0, offsets[4][2], offsets[4][3]);
		} else if (directions[4] == 1) {
			activity.smallBall5.setPadding(offsets[4][0], offsets[4][1], 0, 0);
		} else if (directions[4] == 2) {
			activity.smallBall5.setPadding(0, offsets[4][1], offsets[4][2], 0);
		} else if (directions[4] == 3) {
			activity.smallBall5.setPadding(offsets[4][0], 0, 0, offsets[4][3]);
		}
		if (directions[5] == 0) {
			activity.smallBall6.setPadding(0, 0, offsets[5][2], offsets[5][3]);
		} else if (directions[5] == 1) {
			activity.smallBall6.setPadding(offsets[5][0], offsets[5][1], 0, 0);
		} else if (directions[5] == 2) {
			activity.smallBall6.setPadding(0, offsets[5][1], offsets[5][2], 0);
		} else if (directions[5] == 3) {
			activity.smallBall6.setPadding(offsets[5][0], 0, 0, offsets[5][3]);
		}
		if (directions[6] == 0) {
			activity.smallBall7.setPadding(0, 0, offsets[6][2], offsets[6][3]);
		} else if (directions[6] == 1) {
			activity.smallBall7.setPadding(offsets[6][0], offsets[6][1], 0, 0);
		} else if (directions[6] == 2) {
			activity.smallBall7.setPadding(0, offsets[6][1], offsets[6][2], 0);
		} else if (directions[6] == 3) {
			activity.smallBall7.setPadding(offsets[6][0], 0, 0, offsets[6][3]);
		}
		if (directions[7] == 0) {
			activity.smallBall8.setPadding(0, 0, offsets[7][2], offsets[7][3]);
		} else if (directions[7] == 1) {
			activity.smallBall8.setPadding(offsets[7][0], offsets[7][1], 0, 0);
		} else if (directions[7] == 2) {
			activity.smallBall8.setPadding(0, offsets[7][1], offsets[7][2], 0);
		} else if (directions[7] == 3) {
			activity.smallBall8.setPadding(offsets[7][0], 0, 0, offsets[7][3]);
		}
		if (directions[8] == 0) {
			activity.smallBall9.setPadding(0, 0, offsets[8][2], offsets[8][3]);
		} else if (directions[8] == 1) {
			activity.smallBall9.setPadding(offsets[8][0], offsets[8][1], 0, 0);
		} else if (directions[8] == 2) {
			activity.smallBall9.setPadding(0, offsets[8][1], offsets[8][2], 0);
		} else if (directions[8] == 3) {
			activity.smallBall9.setPadding(offsets[8][0], 0, 0, offsets[8][3]);
		}
		if (directions[9] == 0) {
			activity.smallBall10.setPadding(0, 0, offsets[9][2], offsets[9][3]);
		} else if (directions[9] == 1) {
			activity.smallBall10.setPadding(offsets[9][0], offsets[9][1], 0, 0);
		} else if (directions[9] == 2) {
			activity.smallBall10.setPadding(0, offsets[9][1], offsets[9][2], 0);
		} else if (directions[9] == 3) {
			activity.smallBall10.setPadding(offsets[9][0], 0, 0, offsets[9][3]);
		}
		if (directions[10] == 0) {
			activity.smallBall11.setPadding(0, 0, offsets[10][2], offsets[10][3]);
		} else if (directions[10] == 1) {
			activity.smallBall11.setPadding(offsets[10][0], offsets[10][1], 0, 0);
		} else if (directions[10] == 2) {
			activity.smallBall11.setPadding(0, offsets[10][1], offsets[10][2], 0);
		} else if (directions[10] == 3) {
			activity.smallBall11.setPadding(offsets[10][0], 0, 0, offsets[10][3]);
		}
	}
	
	/**
	 * Snapshots of the label text taken when a wheel dialog opens, used to preset that wheel.
	 */
	String selectedCaizhong = "";
	String selectedZhushu = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Kept as the context for every AlertDialog this screen builds.
		context8 = this;
		
		// The home's bottom bar is the tab host's RadioGroup; it is there only when this screen runs as a tab.
		if (getParent() instanceof MainTabActivity) ((MainTabActivity) getParent()).tabGroup.setVisibility(View.GONE);
		
		// The layout must be set before the findViewById calls below, or they return null.
		super.setContentView(R.layout.mofaqiu_layout);
		caizhongText = (TextView) findViewById(R.id.mofa_caizhong);
		zhushuText = (TextView) findViewById(R.id.mofa_zhushu);
		backButton = (ImageButton) findViewById(R.id.mofa_back);
		caizhongText.setOnClickListener(this);
		zhushuText.setOnClickListener(this);
		backButton.setOnClickListener(new MoFaCloseListener(this));
		mainBall = (ImageView) findViewById(R.id.mofa_qiu);
		minBall = (ImageView) findViewById(R.id.mofa_xiaoqiu);
		dot1 = (ImageView) findViewById(R.id.dian1);
		dot2 = (ImageView) findViewById(R.id.dian2);
		dot3 = (ImageView) findViewById(R.id.dian3);
		dot4 = (ImageView) findViewById(R.id.dian4);
		dot5 = (ImageView) findViewById(R.id.dian5);
		dot6 = (ImageView) findViewById(R.id.dian6);
		dot7 = (ImageView) findViewById(R.id.dian7);
		dot8 = (ImageView) findViewById(R.id.dian8);
		dot9 = (ImageView) findViewById(R.id.dian9);
		dot10 = (ImageView) findViewById(R.id.dian10);
		smallBall1 = (ImageView) findViewById(R.id.mofa_xiaoqiu1);
		smallBall2 = (ImageView) findViewById(R.id.mofa_xiaoqiu2);
		smallBall3 = (ImageView) findViewById(R.id.mofa_xiaoqiu3);
		smallBall4 = (ImageView) findViewById(R.id.mofa_xiaoqiu4);
		smallBall5 = (ImageView) findViewById(R.id.mofa_xiaoqiu5);
		smallBall6 = (ImageView) findViewById(R.id.mofa_xiaoqiu6);
		smallBall7 = (ImageView) findViewById(R.id.mofa_xiaoqiu7);
		smallBall8 = (ImageView) findViewById(R.id.mofa_xiaoqiu8);
		smallBall9 = (ImageView) findViewById(R.id.mofa_xiaoqiu9);
		smallBall10 = (ImageView) findViewById(R.id.mofa_xiaoqiu10);
		smallBall11 = (ImageView) findViewById(R.id.mofa_xiaoqiu11);
		minxingGuangmang = (ImageView) findViewById(R.id.mofa_guangmang);
		liuxingGuangmang = (ImageView) findViewById(R.id.liuxing_guangmang);
		
		// Touching the big ball is what starts the animation and the random draw.
		mainBall.setOnTouchListener(new MoFaTouchListener(this));
		
		// Up to three streams play at once on the music stream.
		soundManager = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		// The second load gets a higher priority, 2, than the drip sound, 1.
		dripSoundIndex = soundManager.load(context8,R.raw.dianliu, 1);
		promptSoundIndex = soundManager.load(context8, R.raw.mofa_tishi, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// No request codes are handled here; the result only goes to the superclass.
		super.onActivityResult(requestCode, resultCode, data);

	}
	
	/**
	 * Tag passed with the lottery-type request sent from onResume.
	 */
	static final byte LOTT_REQUEST = (byte) 11;
	
	@Override
	protected void onResume() {

		super.onResume();
		
		// Sent on every resume, so qiute is refreshed each time the screen returns to the
		// foreground.
		requestSender.send(getClass().getName(), RequestBuilder.buildLotteryTypeRequest(this.getDataCallback(), ClientConfig.getInstance(), LOTT_REQUEST));
	}
	
	@Override
	protected void onDestroy() {

		// Stops the timer, the sounds and the pending scroll runnable before the superclass is
		// destroyed. After release the pool must not be used again.
		if (timer3 != null)
		{
			timer3.cancel();
		}
		if (soundManager != null)
		{
			soundManager.stop(dripSoundIndex);
			soundManager.stop(promptSoundIndex);
			soundManager.release();
		}
		if (stopHandler != null)
			stopHandler.removeCallbacks(stopRunnable);
		super.onDestroy();
	}

	
	int tick = 0;
	/**
	 * Both are built with this activity when the instance is created. onDestroy removes any
	 * pending run of stopRunnable from stopHandler.
	 */
	Runnable stopRunnable = new MoFaScrollRunnable(this);
	Handler stopHandler = new MoFaScrollHandler(this);
	
	Handler dataHandler = new MoFaRefreshHandler(this);
	
	@Override
	public final void onResult(int requestType, Message msg) {

		// Only this request type is handled. Other results are ignored.
		if (requestType == 1582)
		{
			LotteryTypeListResponse response = (LotteryTypeListResponse)msg.obj;
			ArrayList<OrderStatus> arrayOfColorTypes = response.colorTypes;
			// Entries are added without clearing the map first, so codes from earlier responses
			// stay and repeated codes take the newer shortTime.
			for (int i = 0; i < arrayOfColorTypes.size(); i++)
			{
				OrderStatus colorType = arrayOfColorTypes.get(i);
				qiute.put(colorType.resultCode, colorType.shortTime);
			}
		}
	}
	
	/**
	 * This screen ignores plain responses.
	 */
	@Override
	public final void onResponse(int flag, Message msg) {

	}
	
	/**
	 * This screen ignores skipped results.
	 */
	@Override
	public final void onResultSkipped(int requestType, Message msg, boolean bool) {

	}
}
