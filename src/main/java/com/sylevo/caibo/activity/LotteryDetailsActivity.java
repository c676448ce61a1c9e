/*
 * Shows the drawing result of one lottery issue. onCreate reads the lottery id, issue, name and
 * flags from the launching Intent and sends one update request through RequestSender. onResult,
 * for tag 353, fills the screen from the returned LotteryResult. Which sections appear depends on
 * membership in the digital and football id lists read from string resources, and on hard-coded
 * ids. Football ids 300/301, 302 and 303 get a grid of match columns, built by appending to a
 * shared header row and a shared bottom row. Awards, rankings and topic posts are inflated below,
 * and onClick sends taps on to other screens.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.f.a_2;
import com.tencent.mm.sdk.f.c_2;
import com.sylevo.wxshare.WeixinShareHelper;
import com.sylevo.caibo.model.AwardItem;
import com.sylevo.caibo.model.LotteryResult;
import com.sylevo.caibo.model.MatchItem;
import com.sylevo.caibo.model.RankingItem;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.control.ThreeLandingDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.widget.ImageListCache;

import java.util.ArrayList;

public class LotteryDetailsActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * The four extra keys must match the ones onCreate reads. showbounsbtn is not set here, so
	 * getBoolean in onCreate yields false and the bonus section stays hidden.
	 */
	public static Intent createIntent(Context context, String lotteryId, String issue, String lotteryName, boolean fromKaijiang)
	{
		Intent i = new Intent(context, LotteryDetailsActivity.class);
		Bundle b = new Bundle();
		b.putString("lotteryid", lotteryId);
		b.putString("issue", issue);
		b.putString("lotteryname", lotteryName);
		b.putBoolean("fromkaijiang", fromKaijiang);
		i.putExtras(b);
		return i;
	}

	
	/**
	 * Same extras as createIntent, plus showbounsbtn set to true. After a successful load,
	 * onResult then shows the share layout and the bonus-calculator layout.
	 */
	public static Intent createIntentWithBouns(Context context, String lotteryId, String issue, String lotteryName, boolean fromKaijiang)
	{
		Intent i = new Intent(context, LotteryDetailsActivity.class);
		Bundle b = new Bundle();
		b.putString("lotteryid", lotteryId);
		b.putString("issue", issue);
		b.putString("lotteryname", lotteryName);
		b.putBoolean("fromkaijiang", fromKaijiang);
		b.putBoolean("showbounsbtn", true);
		i.putExtras(b);
		return i;
	}

	String lotteryId;//lotteryId
	String issue;//期号 issue
	String lotteryName;//lotteryname
	boolean fromKaijiang=false;
	boolean showBounsButton=false;//是否显示奖金计算
	/**
	 * Holds the value returned by sendUpdate. Only its sign is checked, to decide whether to show
	 * the waiting indicator.
	 */
	short requestId;
	/**
	 * Each of these three lists is filled in onCreate by splitting a comma-separated string
	 * resource. onResult and openRankingDetail branch on whether lotteryId is in them.
	 */
	ArrayList<String> noShowBetRecordLotteries;//不显示投注记录详情的彩种列表
	ArrayList<String> digitalLotteries;//数字彩彩种列表
	ArrayList<String> footballLotteries;//足彩彩种列表
	
	TextView lotteryNameText;//彩种名
	TextView prizePoolText;//奖池金额
	TextView issueText;//期号
	TextView dateText;//开奖日期
	TextView footballIssueText;//足彩中期号
	TextView footballDateText;//开奖日期 
	TextView sfcSalesText;//胜负彩销售额
	TextView rjSalesText;//任九销售额
	TextView footballPrizePoolText;//足彩奖池金额
	LinearLayout prizePoolLayout;//奖池金额
	LinearLayout firstDrawLayout;//销售额信息
	LinearLayout ballsLayout;//开奖号
	LinearLayout ballsLeftLayout;//开奖号左列
	LinearLayout ballsRightLayout;//开奖号右列
	LinearLayout versusLayout;//足彩中的足彩开奖对阵信息
	LinearLayout versusHeaderLayout;//对阵表头(队名)
	
	LinearLayout versusBottomLayout;//对阵下方的胜平负或比分
	LinearLayout footballIssueDateLayout;//足彩期号和开奖日期
	LinearLayout awardsLayout;//奖项列表
	LinearLayout sfcSalesLayout;//胜负彩销售额
	LinearLayout rjSalesLayout;//任九销售额
	LinearLayout halfWholeHeaderLayout;//半全玩法表头
	LinearLayout shareLayout;//分享
	RelativeLayout issueDateLayout;//期号和日期
	LinearLayout rankLayout;//中奖排名
	LinearLayout themesLayout;//专家主题方案
	LinearLayout ourWinTitleLayout;//中奖排名下方标题

	
	Button themeButton;//专家主题button
	final String defaultText="";
	int captureHeight=0;
	/**
	 * Set only by initWeChat, which onResult calls for digital ids and for football ids 300 and
	 * 301.
	 */
	private a_2 wxApi;
	WeixinShareHelper weChatShare;
	Button quickBetButton;//投注button
	Button rjStatButton;//过关统计button
	TextView kuaisanSumText;//快三和值
	TextView shareText;//分享直通车
	ScrollView scrollView;
	/**
	 * The last result delivered for tag 353; each new response overwrites it.
	 */
	LotteryResult lotteryResult;
	LinearLayout pokerLayout;
	LinearLayout lotteryShareLayout;
	LinearLayout bounsCalLayout;//玩转奖金
	TextView pokerTypeText;//扑克牌的描述性标签
	TextView weiboText;//微博热议
	RelativeLayout shareRelLayout;//快速分享布局
	ThreeLandingDialog shareDialog;//彩种分享模块
	boolean shareShown=false;
	/**
	 * Pixel width of the vertical divider bitmap. onResult measures it before building any match
	 * column. addTeamNameView and addHalfWholeItem subtract it so that a column plus its divider
	 * fits the computed width.
	 */
	int dividerWidth=0;
	RelativeLayout resultLayout;//彩种结果布局 上下分线用
	ImageView digitalLineOne;
	ImageView digitalLineTwo;
	ImageView footballLineOne;
	ImageView footballLineTwo;
	ImageView footballLineThree;
	/**
	 * Created at field initialisation with this activity. onCreate passes it to the
	 * ThreeLandingDialog used for sharing.
	 */
	BetCallback shareListener=new LotteryDetailsShareListener(this);

	/**
	 * Intentionally empty; all response handling happens in onResult.
	 */
	@Override
	public final void onResponse(int tag, Message message)
	{
	}

	@Override
	public final void onResult(int tag, Message message)
	{
		// Hidden for every tag, so the indicator shown in onCreate never stays up, even for tags
		// the switch ignores.
		hideLogoWait();
		switch (tag)
		{
			case 353:
				// The cast assumes that tag 353 always carries a LotteryResult in message.obj.
				lotteryResult = (LotteryResult) message.obj;

				// An empty msg means success. Any other msg is shown as a long toast, and nothing
				// else on the screen is filled.
				if (lotteryResult.msg.equals(""))
				{
					LotteryResult lr = lotteryResult;
					if(lotteryName.equals(""))
					{
						lotteryNameText.setText("");
					}
					else
					{
						lotteryNameText.setText(lotteryName);
					}
					
					// When the pool is null or blank, the pool layout keeps whatever visibility
					// the layout file gives it.
					if (lr.prizePool != null && !lr.prizePool.trim().equals(""))
					{
						prizePoolLayout.setVisibility(View.VISIBLE);
						prizePoolText.setText(lr.prizePool);
					}
	
					// Digital ids show either a poker result (id 122) or ball rows split into left
					// and right columns.
					if (digitalLotteries.contains(lotteryId))
					{
						initWeChat();
						shareText.setVisibility(View.VISIBLE);
						if (lotteryId.equals("122"))
						{
							pokerLayout.setVisibility(View.VISIBLE);
							LotteryUtils.fillPokerResult(lr.lotteryNumber,pokerLayout,pokerTypeText);
						}
						else
						{
							LotteryUtils.fillBetBalls(lr.lotteryNumber, lotteryId, ballsLeftLayout, ballsRightLayout);
						}
					}
					else
					{
						// Hiding shareText here is not final: the football branch below shows it
						// again for ids 300 and 301.
						ballsLayout.setVisibility(View.GONE);
						shareText.setVisibility(View.GONE);
						
					}
					issueText.setText(lr.issue);
					String date = lr.drawDate + "";
					String[] specialLotteryNames = {};
					if (LotteryUtils.containsString(lr.lotteryId, specialLotteryNames))
					{
						date += "    " + lr.weekday;
					}
					dateText.setText(date);
					// The topic text built here is reused later. Each theme post has it removed
					// before display, and onClick strips the # to get the topic name it opens.
					themeButton.setText("#" + lotteryName + issue + "");
					themeButton.setOnClickListener(this);
					quickBetButton.setOnClickListener(this);
					// The sum is shown only when the number has exactly three comma-separated
					// parts, for example "1,3,5" gives 9. Integer.parseInt throws
					// NumberFormatException if any part is not an integer.
					if(lr.lotteryId.equals("012") || lr.lotteryId.equals("013") || lr.lotteryId.equals("019")){
						String nums[]=lr.lotteryNumber.split(",");
						if(nums.length==3){
							kuaisanSumText.setVisibility(View.VISIBLE);
							int first = Integer.parseInt(nums[0]);
							int second =Integer.parseInt(nums[1]);
							int third = Integer.parseInt(nums[2]);
							int count = first+second+third;
							kuaisanSumText.setText(""+count);
						}
						
					}

					
					if (footballLotteries.contains(lotteryId))
					{
						// Only ids 300 and 301 get the share text and the pass-statistics button.
						// The other football ids hide both.
						if (lotteryId.equals("301") || lotteryId.equals("300"))
						{
							shareText.setVisibility(View.VISIBLE);
							rjStatButton.setVisibility(View.VISIBLE);
							initWeChat();
						}
						else
						{
							rjStatButton.setVisibility(View.GONE);
							shareText.setVisibility(View.GONE);
						}
						// Football results use their own issue, date and pool row, so the normal
						// issue/date block, the pool block and the digital separator lines are
						// hidden.
						prizePoolLayout.setVisibility(View.GONE);
						issueDateLayout.setVisibility(View.GONE);
						footballIssueDateLayout.setVisibility(View.VISIBLE);
						digitalLineOne.setVisibility(View.GONE);
						digitalLineTwo.setVisibility(View.GONE);
						footballDateText.setText(lr.drawDate);
						footballIssueText.setText(lr.issue);
						footballPrizePoolText.setText(lr.prizePool);
						// salesSfc is read as "sfcSales,rjSales", for example "1000,800" fills the
						// two texts with 1000 and 800. With fewer than two parts, the sales
						// layouts become visible but their texts are left unchanged.
						if (lr.salesSfc != null && !lr.salesSfc.equals(""))
						{
							firstDrawLayout.setVisibility(View.VISIBLE);
							sfcSalesLayout.setVisibility(View.VISIBLE);
							footballLineTwo.setVisibility(View.VISIBLE);
							footballLineThree.setVisibility(View.VISIBLE);
							rjSalesLayout.setVisibility(View.VISIBLE);
							String[] sale = lr.salesSfc.split(",");
							if (sale != null && sale.length > 1)
							{
								sfcSalesText.setText(sale[0]);
								rjSalesText.setText(sale[1]);
							}

						}
					}
					
					// For the ten ids listed, the award table is hidden. For every other id, rows
					// are added below.
					boolean isLotteryNone = true;
					//以下彩种不显示奖项列表
					if(!lr.lotteryId.equals("107") && !lr.lotteryId.equals("119")
							&& !lr.lotteryId.equals("006") && !lr.lotteryId.equals("011")
							&& !lr.lotteryId.equals("012") && !lr.lotteryId.equals("122")
							&& !lr.lotteryId.equals("121") && !lr.lotteryId.equals("013")
							&& !lr.lotteryId.equals("019") && !lr.lotteryId.equals("014"))
					{
						isLotteryNone = true;
					}
					else
					{
						awardsLayout.setVisibility(View.GONE);
						isLotteryNone = false;
					}
					
					if(isLotteryNone)
					{
						// With no award data, one row with blank texts is added so the table still
						// shows a row.
						if(lr.awards==null||lr.awards.size()==0)
						{
							//无奖项数据时添加空白行
							LinearLayout dj_ll = (LinearLayout)inflater.inflate( R.layout.lotterydetails_jiangxiang_item, null);
							TextView tv_item_jiangxiang = (TextView)dj_ll.findViewById(R.id.lotterydetails_jiangxiang_item_tv_jiangxiang);
							TextView tv_item_count = (TextView)dj_ll.findViewById(R.id.lotterydetails_jiangxiang_item_tv_count);
							TextView tv_item_singlemoney = (TextView)dj_ll.findViewById(R.id.lotterydetails_jiangxiang_item_tv_singlemoney);
							tv_item_count.setText("");
							tv_item_jiangxiang.setText("");
							tv_item_singlemoney.setText("");
							awardsLayout.addView(dj_ll);
						}
						else
						{
							addPrizeItems(lr);
						}
					}
					// Without rankings, both the ranking list and its title are hidden; otherwise
					// one row per ranking is added.
					if (lr.rankings == null || lr.rankings.size() == 0)
					{
						ourWinTitleLayout.setVisibility(View.GONE);
						rankLayout.setVisibility(View.GONE);
					}
					else
					{
						addOurWinItems(lr);
					}
					if (lr.matches != null)
					{
						// The divider drawable is decoded once here so its width is known to the
						// column builders.
						Bitmap bb = LotteryUtils.loadRawBitmap(LotteryDetailsActivity.this,R.drawable.xbp_lotterydtails_shuxian);
						dividerWidth = bb.getWidth();
						if (lotteryId.equals("300") || lotteryId.equals("301"))
						{
							versusLayout.setVisibility(View.VISIBLE);
							resultLayout.setBackgroundColor(Color.WHITE);
							// Fourteen columns share the screen width minus 20dp. For example,
							// 1080 px wide at density 3 gives (1080 - 60) / 14 = 72 after
							// truncation.
							int width = (int) ((displayMetrics.widthPixels - displayMetrics.density * 20) / 14);
							for (int i = 0; i < lr.matches.size(); i++)
							{
								MatchItem mi = lr.matches.get(i);
								addTeamNameView(dividerWidth, width, mi.codeDesc);
								// Dividers go between team names only, not after the last one. The
								// result cell uses mi.zcm to pick its colour.
								if (i != lr.matches.size() - 1)
								{
									addVerticalDivider(versusHeaderLayout);
								}
								addHalfWholeItem(width, mi.number,mi.zcm);
							}
						}
						else if (lotteryId.equals("302"))
						{
							versusLayout.setVisibility(View.VISIBLE);
							resultLayout.setBackgroundColor(Color.WHITE);
							// Seven columns here. Each match gets a full-width name column and two
							// half-width result cells, one for numberA and one for numberB.
							int width = (int) ((displayMetrics.widthPixels - displayMetrics.density * 20) / 7);
							for (int i = 0; i < lr.matches.size(); i++)
							{
								MatchItem mi = lr.matches.get(i);
								addTeamNameView(dividerWidth, width, mi.codeDesc);
								addVerticalDivider(versusHeaderLayout);
								if (mi.numberA != null)
								{
									addHalfWholeItem(width / 2, mi.numberA, "");
								}
								if (mi.numberB != null)
								{
									addHalfWholeItem(width / 2, mi.numberB, "");
								}
							}

							// Two blank half-width columns pad the header, with two matching blank
							// cells below. The "nodivider" marker stops addHalfWholeItem from
							// adding a trailing divider in the half/whole header.
							addTeamNameView(dividerWidth, width / 2, "");
							addVerticalDivider(versusHeaderLayout);
							addTeamNameView(dividerWidth, width/2, "");
							addHalfWholeItem(width/2,"", "");
							addHalfWholeItem(width/2, "nodivider", "");
						}
						else if (lotteryId.equals("303"))
						{
							versusLayout.setVisibility(View.VISIBLE);
							resultLayout.setBackgroundColor(Color.WHITE);
							// Also fourteen columns. Each match adds a name, a divider and a
							// five-cell goal column.
							int width = (int) ((displayMetrics.widthPixels - 20 * displayMetrics.density) / 14);
							for (int i = 0; i < lr.matches.size(); i++)
							{
								MatchItem mi = lr.matches.get(i);
								String desc = mi.codeDesc;

								if (i == 2 || i == 3 || i == 6 || i == 7)
								{
									addTeamNameView(dividerWidth, width, desc);
								}
								else
								{
									addTeamNameView(dividerWidth,width, desc);
								}
								addVerticalDivider(versusHeaderLayout);
								addGoalItem(width, mi.number);
							}
							// Six blank padding columns follow the matches, with no divider after
							// the last. With eight matches, for example, this makes 14 columns,
							// which matches the width divisor.
							for (int i = 0; i < 6; i++)
							{
								addTeamNameView(dividerWidth, width, "");
								if (i != 5)
								{
									addVerticalDivider(versusHeaderLayout);
								}
								addGoalItem(width, "");
							}
						}
					}

					if (lr.themes != null)
					{
						for (int i = 0; i < lr.themes.size(); i++)
						{
							Tweet t = lr.themes.get(i);
							TextView tv = (TextView) inflater.inflate( R.layout.lotterydetails_theme_item,null);
							// Each post is rendered from HTML as "nickname:content". The topic
							// text is removed with replaceAll, which treats the topic text as a
							// regular expression.
							Spannable s = (Spannable) Html.fromHtml((t.nickName + ":" + t.content).replaceAll(themeButton.getText().toString(), ""));
							ImageListCache.getInstance(this).addImages(s);
							tv.setText(s, TextView.BufferType.SPANNABLE);
							tv.setOnClickListener(new LotteryDetailsBlogClickListener(this,t));
							themesLayout.addView(tv);
							// Divider images go between posts only, not after the last one.
							if(i!=lr.themes.size()-1){
								ImageView iv = new ImageView(LotteryDetailsActivity.this);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
								iv.setLayoutParams(lp);
								iv.setBackgroundResource(R.drawable.uitableview_divider);
								themesLayout.addView(iv);
							}
						}
					}

					// Only intents built by createIntentWithBouns turn on the share and
					// bonus-calculator layouts.
					if (showBounsButton)
					{
						shareLayout.setVisibility(View.VISIBLE);
						bounsCalLayout.setVisibility(View.VISIBLE);;
					}
					else
					{
						shareLayout.setVisibility(View.GONE);
						bounsCalLayout.setVisibility(View.GONE);
					}

				}
				else
				{
					Toast.makeText(this, lotteryResult.msg, Toast.LENGTH_LONG).show();
				}

				break;
		}
	}

	/**
	 * The name must not be null. It is cut to at most four characters and stacked one character
	 * per line, for example "Arsenal" becomes "A\nr\ns\ne". An empty name gives a centred blank
	 * column, which is how the padding columns are made.
	 */
	private void addTeamNameView(int shuxian, int width, String name)
	{
		StringBuilder sb = new StringBuilder();
		if (name.length() > 3)
		{
			name = name.substring(0, 4);
		}
		for (int i = 0; i < name.length(); i++)
		{
			sb.append(name.charAt(i));
			if (i != name.length() - 1)
			{
				sb.append("\n");
			}
		}
		LinearLayout ll = (LinearLayout) inflater.inflate( R.layout.lotterydetails_versus_item_teamname, null);
		TextView tv = (TextView) ll.findViewById(R.id.lotterydetails_versus_tv_name);
		tv.setText(sb.toString());
		// The text width is the column width minus dividerWidth, so a name plus its divider takes
		// one column.
		tv.setWidth(width - shuxian);
		if (name.equals(""))
		{
			tv.setGravity(Gravity.CENTER);
		}
		versusHeaderLayout.addView(ll);
	}

	/**
	 * Builds a square cell for each of the goal values 0, 1, 2, 3 and 3+, each width pixels on a
	 * side. Only the cell matching count gets text and a highlight. Any other count, such as the
	 * "" used for padding columns, leaves all five cells blank.
	 */
	private void addGoalItem(int width, String count)
	{

		View ll = inflater.inflate( R.layout.lotterydetails_versus_item_caiguo, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.width = width;
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		ll.setLayoutParams(lp);
		TextView one = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_one);
		TextView two = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_two);
		TextView three = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_three);
		TextView four = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_four);
		TextView five = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_five);
		// The shared item layout is also used by addHalfWholeItem, which leaves the fourth and
		// fifth cells alone. The goal column needs all five, so they are made visible here.
		four.setVisibility(View.VISIBLE);
		five.setVisibility(View.VISIBLE);
		one.setWidth(width);
		one.setHeight(width);
		two.setWidth(width);
		two.setHeight(width);
		three.setWidth(width);
		three.setHeight(width);
		four.setWidth(width);
		four.setHeight(width);
		five.setWidth(width);
		five.setHeight(width);

		if (count.equals("0"))
		{
			one.setText("0");
			one.setTextColor(getResources().getColor(R.color.white));
			// An empty play type falls through to the default background in setResultStyle.
			setResultStyle(one, "");
		}
		else if (count.equals("1"))
		{
			two.setText("1");
			two.setTextColor(getResources().getColor(R.color.white));
			setResultStyle(two, "");
		}
		else if (count.equals("2"))
		{
			three.setText("2");
			three.setTextColor(getResources().getColor(R.color.white));
			setResultStyle(three, "");
		}
		else if (count.equals("3"))
		{
			four.setText("3");
			four.setTextColor(getResources().getColor(R.color.white));
			setResultStyle(four, "");
		}
		else if (count.equals("3+"))
		{
			five.setText("3+");
			five.setTextColor(getResources().getColor(R.color.white));
			setResultStyle(five, "");
		}
		versusBottomLayout.addView(ll);

	}

	/**
	 * Highlights one of three cells, for the results 3, 1 and 0. The highlight colour is chosen
	 * from wanfa. Any other caiguo, including "" and "nodivider", leaves the cells blank.
	 */
	private void addHalfWholeItem(int width, String caiguo, String wanfa)
	{

		View ll = inflater.inflate( R.layout.lotterydetails_versus_item_caiguo, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.width = width;
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		ll.setLayoutParams(lp);
		TextView one = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_one);
		TextView two = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_two);
		TextView three = (TextView) ll.findViewById(R.id.lotterydetails_versus_item_caiguo_three);

		one.setWidth(width);
		one.setHeight(width);
		two.setWidth(width);
		two.setHeight(width);
		three.setWidth(width);
		three.setHeight(width);

		if (caiguo.equals("3"))
		{
			one.setText(caiguo);
			one.setTextColor(getResources().getColor(R.color.white));
			setResultStyle(one, wanfa);
		}
		else if (caiguo.equals("1"))
		{
			two.setText(caiguo);
			two.setTextColor(getResources().getColor(R.color.white));
			setResultStyle(two, wanfa);
		}
		else if (caiguo.equals("0"))
		{
			three.setText(caiguo);
			three.setTextColor(getResources().getColor(R.color.white));
			setResultStyle(three, wanfa);
		}
		// For id 302, a label showing wanfa is also appended to the half/whole header above the
		// cells. The header view is looked up and styled only on the first call, while the field
		// is still null.
		if(lotteryId.equals("302")){
			if(halfWholeHeaderLayout==null){
				halfWholeHeaderLayout = (LinearLayout) findViewById(R.id.lotterydetail_versus_item_halfwhole_header);
				halfWholeHeaderLayout.setBackgroundResource(R.drawable.xbp_banquan_item_bg);
				halfWholeHeaderLayout.setVisibility(View.VISIBLE);
			}
			TextView tv = new TextView(this);
			LinearLayout.LayoutParams lp2= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(lp2);
			tv.setWidth(width-dividerWidth);
			tv.setHeight(width-dividerWidth);
			tv.setGravity(Gravity.CENTER);
			tv.setText(wanfa);
			tv.setTextColor(getResources().getColor(R.color.kaijiangdetails_tv));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			halfWholeHeaderLayout.addView(tv);
			if(!caiguo.equals("nodivider")){
				addVerticalDivider(halfWholeHeaderLayout);
			}
		}
		versusBottomLayout.addView(ll);

	}

	/**
	 * The divider matches the parent's height and uses the same drawable whose width onResult
	 * stored in dividerWidth.
	 */
	private void addVerticalDivider(ViewGroup vg)
	{
		ImageView imageView = new ImageView(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setBackgroundResource(R.drawable.xbp_lotterydtails_shuxian);
		vg.addView(imageView);
	}

	/**
	 * Maps wanfa values 2, 1 and 0 to three background drawables. Value 1 also switches the text
	 * to black, overriding the white set by the callers. Any other value gets the same drawable as
	 * 2.
	 */
	private void setResultStyle(TextView tv, String wanfa)
	{
		if (wanfa.equals("2"))
		{
			tv.setBackgroundResource(R.drawable.xbp_red_item_bg);
		}
		else if (wanfa.equals("1"))
		{
			tv.setBackgroundResource(R.drawable.xbp_huang_item_bg);
			tv.setTextColor(getResources().getColor(R.color.black));
		}
		else if (wanfa.equals("0"))
		{
			tv.setBackgroundResource(R.drawable.xbp_lan_item_bg);
		}
		else
		{
			tv.setBackgroundResource(R.drawable.xbp_red_item_bg);
		}
	}

	// 点击中奖排名项：未登录先登录，否则打开投注记录详情
	static void openRankingDetail(LotteryDetailsActivity activity, RankingItem ri)
	{
		// The checks run in order: login first, then the excluded-lottery list, then privacy "4".
		// The record is opened by recordId only when all three pass.
		String id = activity.lotteryId;
		if (!isLoggedIn())
		{
			activity.showNotLoginToast();
		}
		else if (activity.noShowBetRecordLotteries.contains(id))
		{
			activity.showLongToast(activity.context.getString(R.string.cannotshowthisdetail));
		}
		else if (ri.privacy.equals("4"))
		{
			activity.showLongToast("");
		}
		else
		{
			activity.startActivity(MyBetRecordInfoActivity.createIntent(activity.context, ri.recordId));
		}
	}

	/**
	 * Adds one row per award in list order. elementAt means awards is a Vector.
	 */
	private void addPrizeItems(LotteryResult lr)
	{
		for (int i = 0; i < lr.awards.size(); i++)
		{
			AwardItem ai = lr.awards.elementAt(i);
			LinearLayout dj_ll = (LinearLayout) inflater.inflate( R.layout.lotterydetails_jiangxiang_item, null);
			TextView tv_item_jiangxiang = (TextView) dj_ll.findViewById(R.id.lotterydetails_jiangxiang_item_tv_jiangxiang);
			TextView tv_item_count = (TextView) dj_ll.findViewById(R.id.lotterydetails_jiangxiang_item_tv_count);
			TextView tv_item_singlemoney = (TextView) dj_ll.findViewById(R.id.lotterydetails_jiangxiang_item_tv_singlemoney);
			View view = dj_ll.findViewById(R.id.lotterylist_bottom_line);
			tv_item_count.setText(ai.winningNote);
			tv_item_jiangxiang.setText(ai.awards);
			tv_item_singlemoney.setText(ai.singleNoteBonus);
			awardsLayout.addView(dj_ll);
		}
	}

	/**
	 * Adds one row per ranking entry. privacy must not be null.
	 */
	private void addOurWinItems(LotteryResult lr)
	{
		for (int i = 0; i < lr.rankings.size(); i++)
		{
			RankingItem ri = lr.rankings.get(i);
			View view = inflater.inflate(R.layout.lotterydetails_ourwin_listitem,null);
			Button playerName = (Button) view.findViewById(R.id.lotterydetails_ourwin_item_name);
			ImageView gotoImg = (ImageView) view.findViewById(R.id.lotterydetails_ourwin_item_img_arrow);
			TextView money = (TextView) view.findViewById(R.id.lotterydetails_ourwin_item_money);
			playerName.setText(ri.nickname);
			money.setText(ri.fee);
			// Privacy "4" greys out the name, shows the lock icon and adds no name listener.
			// Privacy "1" shows the lock icon with a buy listener. Any other value opens the
			// user's record.
			if (ri.privacy.equals("4"))
			{
				playerName.setBackgroundResource(R.drawable.touzhu_hui);
				playerName.setTextColor(Color.rgb(207, 207, 207));
				gotoImg.setImageResource(R.drawable.pass_lock);
			}
			else
			{
				if (ri.privacy.equals("1"))
				{
					gotoImg.setImageResource(R.drawable.pass_lock);
					playerName.setOnClickListener(new LotteryDetailsBuyClickListener(this, ri));
				}
				else
				{
					playerName.setOnClickListener(new LotteryDetailsUserRecordClickListener(this,ri));
				}
			}

			// The whole row gets this listener whatever the privacy value.
			view.setOnClickListener(new LotteryDetailsRefreshClickListener(this, ri));

			rankLayout.addView(view);
		}
	}
	/**
	 * Hides the topic, posts, microblog title and share text, and shows the quick-share layout.
	 * hideSharePanel reverses exactly these six changes.
	 */
	public final void startIdleTimer() {
		layout.bankNameView0.setVisibility(View.GONE);
		themeButton.setVisibility(View.GONE);
		themesLayout.setVisibility(View.GONE);
		weiboText.setVisibility(View.GONE);
		shareText.setVisibility(View.GONE);
		shareRelLayout.setVisibility(View.VISIBLE);
	  }

	  public final void hideSharePanel() {
		layout.bankNameView0.setVisibility(View.VISIBLE);
		themeButton.setVisibility(View.VISIBLE);
		themesLayout.setVisibility(View.VISIBLE);
		weiboText.setVisibility(View.VISIBLE);
		shareText.setVisibility(View.VISIBLE);
		shareRelLayout.setVisibility(View.GONE);
	}

	/**
	 * Hides the waiting indicator that onCreate showed and shows a long toast.
	 */
	@Override
	public final void onResultSkipped(int tag, Message message,
			boolean flag) 
	{
		hideLogoWait();
		showLongToast("");
		
	}
	
	
	
	/**
	 * Maps lotteryId to the matching quick-bet screen. It returns null for 111, 016, 017 and any
	 * id not listed, and builds a new Intent on each call.
	 */
	private Intent getBetIntent(){
		Intent i  = null;
		if(lotteryId.equals("108")){
			i = PaiLieThreeActivity.createLotteryIntentWithFlag(context,"",false);
		}
		else if(lotteryId.equals("109")){
			i = LotteryRankFiveActivity.createIntentWithFlag(context,"",false);
		}
		else if(lotteryId.equals("113")){
			i = GCBigLotteryActivity.createHemaiIntent(context,"",false);
		}
		else if(lotteryId.equals("110")){
			i = LotterySevenStartActivity.newFlagIntent(context,"",false);
		}
		else if(lotteryId.equals("111")){
			//无快捷投注页面
		}
		else if(lotteryId.equals("001")){
			i = GCShuangseqiuActivity.newHemaiIntent(context,"",false);
		}
		else if(lotteryId.equals("003")){
			i = SevenHappyActivity.newSingleBetIntent(context,"",false);
		}
		else if(lotteryId.equals("002")){
			i = FuCai3DActivity.createIntent(context,"",false);
		}
		else if(lotteryId.equals("017") || lotteryId.equals("016")){
			//无快捷投注页面
		}
		else if(lotteryId.equals("107")){
			i = ShiYiXuanWuActivity.newIntent(context,"",false,lotteryId);
		}
		else if(lotteryId.equals("121")){
			i = ShiYiXuanWuActivity.newIntent(context,"",false,lotteryId);
		}
		else if(lotteryId.equals("006")){
			i = ShiShiCaiActivity.createIntent(context,"",false);
		}
		else if(lotteryId.equals("014")){
			i = ChongQingShiShiCaiActivity.createIntent(context,"",false);
		}
		else if(lotteryId.equals("119")){
			i = ShiYiXuanWuActivity.newIntent(context,"",false,lotteryId);
		}
		else if(lotteryId.equals("011")){
			i = HappyTenActivity.buildIntentWithFlag(context,"",false);
		}
		else if(lotteryId.equals("012")){
			i = KuaiSanActivity.createIntent(context,"",false,lotteryId);
		}
		else if(lotteryId.equals("013")){
			i = KuaiSanActivity.createIntent(context,"",false,lotteryId);
		}
		else if(lotteryId.equals("019")){
			i = KuaiSanActivity.createIntent(context,"",false,lotteryId);
		}
		else if(lotteryId.equals("122")){
			i = HappyPockerActivity.createIntent(context, "", false);
		}
		
		return i;
	}
	
	/**
	 * Creates the API object and share helper again on each call, replacing any earlier ones.
	 */
	private void initWeChat(){
		wxApi = c_2.a(this,"");
		weChatShare = new WeixinShareHelper(this,wxApi);
	}

	@Override
	public void onClick(View v)
	{
		// onCreate registers this activity with the title's right button only when fromKaijiang is
		// true.
		if (v.equals(layout.rightButton))
		{
			com.umeng.a.a_2.a(this,EventNameMapper.getEventByTypeAndCode((byte) 16,lotteryId));
			startActivity(LotteryListActivity.createIntent(this, lotteryId, lotteryName));
		}
		else if (v.equals(shareText))
		{
			shareDialog.show();
			com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(v.getId()));
		}
		else if (v.equals(themeButton))
		{
			if (isLoggedIn())
				startActivity(TimeLineTopicActivity.topicIntent(context, themeButton
						.getText().toString().replaceAll("#", "")));
			else
				startActivity(new Intent(this, LoginActivity.class));
		}
		else if (v.equals(bounsCalLayout))
		{
			startActivity(BounsCalActivity.newIntent(context, lotteryId));
		}
		else if (v.equals(quickBetButton))
		{
			// A null intent, for ids without a quick-bet screen, makes the tap do nothing.
			if (getBetIntent() != null)
			{
				startActivity(getBetIntent());
			}
		}
		else if (v.equals(rjStatButton))
		{
			if (!isLoggedIn())
			{
				showLongToast(getString(R.string.nologintoast));
			}
			else
			{
				// Always opens the tab with id "300", even when the current id is 301.
				startActivity(GuoGuanTongJiTab.newIntent(this, "300"));
			}
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lotterydetails);
		
		// The three resource strings are split on commas into the id lists that onResult and
		// openRankingDetail check.
		String[] noShow_a = getString(R.string.noshowbetrecordinfolotterys).split(",");
		String[] digital_a = getString(R.string.shuzicailotterys).split(",");
		String[] zucai_a = getString(R.string.zucailotterys).split(",");
		noShowBetRecordLotteries = new ArrayList<String>();
		digitalLotteries = new ArrayList<String>();
		footballLotteries = new ArrayList<String>();
		for (int i = 0; i < noShow_a.length; i++)
		{
			noShowBetRecordLotteries.add(noShow_a[i]);
		}
		for (int i = 0; i < digital_a.length; i++)
		{
			digitalLotteries.add(digital_a[i]);
		}
		for (int i = 0; i < zucai_a.length; i++)
		{
			footballLotteries.add(zucai_a[i]);
		}
		// Assumes the activity was started with extras, as createIntent builds them. Missing
		// boolean keys read as false.
		Bundle b = getIntent().getExtras();
		lotteryId = b.getString("lotteryid");
		issue = b.getString("issue");
		lotteryName = b.getString("lotteryname");
		fromKaijiang = b.getBoolean("fromkaijiang");
		showBounsButton = b.getBoolean("showbounsbtn");
		bounsCalLayout=(LinearLayout)findViewById(R.id.bouns_cal);
		bounsCalLayout.setOnClickListener(this);
		dateText = (TextView) findViewById(R.id.lotterydetails_tv_date_nromal);
		quickBetButton = (Button) findViewById(R.id.kuaijietouzhu);
		footballDateText = (TextView) findViewById(R.id.lotterydetails_tv_date_sfrj);
		issueText = (TextView) findViewById(R.id.lotterydetails_tv_issue_nromal);
		footballIssueText = (TextView) findViewById(R.id.lotterydetails_tv_issue_sfrj);
		lotteryNameText = (TextView) findViewById(R.id.lotterydetails_tv_name);
		prizePoolText = (TextView) findViewById(R.id.lotterydetails_tv_pricepool);
		footballPrizePoolText = (TextView) findViewById(R.id.lotterydetails_tv_pricepool_sfrj);
		rjSalesText = (TextView) findViewById(R.id.lotterydetails_tv_rjsales);
		sfcSalesText = (TextView) findViewById(R.id.lotterydetails_tv_sfcsales);
		ourWinTitleLayout = (LinearLayout) findViewById(R.id.lotterydetails_tv_ourwin);
		kuaisanSumText = (TextView) findViewById(R.id.lotterydetail_tv_kuaisanhezhi);
		
		ballsLeftLayout = (LinearLayout) findViewById(R.id.lotterydetails_ball_left);
		ballsRightLayout = (LinearLayout) findViewById(R.id.lotterydetails_ball_right);
		ballsLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_balls);
		footballIssueDateLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_issueanddate_sfrj);
		awardsLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_jiangxiang);
		prizePoolLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_pricepool);
		shareLayout = (LinearLayout) findViewById(R.id.lotterydetails_share_ll);
		firstDrawLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_shoucimo);
		versusLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_versus);
		versusBottomLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_versus_bottom);
		versusHeaderLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_versus_header);
		sfcSalesLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_sfcsales);
		rjSalesLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_rjsales);
		rjStatButton = (Button) findViewById(R.id.xbp_rj_btn);
		rjStatButton.setOnClickListener(this);
		issueDateLayout = (RelativeLayout) findViewById(R.id.lotterydetails_rl_issueanddate_normal);
		rankLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_rank);
		themesLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_themes);
		LinearLayout kuaijieButtonContainer_ll = (LinearLayout) findViewById(R.id.kuaijietouzhu_ll);
		pokerLayout = (LinearLayout) findViewById(R.id.lotterydetails_ll_pocker);
		pokerTypeText = (TextView) findViewById(R.id.lotterydetail_pocker_tv_type);
		shareText=(TextView)findViewById(R.id.lotterydetails_share_tv);
		lotteryShareLayout=(LinearLayout)findViewById(R.id.ll_lottery_share);
		shareText.setOnClickListener(this);
		shareDialog=new ThreeLandingDialog(this,shareListener,"");
		themeButton = (Button) findViewById(R.id.lotterydetails_btn_theme);
		scrollView=(ScrollView)findViewById(R.id.lotterydetails_scroll);
		weiboText=(TextView)findViewById(R.id.lotterydetail_weiboreyi);
		shareRelLayout=(RelativeLayout)findViewById(R.id.ll_rel_share);
		resultLayout=(RelativeLayout)findViewById(R.id.lotterydetails_rl_caizhong_rl);
		digitalLineOne=(ImageView)findViewById(R.id.line_shuzicai_one);
		digitalLineTwo=(ImageView)findViewById(R.id.line_shuzicai_two);
		footballLineOne=(ImageView)findViewById(R.id.lotterylist_zucai_line_one);
		footballLineTwo=(ImageView)findViewById(R.id.lotterylist_zucai_line_two);
		footballLineThree=(ImageView)findViewById(R.id.lotterylist_zucai_line_three);
		
		
		// getBetIntent needs lotteryId, which is why the extras are read first. Without a
		// quick-bet screen, the button container is hidden.
		if (getBetIntent() == null)
		{
			kuaijieButtonContainer_ll.setVisibility(View.GONE);
		}

		// The name is cleared for ids 300 and 301 before it is used for the quick-bet text and the
		// request key below.
		if(lotteryId!=null ){
			if(lotteryId.equals("301") || lotteryId.equals("300")){
				lotteryName="";
			}
		}
		
		setCenterTitle("");
		setBackButton(titleLeftClick);
		if (fromKaijiang)
		{
			setTitleRightButton((byte)0,R.string.kaijianghistory,this);
			layout.backButton.setBackgroundDrawable(null);
		}
		else
		{
			setTitleRightButton((byte) 2, -1, null);
		}
		quickBetButton.setText(lotteryName + "");
		
		FileLogger.logDebug("LotteryDetailsActivity", "doCurrentRefresh");
		RequestSender service = RequestSender.getInstance();
		// The cache key is the name followed by the issue.
		String key = lotteryName + issue + "";
		requestId = service.sendUpdate(getDataCallback(), lotteryId, issue, "0", key);
		// The waiting indicator is shown only for a positive request id. onResult and
		// onResultSkipped both hide it again.
		if (requestId > 0)
		{
			initLogoWait(true);
		}
		
		
		com.umeng.a.a_2.a(this, EventNameMapper.getEventByTypeAndCode((byte) 17,lotteryId));
	}

}
