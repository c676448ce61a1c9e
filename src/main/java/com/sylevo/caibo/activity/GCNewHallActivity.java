/*
 * Runs the lottery purchase hall for one hall type, 1 or 2, taken from the intent's "type" extra:
 * a list of lottery entries with a banner header above it. onCreate builds each type's entry list
 * by parsing a synced string from shared preferences and a string resource, sets up the header and
 * polling timer, then asks the server for the hall's data. onResult merges the server's status
 * list into the local entries (1582), applies one lottery's current issue and launches its betting
 * screen (1583), and fills the banner pager (416). The requesting and loading flags gate new
 * requests, and the pager adapter and page listener read this activity's package-private fields
 * directly.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.AdItem;
import com.sylevo.caibo.model.AdList;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibo.service.SyncGcHallService;
import com.sylevo.lottery.bet.OrderStatus;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.StatusRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.LotteryTypeListResponse;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.betting.PeriodicTimer;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.LotteryUtils;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.FloatButtonController;
import com.zentarex.widget.InfinitePagerAdapter;
import com.zentarex.widget.InfiniteViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Package-private fields are shared with the adapter, page listener, handlers and click listeners
 * in the same package, so renaming or retyping them affects those classes too.
 */
public class GCNewHallActivity extends BaseActivity implements View.OnClickListener {

	ListView hallListView;
	NewHallListAdapter hallAdapter;

	InfiniteViewPager bannerPager;
	LinearLayout pointContainer;
	/**
	 * Set to the banner list size when banners arrive and decremented on each page selection;
	 * auto-scroll is rescheduled only while it is not negative.
	 */
	int remainingBannerCount;
	GCNewHallActivity$ImageAdapter imageAdapter;

	/**
	 * Flat list of type-2 entries followed by type-1 entries, rebuilt by the 1582 handler; reached
	 * through startIdleTimer.
	 */
	ArrayList<OrderStatus> allItems;
	/**
	 * Per-type entry lists, created on demand by getItemsByType and replaced wholesale by
	 * setItemsByType.
	 */
	ArrayList<OrderStatus> type1Items;
	ArrayList<OrderStatus> type2Items;

	/**
	 * Started in onCreate, resumed in onStart, paused in onStop and stopped and cleared in
	 * onDestroy; it drives refreshCallback.
	 */
	PeriodicTimer poller;
	Bitmap normalPointBitmap;
	Bitmap selectedPointBitmap;

	/**
	 * 2 is the football-lottery hall and 1 the number-lottery hall, as the comments in requestData
	 * mark; onCreate overwrites this default from the intent.
	 */
	public byte hallType = 2;
	/**
	 * Holds the system time string carried by the 1582 and 1583 responses; launches of the two
	 * competitive-sports screens pass it on.
	 */
	String currentIssue;
	/**
	 * Filled by the 1582 merge with each merged lottery's shortTime, keyed by resultCode.
	 */
	private HashMap<String, String> issueNumbers = new HashMap<String, String>();
	/**
	 * requesting and loading are set together when a request goes out; non-forced requests are
	 * skipped while either is set.
	 */
	boolean requesting = false;
	boolean countdownSent = false;
	boolean loading = false;
	/**
	 * onCreate sets this to false after its own request, so the onStart right after creation does
	 * not request again; onStart then sets it back to true, so each later start forces a reload.
	 */
	boolean firstStart = true;


	ArrayList<AdItem> banners;
	ArrayList<AdItem> magicBanners;
    RelativeLayout headLayout;

	/**
	 * Packs the hall type as the byte extra "type" that onCreate reads back with getByte.
	 */
	public static Intent createIntent(Context context, byte hallType) {
		Intent result = new Intent(context, GCNewHallActivity.class);
		Bundle extras = new Bundle();
		extras.putByte("type", hallType);
		result.putExtras(extras);
		return result;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gchallnew_main);
		Bundle extras = getIntent().getExtras();
		hallType = extras.getByte("type");
		keepScreenOn();
		popupPanel = new FloatButtonController(this, this);
		popupPanel.addFloatButton();
		setBackButton(titleRightClick);
		setCenterTitle("购买彩票");

		// The two indicator bitmaps are loaded once and shared by every dot that addPointViews
		// creates and selectPoint switches.
		normalPointBitmap = LotteryUtils.loadRawBitmap(this,
				R.drawable.xbp_coverflowpoint_normal);
		selectedPointBitmap = LotteryUtils.loadRawBitmap(this,
				R.drawable.xbp_coverflowpoint_selected);
		hallListView = (ListView) findViewById(R.id.gc_lv);
		// The header is added before setAdapter is called below, which older ListView versions
		// require for header views.
		View inflate = getLayoutInflater().inflate(R.layout.gchallnew_headview, null);
		hallListView.addHeaderView(inflate);
		bannerPager = (InfiniteViewPager) inflate.findViewById(R.id.gchallnewheader_viewPager);
		pointContainer = (LinearLayout) inflate.findViewById(R.id.gchallnewheader_coverflow_point);
		bannerPager.attachListView(hallListView);
		bannerPager.setOnPageChangeListener(new GCNewHallActivity$MyPageChangeListener(this));
		this.poller = new PeriodicTimer(0, 1000, this.refreshCallback);
		this.hallListView.setOnItemClickListener(new NewHallItemClickListener(this));

