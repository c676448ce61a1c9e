package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class ToHomeClickListener implements View.OnClickListener {
    ToHomeClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ActivityStack.getInstance().finishAllExceptHome();
        Intent intent = new Intent(this.activity, Cp365HomeActivity.class);
        // A running home instance is brought forward with the activities above it cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }

    final BaseFragmentActivity activity;
}
