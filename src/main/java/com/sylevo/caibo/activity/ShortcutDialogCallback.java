/*
 * Handles the two choices of a dialog. Event 0 broadcasts a launcher INSTALL_SHORTCUT intent
 * carrying the app name, icon and this package's launch intent. Events 0 and -1 both store
 * "isfirstquit" as false and finish every activity on the ActivityStack.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;

final class ShortcutDialogCallback implements BetCallback {
    final Cp365HomeActivity homeActivity;

    ShortcutDialogCallback(Cp365HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public final boolean onAction(int eventId, Object... params) {
        if (eventId == 0) {
            Cp365HomeActivity activity = this.homeActivity;
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            String name = activity.getResources().getString(R.string.app_name);
            shortcut.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(activity, R.drawable.icon));
            shortcut.putExtra("android.intent.extra.shortcut.NAME", name);
            shortcut.putExtra("android.intent.extra.shortcut.INTENT", activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()));
            activity.sendBroadcast(shortcut);
            // The preference is written before the activities are finished, so the stored value is
            // in place before the app closes.
            SharedPrefsUtil.putBoolean(this.homeActivity.context, "isfirstquit", false);
            ActivityStack.getInstance().finishAll();
        } else if (eventId == -1) {
            SharedPrefsUtil.putBoolean(this.homeActivity.context, "isfirstquit", false);
            ActivityStack.getInstance().finishAll();
        }
        // Any other event id does nothing, but it is still reported as handled.
        return true;
    }
}
