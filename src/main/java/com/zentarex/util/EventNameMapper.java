/*
 * Translates three kinds of app context into fixed event-name strings for usage statistics: a
 * clicked view's resource id, the activity object being shown, or a numeric page type paired with
 * a lottery id string. All three methods are static and stateless, share no fields and can be
 * called in any order. Each starts from a fallback name and overwrites it only when a branch
 * matches, so unknown input yields that fallback rather than an exception. The exception is the
 * type-and-code lookup, which dereferences the lottery id for some types.
 */
package com.zentarex.util;

import com.sylevo.caibo.activity.Cp365BiSaiZhiBo;
import com.sylevo.caibo.activity.Cp365HomeActivity;
import com.sylevo.caibo.activity.GCNewHallActivity;
import com.sylevo.caibo.activity.KaiJiangActivity;
import com.sylevo.caibo.activity.MainTabActivity;
import com.sylevo.caibo.activity.MoreItemsActivity;
import com.sylevo.caibo.activity.MyLotteryActivity;
import com.sylevo.caibo.activity.PKBattleTabActivity;
import com.sylevo.caibo.activity.PKBetActivity;
import com.sylevo.caibo.activity.ScoreLiveHallActivity;
import com.sylevo.caibo.activity.StrategyTabActivity;
import com.sylevo.zgzcw.R;

/**
 * 统计事件名映射
 */
public final class EventNameMapper {

