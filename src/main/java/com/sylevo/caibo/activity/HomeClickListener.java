/*
 * Click handler that opens the home activity from any BaseActivity, using FLAG_ACTIVITY_CLEAR_TOP
 * so that activities above an existing home instance are cleared.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    final BaseActivity activity;

    HomeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Other activities are closed before home opens.
        ActivityStack.getInstance().finishAllExceptHome();
        Intent intent = new Intent(activity, Cp365HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
