/*
 * Item click handler for the overall ranking list. The clicked position indexes zongbangItems
 * directly, so the list must show exactly those items in that order.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.model.HotStarItem;

/**
 * 总榜列表的点击：与日榜（HotStarChildClickListener）相同，打开该方案详情；隐藏的方案（"4"）只提示。
 */
final class HotStarItemClickListener implements AdapterView.OnItemClickListener {
	final StrategyHotStarActivity activity;

	HotStarItemClickListener(StrategyHotStarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HotStarItem item = activity.zongbangItems.get(position);
		// privacy must be non-null, since equals is called on it; any value other than "4" opens
		// the order detail built from activity.context and orderId.
		if (!item.privacy.equals("4")) {
			activity.startActivity(MyBetRecordInfoActivity.createIntent(activity.context, item.orderId));
		} else {
			activity.showLongToast("此方案被隐藏");
		}
	}
}
