/*
 * Lets the user build a multi-period follow-up bet, where each list entry is one period with its
 * own multiple. The caller passes the lottery, bet count, bonus and either a ready plan or just
 * the current period through an intent from createIntent, and startIdleTimer reads those extras.
 * When no plan was passed, onCreate requests the issue list and onResult seeds the first entry.
 * onClick then grows, shrinks, rebuilds or auto-scales the list, keeping the period count view and
 * the running total in step, and buildResultIntent hands the list back to the caller.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.bet.IssueListReply;
import com.sylevo.lottery.bet.ScoreRatio;
import com.sylevo.lottery.response.AccountRoleRequest;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.CountDownHelper;
import com.zentarex.widget.slideexpandablelistview.ExpandCollapseAnimation;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ZhuiHaoBeiTouActivity extends BaseActivity
  implements View.OnClickListener
{
  ZhuiHaoBeiTouAdapter adapter;
  Button addButton;
  double bonusRate;
  LinearLayout bodyLayout;
  Button calculateButton;
  TextView howToCalView;
  /**
   * Array copy of issueList, rebuilt whenever issueList is loaded so the two stay parallel.
   */
  String[] issueArray;
  ArrayList<String> issueList;
  /**
   * One entry per period, with index 0 as the first period. The minus and clear buttons never
   * remove index 0, so the count view shows size minus one.
   */
  ArrayList<ScoreRatio> zhuihaoList;
  LinearLayout dividerLayout;
  Button doneButton;
  boolean calculate;
  boolean zhuiting;
  CountDownHelper expandController;
  LinearLayout inputLayout;
  boolean isZhuijia;
  String lotteryId;
  TextView qishuView;
  LinearLayout shouyiLayout;
  boolean isZhuihaoSetted;
  LinearLayout zhuiqiLayout;
  EditText shouyiEdit;
  /**
   * Read from the extras; when true, onResult takes the saved plan from the intent instead of
   * seeding a fresh first entry.
   */
  boolean comFromLoadProject = false;
  ListView listView;
  Button minusButton;
  CheckBox zhuitingCheck;
  TextView leijiMoneyView;
  TextView touruZhushuView;
  TextView mostZhuiqiView;
  private InputMethodManager inputMethodManager;
  IssueListReply response;
  String currentIssue;
  int bonus = 0;
  int zhushu = 0;
  int qishu = 0;
  /**
   * Cap the add button checks against. It starts at 120, is replaced by a positive maxqishu extra,
   * and is lowered to the server's issue count when fewer issues come back.
   */
  int maxQishu = 120;
  int beishu = 0;

  /**
   * Packs the plan for the caller on done and clear. zhuiting is read from the checkbox, so a tick
   * set by the calculate button is returned too.
   */
  private Intent buildResultIntent()
  {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putSerializable("zhuihaodatas", this.zhuihaoList);
    bundle.putSerializable("issuelist", this.issueList);
    bundle.putSerializable("zhuiting", Boolean.valueOf(this.zhuitingCheck.isChecked()));
    bundle.putSerializable("maxqishu", Integer.valueOf(this.maxQishu));
    intent.putExtras(bundle);
    return intent;
  }

  //静态方法
  public static Intent createIntent(Context context, String lotteryId, int zhushu, int qishu, int beishu, int bonus, boolean calculate, boolean zhuiting, String currentIssue, ArrayList<ScoreRatio> zhuihaoList, ArrayList<String> issueList, boolean isZhuijia, int maxQishu)
  {
    // This overload always marks the plan as already set and passes maxqishu, so the opened screen
    // skips the issue-list request and keeps the caller's period limit.
    Intent intent = new Intent(context, ZhuiHaoBeiTouActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("lotteryid", lotteryId);
    bundle.putBoolean("calculate", calculate);
    bundle.putBoolean("zhuiting", zhuiting);
    bundle.putInt("zhushu", zhushu);
    bundle.putInt("qishu", qishu);
    bundle.putInt("beishu", beishu);
    bundle.putInt("bonus", bonus);
    bundle.putString("currentissue", currentIssue);
    bundle.putBoolean("iszhuihaosetted", true);
    bundle.putSerializable("zhuihaodatas", zhuihaoList);
    bundle.putStringArrayList("issuelist", issueList);
    bundle.putBoolean("zhuijia", isZhuijia);
    bundle.putInt("maxqishu", maxQishu);
    intent.putExtras(bundle);
    return intent;
  }

  public static Intent createIntent(Context context, String lotteryId, int zhushu, int qishu, int beishu, int bonus, boolean calculate, boolean zhuiting, String currentIssue, boolean isZhuihaoSetted, ArrayList<ScoreRatio> zhuihaoList, ArrayList<String> issueList, boolean isZhuijia)
  {
    // This overload puts no maxqishu, so getInt returns 0 for it there and maxQishu stays at its
    // default of 120.
    Intent intent = new Intent(context, ZhuiHaoBeiTouActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("lotteryid", lotteryId);
    bundle.putBoolean("calculate", calculate);
    bundle.putBoolean("zhuiting", zhuiting);
    bundle.putInt("zhushu", zhushu);
    bundle.putInt("qishu", qishu);
    bundle.putInt("beishu", beishu);
    bundle.putInt("bonus", bonus);
    bundle.putString("currentissue", currentIssue);
    bundle.putBoolean("iszhuihaosetted", isZhuihaoSetted);
    bundle.putSerializable("zhuihaodatas", zhuihaoList);
    bundle.putStringArrayList("issuelist", issueList);
    bundle.putBoolean("zhuijia", isZhuijia);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public final void onResponse(int what, Message msg)
  {
    // Only for request type 1563, the same type onResult handles, is a cached request sent again
    // through requestSender.
    BaseResponse request = getCacheFor(what);
    if ((request != null) && (what == 1563))
      requestSender.send(getClass().getName(), (AccountRoleRequest)request);
  }

  @Override
  public final void onResult(int what, Message msg)
  {
    if ((what == 1563) && (msg.obj != null))
    {
      // The server's issues are appended after whatever issueList already holds. When no plan was
      // passed, startIdleTimer has already put the current issue at index 0.
      this.response = ((IssueListReply)msg.obj);
      this.issueList.addAll(this.response.issues);
      this.issueArray = new String[this.issueList.size()];
      for (int i = 0; i < this.issueList.size(); i++)
        this.issueArray[i] = this.issueList.get(i);
      // Fewer issues than the limit lowers the limit to that count and resets the count view to 0.
      // For example, 40 issues against 120 makes 40 the new cap.
      if (this.response.issues.size() < this.maxQishu)
      {
        showLongToast("当前只可追" + this.response.issues.size() + "期");
        this.maxQishu = this.response.issues.size();
        this.qishuView.setText("0");
      }
      if (this.issueList.size() > 0)
      {
        // Fresh plan: a single first entry at the passed multiple, named after issueList's first
        // issue, with multiplier 3 when zhuijia is set.
        if (!this.comFromLoadProject)
        {
          ScoreRatio entry = new ScoreRatio();
          entry.base = this.beishu;
          entry.name = this.issueList.get(0);
          if (this.isZhuijia)
            entry.setMultiplier(3);
          this.zhuihaoList.add(entry);
        }
        else
        {
          // Loaded plan: the saved entries are taken from the intent and renamed by index, so
          // entry j gets issue j. This needs issueList to hold at least as many issues as the
          // saved list has entries.
          this.zhuihaoList = ((ArrayList)getIntent().getExtras().getSerializable("zhuihaodatas"));
          int size = this.zhuihaoList.size();
          for (int j = 0; j < size; j++)
          {
            ScoreRatio entry = this.zhuihaoList.get(j);
            entry.base = this.beishu;
            entry.name = this.issueList.get(j);
          }
        }
      }
      this.adapter.notifyDataSetChanged();
      updateTotalMoney();
    }
  }

  @Override
  public final void onResultSkipped(int what, Message msg, boolean flag)
  {
  }

  @Override
  public void onClick(View view)
  {
    if (view.equals(this.doneButton))
    {
      setResult(Activity.RESULT_OK, buildResultIntent());
      finish();
    }
    else if (view.equals(this.addButton))
    {
      // While the count input is open, +/- only commit the count and collapse
      // the panel.
      if (this.inputLayout.getVisibility() == View.VISIBLE)
      {
        updateQishuCount();
        this.zhuiqiLayout.performClick();
      }
      else
      {
        String str1 = this.qishuView.getText().toString();
        // An empty count view counts as 0. With maxQishu 120 and the view showing 120, 121 exceeds
        // the cap, so only the toast appears and no entry is added.
        if (Short.parseShort(str1.equals("") ? "0" : str1) + 1 > this.maxQishu)
        {
          showLongToast("追号期数不能超过" + this.maxQishu + "期");
        }
        else
        {
          ScoreRatio entry = new ScoreRatio();
          entry.base = this.beishu;
          if (this.isZhuijia)
            entry.setMultiplier(3);
          // The new entry takes the next unused issue name; when issueList has run out, its name
          // stays unset.
          if (this.issueList.size() > this.zhuihaoList.size())
            entry.name = this.issueList.get(this.zhuihaoList.size());
          this.zhuihaoList.add(entry);
          this.adapter.notifyDataSetChanged();
        }
        updateQishuCount();
        updateTotalMoney();
      }
    }
    else if (view.equals(this.minusButton))
    {
      if (this.inputLayout.getVisibility() == View.VISIBLE)
      {
        updateQishuCount();
        this.zhuiqiLayout.performClick();
      }
      else
      {
        String str1 = this.qishuView.getText().toString();
        // Removal needs a shown count of at least 1 and more than one entry, so the first period
        // is never dropped. A view showing 0 gives -1 and fails the check.
        if (((short)(Short.parseShort(str1.equals("") ? "0" : str1) - 1) >= 0) && (this.zhuihaoList.size() > 1))
        {
          this.zhuihaoList.remove(this.zhuihaoList.get(this.zhuihaoList.size() - 1));
          this.adapter.notifyDataSetChanged();
        }
        updateQishuCount();
        updateTotalMoney();
      }
    }
    else if (view.equals(this.calculateButton))
    {
      // j starts as the cost of the first period and grows by each later period's cost, so it is
      // the running outlay before the period being sized.
      int j = this.zhuihaoList.get(0).calculate(this.zhushu);
      // An empty field or a lone decimal point would make parseDouble throw, so both are rejected
      // first.
      if ((this.shouyiEdit.getText().toString().equals("")) || (this.shouyiEdit.getText().toString().equals(".")))
      {
        showLongToast("请输入收益率");
        return;
      }
      double d = Double.parseDouble(this.shouyiEdit.getText().toString());
      boolean valid = true;
      for (int k = 1; k < this.zhuihaoList.size(); k++)
      {
        ScoreRatio entry = this.zhuihaoList.get(k);
        // 达到收益率所需的最小倍数
        int m = (int)Math.ceil((j * d + j * 100) / (this.bonus * 100 - 2.0 * d * this.zhushu - this.zhushu * 200));
        // A zero denominator gives infinity, which the int cast turns into Integer.MAX_VALUE, so
        // that case also lands here. Aborting restores every entry to the passed multiple.
        if (m > 10000)
        {
          showLongToast("请修改收益率值。");
          for (int i1 = 0; i1 < this.zhuihaoList.size(); i1++)
            this.zhuihaoList.get(i1).base = this.beishu;
          valid = false;
          break;
        }
        // Multiples are only ever raised here. A negative denominator makes m zero or less, which
        // leaves a non-negative multiple unchanged.
        if (m > entry.base)
          entry.base = m;
        j += entry.calculate(this.zhushu);
      }
      if (valid)
      {
        InputMethodManager imm = (InputMethodManager)getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.shouyiEdit.getWindowToken(), 0);
        // Scaling up ticks the zhuiting checkbox, and buildResultIntent returns that state to the
        // caller.
        this.zhuitingCheck.setChecked(true);
      }
      else
      {
        this.shouyiEdit.requestFocus();
      }
      this.adapter.notifyDataSetChanged();
      updateTotalMoney();
    }
    else if (view.equals(this.layout.rightButton))
    {
      // Clear: the first period goes back to the passed multiple and every later period is
      // dropped. Then the plan is returned and the screen closes.
      ScoreRatio entry = this.zhuihaoList.get(0);
      entry.base = this.beishu;
      while (this.zhuihaoList.size() > 1)
      {
        this.zhuihaoList.remove(this.zhuihaoList.size() - 1);
      }
      this.adapter.notifyDataSetChanged();
      updateQishuCount();
      setResult(Activity.RESULT_OK, buildResultIntent());
      finish();
    }
    else if (view.equals(this.zhuiqiLayout))
    {
      LinearLayout toggleLayout = this.zhuiqiLayout;
      View panel = this.inputLayout;
      Animation animation = panel.getAnimation();
      // While an expand or collapse is still running, no second animation starts; a listener is
      // attached to the running one instead.
      if ((animation != null) && (animation.hasStarted()) && (!animation.hasEnded()))
      {
        animation.setAnimationListener(new ZhuiHaoAnimationListener(this, toggleLayout));
      }
      else
      {
        panel.setAnimation(null);
        int i;
        // i is 1 when the panel is showing and 0 when it is hidden, and i is passed to
        // ExpandCollapseAnimation. Before opening, expandController is prepared. Before closing,
        // the count view is reset from the list size.
        if (panel.getVisibility() == View.VISIBLE)
          i = 1;
        else
          i = 0;
        if (i == 0)
          this.expandController.prepare();
        else
          updateQishuCount();
        Animation expandCollapseAnimation = new ExpandCollapseAnimation(panel, i);
        expandCollapseAnimation.setDuration(300L);
        panel.startAnimation(expandCollapseAnimation);
        panel.invalidate();
      }
    }
    else if (view.equals(this.howToCalView))
    {
      AlarmDialog dialog = new AlarmDialog(this, new ZhuiHaoBeiTouDialogListener(this), "收益率计算说明", "1.收益率计算适用于有固定奖金数字彩玩法。目前有11选5、快3、快乐十分、时时彩、福彩3D可以进行计算，其他玩法不可进行此计算。\n\n2. 可以设置全程收益率百分数，点击计算，随后我们会根据您当前的信息内容，为您计算，并且快速显示出计算内容。显示后，您也可以根据自己的喜好，进行更改显示的投注内容。");
      dialog.show();
      dialog.alignMessageLeft();
    }
    else if (view.equals(this.bodyLayout) && (this.inputLayout.getVisibility() == View.VISIBLE))
    {
      String str1 = this.qishuView.getText().toString();
      if (!StringUtils.isEmpty((Object)str1))
      {
        this.qishu = Integer.parseInt(str1);
        this.zhuihaoList.clear();
        int j = this.issueList.size();
        // Rebuilds the plan from the typed count. k runs from 0 to qishu inclusive, so a count of
        // n gives n+1 entries, capped by issueList's size. Example: count 3 with 10 issues gives 4
        // entries named after issues 0 to 3.
        for (int k = 0; (k < j) && (k <= this.qishu); k++)
        {
          ScoreRatio entry = new ScoreRatio();
          entry.base = this.beishu;
          entry.name = this.issueList.get(k);
          if (this.isZhuijia)
            entry.setMultiplier(3);
          this.zhuihaoList.add(entry);
        }
        this.adapter.notifyDataSetChanged();
      }
      // Closing the panel runs updateQishuCount, so the view then shows the rebuilt list's size
      // minus one.
      this.zhuiqiLayout.performClick();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zhuihaobeitou_layout);
    setBackButton(this.titleLeftClick);
    setTitleRightButton((byte)0, R.string.common_clear, this);
    this.layout.rightButton.setBackgroundDrawable(null);
    this.layout.rightButton.setTextSize(18);
    setCenterTitle("追号详情");
    this.qishuView = ((TextView)findViewById(R.id.zhuihaobeitou_tv_qishu));
    this.shouyiEdit = ((EditText)findViewById(R.id.zhuihaobeitou_et_shouyilv));
    this.addButton = ((Button)findViewById(R.id.zhuihaobeitou_btn_add));
    this.minusButton = ((Button)findViewById(R.id.zhuihaobeitou_btn_minus));
    this.calculateButton = ((Button)findViewById(R.id.zhuihaobeitou_btn_calculate));
    this.zhuitingCheck = ((CheckBox)findViewById(R.id.zhuihaobeitou_cb_zhuiting));
    this.leijiMoneyView = ((TextView)findViewById(R.id.zhuihaobeitou_tv_leijimoney));
    this.touruZhushuView = ((TextView)findViewById(R.id.zhuihaobeitou_tv_touruzhushu));
    this.listView = ((ListView)findViewById(R.id.zhuihaobeitou_lv));
    this.shouyiLayout = ((LinearLayout)findViewById(R.id.zhuihaobeitou_ll_shouyi));
    this.doneButton = ((Button)findViewById(R.id.zhuihaobeitou_done));
    this.dividerLayout = ((LinearLayout)findViewById(R.id.touzhu_divider));
    this.howToCalView = ((TextView)findViewById(R.id.zhuihaobeitou_tv_howtocal));
    this.inputLayout = ((LinearLayout)findViewById(R.id.zhuihaobeitou_ll_input));
    this.zhuiqiLayout = ((LinearLayout)findViewById(R.id.zhuihaobeitou_ll_zhuiqi));
    this.bodyLayout = ((LinearLayout)findViewById(R.id.zhuihaobeitou_ll_body));
    this.inputLayout.measure(this.zhuiqiLayout.getMeasuredWidth(), this.zhuiqiLayout.getMeasuredHeight());
    this.mostZhuiqiView = ((TextView)findViewById(R.id.zhuihaobeitou_tv_mostzhuiqi));
    this.inputLayout.setVisibility(View.GONE);
    this.zhuiqiLayout.setOnClickListener(this);
    this.bodyLayout.setOnClickListener(this);
    this.howToCalView.setOnClickListener(this);
    this.expandController = new CountDownHelper(this.qishuView, this.inputLayout, 120, new ZhuiHaoBeiTouConfirmListener(this));
    // Both lists must exist before startIdleTimer runs, since it appends the current issue to
    // issueList when no plan was passed.
    if (this.issueList == null)
      this.issueList = new ArrayList();
    if (this.zhuihaoList == null)
      this.zhuihaoList = new ArrayList();
    this.adapter = new ZhuiHaoBeiTouAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.addButton.setOnClickListener(this);
    this.minusButton.setOnClickListener(this);
    this.calculateButton.setOnClickListener(this);
    this.shouyiLayout.setOnClickListener(this);
    this.doneButton.setOnClickListener(this);
    this.shouyiEdit.addTextChangedListener(new ZhuiHaoBeiTouTextWatcher(this));
    // startIdleTimer writes to views, may replace both lists and calls notifyDataSetChanged, so it
    // must run after the views and the adapter are set up.
    startIdleTimer();
    // Only a fresh plan fetches issues from the server; a passed plan already carries its issue
    // list.
    if (!this.isZhuihaoSetted)
    {
      requestSender.send(getClass().getName(), RequestBuilder.buildIssueListRequest(getDataCallback(), ClientConfig.get(), this.lotteryId, (byte)120));
      showProgressDialog(this, "请稍后");
    }
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    // Layout animation for the list rows: each row fades in over 100 ms while sliding down from
    // one row-height above. Each row starts half an animation length after the previous one.
    AnimationSet set = new AnimationSet(true);
    AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
    alpha.setDuration(100L);
    set.addAnimation(alpha);
    TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    translate.setDuration(150L);
    set.addAnimation(translate);
    LayoutAnimationController controller = new LayoutAnimationController(set, 0.5F);
    this.listView.setLayoutAnimation(controller);
  }

  private void startIdleTimer()
  {
    Bundle extras = getIntent().getExtras();
    this.lotteryId = extras.getString("lotteryid");
    // Only the label depends on the lottery id; the enforced limit is maxQishu.
    if ((this.lotteryId.equals("001")) || (this.lotteryId.equals("113")) || (this.lotteryId.equals("003")) || (this.lotteryId.equals("110")) || (this.lotteryId.equals("108")) || (this.lotteryId.equals("109")))
      this.mostZhuiqiView.setText("最多可追99期");
    else
      this.mostZhuiqiView.setText("最多可追120期");
    this.bonus = extras.getInt("bonus");
    this.zhushu = extras.getInt("zhushu");
    this.beishu = extras.getInt("beishu");
    this.qishu = extras.getInt("qishu");
    this.calculate = extras.getBoolean("calculate");
    this.zhuiting = extras.getBoolean("zhuiting");
    this.currentIssue = extras.getString("currentissue");
    this.isZhuihaoSetted = extras.getBoolean("iszhuihaosetted");
    this.isZhuijia = extras.getBoolean("zhuijia");
    this.comFromLoadProject = extras.getBoolean("comfromloadproject", false);
    // getInt gives 0 when maxqishu is absent, which keeps the default limit.
    int max = extras.getInt("maxqishu");
    if (max > 0)
      this.maxQishu = max;
    // The integer division runs before the result becomes a double. Example: bonus 18 and zhushu 1
    // give 100*16/2 = 800. A bonus of at most 2*zhushu, or a zhushu of 0 that leaves the rate at
    // 0, turns the calculator off.
    if (this.zhushu > 0)
      this.bonusRate = ((100 * (this.bonus - 2 * this.zhushu)) / (2 * this.zhushu));
    if (this.bonusRate <= 0.0D)
      this.calculate = false;
    if (!this.calculate)
    {
      this.shouyiLayout.setVisibility(View.GONE);
      this.dividerLayout.setVisibility(View.GONE);
      this.howToCalView.setVisibility(View.GONE);
    }
    else
    {
      this.howToCalView.setOnClickListener(this);
    }
    if (this.isZhuihaoSetted)
    {
      // A passed plan replaces both lists that onCreate created.
      this.issueList = extras.getStringArrayList("issuelist");
      this.zhuihaoList = ((ArrayList)extras.getSerializable("zhuihaodatas"));
      this.issueArray = new String[this.issueList.size()];
      for (int i = 0; i < this.issueList.size(); i++)
        this.issueArray[i] = this.issueList.get(i);
      this.adapter.notifyDataSetChanged();
      updateQishuCount();
    }
    else if ((!this.isZhuihaoSetted) && (this.comFromLoadProject))
      this.issueList.add(this.currentIssue);
    else
      this.issueList.add(this.currentIssue);
    this.qishuView.setText(this.qishu+"");
    this.touruZhushuView.setText(this.zhushu+"");
    this.zhuitingCheck.setChecked(this.zhuiting);
  }

  final void updateTotalMoney()
  {
    // Adds each period's calculate(zhushu) to allMoney and formats the running sum to two
    // decimals. With an empty list, num stays empty and only the labels show.
    int allMoney = 0; //总计
    String num = "";
    for(int i=0; i<zhuihaoList.size(); i++){
      ScoreRatio scoreRatio = zhuihaoList.get(i);
      allMoney += scoreRatio.calculate(zhushu); //总计金额
      DecimalFormat df = new DecimalFormat("0.00");
      num = df.format(allMoney);
    }
    leijiMoneyView.setText(textFormatter.toStyledText(
        TextFormatter.colorText("#514D47", scaleSize(13), "累计金额            ") +
            TextFormatter.colorText("#FF0000", scaleSize(13), num+" ") +
            TextFormatter.colorText("#514D47", scaleSize(13), "元")));
  }

  private void updateQishuCount()
  {
    int size = this.zhuihaoList.size();
    // The first entry is the current period, so only later periods are counted; an empty list
    // would show -1.
    this.qishuView.setText(""+(size - 1)); //追号期数
    updateTotalMoney();
  }
}