	/**
	 * 根据点击的控件id返回统计事件名
	 */
	public static String getEventByViewId(int id) {
		// Fallback for any id the switch below does not list, so an unlisted view still gets a
		// name rather than null.
		String mEventName = "event_other";
		// Each case only assigns and breaks, so exactly one name is chosen per id; tracking a new
		// view means adding a case with its R.id constant and event string.
		switch (id) {
		// The five main-tab ids share the event_weibohudong prefix, which getEventByActivity
		// returns on its own for MainTabActivity.
		case R.id.maintab_plaza:
			mEventName = "event_weibohudong_guangchang";// 微博广场
			break;
		case R.id.maintab_news:
			mEventName = "event_weibohudong_xinwen";// 微博新闻
			break;
		case R.id.maintab_myatten:
			mEventName = "event_weibohudong_haoyou";// 微博好友
			break;
		case R.id.maintab_message:
			mEventName = "event_weibohudong_xiaoxi";// 微博消息
			break;
		case R.id.maintab_data:
			mEventName = "event_weibohudong_ziliao";// 微博资料
			break;

		// Settings ids yield event_shezhi names, while the profile ids that follow (attention,
		// fans, my blog, my collection) extend the event_weibohudong_ziliao name produced by
		// maintab_data.
		case R.id.settings_pushsettings:
			mEventName = "event_shezhi_tuisongshezhi";// 推送设置
			break;
		case R.id.settings_changeimg:
			mEventName = "event_shezhi_xiugaitouxiang";// 修改头像
			break;
		case R.id.settings_myidentityinfo:
			mEventName = "event_shezhi_gerenxinxi";// 个人信息
			break;
		case R.id.attention:
			mEventName = "event_weibohudong_ziliao_guanzhu";// 关注
			break;
		case R.id.fans:
			mEventName = "event_weibohudong_ziliao_fensi";// 粉丝
			break;
		case R.id.rl_myblog:
			mEventName = "event_weibohudong_ziliao_wodefabiao";// 我的微博
			break;
		case R.id.rl_mycollection:
			mEventName = "event_weibohudong_ziliao_wodeshoucang";// 我的收藏
			break;
		// All five blog-detail action ids extend event_weibohudong_guangchang, the name produced
		// by maintab_plaza, so their names nest under that tab's name.
		case R.id.blogdetails_comment:
			mEventName = "event_weibohudong_guangchang_pinglun";// 评论
			break;
		case R.id.blogdetails_retweet:
			mEventName = "event_weibohudong_guangchang_zhuanfa";// 转发
			break;
		case R.id.blogdetails_favorited:
			mEventName = "event_weibohudong_guangchang_shoucang";// 收藏
			break;
		case R.id.blogdetails_share:
			mEventName = "event_weibohudong_guangchang_fenxiang";// 分享
			break;
		case R.id.blogdetails_delete:
			mEventName = "event_weibohudong_guangchang_gengduo";// 更多
			break;
		// Login and password-recovery ids yield names under event_wodecaipiao_wangjimima, the same
		// prefix getEventByTypeAndCode returns for type 51.
		case R.id.login_wangjimima:
			mEventName = "event_wodecaipiao_wangjimima";// 忘记密码
			break;
		case R.id.passwordchecking_getyanzhengma:
			mEventName = "event_wodecaipiao_wangjimima_findpass_getcode";// 获取验证码
			break;
		case R.id.findpasswordchecking_btn_yanzhengmaok:
			mEventName = "event_wodecaipiao_wangjimima_findpass_checkcode";// 验证码校验
			break;
		// The my-lottery ids below extend event_wodecaipiao, the name getEventByActivity gives
		// MyLotteryActivity.
		case R.id.mylottery_btn_allbet:
			mEventName = "event_wodecaipiao_quanbucaipiao";// 全部彩票
			break;
		case R.id.mylottery_btn_winbet:
			mEventName = "event_wodecaipiao_zhongjiangcaipiao";// 中奖彩票
			break;
		case R.id.mylottery_btn_myhe:
			mEventName = "event_wodecaipiao_hemaicaipiao";// 合买方案，合买彩票
			break;
		case R.id.mylottery_btn_myzhui:
			mEventName = "event_wodecaipiao_wodezhuihao";// 我的追号
			break;
		case R.id.mylottery_btn_charge:
			mEventName = "event_wodecaipiao_chongzhi";// 充值
			break;
		case R.id.mylottery_btn_pullcash:
			mEventName = "event_wodecaipiao_tikuan";// 提款
			break;
		case R.id.mylottery_btn_cash:
			mEventName = "event_wodecaipiao_xianjinliushui";// 现金流水
			break;
		case R.id.xbp_mylottery_winactivity_ll:
			mEventName = "event_wodecaipiao_jianglihuodong";// 奖励活动
			break;
		case R.id.xbp_mylottery_invite_ll:
			mEventName = "event_wodecaipiao_yaoqinghaoyou";// 邀请好友
			break;
		// PK tab ids extend event_pksai, the name getEventByActivity gives PKBattleTabActivity.
		case R.id.pkbattletab_rbtn_lotteryrank:
			mEventName = "event_pksai_zhongjiangpaihang";// 中奖排行
			break;
		case R.id.pkbattletab_rbtn_betrecord:
			mEventName = "event_pksai_touzhujilu";// 投注记录
			break;
		case R.id.pkbattletab_rbtn_passstatistics:
			mEventName = "event_pksai_guoguantongji";// 过关统计
			break;
		// Strategy ids extend event_gonglue; the jn_ topic buttons add a huati segment followed by
		// the lottery name.
		case R.id.strategytab_rbtn_hotstar:
			mEventName = "event_gonglue_hongrenbang";// 红人榜
			break;
		case R.id.jn_zcycbtn:
			mEventName = "event_gonglue_huati_zucai";// 足彩話題
			break;
		case R.id.jn_jcycbtn:
			mEventName = "event_gonglue_huati_jingcai";// 竞彩話題
			break;
		case R.id.jn_dltycbtn:
			mEventName = "event_gonglue_huati_daletou";// 大乐透話题
			break;
		case R.id.jn_3dycbtn:
			mEventName = "event_gonglue_huati_3d";// 福彩3d话题
			break;
		case R.id.jn_ssqycbtn:
			mEventName = "event_gonglue_huati_shuangseqiu";// 双色球話題
			break;
		case R.id.jn_psycbtn:
			mEventName = "event_gonglue_huati_pailie3";// 排列3话题
			break;
		// Every payment id yields a name starting with event_wodecaipiao_chongzhi, the name
		// mylottery_btn_charge produces above.
		case R.id.payment_cupcallback:
			mEventName = "event_wodecaipiao_chongzhi_yinliankahuibo";// 银联卡回拨
			break;
		case R.id.payment_creditcardcharge:
			mEventName = "event_wodecaipiao_chongzhi_xinyongka";// 信用卡充值
			break;
		case R.id.payment_alipay:
			mEventName = "event_wodecaipiao_chongzhi_zhifubao";// 支付宝
			break;
		case R.id.payment_diyicaicard:
			mEventName = "event_wodecaipiao_chongzhi_caishijiechongzhika";// 彩视界充值卡
			break;
		case R.id.payment_chinamobildcard:
			mEventName = "event_wodecaipiao_chongzhi_chongzhika";// 充值卡
			break;
		case R.id.payment_yinlianchajian_card:
			mEventName = "event_wodecaipiao_chongzhi_yinhangka";// 银行卡
			break;

		// Unlisted ids fall through here and keep event_other.
		default:
			break;
		}
		// Never null: every path leaves either the fallback or one of the literals above.
		return mEventName;
	}

