/*
 * Opens the odds-change screen for one provider. The intent carries the displayed provider name,
 * that key's change data from changedKeys, the odds type, and the league, match time, team names
 * and logos from the activity's forecastData, all read at click time.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class PeilvChangeClickListener implements View.OnClickListener {
    final OddsListAdapter adapter;
    final String displayName;
    final String key;

    PeilvChangeClickListener(OddsListAdapter adapter, String displayName, String key) {
        this.adapter = adapter;
        this.displayName = displayName;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        Intent intent = BasketballForcastPeilvChange.createIntent(adapter.activity.context, displayName,
                adapter.changedKeys.get(key), adapter.oddsType, adapter.activity.forecastData.leagueName,
                adapter.activity.forecastData.matchTime, adapter.activity.forecastData.guestName,
                adapter.activity.forecastData.hostName, adapter.activity.forecastData.guestLogo,
                adapter.activity.forecastData.hostLogo);
        adapter.activity.startActivity(intent);
    }
}
