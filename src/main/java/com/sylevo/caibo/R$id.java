/*
 * Declares named int constants, grouped under banner comments by screen or feature, so other code
 * can use a readable name wherever one of these numbers is needed. The class has no methods and no
 * mutable state. Every field is public static final with a literal initializer, which makes it a
 * compile-time constant that javac copies into each class that reads it, so an edited value
 * reaches callers only once they are recompiled. Declaration order carries no meaning: many groups
 * list fields out of numeric order, and related fields often hold consecutive values, as traced
 * below.
 */
package com.sylevo.caibo;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. The
 * smallest literal in the class is 2131296274 (tag_getview_holder) and the largest is 2131300441
 * (ssqyl_cbblue). Both are far below the int maximum of 2147483647, so no value here is near
 * overflow.
 */
public final class R$id {
    /**
     * The beitinfo_* header fields use the prefix "beitinfo", not the "betinfo" used further down,
     * and callers must spell it exactly that way. Each issue/lotteryname pair sits one apart with
     * issue first: 2131296561/2131296562 here, then 633/634, 645/646, 669/670 and 671/672 in the
     * last three digits.
     */
    public static final int beitinfo_4c_header_issue = 2131296561;//期号
    public static final int beitinfo_4c_header_lotteryname = 2131296562;//标题

    public static final int beitinfo_footballwithlet_header_issue = 2131296633;//期号
    public static final int beitinfo_footballwithlet_header_lotteryname = 2131296634;//标题

    public static final int beitinfo_footballwithoutlet_header_issue = 2131296645;//期号
    public static final int beitinfo_footballwithoutlet_header_lotteryname = 2131296646;//标题

    public static final int beitinfo_sixhalf_header_issue = 2131296669;//期号
    public static final int beitinfo_sixhalf_header_lotteryname = 2131296670;//标题

    public static final int beitinfo_zcsf_header_issue = 2131296671;//期号
    public static final int beitinfo_zcsf_header_lotteryname = 2131296672;//标题


    /*===========投注记录类id===========*/

    public static final int betinfo_4cc_no = 2131296565;
    /**
     * The betinfo_4cc values go up by two from the matchname onward: no 565, matchname 566, versus
     * 568, win 570, draw 572. No field in this class holds 2131296567, 569 or 571, so code that
     * steps from one of these by adding one lands on a number with no name here.
     */
    public static final int betinfo_4cc_matchname = 2131296566;
    public static final int betinfo_4cc_versus = 2131296568;
    public static final int betinfo_4cc_win = 2131296570;
    public static final int betinfo_4cc_draw = 2131296572;

    /**
     * Each split field comes right before its two line variants. betinfo_4c_no is 576, followed by
     * line1 577 and line2 578. betinfo_4c_versus is 580, followed by 581 and 582, with matchname
     * 579 between the two groups.
     */
    public static final int betinfo_4c_no = 2131296576;
    public static final int betinfo_4c_no_line1 = 2131296577;
    public static final int betinfo_4c_no_line2 = 2131296578;
    public static final int betinfo_4c_matchname = 2131296579;
    public static final int betinfo_4c_versus = 2131296580;
    public static final int betinfo_4c_versus_line1 = 2131296581;
    public static final int betinfo_4c_versus_line2 = 2131296582;
    /**
     * The zero-to-three fields form two runs of four: line1 is 583 to 586 and line2 is 587 to 590.
     * Within these runs a line2 value equals its line1 value plus four, for example two_line1
     * 2131296585 and two_line2 2131296589.
     */
    public static final int betinfo_4c_zero_line1 = 2131296583;
    public static final int betinfo_4c_one_line1 = 2131296584;
    public static final int betinfo_4c_two_line1 = 2131296585;
    public static final int betinfo_4c_three_line1 = 2131296586;
    public static final int betinfo_4c_zero_line2 = 2131296587;
    public static final int betinfo_4c_one_line2 = 2131296588;
    public static final int betinfo_4c_two_line2 = 2131296589;
    public static final int betinfo_4c_three_line2 = 2131296590;
    /**
     * This field is declared last in its group but has the lowest 4c value, 2131296574. That
     * places it between the 4cc draw field (572) and betinfo_4c_no (576). Moving the declaration
     * would not change any value.
     */
    public static final int betinfo_4c_lose = 2131296574;

    /**
     * These two generic header fields are declared with lotteryname first, yet issue holds the
     * lower number (2131299645 against 2131299646). They sit in the 21312996xx range near the
     * shuzicaiconfirm block, not beside the per-game betinfo_* headers in the 21312965xx and
     * 21312966xx ranges.
     */
    public static final int betinfo_header_lotteryname = 2131299646;
    public static final int betinfo_header_issue = 2131299645;

    /**
     * The basketballbigandsmall group is not contiguous. Its header pair is 591 (issue) and 592
     * (lotteryname), then the zcsfc fields take 593 to 598, and the group resumes at no 599 and
     * runs to dan 609. betinfo_footballmatchandversus (600) sits between its no and legguename.
     */
    public static final int betinfo_basketballbigandsmall_header_lotteryname = 2131296592;
    public static final int betinfo_basketballbigandsmall_no = 2131296599;
    public static final int betinfo_basketballbigandsmall_legguename = 2131296601;
    public static final int betinfo_basketballbigandsmall_versus = 2131296602;
    public static final int betinfo_basketballbigandsmall_starttext = 2131296603;
    public static final int betinfo_basketballbigandsmall_starttime = 2131296604;
    public static final int betinfo_basketballbigandsmall_endtext = 2131296605;
    public static final int betinfo_basketballbigandsmall_endtime = 2131296606;
    public static final int betinfo_basketballbigandsmall_yusezongfen = 2131296607;
    public static final int betinfo_basketballbigandsmall_touzhu = 2131296608;
    public static final int betinfo_basketballbigandsmall_dan = 2131296609;
    public static final int betinfo_basketballbigandsmall_header_issue = 2131296591;

    /**
     * The rangfen fields are declared with dan first, but numerically they run without gaps from
     * header_issue 2131296610 to dan 2131296621. The shengfen group continues straight on, with
     * its header_issue at 622 and its dan at 632, so the two groups form one run.
     */
    public static final int betinfo_basketballrangfen_dan = 2131296621;
    public static final int betinfo_basketballrangfen_endtext = 2131296617;
    public static final int betinfo_basketballrangfen_endtime = 2131296618;
    public static final int betinfo_basketballrangfen_rangfen = 2131296619;
    public static final int betinfo_basketballrangfen_touzhu = 2131296620;
    public static final int betinfo_basketballrangfen_header_issue = 2131296610;
    public static final int betinfo_basketballrangfen_header_lotteryname = 2131296611;
    public static final int betinfo_basketballrangfen_no = 2131296612;
    public static final int betinfo_basketballrangfen_legguename = 2131296613;
    public static final int betinfo_basketballrangfen_versus = 2131296614;
    public static final int betinfo_basketballrangfen_starttext = 2131296615;
    public static final int betinfo_basketballrangfen_starttime = 2131296616;

    public static final int betinfo_basketballshengfen_dan = 2131296632;
    public static final int betinfo_basketballshengfen_header_lotteryname = 2131296623;
    public static final int betinfo_basketballshengfen_no = 2131296624;
    public static final int betinfo_basketballshengfen_legguename = 2131296625;
    public static final int betinfo_basketballshengfen_versus = 2131296626;
    public static final int betinfo_basketballshengfen_starttext = 2131296627;
    public static final int betinfo_basketballshengfen_starttime = 2131296628;
    public static final int betinfo_basketballshengfen_endtext = 2131296629;
    public static final int betinfo_basketballshengfen_endtime = 2131296630;
    public static final int betinfo_basketballshengfen_touzhu = 2131296631;
    public static final int betinfo_basketballshengfen_header_issue = 2131296622;