	/**
	 * Returns the page-level event for an activity instance by testing it against a fixed list of
	 * activity classes with instanceof, first match wins. Because instanceof also matches
	 * subclasses, if any listed class extends another listed one, whichever is tested earlier
	 * decides the result, so the position of a new branch matters.
	 */
	public static String getEventByActivity(Object o) {
		// Unlike the other two lookups, the fallback here is the empty string, so a null argument
		// (instanceof is false for null) or any unlisted object returns "" and never event_other.
		String mEventName = "";
		if (o instanceof Cp365HomeActivity) {
			// 主页面
			mEventName = "event_main";// 主页面
		} else if (o instanceof KaiJiangActivity) {
			// 开奖数据
			mEventName = "event_kaijiang_bangdan";
		} else if (o instanceof StrategyTabActivity) {
			// 攻略
			mEventName = "event_gonglue";
		} else if (o instanceof GCNewHallActivity) {
			// 购彩
			mEventName = "event_goumai";
		} else if (o instanceof MainTabActivity) {
			// 微博
			mEventName = "event_weibohudong";
		} else if (o instanceof ScoreLiveHallActivity) {
			// 比分直播
			mEventName = "event_bifenzhibo";
		} else if (o instanceof Cp365BiSaiZhiBo) {
			// 赛事直播
			mEventName = "event_saishizhibo";
		} else if (o instanceof PKBattleTabActivity) {
			// PK赛
			mEventName = "event_pksai";
		} else if (o instanceof MoreItemsActivity) {
			mEventName = "event_shezhi";// 设置
		} else if (o instanceof MyLotteryActivity) {
			// 我的彩票
			mEventName = "event_wodecaipiao";
		} else if (o instanceof PKBetActivity) {
			mEventName = "event_pksai_cansai";// PK赛参赛
		}
		return mEventName;
	}

