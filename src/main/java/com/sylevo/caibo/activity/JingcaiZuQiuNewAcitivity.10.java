package com.sylevo.caibo.activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.LotteryService;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.core.data.MatchGroup;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.common.callback.ItemCallback;
import com.zentarex.common.format.BetContentBuilder;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningCommitListener;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.widget.ShareHelper;
import java.util.ArrayList;
import java.util.HashMap;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements View.OnClickListener{
    ArrayList<BetTicket> selectedMatches;
    ArrayList<String> selectedChuanfa;
    ShareHelper sortHeader;
    View headerView;
    MultiScreeningDialog dialog2;
    MultiScreeningDialog bottomPopup;
    int containerWidth;
    ChuanfaDialog2 confirmDialog;
    ExpandableListView expandableList;
    Button chuanFaButton;
    Button clearButton;
    Button confirmButton;
    BettingCalculator cacheClient;
    TextView totalText;
    TextView countView;
    TextView hintView;
    boolean hasLoggedIn;
    LinearLayout predictLayout;
    EditText commentInput;
    LinearLayout bottomBar;
    String systemTimes;
    byte playType;
    ArrayList<MatchGroup> matchList;
    ArrayList<String> pendingNames;
    ArrayList<SelectableItem> matchOptions;
    JingcaiZuQiuAdapter adapter;
    ArrayList<BetOption> leftOptions;
    ArrayList<BetOption> centerOptions;
    ArrayList<BetOption> drawItems;
    String remark;
    ArrayList<ScreeningGroup> tabItems;
    // play type -> option flags for that play type
    HashMap<Byte, boolean[]> selectionMap;
    ArrayList<OptionItem> oddsItems;
    ItemCallback matchListener;
    ItemCallback passTypeCallback;
    ItemCallback chuanfaCallback;
    ItemCallback playTypeCallback;
    private CalculateCallback dataLoader;
    ScreeningCommitListener chuanfaListener;

    @Override
	public void onClick(View v) {
		if(v.equals(chuanFaButton)){
            if (isSelectionWithinLimit()) {
                showSelectionPopup();
                return;
            }
            if (getPlayCategory() == 59) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u6700\u591a\u53ea\u80fd\u8bbe7\u80c6");
                return;
            }
            if (getPlayCategory() == 57) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u603b\u8fdb\u7403\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe5\u80c6");
                return;
            }
            if (getPlayCategory() == 58) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u534a\u573a\u80dc\u5e73\u8d1f\u548c\u6bd4\u5206\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe3\u80c6");
                return;
            }
            return;
        }
        if(v.equals(clearButton)) {
            resetSelections();
            BaseActivity.savePendingTask("201", "", this.playType);
            if (startIdleTimer() <= 0) {
                confirmButton.setEnabled(false);
                return;
            } else {
                confirmButton.setEnabled(true);
                return;
            }
        }
        if(v.equals(confirmButton)){
            boolean canProceed = true;
            if (isSelectionWithinLimit()) {
                if (this.playType > 0) {
                    boolean hasOptions = false;
                    if (getMatchOptions().size() > 0) {
                        hasOptions = true;
                    }
                    int selectCount = 0;
                    int index = 0;

                    while (index < getMatchOptions().size()) {
                        if (getMatchOptions().get(index).isEnabled())
                            selectCount++;
                        index++;
                    }

                    if (selectCount == 0 || false == hasOptions) {
                        canProceed = false;

                        if (chuanFaButton.isEnabled()) {
                            showSelectionPopup();
                        } else if (startIdleTimer() < 2) {
                            showAlarmDialog(3);
                        } else {
                            checkBetLimit();
                        }
                    }
                } else {
                    if (countView.getText().toString().equals("0")) {
                        canProceed = false;
                        showLongToast("");
                    }
                }

                if (canProceed) {
                    if (!hasLoggedIn) {
                        int count = Integer.parseInt(countView.getText().toString());

                        if (count <= 10000) {
                            if (!pendingSaved) {
                                submitWithOrder("201", playType, getFilteredMatches(), true);
                            }

                            Intent intent = JingcaiQRActivity.createIntent(this,
                                    Integer.parseInt(countView.getText().toString()),
                                    getFilteredMatches(), getSelectedMatchNames(),
                                    systemTimes, playType, isChecked(), hemaiMode);

                            startActivityForResult(intent, 1);

                            if (isChecked()) {
                                finish();
                            }
                        } else {
                            showLongToast("\u6bcf\u6ce8\u65b9\u6848\u4e0d\u80fd\u8d85\u8fc72\u4e07\u5143");
                        }

                        return;
                    }

                    int count = Integer.parseInt(countView.getText().toString());
                    int amount = count * 2;
                    String s = "";

                    if (LotteryUtils.abs(playType) == 1) {
                        s = "22";
                    } else if (LotteryUtils.abs(playType) == 2) {
                        s = "23";
                    } else if (LotteryUtils.abs(playType) == 3) {
                        s = "24";
                    } else if (LotteryUtils.abs(playType) == 4) {
                        s = "25";
                    } else if (LotteryUtils.abs(playType) == 15) {
                        s = "49";
                    }

                    String content = BetContentBuilder.build(s, getSelectedMatchNames(), getFilteredMatches(),
                            String.valueOf(count), String.valueOf(amount), "1", "0", hasLoggedIn,
                            LotteryUtils.abs(playType), true);

                    remark = commentInput.getText().toString();

                    String nickTag = " #" + CaiboApp.getInstance().getCurrentAccount().nickName + "";

                    String string2 = "";

                    if (LotteryUtils.abs(playType) == 1) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 15) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 2) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 3) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 4) {
                        string2 = "";
                    }

                    if (remark != null) {
                        remark = string2 + LotteryUtils.splitDateWeekday(systemTimes)[0] + "" + nickTag + remark;
                    } else {
                        remark = string2 + LotteryUtils.splitDateWeekday(systemTimes)[0] + "" + nickTag;
                    }

                    String userId = CaiboApp.getInstance().getCurrentAccount().userId;

                    LotteryService.getInstance().sendCommand(
                            LotteryUtils.splitDateWeekday(systemTimes)[0], userId,
                            null, s, content, "" + remark, getDataCallback(), getEarliestMatchTime());

                    showProgress(this, "\u9884\u6d4b\u53d1\u9001\u4e2d,\u8bf7\u7a0d\u540e......");
                } else {
                    return;
                }
            } else if (getPlayCategory() == 59) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u6700\u591a\u53ea\u80fd\u8bbe7\u80c6");
                return;
            } else if (getPlayCategory() == 57) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u603b\u8fdb\u7403\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe5\u80c6");
                return;
            } else if (getPlayCategory() == 58) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u534a\u573a\u80dc\u5e73\u8d1f\u548c\u6bd4\u5206\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe3\u80c6");
                return;
            } else {
                return;
            }
        }else if(v.equals(titleBar.leftButton)){
			finish();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.jingcainew);

        setChecked(getIntent().getExtras().getBoolean("ischaodan"));

        this.leftOptions = ScoreRules.optionsFor((byte) 2);
        this.centerOptions = ScoreRules.optionsFor((byte) 3);
        this.drawItems = ScoreRules.optionsFor((byte) 4);

        selectionMap.put((byte) 1, new boolean[]{true, true, true, true});
        selectionMap.put((byte) 15, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 2, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 3, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 4, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 16, new boolean[]{true, true, true, true});
        selectionMap.put((byte) 19, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 17, new boolean[]{true, false, false, true});

        selectionMap.put((byte) -1, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -15, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -2, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -3, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -4, new boolean[]{false, false, false, true});

        this.cacheClient = BettingCalculator.getInstance();
        BettingCalculator client = this.cacheClient;

        if (dataLoader == null) {
            dataLoader = new CalculateTotalHandler(this);
        }

        client.handler = dataLoader;

        expandableList = (ExpandableListView) findViewById(R.id.jczq_lv);
        expandableList.setCacheColorHint(0);

        chuanFaButton = (Button) findViewById(R.id.jclottery_chuanfa);
        totalText = (TextView) findViewById(R.id.jclottery_tv_money);
        countView = (TextView) findViewById(R.id.jclottery_tv_zhu);
        clearButton = (Button) findViewById(R.id.jclottery_clear);
        confirmButton = (Button) findViewById(R.id.jclottery_selOK);
        predictLayout = (LinearLayout) findViewById(R.id.jczq_yucelinear);
        commentInput = (EditText) findViewById(R.id.jczq_yuceedit);
        hintView = (TextView) findViewById(R.id.jclottery_tv_zhulabel);
        bottomBar = (LinearLayout) findViewById(R.id.jc_nodata);

        adapter = new JingcaiZuQiuAdapter(this, this);
        sortHeader = new ShareHelper(matchListener);

        if (playType != 16 && playType != 1 && playType != -1) {
            headerView = getLayoutInflater().inflate(R.layout.sorthead, null);
            expandableList.addHeaderView(headerView);
            CheckBox[] sortBoxes = new CheckBox[3];
            LinearLayout[] sortLayouts = new LinearLayout[3];
            sortBoxes[0] = (CheckBox) headerView.findViewById(R.id.sorthead_cb_id);
            sortBoxes[1] = (CheckBox) headerView.findViewById(R.id.sorthead_cb_average);
            sortBoxes[2] = (CheckBox) headerView.findViewById(R.id.sorthead_cb_difvalue);

            sortLayouts[0] = (LinearLayout) headerView.findViewById(R.id.sorthead_lin_id);
            sortLayouts[1] = (LinearLayout) headerView.findViewById(R.id.sorthead_lin_average);
            sortLayouts[2] = (LinearLayout) headerView.findViewById(R.id.sorthead_lin_difvalue);

            for (int index = 0; index < 3; index++) {
                sortLayouts[index].setOnClickListener(new CheckBoxClick(this, sortBoxes, index));
            }

            sortHeader.bindCheckBox(sortBoxes[0], 1);
            sortHeader.bindCheckBox(sortBoxes[1], 3);
            sortHeader.bindCheckBox(sortBoxes[2], 2);
        }

        expandableList.setAdapter(adapter);
        setTitleExtraButton(new ActivityRefreshClick(this));
        setRightVisible(false);
        hideLeftButton();
        setSubmitEnabled(false);

        if (!isChecked()) {
            setBackButton(titleLeftClick);
        } else {
            hideBackButton();
        }

        chuanFaButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        WindowManager window = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        int displayWidth = display.getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expandableList.getLayoutParams();
        containerWidth = displayWidth - params.leftMargin - params.rightMargin;

        confirmDialog = new ChuanfaDialog2(this,
                new SelectLimitListener(this),
                "\u8fc7\u5173\u65b9\u5f0f\u9009\u62e9",
                getMatchOptions(), (byte) 0);

        ArrayList<OptionItem> items1 = new ArrayList<OptionItem>();
        items1.add(new OptionItem("", false, 3, 1, chuanfaCallback));
        items1.add(new OptionItem("1.5-2.0", false, 3, 1, chuanfaCallback));
        items1.add(new OptionItem("", false, 3, 1, chuanfaCallback));

        ArrayList<OptionItem> items2 = new ArrayList<OptionItem>();
        oddsItems = new ArrayList<OptionItem>();
        oddsItems.add(new OptionItem("", true, 3, 1));
        oddsItems.add(new OptionItem("", true, 3, 1));

        ScreeningGroup group1 = new ScreeningGroup("", items1);
        ScreeningGroup group2 = new ScreeningGroup("", items2);
        ScreeningGroup group3 = new ScreeningGroup("", oddsItems);

        group1.setExpanded(false);
        group3.setExpanded(false);
        group2.setExpanded(true);
        tabItems.add(group1);
        tabItems.add(group2);
        tabItems.add(group3);
        bottomPopup = new MultiScreeningDialog(this, tabItems, "", chuanfaListener);

        Bundle extras = getIntent().getExtras();
        systemTimes = extras.getString("systemtimes");
        hasLoggedIn = extras.getBoolean("yuce");

        if (hasLoggedIn) {
            predictLayout.setVisibility(View.VISIBLE);
            confirmButton.setText("");
        } else {
            predictLayout.setVisibility(View.GONE);
            confirmButton.setText("");
        }

        byte saved = readByteFromPrefs("jingcaizuqiuremberplaytype");

        // -100 means no play type has been saved yet
        if (saved != -100) {
            playType = saved;
        } else {
            playType = (byte) 16;
        }

        initLogoWait(true);

        if (!isChecked()) {
            if (hasLoggedIn) {
                setPlayType((byte) 1);
            } else {
                setPlayType(playType);
            }
        } else {
            setTitleImageButton(R.drawable.chaodanback, this);
            byte playTypeFromExtra = getIntent().getExtras().getByte("playtype");
            selectedMatches = (ArrayList<BetTicket>) getIntent().getExtras().get("selectedmatch");
            selectedChuanfa = (ArrayList<String>) getIntent().getExtras().get("selectedchuanfa");

            if (playTypeFromExtra == 1) {
                setPlayType((byte) 1);
            } else if (playTypeFromExtra == 2) {
                setPlayType((byte) 2);
            }
        }

        ArrayList<ScreeningGroup> groups = new ArrayList<ScreeningGroup>();
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        ArrayList<OptionItem> items4 = new ArrayList<OptionItem>();

        if (hasLoggedIn) {
            items.add(new OptionItem("", true, 2, 1, playTypeCallback));
            items.add(new OptionItem("", false, 2, 1, playTypeCallback));
            items.add(new OptionItem("", false, 2, 1, playTypeCallback));
            items.add(new OptionItem("", false, 2, 1, playTypeCallback));
        } else {
            items.add(new OptionItem("", matchesByte((byte) 16, playType), 6, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 1, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 3, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 4, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 2, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 17, playType), 6, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 19, playType), 6, 1, playTypeCallback));
        }

        items4.add(new OptionItem("", playType <= 0, 2, 1));
        items4.add(new OptionItem("", playType > 0, 2, 3));

        ScreeningGroup playTypeGroup = new ScreeningGroup("", items);
        ScreeningGroup options = new ScreeningGroup("", items4);

        groups.add(playTypeGroup);
        groups.add(options);

        dialog2 = new MultiScreeningDialog(this, groups, "", new SingleMultiModeCallback(this), passTypeCallback);

        if (LotteryUtils.containsInt(LotteryUtils.abs(this.playType), new int[]{})) {
            dialog2.setSecondAdapterEnabled(false);
        }
	}

	@Override
	protected void onDestroy() {
        this.matchList = null;
        this.pendingNames = null;
        this.matchOptions = null;
        this.adapter = null;
        this.leftOptions = null;
        this.remark = null;
        this.selectedMatches = null;
        this.selectedChuanfa = null;
        this.cacheClient.handler = null;
        this.cacheClient = null;
        PreferenceUtil.putInt(this, "jingcaizuqiuremberplaytype", playType);
        super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!isChecked()) {
            if (!pendingSaved && !hasLoggedIn) {
                submitWithOrder("201", playType, getFilteredMatches(), true);
            }
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

	@Override
	protected void onResume() {
        super.onResume();

        if (!"1".equals(PreferenceUtil.getString2(this.context, "key_show_alarm"))) {
            showAlarmDialog(1);
        }

        PreferenceUtil.putString(this.context, "key_show_alarm", "1");
    }
}