    /**
     * In numeric order the zcsfc fields are no 593, matchname 594, versus 595, win 596, draw 597
     * and lose 598. The declarations list win after draw and lose, and no before matchname only in
     * the last lines, so the written order does not match the numbers.
     */
    public static final int betinfo_zcsfc_draw = 2131296597;
    public static final int betinfo_zcsfc_lose = 2131296598;
    public static final int betinfo_zcsfc_win = 2131296596;
    /**
     * This field's name shares no group prefix, and its value of 2131296600 sits inside the
     * basketballbigandsmall range described above.
     */
    public static final int betinfo_footballmatchandversus = 2131296600;
    public static final int betinfo_zcsfc_matchname = 2131296594;
    public static final int betinfo_zcsfc_no = 2131296593;
    public static final int betinfo_zcsfc_versus = 2131296595;

    /**
     * The footballwithlet fields run from no 635 to dan 644, right after their header pair
     * 633/634. The withoutlet group has no let field and runs from 647 to 655. As a result,
     * matching fields sit at different offsets from their no: touzhu is no+8 with let (643) and
     * no+7 without (654).
     */
    public static final int betinfo_footballwithlet_endtext = 2131296640;
    public static final int betinfo_footballwithlet_endtime = 2131296641;
    public static final int betinfo_footballwithlet_let = 2131296642;
    public static final int betinfo_footballwithlet_touzhu = 2131296643;
    public static final int betinfo_footballwithlet_dan = 2131296644;

    public static final int betinfo_footballwithlet_legguename = 2131296636;
    public static final int betinfo_footballwithlet_no = 2131296635;
    public static final int betinfo_footballwithlet_versus = 2131296637;
    public static final int betinfo_footballwithlet_starttext = 2131296638;
    public static final int betinfo_footballwithlet_starttime = 2131296639;

    public static final int betinfo_footballwithoutlet_legguename = 2131296648;
    public static final int betinfo_footballwithoutlet_no = 2131296647;
    public static final int betinfo_footballwithoutlet_versus = 2131296649;
    public static final int betinfo_footballwithoutlet_starttext = 2131296650;
    public static final int betinfo_footballwithoutlet_starttime = 2131296651;
    public static final int betinfo_footballwithoutlet_endtext = 2131296652;
    public static final int betinfo_footballwithoutlet_endtime = 2131296653;
    public static final int betinfo_footballwithoutlet_touzhu = 2131296654;
    public static final int betinfo_footballwithoutlet_dan = 2131296655;

    /**
     * In numeric order the sixhalf fields are no 656, its line1/line2 657/658, matchname 659,
     * versus 660, half 661, then win/draw/lose line1 662 to 664, all 665, and win/draw/lose line2
     * 666 to 668. So half comes directly before the line1 trio, and all comes directly before the
     * line2 trio.
     */
    public static final int betinfo_sixhalf_no = 2131296656;
    public static final int betinfo_sixhalf_no_line1 = 2131296657;
    public static final int betinfo_sixhalf_no_line2 = 2131296658;
    public static final int betinfo_sixhalf_matchname = 2131296659;
    public static final int betinfo_sixhalf_versus = 2131296660;
    public static final int betinfo_sixhalf_half = 2131296661;
    public static final int betinfo_sixhalf_all = 2131296665;
    public static final int betinfo_sixhalf_win_line1 = 2131296662;
    public static final int betinfo_sixhalf_win_line2 = 2131296666;
    public static final int betinfo_sixhalf_draw_line1 = 2131296663;
    public static final int betinfo_sixhalf_draw_line2 = 2131296667;
    public static final int betinfo_sixhalf_lose_line1 = 2131296664;
    public static final int betinfo_sixhalf_lose_line2  = 2131296668;

    /**
     * These two betrecordinfo_item fields are far apart, at 2131299737 and 2131299247, even though
     * their names share a prefix.
     */
    public static final int betrecordinfo_item_ll_title = 2131299737;
    public static final int betrecordinfo_item_rl_content = 2131299247;

    /**
     * beitoujiajian (2131299674) is declared in the bet-record block, but its value fills the gap
     * between shuzicaiconfirm_ll_beitou (673) and shuzicaiconfirm_tv_beitou (675) further down.
     */
    public static final int beitoujiajian = 2131299674;
    public static final int betcountandmoneybgout = 2131299174;
    /*===========投注记录类id结束===========*/


    /*===========绑定新浪微博类id===========*/

    public static final int bind_sina_webview = 2131296692;
    /**
     * The bind_sina fields are not consecutive: webview is 692, nickname 695 and nickname_ok 701.
     * Two fields declared near the end of the class, switcher_textview (699) and
     * syn_setting_checkbox (700), fall between nickname and nickname_ok.
     */
    public static final int bind_sina_nickname = 2131296695;
    public static final int bind_sina_nickname_ok = 2131296701;

    /*===========关注、粉丝和黑名单id===========*/
    /**
     * 黑名单
     * */
    public static final int blackfriendhead_ImgVew = 2131296703;
    /**
     * The four blackfriend fields are consecutive from head 2131296703 to usernameView 2131296706,
     * with the _V variant directly after the plain head field.
     */
    public static final int blackfriendhead_ImgVew_V = 2131296704;
    public static final int blackfriend_relation = 2131296705;//关系
    public static final int blackfriend_usernameView = 2131296706;//用户名

    /*===========博客类===========*/

    public static final int blogdetails_comment = 2131296709;
    /**
     * The five blogdetails fields run from 2131296709 to 2131296713 in the order they are
     * declared.
     */
    public static final int blogdetails_retweet = 2131296710;
    public static final int blogdetails_favorited = 2131296711;
    public static final int blogdetails_share = 2131296712;
    public static final int blogdetails_delete = 2131296713;

    /**
     * 博客 底部
     */
    public static final int blogbottom_comment_retweet_num = 2131296731;


    /**
     * The blue* names do not share a numeric block. blue_touzhu_num is 2131296759 and
     * blue_mingzhong_num is 768. blue_one and blue_two are 2131298215/216, and blueball is
     * 2131300405. blogbottom_comment_retweet_num (731) and blog_blew_fengefu (744) sit near
     * blue_touzhu_num.
     */
    public static final int blue_mingzhong_num = 2131296768;//命中次数
    public static final int blue_one = 2131298215;
    public static final int blue_touzhu_num = 2131296759;//投注次数
    public static final int blue_two = 2131298216;
    public static final int blueball = 2131300405;//蓝球
    public static final int blog_blew_fengefu = 2131296744;//分隔符



    /*===========购彩大厅id===========*/

