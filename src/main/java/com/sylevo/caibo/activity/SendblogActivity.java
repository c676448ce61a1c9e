/*
 * Lets the user compose and send a short post, comment, reply, forward, report, feedback,
 * forecast, share or invite, with the mode set by the byte "type" extra that the static
 * create…Intent factories put into the launch Intent. onCreate copies the extras into fields,
 * finds the views and shows or hides toolbar areas for that type. onClick and onKeyDown route taps
 * and the back key; a single AlarmDialog2 serves three confirmations, told apart by pendingAction.
 * Sending runs through startIdleTimer, which checks the text with validateContent and then calls
 * the RequestSender method for the type with sendCallback. Share modes whose shareBlogType is not
 * "0" first request a binding check, which onResult handles. Camera and gallery images arrive in
 * onActivityResult, are kept in imagePath and are previewed by showImage.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MyCheckBox;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.event.CheckChangeListener;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.AppStorage;
import com.zentarex.widget.ResizeLayout;
import com.zentarex.widget.ShareHelper;

import java.io.File;

/**
 * 微博编辑页面
 * 
 */
public class SendblogActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Plain new post mode, set by createBlogIntent. It shows the support button and gets its own
     * title.
     */
    private static final byte REPLY_BLOG = 1;
    /** 举报 */
    private static final byte REPLY_ACTION = 6;
    /** 评论 */
    private static final byte REPLY_COMMENT = 2;

    /** 回复 */
    private static final byte REPLY_REPLY = 3;

    /** 转发 */
    private static final byte FORWARD_COMMENT = 5;

    /** 意見反饋 */
    private static final byte REPLY_SECRET = 4;

    /**
     * Forecast mode, set by createForecastIntent. It swaps in the forecast photo and share buttons
     * and the forecast bottom row, pre-fills topic tags and compresses the image before sending.
     */
    private static final byte REPLY_EXPERT = 9;

    /**
     * Share mode, set by createShareIntent. It hides the photo and share areas and, when
     * shareBlogType is not "0", sends only after a binding check.
     */
    private final static byte REPLY_SHARE = 10;

    /**
     * Invite mode, set by createInviteIntent. The photo and share buttons are not wired, and
     * sending needs an "@" in the text.
     */
    private final static byte INVITE_CALLBOARD = 11;
    
    /**
     * Mode set by createContentIntent. It is titled and sent like a plain new post.
     */
    private final static byte REPLY_MVPAction = 8;
    
    /**
     * Mode set by createShareWithOrderIntent. It pre-checks a share box from shareBlogType and
     * starts with the keyboard hidden.
     */
    private final static byte REPLY_OTHERFORWARD = 12;
    
    /**
     * Mode set by createShareAttachIntent. It shows the attached image with no delete icon and no
     * normal bottom bar.
     */
    private final static byte REPLY_SHAREATTACH = 13;

    

    /**
     * Root layout whose resize events go to ScrollPositionListener.
     */
    private ResizeLayout resizeLayout;

    // 输入窗口
    EditText contentEdit;
    // 标题栏控件
    private Button leftTitleButton;
    /**
     * Reached through setTitleRightButton and matched in onClick as layout.rightButton, which
     * starts the send path.
     */
    private Button rightTitleButton;
    /**
     * Shown and wired only in REPLY_BLOG and REPLY_COMMENT modes. It opens ServerFAQActivity.
     */
    private Button serverButton;
    // 底部按钮
    private Button takePhotoButton;  //拍照
    /**
     * Button in the photo panel. It opens the gallery picker through pickImage.
     */
    private Button galleryButton;   //相册
    /**
     * Opens SearchContactActivity with request code 2. The chosen nickname comes back through
     * onActivityResult. In invite mode the tips popup is anchored above this button.
     */
    ImageButton contactButton; //联系人按钮
    /**
     * Appends "##" and puts the cursor between the two marks.
     */
    private ImageButton topicButton;  //话题按钮  
    /**
     * Toggles faceGrid against the soft keyboard.
     */
    private ImageButton emojiButton;   //表情按钮
    /**
     * Bound in onCreate to either the forecast layout or the normal layout, depending on type.
     */
    private ImageButton photoButton;   //相机
    /**
     * Bound like photoButton. It selects the share panel inside downArea.
     */
    private ImageButton shareButton;   //分享按钮
    /**
     * Hidden at start. A click asks for confirmation through confirmDialog with pendingAction set
     * to cleanAction.
     */
    ImageButton cleanButton;   //清除文字按钮
    /**
     * Each of these ball buttons appends a bracketed marker to the text and switches the keyboard
     * to numeric input.
     */
    private Button redBallButton;   //红球
    private Button blueBallButton;  //蓝球
    private Button purpleBallButton;   //紫球
    private ImageButton yellowBallButton;  //彩球
    /**
     * Emoji grid, fed by GalleryImageAdapter. When it is shown, its height is one third of the
     * screen.
     */
    private GridView faceGrid;
    /**
     * Registered with shareHelper. It is pre-checked when shareBlogType is "1" in
     * REPLY_OTHERFORWARD mode.
     */
    private MyCheckBox sinaCheckBox;
    private MyCheckBox qqWeiboCheckBox;
    /**
     * Hidden in FORWARD_COMMENT mode.
     */
    private CheckBox forwardToMeCheckBox;
    /**
     * Shown only when isChannelC() is true. It opens the link-insert dialog.
     */
    private Button weiboButton;   //微博按钮
    /**
     * Shown only when isChannelC() is true. It opens the same dialog layout with a different pair
     * of listeners.
     */
    private Button planDetailButton;  //方案详情按钮

    // 二次确认窗口
    private AlarmDialog2 confirmDialog;  
    /**
     * Rebuilt on every weiboButton or planDetailButton click. The dialog fields below are
     * package-visible so the listener classes can read them.
     */
    Dialog dialog;
    private TextView dialogTitle;
    private TextView dialogContent;
    /**
     * Prefix text shown in front of dialogEdit in the link-insert dialog.
     */
    TextView dialogMessage;
    EditText dialogEdit;
    private Button dialogCancelButton;
    private Button dialogOkButton;

    // 评论
   
    private CheckBox commentCheckBox;
   
    /**
     * Hidden in comment, reply and forward modes. In forward mode its checked state mirrors
     * forwardCheckBox and adds 2 to forwardType.
     */
    private CheckBox rootCommentCheckBox;

    // 同时转发
    private CheckBox forwardCheckBox;
    /**
     * Found in onCreate but not otherwise used here.
     */
    private LinearLayout checkLayout;

    // 字数显示
    TextView countText;
    // 键盘布局
    private LinearLayout photoBtnLayout;
    /**
     * Hidden for share, comment, reply and forward types.
     */
    private LinearLayout shareBtnLayout;
    /**
     * Made visible only for comment, reply and forward types.
     */
    private LinearLayout forwardBtnLayout;
    /**
     * Bottom panel holding the photo and share areas. It is hidden while the emoji grid is open.
     */
    LinearLayout downArea;
    /**
     * Photo panel. The photo button shows it and the share button hides it, so only one panel is
     * visible at a time.
     */
    LinearLayout photoLayout;
    /**
     * Shown when there is no usable preview and hidden once a preview bitmap loads.
     */
    private ScrollView photoScroll;
    /**
     * Hidden in invite mode.
     */
    LinearLayout previewLayout;
    /**
     * showImage sets its drawable. A non-null drawable keeps the photo button in its pressed look.
     */
    ImageView previewImage;
    ImageView deletePicImage;
    /**
     * Declared here, but no assignment to it appears in this class.
     */
    private LinearLayout tipLayout;
    /**
     * Anchor for the forecast help popup.
     */
    private FrameLayout frameLayout;  //填充fram布局

 
    LinearLayout sinaShareLayout; //分享到新浪按钮
    LinearLayout qzoneShareLayout;//分享到QZone按钮
    LinearLayout qqWeiboShareLayout;//分享到腾讯微博按钮
    LinearLayout photoButtonLayout;
    LinearLayout shareLayout;

    /**
     * Opens the forecast help popup.
     */
    private ImageView infoImage;
    /**
     * Hidden for REPLY_EXPERT, which shows forecastRow instead, and for REPLY_SHAREATTACH.
     */
    RelativeLayout normalBottomLayout;
    TableRow forecastRow; 
  
    /**
     * Created lazily on first use and reused afterwards.
     */
    PopupWindow invitePopup;
    PopupWindow helpPopup;


    /**
     * Tag meaning the confirmation is about leaving while unsent text or an image remains.
     */
    byte exitAction = 1;


    /**
     * Tag meaning the confirmation is about clearing the typed text.
     */
    byte cleanAction = 2;

    /**
     * Tag meaning the confirmation is about removing the attached image.
     */
    byte removeImageAction = 3;

    /**
     * Set to one of the three action tags just before confirmDialog.show(), so the shared dialog
     * callback can tell which confirmation is open.
     */
    byte pendingAction;


    /**
     * Request code for the camera result. Its value 3 also serves as the "new image" item id in
     * onCreateContextMenu and onContextItemSelected.
     */
    final int cameraRequestCode = 3;


    /**
     * Request code for the gallery result. Its value 4 also serves as the "existing image" context
     * menu item id.
     */
    final int galleryRequestCode = 4;

    // 类型
    byte
            type;

    // 业务数据
    String
            commentId,
            commentOriginalAuthor,
            commentAuthor,
            originalId,
            forwardId,
            userId,
            jbUserId,
            topicId,
            draftId,
            issue,
            lotteryId,
            lotteryName,
            shareTopicId;
    
    /**
     * keyboardVisible is written only by setInputVisible and holds the last requested keyboard
     * state.
     */
    boolean
            sending = false,
            keyboardVisible;	// 键盘是否可见

    
    // 其他变量
    String
            imagePath; // 影像本地路径

    /**
     * Display metrics from resources. showInviteTips uses its density to convert 67 dp into
     * pixels.
     */
    DisplayMetrics displayMetrics2;
    /**
     * Filled lazily the first time the emoji grid is shown and reused after that.
     */
    private DisplayMetrics screenMetrics;
    boolean dirty=false;

	// 键盘
	InputMethodManager inputMethodManager;

	/** invite flag shared preferences name */
	private static final String INVITE_FLAG = "isfirstinvite";

	/** forecast topic */
	String forecastTopic = "";
	/**
	 * Read in onCreate with a default of true and written as false after the first invite screen,
	 * so first-time handling happens once per install.
	 */
	boolean firstInvite;

	/**
	 * These three strings come from createInviteIntent and are passed unchanged to the invite send
	 * call.
	 */
	String projectNum = "";
	String playWay = "";
	String playId = "";
	
	/** orderId */
	String orderId ="";
	
    /** 微博分享类型  */
    String shareBlogType ="0";

    /**
     * Groups the two share checkboxes and reports their changes to shareListener3.
     */
    ShareHelper shareHelper;

    /**
     * Both handlers are built with this activity. delayHandler posts the invite-related delayed
     * tasks.
     */
    Handler messageHandler = new SendblogEmptyHandler(this);
    Handler delayHandler = new SendblogEmptyHandler(this);

	// 二次确认框执行动作
    BetCallback dialogListener = new SendblogDialogCallback(this);

    /**
     * Click listener for the emoji grid items.
     */
    AdapterView.OnItemClickListener gridItemListener = new SendblogTagItemClickListener(this);

    /**
     * Result callback passed to every RequestSender send call in this class.
     */
    BaseMessageCallback sendCallback = new SendblogResultHandler(this);

    /**
     * Listener that shareHelper notifies when a share checkbox changes.
     */
    CheckChangeListener shareListener3 = new ShareTypeListener(this);
    

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView and the findViewById calls below.
		super.onCreate(savedInstanceState);
		displayMetrics2 = new DisplayMetrics();
		// Replaces the freshly made object with the resources' own metrics, so the first
		// allocation is discarded.
		displayMetrics2 = this.getResources().getDisplayMetrics();  //获得屏幕的宽高	
		setContentView(R.layout.writeblog);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Bundle.getByte returns 0 when the key is missing. No mode uses 0, so such a launch
		// matches no case and takes every default branch.
		type = bundle.getByte("type");
		commentId = bundle.getString("comment_id");
		commentOriginalAuthor = bundle.getString("comment_original_author");
		commentAuthor = bundle.getString("comment_author");
		originalId = bundle.getString("orignal_id");
		forwardId = bundle.getString("forward_id");
		userId = bundle.getString("userid");
		jbUserId = bundle.getString("jbuserid");
		topicId = bundle.getString("topicid");

		// The extra keys here must match the ones written by the static factories, including the
		// "orignal_id" spelling.
		draftId = bundle.getString("draft_id");

		issue = bundle.getString("issue");
		lotteryId = bundle.getString("lotteryid");
		lotteryName = bundle.getString("lotteryname");

		shareTopicId = bundle.getString("sharetopicid");
		
		projectNum = bundle.getString("projectnum");
		playWay = bundle.getString("playway");
		playId = bundle.getString("playid");
		
		orderId = bundle.getString("orderid");
		// Only orderId is normalized, because it is passed to the send calls as a plain string.
		// The other extras may stay null.
		if(orderId == null){
			orderId = "";
		}

		downArea = (LinearLayout) findViewById(R.id.ll_downarea);

		photoLayout = (LinearLayout) findViewById(R.id.ll_photo);

		photoButtonLayout = (LinearLayout) findViewById(R.id.ll_photobtn);
		photoScroll = (ScrollView)findViewById(R.id.scl_photobtn);
		
		previewLayout = (LinearLayout) findViewById(R.id.ll_preview);
		qqWeiboShareLayout = (LinearLayout) findViewById(R.id.ll_sharetoqqweibo);
		shareLayout = (LinearLayout) findViewById(R.id.ll_share);
		qzoneShareLayout = (LinearLayout) findViewById(R.id.ll_sharetoqzone);
		sinaShareLayout = (LinearLayout) findViewById(R.id.ll_sharetosina);
		sinaShareLayout.setOnClickListener(this);
		sinaCheckBox = (MyCheckBox) findViewById(R.id.share_sina);
		qqWeiboCheckBox = (MyCheckBox) findViewById(R.id.share_qq_weibo);
		
		
        // Created with type byte 0. Each checkbox is registered under its own view id.
        shareHelper = new ShareHelper(shareListener3,
                (byte) 0);
        shareHelper.addCheckBox(sinaCheckBox,
                R.id.share_sina);
        shareHelper.addCheckBox(qqWeiboCheckBox,
                R.id.share_qq_weibo);
        sinaCheckBox.setText("分享到新浪微博");
        qqWeiboCheckBox.setText("分享到腾讯微博");
        
		weiboButton = (Button) findViewById(R.id.weibo_btn);
		//详情
		planDetailButton = (Button)findViewById(R.id.fanganxq_btn);
		weiboButton.setOnClickListener(this);
		planDetailButton.setOnClickListener(this);
		// The link-insert and plan-detail buttons exist only on the channel where isChannelC()
		// returns true.
		if(isChannelC()){
			weiboButton.setVisibility(View.VISIBLE);
			planDetailButton.setVisibility(View.VISIBLE);
		}else{
			weiboButton.setVisibility(View.GONE);
			planDetailButton.setVisibility(View.GONE);
		}
		
		
		previewImage = (ImageView) findViewById(R.id.img_preview);
		deletePicImage = (ImageView) findViewById(R.id.img_deletepic);
		deletePicImage.setOnClickListener(this);
		cleanButton = (ImageButton)findViewById(R.id.clean);
		cleanButton.setOnClickListener(this);
		// Starts hidden. Text changes go to WordCountWatcher, which is constructed with this
		// activity.
		cleanButton.setVisibility(View.GONE);
		frameLayout = (FrameLayout) findViewById(R.id.write_frame_shangmian);
		
		
		resizeLayout = (ResizeLayout) findViewById(R.id.resizelayout);
		// Passes layout size changes, such as the keyboard opening, to ScrollPositionListener.
		resizeLayout.setOnResizeListener(new ScrollPositionListener(
				this));
		
		
		normalBottomLayout = (RelativeLayout) findViewById(R.id.normal_writeblog_bottom);
		forecastRow = (TableRow) findViewById(R.id.forecast_writeblog_bottom);
	
		takePhotoButton = (Button)findViewById(R.id.takephoto);
		takePhotoButton.setOnClickListener(this);
		
		galleryButton = (Button)findViewById(R.id.gallery);
		galleryButton.setOnClickListener(this);
		
		topicButton = (ImageButton) findViewById(R.id.topic);
		topicButton.setOnClickListener(this);
		
		contactButton = (ImageButton) findViewById(R.id.contact);

		contactButton.setOnClickListener(this);
		
		emojiButton = (ImageButton)findViewById(R.id.phiz);
		emojiButton.setOnClickListener(this);
		
		// 初始化属性
		contentEdit = (EditText) findViewById(R.id.lookorsay);
		contentEdit.setOnClickListener(this);
		
		rightTitleButton = (Button) findViewById(R.id.titleBtnRight);
		rightTitleButton.setOnClickListener(this);
		leftTitleButton = (Button) findViewById(R.id.titleBtnLeft);
		leftTitleButton.setOnClickListener(this);
		
		serverButton = (Button)findViewById(R.id.writblog_btn_server);
		// The support entry is offered only for new posts and comments.
		if(REPLY_BLOG == type || REPLY_COMMENT == type)
		{
			serverButton.setVisibility(View.VISIBLE);
			serverButton.setOnClickListener(this);			
		}
		
		// 图片按钮
		if(REPLY_EXPERT==type){
			// Forecast mode uses a separate pair of photo and share buttons inside forecastRow.
			// The pair picked here is the one that later branches and onClick compare against.
			photoBtnLayout = (LinearLayout) findViewById(R.id.ll_forcast_photo);
			photoButton = (ImageButton)findViewById(R.id.forcast_photo);			
		}else{
			photoBtnLayout = (LinearLayout) findViewById(R.id.ll_mphotobtn);
			photoButton = (ImageButton)findViewById(R.id.photo);
		}
		// In invite mode the photo button gets no listener and stays in its normal image, and the
		// photo, preview and share panels are removed.
		if (type != INVITE_CALLBOARD) {
			photoButton.setOnClickListener(this);
		} else {
			photoButton.setImageResource(R.drawable.phone_normal);
			photoLayout.setVisibility(View.GONE);
			previewLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
		}
		if(REPLY_EXPERT==type){
			shareBtnLayout = (LinearLayout) findViewById(R.id.ll_forcast_share);
			shareButton = (ImageButton)findViewById(R.id.forcast_share);			
		}else{
			shareBtnLayout = (LinearLayout) findViewById(R.id.ll_msharebtn);
			shareButton = (ImageButton)findViewById(R.id.share);
		}
		// Same rule for the share button: it is inactive in invite mode and shows its normal icon.
		if (type != INVITE_CALLBOARD) {
			shareButton.setOnClickListener(this);
		} else {
			shareButton.setImageResource(R.drawable.shareicon_sina_normal);
		}

		countText = (TextView) findViewById(R.id.count);
		
		// 球按钮
		redBallButton = (Button)findViewById(R.id.redball);
		blueBallButton = (Button)findViewById(R.id.blueball);
		purpleBallButton = (Button)findViewById(R.id.purpleball);
		yellowBallButton = (ImageButton)findViewById(R.id.yellowball);
		redBallButton.setOnClickListener(this);
		blueBallButton.setOnClickListener(this);
		purpleBallButton.setOnClickListener(this);
		yellowBallButton.setOnClickListener(this);
		forwardCheckBox = (CheckBox) findViewById(R.id.zhuanfa);
		forwardCheckBox.setOnClickListener(this);
		forwardBtnLayout = (LinearLayout) findViewById(R.id.ll_mzhuanfabtn);
		commentCheckBox = (CheckBox) findViewById(R.id.comment_cbx);
		rootCommentCheckBox = (CheckBox) findViewById(R.id.comment_root_cbx);
        forwardToMeCheckBox = (CheckBox) findViewById(R.id.fwto_me_cbx);
		checkLayout = (LinearLayout) findViewById(R.id.checklayout);

		faceGrid = (GridView) findViewById(R.id.grid);
		// The adapter is built with this activity. Item clicks go to gridItemListener.
		faceGrid.setAdapter(new GalleryImageAdapter(this));
		faceGrid.setOnItemClickListener(gridItemListener);
		infoImage= (ImageView) findViewById(R.id.writeblog_info);
		infoImage.setOnClickListener(this);
	
		byte currentType = type;
		
		// 输入窗口事件
		contentEdit.addTextChangedListener(new WordCountWatcher(this));
		
		// A plain share needs no attachments or emoji, so every attachment and emoji control is
		// hidden.
		if(type == REPLY_SHARE){
			photoBtnLayout.setVisibility(View.GONE);
			shareBtnLayout.setVisibility(View.GONE);
			photoLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			emojiButton.setVisibility(View.GONE);
		}
		// An attached share shows its image panel, but it hides the delete icon so the given image
		// cannot be removed.
		if(type == REPLY_SHAREATTACH){
			photoBtnLayout.setVisibility(View.GONE);
			normalBottomLayout.setVisibility(View.GONE);
			deletePicImage.setVisibility(View.GONE);
			shareBtnLayout.setVisibility(View.GONE);
			photoLayout.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.GONE);
			emojiButton.setVisibility(View.GONE);
		}
		// Initial remaining-character counter, matching the 140-character limit that
		// validateContent enforces.
		countText.setText("140");

		// Wires the standard back and title buttons. The right button is relabelled as "finish"
		// and routed to onClick.
		setBackButton(this);
		setRightVisible(false);
		setTitleRightButton((byte) 0, R.string.finish, this);
		
		if(REPLY_BLOG == type){
			// Records an analytics event for opening the new-post screen, using the event mapped
			// from code 20.
			com.umeng.a.a_2.a(this, EventNameMapper.getEventByTypeAndCode((byte) 20, ""));
		}
		
		if(REPLY_EXPERT==type ){
			// Builds default forecast tags. For lotteryName "X", issue "001" and user "u", the
			// text becomes "#X预测# #X_001期预测# #u预测# ".
			forecastTopic = "#"+lotteryName+"_"+ issue + "期预测#";
			String sayTopic=" #" + CaiboApp.getInstance().getCurrentAccount().userName +"预测#"+" ";
			String defaultWords="#"+lotteryName+"预测# "+forecastTopic+sayTopic;
			contentEdit.setText(defaultWords);
			
			// 显示或隐藏按钮
			normalBottomLayout.setVisibility(View.GONE);
			// Replaces the normal bottom bar with the forecast row of ball buttons.
			forecastRow.setVisibility(View.VISIBLE);
		}
		
		String message = bundle.getString("content");
		if (message != null) {
			// Appends a trailing space so the user's typing starts separated from the supplied
			// text.
			message = message + " ";
			contentEdit.setText(message);
			if (type == FORWARD_COMMENT) {
				// Forward mode selects the first character of the pre-filled text, so the first
				// keystroke replaces it.
				contentEdit.setSelection(0, 1);
			}else if(type == REPLY_OTHERFORWARD){
				// Places the cursor just before the appended trailing space.
				contentEdit.setSelection(contentEdit.getText().length()-1);
			}
		}
		String attach = bundle.getString("attach");
		if (attach != null) {
			// A supplied image path is previewed and becomes imagePath, so it is sent with the
			// text.
			showImage(attach);
		}
		switch (type) {
		case REPLY_BLOG:
		// Case 7 shares the new-post title and, in startIdleTimer, the new-post send path.
		case 7:
		case REPLY_MVPAction:
			setTitle(R.string.newblog);
			break;
		case REPLY_COMMENT:
		case REPLY_REPLY:
			// Comments and replies get their own titles but share the same layout. Attachments are
			// removed, and forwarding is offered and checked by default.
			if(type==REPLY_COMMENT){
				setTitle(R.string.publishcomment);
			}else{
				setTitle(R.string.replycomment);
			}
			photoBtnLayout.setVisibility(View.GONE);
			shareBtnLayout.setVisibility(View.GONE);
			photoLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			commentCheckBox.setVisibility(View.GONE);
			rootCommentCheckBox.setVisibility(View.GONE);
			forwardBtnLayout.setVisibility(View.VISIBLE);
			forwardCheckBox.setChecked(true);
			break;
		case FORWARD_COMMENT:
		    // Forwarding hides attachments and the explicit comment boxes. Their state is later
		    // derived from forwardCheckBox in startIdleTimer.
		    setTitle(R.string.forwarding);
			photoBtnLayout.setVisibility(View.GONE);
			shareBtnLayout.setVisibility(View.GONE);
			photoLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
            forwardToMeCheckBox.setVisibility(View.GONE);
			commentCheckBox.setVisibility(View.GONE);
			rootCommentCheckBox.setVisibility(View.GONE);
			forwardBtnLayout.setVisibility(View.VISIBLE);
			break;
		case REPLY_SECRET:
			setTitle(R.string.feedbackidea);
			break;
		case REPLY_ACTION:
		    setTitle(R.string.report);
		    topicButton.setVisibility(View.GONE);
		    contactButton.setVisibility(View.GONE);
		    emojiButton.setVisibility(View.GONE);
		    photoBtnLayout.setVisibility(View.GONE);
		    break;
		case REPLY_EXPERT:	
			setTitle(R.string.shuzicaiyuce);
			break;
		
			
		case REPLY_SHARE:
			setTitle(R.string.share);
			photoButton.setImageResource(R.drawable.phone_normal);
			shareButton.setImageResource(R.drawable.shareicon_sina_pressed);
			downArea.setVisibility(View.VISIBLE);
			photoLayout.setVisibility(View.GONE);
			// The share mode decides from this value whether to send directly ("0") or check
			// binding first.
			shareBlogType = bundle.getString("shareblogtype");
			break;
			
		case REPLY_OTHERFORWARD:
			setTitle(R.string.share);
            shareBlogType = bundle.getString("shareblogtype");
            // Pre-checks the share box matching the share type: "1" for the first box and "2" for
            // the second.
            if(shareBlogType.equals("1")){
            	sinaCheckBox.setChecked(true);
            }else if(shareBlogType.equals("2")){
            	qqWeiboCheckBox.setChecked(true);
            }
			break;
			
		case REPLY_SHAREATTACH:
			setTitle(R.string.share);
			photoLayout.setVisibility(View.VISIBLE);
			downArea.setVisibility(View.VISIBLE);
			shareBlogType = bundle.getString("shareblogtype");
			break;

		default:
			break;
		}
		// Prepares the waiting indicator without showing it. showLogoWait shows it after a send.
		initLogoWait(false);
		
		// Defaults to true when the flag was never stored.
		firstInvite = SharedPrefsUtil.getBooleanDefaultTrue(SendblogActivity.this, INVITE_FLAG);
		
		
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		
		// On a first invite or a REPLY_OTHERFORWARD share the soft keyboard starts hidden with
		// resize mode and the bottom panel open. Every other case focuses the editor and posts a
		// task 500 ms later.
		if ((type == INVITE_CALLBOARD && firstInvite)||type==REPLY_OTHERFORWARD) {

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			downArea.setVisibility(View.VISIBLE);
		} else {

			contentEdit.requestFocus(); // 控件获得焦点
			Handler handler = new Handler();
			handler.postDelayed(new SendblogRefreshRunnable2(this),
					500L);
		}
		if (type == INVITE_CALLBOARD) {
			String invitedefaultstr = SharedPrefsUtil
					.getString2(this, "invitestr");
			// A null or empty stored text falls back to the built-in invite sentence.
			if (invitedefaultstr == null || invitedefaultstr.equals("")) {
				invitedefaultstr = "一起合买这个方案!";
			}
			contentEdit.setText(invitedefaultstr);
			// Puts the cursor after the pre-filled invite text.
			contentEdit.setSelection(invitedefaultstr.length());
			if (firstInvite) {
				// On the first invite only, posts a task after 200 ms and then stores false, so
				// this branch runs once.
				delayHandler.postDelayed(new SendblogReloadRunnable(this), 200L);
				SharedPrefsUtil.putBoolean(this, INVITE_FLAG, false);
			}
		}

		// Suppresses the IME's enter action for the editor.
		contentEdit.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Hides the waiting indicator when the screen leaves the foreground, so it does not stay
		// up.
		hideLogoWait();
	}

	/**
	 * 按类型发送内容
	 */
	final void startIdleTimer() {
		
		// Despite its name, this method validates the text and sends it according to type. It is
		// called from the right title button and the large-image dialog path.
		String
				account = getLoginUserId(),
				content;

		Tweet tweet = null;
		// A null result means validateContent has already shown a toast. In that case nothing is
		// sent and the indicator is not shown.
		content = validateContent();

		// 内容不为空
		if ( content != null) {

			switch (type) {
			case REPLY_BLOG:
			case 7:
			case REPLY_MVPAction:
			case REPLY_OTHERFORWARD:
			case REPLY_SHAREATTACH:
				tweet = buildBlog(content);
				// Type "0" sends right away. Any other value first asks for a binding check, and
				// onResult does the actual send.
				if(shareBlogType.equals("0")){
					RequestSender.getInstance().sendCommand(tweet, null, 0, sendCallback, shareBlogType, orderId);
				}else{
					RequestSender.getInstance().checkBinding(shareBlogType, getLoginUsername(),
							getDataCallback());
				}
				break;
			case REPLY_COMMENT:
				// Posts the comment on commentId. If an originalId was supplied, the same text is
				// also posted on it, each time passing the forward flag.
				RequestSender.getInstance().sendCommand(commentId, content, 
						forwardCheckBox.isChecked(), sendCallback);
				if (originalId != null) {
					RequestSender.getInstance().sendCommand(originalId, content, 
							forwardCheckBox.isChecked(), sendCallback);
				}
				break;
			case REPLY_REPLY:
				RequestSender.getInstance().sendComment(commentId, content, 
						forwardCheckBox.isChecked(), sendCallback);
				break;
			case REPLY_SECRET:
					// Feedback is prefixed with a topic tag, the app version, the device model and
					// the OS release, and then the user's text on a new line.
					tweet = new Tweet();
					tweet.content = "#android客户端意见反馈#,版本" + CaiboApp.getInstance().getVersionName() + "型号:" + Build.MODEL + " android "
					+ Build.VERSION.RELEASE + "\r\n" + content;
					
					if (imagePath != null && imagePath.length() > 0) {
						tweet.attach = imagePath;
					}

					RequestSender.getInstance().sendCommand(tweet, sendCallback);
				break;
			case FORWARD_COMMENT:

				// The forward request carries originalId in the tweet and forwardId separately.
				tweet = new Tweet();
				tweet.originalId = originalId;

				int forwardType =0;
			    // Both comment boxes are forced to follow forwardCheckBox, so forwardType ends up
			    // 0 when unchecked and 1 + 2 = 3 when checked.
			    if (forwardCheckBox.isChecked()) {
			        commentCheckBox.setChecked(true);
			        rootCommentCheckBox.setChecked(true);
			    } else {
			        commentCheckBox.setChecked(false);
			        rootCommentCheckBox.setChecked(false);
			    } 
			    if(commentCheckBox.isChecked()){
					forwardType =1;
				}
				if(rootCommentCheckBox.isChecked()){
					forwardType += 2;
				}
				
				tweet.content = content;
				if(tweet.content==null){
					tweet.content = "";
				}
				RequestSender.getInstance().sendCommand(tweet, forwardId, forwardType,
						sendCallback, "0", orderId);
				break;
			case REPLY_ACTION:
				// A report sends the reporting user, the reported user, the text and the topic.
				RequestSender.getInstance().sendAction(userId, jbUserId, content, topicId, sendCallback);
				break;
			case REPLY_EXPERT:
				// If no image is attached, filePath stays null and the forecast is sent without a
				// picture.
				String filePath = null;

 				if (imagePath != null && imagePath.length() > 0) {
 					filePath = imagePath;

                    if (filePath != null) {
                        // 按设置的图片质量压缩
                        String quality = SharedPrefsUtil
                                .getString2(SendblogActivity.this,
                                        "ImagedefauQualityStr");

                        // Maps the stored quality setting to decode bounds. Null or "high_image"
                        // gives 480x640, "middle_image" gives 320x480, and the third value gives
                        // 240x320. Any other string keeps 480x640.
                        int reqWidth = 480;
                        int reqHeight = 640;
                        if (quality == null) {
                            reqWidth = 480;
                            reqHeight = 640;
                        } else if (quality.equals("high_image")) {
                            reqWidth = 480;
                            reqHeight = 640;
                        } else if (quality.equals("middle_image")) {
                            reqWidth = 320;
                            reqHeight = 480;
                        } else if (quality.equals("loe_image")) {
                            reqWidth = 240;
                            reqHeight = 320;
                        }

                        // The decoded bitmap is used only to check that the image can be read and
                        // to re-encode it. If decoding fails, the original path is sent unchanged.
                        Bitmap bm = ImageUtils.decodeSampledBitmap(filePath,
                                reqWidth, reqHeight);
                        if (bm != null) {
                            // GIFs are copied byte for byte into the cache so animation is kept.
                            // Other images are re-saved as JPEG at the reduced size. If the copy
                            // or save fails, the original path is kept.
                            if (filePath.endsWith("gif")) {
                                String newFilePathStr = getCacheDir()
                                        + "/image_tobesend.gif";
                                if (ImageUtils.copyFile(filePath, newFilePathStr)) {
                                    bm.recycle();
                                    filePath = newFilePathStr;
                                }
                            } else {
                                String newFilePathStr = getCacheDir()
                                        + "/image_tobesend.jpg";
                                if (ImageUtils.saveBitmap(bm, newFilePathStr,
                                        Bitmap.CompressFormat.JPEG)) {
                                    bm.recycle();
                                    filePath = newFilePathStr;
                                } else {
                                    bm.recycle();
                                }
                            }
                        }

                    }
                }  

				// The forecast call passes the issue, account, image path, lottery id, a
				// single-space field, the text and the callback.
				RequestSender.getInstance().sendCommand(issue, account, filePath, lotteryId, " ",
						content, sendCallback, "");
				break;
			case REPLY_SHARE:
				// Shares follow the same rule as posts: "0" sends directly, and other types wait
				// for the binding check in onResult.
				if(shareBlogType.equals("0")){
					RequestSender
							.getInstance()
							.sendCommand(account, shareTopicId, content, shareBlogType,
									sendCallback, orderId);
				}else{
					RequestSender.getInstance().checkBinding(shareBlogType, getLoginUsername(),
							getDataCallback());
				}
				break;
			case INVITE_CALLBOARD:
				tweet = new Tweet();
			    tweet.content = content;
			    // Stores the sent text, so the next invite screen is pre-filled with it.
			    SharedPrefsUtil.putString(SendblogActivity.this, "invitestr",content);
				RequestSender.getInstance().sendCommand(tweet, sendCallback, projectNum,playId,playWay,orderId);
				break;
			default:
				break;
			}

			// Runs for every type once the text is valid, including when only a binding check was
			// started. It shows the waiting indicator and closes the keyboard.
			showLogoWait();
			setInputVisible(false);
		}
	}

	/** 拍照 */
	private void takePhoto() {
		// When a storage directory exists, the camera writes the full photo to image_tmpPhoto.jpg
		// there. Without one, no EXTRA_OUTPUT is set and the result carries only a bitmap in the
		// "data" extra, which onActivityResult handles.
		Intent mIntent = new Intent("android.media.action.IMAGE_CAPTURE");

		Context context = this.context;
		File directory = AppStorage.getStorageDir();
		if(directory!=null){
			String pathStr = directory+"/image_tmpPhoto.jpg";
			Uri uri = Uri.fromFile(new File(pathStr));
			mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		}

		startActivityForResult(mIntent, cameraRequestCode);

	}

	/** 相册按钮	 */
	private void pickImage() {
		// The result's data Uri is turned into a file path in onActivityResult by querying the
		// DATA column.
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Intent intent = new Intent(Intent.ACTION_PICK, uri);
		startActivityForResult(intent, galleryRequestCode);
	}

	/**
	 * 内容验证
	 * 
	 * @return 内容
	 */
	private String validateContent() {
		String content;
		// Trimmed, so text made only of spaces counts as empty.
		content = contentEdit.getText().toString().trim();
		
		// An empty forward is given the default "forwarding" string, so a forward always has text.
		if(FORWARD_COMMENT==type && (content==null
				|| content.length()==0)){
			content = (String) getResources().getText(R.string.forwarding);
		}
		
		// Valid when the text is non-empty, or an image is attached, or the type is a forward. An
		// image with no text therefore returns "".
		if ((content!=null && content.length() != 0) || (imagePath!=null)
				|| (FORWARD_COMMENT==type)) {
			
			int contentLength;
			try {
				// Counts length in GB2312 bytes halved and rounded up, so a Chinese character
				// counts 1 and an ASCII character counts 0.5. For example, "你好ab" is 6 bytes and
				// counts 3, and "你好a" is 5 bytes and also counts 3.
				byte[] contentByte = content.getBytes("gb2312");
				
				// 按gb2312字节数折算字数，两个字节算一个字
				contentLength = contentByte.length;
				if (contentLength%2==0) {
					contentLength = contentLength / 2;
				} else {
					contentLength = contentLength / 2 + 1;
				}
			} catch (Exception e) {
				// If the encoding is unavailable, falls back to the plain character count.
				contentLength = content.length();
			}
			
			// Anything over 140 shows the over-limit toast and returns null, which stops the send.
			if (contentLength > 140) {
				Toast toast = Toast.makeText(SendblogActivity.this, R.string.out_input_limit,
						Toast.LENGTH_SHORT);
				toast.show();
				content = null;
			}
		} else {
			// No text and no image: shows the "nothing to send" toast and returns null.
			Toast toast = Toast.makeText(SendblogActivity.this, R.string.notreport,
					Toast.LENGTH_SHORT);
			toast.show();
			content = null;
		}

		return content;
	}
	
	
	/**
	 * 举报
	 * 
	 * @param context
	 * @param userId
	 *            用戶Id
	 * @param info
	 *            被举报用戶Id
	 * @param topicId
	 *            话题ID
	 * @return 举报Intent
	 */
	public static Intent createReportIntent(Context context, String userId,
			String info, String topicId) {
		// Builds a report launch with the reporter, the reported user and the topic. onCreate
		// reads the same keys.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", REPLY_ACTION);
		bundle.putString("userid", userId);
		bundle.putString("jbuserid", info);
		bundle.putString("topicid", topicId);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent createInviteIntent(Context context, final String projectNum,final String playWay,final String playId,final String orderId) {
		// Builds an invite launch carrying the scheme number, play way, play id and order id. A
		// null orderId becomes "" in onCreate.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", INVITE_CALLBOARD);
		bundle.putString("projectnum", projectNum);
		bundle.putString("playway", playWay);
		bundle.putString("playid", playId);
		bundle.putString("orderid", orderId);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 转发
	 * 
	 * @param context
	 * @param content
	 * @param comment_author
	 * @param comment_original_author
	 * @param forward_id
	 * @param original_id
	 * @return 转发Intent
	 */
	public static Intent createForwardIntent(Context context, final String content ,
			final String comment_author,final String comment_original_author,final String forward_id,final String original_id) {
		// Builds a forward launch. Null arguments are skipped, so the matching fields in onCreate
		// read as null.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", FORWARD_COMMENT);
		if(comment_original_author!=null){
			bundle.putString("comment_original_author", comment_original_author);
		}
		if(comment_author!=null){
			bundle.putString("comment_author", comment_author); // 评论用户
		}
		if(original_id!=null){
			bundle.putString("orignal_id", original_id);
		}
		if(forward_id!=null){
			bundle.putString("forward_id", forward_id); // 转发的ID
		}
		if(content != null){
			bundle.putString("content",content);
		}
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 分享
	 * 
	 * @param context
	 * @param content
	 *            内容
	 * @param shareTopicId
	 *            话题ID
	 * @param shareBlogType
	 *            分享类型
	 * @return 分享Intent
	 */
	public static Intent createShareIntent(Context context, final String content,
			final String shareTopicId, final String shareBlogType) {
		// Builds a share launch. The content and share type are always put, but the topic id only
		// when non-null.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", REPLY_SHARE);
		if(shareTopicId!=null){
			bundle.putString("sharetopicid", shareTopicId); // 话题ID
		}
		bundle.putString("content", content);
		bundle.putString("shareblogtype", shareBlogType);
		intent.putExtras(bundle);
		return intent;
	}
	
	/**
     * 带订单号的分享
     * 
     * @param context
     * @param shareBlogType
     *            分享类型
     * @param attach
     *            图片
     * @param content
     *            内容
     * @param orderId
     *            订单号
     * @return 分享Intent
     */
    public static Intent createShareWithOrderIntent(Context context, final String shareBlogType,final String attach, final String content,
            final String orderId) {
        // Builds a REPLY_OTHERFORWARD launch. The attach path is previewed on open, and the share
        // type pre-checks a share box.
        Intent intent = new Intent(context, SendblogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putByte("type", REPLY_OTHERFORWARD);
        bundle.putString("shareblogtype", shareBlogType);
        bundle.putString("attach", attach); // 图片
        bundle.putString("orderid", orderId);
        bundle.putString("content", content);
        intent.putExtras(bundle);
        return intent;
    }

	/**
	 * 发布带内容的微博
	 * 
	 * @param context
	 * @param content
	 *            内容
	 * @return 发言Intent
	 */
	public static Intent createContentIntent(Context context, final String content){
        // Builds a REPLY_MVPAction launch with pre-filled text.
        Intent intent = new Intent(context, SendblogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putByte("type", REPLY_MVPAction);
        intent.putExtras(bundle);
        return intent;
    }
	
	   
    public static Intent createShareAttachIntent(Context context, final String content, final String attach,
            final String shareBlogType) {
        // Builds a REPLY_SHAREATTACH launch. The attach and content extras are added only when
        // non-null, and the share type always.
        Intent intent = new Intent(context, SendblogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putByte("type", REPLY_SHAREATTACH);
        if (attach != null) {
            bundle.putString("attach", attach);
        }
        if (content != null) {
            bundle.putString("content", content);
        }
        bundle.putString("shareblogtype", shareBlogType);
        intent.putExtras(bundle);
        return intent;
    }

	/**
	 * 设置输入框键盘显示
	 * 
	 * @param flag
	 */
	private void setInputVisible(boolean flag) {
		// Does nothing until onCreate has fetched the input method service.
		if (inputMethodManager != null) {

			keyboardVisible = flag;

			// Showing the keyboard first closes the emoji grid, so the two never share the bottom
			// of the screen.
			if (keyboardVisible) {
				setFaceGridVisible(false);
				inputMethodManager.showSoftInput(contentEdit, 0);
				

			} else{
				// Hiding uses the editor's window token.
				inputMethodManager.hideSoftInputFromWindow(contentEdit
						.getWindowToken(), 0);
			}
		}
	}

	/**
	 * 写微博
	 * 
	 * @param context
	 * @param content
	 *            内容
	 * @return 发微博intent
	 */
	public static Intent createBlogIntent(Context context,
			final String content) {
		// Builds a plain new-post launch, with pre-filled text when content is non-null.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", REPLY_BLOG);
		if(content != null){
			bundle.putString("content", content);
		}
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 发送预测贴
	 * 
	 * @param context
	 * @param issue
	 *            彩期
	 * @param lotteryName
	 *            彩种名称
	 * @param lotteryId
	 *            彩种ID
	 * @return 发送预测贴Intent
	 */
	public static Intent createForecastIntent(Context context, final String issue,
			final String lotteryName,  final String lotteryId) {
		// Builds a forecast launch. The issue and lottery name it carries make up the default tag
		// text in onCreate.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", REPLY_EXPERT);
		if (issue != null) {
			bundle.putString("issue", issue);
		}
		if (lotteryId != null) {
			bundle.putString("lotteryid", lotteryId);
		}
		if (lotteryName != null) {
			bundle.putString("lotteryname", lotteryName);
		}
		intent.putExtras(bundle);
		return intent;
	}

    /**
     * 显示或隐藏表情面板
     * 
     * @param visible
     * 
     */
    private void setFaceGridVisible(boolean visible) {
        if (visible) {
            // Reads the real display size once and caches it in screenMetrics.
            if (screenMetrics == null) {
                screenMetrics = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay()
                        .getMetrics(screenMetrics);
            }
            faceGrid.setVisibility(View.VISIBLE);
            // Fills the width and takes one third of the screen height. For example, a
            // 1920-pixel-tall screen gives a 640-pixel grid.
            faceGrid.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, screenMetrics.heightPixels / 3));

        } else {
            faceGrid.setVisibility(View.GONE);
        }
    }

	/**
	 * 写回复
	 * 
	 * @param context
	 * @param commentId
	 *            评论ID
	 * @return 回复intent
	 */
	public static Intent createReplyIntent(Context context,
			final String commentId) {
		// Builds a reply launch for the given comment id.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", REPLY_REPLY);
		bundle.putString("comment_id", commentId); // 评论的ID
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 发评论
	 * 
	 * @param context
	 * @param commentId
	 *            评论ID
	 * @return 评论Intent
	 */
	public static Intent createCommentIntent(Context context,
			final String commentId) {
		// Builds a comment launch for the given comment id.
		Intent intent = new Intent(context, SendblogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putByte("type", REPLY_COMMENT);
		bundle.putString("comment_id", commentId); // 评论的ID
		intent.putExtras(bundle);
		return intent;
	}

	/** 弹出键盘 */
	static void showKeyboard(SendblogActivity activity) {
		// Static entry point that opens the keyboard on the given activity.
		activity.setInputVisible(true);
	}

	/** 在联系人按钮上方显示邀请提示 */
	static void showInviteTips(SendblogActivity activity) {
		// The popup is inflated once and reused. The transparent background lets it close on an
		// outside touch.
		if (activity.invitePopup == null) {
			View view = activity.inflater.inflate(R.layout.invitetips_layout, null);
			activity.invitePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			activity.invitePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		int[] location = new int[2];
		activity.contactButton.getLocationOnScreen(location);
		// x is 67 dp from the left edge. y sits 1.7 button-heights above the contact button's top.
		// For example, with density 2, a button top at 1000 and a height of 80, the popup shows at
		// (134, 864).
		activity.invitePopup.showAtLocation(activity.contactButton, Gravity.NO_GRAVITY,
				(int) (67.0F * activity.displayMetrics2.density),
				location[1] - (int) (activity.contactButton.getHeight() * 1.7));
	}

	/** 移除预览图片 */
	static void clearImage(SendblogActivity activity) {
		// Passing null clears imagePath and brings back the photo buttons.
		activity.showImage(null);
	}

	final void showImage(String str) {
		// The path is stored before decoding, so imagePath stays set even if the bitmap cannot be
		// read.
		imagePath = str;
		if (imagePath == null) {
			photoScroll.setVisibility(View.VISIBLE);
		} else {
			int sizeInDpt = 100;
			Bitmap bm = null;
			// Decodes at about 100 dp square, only for the thumbnail. The file itself is sent at
			// its own size, apart from the forecast compression.
			bm = ImageUtils.decodeSampledBitmap(str, ImageUtils.dpToPx(
					SendblogActivity.this, sizeInDpt), ImageUtils.dpToPx(
					SendblogActivity.this, sizeInDpt));

			// If the image cannot be decoded, the photo buttons stay visible and no preview is
			// set.
			if (bm == null) {
				photoScroll.setVisibility(View.VISIBLE);
			} else {
				Handler showHandler = new Handler();
			        // Posts a task after 200 ms, hides the photo buttons and shows the thumbnail.
			        showHandler.postDelayed(new SendblogShowViewRunnable(this),200L);
							
							photoScroll.setVisibility(View.GONE);
				previewImage.setImageBitmap(bm);	
			}

		}
	}

	/**
	 * 插入文字
	 * 
	 * @param text
	 */
	final void insertText(String text) {
		// Inserts at the cursor start, not at the end, followed by a space separator.
		int selectId = contentEdit.getSelectionStart();
		Editable myText = contentEdit.getText();
		myText.insert(selectId, text + " ");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored, so imagePath keeps its earlier value.
		if (resultCode == RESULT_OK) {
			RequestSender.getInstance().getCurrentAccount(this);
			File directory; // 拍照时使用的目录
			switch (requestCode) {
			// Code 2 is the contact search started from contactButton. The chosen nickname is
			// inserted at the cursor.
			case 2:
				String nickName = data.getStringExtra("friend_nickname_key");
				insertText(nickName);
				break;
			case cameraRequestCode:

				String newFile = null;
				directory = AppStorage.getStorageDir();

				// With a storage directory, the camera wrote the file at the path given in
				// takePhoto. Otherwise, the thumbnail bitmap from the "data" extra is saved as
				// JPEG in the cache directory.
				if(directory != null){
					imagePath = directory  + "/image_tmpPhoto.jpg";
				}else {
					Bundle bundle = data.getExtras();  
					Bitmap photo = (Bitmap)bundle.get("data");
					newFile = getCacheDir()
							+ "/image_tmpPhoto.jpg";
					ImageUtils.saveBitmap(photo, newFile, Bitmap.CompressFormat.JPEG);
					photo.recycle();
					imagePath = newFile;

				}
				showImage(imagePath);
				break;
			case galleryRequestCode:
				Uri originalUri = data.getData();        //获得图片的uri 
			String[] proj = {MediaStore.Images.Media.DATA};	
			
			// Resolves the gallery Uri to a file path through the media DATA column. If no row
			// comes back, imagePath keeps its previous value.
			Cursor cursor = getContentResolver().query(originalUri,proj,null,null,null);
			
			if(cursor!=null && cursor.moveToFirst()){
				imagePath = cursor.getString(0);
			}
			
			if (cursor != null) {
				cursor.close();
			}
			showImage(imagePath);

			break;
			default:
				break;
			}
			
		}
	}

	
	/**
	 * @param content
	 * @return Tweet
	 */
	private Tweet buildBlog(String content) {
		// Wraps the text in a Tweet and attaches imagePath only when it is non-empty.
		Tweet tweet;
		tweet = new Tweet();
		
		tweet.content = content;
		
		if (imagePath != null && imagePath.length() > 0) {
			tweet.attach = imagePath;
		}
		return tweet;
	}
	
	// 分享授权检查结果
	@Override
	public final void onResult(int serID, Message msg) {
		// A value other than "1" opens the binding screen with the share source. "1" re-validates
		// the text and sends.
		String isEnabled = (String) msg.obj;
		if (!isEnabled.equals("1")) {
			Intent intent = new Intent();
			intent.setClass(this, BindSinaActivity.class);
			intent.putExtra("key_fromshare", true);
			intent.putExtra("key_loginsource", shareBlogType);
			startActivity(intent);
		} else {
			String content = validateContent();

			if (content != null) {
				// Only REPLY_SHARE and the blog, other-forward and share-attach types send here.
				// Any other type sends nothing.
				if(type==REPLY_SHARE){
					RequestSender.getInstance().sendCommand(getLoginUserId(), shareTopicId, content,
							shareBlogType, sendCallback, orderId);
				}else if (type==REPLY_BLOG || type==REPLY_OTHERFORWARD || type == REPLY_SHAREATTACH) {
					Tweet tweet = buildBlog(content);
					RequestSender.getInstance().sendCommand(tweet, null, 0, sendCallback,shareBlogType, orderId);
				}
			}
		}
	}

	/**
	 * Required callback with nothing to do on this screen.
	 */
	@Override
	public final void onResultSkipped(int serID, Message msg, boolean flag){
	}
	
	/**
	 * Required callback with nothing to do on this screen.
	 */
	@Override
	public final void onResponse(int serID, Message msg){
		
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Item ids 3 and 4 are the ones added in onCreateContextMenu. They lead to the camera and
		// the gallery.
		switch (item.getItemId()) {
		
		case 3:
			takePhoto();
			break;
		case 4:
			pickImage();
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by comparing the clicked view with each stored control. The first match wins.
		if (v.equals(serverButton)) {
			FileLogger.logDebug("Sendblog", "SERVER ONCLICKED");
			
			startActivity(new Intent(SendblogActivity.this, ServerFAQActivity.class));
		} else if (v.equals(layout.backButton)) {
			if(contentEdit.getText().toString().length()>0||imagePath!=null){			
            if (confirmDialog == null) {
                confirmDialog = new AlarmDialog2(this, dialogListener);
            }
            pendingAction = exitAction;
            confirmDialog.setAlarmTitle("提示");

            confirmDialog.setAlarmMessage("内容尚未发布，是否退出？");
            confirmDialog.show();
			}else{
				finish();
			}
		}else if (v.equals(layout.rightButton)) {
			
			
			// An invite is not sent unless it mentions someone with "@". Instead the keyboard
			// closes, the bottom panel opens and a task is posted after 200 ms.
			if (type == INVITE_CALLBOARD && (!contentEdit.getText().toString().trim().contains("@"))) {
				setInputVisible(false);
				downArea.setVisibility(View.VISIBLE);
				
				delayHandler.postDelayed(new SendblogRefreshRunnable(this), 200L);
			}else if(imagePath != null && imagePath.length() > 0){
				File file = new File(imagePath);
				// Images over 2 MiB (2,097,152 bytes) need the user to confirm through a dialog.
				// Smaller or missing files are sent straight away.
				if(file.exists() && file.length() > 1024 * 1024 * 2){
					AlertDialog.Builder builder  = new AlertDialog.Builder(SendblogActivity.this);
					builder.setMessage(R.string.uploadimgtips)
					       .setPositiveButton(R.string.alert_dialog_ok, new SendblogConfirmListener(this))
					       .setNegativeButton(R.string.cancel, new SendblogCancelListener(this))
					       .create().show();
				}else{
					startIdleTimer();
				}
			}else{
				startIdleTimer();
			}
		}else if (v.equals(leftTitleButton)) {
			
			// The left title button closes the emoji grid first. A second press asks to save or
			// exit if there is content.
			if (faceGrid.isShown()){
				setFaceGridVisible(false);			
			}else if(contentEdit.getText().toString().length()>0||imagePath!=null){			
				 new AlertDialog.Builder(SendblogActivity.this)
                .setMessage(getString(R.string.save_exit_dialog))
                .setPositiveButton(R.string.ok,
                        new SendblogFinishListener(this))
                .setNegativeButton(R.string.cancel,
                        new SendblogDismissListener(this)).show();
				}
			else{
				finish();
			}

			
		}else if (v.equals(topicButton)) {
			// For example, "abc" becomes "abc##" with the cursor at 4, between the two marks,
			// ready for the topic name.
			String content = contentEdit.getText().toString()+ "##";
			
			contentEdit.setText(content);
			contentEdit.setSelection(content.length()-1);
		}else if (v.equals(contactButton)) {
			
			// In share mode, contact search is not offered and a toast is shown instead.
			if(type==REPLY_SHARE){
				showLongToast("稍后上线...");
			}else{
				startActivityForResult(SearchContactActivity.newIntent(
						SendblogActivity.this, getLoginUserId()), 2);
			}
		} 
		//点击录制按钮
		else if (v.equals(photoButton)) {			
			
			// Opens the photo panel in place of the keyboard and emoji grid, and switches the two
			// icons to the photo-selected look.
			setInputVisible(false);
			setFaceGridVisible(false);
			photoButton.setImageResource(R.drawable.phone_pressed);
			shareButton.setImageResource(R.drawable.shareicon_sina_normal);
			downArea.setVisibility(View.VISIBLE);
			photoLayout.setVisibility(View.VISIBLE);
			
		}//点击表情按钮
		else if (v.equals(emojiButton)) {			
			
			// Opening the emoji grid closes the keyboard and bottom panel. Closing it brings the
			// keyboard back, and the icons again reflect whichever panel is showing.
			if(faceGrid.getVisibility()==View.GONE){
				setFaceGridVisible(true);
				setInputVisible(false);
				downArea.setVisibility(View.GONE);

				photoButton.setImageResource(R.drawable.phone_normal);
				shareButton.setImageResource(R.drawable.shareicon_sina_normal);
				emojiButton.setImageResource(R.drawable.phiz_pressed);
				
			}else{
				setFaceGridVisible(false);
				setInputVisible(true);
				downArea.setVisibility(View.VISIBLE);

				//点击表情之后：录制按钮和分享按钮
				if(photoLayout.getVisibility()==View.VISIBLE){
					photoButton.setImageResource(R.drawable.phone_pressed);
					shareButton.setImageResource(R.drawable.shareicon_sina_normal);
				}
				else{
					photoButton.setImageResource(R.drawable.phone_normal);
					shareButton.setImageResource(R.drawable.shareicon_sina_pressed);
				}
			}
			//有预览图片时录制按钮保持选中
			if(previewImage.getDrawable()!=null){
				photoButton.setImageResource(R.drawable.phone_pressed);
			}
			
		} 
		
		else if (v.equals(contentEdit)) {
			// Tapping the editor closes the emoji grid and opens the keyboard.
			setFaceGridVisible(false);
			setInputVisible(true);
			// Forecast mode switches back to text input, because the ball buttons set numeric
			// input.
			if (REPLY_EXPERT == type) {
				contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		} 
		//点击分享区域
		else if (v.equals(shareButton)) {
			// Shows the share panel inside downArea and hides the photo panel.
			setInputVisible(false);
			setFaceGridVisible(false);
			photoButton.setImageResource(R.drawable.phone_normal);
			shareButton.setImageResource(R.drawable.shareicon_sina_pressed);
			downArea.setVisibility(View.VISIBLE);
			
			photoLayout.setVisibility(View.GONE);
			//有预览图片时录制按钮保持选中
			if(previewImage.getDrawable()!=null){
				photoButton.setImageResource(R.drawable.phone_pressed);
			}
			
	      } 
		
		else if (v.equals(redBallButton)) {
			// Appends an empty marker and switches to number input, with the cursor inside the
			// brackets. For example, "abc" becomes "abc[]" with the cursor at 4.
			StringBuilder builder = new StringBuilder();
			builder.append(contentEdit.getText().toString());
			contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			contentEdit.requestFocus();
			builder.append("[]");
			contentEdit.setText(builder.toString());
			contentEdit.setSelection(builder.length()-1);
			
			
		}else if (v.equals(blueBallButton)) {
			// Same scheme with a labelled marker. The cursor goes before the closing bracket,
			// after the label and its space.
			StringBuilder builder = new StringBuilder();
			builder.append(contentEdit.getText().toString());
			contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			contentEdit.requestFocus();
			builder.append("[蓝 ]");
			contentEdit.setText(builder.toString());
			contentEdit.setSelection(builder.length()-1);
			
		}else if (v.equals(purpleBallButton)) {
			StringBuilder builder = new StringBuilder();
			builder.append(contentEdit.getText().toString());
			contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			contentEdit.requestFocus(); 
			builder.append("[胆 ]");
			contentEdit.setText(builder.toString());
			contentEdit.setSelection(builder.length()-1);
			
		}else if (v.equals(yellowBallButton)) {
			StringBuilder builder = new StringBuilder();
			builder.append(contentEdit.getText().toString());
			contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			contentEdit.requestFocus();
			builder.append("[飞盘 ]");
			contentEdit.setText(builder.toString()); 
			contentEdit.setSelection(builder.length()-1);			
		}else if (v.equals(takePhotoButton)) {
			takePhoto();
		}else if (v.equals(galleryButton)) {
			pickImage();
		}else if (v.equals(infoImage)) {
			// The popup is created once with the first inflated view. Later clicks inflate a new
			// view only to measure the offset.
			View view = inflater.inflate(R.layout.yucehelppop, null);
			if (helpPopup==null) {
				helpPopup = new PopupWindow(view,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,true);
				helpPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				helpPopup.setTouchInterceptor(new SendblogTouchListener(this));
			}
			// Anchored to the top-right of frameLayout, offset down by the frame height minus the
			// popup view and the forecast row.
			helpPopup.showAtLocation(frameLayout, Gravity.RIGHT|Gravity.TOP, 0, frameLayout.getHeight() - view.getHeight()-forecastRow.getHeight());
			
		}
		else if (v.equals(forwardCheckBox)) {
			// Checking the forward box only shows a toast. For a forward, the toast names
			// commentAuthor and, when present, the original author.
			if (forwardCheckBox.isChecked()) {
			    switch(type) {
			    case REPLY_COMMENT:
			    case REPLY_REPLY:
			        showLongToast("同时转发到我的微博");
			        break;
			    case FORWARD_COMMENT:
			        String content= getString(R.string.samecomment);

			        content +=commentAuthor; 
			        if(commentOriginalAuthor!=null){
			            content += "," + commentOriginalAuthor;
			        }
					showLongToast(content);
					break;
				default:
					break;
				}
			} 
		}
		else if(v.equals(tipLayout)){
			if(tipLayout.getVisibility()==View.VISIBLE){
				tipLayout.setVisibility(View.GONE);
			}
		}else if (v.equals(deletePicImage)){
		       
            // Asks before removing the attached image, with pendingAction set to
            // removeImageAction.
            if (confirmDialog == null) {
                confirmDialog = new AlarmDialog2(this, dialogListener);
            }
            pendingAction = removeImageAction;
	            confirmDialog.setAlarmTitle("提示");

            confirmDialog.setAlarmMessage("您确认需要移除插入的图片?");
            confirmDialog.show();
        
		}else if (v.equals(cleanButton)){
			
		       
            // Asks before clearing the text, with pendingAction set to cleanAction.
            if (confirmDialog == null) {
                confirmDialog = new AlarmDialog2(this, dialogListener);
            }
            pendingAction = cleanAction;
            confirmDialog.setAlarmTitle("注意");

            confirmDialog.setAlarmMessage("清除文字？");
            confirmDialog.show();
        
		}else if (v.equals(weiboButton)) {
			// Builds a link-insert dialog whose views are stored in the shared dialog fields. The
			// listeners read dialogEdit and dialogMessage from them.
			dialog = new Dialog(context,R.style.add_dialog);
			dialog.getWindow().setContentView(R.layout.dialog_wbxq);
			dialog.show();
			dialogTitle = (TextView) dialog.getWindow().findViewById(R.id.alertdialog_title);
			dialogContent = (TextView) dialog.getWindow().findViewById(R.id.control_alertdialog_content);
			dialogMessage = (TextView) dialog.getWindow().findViewById(R.id.control_alertdialog_message);
			dialogEdit = (EditText) dialog.getWindow().findViewById(R.id.dialog_edit);
			dialogOkButton = (Button) dialog.getWindow().findViewById(R.id.control_alertdialog_ok);
			dialogCancelButton = (Button) dialog.getWindow().findViewById(R.id.control_alertdialog_cancel);
			
	        dialogEdit.setHint("请输入微博ID");
	        dialogTitle.setText("插入微博链接");		
	        dialogContent.setText("在微博中插入另一个微博链接，点链接即可查看该微博");
	        dialogMessage.setText("http://microblog.example/wbxq=");
			
			dialogEdit.requestFocus();
			Handler handler = new Handler();
			// Posts a task after 500 ms, after requesting focus on the dialog's edit field.
			handler.postDelayed(new SendblogShowKeyboardRunnable(this),500L);
			dialogCancelButton.setOnClickListener(new SendblogCloseClickListener(this));
			dialogOkButton.setOnClickListener(new SendblogInsertClickListener(this));
		}else if (v.equals(planDetailButton)) {
			// Reuses the link-insert layout without setting hint or titles, and wires a different
			// pair of cancel and OK listeners.
			dialog = new Dialog(context,R.style.add_dialog);
			dialog.getWindow().setContentView(R.layout.dialog_wbxq);
			dialog.show();
			dialogTitle = (TextView) dialog.getWindow().findViewById(R.id.alertdialog_title);
			dialogContent = (TextView) dialog.getWindow().findViewById(R.id.control_alertdialog_content);
			dialogMessage = (TextView) dialog.getWindow().findViewById(R.id.control_alertdialog_message);
			dialogEdit = (EditText) dialog.getWindow().findViewById(R.id.dialog_edit);
			dialogOkButton = (Button) dialog.getWindow().findViewById(R.id.control_alertdialog_ok);
			dialogCancelButton = (Button) dialog.getWindow().findViewById(R.id.control_alertdialog_cancel);
	        
			dialogEdit.requestFocus();
			Handler handler = new Handler();
			handler.postDelayed(new SendblogFocusRunnable(this),500L);
			dialogCancelButton.setOnClickListener(new SendblogDismissClickListener(this));
			dialogOkButton.setOnClickListener(new SendblogInsertAndCloseListener(this));
		}
		
	}

	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// The item ids must stay equal to the ids checked in onContextItemSelected.
		menu.setHeaderTitle(this.getString(R.string.insert_image));
		menu.add(0, 3, 0,
				this.getString(R.string.new_image));
		menu.add(0, 4, 0,
				this.getString(R.string.old_image));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// The back key first closes the emoji grid and restores the bottom panel. Then it asks to
		// confirm exit if there is content, and only otherwise goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 表情隐藏
			if(faceGrid.isShown()) {
				setFaceGridVisible(false);
				downArea.setVisibility(View.VISIBLE);
			}else if(contentEdit.getText().toString().length()>0||imagePath!=null){

            if (confirmDialog == null) {
                confirmDialog = new AlarmDialog2(this, dialogListener);
            }
            pendingAction = exitAction;
            confirmDialog.setAlarmTitle("提示");

            confirmDialog.setAlarmMessage("内容尚未发布，是否退出？");
            confirmDialog.show();
			}else{
			flag = super.onKeyDown(keyCode, event);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
			
	}

}
