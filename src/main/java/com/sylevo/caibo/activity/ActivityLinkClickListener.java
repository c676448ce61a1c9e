/*
 * Shows the bet info dialog through ShowBetInfoDialog.show2 when the view is clicked, passing the
 * activity's context5 with the stored text and link.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ActivityLinkClickListener implements View.OnClickListener {
  String text;
  String link;
  final BlogDetailsActivity activity;

    public ActivityLinkClickListener(BlogDetailsActivity activity, String text, String link) {
        this.activity = activity;
        this.text = text;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
      // text and link are read when the click happens, so any change to these fields after
      // construction is what the dialog shows.
      ShowBetInfoDialog.show2(activity.context5, text, link);
    }
}
