/*
 * Holds the check box of one ChuanFaAdapter row, stored as the row view's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

final class ChuanFaViewHolder {
	final ChuanFaAdapter adapter;
	CheckBox checkBox;

	ChuanFaViewHolder(ChuanFaAdapter chuanfaadapter) {
		this.adapter = chuanfaadapter;
	}
}