    public static final int buytogetherhall_img_ding = 2131296826;
    /**
     * The hall level fields follow a stride of three from progress at 2131296825. For level k, the
     * frame field is 825+3k, the img field is one above it, and the tv field is two above it. For
     * example, level 3 gives frameLayoutlevel3 834, item_img_level3 835 and item_tv_level3 836.
     * img_ding (826) and tv_name (827) sit before level 1 (828).
     */
    public static final int buytogetherhall_progress = 2131296825;// 进度条
    public static final int buytogetherhall_frameLayoutlevel1 = 2131296828;// 帧容器
    public static final int buytogetherhall_frameLayoutlevel2 = 2131296831;// 帧容器
    public static final int buytogetherhall_frameLayoutlevel3 = 2131296834;// 帧容器
    public static final int buytogetherhall_frameLayoutlevel4 = 2131296837;// 帧容器
    public static final int buytogetherhall_frameLayoutlevel5 = 2131296840;// 帧容器
    public static final int buytogetherhall_frameLayoutlevel6 = 2131296843;// 帧容器
    public static final int buytogetherhall_item_img_level1 = 2131296829;// 1级别表情
    public static final int buytogetherhall_item_img_level2 = 2131296832;// 2级别表情
    public static final int buytogetherhall_item_img_level3 = 2131296835;// 3级别表情
    public static final int buytogetherhall_item_img_level4 = 2131296838;// 4级别表情
    public static final int buytogetherhall_item_img_level5 = 2131296841;// 5级别表情
    public static final int buytogetherhall_item_img_level6 = 2131296844;// 6级别表情
    public static final int buytogetherhall_item_tv_level1 = 2131296830;// 1级数字
    public static final int buytogetherhall_item_tv_level2 = 2131296833;// 2级数字
    public static final int buytogetherhall_item_tv_level3 = 2131296836;// 3级数字
    public static final int buytogetherhall_item_tv_level4 = 2131296839;// 4级数字
    public static final int buytogetherhall_item_tv_level5 = 2131296842;// 5级数字
    public static final int buytogetherhall_item_tv_level6 = 2131296845;// 6级数字
    /**
     * tv_name 827 comes before the level block, while tv_money 846 and tv_left 847 come right
     * after the level-6 tv field (845). tv_money holds the lower number even though tv_left is
     * declared first.
     */
    public static final int buytogetherhall_item_tv_name = 2131296827;// 用户名
    public static final int buytogetherhall_item_tv_left = 2131296847;// 剩余金额
    public static final int buytogetherhall_item_tv_money = 2131296846;// 总方案金额
    public static final int buytogetherhall_tv_baodi = 2131296848; //是否保底
    /**
     * The title fields run from ll_title 2131296849 through img_title_bottom 2131296855 without
     * gaps, directly after tv_baodi (848).
     */
    public static final int buytogetherhall_ll_title = 2131296849; //标题布局
    public static final int buytogetherhall_rgroup_title = 2131296850; //标题布局
    public static final int buytogetherhall_rbtn_byprogress = 2131296851; //进度
    public static final int buytogetherhall_rbtn_byzhanji = 2131296852; //战绩
    public static final int buytogetherhall_rbtn_bymoney = 2131296853; //金额
    public static final int buytogetherhall_btn_search = 2131296854; //搜索
    public static final int buytogetherhall_img_title_bottom = 2131296855;

    /*============菜单============*/

    public static final int buytoghterhall_zuixin = 2131296858; //最新
    /**
     * This prefix is spelled "buytoghterhall", which differs from "buytogetherhall" above. Its
     * three fields take 858 to 860, one step past the gap after buytogetherhall_img_title_bottom
     * (855).
     */
    public static final int buytoghterhall_renqi = 2131296859; //人气
    public static final int buytoghterhall_hotstar = 2131296860; //hot
    /*===========购彩大厅id结束===========*/


    /*===========彩金宝===========*/
    public static final int caijinbao_first_ll = 2131296861; //第一条信息
    public static final int caijinbao_help = 2131296871;//彩金宝帮助
    public static final int caijinbao_questions = 2131296879;//常见问题

    public static final int caijinbao_yestday_help = 2131296873;//彩金宝昨日帮助

    /**
     * caibi (2131296427) is the only field between 2131296408 and 2131296560. The nearest lower
     * values are btn_getbonus and btn_walkaround (406/407).
     */
    public static final int caibi = 2131296427;
    /**
     * 彩种列表项
     */
    public static final int caizhong_ll = 2131297906;//彩种列表项布局
    /**
     * caizhong_ll and caizhong_tv are consecutive at 906/907. btn_playgif (911) is the next
     * declared value, and the btn_ block starts at 917.
     */
    public static final int caizhong_tv = 2131297907;//彩种
    /**
     * The digits in a btn_ field name are not its value. btn_one is 917, and the *_new fields run
     * from 918 to 926, with btn_two at 922 between 100_new and 150_new. btn_three is 927, and the
     * plain amount fields run from btn_5 928 to btn_300 938, with btn_four at 933. btn_500 is the
     * outlier at 2131299195. For example, btn_100_new is 2131297921 and btn_100 is 2131297935.
     */
    public static final int btn_one = 2131297917;

    public static final int btn_100_new = 2131297921;
    public static final int btn_10 = 2131297929;
    public static final int btn_20 = 2131297931;
    public static final int btn_20_new = 2131297918;
    public static final int btn_30 = 2131297932;
    public static final int btn_30_new = 2131297919;
    public static final int btn_50 = 2131297934;
    public static final int btn_50_new = 2131297920;
    public static final int btn_500 = 2131299195;
    public static final int btn_500_new = 2131297926;
    public static final int btn_100 = 2131297935;
    public static final int btn_150 = 2131297936;
    public static final int btn_150_new = 2131297923;
    public static final int btn_200 = 2131297937;
    public static final int btn_200_new = 2131297924;
    public static final int btn_300 = 2131297938;
    public static final int btn_300_new = 2131297925;
    public static final int btn_two = 2131297922;
    public static final int btn_three = 2131297927;
    public static final int btn_four = 2131297933;
    public static final int btn_5 = 2131297928;
    public static final int btn_15 = 2131297930;
    public static final int btn_playgif = 2131297911;//播放gif
    /**
     * The remaining btn_ fields are scattered: getbonus and walkaround are 406/407, close 457, pay
     * 466, Login_or_reg 486, login 2131298508, getyanzhengma 2131299016 and register 2131299361.
     * Only getbonus and walkaround are adjacent.
     */
    public static final int btn_close = 2131297457;
    public static final int btn_Login_or_reg = 2131297486;
    public static final int btn_pay = 2131297466;
    public static final int btn_register = 2131299361;//注册
    public static final int btn_login = 2131298508;
    public static final int btn_getbonus = 2131296406;
    public static final int btn_walkaround = 2131296407;
    public static final int btn_getyanzhengma = 2131299016;



    /**
     * btnmidialog_up is declared first but holds the higher number (339) than btnmidialog_play
     * (338).
     */
    public static final int btnmidialog_up = 2131300339;
    public static final int btnmidialog_play = 2131300338;

    /**
     * These three btn fields are consecutive at 295, 296 and 297, in the order they are declared.
     */
    public static final int btnnotregister = 2131297295;
    public static final int btnnotprefect = 2131297296;
    public static final int btndownloadapp = 2131297297;//下载应用

    /**
     * button1 to button5 are consecutive, so buttonN equals 2131298603 + N here (button3 is
     * 2131298606). Nothing in the class keeps that relation if a value is edited.
     */
    public static final int button1 = 2131298604;
    public static final int button2 = 2131298605;
    public static final int button3 = 2131298606;
    public static final int button4 = 2131298607;
    public static final int button5 = 2131298608;

    /**
     * The four sport buttons and myattention form a run that differs from declaration order:
     * myattention 399, zucai 400, jingcai 401, beidan 402, lanqiu 403. button_attenAndCancelAtten
     * is far away at 2131297718.
     */
    public static final int button_attenAndCancelAtten = 2131297718;//关注或取消关注
    public static final int button_myattention = 2131299399;//我关注的
    public static final int button_lanqiu = 2131299403;//篮球
    public static final int button_jingcai = 2131299401;//竞彩
    public static final int button_beidan = 2131299402;//北单
    public static final int button_zucai = 2131299400;//足彩

    /**
     * button_score (2131298636) is not adjacent to button1 to button5, even though its name looks
     * similar; it sits 28 above button5.
     */
    public static final int button_score = 2131298636;//积分

  /*===========奖金计算===========*/

    public static final int bouns_shuangseqiu_btn = 2131296745;//双色球
    /**
     * The prefix here is "bouns". shuangseqiu is 745, daletou 748 and zhushu 755, while bouns_cal
     * jumps to 2131298560.
     */
    public static final int bouns_daletou_btn = 2131296748;//大乐透
    public static final int bouns_zhushu = 2131296755;//注数
    public static final int bouns_cal = 2131298560;//计算按钮



     /**
      * both (283) and bold (292) are among the lowest values in the class, just above the tag_*
      * fields at 274 to 277 declared at the end.
      */
     public static final int both = 2131296283;
     public static final int bold = 2131296292;
      
     
    /**
     * buytogether 合买
     */
    
    
    
