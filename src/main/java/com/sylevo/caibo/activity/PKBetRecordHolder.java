/*
 * Holds the six Buttons of one PKBetRecordAdapter row so a recycled row is refilled without
 * findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;

final class PKBetRecordHolder {
	Button name;
	Button award;
	Button betCount;
	Button rightBetCount;
	Button rightMatch;
	Button betNums;
	final PKBetRecordAdapter adapter;

	PKBetRecordHolder(PKBetRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
