package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    final BaseActivity activity;

    HomeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Other activities are closed before home opens.
        ActivityStack.getInstance().finishAllExceptHome();
        Intent localIntent = new Intent(activity, Cp365HomeActivity.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(localIntent);
    }
}
