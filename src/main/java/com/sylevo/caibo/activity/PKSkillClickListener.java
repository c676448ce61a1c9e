/*
 * On tap, stores false under the showpkskill preference, opens PKBattleTabActivity and finishes
 * this screen so back navigation does not return to it.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class PKSkillClickListener implements View.OnClickListener {
    PKSkillClickListener(final ShowPKInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        SharedPrefsUtil.putBoolean(this.activity, "showpkskill", false);
        final Intent intent = new Intent(this.activity, PKBattleTabActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    final ShowPKInfoActivity activity;
}
