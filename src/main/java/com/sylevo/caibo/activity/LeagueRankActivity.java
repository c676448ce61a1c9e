/*
 * Shows league standings for a play id passed as the "playid" extra. onCreate binds the views,
 * posts a layout task, sets the tab listener and requests the rankings. onResult case 415 either
 * builds a two-page pager with tabs and a sliding cursor, when the data is NBA, or fills one list
 * with all teams. When the relevant team lists are empty, the whole content is swapped for an
 * empty layout. The static cursor helpers share cursorOffset, tabWidth and currentPage with the
 * page listener.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibo.model.StandingsData;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.RequestGroup;

import java.util.ArrayList;

public class LeagueRankActivity extends BaseActivity {
    /**
     * playId comes from the intent; in onResult, leagueId takes data.hostId and leagueName takes
     * data.guestId.
     */
    String playId,leagueName,leagueId;
    
    LinearLayout allLayout, nbaLayout;
    RadioGroup tabGroup;
    RadioButton eastButton,westButton;
    
    ImageView cursorImage,logoImage;
    ViewPager viewPager;
    ArrayList<View> pageViews = new ArrayList<View>();
    ListView allListView,eastListView,westListView;
    
    /**
     * cursorOffset is the cursor's current x position, equal to tabWidth times the page index;
     * tabWidth is the step between tabs.
     */
    int cursorOffset;
    int tabWidth;
    int currentPage;
    
    // 将游标放到标签宽度的中间
    static void centerCursor(LeagueRankActivity activity) {
        int width = activity.cursorImage.getWidth();
        // Centres the cursor under the first tab: for a tab width of 200 and a cursor width of 60,
        // the offset is (200-60)/2 = 70.
        int offset = (activity.tabWidth - width) / 2;
        new Matrix().postTranslate(offset, 0.0F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.cursorImage.getLayoutParams();
        layoutParams.leftMargin = offset;
        activity.cursorImage.setLayoutParams(layoutParams);
    }
    
    // 游标滑动到指定页的标签下
    static void moveCursor(LeagueRankActivity activity, int position) {
        // Slides from the previous offset to tabWidth * position; with tabWidth 200, going from
        // page 0 to page 1 slides 0→200. The offset is stored even when there is no cursor view.
        Animation animation = new TranslateAnimation(activity.cursorOffset, activity.tabWidth * position, 0.0F, 0.0F);
        activity.cursorOffset = activity.tabWidth * position;
        if (activity.cursorImage != null) {
            // The animation does not move the view, so fill-after is needed to keep the cursor at
            // its end point.
            animation.setFillAfter(true);
            animation.setDuration(200L);
            activity.cursorImage.startAnimation(animation);
        }
    }
    
    /**
     * onCreate reads the "playid" extra from the extras bundle, so callers should start this
     * screen with this intent.
     */
    public static Intent createIntent(Context c,String playId) {
        Intent intent = new Intent(c, LeagueRankActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("playid", playId);
        intent.putExtras(bundle);
        return intent;
    }
    
    @Override
    public final void onResult(int what, Message msg) 
    {
        // The wait logo is hidden for any result code, not only 415.
        hideLogoWait();
        switch (what) 
        {
        case 415:
            if (msg.obj != null) {
                StandingsData data = (StandingsData) msg.obj;
                leagueId = data.hostId;
                leagueName = data.guestId;
                
                if (data.isNba) {
                    nbaLayout.setVisibility(View.VISIBLE);
                    allLayout.setVisibility(View.GONE);
                    logoImage.setImageResource(R.drawable.leaguerank_rank_logo);
                    
                    // Both pages inflate the same layout, so each list is looked up inside its own
                    // inflated root.
                    LinearLayout eastLayout = (LinearLayout) inflater.inflate(R.layout.leaguerank_list_layout, null);
                    LinearLayout westLayout = (LinearLayout) inflater.inflate(R.layout.leaguerank_list_layout, null);
                    
                    eastListView = ((ListView) eastLayout.findViewById(R.id.leaguerank_list));
                    westListView = ((ListView) westLayout.findViewById(R.id.leaguerank_list));

                    // Page 0 is westLayout and page 1 is eastLayout; the page listener checks the
                    // tab at the same index.
                    pageViews.add(westLayout);
                    pageViews.add(eastLayout);
                    
                    MissionPagerAdapter pagerAdapter = new MissionPagerAdapter(pageViews);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setOnPageChangeListener(new LeagueRankActivity$MyOnPageChangeListener(this));
                    
                    tabGroup.check(R.id.leaguerank_rbtn_east);
                    // Page 0's list gets eastTeams and page 1's gets westTeams, which matches
                    // checking the east tab at start.
                    westListView.setAdapter(new LeagueRankAdapter(this, data.eastTeams));
                    eastListView.setAdapter(new LeagueRankAdapter(this, data.westTeams));
                    
                    // Swapping the content view drops every view bound in onCreate.
                    if (data.westTeams.size() == 0 && data.eastTeams.size() == 0) {
                        setContentView(R.layout.leaguerank_empty_layout);
                    }
                } else {
                	nbaLayout.setVisibility(View.GONE);
                    allLayout.setVisibility(View.VISIBLE);
                	this.setCenterTitle("赛季积分榜");
                    logoImage.setImageResource(R.drawable.leaguerank_all_logo);
                    
                    // This local shadows the field; this.allLayout is the on-screen container that
                    // receives it.
                    LinearLayout allLayout = (LinearLayout) inflater.inflate(R.layout.leaguerank_list_layout, null);
                    allListView = ((ListView) allLayout.findViewById(R.id.leaguerank_list));
                    allListView.setAdapter(new LeagueRankAdapter(LeagueRankActivity.this, data.allTeams));
                    this.allLayout.addView(allLayout);
                    if (data.allTeams.size() == 0) {
                        setContentView(R.layout.leaguerank_empty_layout);
                    }
                }
            }
            break;
        }
    }
    
    @Override
    public final void onResultSkipped(int what, Message msg, boolean obsoleted) 
    {
        hideLogoWait();
    }
    
    @Override
    public final void onResponse(int what, Message msg) {
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaguerank_layout);
        // Requires the extras bundle that createIntent supplies.
        playId = getIntent().getExtras().getString("playid");
        setCenterTitle("联赛排名");
        setBackButton(titleLeftClick);
        setTitleRightButton((byte) 2, -1, null);
        
        tabGroup = (RadioGroup) findViewById(R.id.leaguerank_group);
        eastButton = (RadioButton) findViewById(R.id.leaguerank_rbtn_east);
        westButton = (RadioButton) findViewById(R.id.leaguerank_rbtn_west);

        allLayout = (LinearLayout) findViewById(R.id.leaguerank_ll_all);
        nbaLayout = (LinearLayout) findViewById(R.id.leaguerank_ll_nba);
        
        cursorImage = (ImageView) findViewById(R.id.leaguerank_img_cursor);
        logoImage = (ImageView) findViewById(R.id.leaguerank_img_logo);
        viewPager = (ViewPager) findViewById(R.id.leaguerank_viewPager);
        
        // Posted so it runs after the current pass, once the tab group has been laid out.
        tabGroup.post(new LeagueRankLayoutTask(this));
        tabGroup.setOnCheckedChangeListener(new LeagueRankGroupListener(this));
        
        initLogoWait(true);
        // The reply arrives in onResult or onResultSkipped, and both hide the wait logo started
        // above.
        RequestSender.getInstance().sendBasketballPlayRanking((RequestGroup) getDataCallback(), playId);

    }
    
}