    public static final int buytogeter_listview =2131298179;//合买列表
    /**
     * buytogeter_listview (spelled "buytogeter") is at 2131298179, far from the buytogether run,
     * which fills 809 to 823. In that run, money 809 and paymoneyandyue 810 come first, then
     * tv_rengou 811, rengou 812, buy_add 813, buy_subtract 814, topLin 815 and singchoice 816,
     * then the ticheng pair and the add, subtract and baodi controls up to btntouzhu 823.
     */
    public static final int buytogether_topLin = 2131296815;//合买内容头部
    public static final int buytogether_singchoice = 2131296816;
    public static final int buytogether_add = 2131296819;//加
    public static final int buytogether_subtract = 2131296820;//减
    public static final int buytogether_baodi = 2131296821;//是否保底
    public static final int buytogether_btnbaodi = 2131296822;//保底按钮
    public static final int buytogether_btntouzhu = 2131296823;//投注按钮
    public static final int buytogether_tv_rengou = 2131296811;//认购
    public static final int buytogether_tv_ticheng = 2131296817;//提成
    public static final int buytogether_ticheng = 2131296818;//提成
    public static final int buytogether_rengou = 2131296812;//认购
    public static final int buytogether_buy_subtract = 2131296814;
    public static final int buytogether_buy_add = 2131296813;
    public static final int buytogether_money = 2131296809;//认购金额
    public static final int buytogether_paymoneyandyue = 2131296810;//认购金额与余额
    
    
    
    /**
     * 智能优化
     */
    public static final int bonusopt_tv_balance = 2131296787;//余额
    /**
     * In numeric order this block begins with ll_aboveinputnum 783, followed by betcount 784,
     * expectbonuse 785, shouldpay 786 and balance 787, which is the reverse of how they are
     * declared. Then come btn_private 788, edittext_planmoney 789, btn_optimize 790 and
     * tv_leastmoneytips 791, so the optimize button sits below the tips field numerically.
     */
    public static final int bonusopt_tv_shouldpay = 2131296786;//总额
    public static final int bonusopt_tv_expectbonuse = 2131296785;//奖金
    public static final int bonusopt_tv_betcount = 2131296784;//注数
    public static final int bonusopt_tv_leastmoneytips = 2131296791;
    public static final int bonusopt_btn_optimize = 2131296790;

    public static final int bonusopt_btn_private = 2131296788;
    public static final int bonusopt_edittext_planmoney = 2131296789;

    public static final int bonusopt_ll_betrecord = 2131296792;
    public static final int bonusopt_optitem_tv_no = 2131296793;
    public static final int bonusopt_optitem_ll_teaminfo = 2131296794;

    /**
     * The optitem fields are consecutive from tv_no 793 through btn_beitouminus 799, with
     * ll_teaminfo 794 between tv_no and the three bonus and count fields (795 to 797).
     */
    public static final int bonusopt_optitem_tv_singlebonus = 2131296795;
    public static final int bonusopt_optitem_tv_theorybonus = 2131296796;
    public static final int bonusopt_optitem_tv_betcount = 2131296797;

    public static final int bonusopt_optitem_btn_beitouadd = 2131296798;
    public static final int bonusopt_optitem_btn_beitouminus = 2131296799;

    //篮球胜负
    public static final int bonusopt_ll_winorlose = 2131296775;
    /**
     * Each container directly precedes a win/draw/lose trio. ll_winorlose is 775, then win 776,
     * draw 777 and lose 778. ll_rang_winorlose is 779, then rang_win 780, rang_draw 781 and
     * rang_lose 782.
     */
    public static final int bonusopt_btn_win = 2131296776;
    public static final int bonusopt_btn_lose = 2131296778;

    //篮球让分胜负
    public static final int bonusopt_ll_rang_winorlose = 2131296779;
    public static final int bonusopt_btn_rang_win = 2131296780;
    public static final int bonusopt_btn_rang_lose = 2131296782;

    //足球胜平负
    public static final int bonusopt_btn_draw = 2131296777;
    /**
     * These draw fields are declared under their own heading, but their values (777 and 781) sit
     * inside the two basketball trios above.
     */
    public static final int bonusopt_btn_rang_draw = 2131296781;

    /**
     * ll_aboveinputnum (783) comes right after rang_lose (782) and right before the
     * betcount-to-balance run that starts at 784.
     */
    public static final int bonusopt_ll_aboveinputnum = 2131296783;

    //投注记录
    public static final int bonusopt_lv_optbetrecord = 2131296805;
    /**
     * The teaminfo fields are declared from betresult down to no, but numerically they climb the
     * other way, from tv_no 800 through betresult 804. lv_optbetrecord (805) follows them.
     */
    public static final int bonusopt_optitem_teaminfo_tv_betresult = 2131296804;
    public static final int bonusopt_optitem_teaminfo_tv_guest = 2131296803;
    public static final int bonusopt_optitem_teaminfo_tv_vs = 2131296802;
    public static final int bonusopt_optitem_teaminfo_tv_host = 2131296801;
    public static final int bonusopt_optitem_teaminfo_tv_no = 2131296800;

    /**
     * btn_touzhu is 806 and cb_hemai is 808. No field in this class holds 2131296807.
     */
    public static final int bonusopt_btn_touzhu = 2131296806;//投注按钮
    public static final int bonusopt_cb_hemai = 2131296808;//勾选合买

    /**
     * The betitem fields run from tv_no 770 to tv_guest 774, with tv_host (773) before tv_guest
     * even though host is declared second.
     */
    public static final int bonusopt_betitem_tv_no = 2131296770;
    public static final int bonusopt_betitem_tv_leagename = 2131296771;//联赛名
    public static final int bonusopt_betitem_tv_deadline = 2131296772;//截止时间
    public static final int bonusopt_betitem_tv_guest = 2131296774;
    public static final int bonusopt_betitem_tv_host = 2131296773;



    /**
     * The beidangoals slots use a stride of five starting at rela_0 2131297167. For slot n, rela
     * is 167+5n, logo is rela+2 and tv is rela+3, and only slots 5 to 7 also declare img_win at
     * rela+1. For example, slot 3 gives rela 182, logo 184 and tv 185.
     */
    public static final int beidangoals_item_tv_logo1 = 2131297174;//北单的logo
    public static final int beidangoals_item_tv_logo0 = 2131297169;//北单的logo
    public static final int beidangoals_item_tv_logo2 = 2131297179;//北单的logo
    public static final int beidangoals_item_tv_logo3 = 2131297184;//北单的logo
    public static final int beidangoals_item_tv_logo4 = 2131297189;//北单的logo
    public static final int beidangoals_item_tv_logo5 = 2131297194;//北单的logo
    public static final int beidangoals_item_tv_logo6 = 2131297199;//北单的logo
    public static final int beidangoals_item_tv_logo7 = 2131297204;//北单的logo


    public static final int beidangoals_item_rela_1 = 2131297172;
    public static final int beidangoals_item_rela_0 = 2131297167;
    public static final int beidangoals_item_rela_2 = 2131297177;
    public static final int beidangoals_item_rela_3 = 2131297182;
    public static final int beidangoals_item_rela_4 = 2131297187;
    public static final int beidangoals_item_rela_5 = 2131297192;
    public static final int beidangoals_item_rela_6 = 2131297197;
    public static final int beidangoals_item_rela_7 = 2131297202;


    public static final int beidangoals_item_tv_1 = 2131297175;
    public static final int beidangoals_item_tv_0 = 2131297170;
    public static final int beidangoals_item_tv_2 = 2131297180;
    public static final int beidangoals_item_tv_3 = 2131297185;
    public static final int beidangoals_item_tv_4 = 2131297190;
    public static final int beidangoals_item_tv_5 = 2131297195;
    public static final int beidangoals_item_tv_6 = 2131297200;
    public static final int beidangoals_item_tv_7 = 2131297205;

    /**
     * Slots 0 to 4 declare no img_win field, so values such as 2131297168 and 2131297173 have no
     * name in this class.
     */
    public static final int beidangoals_item_img_win_5 = 2131297193;
    public static final int beidangoals_item_img_win_6 = 2131297198;
    public static final int beidangoals_item_img_win_7 = 2131297203;


