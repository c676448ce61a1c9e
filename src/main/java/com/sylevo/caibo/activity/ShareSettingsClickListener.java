/*
 * Click handler for the share platform buttons: each button's tag says whether its platform is
 * already bound, so a bound platform opens the unbind dialog and an unbound one starts the binding
 * screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class ShareSettingsClickListener implements android.view.View.OnClickListener {
    ShareSettingsClickListener(ShareSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Clicks are dropped while isUnbinding is set.
        if (!activity.isUnbinding) {
            int id = view.getId();
            // A null tag counts as not bound, and so does any tag whose text is not "true",
            // ignoring case.
            boolean isBound = view.getTag() == null ? false : Boolean.parseBoolean(view.getTag().toString());
            // pendingPlatform is set first because the bind intent below and ShareSettingsCallback
            // both read it.
            activity.pendingPlatform = ShareSettingsActivity.platformCodeOf(id);
            if (isBound)
                activity.unbindDialog.show();
            else {
                ShareSettingsActivity activity = this.activity;
                Intent intent = new Intent();
                intent.setClass(activity.context, BindSinaActivity.class);
                intent.putExtra("key_fromshare", true);
                intent.putExtra("key_loginsource", activity.pendingPlatform);
                activity.startActivityForResult(intent, 1);
            }
        }
    }

    final ShareSettingsActivity activity;
}
