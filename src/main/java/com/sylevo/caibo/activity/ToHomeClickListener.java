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
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so a running home instance is brought
        // forward with the activities above it cleared.
        intent.addFlags(67108864);
        this.activity.startActivity(intent);
    }

    final BaseFragmentActivity activity;
}
