/*
 * Lists the download activity's apkItems. Each row shows the app name and file path beside a green
 * finish marker and a finished label taken from resources. Count and items are read live from the
 * activity's list, so the adapter keeps no data of its own.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

final class DownloadListAdapter extends BaseAdapter {
    final DownloadManageActivity activity;

    DownloadListAdapter(DownloadManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.apkItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.activity.apkItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        // convertView is never reused: a fresh row is inflated and looked up on each call.
        View rowView = this.activity.inflater.inflate(R.layout.download_item, null);
        ImageView finishSign = (ImageView) rowView.findViewById(R.id.finish_sign);
        TextView appName = (TextView) rowView.findViewById(R.id.download_app_name);
        TextView fileName = (TextView) rowView.findViewById(R.id.file_name);
        TextView fileState = (TextView) rowView.findViewById(R.id.file_state);
        finishSign.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.button_green));
        appName.setText(this.activity.apkItems.get(position).appName);
        // The file_name view is filled from the filePath field.
        fileName.setText(this.activity.apkItems.get(position).filePath);
        fileState.setText(this.activity.getResources().getText(R.string.application_download_finish));
        return rowView;
    }
}
