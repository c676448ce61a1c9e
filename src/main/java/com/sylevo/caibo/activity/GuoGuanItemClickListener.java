/*
 * Opens a bet record's detail screen when a row is tapped, unless the record is marked private and
 * belongs to someone else.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.app.ticket.CombatInfo;

final class GuoGuanItemClickListener implements AdapterView.OnItemClickListener {

    final GuoGuanTongJiActivity activity;

    /**
     * The byte argument is ignored; it only forwards to the other constructor.
     */
    GuoGuanItemClickListener(final GuoGuanTongJiActivity app, final byte byte0)
    {
        this(app);
    }

    GuoGuanItemClickListener(final GuoGuanTongJiActivity app)
    {
        activity = app;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position is passed straight to resultAdapter.getItem, so rows and adapter items must
        // line up one to one.
        CombatInfo combatinfo = (CombatInfo)activity.resultAdapter.getItem(position);
        // the comparison result is not used
        activity.lotteryId.equals("301");
        // Records whose nickName equals the current account's nickname always open. Other records
        // with privacyKind "4" show a toast instead of opening.
        if(combatinfo.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName))
        {
            // Both opening branches build the same intent from the record's projectNum.
            Intent intent = MyBetRecordInfoActivity.createIntent(activity.context, combatinfo.projectNum);
            activity.startActivity(intent);
        } else
            if(combatinfo.privacyKind.equals("4"))
            {
                // This path shows a fixed toast message and opens nothing. A null nickName or
                // privacyKind throws before this point.
                activity.showLongToast("\u9690\u8EAB\u65B9\u6848\u4E0D\u80FD\u67E5\u770B");
            } else
            {
                Intent intent = MyBetRecordInfoActivity.createIntent(activity.context, combatinfo.projectNum);
                activity.startActivity(intent);
            }
    }
}
