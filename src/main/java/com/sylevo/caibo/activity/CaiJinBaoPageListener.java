package com.sylevo.caibo.activity;

/**
 * Negative indexes and the current page are ignored; an index past pageCount - 1 is logged and
 * still passed to setCurrentIndicator.
 */
final class CaiJinBaoPageListener implements SelectionListener {
    final CaiJinBaoNotBuyActivity activity;
    CaiJinBaoPageListener(final CaiJinBaoNotBuyActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void onSelect(int selectIndex) {
        System.out.println("view:--" + selectIndex);
        if (selectIndex < 0)
            return;
        if (activity.currentIndex == selectIndex)
        { /* 同页 */
        }
        else
        {
            if (selectIndex > activity.pageCount - 1)
            {
                System.out.println("finish activity");
            }
            activity.setCurrentIndicator(selectIndex);
        }

    }

}
