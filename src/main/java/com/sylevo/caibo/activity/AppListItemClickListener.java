/*
 * Opens an app's details or loads more items when a row of the application list is tapped. Each
 * row but the last starts AppDetailActivity with that row's appInfoId as the "appId" extra. The
 * last row shows the progress bar if one exists and asks the activity for the next page.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.model.AppInfo;

final class AppListItemClickListener implements AdapterView.OnItemClickListener {
    final ApplicationListActivity activity;

    AppListItemClickListener(ApplicationListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        AppInfo application = activity.apps.get(i);
        // The last entry of apps serves as the load-more row.
        if (i != activity.apps.size() - 1) {
            Intent intent = new Intent(activity, AppDetailActivity.class);
            intent.putExtra("appId", application.appInfoId);
            activity.startActivity(intent);
        } else {
            if (activity.progressBar != null
                    && !activity.progressBar.isShown()) {
                // The bar is shown only if it is not already visible.
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            ApplicationListActivity.loadNextPage(activity);
        }
    }
}
