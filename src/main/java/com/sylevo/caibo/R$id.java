package com.sylevo.caibo;

/**
 * Holds the integer ids of views in this app's layouts, one constant per id name. Each value has
 * to equal the id that the packaged resource table gives the same name, or a lookup by it finds no
 * view or a different one. Every field is a compile-time constant, so Java copies the number into
 * each class that uses it. A changed value takes effect there only after those classes are
 * recompiled.
 */
public final class R$id {
    /**
     * Ids follow the Android layout 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry.
     * For example 2131296561 is 0x7F090131, which is package 0x7F, type 0x09 and entry 0x131. The
     * next field, 2131296562, is entry 0x132 of the same type.
     */
    public static final int beitinfo_4c_header_issue = 2131296561;//期号
    public static final int beitinfo_4c_header_lotteryname = 2131296562;//标题

    /**
     * Each header block (4c, footballwithlet, footballwithoutlet, sixhalf, zcsf) has its own issue
     * and lottery-name ids. These keep the "beitinfo" spelling, and the names have to match the
     * layout ids letter for letter.
     */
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
    public static final int betinfo_4cc_matchname = 2131296566;
    public static final int betinfo_4cc_versus = 2131296568;
    public static final int betinfo_4cc_win = 2131296570;
    public static final int betinfo_4cc_draw = 2131296572;

    public static final int betinfo_4c_no = 2131296576;
    public static final int betinfo_4c_no_line1 = 2131296577;
    public static final int betinfo_4c_no_line2 = 2131296578;
    public static final int betinfo_4c_matchname = 2131296579;
    public static final int betinfo_4c_versus = 2131296580;
    public static final int betinfo_4c_versus_line1 = 2131296581;
    public static final int betinfo_4c_versus_line2 = 2131296582;
    public static final int betinfo_4c_zero_line1 = 2131296583;
    public static final int betinfo_4c_one_line1 = 2131296584;
    public static final int betinfo_4c_two_line1 = 2131296585;
    public static final int betinfo_4c_three_line1 = 2131296586;
    public static final int betinfo_4c_zero_line2 = 2131296587;
    public static final int betinfo_4c_one_line2 = 2131296588;
    public static final int betinfo_4c_two_line2 = 2131296589;
    public static final int betinfo_4c_three_line2 = 2131296590;
    /**
     * This field is listed after the line2 fields, yet its id, 2131296574, is lower than
     * betinfo_4c_no. The order of fields here has no effect on the values.
     */
    public static final int betinfo_4c_lose = 2131296574;

    /**
     * These two header ids, 2131299645 and 2131299646, are distinct from the per-game header ids
     * near 2131296561, so a lookup by one of them never reaches a per-game header view.
     */
    public static final int betinfo_header_lotteryname = 2131299646;
    public static final int betinfo_header_issue = 2131299645;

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
     * Win is 2131296596, draw 2131296597 and lose 2131296598. The fields are listed out of that
     * order, so match them by name, not by position.
     */
    public static final int betinfo_zcsfc_draw = 2131296597;
    public static final int betinfo_zcsfc_lose = 2131296598;
    public static final int betinfo_zcsfc_win = 2131296596;
    public static final int betinfo_footballmatchandversus = 2131296600;
    public static final int betinfo_zcsfc_matchname = 2131296594;
    public static final int betinfo_zcsfc_no = 2131296593;
    public static final int betinfo_zcsfc_versus = 2131296595;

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

    public static final int betinfo_sixhalf_no = 2131296656;
    public static final int betinfo_sixhalf_no_line1 = 2131296657;
    public static final int betinfo_sixhalf_no_line2 = 2131296658;
    public static final int betinfo_sixhalf_matchname = 2131296659;
    public static final int betinfo_sixhalf_versus = 2131296660;
    public static final int betinfo_sixhalf_half = 2131296661;
    /**
     * The half-time row runs half, win_line1, draw_line1, lose_line1 (2131296661 to 2131296664).
     * The full-time row runs all, then the line2 fields (2131296665 to 2131296668).
     */
    public static final int betinfo_sixhalf_all = 2131296665;
    public static final int betinfo_sixhalf_win_line1 = 2131296662;
    public static final int betinfo_sixhalf_win_line2 = 2131296666;
    public static final int betinfo_sixhalf_draw_line1 = 2131296663;
    public static final int betinfo_sixhalf_draw_line2 = 2131296667;
    public static final int betinfo_sixhalf_lose_line1 = 2131296664;
    public static final int betinfo_sixhalf_lose_line2  = 2131296668;

    public static final int betrecordinfo_item_ll_title = 2131299737;
    public static final int betrecordinfo_item_rl_content = 2131299247;

