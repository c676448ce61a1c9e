/*
 * Dialog that fetches and shows the details of one bet order. show2 builds it with an order id and
 * an issue and shows it. onCreate then sets the layout, looks up its views, sends a fetch for the
 * order id with a BetInfoMessageHandler as the listener, and fills a map from play code strings to
 * display names. Any key press, and any touch that no child view handles, closes it.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import java.util.HashMap;
import java.util.Map;

public final class ShowBetInfoDialog extends AlertDialog {
    ProgressBar progressBar;

    ListView betList;

    Map<String, String> codeNames;

    LinearLayout header;

    RelativeLayout bottomBar;

    Button chaodanButton;

    TextView lotteryNameView;

    TextView issueView;

    TextView msgView;

    /**
     * Set to -1 by the constructor; nothing in this class changes it afterwards.
     */
    short state;

    /**
     * Created in the constructor with a reference to this dialog, then passed to sendFetch in
     * onCreate so the handler can reach the dialog's views.
     */
    BaseMessageCallback listener;

    Context context;

    String orderId;

    String issue;

    LayoutInflater inflater;

    /**
     * Private, so the only way to build a dialog here is through show2.
     */
    private ShowBetInfoDialog(Context context, String orderId, String issue) {
        super(context);
        this.state = -1;
        this.listener = new BetInfoMessageHandler(this);
        this.context = context;
        this.orderId = orderId;
        this.issue = issue;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds and shows the dialog in one step without returning it, so callers have no handle to
     * dismiss it.
     */
    public static void show2(Context context, String orderId, String issue) {
        new ShowBetInfoDialog(context, orderId, issue).show();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View lookups must follow setContentView, because before it findViewById finds nothing in
        // this dialog.
        setContentView(R.layout.showbetinfo_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        betList = (ListView) findViewById(R.id.showbetinfo_lv);
        bottomBar = (RelativeLayout) findViewById(R.id.showbetinfo_rl_bottom);
        header = (LinearLayout) findViewById(R.id.showbetinfo_ll_header);
        chaodanButton = (Button) findViewById(R.id.showbetinfo_btn_chaodan);
        issueView = (TextView) findViewById(R.id.betinfo_header_issue);
        lotteryNameView = (TextView) findViewById(R.id.betinfo_header_lotteryname);
        msgView = (TextView) findViewById(R.id.showbetinfo_tv_msg);
        // Sends the fetch using the order id given to show2, through the shared RequestSender
        // instance.
        RequestSender.getInstance().sendFetch(this.listener, this.orderId);

        // Keys are play codes held as strings. A code not listed here gives null from get, so
        // readers of the map must allow for that.
        codeNames = new HashMap<String, String>();
        codeNames.put("13", "14场");
        codeNames.put("14", "任九场");
        codeNames.put("15", "六场半全场");
        codeNames.put("16", "4场进球");

        codeNames.put("22", "竞彩胜平负");
        codeNames.put("49", "竞彩让球胜平负");
        codeNames.put("23", "竞彩比分");
        codeNames.put("24", "竞彩总进球数");
        codeNames.put("25", "竞彩半全场胜平负");
        codeNames.put("200", "单场胜平负");
        codeNames.put("210", "单场上下盘单双");
        codeNames.put("230", "单场总进球数");
        codeNames.put("240", "单场半全场胜平负");
        codeNames.put("250", "单场比分");

        codeNames.put("26", "篮球胜负");
        codeNames.put("27", "篮球让分胜负");
        codeNames.put("28", "篮球胜分差");
        codeNames.put("29", "篮球大小分");
    }

    /**
     * Consumes every key, not only back. It dismisses the dialog and returns true, so the key goes
     * no further.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        this.dismiss();
        return true;
    }

    /**
     * Runs for touches that no view in the dialog handled, and dismisses on the first such event,
     * including a down event.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.dismiss();
        return true;
    }
}
