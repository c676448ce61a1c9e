package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.app.ticket.MatchInfo;

final class MatchDetailsClickListener implements View.OnClickListener {
    /**
     * @param matchId
     * @param matchInfo
     */
    MatchDetailsClickListener(MyBetRecordInfoActivity base, String matchId, MatchInfo matchInfo) {
        this.matchId = matchId;
        this.matchInfo = matchInfo;
        activity = base;
    }
    final MyBetRecordInfoActivity  activity;
    final String matchId;
    final MatchInfo matchInfo;

    @Override
    public final void onClick(View v) {
        String gameTypes = "";
        
        // For lottery "201", the game types are the issue up to its last space. For example, "a b
        // c" becomes "a b".
        if (activity.betRecord.lotteryId.equals("201")) {
            String betGames = activity.betRecord.issue;
            int lastIndexOf = betGames.lastIndexOf(" ");
            // Without a space, lastIndexOf returns -1 and substring throws.
            gameTypes = betGames.substring(0, lastIndexOf);
        } else {
            gameTypes = activity.betRecord.issue;
        }
        
        Intent intent = MatchDetailsActivity.createIntent(activity.activityContext, (MyBetRecordInfoActivity.nextSessionTag(
                )), matchId, activity.betRecord.lotteryId, gameTypes, matchInfo.matchType);
        activity.startActivity(intent);
    }
}