    /**
     * The beidanmatchitem slots repeat a five-value pattern of rela, img_win, logo, tv and
     * img_rise. Slot 0 is 207 to 211, and each later slot adds five, up to slot 4 at 227 to 231.
     * tv_more (233) breaks the pattern for slot 5: its rela is 232, but img_win, logo, tv and
     * img_rise shift one higher to 234 to 237.
     */
    public static final int beidanmatchitem_tv_logo_0 = 2131297209;
    public static final int beidanmatchitem_tv_logo_1 = 2131297214;
    public static final int beidanmatchitem_tv_logo_2 = 2131297219;
    public static final int beidanmatchitem_tv_logo_3 = 2131297224;
    public static final int beidanmatchitem_tv_logo_4 = 2131297229;
    public static final int beidanmatchitem_tv_logo_5 = 2131297235;

    public static final int beidanmatchitem_tv_0 = 2131297210;
    public static final int beidanmatchitem_tv_1 = 2131297215;
    public static final int beidanmatchitem_tv_2 = 2131297220;
    public static final int beidanmatchitem_tv_3 = 2131297225;
    public static final int beidanmatchitem_tv_4 = 2131297230;
    public static final int beidanmatchitem_tv_5 = 2131297236;

    public static final int beidanmatchitem_rela_0 = 2131297207;
    public static final int beidanmatchitem_rela_1 = 2131297212;
    public static final int beidanmatchitem_rela_2 = 2131297217;
    public static final int beidanmatchitem_rela_3 = 2131297222;
    public static final int beidanmatchitem_rela_4 = 2131297227;
    public static final int beidanmatchitem_rela_5 = 2131297232;

    public static final int beidanmatchitem_img_win_0 = 2131297208;
    public static final int beidanmatchitem_img_win_1 = 2131297213;
    public static final int beidanmatchitem_img_win_2 = 2131297218;
    public static final int beidanmatchitem_img_win_3 = 2131297223;
    public static final int beidanmatchitem_img_win_4 = 2131297228;
    public static final int beidanmatchitem_img_win_5 = 2131297234;

    public static final int beidanmatchitem_img_rise_0 = 2131297211;
    public static final int beidanmatchitem_img_rise_1 = 2131297216;
    public static final int beidanmatchitem_img_rise_2 = 2131297221;
    public static final int beidanmatchitem_img_rise_3 = 2131297226;
    public static final int beidanmatchitem_img_rise_4 = 2131297231;
    public static final int beidanmatchitem_img_rise_5 = 2131297237;

    /**
     * tv_more sits at 2131297233, between beidanmatchitem_rela_5 (232) and
     * beidanmatchitem_img_win_5 (234).
     */
    public static final int beidanmatchitem_tv_more = 2131297233;

	/**
	 * The shuzicaiconfirm fields run from listView_betContents 666 to cb_hemai 683. No field in
	 * the class uses 2131299670 or 2131299680, and beitoujiajian (674) is the only value in the
	 * range declared outside this prefix. tv_balance (671) is declared after ll_beitou_line (672)
	 * but holds the lower number.
	 */
	public static final int shuzicaiconfirm_listView_betContents = 2131299666;
	public static final int shuzicaiconfirm_ll_aboveinputnum = 2131299667;
	public static final int shuzicaiconfirm_tv_betcount = 2131299668;
	public static final int shuzicaiconfirm_tv_shouldpay = 2131299669;
	public static final int shuzicaiconfirm_ll_beitou_line = 2131299672;
	public static final int shuzicaiconfirm_tv_balance = 2131299671;
	public static final int shuzicaiconfirm_ll_beitou = 2131299673;
	public static final int shuzicaiconfirm_tv_beitou = 2131299675;
	public static final int shuzicaiconfirm_btn_private = 2131299676;

	public static final int shuzicaiconfirm_btn_beitouadd = 2131299677;
	public static final int shuzicaiconfirm_btn_beitouminus = 2131299678;
	public static final int shuzicaiconfirm_btn_zhuihao = 2131299679;
	public static final int shuzicaiconfirm_cb_zhuijia = 2131299681;
	public static final int shuzicaiconfirm_btn_touzhu = 2131299682;

	public static final int shuzicaiconfirm_cb_hemai = 2131299683;

	/**
	 * The three item fields (684 to 686) follow cb_hemai (683) without a gap.
	 */
	public static final int shuzicaiconfirm_item_cb_del = 2131299684;
	public static final int shuzicaiconfirm_item_tv_betcontent = 2131299685;
	public static final int shuzicaiconfirm_item_tv_betinfo = 2131299686;

	/**
	 * sorthead_lin_parent is 690, and each of the id, average and difvalue pairs that follows puts
	 * its checkbox one above its layout: lin_id 691 and cb_id 692, up to lin_difvalue 695 and
	 * cb_difvalue 696.
	 */
	public static final int sorthead_lin_parent = 2131299690;
	public static final int sorthead_lin_id = 2131299691;
	public static final int sorthead_cb_id = 2131299692;
	public static final int sorthead_lin_average = 2131299693;
	public static final int sorthead_cb_average = 2131299694;
	public static final int sorthead_lin_difvalue = 2131299695;
	public static final int sorthead_cb_difvalue = 2131299696;

	/**
	 * The two strategy fields are five apart, at 708 and 713.
	 */
	public static final int strategy_forecast_listView = 2131299708;
	public static final int strategy_epdlistView_hotstar = 2131299713;

	/**
	 * In numeric order the tabs are hotstar 721, tiantianjc 722, topic 723 and jcgreed 724, while
	 * jcgreed is declared second.
	 */
	public static final int strategytab_rbtn_hotstar = 2131299721;
	public static final int strategytab_rbtn_jcgreed = 2131299724;
	public static final int strategytab_rbtn_tiantianjc = 2131299722;
	public static final int strategytab_rbtn_topic = 2131299723;

	/**
	 * tapeedit_btn_startrecord is declared at the very end of the class but holds 743, just below
	 * tapeedit_rela_play (744). The tapeedit and tapeplay fields together run from 743 to 749, and
	 * the tcl fields start at 750.
	 */
	public static final int tapeedit_rela_play = 2131299744;
	public static final int tapeedit_tv_second = 2131299745;
	public static final int tapeedit_edit_text = 2131299746;
	public static final int tapeedit_btn_type = 2131299747;
	public static final int tapeplay_rela = 2131299748;
	public static final int tapeplay_tv = 2131299749;

	/* ADD_BNK_* */

	public static final int tcl_add_bnkcard_img1 = 2131299750;
	/**
	 * The first tcl_add_bnkcard group runs from img1 750 to ask 764 with no gaps and in
	 * declaration order.
	 */
	public static final int tcl_add_bnkcard_uname_tv1 = 2131299751;
	public static final int tcl_add_bnkcard_uname_tv2 = 2131299752;
	public static final int tcl_add_bnkcard_v1 = 2131299753;
	public static final int tcl_add_bnkcard_wel_tv1 = 2131299754;
	public static final int tcl_add_bnkcard_wel_tv2 = 2131299755;
	public static final int tcl_add_bnkcard_card_no = 2131299756;
	public static final int tcl_add_bnkcard_card_textView1 = 2131299757;
	public static final int tcl_add_bnkcard_bank_mblno = 2131299758;
	public static final int tcl_add_bnkcard_mblno_ask = 2131299759;
	public static final int tcl_add_bnkcard_valid_code = 2131299760;
	public static final int tcl_add_bnkcard_validCode_img = 2131299761;
	public static final int tcl_add_bnkcard_next_btn = 2131299762;
	public static final int tcl_add_bnkcard_back = 2131299763;
	public static final int tcl_add_bnkcard_ask = 2131299764;