		ArrayList<OrderStatus> syncHallStatuses = parseLocationList(SharedPrefsUtil.getString2(this, "key_gchallsyncfile"));
		startService(new Intent(this, SyncGcHallService.class));
		ArrayList<OrderStatus> typeStatuses = parseLocationList(getString(R.string.gchall_location_hall));

		// With a synced list present, only the synced entries whose code also appears in the
		// resource list are kept, in synced order; with none, the resource list is used as it is.
		if(syncHallStatuses.size()!=0) {
			typeStatuses = intersectByIssue(syncHallStatuses, typeStatuses);
		}

		int length = typeStatuses.size();
		// Each entry becomes a hall item in its type's list; entries of any other type are
		// dropped.
		for (int i = 0; i < length; i++) {
			OrderStatus status = typeStatuses.get(i);
			if (status.type == 1) {
				getItemsByType(1).add(buildHallItem(status.resultCode));
			} else if (status.type == 2) {
				getItemsByType(2).add(buildHallItem(status.resultCode));
			}
		}
		
		// The result is discarded; the call only makes sure the current hall's list exists even
		// when no entry matched.
		getItemsByType(hallType);
		
		hallAdapter = new NewHallListAdapter(this, this);
		hallListView.setAdapter(hallAdapter);
		hallAdapter.notifyDataSetChanged();

		poller.start();
		firstStart = false;

		loading = false;
		// Event code 38 is passed for hall type 1 and 39 for every other type.
		if(hallType==1) {
			com.umeng.a.a_2.a(this,  EventNameMapper.getEventByTypeAndCode((byte) 38, "") );
		} else {
			com.umeng.a.a_2.a(this,  EventNameMapper.getEventByTypeAndCode((byte) 39, "") );
		}
		
		// The header stays hidden until the banner logic below decides whether to show it.
		initHeadView().setVisibility(View.GONE);

