/*
 * Opens the lottery list screen for the activity's lottery when any item of the attached list is
 * clicked.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class SevenStartItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final LotterySevenStartActivity activity;

    SevenStartItemClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onItemClick( AdapterView<?> adapterview, View view, int i, long l )
    {
        // The clicked position and id are ignored; every item opens the same screen, built from
        // lotteryCode and the name LotteryUtil returns for it.
        Intent intent = LotteryListActivity.createFromLotteryIntent( activity, activity.lotteryCode, LotteryUtil.getLotteryName( activity.lotteryCode ) );
        activity.startActivity( intent );
    }


}