	/* ADD_BNK_2 */
	public static final int tcl_add_bnkcard2_img1 = 2131299765;
	/**
	 * The bnkcard2 fields run from 765 to 787, except that no field holds 2131299773, which sits
	 * between card_type 772 and mobile 774. Each doc-commented pair below, such as password_v 779
	 * and password 780, keeps its two values adjacent.
	 */
	public static final int tcl_add_bnkcard2_uname_tv1 = 2131299766;
	public static final int tcl_add_bnkcard2_uname_tv2 = 2131299767;
	public static final int tcl_add_bnkcard2_v2 = 2131299768;
	public static final int tcl_add_bnkcard2_wel_tv1 = 2131299769;
	public static final int tcl_add_bnkcard2_wel_tv2 = 2131299770;
	/** 选择输入卡类型 **/
	public static final int tcl_add_bnkcard2_card_img = 2131299771;
	public static final int tcl_add_bnkcard2_card_type = 2131299772;
	/** 添加银行卡 -- 填写银行卡预留手机号 **/
	public static final int tcl_add_bnkcard2_mobile = 2131299774;
	public static final int tcl_add_bnkcard2_mobile_no = 2131299775;
	/** 添加银行卡 -- 密码安全提示 **/
	public static final int tcl_add_bnkcard2_pass_safe = 2131299776;
	/** 添加银行卡 -- 填写短信验证码 **/
	public static final int tcl_add_bnkcard2_shortMsgCode = 2131299777;
	public static final int tcl_add_bnkcard2_shortMsgRepeatBtn = 2131299778;
	/** 添加银行卡 -- 填写支付密码 **/
	public static final int tcl_add_bnkcard2_password_v = 2131299779;
	public static final int tcl_add_bnkcard2_password = 2131299780;
	/** 添加银行卡 -- 填写CVN2 **/
	public static final int tcl_add_bnkcard2_cvn2_v = 2131299781;
	public static final int tcl_add_bnkcard2_cvn2 = 2131299782;
	/** 添加银行卡 -- CVN2提问 **/
	public static final int tcl_add_bnkcard2_cvn2ques = 2131299783;
	/** 添加银行卡 -- 填写有效期 **/
	public static final int tcl_add_bnkcard2_validdate = 2131299784;
	/** 添加银行卡 -- 有效期提问 **/
	public static final int tcl_add_bnkcard2_validdatequestion = 2131299785;
	/** 添加银行卡 -- 确定按钮 **/
	public static final int tcl_add_bnkcard2_confirm = 2131299786;
	public static final int tcl_add_bnkcard2_back = 2131299787;

	/* ADD_BNK_3 */
	public static final int tcl_add_bnkcard3_img1 = 2131299788;
	/**
	 * The bnkcard3 fields are consecutive from img1 788 to back_usrmng 800. They are followed
	 * immediately by tcl_authpay_step1_cardType at 801.
	 */
	public static final int tcl_add_bnkcard3_gxtv = 2131299789;
	public static final int tcl_add_bnkcard3_v1 = 2131299790;
	public static final int tcl_add_bnkcard3_inf = 2131299791;
	public static final int tcl_add_bnkcard3_relative = 2131299792;
	public static final int tcl_add_bnkcard3_unametv = 2131299793;
	public static final int tcl_add_bnkcard3_uname = 2131299794;
	public static final int tcl_add_bnkcard3_v2 = 2131299795;
	public static final int tcl_add_bnkcard3_wel = 2131299796;
	public static final int tcl_add_bnkcard3_weltv = 2131299797;
	public static final int tcl_add_bnkcard3_img2 = 2131299798;
	public static final int tcl_add_bnkcard3_con = 2131299799;
	public static final int tcl_add_bnkcard3_back_usrmng = 2131299800;

	/**
	 * The authpay step1 fields run from 801 to 807. Next comes tcl_auth_pay_next_btn at 808 and
	 * tcl_has_account_btn at 809, so step2 begins at 810.
	 */
	public static final int tcl_authpay_step1_cardType = 2131299801;
	public static final int tcl_authpay_step1_card_question = 2131299802;
	public static final int tcl_authpay_step1_textView1 = 2131299803;
	public static final int tcl_authpay_step1_bank_mblno = 2131299804;
	public static final int tcl_authpay_step1_mblno_question = 2131299805;
	public static final int tcl_authpay_step1_valid_code = 2131299806;
	public static final int tcl_authpay_step1_validCode_img = 2131299807;

	public static final int tcl_auth_pay_next_btn = 2131299808;
	public static final int tcl_has_account_btn = 2131299809;

	/* AUTHPAYSTEP2 */
	public static final int tcl_auth_step2_card_img = 2131299810;
	/**
	 * The auth step2 fields run from card_img 810 through piccode_img 828 without gaps. The
	 * tcl_authpay_step2 confirm and back fields continue at 829 and 830.
	 */
	public static final int tcl_auth_step2_card_type = 2131299811;
	public static final int tcl_auth_step2_mobile_panel = 2131299812;
	public static final int tcl_auth_step2_mobile = 2131299813;
	public static final int tcl_auth_step2_mobile_no = 2131299814;
	public static final int tcl_auth_step2_mobile_mac_info = 2131299815;
	public static final int tcl_auth_step2_shortMsgCode = 2131299816;
	public static final int tcl_auth_step2_shortMsgRepeatBtn = 2131299817;
	public static final int tcl_auth_step2_bankcard_infor = 2131299818;
	public static final int tcl_auth_step2_debit_card_infor = 2131299819;
	public static final int tcl_auth_step2_debit_card_password = 2131299820;
	public static final int tcl_auth_step2_credit_card_infor = 2131299821;
	public static final int tcl_auth_step2_cvn2 = 2131299822;
	public static final int tcl_auth_step2_cvn2question = 2131299823;
	public static final int tcl_auth_step2_validdate = 2131299824;
	public static final int tcl_auth_step2_validdateques = 2131299825;
	public static final int tcl_auth_step2_piccode_layout = 2131299826;
	public static final int tcl_auth_step2_piccode = 2131299827;
	public static final int tcl_auth_step2_piccode_img = 2131299828;

	public static final int tcl_authpay_step2_confirm = 2131299829;
	public static final int tcl_authpay_step2_back = 2131299830;

	/**
	 * The date fields form two blocks of four, each ordered add, l1_e, min, tv. The year block is
	 * add_b1 844, l1_e1 845, min_b1 846 and year_tv 847, and the month block is add_b2 848, l1_e2
	 * 849, min_b2 850 and month_tv 851. tcl_date_btn follows at 852.
	 */
	public static final int tcl_date_l1_e1 = 2131299845;
	public static final int tcl_date_l1_e2 = 2131299849;
	public static final int tcl_date_min_b1 = 2131299846;
	public static final int tcl_date_min_b2 = 2131299850;

	public static final int tcl_date_year_tv = 2131299847;
	public static final int tcl_date_add_b1 = 2131299844;
	public static final int tcl_date_add_b2 = 2131299848;
	public static final int tcl_date_month_tv = 2131299851;
	public static final int tcl_date_btn = 2131299852;

	// fast pay

	public static final int tcl_fastpay_step1_login_name = 2131299853;
	/**
	 * The fastpay step1 fields run consecutively from login_name 853 to to_directpay 859.
	 */
	public static final int tcl_fastpay_step1_login_password = 2131299854;
	public static final int tcl_fastpay_step1_forget_password = 2131299855;
	public static final int tcl_fastpay_step1_valid_code = 2131299856;
	public static final int tcl_fastpay_step1_validCode_img = 2131299857;
	public static final int tcl_fastpay_step1_login_btn = 2131299858;
	public static final int tcl_fastpay_step1_to_directpay = 2131299859;

	/**
	 * The fastpay step2 fields start at usr_img 860 but leave gaps. No field holds 2131299863,
	 * 866, 872 or 882, and the step ends with back at 881, just before tcl_exitpay1 (883).
	 */
	public static final int tcl_fastpay_step2_usr_img = 2131299860;
	public static final int tcl_fastpay_step2_usr_name = 2131299861;
	public static final int tcl_fastpay_step2_usr_name_text = 2131299862;
	public static final int tcl_fastpay_step2_welcome = 2131299864;
	public static final int tcl_fastpay_step2_welcome_text = 2131299865;

	public static final int tcl_fastpay_step2_card_img = 2131299867;
	public static final int tcl_fastpay_step2_card_type = 2131299868;