    public static final int beitoujiajian = 2131299674;
    public static final int betcountandmoneybgout = 2131299174;
    /*===========投注记录类id结束===========*/


    /*===========绑定新浪微博类id===========*/

    public static final int bind_sina_webview = 2131296692;
    public static final int bind_sina_nickname = 2131296695;
    public static final int bind_sina_nickname_ok = 2131296701;

    /*===========关注、粉丝和黑名单id===========*/
    /**
     * 黑名单
     * */
    public static final int blackfriendhead_ImgVew = 2131296703;
    public static final int blackfriendhead_ImgVew_V = 2131296704;
    public static final int blackfriend_relation = 2131296705;//关系
    public static final int blackfriend_usernameView = 2131296706;//用户名

    /*===========博客类===========*/

    public static final int blogdetails_comment = 2131296709;
    public static final int blogdetails_retweet = 2131296710;
    public static final int blogdetails_favorited = 2131296711;
    public static final int blogdetails_share = 2131296712;
    public static final int blogdetails_delete = 2131296713;

    /**
     * 博客 底部
     */
    public static final int blogbottom_comment_retweet_num = 2131296731;


    public static final int blue_mingzhong_num = 2131296768;//命中次数
    public static final int blue_one = 2131298215;
    public static final int blue_touzhu_num = 2131296759;//投注次数
    public static final int blue_two = 2131298216;
    public static final int blueball = 2131300405;//蓝球
    public static final int blog_blew_fengefu = 2131296744;//分隔符



    /*===========购彩大厅id===========*/

    public static final int buytogetherhall_img_ding = 2131296826;
    public static final int buytogetherhall_progress = 2131296825;// 进度条
    /**
     * Each level uses three consecutive ids: frame, image, number. Level 1 is 2131296828,
     * 2131296829 and 2131296830, and level 2 starts at 2131296831. The step of 3 comes from the
     * resource table, so use the named fields rather than adding offsets to a base id.
     */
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
    public static final int buytogetherhall_item_tv_name = 2131296827;// 用户名
    public static final int buytogetherhall_item_tv_left = 2131296847;// 剩余金额
    public static final int buytogetherhall_item_tv_money = 2131296846;// 总方案金额
    public static final int buytogetherhall_tv_baodi = 2131296848; //是否保底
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
     * These menu ids are spelled buytoghterhall, unlike the buytogetherhall fields above, and the
     * names have to stay as the layout declares them.
     */
    public static final int buytoghterhall_renqi = 2131296859; //人气
    public static final int buytoghterhall_hotstar = 2131296860; //hot
    /*===========购彩大厅id结束===========*/


    /*===========彩金宝===========*/
    public static final int caijinbao_first_ll = 2131296861; //第一条信息
    public static final int caijinbao_help = 2131296871;//彩金宝帮助
    public static final int caijinbao_questions = 2131296879;//常见问题

    public static final int caijinbao_yestday_help = 2131296873;//彩金宝昨日帮助

    public static final int caibi = 2131296427;
    /**
     * 彩种列表项
     */
    public static final int caizhong_ll = 2131297906;//彩种列表项布局
    public static final int caizhong_tv = 2131297907;//彩种
    public static final int btn_one = 2131297917;

    public static final int btn_100_new = 2131297921;
    public static final int btn_10 = 2131297929;
    public static final int btn_20 = 2131297931;
    /**
     * Each amount button and its _new counterpart are distinct ids (btn_20 is 2131297931,
     * btn_20_new is 2131297918), so they reach different views.
     */
    public static final int btn_20_new = 2131297918;
    public static final int btn_30 = 2131297932;
    public static final int btn_30_new = 2131297919;
    public static final int btn_50 = 2131297934;
    public static final int btn_50_new = 2131297920;
    /**
     * btn_500 (2131299195) lies outside the 2131297917 to 2131297938 range that holds the other
     * amount buttons, so no range check over that block covers it.
     */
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
    public static final int btn_close = 2131297457;
    public static final int btn_Login_or_reg = 2131297486;
    public static final int btn_pay = 2131297466;
    public static final int btn_register = 2131299361;//注册
    public static final int btn_login = 2131298508;
    public static final int btn_getbonus = 2131296406;
    public static final int btn_walkaround = 2131296407;
    public static final int btn_getyanzhengma = 2131299016;



    public static final int btnmidialog_up = 2131300339;
    public static final int btnmidialog_play = 2131300338;

    public static final int btnnotregister = 2131297295;
    public static final int btnnotprefect = 2131297296;
    public static final int btndownloadapp = 2131297297;//下载应用

    public static final int button1 = 2131298604;
    public static final int button2 = 2131298605;
    public static final int button3 = 2131298606;
    public static final int button4 = 2131298607;
    public static final int button5 = 2131298608;

