/*
 * Shows a fixed rules screen. onCreate sets a back button, hides the title's right button and
 * fills four text views with set rule text. The three request callbacks are empty, because this
 * screen sends no requests.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public class WorldCup_ActivityRules extends BaseActivity
{
  private TextView rulesText1;
  private TextView rulesText2;
  private TextView rulesText3;
  private TextView rulesText4;

  /**
   * Nothing in this class sends a request, so these final callbacks have nothing to handle.
   */
  @Override
  public final void onResult(int requestType, Message msg)
  {
  }

  @Override
  public final void onResponse(int requestType, Message msg)
  {
  }

  @Override
  public final void onResultSkipped(int requestType, Message msg, boolean messageShown)
  {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.worldcup_activityrules);
    setCenterTitle("活动规则");
    setBackButton(this.titleLeftClick);
    // The title's right button is hidden on this screen.
    this.layout.rightButton.setVisibility(View.GONE);
    // The views can only be looked up after setContentView; before that findViewById returns null
    // and the setText calls below would throw.
    this.rulesText1 = ((TextView)findViewById(R.id.worldup_rules_01));
    this.rulesText2 = ((TextView)findViewById(R.id.worldup_rules_02));
    this.rulesText3 = ((TextView)findViewById(R.id.worldup_rules_03));
    this.rulesText4 = ((TextView)findViewById(R.id.worldup_rules_04));
    // Html.fromHtml turns the inline font tags into colored spans, so the key figures in each
    // paragraph show in the highlight color. The br tags in the second paragraph become line
    // breaks.
    this.rulesText1.setText(Html.fromHtml("成功投注竞彩足球世界杯比赛并中奖的用户，可获得该方案对阵中的所有国旗（不会重复收集）。<font color='#f4552d'>每天一个用户最多</font>可收集到<font color='#f4552d'>8面国旗</font>。（当日获得的国旗，次日才会点亮）。"));
    this.rulesText2.setText(Html.fromHtml("集满<font color='#f4552d'>10枚</font>国旗可获得<font color='#f4552d'>“大力铜杯”</font><br/>集满<font color='#f4552d'>17枚</font>国旗可获得<font color='#f4552d'>“大力银杯”</font><br/>集满<font color='#f4552d'>32枚</font>国旗可获得<font color='#f4552d'>“大力金杯”</font>"));
    this.rulesText3.setText(Html.fromHtml("活动期间，得到“大力神杯”徽章的用户可参与整点抢彩金活动，我们将在<font color='#f4552d'>6月18日至7月13日</font>的<font color='#f4552d'>每周一、三、五、日18点</font>开放抢彩金通道。用户需先进行短息验证方式报名。铜杯、银杯、金杯徽章用户皆可参与整点秒杀活动，秒杀成功即可获得相应彩金。"));
    this.rulesText4.setText(Html.fromHtml("本活动最终解释权归示例公司所有，如有疑问请拨打客服电话：400-000-0000。"));
  }
}