	public static final int tcl_fastpay_step2_list = 2131299869;
	public static final int tcl_fastpay_step2_v = 2131299870;
	public static final int tcl_fastpay_step2_card_types = 2131299871;

	public static final int tcl_fastpay_step2_mobile = 2131299873;
	public static final int tcl_fastpay_step2_mobile_no_text = 2131299874;
	public static final int tcl_fastpay_step2_mobile_mac = 2131299875;
	public static final int tcl_fastpay_step2_shortMsgCode = 2131299876;
	public static final int tcl_fastpay_step2_shortMsgRepeatBtn = 2131299877;
	public static final int tcl_fastpay_step2_picCode = 2131299878;
	public static final int tcl_fastpay_step2_validCode_img = 2131299879;
	public static final int tcl_fastpay_step2_confirm = 2131299880;
	public static final int tcl_fastpay_step2_back = 2131299881;

	/**
	 * From exitpay1 at 883, the next fields run without gaps: flipper 884, loading_logo 885, bar
	 * 886, indexview 887, and banquan_year and banquan at 888 and 889. The char keys begin
	 * directly after, at 890.
	 */
	public static final int tcl_exitpay1 = 2131299883;

	public static final int tcl_flipper = 2131299884;
	public static final int tcl_loading_logo = 2131299885;
	public static final int tcl_bar = 2131299886;
	public static final int tcl_indexview = 2131299887;

	public static final int tcl_banquan_year = 2131299888;
	public static final int tcl_banquan = 2131299889;

	/**
	 * The thirty char-key fields are consecutive, so tcl_key_char_btn_n is 2131299890 + n for n
	 * from 0 to 29. For example, btn_17 is 2131299907. Nothing enforces this relation if a value
	 * is changed.
	 */
	public static final int tcl_key_char_btn_0 = 2131299890;
	public static final int tcl_key_char_btn_1 = 2131299891;
	public static final int tcl_key_char_btn_2 = 2131299892;
	public static final int tcl_key_char_btn_3 = 2131299893;
	public static final int tcl_key_char_btn_4 = 2131299894;
	public static final int tcl_key_char_btn_5 = 2131299895;
	public static final int tcl_key_char_btn_6 = 2131299896;
	public static final int tcl_key_char_btn_7 = 2131299897;
	public static final int tcl_key_char_btn_8 = 2131299898;
	public static final int tcl_key_char_btn_9 = 2131299899;

	public static final int tcl_key_char_btn_10 = 2131299900;
	public static final int tcl_key_char_btn_11 = 2131299901;
	public static final int tcl_key_char_btn_12 = 2131299902;
	public static final int tcl_key_char_btn_13 = 2131299903;
	public static final int tcl_key_char_btn_14 = 2131299904;
	public static final int tcl_key_char_btn_15 = 2131299905;
	public static final int tcl_key_char_btn_16 = 2131299906;
	public static final int tcl_key_char_btn_17 = 2131299907;
	public static final int tcl_key_char_btn_18 = 2131299908;
	public static final int tcl_key_char_btn_19 = 2131299909;

	public static final int tcl_key_char_btn_20 = 2131299910;
	public static final int tcl_key_char_btn_21 = 2131299911;
	public static final int tcl_key_char_btn_22 = 2131299912;
	public static final int tcl_key_char_btn_23 = 2131299913;
	public static final int tcl_key_char_btn_24 = 2131299914;
	public static final int tcl_key_char_btn_25 = 2131299915;
	public static final int tcl_key_char_btn_26 = 2131299916;
	public static final int tcl_key_char_btn_27 = 2131299917;
	public static final int tcl_key_char_btn_28 = 2131299918;
	public static final int tcl_key_char_btn_29 = 2131299919;

	/**
	 * After char confirm (920), the keyboard fields continue one by one: header 921, the three
	 * title fields 922 to 924, password 925 and password_del 926. Letter key 0 follows at 927.
	 */
	public static final int tcl_key_char_btn_confirm = 2131299920;

	public static final int tcl_keyboard_header = 2131299921;

	public static final int tcl_keyboard_title_l = 2131299922;

	public static final int tcl_keyboard_title_m = 2131299923;

	public static final int tcl_keyboard_title_r = 2131299924;

	public static final int tcl_keyboard_password = 2131299925;

	public static final int tcl_keyboard_password_del = 2131299926;

	/**
	 * Letter keys 0 to 18 are consecutive, so btn_n is 2131299927 + n for that range. For example,
	 * btn_12 is 2131299939.
	 */
	public static final int tcl_key_letter_btn_0 = 2131299927;
	public static final int tcl_key_letter_btn_1 = 2131299928;
	public static final int tcl_key_letter_btn_2 = 2131299929;
	public static final int tcl_key_letter_btn_3 = 2131299930;
	public static final int tcl_key_letter_btn_4 = 2131299931;
	public static final int tcl_key_letter_btn_5 = 2131299932;
	public static final int tcl_key_letter_btn_6 = 2131299933;
	public static final int tcl_key_letter_btn_7 = 2131299934;
	public static final int tcl_key_letter_btn_8 = 2131299935;
	public static final int tcl_key_letter_btn_9 = 2131299936;

	public static final int tcl_key_letter_btn_10 = 2131299937;
	public static final int tcl_key_letter_btn_11 = 2131299938;
	public static final int tcl_key_letter_btn_12 = 2131299939;
	public static final int tcl_key_letter_btn_13 = 2131299940;
	public static final int tcl_key_letter_btn_14 = 2131299941;
	public static final int tcl_key_letter_btn_15 = 2131299942;
	public static final int tcl_key_letter_btn_16 = 2131299943;
	public static final int tcl_key_letter_btn_17 = 2131299944;
	public static final int tcl_key_letter_btn_18 = 2131299945;

	/**
	 * The UP and lower_icon fields take 946 and 947, which shifts the later letter keys by two.
	 * From btn_19 onward, btn_n is 2131299929 + n, so btn_19 is 2131299948, not 2131299946. btn_25
	 * ends at 954, and confirm is 955.
	 */
	public static final int tcl_key_letter_btn_UP = 2131299946;
	public static final int tcl_key_letter_lower_icon = 2131299947;
	public static final int tcl_key_letter_btn_19 = 2131299948;
	public static final int tcl_key_letter_btn_20 = 2131299949;
	public static final int tcl_key_letter_btn_21 = 2131299950;
	public static final int tcl_key_letter_btn_22 = 2131299951;
	public static final int tcl_key_letter_btn_23 = 2131299952;
	public static final int tcl_key_letter_btn_24 = 2131299953;
	public static final int tcl_key_letter_btn_25 = 2131299954;

	public static final int tcl_key_letter_btn_confirm = 2131299955;

	/**
	 * Number key n is 2131299956 + n for n from 0 to 9, and confirm follows at 966.
	 */
	public static final int tcl_key_num_btn_0 = 2131299956;
	public static final int tcl_key_num_btn_1 = 2131299957;
	public static final int tcl_key_num_btn_2 = 2131299958;
	public static final int tcl_key_num_btn_3 = 2131299959;
	public static final int tcl_key_num_btn_4 = 2131299960;
	public static final int tcl_key_num_btn_5 = 2131299961;
	public static final int tcl_key_num_btn_6 = 2131299962;
	public static final int tcl_key_num_btn_7 = 2131299963;
	public static final int tcl_key_num_btn_8 = 2131299964;
	public static final int tcl_key_num_btn_9 = 2131299965;

	public static final int tcl_key_num_btn_confirm = 2131299966;

	/**
	 * The dialog and alert fields leave two values unnamed: 2131299967 before dialog_info_img
	 * (968) and 2131299972 between alert_btn2 (971) and loading_bar (973). The dialog3 fields run
	 * from 974 to 976.
	 */
	public static final int tcl_dialog_info_img = 2131299968;

	public static final int tcl_alert_text = 2131299969;
	public static final int tcl_alert_back = 2131299970;
	public static final int tcl_alert_btn2 = 2131299971;

	public static final int tcl_loading_bar = 2131299973;