	/**
	 * Maps a numeric page type plus a lottery id string to an event name. The type picks a branch;
	 * in branches that depend on the game, lotteryId is compared with equals against fixed codes,
	 * so it must be non-null there or a NullPointerException is thrown. Types such as 20, 21, 22,
	 * 38 and 39 never read it and accept null.
	 */
	public static String getEventByTypeAndCode(byte type, String lotteryId) {
		// Returned whenever the type is not listed or the lotteryId is not recognised for that
		// type; for example, type 33 with "119" fails every comparison and yields event_other.
		String mEventName = "event_other";
		// Each type value appears in only one branch, so the order of the outer chain does not
		// change results; type 52 recognises only "011" and gives event_other for every other
		// code.
		if (type == 52) {
			if (lotteryId.equals("011")) {
				// 购彩-数字彩-快乐十分-彩票代购
				mEventName = "event_goumai_shuzicai_kuaile10fen_cpdaigou";
			}
		} else if (type == 18) {
			// 开奖
			if (lotteryId.equals("003")) {
				// Type 18 covers thirteen codes; types 17 and 16 below test the same thirteen
				// codes and produce longer variants of these names, and a code added here is not
				// picked up by those two unless it is added there as well.
				mEventName = "event_kaijiang_7lecai";
			} else if (lotteryId.equals("002")) {
				mEventName = "event_kaijiang_fucai3d";
			} else if (lotteryId.equals("001")) {
				mEventName = "event_kaijiang_shuangseqiu";
			} else if (lotteryId.equals("113")) {
				mEventName = "event_kaijiang_chaojiletou";
			} else if (lotteryId.equals("300")) {
				mEventName = "event_kaijiang_shengfu9";
			} else if (lotteryId.equals("303")) {
				mEventName = "event_kaijiang_jinqiucai";
			} else if (lotteryId.equals("302")) {
				mEventName = "event_kaijiang_banquanchang";
			} else if (lotteryId.equals("119")) {
				mEventName = "event_kaijiang_11xuan5";
			} else if (lotteryId.equals("006")) {
				mEventName = "event_kaijiang_shishicai";
			} else if (lotteryId.equals("111")) {
				mEventName = "event_kaijiang_22xuan5";
			} else if (lotteryId.equals("110")) {
				mEventName = "event_kaijiang_qixingcai";
			} else if (lotteryId.equals("108")) {
				mEventName = "event_kaijiang_pailie3";
			} else if (lotteryId.equals("109")) {
				mEventName = "event_kaijiang_pailie5";
			}
		} else if (type == 17) {
			// 开奖详情
			if (lotteryId.equals("003")) {
				mEventName = "event_kaijiang_7lecai_detail";
			} else if (lotteryId.equals("002")) {
				mEventName = "event_kaijiang_fucai3d_detail";
			} else if (lotteryId.equals("001")) {
				mEventName = "event_kaijiang_shuangseqiu_detail";
			} else if (lotteryId.equals("113")) {
				mEventName = "event_kaijiang_chaojiletou_detail";
			} else if (lotteryId.equals("300")) {
				mEventName = "event_kaijiang_shengfu9_detail";
			} else if (lotteryId.equals("303")) {
				mEventName = "event_kaijiang_jinqiucai_detail";
			} else if (lotteryId.equals("302")) {
				mEventName = "event_kaijiang_banquanchang_detail";
			} else if (lotteryId.equals("119")) {
				mEventName = "event_kaijiang_11xuan5_detail";
			} else if (lotteryId.equals("006")) {
				mEventName = "event_kaijiang_shishicai_detail";
			} else if (lotteryId.equals("111")) {
				mEventName = "event_kaijiang_22xuan5_detail";
			} else if (lotteryId.equals("110")) {
				mEventName = "event_kaijiang_qixingcai_detail";
			} else if (lotteryId.equals("108")) {
				mEventName = "event_kaijiang_pailie3_detail";
			} else if (lotteryId.equals("109")) {
				mEventName = "event_kaijiang_pailie5_detail";
			}
		} else if (type == 16) {
			// 历史开奖列表
			if (lotteryId.equals("003")) {
				mEventName = "event_kaijiang_7lecai_history";
			} else if (lotteryId.equals("002")) {
				mEventName = "event_kaijiang_fucai3d_history";
			} else if (lotteryId.equals("001")) {
				mEventName = "event_kaijiang_shuangseqiu_history";
			} else if (lotteryId.equals("113")) {
				mEventName = "event_kaijiang_chaojiletou_history";
			} else if (lotteryId.equals("300")) {
				mEventName = "event_kaijiang_shengfu9_history";
			} else if (lotteryId.equals("303")) {
				mEventName = "event_kaijiang_jinqiucai_history";
			} else if (lotteryId.equals("302")) {
				mEventName = "event_kaijiang_banquanchang_history";
			} else if (lotteryId.equals("119")) {
				mEventName = "event_kaijiang_11xuan5_history";
			} else if (lotteryId.equals("006")) {
				mEventName = "event_kaijiang_shishicai_history";
			} else if (lotteryId.equals("111")) {
				mEventName = "event_kaijiang_22xuan5_history";
			} else if (lotteryId.equals("110")) {
				mEventName = "event_kaijiang_qixingcai_histroy";
			} else if (lotteryId.equals("108")) {
				mEventName = "event_kaijiang_pailie3_history";
			} else if (lotteryId.equals("109")) {
				mEventName = "event_kaijiang_pailie5_history";
			}
		} else if (type == 19) {
			// Type 19 recognises six codes, including "201", which none of the three draw-result
			// branches above list.
			if (lotteryId.equals("001")) {
				// 双色球
				mEventName = "event_gonglue_wolaiyuce_shuangseqiu";
			} else if (lotteryId.equals("300")) {
				// 胜负彩
				mEventName = "event_gonglue_wolaiyuce_shenfucai";
			} else if (lotteryId.equals("108")) {
				// 排列3
				mEventName = "event_gonglue_wolaiyuce_pailie3";
			} else if (lotteryId.equals("201")) {
				// 竞彩足球
				mEventName = "event_gonglue_wolaiyuce_jincaizuqiu";
			} else if (lotteryId.equals("113")) {
				// 大乐透
				mEventName = "event_gonglue_wolaiyuce_daletou";
			} else if (lotteryId.equals("002")) {
				// 福彩3D
				mEventName = "event_gonglue_wolaiyuce_3d";
			}
		} else if (type == 20) {
			// 我来微博
			mEventName = "event_weibohudong_faxinweibo";
		} else if (type == 21) {
			// Like type 20 above, this branch and each single-name branch after it up to type 39
			// ignore lotteryId, so any value, including null, is accepted.
			mEventName = "event_kefu";// 客服
		} else if (type == 51) {
			mEventName = "event_wodecaipiao_wangjimima_findpass";// 忘记密码
		} else if (type == 22) {
			mEventName = "event_sousuo";// 搜索
		} else if (type == 49) {
			mEventName = "event_bifenzhibo_zucai";// 比分直播-足彩
		} else if (type == 48) {
			mEventName = "event_bifenzhibo_beidan";// 比分直播-北单
		} else if (type == 50) {
			mEventName = "event_bifenzhibo_jingcai";// 比分直播-竞彩
		} else if (type == 41) {
			mEventName = "event_bifenzhibo_wodeguanzhu";// 比分直播-我的关注
		} else if (type == 23) {
			mEventName = "event_wodecaipiao_quanbucaipiao_fangan_detail";// 我的彩票-全部方案详情
		} else if (type == 24) {
			mEventName = "event_wodecaipiao_zhongjiangcaipiao_fangan_detail";// 我的彩票-中奖方案详情
		} else if (type == 25) {
			mEventName = "event_wodecaipiao_hemaicaipiao_detail";// 我的彩票-合买方案详情
		} else if (type == 40) {

			// Type 40 yields the generic number-selection name with no lottery segment; the
			// per-lottery variants come from type 36.
			mEventName = "event_goumai_shuzicai_xyxh";// 购彩-数字彩-选一选号
		}
		// 购彩(大厅)
		else if (type == 38) {
			// Types 38 and 39 return the two hall-level names that the per-game names of type 32
			// extend.
			mEventName = "event_goumai_shuzicai";// 购彩大厅数字彩

		} else if (type == 39) {
			mEventName = "event_goumai_zulancai";// 购彩大厅足篮彩

		} else if (type == 32) {
			// "107" and "119" both give the same name; the same pairing recurs for types 35 and 36
			// but not for 33 or 34, where both codes fall through to event_other.
			if (lotteryId.equals("119") || lotteryId.equals("107")) {
				mEventName = "event_goumai_shuzicai_11xuan5";// 购彩-数字彩-11选5
			} else if (lotteryId.equals("113")) {
				mEventName = "event_goumai_shuzicai_daletou";// 购彩-数字彩-大乐透
			} else if (lotteryId.equals("002")) {
				mEventName = "event_goumai_shuzicai_fucai3d";// 购彩-数字彩-福彩3d
			} else if (lotteryId.equals("108")) {
				mEventName = "event_goumai_shuzicai_pailie3";// 购彩-数字彩-排列3
			} else if (lotteryId.equals("109")) {
				mEventName = "event_goumai_shuzicai_pailie5";// 购彩-数字彩-排列5
			} else if (lotteryId.equals("003")) {
				mEventName = "event_goumai_shuzicai_qilecai";// 购彩-数字彩-7乐彩
			} else if (lotteryId.equals("110")) {
				mEventName = "event_goumai_shuzicai_qixingcai";// 购彩-数字彩-7星彩
			} else if (lotteryId.equals("006")) {
				mEventName = "event_goumai_shuzicai_shishicai";// 购彩-数字彩-时时彩
			} else if (lotteryId.equals("001")) {
				mEventName = "event_goumai_shuzicai_shuangseqiu";// 购彩-数字彩-双色球
			} else if (lotteryId.equals("111")) {
				mEventName = "event_goumai_shuzicai_22xuan5";// 购彩-数字彩-22选5
			} else if (lotteryId.equals("011")) {
				// "011" is also recognised by types 35 and 52, each producing its own name.
				mEventName = "event_goumai_shuzicai_kuaile10fen";// 快乐十分
			} else if (lotteryId.equals("300")) {
				// Codes 300, 301, 201, 200 and 400 switch the prefix from event_goumai_shuzicai to
				// event_goumai_zulancai.
				mEventName = "event_goumai_zulancai_shengfucai";// 购彩-足彩-胜负彩
			} else if (lotteryId.equals("301")) {
				mEventName = "event_goumai_zulancai_renxuan9";// 购彩-足彩-任务选9
			} else if (lotteryId.equals("201")) {
				mEventName = "event_goumai_zulancai_jingcai";// 购彩-足彩-竟彩
			} else if (lotteryId.equals("200")) {
				mEventName = "event_goumai_zulancai_jingcailanqiu"; // 购彩-足彩-竟彩篮球
			} else if (lotteryId.equals("400")) {
				mEventName = "event_goumai_zulancai_beijingdanchang";// 购彩-足彩-北京单场
			}
		} else if (type == 33) {
			// 合买大厅
			if (lotteryId.equals("113")) {
				// Type 33 covers thirteen codes but not "119", "107", "006" or "011", which
				// therefore yield event_other here.
				mEventName = "event_goumai_shuzicai_daletou_hmdt";// 购彩-数字彩-大乐透-合买大厅
			} else if (lotteryId.equals("002")) {
				mEventName = "event_goumai_shuzicai_fucai3d_hmdt";// 购彩-数字彩-福彩3d-合买大厅
			} else if (lotteryId.equals("108")) {
				mEventName = "event_goumai_shuzicai_pailie3_hmdt";// 购彩-数字彩-排列3-合买大厅
			} else if (lotteryId.equals("109")) {
				mEventName = "event_goumai_shuzicai_pailie5_hmdt";// 购彩-数字彩-排列5-合买大厅
			} else if (lotteryId.equals("003")) {
				mEventName = "event_goumai_shuzicai_qilecai_hmdt";// 购彩-数字彩-7乐彩-合买大厅
			} else if (lotteryId.equals("110")) {
				mEventName = "event_goumai_shuzicai_qixingcai_hmdt";// 购彩-数字彩-7星彩-合买大厅
			} else if (lotteryId.equals("001")) {
				mEventName = "event_goumai_shuzicai_shuangseqiu_hmdt";// 购彩-数字彩-双色球-合买大厅
			} else if (lotteryId.equals("111")) {
				mEventName = "event_goumai_shuzicai_22xuan5_hmdt";// 购彩-数字彩-22选5-合买大厅
			} else if (lotteryId.equals("301")) {
				mEventName = "event_goumai_zulancai_renxuan9_hmdt";// 购彩-足彩-任务选9-合买大厅
			} else if (lotteryId.equals("300")) {
				mEventName = "event_goumai_zulancai_shengfucai_hmdt";// 购彩-足彩-胜负彩-合买大厅
			} else if (lotteryId.equals("201")) {
				mEventName = "event_goumai_zulancai_jingcai_hmdt";// 购彩-足彩-竟彩-合买大厅
			} else if (lotteryId.equals("200")) {
				mEventName = "event_goumai_zulancai_jingcailanqiu_fmdt"; // 购彩-足彩-竟彩篮球-合买大厅
			} else if (lotteryId.equals("400")) {
				mEventName = "event_goumai_zulancai_beijing_hmdt";// 购彩-足彩-北京单场-合买大厅
			}
		} else if (type == 35) {
			// Among the codes that use the zulancai prefix, type 35 recognises only 301 and 300;
			// "201", "200" and "400" return event_other here.
			if (lotteryId.equals("119") || lotteryId.equals("107")) {
				mEventName = "event_goumai_shuzicai_11xuan5_history";// 购彩-数字彩-11选5-购彩历史
			} else if (lotteryId.equals("111")) {
				mEventName = "event_goumai_shuzicai_22xuan5_history";// 购彩-数字彩-22选5-购彩历史
			} else if (lotteryId.equals("113")) {
				mEventName = "event_goumai_shuzicai_daletou_history";// 购彩-数字彩-大乐透-购彩历史
			} else if (lotteryId.equals("002")) {
				mEventName = "event_goumai_shuzicai_fucai3d_history";// 购彩-数字彩-福彩3d-购彩历史
			} else if (lotteryId.equals("108")) {
				mEventName = "event_goumai_shuzicai_pailie3_history";// 购彩-数字彩-排列3-购彩历史
			} else if (lotteryId.equals("109")) {
				mEventName = "event_goumai_shuzicai_pailie5_history";// 购彩-数字彩-排列5-购彩历史
			} else if (lotteryId.equals("003")) {
				mEventName = "event_goumai_shuzicai_qilecai_history";// 购彩-数字彩-7乐彩-购彩历史
			} else if (lotteryId.equals("110")) {
				mEventName = "event_goumai_shuzicai_qixingcai_history";// 购彩-数字彩-7星彩-购彩历史
			} else if (lotteryId.equals("006")) {
				mEventName = "event_goumai_shuzicai_shishicai_history";// 购彩-数字彩-时时彩-购彩历史
			} else if (lotteryId.equals("001")) {
				mEventName = "event_goumai_shuzicai_shuangseqiu_history";// 购彩-数字彩-双色球-购彩历史
			} else if (lotteryId.equals("011")) {
				mEventName = "event_goumai_shuzicai_kuaile10fen_history";// 购彩-数字彩-快乐十分-购彩历史
			} else if (lotteryId.equals("301")) {
				mEventName = "event_goumai_zulancai_renxuan9_history";// 购彩-足彩-任务选9-购彩历史
			} else if (lotteryId.equals("300")) {
				mEventName = "event_goumai_zulancai_shengfucai_history";// 购彩-足彩-胜负彩-购彩历史
			}
		} else if (type == 36) {
			// Type 36 accepts only codes with shuzicai names; every zulancai code, as well as
			// "006" and "011", returns event_other.
			if (lotteryId.equals("119") || lotteryId.equals("107")) {
				mEventName = "event_goumai_shuzicai_11xuan5_xyxh";// 购彩-数字彩-11选5-选一选号
			} else if (lotteryId.equals("111")) {
				mEventName = "event_goumai_shuzicai_22xuan5_xyxh";// 购彩-数字彩-22选5-选一选号
			} else if (lotteryId.equals("113")) {
				mEventName = "event_goumai_shuzicai_daletou_xyxh";// 购彩-数字彩-大乐透-选一选号
			} else if (lotteryId.equals("002")) {
				mEventName = "event_goumai_shuzicai_fucai3d_xyxh";// 购彩-数字彩-福彩3D-选一选号
			} else if (lotteryId.equals("108")) {
				mEventName = "event_goumai_shuzicai_pailie3_xyxh";// 购彩-数字彩-排列3-选一选号
			} else if (lotteryId.equals("109")) {
				mEventName = "event_goumai_shuzicai_pailie5_xyxh";// 购彩-数字彩-排列5-选一选号
			} else if (lotteryId.equals("003")) {
				mEventName = "event_goumai_shuzicai_qilecai_xyxh";// 购彩-数字彩-7乐彩-选一选号
			} else if (lotteryId.equals("110")) {
				mEventName = "event_goumai_shuzicai_qixingcai_xyxh";// 购彩-数字彩-7星彩-选一选号
			} else if (lotteryId.equals("001")) {
				mEventName = "event_goumai_shuzicai_shuangseqiu_xyxh";// 购彩-数字彩-双色球-选一选号
			}
		} else if (type == 37) {
			// Type 37 recognises only "300" and "301"; for example, type 37 with "201" returns
			// event_other.
			if (lotteryId.equals("300")) {
				mEventName = "event_goumai_zulancai_shengfucai_ggtj";// 购彩-足彩-胜负彩
			} else if (lotteryId.equals("301")) {
				mEventName = "event_goumai_zulancai_renxuan9_ggtj";// 购彩-足彩-任务选9
			}
		} else if (type == 34) {
			// Type 34 tests the same thirteen codes as type 33 in a different order; the order is
			// irrelevant because each code is tested only once per branch.
			if (lotteryId.equals("111")) {
				mEventName = "event_goumai_shuzicai_22xuan5_fqhm";// 购彩-数字彩-22选5-发起合买
			} else if (lotteryId.equals("113")) {
				mEventName = "event_goumai_shuzicai_daletou_fqhm";// 购彩-数字彩-大乐透-发起合买
			} else if (lotteryId.equals("002")) {
				mEventName = "event_goumai_shuzicai_fucai3d_fqhm";// 购彩-数字彩-福彩3d-发起合买
			} else if (lotteryId.equals("108")) {
				mEventName = "event_goumai_shuzicai_pailie3_fqhm";// 购彩-数字彩-排列3-发起合买
			} else if (lotteryId.equals("109")) {
				mEventName = "event_goumai_shuzicai_pailie5_fqhm";// 购彩-数字彩-排列5-发起合买
			} else if (lotteryId.equals("003")) {
				mEventName = "event_goumai_shuzicai_qilecai_fqhm";// 购彩-数字彩-7乐彩-发起合买
			} else if (lotteryId.equals("110")) {
				mEventName = "event_goumai_shuzicai_qixingcai_fqhm";// 购彩-数字彩-7星彩-发起合买
			} else if (lotteryId.equals("001")) {
				mEventName = "event_goumai_shuzicai_shuangseqiu_fqhm";// 购彩-数字彩-双色球-发起合买
			} else if (lotteryId.equals("300")) {
				mEventName = "event_goumai_zulancai_shengfucai_fqhm";// 购彩-足彩-胜负彩-发起合买
			} else if (lotteryId.equals("301")) {
				mEventName = "event_goumai_zulancai_renxuan9_fqhm";// 购彩-足彩-任务选9-发起合买
			} else if (lotteryId.equals("201")) {
				mEventName = "event_goumai_zulancai_jingcai_fqhm";// 购彩-足彩-竟彩-发起合买
			} else if (lotteryId.equals("200")) {
				mEventName = "event_goumai_zulancai_jingcailanqiu_fqhm"; // 购彩-足彩-竟彩篮球---发起合买
			} else if (lotteryId.equals("400")) {
				mEventName = "event_goumai_zulancai_beijing_fqhm";// 购彩-足彩-北京单场-发起合买
			}
		}
		// A type handled above still returns event_other when all of its inner comparisons fail,
		// because none of the inner if chains ends in an else.
		return mEventName;
	}
}