    public static final int button_attenAndCancelAtten = 2131297718;//关注或取消关注
    public static final int button_myattention = 2131299399;//我关注的
    public static final int button_lanqiu = 2131299403;//篮球
    public static final int button_jingcai = 2131299401;//竞彩
    public static final int button_beidan = 2131299402;//北单
    public static final int button_zucai = 2131299400;//足彩

    public static final int button_score = 2131298636;//积分

  /*===========奖金计算===========*/

    public static final int bouns_shuangseqiu_btn = 2131296745;//双色球
    public static final int bouns_daletou_btn = 2131296748;//大乐透
    public static final int bouns_zhushu = 2131296755;//注数
    public static final int bouns_cal = 2131298560;//计算按钮



     public static final int both = 2131296283;
     public static final int bold = 2131296292;
      
     
    /**
     * buytogether 合买
     */
    
    
    
    public static final int buytogeter_listview =2131298179;//合买列表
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

    public static final int bonusopt_optitem_tv_singlebonus = 2131296795;
    public static final int bonusopt_optitem_tv_theorybonus = 2131296796;
    public static final int bonusopt_optitem_tv_betcount = 2131296797;

    public static final int bonusopt_optitem_btn_beitouadd = 2131296798;
    public static final int bonusopt_optitem_btn_beitouminus = 2131296799;

    //篮球胜负
    public static final int bonusopt_ll_winorlose = 2131296775;
    public static final int bonusopt_btn_win = 2131296776;
    public static final int bonusopt_btn_lose = 2131296778;

    //篮球让分胜负
    public static final int bonusopt_ll_rang_winorlose = 2131296779;
    public static final int bonusopt_btn_rang_win = 2131296780;
    public static final int bonusopt_btn_rang_lose = 2131296782;

    //足球胜平负
    public static final int bonusopt_btn_draw = 2131296777;
    public static final int bonusopt_btn_rang_draw = 2131296781;

    public static final int bonusopt_ll_aboveinputnum = 2131296783;

    //投注记录
    public static final int bonusopt_lv_optbetrecord = 2131296805;
    public static final int bonusopt_optitem_teaminfo_tv_betresult = 2131296804;
    public static final int bonusopt_optitem_teaminfo_tv_guest = 2131296803;
    public static final int bonusopt_optitem_teaminfo_tv_vs = 2131296802;
    public static final int bonusopt_optitem_teaminfo_tv_host = 2131296801;
    public static final int bonusopt_optitem_teaminfo_tv_no = 2131296800;

    public static final int bonusopt_btn_touzhu = 2131296806;//投注按钮
    public static final int bonusopt_cb_hemai = 2131296808;//勾选合买

    public static final int bonusopt_betitem_tv_no = 2131296770;
    public static final int bonusopt_betitem_tv_leagename = 2131296771;//联赛名
    public static final int bonusopt_betitem_tv_deadline = 2131296772;//截止时间
    public static final int bonusopt_betitem_tv_guest = 2131296774;
    public static final int bonusopt_betitem_tv_host = 2131296773;



    public static final int beidangoals_item_tv_logo1 = 2131297174;//北单的logo
    public static final int beidangoals_item_tv_logo0 = 2131297169;//北单的logo
    public static final int beidangoals_item_tv_logo2 = 2131297179;//北单的logo
    public static final int beidangoals_item_tv_logo3 = 2131297184;//北单的logo
    public static final int beidangoals_item_tv_logo4 = 2131297189;//北单的logo
    public static final int beidangoals_item_tv_logo5 = 2131297194;//北单的logo
    public static final int beidangoals_item_tv_logo6 = 2131297199;//北单的logo
    public static final int beidangoals_item_tv_logo7 = 2131297204;//北单的logo


    /**
     * Slots here step by 5: rela_0 is 2131297167, logo_0 2131297169, tv_0 2131297170, and rela_1
     * starts at 2131297172. Only slots 5 to 7 have an img_win id, placed right after their rela id
     * (2131297193 after 2131297192).
     */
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

    public static final int beidangoals_item_img_win_5 = 2131297193;
    public static final int beidangoals_item_img_win_6 = 2131297198;
    public static final int beidangoals_item_img_win_7 = 2131297203;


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

    /**
     * Slots 0 to 4 each take five consecutive ids in the order rela, img_win, logo, tv, img_rise,
     * running from rela_0 at 2131297207 to img_rise_0 at 2131297211. Slot 5 is shifted by one
     * because tv_more (2131297233) falls between rela_5 and img_win_5. Offsets worked out from one
     * slot therefore don't carry over to another.
     */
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

    public static final int beidanmatchitem_tv_more = 2131297233;
}