	public static final int tcl_dialog3_text = 2131299974;
	public static final int tcl_dialog3_info_img = 2131299975;
	public static final int tcl_dialog3_confirm = 2131299976;

	/**
	 * After pay_left_relayout (977), each label field is directly followed by its value field:
	 * merchantNameText 978 and Value 979, payAmtText 980 and Value 981, then order_no 983/984,
	 * order_time 985/986, currency_type 987/988 and order_type 989/990. No field holds 982.
	 */
	public static final int tcl_pay_left_relayout = 2131299977;
	public static final int tcl_merchantNameText = 2131299978;
	public static final int tcl_merchantNameValue = 2131299979;
	public static final int tcl_payAmtText = 2131299980;
	public static final int tcl_payAmtValue = 2131299981;
	public static final int tcl_order_no_tv = 2131299983;
	public static final int tcl_order_no_val = 2131299984;
	public static final int tcl_order_time_tv = 2131299985;
	public static final int tcl_order_time_val = 2131299986;
	public static final int tcl_currency_type_tv = 2131299987;
	public static final int tcl_currency_type_val = 2131299988;
	public static final int tcl_order_type_tv = 2131299989;
	public static final int tcl_order_type_val = 2131299990;

	/**
	 * The pay-failed fields run from relalayout 2131299994 through back_mer 2131300002. They pass
	 * from 2131299999 to 2131300000 at img1, which is an ordinary step in int range.
	 */
	public static final int tcl_pay_failed_relalayout = 2131299994;
	public static final int tcl_pay_failed_result = 2131299995;

	public static final int tcl_pay_failed_inf = 2131299996;
	public static final int tcl_pay_fail_v1 = 2131299997;
	public static final int tcl_pay_failed_reason = 2131299998;
	public static final int tcl_pay_failed_reasontv = 2131299999;

	public static final int tcl_pay_failed_img1 = 2131300000;
	public static final int tcl_pay_failed_next_btn = 2131300001;
	public static final int tcl_pay_failed_back_mer = 2131300002;

	/**
	 * The pay-success fields are declared out of numeric order. merchant_name is 008 and its _text
	 * is 009 (as 2131300008/009), then linear 023 and back_mer 025. No fields in the class take
	 * the values between them.
	 */
	public static final int tcl_pay_succ_linear = 2131300023;
	public static final int tcl_pay_succ_merchant_name = 2131300008;
	public static final int tcl_pay_succ_merchant_name_text = 2131300009;

	public static final int tcl_pay_succ_back_mer = 2131300025;

	public static final int tcl_card_list_layout = 2131300051;

	public static final int tcl_jjk_ischecked = 2131300037;

	/* banks country list */
	public static final int tcl_banks_country_tvend = 2131300045;
	/**
	 * In numeric order the banks-country fields are lv 042, tv 043, progressBar 044 and tvend 045,
	 * while tvend is declared first. tcl_card_list_layout (051) and tcl_jjk_ischecked (037) sit on
	 * either side of this run.
	 */
	public static final int tcl_banks_country_lv = 2131300042;
	public static final int tcl_banks_country_tv = 2131300043;
	public static final int tcl_banks_country_progressBar = 2131300044;

	/**
	 * The ssq item fields interleave with unrelated names: tb_ssq_blue_item 774, ssq_frame 775,
	 * ssq_lou 776, then tb_ssq_item 782 and ssq_yilou 783, all with the prefix 21312977.
	 * tb_img_icon is far away at 2131300291.
	 */
	public static final int tb_img_icon = 2131300291;
	public static final int tb_ssq_blue_item = 2131297774;
	public static final int tb_ssq_item = 2131297782;
	public static final int ssq_frame = 2131297775;
	public static final int ssq_lou = 2131297776;
	public static final int ssq_yilou = 2131297783;

	/**
	 * ssqmission_ll_head (156) is declared first but is two above ssq_mission_viewPager (154).
	 */
	public static final int ssqmission_ll_head = 2131299156;
	public static final int ssq_mission_viewPager = 2131299154;

	/**
	 * The syxw fields fall into separate runs. last is 722 and money 725. next1 and next2 are
	 * 847/848. The three top_*_qian fields are 734 to 736, followed by top_one to top_four at 737
	 * to 740, all with the prefix 21312987, except that next1 and next2 use the prefix 21312978.
	 * realpersoncount and realtimeinfo are 2131299603/604.
	 */
	public static final int syxw_money = 2131297725;
	public static final int syxw_last = 2131297722;
	public static final int syxw_realpersoncount = 2131299603;
	public static final int syxw_realtimeinfo = 2131299604;

	public static final int syxw_top_one_qian = 2131298734;
	public static final int syxw_top_two_qian = 2131298735;
	public static final int syxw_top_three_qian = 2131298736;
	public static final int syxw_top_one = 2131298737;
	public static final int syxw_top_two = 2131298738;
	public static final int syxw_top_three = 2131298739;
	public static final int syxw_top_four = 2131298740;
	public static final int syxw_next1 = 2131297847;
	public static final int syxw_next2 = 2131297848;

	/**
	 * ssqylitembody is 2131298222, while the four ssqyl fields are consecutive from ball
	 * 2131300438 to cbblue 2131300441. cbblue is the highest value in the class.
	 */
	public static final int ssqylitembody = 2131298222;
	public static final int ssqyl_ball = 2131300438;
	public static final int ssqyl_num = 2131300439;
	public static final int ssqyl_cbred = 2131300440;
	public static final int ssqyl_cbblue = 2131300441;

	public static final int source_layout = 2131300205;
	public static final int takephoto = 2131300415;

	public static final int six_zhushu = 2131298110;
	public static final int six_bouns_tv = 2131298112;

	/**
	 * The two shuzicaikaijiangball fields are adjacent at 472 and 473, with the _tv_type variant
	 * one above the plain field.
	 */
	public static final int shuzicaikaijiangball_pocker = 2131298472;
	public static final int shuzicaikaijiangball_pocker_tv_type = 2131298473;
	public static final int sub_title = 2131297371;
	public static final int submit_bound = 2131296399;
	/**
	 * The sms_push_setting fields (rela 371, tv 372, cb 373) and the smspushsetting fields
	 * (img_icon 792, tv 793, img_arrow 794) are separate constants whose names differ only by
	 * underscores, so one prefix cannot stand in for the other.
	 */
	public static final int sms_push_setting_rela_sms = 2131296371;
	public static final int sms_push_setting_tv_sms = 2131296372;
	public static final int sms_push_setting_cb_sms = 2131296373;
	public static final int sms_code_line = 2131297405;
	public static final int syn_setting_checkbox = 2131296700;
	public static final int switcher_textview = 2131296699;
	public static final int switchLayoutID = 2131296868;
	public static final int submit_btn = 2131297364;
	public static final int succhongzhi_btn = 2131299386;
	public static final int state_mybet_rl = 2131298923;
	public static final int smspushsetting_img_icon = 2131298792;
	public static final int smspushsetting_tv = 2131298793;
	public static final int smspushsetting_img_arrow = 2131298794;
	public static final int stickyScroll = 2131297541;
	public static final int singlechoice_checkbox = 2131297071;
	public static final int sichangRelativeLayout = 2131299494;
	public static final int sichangCheckBox = 2131299496;
	/**
	 * The four tag_* fields are the lowest values in the class. holder is 274, parentid 275, and
	 * the two matchraffle fields are 276 and 277, so getview_holder is below getview_parentid even
	 * though it is declared second.
	 */
	public static final int tag_getview_parentid = 2131296275;
	public static final int tag_getview_holder = 2131296274;
	public static final int tag_matchraffle_pigindex = 2131296276;
	public static final int tag_matchraffle_pigtype = 2131296277;
	/**
	 * tapeedit_btn_startrecord (743) is one below tapeedit_rela_play (744), which is declared much
	 * earlier, so the tapeedit values are contiguous even though their declarations are split.
	 */
	public static final int tapeedit_btn_startrecord = 2131299743;
}
