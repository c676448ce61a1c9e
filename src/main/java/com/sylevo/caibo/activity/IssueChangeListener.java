package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class IssueChangeListener implements BetCallback {
    IssueChangeListener(final BaseZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(final int n, final Object... array) {
        if (n == 0) {
            // On 0, bets again under a new tag from nextTagPrefix(). Other codes do nothing but still return true.
            this.activity.onIssueChanged(BaseZuCaiActivity.nextTagPrefix());
        }
        return true;
    }

    final BaseZuCaiActivity activity;
}
