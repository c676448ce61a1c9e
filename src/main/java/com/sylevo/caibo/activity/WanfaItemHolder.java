/*
 * Holds the CheckBox of one play-way row. It is stored as the row view's tag, so recycled rows
 * skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

/**
	 * # ------------------玩法相关的类----------------- # 玩法弹出菜单列表项的控件持有类
	 */
	final class WanfaItemHolder {
		WanfaItemHolder(final NumLotteryActivity activity2) {
			super();
			this.activity = activity2;
		}
		final NumLotteryActivity activity;
		CheckBox checkBox;
	}
