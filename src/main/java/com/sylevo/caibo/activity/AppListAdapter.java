/*
 * Binds the activity's apps list to list rows, choosing one of two layouts in getView. getCount
 * and getItem read that list directly. A null entry, or one whose appName is "loadmore", becomes a
 * footer row whose progress bar starts hidden. Every other entry becomes an app row with icon,
 * name, remark and reward text. Each footer bind stores its progress bar on the activity,
 * replacing any earlier reference.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.model.AppInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

/**
 * 应用列表
 * 
 */
final class AppListAdapter extends BaseAdapter {
	AppListAdapter(ApplicationListActivity activity) {
	    this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.activity.apps.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.activity.apps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
	    AppInfo current = this.activity.apps.get(position);
		// A new view is inflated on every call and convertView is never reused, so the two layouts
		// cannot be mixed up when rows are recycled.
		if (current==null || "loadmore".equals(current.appName)) {
			convertView = this.activity.inflater.inflate(R.layout.foot_loading,
					null);
			
			this.activity.progressBar = (ProgressBar) convertView.findViewById(R.id.foot_progress);
			this.activity.progressBar.setVisibility(View.GONE);
		} else {
			convertView = this.activity.inflater.inflate(R.layout.app_item, null);
			
			ImageView appImg = (ImageView) convertView.findViewById(R.id.appImgView);
			TextView appName = (TextView) convertView.findViewById(R.id.applicationName);
			TextView appDesc = (TextView) convertView.findViewById(R.id.applicationIntroduce);
			TextView bonus = (TextView) convertView.findViewById(R.id.caibi);
			
			// 应用图标
			AppStorage.loadImage(this.activity, current.logoMidPath, appImg, -1, null);
			// 应用名称
			appName.setText(current.appName);
			// 简介
			appDesc.setText(current.remark);
			// 送彩金
			bonus.setText(Html.fromHtml("送<font color='red'>"+current.rewardFee+"</font>元彩金"));
		}
		
		return convertView;
	}
	
	/**
	 * The activity owns the apps list, the inflater and progressBar; this adapter keeps no data of
	 * its own.
	 */
	final ApplicationListActivity activity;
}
