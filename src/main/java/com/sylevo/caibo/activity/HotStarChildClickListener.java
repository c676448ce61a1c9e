/*
 * Opens the bet record detail for a tapped child row of the hot-star list, or shows a hint when
 * the row's privacy is "4". Returns false in both cases.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.sylevo.caibo.model.HotStarItem;

final class HotStarChildClickListener implements ExpandableListView.OnChildClickListener {
    HotStarChildClickListener(final StrategyHotStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(final ExpandableListView expandableListView, final View view, final int n, final int n2, final long n3) {
        // The child is fetched through the list's own adapter by group n and child n2, and it must
        // be a HotStarItem with non-null privacy.
        final HotStarItem hotStarItem = (HotStarItem) expandableListView.getExpandableListAdapter().getChild(n, n2);
        // Type "4" marks a hidden plan
        if (!hotStarItem.privacy.equals("4")) {
            this.activity.startActivity(MyBetRecordInfoActivity.createIntent(this.activity.context, hotStarItem.orderId));
        } else {
            this.activity.showLongToast("此方案被隐藏");
        }
        return false;
    }

    final StrategyHotStarActivity activity;
}
