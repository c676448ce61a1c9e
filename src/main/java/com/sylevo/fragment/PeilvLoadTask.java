/*
 * Runnable that completes an odds load, in this order: it binds the MatchOdds to the fragment,
 * sends empty message 0 to the fragment's handler, sets dataLoaded and hides the loading
 * indicator.
 */
package com.sylevo.fragment;

import com.sylevo.caibo.match.MatchOdds;

final class PeilvLoadTask implements Runnable {
    final ForcastPeilvFragment fragment;
    final MatchOdds forcastData;

    PeilvLoadTask(ForcastPeilvFragment fragment, MatchOdds forcastData) {
        this.fragment = fragment;
        this.forcastData = forcastData;
    }

    @Override
    public final void run() {
        fragment.bindDetail(forcastData);
        fragment.handler.sendEmptyMessage(0);
        fragment.dataLoaded = true;
        fragment.hideLoading();
    }
}
