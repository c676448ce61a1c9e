/*
 * Shows one issue's daily-picks screen. onCreate reads the "issue" extra, binds the title views
 * and four list containers, and startIdleTimer then sends the query for that issue. onResult
 * handles two codes. Code 417 carries a ConfigInfo whose alpha, beta, gamma and delta strings are
 * parsed into rows for the four lists. Code 418 carries a list of strings that is shown in a
 * ChoiceDialog. When the issue is empty, onCreate calls sendYuceList with responseCallback instead
 * of the issue query; the weibo button opens the issue's topic timeline, or the login screen when
 * logged out.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.ConfigInfo;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.ChoiceDialog;

import java.util.ArrayList;

public class TianTianJingCaiActivity extends BaseActivity implements View.OnClickListener {

    TextView ttwdTitle;
    TextView lmssTitle;
    TextView mr4x1Title;
    LinearLayout ttwdList;
    LinearLayout tthdList;
    LinearLayout lmssList;
    LinearLayout mr4x1List;
    Button weiboButton;
    ArrayList<Tweet> records;
    /**
     * Taken from the "issue" extra; when it is empty, no issue query is sent, no title action is
     * set and the weibo button keeps its layout text.
     */
    public String issue;
    /**
     * Replaced by the list carried in a 418 result and handed, together with issue, to
     * ChoiceDialog.
     */
    ArrayList<String> choices = new ArrayList<String>();
    public BaseMessageCallback responseCallback = new TianTianMessageCallback(this);
    Handler handler = new TianTianTitleHandler(this);

    public View.OnClickListener itemClickListener = new TianTianRefreshClickListener(this);

    /**
     * Shows the wait indicator and then sends the issue query with the data callback; with an
     * empty issue it does nothing, so no wait indicator is shown.
     */
    final void startIdleTimer() {
        if (!StringUtils.isEmpty((Object)issue)) {
            showLogoWait();
            RequestSender.getInstance().sendTtjcQuery(getDataCallback(), issue);
        }
    }

    final void showChoiceDialog() {
        // Selections made in the dialog are handled by TianTianEventListener, not here.
        new ChoiceDialog(this, new TianTianEventListener(this), choices, issue).show();
    }

    /**
     * Builds a full-width divider that is added after rows; callers drop the last one so a list
     * never ends on a divider.
     */
    private ImageView createSlashView() {
        ImageView tmpImageView = new ImageView(this);
        tmpImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        tmpImageView.setBackgroundResource(R.drawable.ttjc_tthd_slash);
        return tmpImageView;
    }

    @Override
    public final void onResult(int msg, Message arg) {
        hideLogoWait();
        if (msg == 417) {
            if (arg.obj != null) {
                ConfigInfo tianTianConfigInfo = (ConfigInfo)arg.obj;

                // All four lists are emptied first, so a repeated 417 result replaces the rows
                // instead of appending to them.
                ttwdList.removeAllViews();
                lmssList.removeAllViews();
                tthdList.removeAllViews();
                mr4x1List.removeAllViews();

                // add alpha
                try {
                    ArrayList<String> alphaList = new ArrayList<String>();
                    // The expected form is "title:row/row/...", with "^"-separated fields in each
                    // row. A body without ":" makes temp[1] throw, which leaves the title set and
                    // the list empty. Any text after a second ":" is ignored.
                    String temp[] = tianTianConfigInfo.alpha.split(":");
                    ttwdTitle.setText(temp[0]);
                    String[] tmps2 = temp[1].split("/");
                    for (String tmpInfo : tmps2) {
                        alphaList.add(tmpInfo);
                    }
                    addVersusRows(alphaList, ttwdList);

                    // If addVersusRows throws partway, the catch skips this step, so the divider
                    // after the last complete row stays in place.
                    if (ttwdList.getChildCount() > 0) {
                        ttwdList.removeViewAt(ttwdList.getChildCount() - 1); // 移除最后一行横线
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // add beta
                try {
                    ArrayList<String> alphaList = new ArrayList<String>();
                    // Parsed in the same way as alpha, but into the second list.
                    String temp[] = tianTianConfigInfo.beta.split(":");
                    lmssTitle.setText(temp[0]);
                    String[] tmps2 = temp[1].split("/");
                    for (String tmpInfo : tmps2) {
                        alphaList.add(tmpInfo);
                    }
                    addVersusRows(alphaList, lmssList);

                    if (lmssList.getChildCount() > 0) {
                        lmssList.removeViewAt(lmssList.getChildCount() - 1); // 移除最后一行横线
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // add gamma
                try {
                    ArrayList<String> alphaList = new ArrayList<String>();
                    // Uses the same "title:rows" form. A body with no "/" is kept whole as a
                    // single row.
                    String temp[] = tianTianConfigInfo.gamma.split(":");
                    mr4x1Title.setText(temp[0]);
                    String recommandReason = temp[1];
                    String[] tmps2;
                    if (recommandReason.contains("/")) {
                        tmps2 = recommandReason.split("/");
                    } else {
                        tmps2 = new String[1];
                        tmps2[0] = recommandReason;
                    }
                    for (String tmpInfo : tmps2) {
                        alphaList.add(tmpInfo);
                    }

                    // 添加头部title
                    View mr4x1TopView = inflater.inflate(R.layout.ttjc_mr4x1_layout_title, null);
                    // The header and its divider are added even when no row turns out valid, so
                    // this list always starts with two children.
                    mr4x1List.addView(mr4x1TopView);
                    mr4x1List.addView(createSlashView());

                    for (String text : alphaList) {
                        final View mr4x1View = inflater.inflate(R.layout.ttjc_mr4x1_layout_item, null);
                        TextView mr4x1TVTime =
                                (TextView)mr4x1View.findViewById(R.id.ttjc_mr4x1_item_tv_time);
                        TextView mr4x1TVVersus =
                                (TextView)mr4x1View.findViewById(R.id.ttjc_mr4x1_item_tv_versus);
                        TextView mr4x1TVBet =
                                (TextView)mr4x1View.findViewById(R.id.ttjc_mr4x1_item_tv_touzhu);

                        // Each row is "time^home^away^bets". A row with fewer than four fields is
                        // skipped silently, and no view or divider is added for it.
                        String[] tmpData = text.split("\\^");
                        if (tmpData.length > 3) {
                            String tvTime = tmpData[0];
                            // A time longer than two characters is split onto two lines after its
                            // first two characters: "0915" becomes "09\n15".
                            if (tvTime.length() > 2) {
                                tvTime =
                                        tvTime.substring(0, 2) + "\n"
                                                + tvTime.substring(2, tvTime.length());
                            }
                            mr4x1TVTime.setText(tvTime);
                            // The two team names are joined with no separator between them.
                            mr4x1TVVersus.setText(tmpData[1] + "" + tmpData[2]);
                            // Commas in the bet text become spaces, so "3,1" is shown as "3 1".
                            mr4x1TVBet.setText(tmpData[3].replaceAll(",", " "));

                            mr4x1List.addView(mr4x1View);
                            mr4x1List.addView(createSlashView());
                        }

                    }
                    // The header and its divider make two children. More than two means at least
                    // one row was added, and in that case the last child is that row's divider.
                    if (mr4x1List.getChildCount() > 2) {
                        mr4x1List.removeViewAt(mr4x1List.getChildCount() - 1); // 移除最后一行横线
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // add delta
                try {
                    // Splitting on the escaped colon behaves the same as splitting on a plain ":".
                    // temp[0] is the label, and the whole array goes to BlogClickListener, which
                    // handles the tap on the single item added here.
                    String temp[] = tianTianConfigInfo.delta.split("\\:");
                    View view = inflater.inflate(R.layout.ttjc_tthd_item_layout, null);
                    TextView textView = (TextView)view.findViewById(R.id.ttjc_tthd_item_tv);
                    textView.setText(temp[0]);
                    view.setOnClickListener(new BlogClickListener(this, temp));
                    tthdList.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (msg == 418) {
            if (arg.obj != null) {
                // A null obj leaves the previous choices in place. The dialog opens only for a
                // non-empty list.
                choices = (ArrayList<String>)arg.obj;
                if (choices.size() > 0) {
                    showChoiceDialog();
                }
            }
        }
    }

    /**
     * For each row "odds^home^away^percent^note" it inflates a versus item and fills it with
     * stacked odds badges, styled team names, the note and a percent bar. Each item is appended to
     * contentView followed by a divider.
     */
    private void addVersusRows(ArrayList<String> alphaList, LinearLayout contentView) {
        for (String text : alphaList) {
            // A row with fewer than five fields throws when a missing field is read. That aborts
            // all remaining rows, and the caller's catch logs it.
            String[] tmpData = text.split("\\^");

            final View versusView = inflater.inflate(R.layout.ttjc_versus_item, null);
            LinearLayout ll_peilv =
                    (LinearLayout)versusView.findViewById(R.id.ttjc_versus_item_ll_peilv);
            TextView tv_versus =
                    (TextView)versusView.findViewById(R.id.ttjc_versus_item_tv_versus);
            LinearLayout ll_percent =
                    (LinearLayout)versusView.findViewById(R.id.ttjc_versus_item_ll_percent);
            TextView tv_jiexi =
                    (TextView)versusView.findViewById(R.id.ttjc_versus_item_tv_jiexi);
            TextView tv_percent =
                    (TextView)versusView.findViewById(R.id.ttjc_versus_item_tv_percent);

            String[] peilvTmp;
            // Each comma-separated odd gets its own badge, so "1.5,3.2,4.0" produces three badges.
            if (tmpData[0].contains(",")) {
                peilvTmp = tmpData[0].split(",");
            } else {
                peilvTmp = new String[1];
                peilvTmp[0] = tmpData[0];
            }
            for (String text2 : peilvTmp) {
                TextView peilvTV = new TextView(this);
                peilvTV.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                peilvTV.setText(text2);
                peilvTV.setTextColor(getResources().getColor(R.color.white));
                peilvTV.setTextSize(14f);
                peilvTV.setGravity(Gravity.CENTER);
                peilvTV.setBackgroundResource(R.drawable.ttjc_peilv_bg);
                ll_peilv.addView(peilvTV);

                // A 5dp spacer, converted to pixels with density, follows each badge so that
                // stacked badges are separated. The trailing spacer is removed just below.
                View emptyView = new View(this);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int)(density * 5));
                emptyView.setLayoutParams(params);
                ll_peilv.addView(emptyView);

            }
            if (ll_peilv.getChildCount() > 0) {
                ll_peilv.removeViewAt(ll_peilv.getChildCount() - 1);
            }

            // The home and away names are set in font size scaleSize(18), with an empty
            // scaleSize(15) segment between them.
            tv_versus.setText(textFormatter.toStyledText(TextFormatter.buildFontText("", scaleSize(18),
                    tmpData[1]) + TextFormatter.buildFontText("", scaleSize(15), "") + TextFormatter.buildFontText("",
                            scaleSize(18), tmpData[2])));

            tv_jiexi.setText(tmpData[4]);

            // The "%" is stripped before the value is shown and parsed: "65%" shows "65" and falls
            // in the percent80 bucket. Text that is not an integer throws NumberFormatException,
            // which aborts the remaining rows.
            String percentStr = tmpData[3];
            percentStr = percentStr.replace("%", "");
            tv_percent.setText(percentStr);
            int percent = Integer.parseInt(percentStr);
            // Buckets are below 20, 20–39, 40–59, 60–79, and 80 or more. Negative values land in
            // the first bucket and values over 100 in the last.
            if (percent < 20) {
                ll_percent.setBackgroundResource(R.drawable.ttjc_percent20);
            } else if (percent < 40) {
                ll_percent.setBackgroundResource(R.drawable.ttjc_percent40);
            } else if (percent < 60) {
                ll_percent.setBackgroundResource(R.drawable.ttjc_percent60);
            } else if (percent < 80) {
                ll_percent.setBackgroundResource(R.drawable.ttjc_percent80);
            } else {
                ll_percent.setBackgroundResource(R.drawable.ttjc_percent100);
            }

            contentView.addView(versusView);
            // Each row is followed by a divider with 3dp top and bottom margins; the caller
            // removes the last one.
            ImageView reasonLine = new ImageView(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            params.topMargin = (int)(3 * density);
            params.bottomMargin = (int)(3 * density);
            reasonLine.setLayoutParams(params);
            reasonLine.setBackgroundResource(R.drawable.ttjc_ttwd_slash);
            contentView.addView(reasonLine);
        }
    }

    /**
     * Stores the issue under the "issue" key that onCreate reads. onCreate calls getExtras()
     * without a null check, so an intent built here always carries the extras it needs.
     */
    public static Intent createIntent(Context context, String myIssue) {
        Intent newIntent = new Intent(context, TianTianJingCaiActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("issue", myIssue);
        newIntent.putExtras(myBundle);
        return newIntent;
    }

    @Override
    public final void onResultSkipped(int msg, Message arg, boolean promptUpdate) {
        hideLogoWait();
    }

    @Override
    public final void onResponse(int what, Message arg0) {
    }

    @Override
    public void onClick(View v) {
        // When logged in, this opens the topic timeline for the current issue; otherwise it opens
        // the login screen.
        if (v.equals(weiboButton)) {
            if (isLoggedIn()) {
                startActivity(TimeLineTopicActivity.topicIntent(this.context, ""+this.issue));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (v.equals(layout.rightButton)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiantianjingcai_layout);
        // An intent without extras would make getExtras() return null here, which is why callers
        // use createIntent.
        this.issue = this.getIntent().getExtras().getString("issue");

        // With no issue, the records list is created and sendYuceList is sent through
        // responseCallback instead of the issue query.
        if (StringUtils.isEmpty((Object)this.issue)) {
            records = new ArrayList<Tweet>();
            RequestSender.getInstance().sendYuceList(25, responseCallback);
        }

        setBackButton(this.titleLeftClick);
        if (!StringUtils.isEmpty((Object)this.issue)){
            // A title tap is handled by itemClickListener only when an issue is present.
            this.setTitleHtmlAction(""+ issue + "", this.itemClickListener);
        }


        // These lookups come before startIdleTimer, because onResult writes into these views
        // without null checks.
        this.lmssTitle = (TextView)findViewById(R.id.ttjc_lmss_tv_title);
        this.mr4x1Title = (TextView)findViewById(R.id.ttjc_mr4x1_tv_title);
        this.ttwdTitle = (TextView)findViewById(R.id.ttjc_ttwd_tv_title);
        this.lmssList = (LinearLayout)findViewById(R.id.ttjc_ll_lmss_list);
        this.mr4x1List = (LinearLayout)findViewById(R.id.ttjc_ll_mr4x1_list);
        this.tthdList = (LinearLayout)findViewById(R.id.ttjc_ll_tthd_list);
        this.ttwdList = (LinearLayout)findViewById(R.id.ttjc_ll_ttwd_list);

        this.weiboButton = (Button)findViewById(R.id.ttjc_btn_weiboreyi);
        if (!StringUtils.isEmpty((Object)this.issue)){
            // The button text is the issue followed by "#".
            this.weiboButton.setText(""+ this.issue + "#");
        }
        this.weiboButton.setOnClickListener(this);

        startIdleTimer();
        initLogoWait(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the title button reflects a login completed in
        // LoginActivity when the user comes back.
        if (isLoggedIn()) {
            setTitleImageButton(R.drawable.title_btn_write_bg, titleMidClick);
        } else {
            setTitleRightButton((byte)0, R.string.loginandregister, this);
        }

    }

}
