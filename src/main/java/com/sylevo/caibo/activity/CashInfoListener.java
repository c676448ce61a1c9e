/*
 * Connects the list on CashInfoActivity to paging and to record detail screens. Opening asks the
 * activity for the first page, and closing asks for the next page. Selecting a row looks up the
 * record in the activity's list for the current tab and starts CashInfoDetailActivity with an
 * intent built from that record.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.response.CashInfo;
import com.sylevo.response.FreezeDetail;
import com.sylevo.response.RechargeRecord;
import com.sylevo.response.WithdrawRecord;
import com.zentarex.widget.ListRefreshHelper;

final class CashInfoListener implements ListActionCallback {
	final CashInfoActivity activity;

	CashInfoListener(CashInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onOpen() {
		this.activity.requestFirstPage();
	}

	@Override
	public final void onItemSelected(ListRefreshHelper listView, View itemView, int position) {
		Intent intent;
		// Tab values other than 17 to 20 do nothing.
		switch (this.activity.currentTab) {
			case (byte) 17 :// 查询现金详情
				// List position 1 maps to record index 0. A position of 0 would give index -1 and
				// throw.
				CashInfo cashInfo = activity.cashInfos.get(position - 1);
				// Selecting a row in any of these three states opens nothing.
				if (cashInfo.state.equals("账户充值") 
						|| cashInfo.state.equals("提现成功") 
						|| cashInfo.state.equals("好友充值")) 
				{
					// 充值、提现成功和好友充值的记录不打开详情
				} else {
					intent = CashInfoDetailActivity.buildIntent(this.activity.context, cashInfo);
					this.activity.startActivity(intent);
				}
				break;
			case (byte) 18:// 冻结详情
				FreezeDetail obj = activity.freezeDetails.get(position - 1);
				intent = CashInfoDetailActivity.buildIntent(this.activity.context, obj);
				this.activity.startActivity(intent);
				break;
			case (byte) 19:// 充值记录
				RechargeRecord obj1 = activity.rechargeRecords.get(position - 1);
				intent = CashInfoDetailActivity.buildIntent(this.activity.context, obj1);
				this.activity.startActivity(intent);
				break;
			case (byte) 20:// 提款记录
				WithdrawRecord obj2 = activity.withdrawRecords.get(position - 1);
				intent = CashInfoDetailActivity.buildIntent(this.activity.context, obj2);
				this.activity.startActivity(intent);
				break;
		}
	}

	@Override
	public final void onClose() {
		this.activity.requestNextPage();
	}

}
