/*
 * Shows one microblog post with its comments in a pull-to-refresh list. The list header holds the
 * post, its author, any attached image and any reposted original. onCreate reads the launch
 * extras: type 1 carries a serialized Tweet that startIdleTimer renders at once before page 1 of
 * the comments is requested, while type 2 carries only a topic id and the post is fetched through
 * sendCommand. Request results go to requestCallback, and the fields showOriginal, loadingMore,
 * pageIndex and originalPageIndex decide which topic and page the next comment request asks for.
 * Taps, dialogs and context-menu items lead to commenting, forwarding, favoriting, sharing,
 * copying and refreshing. Cached timeline records stored under a fixed account key are deleted
 * when the screen is left or destroyed.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.wxshare.WeixinShareHelper;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageContent;
import com.zentarex.control.ThreeLandingDialog;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.AppStorage;
import com.zentarex.widget.ListRefreshHelper;
import com.zentarex.widget.LoadImgProgressBar;
import com.zentarex.widget.RichTextView;
import com.zentarex.widget.ValueSelectListener;

import java.util.ArrayList;

public class BlogDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Id returned by the latest sendTopicCommentList call; -1 means no request went out, and
     * refreshComments then stops the pull-to-refresh animation itself.
     */
    private short                        pendingRequestId   = -1;
    short                                lastRequestId      = -1;

    /**
     * Last loaded page of this post's comments; loadMoreComments asks for pageIndex + 1, and
     * refreshComments resets it to 0 before asking for page 1.
     */
    int                                  pageIndex          = 0;
  
    /**
     * Same paging counter as pageIndex, but for the reposted original's comment list shown on the
     * original tab.
     */
    int                                  originalPageIndex  = 0;

    /**
     * Built in onCreate with the list view, adapter and commentLoadListener, with automatic
     * loading switched off.
     */
    ListRefreshHelper                    listController;

    /**
     * Rebuilt on every showBlogMenu call, so items never pile up across openings.
     */
    MessageContent                       blogMenu;
    /**
     * Rebuilt on every showCommentMenu call from one of three string arrays.
     */
    MessageContent                       commentMenu;
    MessageBoxDialog                     menuDialog;
    MessageBoxDialog                     commentDialog;
    /**
     * Created lazily on the first favorite tap and then reused; pendingAction tells dialogListener
     * which favorite action was confirmed.
     */
    AlarmDialog2                         favoriteDialog;
    /**
     * Created once in onCreate with shareListener2 and shown by the share button.
     */
    ThreeLandingDialog                   shareDialog2;
    /**
     * Created in onCreate and handed to shareHelper.
     */
    private com.tencent.mm.sdk.f.a_2     wxApi;
    WeixinShareHelper                    shareHelper;

    private ImageView                    userImage;
    private ImageView                    userImageV;
    private ImageButton                  commentButton;
    private ImageButton                  retweetButton;
    private ImageView                    separatorImage;
    private Button                       loginButton;
    private TextView                     usernameText;
    private RichTextView                 contentText;
    private TextView                     originalCommentNumText;
    private TextView                     originalRetweetNumText;
    private TextView                     timeAndSourceText;
    private RadioButton                  commentRadio;
    private RadioButton                  originalCommentRadio;
    private RelativeLayout               userInfoBar;
    private Button                       managerUserButton;
    private Button                       managerDeleteUserButton;
    private Button                       managerDeleteBlogButton;
    private LinearLayout                 originalContentLayout;
    private ImageView                    originalContentImage;
    RichTextView                         originalContentText;

    ImageView                            contentImage;

    private ImageButton                  bottomCommentButton;
    private ImageButton                  bottomRetweetButton;
    ImageButton                          favoriteButton;
    private ImageButton                  shareButton;
    private ImageButton                  deleteButton;

    private PullToRefreshListView        commentListView;
    private TimelineAdapter              commentAdapter;

    /**
     * Launch bundle; onCreate reads topicid, activity_type, backtype and list_type from it, plus
     * tweet for type 1.
     */
    private Bundle                       intentExtras;
    /**
     * Set to the activity itself in onCreate; dialogs, database calls and intents use it wherever
     * a Context is needed.
     */
    Context                              context5;

    /**
     * Null for a type 2 launch until the post arrives; most click handlers check it before using
     * it.
     */
    Tweet                                tweet;
    /**
     * Topic id of the shown post, taken from the topicid extra and overwritten by tweet.topicId
     * whenever a tweet is rendered.
     */
    String                               blogId;
    String                               userId;
    String                               userNickname;
    String                               userType;
    String                               blogTopic;
    /**
     * Nickname of the comment whose menu was opened last.
     */
    String                               commentUserName;
    String                               pendingUserName;
    String                               atText;
    /**
     * 1 when launched with a Tweet, 2 when launched with a topic id only.
     */
    int                                  activityType;
    /**
     * Taken from list_type; createTopicIntentWithBack stores -1 here.
     */
    byte                                 listType;
    /**
     * Refreshed in onCreate, startIdleTimer and onResume, so it follows logins made on other
     * screens.
     */
    LotteryInfo                          currentUser;

    /**
     * Backing list of commentAdapter; setComments refills it in place so the adapter keeps the
     * same list object, and onDestroy clears it and sets it to null.
     */
    ArrayList<TopicPost>                 comments           = new ArrayList<TopicPost>();

    /**
     * false shows this post's comments, true shows the reposted original's comments; updateTabs
     * mirrors it onto the two radio buttons.
     */
    boolean                              showOriginal       = false;
    /**
     * Set to true by loadMoreComments and to false by refreshComments and reloadBlog, marking
     * whether the outstanding request asks for a further page.
     */
    boolean                              loadingMore        = false;
    boolean                              hasMoreComments;
    boolean                              hasMoreOriginal;
    boolean                              refreshing;

    int                                  commentCount       = 0;
    int                                  originalCommentCount = 0;
    /**
     * From the backtype extra; goBack opens another screen first for 5 or 6, and onCreate clears a
     * marker for those two values.
     */
    int                                  backType           = 0;
    short                                requestId;
    /**
     * From the int extra auto; 1 disables the bottom comment button in onCreate.
     */
    int                                  autoOpen           = 0;
    
    /**
     * Lottery ids filled in onCreate; attach types 8, 9 and 10 show the scheme icon only when the
     * post's lotteryId is in this list.
     */
    ArrayList<String> blogTypes;
    
    ValueSelectListener loadListener=new BlogLinkClickListener(this);

    /**
     * Codes for pendingAction: onClick stores actionCancelFavorite or actionAddFavorite before
     * showing favoriteDialog.
     */
    byte actionNone = 1;

    byte actionCancelFavorite = 2;

    byte actionAddFavorite = 3;

    byte pendingAction;

    public Byte byteZero = 0;

    public Byte byteOne = 1;

    public Byte byteTwo = 2;

    public Byte byteThree = 3;

    /**
     * Each of these listeners is created once per activity and holds a reference to it.
     */
    ListActionCallback commentLoadListener = new BlogListListener(this);

    View.OnLongClickListener longClickListener = new CopyTextLongClickListener(this);

    public View.OnClickListener clickListener = new BlogDetailClickListener(this);

    BetCallback dialogListener = new BlogDetailsConfirmCallback(this);
    
    public BaseMessageCallback requestCallback = new BlogDetailsHandler(this);

    /**
     * Checks the radio button that matches showOriginal, unchecks the other and swaps the
     * separator drawable to match; startIdleTimer calls it last.
     */
    final void updateTabs() {
        if (showOriginal) {
            originalCommentRadio.setChecked(true);
            commentRadio.setChecked(false);
            separatorImage.setBackgroundResource(R.drawable.blog_blew_fengefu_another);
        } else {
            commentRadio.setChecked(true);
            originalCommentRadio.setChecked(false);
            separatorImage.setBackgroundResource(R.drawable.blog_blew_fengefu);
        }
    }

    /**
     * Returns to the own-comments tab in replace mode, then requests the whole post again by
     * blogId.
     */
    final void reloadBlog() {
        showOriginal = false;
        loadingMore = false;
      requestId=  RequestSender.getInstance().sendCommand(
                blogId, requestCallback);
      // -1 means nothing was sent and no response will arrive, so the refresh indicator is stopped
      // here.
      if(requestId==-1){
          commentListView.onRefreshComplete();
      }
    }
    
    /**
     * Launch intent for type 1 carrying the whole Tweet as a Serializable; list_type is narrowed
     * to a byte, so for example 200 is stored as -56.
     */
    public static Intent createTweetIntent(Context context, Tweet tweet, int list_type){
        Intent intent=new Intent(context,BlogDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putByte("activity_type", (byte)1);
        bundle.putByte("list_type", (byte)list_type);
        bundle.putSerializable("tweet", tweet);
        intent.putExtras(bundle);
        return intent;
    }
    
    /**
     * Launch intent for type 2 with only the topic id; onCreate then fetches the post.
     */
    public static Intent createTopicIntent(Context context, String topicId, int list_type){
        Intent intent=new Intent(context,BlogDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("topicid", topicId);
        bundle.putByte("activity_type", (byte)2);
        bundle.putByte("list_type", (byte)list_type);
        intent.putExtras(bundle);
        return intent;
    }
    /**
     * Like createTopicIntent, but it stores list_type -1 and a backtype, and backtype 5 or 6
     * changes where goBack leads.
     */
    public static Intent createTopicIntentWithBack(Context context, String topicId, int backType){
        Intent intent=new Intent(context,BlogDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("topicid", topicId);
        bundle.putByte("activity_type", (byte)2);
        bundle.putByte("list_type", (byte)-1);
        bundle.putByte("backtype", (byte)backType);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds a fresh menu: 4 gives refresh only, 5 gives refresh and delete, and any other value
     * gives an empty menu. BlogDetailsDialogListener handles the choice.
     */
    private void showBlogMenu(int userType) {
        blogMenu = new MessageContent();
        if(userType==4){
            blogMenu.addTextItem(getString(R.string.blog_refresh));
        }else if(userType==5){
            blogMenu.addTextItem(getString(R.string.blog_refresh));
            blogMenu.addTextItem(getString(R.string.deleteblog));
        }
        menuDialog = new MessageBoxDialog(context5, blogMenu,
                new BlogDetailsDialogListener(this));

        menuDialog.show();
    }

    // 模拟按下 Shift 键，使文本进入选择状态
    static void emulateShiftKey(KeyEvent.Callback callback) {
        try {
            // Dispatches a synthetic left-shift key-down with zero timestamps to the callback; any
            // exception is swallowed so the caller carries on.
            new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0).dispatch(callback);
        } catch (Exception e) {
        }
    }

    // 按当前用户权限弹出评论操作菜单
    static void showCommentMenu(BlogDetailsActivity activity, TopicPost post) {
        // The shared counter i is safe because only one of the three branches runs. isChannelC is
        // checked first, then a comment nickname equal to the current account's picks the array
        // with delete, and every other case gets the array without it.
        int i = 0;
        activity.commentUserName = post.nickName;
        String currentNickName = CaiboApp.getInstance().getCurrentAccount().nickName;
        if (isChannelC()) {
            String[] items = activity.getResources().getStringArray(R.array.rootblogComment);
            activity.commentMenu = new MessageContent();
            for (; i < items.length; i++) {
                activity.commentMenu.addTextItem(items[i]);
            }
        } else if (activity.commentUserName.equals(currentNickName)) {
            String[] items = activity.getResources().getStringArray(R.array.blogComment);
            activity.commentMenu = new MessageContent();
            for (; i < items.length; i++) {
                activity.commentMenu.addTextItem(items[i]);
            }
        } else {
            String[] items = activity.getResources().getStringArray(R.array.blogCommentnodelete);
            activity.commentMenu = new MessageContent();
            for (; i < items.length; i++) {
                activity.commentMenu.addTextItem(items[i]);
            }
        }
        // The post is handed to CommentMenuListener so the chosen item acts on this comment.
        activity.commentDialog = new MessageBoxDialog(activity.context5, activity.commentMenu,
                new CommentMenuListener(activity, post));
        activity.commentDialog.show();
    }

    // 自己的昵称进入我的资料，否则进入他人资料页
    static void openUserPage(BlogDetailsActivity activity, String userId, String nickName) {
        // Matching is on nickname text; userId is passed on only when opening another person's
        // page.
        if (nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
            activity.startActivity(new Intent(activity, MyDataActivity.class));
        } else {
            activity.startActivity(PersonalInformationActivity.newIntent(activity.context5, userId, nickName, 1));
        }
    }

    /**
     * Clears the list, then copies only TopicPost elements in order; for example, two TopicPost
     * items and one String give a list of two.
     */
    static void setComments(BlogDetailsActivity activity, ArrayList<?> list) {
        activity.comments.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof TopicPost) {
                activity.comments.add((TopicPost) list.get(i));
            }
        }
    }

    /**
     * Reads cached rows for topicId under the fixed account key with type 6, converting each row
     * by its position, and returns an empty list when the cursor is null.
     */
    final ArrayList<Object> queryCachedComments(String topicId) {
        ArrayList<Object> items = new ArrayList<Object>();
        Cursor cursor = CaiboDatabaseDao.getInstance().queryTimeline(
                context5, "99999999999999999", 6, topicId, null);
        try {
            if (cursor != null) {
                for (int i = 0, count = cursor.getCount(); i < count; i++)
                    items.add(CaiboDatabaseDao.getInstance().readTweetAt(cursor, i));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return items;
    }
    
    /**
     * Hidden together with contentImage when the post has no attached images.
     */
    LoadImgProgressBar contentProgressBar;

    /**
     * Renders tweet into the header views, wires their listeners and finally syncs the tabs. The
     * favorite icon shows cancel when tweet.isCc is set and add otherwise.
     */
    public final void startIdleTimer() {
        if (tweet.isCc)
            favoriteButton
                    .setImageResource(R.drawable.blogbottom_cancelfav_normal);
        else
            favoriteButton
                    .setImageResource(R.drawable.blogbottom_addfav_normal);
        currentUser = CaiboApp.getInstance().getCurrentAccount();

        // A logged-out user sees the login/register button here; onResume updates it again after a
        // login.
        if (!isLoggedIn()) {
            loginButton.setOnClickListener(this);
            loginButton.setBackgroundResource(R.drawable.login_btn);
            loginButton.setPadding(20,0,20,0);
            loginButton.setText(R.string.loginandregister);
        }

        if (tweet != null) {

            // Copies ids and the vip value into fields that the click handlers, requests and menus
            // read later.
            userId = tweet.userId;
            userNickname = tweet.nickName;
            blogId = tweet.topicId;
            userType = tweet.vip;

            // 用户头像
            AppStorage.loadImage(context5, tweet.midImage, userImage, R.drawable.default_portrait);

            if (userType.equals("1")) { // v用户
                userImageV.setImageDrawable(getResources().getDrawable(
                        R.drawable.default_portrait_v));
            }

            // 管理员操作
            if (isChannelC()) {
                // The admin buttons become visible only when logged in, though their listeners are
                // attached in every case; onResume hides them again after a logout.
                if (isLoggedIn()) {
                    managerUserButton.setVisibility(View.VISIBLE);
                    managerDeleteUserButton.setVisibility(View.VISIBLE);
                    managerDeleteBlogButton.setVisibility(View.VISIBLE);
                }
                managerUserButton.setOnClickListener(clickListener);
                managerDeleteUserButton.setOnClickListener(clickListener);
                managerDeleteBlogButton.setOnClickListener(clickListener);
            }
            
            userInfoBar.setOnClickListener(clickListener);

            // 用户名
            usernameText.getPaint().setFakeBoldText(true);
            usernameText.setTextColor(tweet.vip.equals("2") ? Color.RED
                    : Color.BLACK);
            usernameText.setText(tweet.nickName);
            // 微博内容
            String content=tweet.content;
            contentText.setText(content);
            contentText.setOnLongClickListener(longClickListener);

            // 发表时间和来源
            StringBuffer timeAndSourceBuffer = new StringBuffer()
                    .append(tweet.timeFormat);
            // For example, timeFormat "10:30" and source "web" give "10:30  来自:web".
            timeAndSourceBuffer.append("  来自:").append(tweet.source);
            timeAndSourceText.setText(timeAndSourceBuffer.toString());

            // 评论切换和评论、转发按钮显示
            commentRadio.setVisibility(View.VISIBLE);
            // The tab label carries the post's comment count; for example, countPl 12 gives the
            // label text followed by "(12)".
            commentRadio.setText(getResources().getText(
                    R.string.blogdetail_comment)
                    + "("+tweet.countPl+")");
            
            commentRadio.setOnClickListener(clickListener);

            originalCommentRadio.setVisibility(View.VISIBLE);
            originalCommentRadio.setOnClickListener(clickListener);

            bottomCommentButton.setVisibility(View.VISIBLE);
            bottomRetweetButton.setVisibility(View.VISIBLE);

            // 微博图片
            if (tweet.hasAttachImages()) {
                String url = tweet.attach;
                // The attached image is loaded asynchronously into contentImage as RGB_565
                // bitmaps, two bytes per pixel; both load listeners receive this activity.
                d_2 options = new e_2()
                        .a().b().c()
                        .a(Bitmap.Config.RGB_565)
                        .d();
                        
                imageLoader.a(url, contentImage, options,
                        new ImageLoadStateListener(this), new ImageLoadProgressListener(this));
            } else {
                contentImage.setVisibility(View.GONE);
                contentProgressBar.setVisibility(View.GONE);
            }
            // Runs after the image branch, so attach types 12 and 15 always end with the scheme
            // icon, and a tap goes to ActivityLinkClickListener with the post's topic and user
            // ids.
            if (tweet.attachType == 12 || tweet.attachType == 15) {
                contentImage.setVisibility(View.VISIBLE);
                contentImage.setImageBitmap(null);
                contentImage
                        .setBackgroundResource(R.drawable.showschemeicon);
                contentImage.setOnClickListener(new ActivityLinkClickListener(this, tweet.topicId, tweet.userId));
            }
            
            // Types 8, 9 and 10 get the icon only for listed lotteries; for example, type 9 with
            // lotteryId "300" shows it, while an unlisted id keeps whatever the image branch set.
            if ( (tweet.attachType==9 || tweet.attachType == 8 || tweet.attachType==10) && blogTypes.contains(tweet.lotteryId)) {
                contentImage.setVisibility(View.VISIBLE);
                contentImage.setImageBitmap(null);
                contentImage
                        .setBackgroundResource(R.drawable.showschemeicon);
                contentImage.setOnClickListener(new ActivityLinkClickListener(this, tweet.topicId, tweet.userId));
            }

            // 原创微博
            if (tweet.hasRepost()) {
                // 原微博的布局
                originalContentLayout.setVisibility(View.VISIBLE);
                originalContentLayout.setOnClickListener(clickListener);

                originalContentText.setOnClickListener(clickListener);
                
                // 原微博的内容
                atText = "@" + tweet.repost.nickName + ":"
                        + tweet.repost.content;
                originalContentText.setText(atText);

                // 原微博的评论数
                originalCommentNumText.setText(String
                        .valueOf(tweet.repost.countPl));
                originalCommentRadio.setText(getResources().getText(
                        R.string.blogdetail_original_comment)
                        + "("+tweet.repost.countPl+")");
                // Kept in step with the label so the original tab's count survives later updates.
                originalCommentCount = tweet.repost.countPl;

                originalRetweetNumText.setText(String
                        .valueOf(tweet.repost.countZf));

                // 原微博附加图片
                if (tweet.repost.hasAttachImages()) {
                    originalContentImage.setVisibility(View.VISIBLE);
                    originalContentImage.setBackgroundDrawable(null);
                    // The thumbnail comes from attachSmall, with default_preview shown until it
                    // loads.
                    AppStorage.loadImage(context5, tweet.repost.attachSmall, originalContentImage,
                            R.drawable.default_preview,null);
                    originalContentImage.setOnClickListener(clickListener);
                } else {// 没有图片
                    originalContentImage.setVisibility(View.GONE);
                }
                // The same icon override as for the main post, but the tap goes to the original's
                // topic and user ids.
                if (tweet.repost.attachType == 12 || tweet.repost.attachType == 15) {
                    originalContentImage.setVisibility(View.VISIBLE);
                    originalContentImage.setImageBitmap(null);
                    originalContentImage.setBackgroundResource(R.drawable.showschemeicon);
                    originalContentImage.setOnClickListener(new ActivityLinkClickListener(this, tweet.repost.topicId, tweet.repost.userId));
                }
                
                if ((tweet.repost.attachType==9 || tweet.repost.attachType == 8 || tweet.repost.attachType==10) && blogTypes.contains(tweet.repost.lotteryId)) {
                    originalContentImage.setVisibility(View.VISIBLE);
                    originalContentImage.setImageBitmap(null);
                    originalContentImage
                            .setBackgroundResource(R.drawable.showschemeicon);
                    originalContentImage.setOnClickListener(new ActivityLinkClickListener(this, tweet.repost.topicId, tweet.repost.userId));
                }
            } else {
                // 没有原微博
                originalCommentRadio.setText(getResources().getText(
                        R.string.blogdetail_original_comment)
                                + "(0)");
                originalContentLayout.setVisibility(View.GONE);
            }

            contentText.setLinkEnabled(true);
            originalContentText.setLinkEnabled(true);
            // Only the main text receives loadListener; the original text has links enabled but no
            // select listener set here.
            contentText.valueSelectListener = loadListener;
        }
        
        updateTabs();
    }

    /**
     * Marks the request as a further page and asks for the next page of whichever topic the tab
     * shows; for example, on the original tab with originalPageIndex 2 it asks for page 3 of the
     * repost's topic. The page counters are not advanced here.
     */
    protected final void loadMoreComments() {
        RequestSender sender = RequestSender.getInstance();
        loadingMore = true;
        if (this.showOriginal) {
            pendingRequestId = sender.sendTopicCommentList(
                    tweet.repost.topicId, originalPageIndex + 1, requestCallback);
        } else {
            pendingRequestId = sender
                    .sendTopicCommentList(blogId, pageIndex + 1, requestCallback);
        }
    }

    /**
     * Resets both page counters to 0 and requests page 1 of the tab's topic; a null tweet falls
     * back to reloadBlog, which fetches the post itself.
     */
    protected final void refreshComments() {
        loadingMore = false;
        RequestSender sender = RequestSender.getInstance();
        pageIndex = 0;
        originalPageIndex = 0;
        if (tweet != null) {
            if (this.showOriginal && tweet.hasRepost()) {
                pendingRequestId = sender
                        .sendTopicCommentList(tweet.repost.topicId, 1, requestCallback);
            } else if (this.showOriginal && !tweet.hasRepost()) {
                Toast.makeText(this, R.string.blogdetail_isNotTransmit, Toast.LENGTH_LONG)
                        .show();
            } else {
                pendingRequestId = sender
                        .sendTopicCommentList(blogId, 1, requestCallback);
            }
            
            if(pendingRequestId==-1){
                commentListView.onRefreshComplete();
            }
        } else
            reloadBlog();
    }

    BetCallback shareListener2 = new ShareDialogListener2(this);

    /**
     * These base callbacks are left empty; this screen's request results go to requestCallback
     * instead.
     */
    @Override
    public final void onResult(int what, Message message) {

    }

    @Override
    public final void onResponse(int what, Message message) {

    }

    @Override
    public final void onResultSkipped(int what, Message message,
            boolean flag) {

    }
    
    /**
     * Shows a password field in a dialog; its only button, placed in the negative slot but
     * labelled 确定, passes the input, action and userId to PasswordConfirmListener.
     */
    public final void promptPassword(String prompt, byte action, String userId){
        final EditText input = new EditText(this);
        input.setHint("请输入登录密码");
        input.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setView(input);
        build.setMessage(prompt);        
        build.setNegativeButton("确定", new PasswordConfirmListener(BlogDetailsActivity.this, input, action, userId));
        build.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 19 is used by the comment and forward launches; on success, the original's
            // cached records are dropped and the whole post is reloaded so its counts update.
            if (requestCode == 19){
                if (tweet.hasRepost() && tweet.repost.topicId!=null && !tweet.repost.topicId.equals("")) {
                    CaiboDatabaseDao.getInstance().deleteTweetRecords(context5, "99999999999999999", tweet.repost.topicId);
                }
                reloadBlog();
            }else if (requestCode == 20) {
                if (showOriginal)
                    refreshComments();
                else {
                    reloadBlog();
                }
            }
        }
    }

    @Override
    public void onClick(View b1) {
        // This is the login/register button in the header.
        if (b1.getId() == R.id.mBlogdetails_nextBtn) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (b1.equals(layout.leftButton)) {
            LotteryInfo currentUserInfo = CaiboApp.getInstance()
                    .getCurrentAccount();
            // Without an account, cached records are cleared under the fixed account id key.
            String accountId = "99999999999999999";
            if (currentUserInfo != null) {
                accountId = currentUserInfo.userId;
            }
            CaiboDatabaseDao.getInstance().deleteTweetRecords(this, accountId, blogId);
            finish();
        } else if (b1.equals(bottomCommentButton)) {
            // Comment, forward, favorite, share and the more menu all require a login; a
            // logged-out tap only shows a toast.
            if (!isLoggedIn()) {
                showNotLoginToast();
            }else{
                com.umeng.a.a_2.a(BlogDetailsActivity.this,
                        EventNameMapper.getEventByViewId(b1.getId()));
                // 评论
                Intent i = SendblogActivity.createCommentIntent(this,
                        blogId);
                // Started for result 19 so onActivityResult reloads the post after a comment is
                // sent.
                startActivityForResult(i, 19);
            }
        } else if (b1.equals(bottomRetweetButton)||b1.equals(originalCommentRadio)) {
            if (!isLoggedIn()) {
                showNotLoginToast();
            } else {
                com.umeng.a.a_2.a(BlogDetailsActivity.this, EventNameMapper.getEventByViewId(b1.getId()));
                // 转发
                if (tweet != null) {
                    Intent i = null;
                    if (tweet.hasRepost()) {// 有原创微博
                        // The prefilled forward text keeps the chain; for example, nickName "a"
                        // with content "b" gives " //@a:b", and both topic ids are passed.
                        i = SendblogActivity.createForwardIntent(this,
                                new StringBuffer(" //@").append(tweet.nickName)
                                        .append(":").append(tweet.content)
                                        .toString(), userNickname,
                                tweet.repost.nickName, blogId,
                                tweet.repost.topicId);
                    } else {// 没有原微博
                        i = SendblogActivity.createForwardIntent(this, null, userNickname,
                                null, blogId, null);
                    }
                    startActivityForResult(i, 19);
                }
            }
        } else if (b1.equals(favoriteButton)) {
            if (!isLoggedIn()) {
                showNotLoginToast();
            } else {
                com.umeng.a.a_2.a(BlogDetailsActivity.this,
                        EventNameMapper.getEventByViewId(b1.getId()));
                // 添加/取消收藏
                if (tweet != null) {
                    // isCc decides which confirmation is asked; pendingAction is set before show
                    // so dialogListener knows what to do on confirm.
                    if (tweet.isCc) {
                        if (favoriteDialog == null)
                            favoriteDialog = new AlarmDialog2(context5,
                                    this.dialogListener);
                        pendingAction = actionCancelFavorite;
                        favoriteDialog.setAlarmTitle("提示");
                        favoriteDialog.setAlarmMessage("确认取消收藏？");
                        favoriteDialog.show();

                    } else {
                        if (favoriteDialog == null)
                            favoriteDialog = new AlarmDialog2(context5,
                                    this.dialogListener);
                        pendingAction = actionAddFavorite;
                        favoriteDialog.setAlarmTitle("提示");
                        favoriteDialog.setAlarmMessage("确认添加收藏？");
                        favoriteDialog.show();
                    }
                }
            }
        } else if (b1.equals(shareButton)) {
            if (!isLoggedIn()) {
                showNotLoginToast();
            } else {
                // The share dialog offers choices through shareListener2.
                shareDialog2.show();
                com.umeng.a.a_2.a(BlogDetailsActivity.this,
                        EventNameMapper.getEventByViewId(b1.getId()));
            }
        } else if (b1.equals(deleteButton)) {
            if (!isLoggedIn()) {
                showNotLoginToast();
            } else {
                // 更多操作菜单
                if (tweet != null) {
                    com.umeng.a.a_2.a(BlogDetailsActivity.this,
                            EventNameMapper.getEventByViewId(b1.getId()));
                    // The account's userId field is compared with the post author's userId. A match
                    // gives menu 5, which includes delete; anyone else gets menu 4, which is
                    // refresh only.
                    if (currentUser.userId.equals(tweet.userId)) {
                        showBlogMenu(5);
                    } else {
                        showBlogMenu(4);
                    }
                }
            }
        } else if (b1.equals(layout.backButton)) {
            goBack();
        }
    }
    
    /**
     * backType 5 opens the system-message timeline for userId, 6 opens the main tab with 33, and
     * every value then finishes this activity.
     */
    private void goBack(){
        switch(backType){
        case 5:
            startActivity(TimeLineBlogListActivity.createIntent(this, userId,
                    "系统消息"));
            break;
        case 6:
            startActivity(MainTabActivity.createIntent(this, (byte) 33));
            break;
        default:
            
        }
        finish();
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Item 7 copies a share text, 8 copies the content, 12 refreshes and 9 opens a report;
        // other ids only reach super.
        switch (item.getItemId()) {
        // 拷贝微博
        case 7: {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            String mshareCopyText;

            // Four text variants depend on images and repost; for example, both present add the
            // original content line and the picture URL line, while neither gives message, content
            // and source only.
            if (tweet.hasAttachImages() && tweet.hasRepost()) {
                mshareCopyText = getString(R.string.copyto_sms_msg)
                        + tweet.content
                        + "\n"
                        + getString(R.string.copyto_sms_originalblog)
                        + tweet.repost.content
                        + "\n"
                        + getString(R.string.copyto_sms_pictureurl)
                        + tweet.attach + "\n"
                        + getString(R.string.copyto_sms_source);
            } else {
                if (!tweet.hasAttachImages() && tweet.hasRepost()) {
                    mshareCopyText = getString(R.string.copyto_sms_msg)
                            + tweet.content
                            + "\n"
                            + getString(R.string.copyto_sms_originalblog)
                            + tweet.repost.content
                            + "\n"
                            + getString(R.string.copyto_sms_source);
                } else {
                    if (tweet.hasAttachImages() && !tweet.hasRepost()) {
                        mshareCopyText = getString(R.string.copyto_sms_msg)
                                + tweet.content
                                + "\n"
                                + getString(R.string.copyto_sms_pictureurl)
                                + tweet.attach + "\n"
                                + getString(R.string.copyto_sms_source);
                    } else {
                        mshareCopyText = getString(R.string.copyto_sms_msg)
                                + tweet.content
                                + "\n"
                                + getString(R.string.copyto_sms_source);
                    }
                }
            }

            // The composed text goes to the clipboard, and the dialog then offers to share the
            // same text by SMS.
            cmb.setText(mshareCopyText);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.str_sms_share)
                    .setMessage(R.string.sms_share_msg)
                    .setPositiveButton(R.string.ok,
                            new BlogSmsShareListener(this, mshareCopyText))
                    .setNegativeButton(R.string.cancel,
                            new BlogCancelDialogListener(this)).show();
        }
            break;
        case 8:
            // 拷贝正文
            ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            copy.setText(tweet.content);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.str_copy)
                    .setMessage(R.string.copy_success_msg)
                    .setPositiveButton(R.string.ok,
                            new BlogNoOpDialogListenerTwo(this))
                    .setNegativeButton(R.string.cancel,
                            new BlogNoOpDialogListener(this)).show();
            break;
        case 12:
            refreshComments();
            // Refresh also shows the waiting logo until the response arrives.
            showLogoWait();
            break;
        case 9:
            // Replies are addressed from the account's userId to the post author's userId on this
            // blogId.
            Intent i = SendblogActivity.createReportIntent(this,currentUser.userId,userId,blogId);
            startActivity(i);
            break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.blogdetails);
        
        // Filled before startIdleTimer runs for type 1, because the attach-type checks read it.
        blogTypes = new ArrayList<String>();
        blogTypes.add("300");
        blogTypes.add("301");
        blogTypes.add("302");
        blogTypes.add("303");
        blogTypes.add("201");
        blogTypes.add("400");
        blogTypes.add("200");
        
        context5 = this;
        intentExtras = getIntent().getExtras();
        // Absent for type 1 launches; blogId is then taken from the tweet below.
        blogId = intentExtras.getString("topicid");
        activityType = intentExtras.getByte("activity_type");
        // A missing backtype reads as 0 from getByte, so the first two intent builders lead to a
        // plain finish in goBack.
        backType = intentExtras.getByte("backtype");
        listType=intentExtras.getByte("list_type");
        
        autoOpen = getIntent().getIntExtra("auto", 0);
        
    	wxApi = com.tencent.mm.sdk.f.c_2.a(this, "YOUR_WECHAT_APP_ID");
		shareHelper = new WeixinShareHelper(this, wxApi);
		
        setBackButton(this);

        setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
        setTitle(R.string.weibodetails);

        favoriteButton = (ImageButton) findViewById(R.id.blogdetails_favorited);
        commentListView = (PullToRefreshListView) findViewById(R.id.comment_ListView);

        // The post header is added to the inner ListView before the adapter goes to
        // ListRefreshHelper, so the header scrolls with the comments.
        View blogDetailView = inflater.inflate(R.layout.blogdetails_head, null);
        ListView pullableListView = commentListView.getRefreshableView();
        pullableListView.addHeaderView(blogDetailView);
        commentAdapter=new TimelineAdapter(context5, comments);
        listController=new ListRefreshHelper((byte) 7, commentListView, commentAdapter, commentLoadListener);
        listController.setAutoLoad(false);

        // 登录按钮和v图标
        loginButton = (Button) blogDetailView.findViewById(R.id.mBlogdetails_nextBtn);
        userImage = (ImageView) blogDetailView.findViewById(R.id.mUserImage);
        userImageV = (ImageView) blogDetailView.findViewById(R.id.mUserImage_V);
        userInfoBar=(RelativeLayout)blogDetailView.findViewById(R.id.RelativeLayout_blogdetails_userInfoBar);
        managerUserButton = (Button) blogDetailView.findViewById(R.id.guanliyuan_user);
        managerDeleteUserButton = (Button) blogDetailView.findViewById(R.id.guanliyuan_deleteuser);
        managerDeleteBlogButton = (Button) blogDetailView.findViewById(R.id.guanliyuan_deleteblog);

        // 用户名
        usernameText = (TextView) blogDetailView.findViewById(R.id.mUsernameText);

        // 微博内容
        contentText = (RichTextView) blogDetailView.findViewById(R.id.mBlogContentText);
        timeAndSourceText = (TextView) blogDetailView.findViewById(R.id.mBlog_timeAndsource_textView);
        commentRadio = (RadioButton) blogDetailView.findViewById(R.id.mBlog_comment_btn);
        originalCommentRadio = (RadioButton) blogDetailView.findViewById(R.id.mBlog_original_comment_btn);
        separatorImage=(ImageView)blogDetailView.findViewById(R.id.blog_blew_fengefu);
        commentButton = (ImageButton) blogDetailView.findViewById(R.id.ImageButton_comment);
        retweetButton = (ImageButton) blogDetailView.findViewById(R.id.ImageButton_retweet);
        contentImage = (ImageView) blogDetailView.findViewById(R.id.mBlogContentImage);
        contentProgressBar = (LoadImgProgressBar) blogDetailView.findViewById(R.id.progressBar);

        // 原微博
        originalContentLayout = (LinearLayout) blogDetailView.findViewById(R.id.LinearLayout_blogoriginalcontent);
        originalContentText = (RichTextView) blogDetailView.findViewById(R.id.mOriginalBlogContentText);
        originalRetweetNumText = (TextView) blogDetailView.findViewById(R.id.mOriginalBlog_retweet_numText);
        originalContentImage = (ImageView) blogDetailView.findViewById(R.id.mOriginalBlogContentImage);
        originalCommentNumText = (TextView) blogDetailView.findViewById(R.id.mOriginalBlog_comment_numText);
        
        blogDetailView.setOnLongClickListener(longClickListener);

        shareDialog2 = new ThreeLandingDialog(this, shareListener2, "分享选择");

        bottomCommentButton = (ImageButton) findViewById(R.id.blogdetails_comment);
        // With auto set to 1, the bottom comment button is greyed out and disabled.
        if (autoOpen == 1) {
            bottomCommentButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.weibo_nocomment));
            bottomCommentButton.setEnabled(false);
        } else {
            bottomCommentButton.setImageDrawable(getResources().getDrawable(
                    R.drawable.blogbottom_comment_bg));
            bottomCommentButton.setEnabled(true);
        }
        bottomCommentButton.setOnClickListener(this);

        bottomRetweetButton = (ImageButton) findViewById(R.id.blogdetails_retweet);
        bottomRetweetButton.setOnClickListener(this);

        favoriteButton = (ImageButton) findViewById(R.id.blogdetails_favorited);
        favoriteButton.setOnClickListener(this);

        shareButton = (ImageButton) findViewById(R.id.blogdetails_share);
        shareButton.setOnClickListener(this);

        deleteButton = (ImageButton) findViewById(R.id.blogdetails_delete);
        deleteButton.setOnClickListener(this);
        // Registration lets a long press on this button build the menu in onCreateContextMenu.
        registerForContextMenu(deleteButton);
        
        currentUser=CaiboApp.getInstance().getCurrentAccount();
        
        
        RequestSender sender = RequestSender.getInstance();
        // Type 1 renders at once from the intent's tweet and asks for page 1 of its comments,
        // whereas type 2 shows the waiting logo and requests the post first.
        if (activityType == 1) {
            tweet = (Tweet)intentExtras.getSerializable("tweet");
            blogId=tweet.topicId;
            FileLogger.logDebug("BlogDetails", blogId+"");
            commentCount = tweet.countPl;
            if (tweet.hasRepost())
                originalCommentCount = tweet.repost.countPl;
            
            startIdleTimer();
            
            pendingRequestId = sender.sendTopicCommentList(
                    blogId, 1, requestCallback);
            this.commentListView.setOnRefreshListener(new BlogTopRefreshListener(this));
            
            initLogoWait(false);
        } else if (activityType == 2) {
            this.commentListView.setOnRefreshListener(new BlogBottomRefreshListener(this));
            initLogoWait(true);
            
            sender.sendCommand(blogId, requestCallback);
        }
        
        // Each of the two back types passes its own value, 28 or 31, to
        // LotteryUtils.clearCheckLatest.
        if(backType==5){
            LotteryUtils.clearCheckLatest(this, 28);
        }else if(backType==6){
            LotteryUtils.clearCheckLatest(this, 31);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        if(v.getTag()!=null&&v!=null&&menu!=null){
        // equals compares the tag with a boxed Integer 4, so a tag of Integer 4 gives refresh and
        // cancel, while a Byte or String tag gets the delete item too.
        boolean s=(v.getTag().equals(4));
        menu.setHeaderTitle(getString(R.string.more));
        
        if(s){
            menu.add(0, 12, 0, getString(R.string.blog_refresh));
            menu.add(0, 11, 0, getString(R.string.cancel));
        }else{     
            menu.add(0, 12, 0, getString(R.string.blog_refresh));
            menu.add(0, 10, 0, getString(R.string.deleteblog));
            menu.add(0, 11, 0, getString(R.string.cancel));
        }
    }}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Cached records of the reposted original are removed when it has a non-empty topic id.
        if (tweet != null && tweet.hasRepost() && tweet.repost.topicId!=null && !tweet.repost.topicId.equals("")) {
            CaiboDatabaseDao.getInstance().deleteTweetRecords(context5,"99999999999999999", tweet.repost.topicId);
        }
        
        if (comments != null) {
            comments.clear();
            comments = null;
        }
        
        
        // This blog's cached records under the fixed key are removed last, after the comment list
        // is released.
        CaiboDatabaseDao.getInstance().deleteTweetRecords(context5,
                "99999999999999999", blogId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through goBack, so backType 5 or 6 opens its target screen before default key
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a login made on LoginActivity shows up at once.
        currentUser = CaiboApp.getInstance().getCurrentAccount();

        if (loginButton != null) {
            // When logged in, the login button becomes a plain triangle with no text or click
            // action, and the admin buttons show only under isChannelC.
            if (isLoggedIn()) {
                if ((managerDeleteBlogButton != null)&&isChannelC()) {
                    managerUserButton.setVisibility(View.VISIBLE);
                    managerDeleteUserButton.setVisibility(View.VISIBLE);
                    managerDeleteBlogButton.setVisibility(View.VISIBLE);
                }
                loginButton
                        .setBackgroundResource(R.drawable.triangle);
                loginButton.setText("");
                loginButton.setOnClickListener(null);
            } else {
                // When logged out, the admin buttons are hidden and the login button gets back its
                // background, text and click listener.
                if (managerDeleteBlogButton != null) {
                    managerUserButton.setVisibility(View.GONE);
                    managerDeleteUserButton.setVisibility(View.GONE);
                    managerDeleteBlogButton.setVisibility(View.GONE);
                }
                loginButton.setBackgroundResource(R.drawable.login_btn);
                loginButton.setText(R.string.loginandregister);
                loginButton.setOnClickListener(this);
            }
        }
    }

}