		//请求轮播图片
		if (hallType == 1) {
			// The number-lottery header starts collapsed, with the open button showing, and is
			// expanded only when the magic banner list is available.
			if (SharedPrefsUtil.getBooleanDefaultTrue(context, "Scroll_the_map_shuzicai")) {
				collapseHead();
				initHeadView().setVisibility(View.VISIBLE);
				if (magicBanners == null) {
					requestBanners(magicTypeCode);
				} else {
					imageAdapter =  new GCNewHallActivity$ImageAdapter(this, magicBanners);
					bannerPager.setAdapter(new InfinitePagerAdapter(imageAdapter));
					scrollHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_SCROLL, scrollIntervalMs);
					expandHead();
					initHeadView().setVisibility(View.VISIBLE);
				}
			} else {
				collapseHead();
				initHeadView().setVisibility(View.VISIBLE);
			}
		} else {
			// Here no collapse is done first; when the preference is off, the header simply stays
			// hidden.
			if (SharedPrefsUtil.getBooleanDefaultTrue(context, "Scroll_the_map_zucai")) {
				if(banners==null) {
					requestBanners(bannerTypeCode);
				} else {
					imageAdapter =  new GCNewHallActivity$ImageAdapter(this, banners);
					bannerPager.setAdapter(new InfinitePagerAdapter(imageAdapter));
					scrollHandler.sendEmptyMessageDelayed(MESSAGE_AUTO_SCROLL, scrollIntervalMs);
					expandHead();
					initHeadView().setVisibility(View.VISIBLE);
				}
			}
		}
		// The hall data request goes out regardless of the banner preferences.
		requestData(hallType);
	}

    /**
     * Uses the views cached by initHeadView, so initHeadView must have run first, as it does in
     * onCreate.
     */
    final void collapseHead() {
        this.headFrame.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.GONE);
        this.openButton.setVisibility(View.VISIBLE);
        this.openButton.setBackgroundResource(R.drawable.mofaqiu_open);
    }

    private void expandHead() {
        this.headFrame.setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.VISIBLE);
        this.openButton.setVisibility(View.GONE);
    }

	/**
	 * The header count check makes a call after the header is gone do nothing; the 416 handler
	 * uses this when the football banner list comes back empty.
	 */
	final void removeHeadView() {
		if(this.hallListView.getHeaderViewsCount() > 0) {
			this.hallListView.removeHeaderView(initHeadView());
		}
	}
	
    /**
     * Looks up the header views once and caches them, wiring the close and open listeners only on
     * that first call; every method that touches headFrame, openButton or closeButton depends on
     * it having run.
     */
    private RelativeLayout initHeadView() {
        if (headLayout == null) {
            headLayout = (RelativeLayout)this.hallListView.findViewById(R.id.gc_head);
            headFrame = (FrameLayout) headLayout.findViewById(R.id.gc_head_frg);
            openButton = (ImageView) headLayout.findViewById(R.id.gc_mofashike);
            closeButton = (ImageView) headLayout.findViewById(R.id.gchallnew_img_close);
            closeButton.setOnClickListener(new NewHallMapClickListener(this));
            openButton.setOnClickListener(new NewHallMoFaClickListener(this));
        }
        return headLayout;
    }

	/**
	 * Builds a placeholder entry for a lottery code: count holds its drawable id, threshold a
	 * countdown of 600 by default, 43200 or 21600 for the draw-based codes, -1 for codes 201 and
	 * 200, and 0 with no drawable for unknown codes. For example "001" gives the double-colour
	 * drawable and 43200. flag is 2, which keeps tickCountdowns from ticking the entry until
	 * server data marks it 0.
	 */
	private static OrderStatus buildHallItem(String resultCode) {
		int drawableId = 0;
		int countdown = 600;
		if (resultCode.equals("119")) {//11x5
			drawableId = R.drawable.kaijiang_11xuan5;
		} else if (resultCode.equals("012")) {// 快3
			drawableId = R.drawable.kaijiang_kuai3;
		} else if (resultCode.equals("122")) {//happypoker
			drawableId = R.drawable.kaijiang_happypocker;
		} else if (resultCode.equals("011")) {//happyten
			drawableId = R.drawable.happyten;
		} else if(resultCode.equals("006")) {//黑龙江时时彩
			drawableId = R.drawable.kaijiang_shishicai;
		} else if(resultCode.equals("014")) {//重庆时时彩
			drawableId = R.drawable.kaijiang_cqshishicai;
		} else if (resultCode.equals("001")) {//双色球
			drawableId = R.drawable.kaijiang_doublecolor;
			countdown = 43200;
		} else if (resultCode.equals("002")) {//福彩3d
			drawableId = R.drawable.kaijiang_fucai3d;
			countdown = 21600;
		} else if (resultCode.equals("113")) {//大乐透
			drawableId = R.drawable.kaijiang_daletou;
			countdown = 43200;
		} else if (resultCode.equals("003")) {//七乐彩
			drawableId = R.drawable.kaijiang_qilecai;
			countdown = 43200;
		} else if (resultCode.equals("108")) {//排列3
			drawableId = R.drawable.kaijiang_pailie3;
			countdown = 21600;
		} else if (resultCode.equals("109")) {//排列5
			drawableId = R.drawable.kaijiang_pailie5;
			countdown = 21600;
		} else if (resultCode.equals("110")) {//七星彩
			drawableId = R.drawable.kaijiang_qixingcai;
			countdown = 43200;
		} else if (resultCode.equals("111")) {//22选5
			drawableId = R.drawable.kaijiang_22xuan5;
			countdown = 21600;
		} else if (resultCode.equals("201")) {//竞彩足球
			drawableId = R.drawable.kaijiang_jingcaizuqiu;
			countdown = -1;
		} else if (resultCode.equals("400")) {//北京单场
			drawableId = R.drawable.kaijiang_danchang;
			countdown = 21600;
		} else if (resultCode.equals("300")) {//胜负彩
			drawableId = R.drawable.kaijiang_shengfucai;
			countdown = 21600;
		} else if (resultCode.equals("301")) {//任9彩
			drawableId = R.drawable.kaijiang_renjiu;
			countdown = 21600;
		} else if (resultCode.equals("200")) {//竞彩篮球
			drawableId = R.drawable.kaijiang_jingcailanqiu;
			countdown = -1;
		} else if (resultCode.equals("121")) {//广东省11选5
			drawableId = R.drawable.kaijiang_gd11x5;
		} else if (resultCode.equals("013")) {//江苏快3
			drawableId = R.drawable.kaijiang_jskuaisan;
		} else if (resultCode.equals("019")) {//湖北快3
			drawableId = R.drawable.kaijiang_hbkuaisan;
		} else {
			countdown = 0;
		}

		OrderStatus result = new OrderStatus();
		result.flag = 2;
		result.message = LotteryUtil.getLotteryName(resultCode);
		result.resultCode = resultCode;
		result.count =  drawableId;
		result.threshold = countdown;
		return result;
	}

	private void requestData(byte hallType) {
		int mimeIdentifier = -1;
		// Hall 2 requests with code 21 and hall 1 with 11; any other type sends -1 cast to a byte.
		if(hallType==2) {// 足彩
			mimeIdentifier = 21;
		} else if(hallType == 1) {// 数字彩
			mimeIdentifier = 11;
		}

		taskManager.sendRequest(((Object)this).getClass().getName(),
				RequestBuilder.build(this.getDataCallback(),
				ClientConfig.getInstance(), (byte)mimeIdentifier));
	}
	
	/**
	 * Both banner kinds go through this one call; the 416 handler tells them apart by comparing
	 * the message's arg2 with magicTypeCode.
	 */
	private void requestBanners(String typeCode) {
		RequestSender.getInstance().requestBannerList(this.getDataCallback(), typeCode);
	}

	/**
	 * Any type other than 2 replaces the type-1 list.
	 */
	private void setItemsByType(ArrayList<OrderStatus> items, byte type) {
		if (type == 2) {
			this.type2Items = items;
		} else {
			this.type1Items = items;
		}
	}

	/**
	 * Parses "@"-separated segments whose content after "1:" or "2:" is a comma list of lottery
	 * codes, e.g. "1:001,002@2:300" yields type 1 for 001 and 002 and type 2 for 300. Fewer than
	 * two segments, such as "1:001" alone, yield nothing; the "1:" test comes first, so a segment
	 * containing both markers counts as type 1. Blank input gives an empty list, and any exception
	 * returns what was parsed so far.
	 */
	private static ArrayList<OrderStatus> parseLocationList(String preMadeString) {
		ArrayList<OrderStatus> result = new ArrayList<OrderStatus>();
		try {
			if (StringUtils.isNotBlank(preMadeString)) {
				String[] strings;
				strings = preMadeString.trim().split("@");
				int length;
				if (strings.length >= 2) {
					length = strings.length;
					for (int i = 0; i < length; i++) {
						if (strings[i].indexOf("1:") != -1) {
							String[] strings2 = strings[i].replace("1:", "")
									.split(",");
							int length2 = strings2.length;
							for (int t = 0; t < length2; t++) {
								if (!StringUtils.isEmpty(strings2[t])) {
									result.add(new OrderStatus((byte) 1,
											strings2[t]));
								}
							}
						} else if (strings[i].indexOf("2:") != -1) {
							String[] strings2 = strings[i].replace("2:", "")
									.split(",");
							int length2 = strings2.length;
							for (int t = 0; t < length2; t++) {
								if (!StringUtils.isEmpty(strings2[t])
										&& !StringUtils.isEmpty(strings2[t])) {
									result.add(new OrderStatus((byte) 2,
											strings2[t]));
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Matches on resultCode only, keeping the first list's objects in their order, each at most
	 * once, e.g. [001, 002, 113] against [002, 001] gives [001, 002]; duplicates within the first
	 * list are all kept.
	 */
	private static ArrayList<OrderStatus> intersectByIssue(ArrayList<OrderStatus> orderStatusList1, ArrayList<OrderStatus> orderStatusList2) {
		ArrayList<OrderStatus> resultList = new ArrayList<OrderStatus>();
		int length = orderStatusList1.size();
		int length2 = orderStatusList2.size();
		for (int t = 0; t < length; t++) {
			OrderStatus order1 = orderStatusList1.get(t);
			for (int i = 0; i < length2; i++) {
				OrderStatus order2 = orderStatusList2.get(i);
				if (order1.resultCode.equals(order2.resultCode)) {
					resultList.add(order1);
					break;
				}
			}
		}
		return resultList;
	}

	void requestDataIfIdle(byte hallType, boolean force) {
		// force skips the flag check entirely, so a forced call can send a second request while
		// one is still pending.
		if (force || !(requesting || loading)) {
			this.requesting = true;
			this.loading = true;
			this.requestData(hallType);
		}
	}

	/**
	 * Unlike requestDataIfIdle this cannot be forced; it only sends while both flags are clear,
	 * then sets them.
	 */
	void requestStatusIfIdle(String lotteryCode) {
		if (!requesting && !loading) {
			requesting = true;
			loading = true;
			taskManager.sendRequest(((Object)this).getClass().getName(),
					RequestBuilder.buildStatusRequest(this.getDataCallback(),
					ClientConfig.getInstance(), lotteryCode));
		}
	}

	// Counts each running "h:m:s" countdown down by one second; when the current hall's
	// countdown reaches zero, its status is requested after ten seconds.
	void tickCountdowns(ArrayList list) {
		// Only entries with flag 0 tick, which the 1582 merge and 1583 handler set; elapsedTime
		// must hold three integers split by ":", or parseInt throws.
		if (list != null && list.size() != 0) {
			for (OrderStatus status : (ArrayList<OrderStatus>) list) {
				String remaining = status.elapsedTime;
				if (remaining != null && !remaining.equals("") && status.flag == 0) {
					String[] parts = remaining.split(":");
					int hours = Integer.parseInt(parts[0]);
					int minutes = Integer.parseInt(parts[1]);
					int seconds = Integer.parseInt(parts[2]);
					byte type = status.type;
					String resultCode = status.resultCode;
					// Borrows across units, e.g. "0:1:0" becomes "0:0:59" and "1:0:0" becomes
					// "0:59:59"; "0:0:0" stays at zero.
					if (seconds > 0) {
						seconds--;
					} else if (minutes > 0) {
						minutes--;
						seconds = 59;
					} else if (hours > 0) {
						minutes = 59;
						hours--;
						seconds = 59;
					} else {
						seconds = 0;
						minutes = 0;
						hours = 0;
					}
					// The check also passes for an entry that was already at zero, and
					// countdownSent lets only one message be queued; it is set here and not
					// cleared anywhere in this class.
					if (hours == 0 && minutes == 0 && seconds == 0 && !countdownSent && !requesting
							&& hallType == type) {
						Message message = new Message();
						message.what = type;
						message.obj = resultCode;
						countdownHandler.sendMessageDelayed(message, 10000L);
						countdownSent = true;
					}
					// The result is written back without zero padding, e.g. "0:0:59".
					status.elapsedTime = hours + ":" + minutes + ":" + seconds;
				}
			}
		}
	}
	
	/**
	 * Returns the flat list, creating it on first use so callers never get null.
	 */
	public final ArrayList<OrderStatus> startIdleTimer() {
		if (this.allItems == null) {
			this.allItems = new ArrayList<OrderStatus>();
		}
		return this.allItems;
	}

	/**
	 * Any type other than 2 maps to the type-1 list; both lists are created on demand, so the
	 * result is never null.
	 */
	public final ArrayList<OrderStatus> getItemsByType(int type) {
		ArrayList<OrderStatus> result;
		if (type == 2) {
			if(this.type2Items==null) {
				this.type2Items = new ArrayList<OrderStatus>();
			}
			result = type2Items;
		} else {
			if(this.type1Items == null) {
				this.type1Items = new ArrayList<OrderStatus>();
			}
			result = type1Items;
		}
		return result;
	}

    /**
     * Builds or reuses a list row through a view holder stored in the row's tag, then binds the
     * entry's fields to it.
     */
    public final View getItemView(View convertView, OrderStatus status) {
        NewHallItemViewHolder holder;
        if(convertView == null) {
        	holder = new NewHallItemViewHolder(this);
        	convertView = this.inflater.inflate(R.layout.gchall_parent, null);
        	holder.parentLayout = ((LinearLayout)convertView.findViewById(R.id.gchall_parent_lin));
        	holder.container = ((LinearLayout)convertView.findViewById(R.id.gchall_lin_headimg));
        	holder.detailText = ((TextView)convertView.findViewById(R.id.gchall_parent_tv_cycle));
        	holder.timeText = ((TextView)convertView.findViewById(R.id.gchall_parent_tv_jiezhi));
        	holder.titleText = ((TextView)convertView.findViewById(R.id.gchall_parent_tv_lotteryname));
        	holder.valueText = ((TextView)convertView.findViewById(R.id.gchall_headperclick_tv_right));
        	holder.leftIcon = ((ImageView)convertView.findViewById(R.id.gchall_img_headstopimg));
        	holder.rightIcon = ((ImageView)convertView.findViewById(R.id.gchall_item_img_pool));
        	holder.extraContainer = ((LinearLayout)convertView.findViewById(R.id.gchall_item_ll_kuai3icon));
        	holder.stateText = ((TextView)convertView.findViewById(R.id.gchall_headperclick_tv_todaykaijiang));
        	convertView.setTag(holder);
        }
        else {
        	holder = ((NewHallItemViewHolder)convertView.getTag());
        }
        // A summary other than empty or "-" replaces the state text; without one, the state text
        // is shown only when the entry has a tag.
        if(!StringUtils.isEmpty(status.summary) && !status.summary.equals("-")) {
        	holder.valueText.setVisibility(View.VISIBLE);
        	holder.valueText.setText(status.summary);
        	holder.stateText.setVisibility(View.GONE);
        }
        else {
        	holder.valueText.setVisibility(View.GONE);
        	if(!StringUtils.isEmpty(status.tag)) {
        		holder.stateText.setVisibility(View.VISIBLE);
        	}
        	else {
        		holder.stateText.setVisibility(View.GONE);
        	}
        }
        // count carries the drawable id set by buildHallItem; an unknown code has 0 there, which
        // clears the background.
        holder.container.setBackgroundResource(status.count);
        holder.detailText.setText(status.timeInfo);
        String formattedCountText = status.getCountdownText();
        holder.timeText.setText(Html.fromHtml(formattedCountText));
        // The stopped-sale text shows the left icon; every other countdown text hides it.
        if(formattedCountText.equals("本期已停售")) {
        	holder.leftIcon.setVisibility(View.VISIBLE);
        }
        else {
        	holder.leftIcon.setVisibility(View.GONE);
        }

		String headerText = status.message;
		// Names containing "|" have every "|" and every "001" removed.
		if(status.message.contains("|")) {
			headerText = status.message.replace("|", "").replace("001", "");
		}

		// These codes show a short family name followed by the region in size-14 text.
		if (status.resultCode.equals("121")) {
			headerText = "11选5 " + this.textFormatter.formatSized("", this.scaleSize(14), "广东");
		} else if (status.resultCode.equals("119")) {
			headerText = "11选5 " + this.textFormatter.formatSized("", this.scaleSize(14), "山东");
		} else if (status.resultCode.equals("013")) {
			headerText = "快3 " + this.textFormatter.formatSized("", this.scaleSize(14), "江苏");
		} else if (status.resultCode.equals("012")) {
			headerText = "快3 " + this.textFormatter.formatSized("", this.scaleSize(14), "内蒙古");
		} else if (status.resultCode.equals("019")) {
			headerText = "快3 " + this.textFormatter.formatSized("", this.scaleSize(14), "湖北");
		} else if (status.resultCode.equals("014")) {
			headerText = "时时彩 " + this.textFormatter.formatSized("", this.scaleSize(14), "重庆");
		} else if (status.resultCode.equals("006")) {
			headerText = "时时彩 " + this.textFormatter.formatSized("", this.scaleSize(14), "黑龙江");
		}
		holder.titleText.setText(this.textFormatter.format(headerText));

        // Pool badges: above 2E08 and below 5E08 gives the 2yi icon, above 5E08 the 5yi icon, e.g.
        // 3E08 shows 2yi; exactly 5E08 or at most 2E08 shows none.
        if(status.getAmount() > 2E08 && status.getAmount() < 5E08) {
        	holder.rightIcon.setVisibility(View.VISIBLE);
        	holder.rightIcon.setImageResource(R.drawable.gchall_pool_2yi);
        }
        else if(status.getAmount() > 5E08) {
        	holder.rightIcon.setVisibility(View.VISIBLE);
        	holder.rightIcon.setImageResource(R.drawable.gchall_pool_5yi);
        }
        else {
        	holder.rightIcon.setVisibility(View.GONE);
        }

        // The three codes that open KuaiSanActivity also show the extra icon row.
        if(status.resultCode.equals("013")||status.resultCode.equals("012")||status.resultCode.equals("019")) {
        	holder.extraContainer.setVisibility(View.VISIBLE);
        }
        else {
        	holder.extraContainer.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Message code for the auto-scroll step, sent here and by the page listener to scrollHandler.
     */
    final static int MESSAGE_AUTO_SCROLL = 81;

    FrameLayout headFrame;

    ImageView openButton;

    ImageView closeButton;

	/**
	 * Banner type codes sent with requestBanners; the 416 handler parses magicTypeCode to compare
	 * it with arg2.
	 */
	public String magicTypeCode = "3";
	public String  bannerTypeCode = "4";
	
	/**
	 * Consecutive failures of the list request; reset when a list response arrives.
	 */
	int errorCount = 0;

	/**
	 * What the next 1583 result should launch: 1 the joint-purchase hall, 2 and 3
	 * startLotteryActivity with flag true and false; the handler resets it to 0 afterwards.
	 */
	public int pendingAction = 0;
	boolean firstEnterZhuihao = false;
	boolean firstEnterHemai = false;

	boolean unusedFlag = false;
	boolean spareFlag = false;
	
	/**
	 * Receives the delayed message from tickCountdowns, with the hall type as what and the lottery
	 * code as obj.
	 */
	Handler countdownHandler = new NewHallTimerHandler(this);

	EventCallback refreshCallback = new NewHallRefreshCallback(this);
	boolean autoScroll = true;
	
	/**
	 * Delay between auto-scroll steps, 4000 ms.
	 */
	int scrollIntervalMs = 4 * 1000;
	Handler scrollHandler = new NewHallBannerHandler(this);
	
	/**
	 * Adds one dot per banner, plus one in hall type 1 for the magic page, e.g. 3 banners give 4
	 * dots; margins are 5 dp converted to pixels by the screen density.
	 */
	private void addPointViews(ArrayList<AdItem> banners) {
		ImageView point;
		int i = banners.size();
		if(hallType==1) {
			i ++;
		}
		for (int j = i; j>0; j--) {
			point = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = (int) (5.0F * displayMetrics.density);
			point.setImageBitmap(normalPointBitmap);
			pointContainer.addView(point, params);
		}
	}

	@Override
	public final void onResult(int msg, Message payload) {
		switch (msg) {
		case 1582:
			// 1582: server statuses are split by type; for each type with updates, local entries
			// that have a server match are kept in local order and replaced by the server objects,
			// while local entries without a match are dropped.
			LotteryTypeListResponse typeListResponse = (LotteryTypeListResponse) payload.obj;
			currentIssue = typeListResponse.getSystemTime();
			ArrayList<OrderStatus> updatedStatuses = typeListResponse.colorTypes;
			if(updatedStatuses.size()!=0) {
				ArrayList<OrderStatus> changedItems1 = new ArrayList<OrderStatus>();
				ArrayList<OrderStatus> changedItems2 = new ArrayList<OrderStatus>();
				for(int i = 0; i<updatedStatuses.size(); i++) {
					OrderStatus updatedStatus = updatedStatuses.get(i);
					if(updatedStatus.type == 1) {
						changedItems1.add(updatedStatus);
					} else if(updatedStatus.type == 2) {
						changedItems2.add(updatedStatus);
					}
				}
				
				ArrayList<OrderStatus> mergedItems1 = new ArrayList<OrderStatus>();
				ArrayList<OrderStatus> mergedItems2 = new ArrayList<OrderStatus>();
				// A type with no server updates keeps its list unchanged.
				if (changedItems1.size() > 0) {
					mergedItems1 = intersectByIssue(getItemsByType(1), changedItems1);
				}
				if(changedItems2.size() >0) {
					mergedItems2 = intersectByIssue(getItemsByType(2), changedItems2);
				}
				
				HashMap<String, OrderStatus> map = new HashMap<String, OrderStatus>();
				for(int i =0; i<updatedStatuses.size(); i++) {
					OrderStatus updatedStatus = updatedStatuses.get(i);
					map.put(updatedStatus.resultCode, updatedStatus);
				}

				for(int i =0; i<mergedItems1.size();i++) {
					OrderStatus status1 = mergedItems1.get(i);
					// Never null here, because intersectByIssue kept only codes present in the
					// update list that filled the map.
					OrderStatus status2 = map.get(status1.resultCode);
					issueNumbers.put(status2.resultCode, ""+status2.shortTime);
					// The server object takes over the local drawable and countdown and gets flag
					// 0, which lets tickCountdowns start ticking it.
					status2.flag = 0;
					status2.count = status1.count;
					status2.threshold = status1.threshold;
					mergedItems1.set(i, status2);
				}

				for(int i =0; i<mergedItems2.size();i++) {
					OrderStatus status1 = mergedItems2.get(i);
					OrderStatus status2 = map.get(status1.resultCode);
					issueNumbers.put(status2.resultCode, ""+status2.shortTime);
					status2.flag = 0;
					status2.count = status1.count;
					status2.threshold = status1.threshold;
					mergedItems2.set(i, status2);
				}
				
				// An empty merge result does not replace the existing list.
				if(mergedItems1.size()>0) {
					setItemsByType(mergedItems1, (byte)1);
				}
				if(mergedItems2.size()>0) {
					setItemsByType(mergedItems2, (byte)2);
				}
			}

			// The flat list is rebuilt with football entries first, then number entries.
			startIdleTimer().clear();
			for (int i = 0; i < getItemsByType(2).size(); i++) {// 足彩
				startIdleTimer().add(getItemsByType(2).get(i));
			}
			for (int i = 0; i < getItemsByType(1).size(); i++) {// 数字彩
				startIdleTimer().add(getItemsByType(1).get(i));
			}
			hallAdapter.notifyDataSetChanged();
			requesting = false;
			errorCount = 0;
			break;
			
		// 1583: updates the first entry of the current hall whose code matches the response, then
		// launches the screen that pendingAction asked for.
		case 1583:
			GcHallLotteryList orderStatusList = (GcHallLotteryList) payload.obj;
			int size = getItemsByType(hallType).size();
			for(int t = 0;t<size;t++) {
				OrderStatus orderStatus = getItemsByType(hallType).get(t);
				if(!orderStatus.resultCode.equals(orderStatusList.lotteryId)) {
					continue;
				}
				orderStatus.flag = 0;
				currentIssue = orderStatusList.systemTime;
				orderStatus.elapsedTime = orderStatusList.remainTime;
				orderStatus.shortTime = orderStatusList.issue;
				orderStatus.prefixText = orderStatusList.interval;
				if (pendingAction == 1) {//合买
					Intent intent = new Intent(this, NewBuyTogetherHallActivity.class);
					intent.putExtra(NewBuyTogetherHallActivity.KEY_LOTTERY_NAME, orderStatus.message);
					intent.putExtra(NewBuyTogetherHallActivity.KEY_LOTTERY_ID, orderStatus.resultCode);
					intent.putExtra(NewBuyTogetherHallActivity.KEY_LOTTERY_ISSUE, orderStatus.shortTime);
					// Only the part of the system time before its last space is passed on.
					intent.putExtra(NewBuyTogetherHallActivity.KEY_SYS_TIME, currentIssue.substring(0, currentIssue.lastIndexOf(" ")));
					startActivity(intent);
				} else if (pendingAction == 2) {
					startLotteryActivity(orderStatus, true);
				} else if (pendingAction == 3) {
					startLotteryActivity(orderStatus, false);
				}
				break;
			}
			
			// pendingAction is reset even when no entry matched, so the requested launch is
			// dropped.
			pendingAction = 0;
			requesting = false;
			hallAdapter.notifyDataSetChanged();
			break;
		// 416: arg2 carries the banner type code that requestBanners sent.
		case 416:
			int what = payload.arg2;
			if(payload.obj!=null) {
				AdList adList = (AdList)payload.obj;
				if(what==Integer.parseInt(magicTypeCode)) {
					// A placeholder item tagged "magic" goes first so that page 0 of the adapter
					// is the magic-ball page; the counter and dot count include it.
					magicBanners = new ArrayList<AdItem>();
					AdItem magicItem = new AdItem();
					magicItem.tag = "magic";
					magicBanners.add(0, magicItem);

					for(int i = 0; i< adList.items.size(); i++) {
						magicBanners.add(adList.items.get(i));
					}

					remainingBannerCount = magicBanners.size();
					// Dots are added only into an empty container, so a repeated response does not
					// double them.
					if(pointContainer.getChildCount() == 0) {
					addPointViews(adList.items);
					}
					if(magicBanners.size() > 0) {
						expandHead();
						imageAdapter =  new GCNewHallActivity$ImageAdapter(this, magicBanners);
						bannerPager.setAdapter(new InfinitePagerAdapter(imageAdapter));
						initHeadView().setVisibility(View.VISIBLE);
					}
				}
				else {
					banners = adList.items;
					remainingBannerCount = banners.size();
					if(pointContainer.getChildCount() == 0) {
						addPointViews(adList.items);
					}
					if(banners.size() > 0) {
						imageAdapter =  new GCNewHallActivity$ImageAdapter(this,banners);
						bannerPager.setAdapter(new InfinitePagerAdapter(imageAdapter));
						expandHead();
						initHeadView().setVisibility(View.VISIBLE);
					}
				}
			}
			else {
				// A missing list collapses the header to the open button.
				collapseHead();
			}

			// After handling, an empty magic list collapses the header, while an empty football
			// list removes the header from the list view.
			if(what==Integer.parseInt(magicTypeCode)) {
				if(magicBanners == null || magicBanners.size() == 0) {
					collapseHead();
				}
			}
			else {
				if(banners == null || banners.size() == 0) {
					removeHeadView();
				}
			}
			break;
		}
	}

	@Override
	public final void onResultSkipped(int msg, Message payload, boolean stale) {
		// Only list-request failures are counted; other skipped results leave the flags as they
		// are.
		if(msg == 1582) {
			logDebug("errorTimes:" + errorCount);
			// errorCount is reset when a list response arrives. From the fourth failure in a row on,
			// requesting stays set, which blocks non-forced requests and the zero-countdown trigger.
			errorCount++;
			if(errorCount<=3) {
				requesting = false;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK) {
			// 49 is the login request started from onClick; after a successful login the right
			// title button is hidden.
			if (requestCode == 49) {
				setRightVisible(false);
			}
		}
	}

	/**
	 * Starts the betting screen for the entry's code, passing its issue and the flag on; 201 and
	 * 200 pass the system time instead, 119, 121 and 011 pass an empty issue, 300 and 301 open the
	 * same screen with 14 and 9, and an unknown code starts nothing.
	 */
	public final void startLotteryActivity(OrderStatus orderStatus, boolean flag) {
		if(orderStatus.resultCode.equals("012")||orderStatus.resultCode.equals("013")||orderStatus.resultCode.equals("019")) {
			startActivity(KuaiSanActivity.createIntent(this, orderStatus.shortTime, flag,orderStatus.resultCode));
		} else if(orderStatus.resultCode.equals("001")) {
			startActivity(GCShuangseqiuActivity.newHemaiIntent(this, orderStatus.shortTime, flag));
		} else if(orderStatus.resultCode.equals("006")) {
			startActivity(ShiShiCaiActivity.createIntent(this, orderStatus.shortTime, flag));
		} else if (orderStatus.resultCode.equals("002")) {//福彩3d
			startActivity(FuCai3DActivity.createIntent(this, orderStatus.shortTime, flag));
		} else if(orderStatus.resultCode.equals("014")) {//重庆时时彩
			startActivity(ChongQingShiShiCaiActivity.createIntent(this, orderStatus.shortTime, flag));
		} else if(orderStatus.resultCode.equals("113")) {//大乐透
			startActivity(GCBigLotteryActivity.createHemaiIntent(this, orderStatus.shortTime, flag));
		} else if(orderStatus.resultCode.equals("119")||orderStatus.resultCode.equals("121")) {
			startActivity(ShiYiXuanWuActivity.newIntent(this, "", flag, orderStatus.resultCode));
		} else if(orderStatus.resultCode.equals("011")) {
			startActivity(HappyTenActivity.buildIntentWithFlag(this, "", flag));
		} else if(orderStatus.resultCode.equals("122")) {//happypoker
			startActivity(HappyPockerActivity.createIntent(this, orderStatus.shortTime, flag));
		} else if(orderStatus.resultCode.equals("108")) {//排列3
			startActivity(PaiLieThreeActivity.createLotteryIntentWithFlag(this, orderStatus.shortTime, flag));
		} else if (orderStatus.resultCode.equals("003")) {
			startActivity(SevenHappyActivity.newSingleBetIntent(this, orderStatus.shortTime, flag));
		} else if (orderStatus.resultCode.equals("109")) {//排列5
			startActivity(LotteryRankFiveActivity.createIntentWithFlag(this, orderStatus.shortTime, flag));
		} else if (orderStatus.resultCode.equals("110")) {
			startActivity(LotterySevenStartActivity.newFlagIntent(this, orderStatus.shortTime, flag));
		} else if (orderStatus.resultCode.equals("201")) {//竞彩足球
			startActivity(JingcaiZuQiuNewAcitivity.createIntent(this, false, currentIssue, flag));
		} else if(orderStatus.resultCode.equals("300")) {//胜负彩
			startActivity(ShengfuRenJiuActivity.createHemaiIntent(this, false, 14, orderStatus.shortTime, orderStatus.prefixText, flag));
		} else if(orderStatus.resultCode.equals("301")) {//任9彩
			startActivity(ShengfuRenJiuActivity.createHemaiIntent(this, false, 9, orderStatus.shortTime, orderStatus.prefixText, flag));
		} else if(orderStatus.resultCode.equals("400")) {//北京单场
			startActivity(BeiDanActivity.buildIntent(this, orderStatus.shortTime, flag));
		} else if(orderStatus.resultCode.equals("200")) {//竞彩篮球
			startActivity(JingcaiBasketBallActivity.createIntent(this, currentIssue, flag));
		}
	}

	@Override
	public final void onResponse(int msg, Message resultMsg) {
		BaseResponse response = getCacheFor(msg);
		// For the list request, a cached request object is re-sent under the activity's class
		// name.
		if(response!=null && msg==1582) {
			StatusRequest orderStatus = (StatusRequest) response;
			taskManager.sendRequest(((Object)this).getClass().getName(), orderStatus);
		}
	}

	/**
	 * Every dot is reset first, so exactly one is highlighted; position must be below the dot
	 * count, since getChildAt returns null out of range.
	 */
	public final void selectPoint(int position) {
		int o = 0;
		for (; o < pointContainer.getChildCount(); o++) {
			((ImageView) pointContainer.getChildAt(o)).setImageBitmap(normalPointBitmap);
		}
		((ImageView) pointContainer.getChildAt(position)).setImageBitmap(selectedPointBitmap);
	}

	@Override
	public void onClick(View v) {
		// Only the login button is handled, and it opens the login screen only when the user is
		// not logged in.
		if (v.equals(layout.rightButton)) {
			if (!isLoggedIn()) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivityForResult(intent, 49);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The poller is stopped before being cleared, so its callbacks end with the activity.
		if (poller != null) {
			poller.stop();
		}
		poller = null;
		popupPanel.removeFloatButton();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.popupPanel.cancelHideTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.popupPanel.showTips();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The login button appears for guests; logged-in users get it hidden on every start.
		if (!this.isLoggedIn()) {
			this.setTitleRightButton((byte) 0,
					R.string.loginandregister, this);
		} else {
			this.setRightVisible(false);
		}
		// False only on the start right after onCreate, which has already sent its request.
		if (firstStart) {
			requestDataIfIdle(hallType, true);
		}
		firstStart = true;
		// Resumes polling paused by onStop; the first start after onCreate resumes a timer that is
		// already running.
		poller.resume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		poller.pause();
	}
}
