/*
 * Shows standings for a match, chosen by the match's isLeague code: one table for a league match,
 * or separate host and guest tables for a cup match. LeagueRankAdapter or MatchRankAdapter fills
 * the list. The list is sized to the screen width less 20 density-independent pixels. parseColor
 * turns a six-digit hex colour string into a packed colour integer.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.match.MatchDetail;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

public final class StandingsDialog extends BaseDialog implements View.OnClickListener {

    TextView guestLeagueView;
    TextView hostLeagueView;
    ListView standingsList;
    Button okButton;
    TextView leagueVersusView;
    LinearLayout leagueTitleLayout;
    LinearLayout cupTitleLayout;
    MatchDetail match;

    public StandingsDialog(Context context, MatchDetail match) {
        super(context);
        this.match = match;
        setCanceledOnTouchOutside(false);
        inflateContent(R.layout.forcast_jifenbandialog);
        setContentView(getContentView());
        guestLeagueView = (TextView)findViewById(R.id.forcast_jifenbang_tv_guestleague);
        hostLeagueView = (TextView)findViewById(R.id.forcast_jifenbang_tv_hostleague);
        leagueVersusView = (TextView)findViewById(R.id.forcast_jifenbang_tv_leagueandversus);
        leagueTitleLayout = (LinearLayout)findViewById(R.id.forcast_jifenbang_ll_liansaititle);
        cupTitleLayout = (LinearLayout)findViewById(R.id.forcast_jifenbang_ll_beisaititle);
        standingsList = (ListView)findViewById(R.id.forcast_jifenbang_list);
        okButton = (Button)findViewById(R.id.jifenbang_btn_ok);
        okButton.setOnClickListener(this);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // d.density converts 20 dp to pixels: on a 1080-pixel-wide screen with density 3, the list
        // is 1080 - 60 = 1020 pixels wide. The cast needs the list's parent to be a LinearLayout.
        int width = (int)(d.widthPixels - (d.density*20));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)standingsList.getLayoutParams();
        params.width = width ;
        standingsList.setLayoutParams(params);
        // The header is league name, season, six spaces, host, VS and guest, run together.
        leagueVersusView.setText(match.leagueName+match.season+"      "+match.hostName+"VS"+match.guestName);
        // A null isLeague or values other than "1" and "2" leave the list without an
        // adapter and both title rows as the layout sets them.
        if("1".equals(match.isLeague))
        {
            standingsList.setAdapter(new LeagueRankAdapter(this,match.league));
            leagueTitleLayout.setVisibility(View.VISIBLE);
            cupTitleLayout.setVisibility(View.GONE);
        }else if("2".equals(match.isLeague)){
            standingsList.setAdapter(new MatchRankAdapter(this,match.hostLeague,match.guestLeague));
            leagueTitleLayout.setVisibility(View.GONE);
            cupTitleLayout.setVisibility(View.VISIBLE);
            hostLeagueView.setText(match.hostLeagueName+"积分榜");
            guestLeagueView.setText(match.guestLeagueName+"积分榜");
        }
    }
    
    /**
     * Removes every #, then needs exactly six characters, read in pairs as red, green and blue:
     * #FF8000 gives 255, 128, 0. Empty, null or other lengths return -1, which as a colour is
     * opaque white. A non-hex character throws NumberFormatException.
     */
    public static int parseColor(String colorStr) {
        int color = -1;
        if (!StringUtils.isEmpty(colorStr)) {
        	colorStr = colorStr.replace("#", "");
        	if (6 == colorStr.length()) {
        		String redStr = colorStr.substring(0, 2);
            	String greenStr = colorStr.substring(2, 4);
            	String blueStr = colorStr.substring(4, 6);
            	color = Color.rgb(Integer.valueOf(redStr, 16), Integer.valueOf(greenStr, 16), Integer.valueOf(blueStr, 16));
        	}
        }
        return color;
    }

    /**
     * Only OK closes the dialog, since touches outside are turned off.
     */
    public final void onClick(View view) {
        if (view.equals(okButton)) {
            dismiss();
        }
    }
}
