/*
 * Handles a tap on a nickname in the pass-statistics list. For a player other than the current
 * account, it requests the user id by userShortName, with the reply going to the activity's data
 * callback. It then stores the short name and nickname as issueKey and userKey.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.CombatInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;

final class PassItemClickListener implements View.OnClickListener {
    final GcPassAdapter adapter;
    final CombatInfo item;

    PassItemClickListener(GcPassAdapter adapter, CombatInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if(!item.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)){
			RequestSender.getInstance().sendUserIdByUserName(item.userShortName, adapter.activity.getDataCallback());
			adapter.activity.issueKey = item.userShortName;
			adapter.activity.userKey = item.nickName;
		}
    }
}
