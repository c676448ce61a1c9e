/*
 * Per-row cache of the child views that MatchOptionAdapter looks up once per inflated row and
 * keeps in the view's tag, so recycled rows skip the lookups.
 */
package com.zentarex.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 投注对阵选项数据存储
 * 
 */
public final class MatchOptionHolder {
    /**
     * 布局
     */
    LinearLayout row;

    /**
     * 标题
     */
    TextView titleText;

    /**
     * 赔率
     */
    TextView scoreText;

    /**
     * 中奖图标
     */
    ImageView winIcon;

    /**
     * 宿主
     */
    final MatchOptionAdapter owner;

    /**
     * 构造函数
     * 
     * @param adapter
     */
    public MatchOptionHolder(MatchOptionAdapter adapter) {
        super();
        owner = adapter;
    }
}
