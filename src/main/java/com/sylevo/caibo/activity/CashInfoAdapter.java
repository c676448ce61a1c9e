/*
 * Binds cash-account records to rows of a list. The byte type chosen at construction picks one of
 * four branches in getView, and each branch casts items to its own record class (CashInfo,
 * FreezeDetail, RechargeRecord or WithdrawRecord), so the list must hold only that class. Each row
 * shows an amount with a 元 suffix, a status label, and a day and minute cut from fixed positions
 * of the record's time string. A year header appears only where the year changes from the row
 * above. Row views are reused through a CashInfoViewHolder kept as each view's tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.response.CashInfo;
import com.sylevo.response.FreezeDetail;
import com.sylevo.response.RechargeRecord;
import com.sylevo.response.WithdrawRecord;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.TextFormatter;

import java.util.List;

public final class CashInfoAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * Raw list shared with the caller by reference. Its element class must match type, because
	 * getView casts each element to the class for that type.
	 */
	List items;
	/**
	 * Overwritten in getView with the balance of the CashInfo row drawn last, so it follows
	 * drawing order and is not a total.
	 */
	String balance = "0";
	TextFormatter detailHolder;
	// 标识详单的类型 17 查询现金详情 18查询冻结详情 19查询充值记录 20查询提款记录
	byte type = 0;
	/**
	 * Set to the CashInfo of the row drawn most recently under type 17. Other types leave it
	 * unchanged.
	 */
	CashInfo currentRecord;
	/**
	 * Holds the year of the previous list item. The starting value never equals a real year.
	 */
	String currentYear = "year";

	/**
	 * Keeps the list reference as given, so a null list makes getCount throw.
	 */
	public CashInfoAdapter(Context context, List list, byte type) {
		this.items = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.type = type;
	}

	/**
	 * Swaps the backing list without notifying. Callers must call notifyDataSetChanged for the
	 * list view to redraw.
	 */
	public final void setItems(List list) {
		this.items = list;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	@Override
	public final long getItemId(int arg0) {
		// The position doubles as the ID, so an ID points to a different record once the list
		// changes.
		return arg0;
	}

	@Override
	public final View getView(final int position, View itemView, ViewGroup arg2) {
		this.detailHolder = new TextFormatter();
		final CashInfoViewHolder viewHolder;
		// A fresh view is inflated and its child views are looked up once. The holder is stored as
		// the view's tag, so a recycled view takes the else path and skips findViewById.
		if (itemView == null) {
			itemView = this.inflater.inflate(R.layout.cashinfo_layout_item, null);
			viewHolder = new CashInfoViewHolder();
			viewHolder.moneyText = (TextView) itemView.findViewById(R.id.cashifo_item_tv_money);
			viewHolder.yuanText = (TextView) itemView.findViewById(R.id.cashinfo_item_tv_yuan);

			viewHolder.stateText = (TextView) itemView.findViewById(R.id.cashifo_item_tv_state);
			viewHolder.timeText = (TextView) itemView.findViewById(R.id.cashifo_item_tv_time);
			viewHolder.winStateImage = (ImageView) itemView.findViewById(R.id.cashifo_item_img_winstate);
			viewHolder.arrowImage = (ImageView) itemView.findViewById(R.id.kaijiang_img_arrow);
			viewHolder.balanceText = (TextView) itemView.findViewById(R.id.cashifo_item_tv_yue);
			viewHolder.balanceLayout = (LinearLayout) itemView.findViewById(R.id.yue_ll);
			viewHolder.hourText = (TextView) itemView.findViewById(R.id.cashinfo_item_tv_hour);
			viewHolder.yearText = (TextView) itemView.findViewById(R.id.year_tv);
			viewHolder.timeYearLayout = (LinearLayout) itemView.findViewById(R.id.time_year_ll);
			viewHolder.lineImage1 = (ImageView) itemView.findViewById(R.id.ll_shuxian);
			viewHolder.lineImage2 = (ImageView) itemView.findViewById(R.id.ll_shuxian_two);
			viewHolder.lineImage3 = (ImageView) itemView.findViewById(R.id.ll_shuxian_three);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (CashInfoViewHolder) itemView.getTag();
		}
		String money;
		String status;
		String currentTime;
		String currentDay;
		String currentMinute;
		// A type other than 17 to 20 matches no case, leaving an inflated view blank or a recycled
		// view showing its old row.
		switch (this.type) {
			case (byte) 17 :// 查询现金详情
				final CashInfo obj = (CashInfo) this.items.get(position);
				// The time string must be at least 16 characters long in a yyyy-MM-dd HH:mm
				// layout. Characters 0-4 give the year, 5-10 the MM-dd day and 11-16 the HH:mm
				// minute; a shorter string throws StringIndexOutOfBoundsException.
				currentTime = obj.time.substring(0, 4);
				currentDay = obj.time.substring(5, 10);
				currentMinute = obj.time.substring(11, 16);
				// Show the year header and both top lines only when the year differs from the
				// previous list item.
				currentYear = position > 0 ? ((CashInfo) this.items.get(position - 1)).time.substring(0, 4) : "year";
				// A recycled view keeps its old visibilities, so both branches set every header
				// view. At position 0 the previous year is the placeholder, so this branch runs,
				// and the block below then also shows the third line. Example: rows with years A,
				// A, B get headers at positions 0 and 2 only.
				if(!currentYear.equals(currentTime)){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.VISIBLE);
					viewHolder.lineImage3.setVisibility(View.GONE);
					viewHolder.yearText.setText(currentYear);
				}else{
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.GONE);
					viewHolder.timeYearLayout.setVisibility(View.GONE);
					viewHolder.lineImage3.setVisibility(View.GONE);
				}
				
				if(position == 0){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.VISIBLE);
					viewHolder.lineImage3.setVisibility(View.VISIBLE);
					viewHolder.yearText.setText(currentYear);
				}
				
				viewHolder.timeText.setText(currentDay);
				viewHolder.hourText.setText(currentMinute);
				this.currentRecord = obj;
				
				// Rows that the state check below labels as rewards replace this balance text.
				balance = obj.balance;
				viewHolder.balanceText.setText("余额" + balance+"元");
				// Only the 奖金派送 state shows the win icon and red amount text; all other states are
				// gray.
				if (obj.state.equals("奖金派送")) {
					viewHolder.winStateImage.setVisibility(View.VISIBLE);
					viewHolder.moneyText.setTextColor(this.context.getResources().getColor(R.color.red));//设置字体颜色
					viewHolder.yuanText.setTextColor(this.context.getResources().getColor(R.color.red));//设置符后元颜色
				} else {
					viewHolder.winStateImage.setVisibility(View.GONE);
					viewHolder.moneyText.setTextColor(this.context.getResources().getColor(R.color.gray));//设置字体颜色
					viewHolder.yuanText.setTextColor(this.context.getResources().getColor(R.color.gray));//设置符后元颜色
				}
					// Records of kind "20" show altMoney instead of money.
					if(obj.kind.equals("20")){
						money = obj.altMoney;
					}
					else{
					money = obj.money;
					}
				// Direction "1" prefixes + in red and direction "2" prefixes - in #138ee1. Any
				// other value shows the bare amount in black. The font tags color only the text
				// they wrap.
				if (obj.direction.equals("1")) {
					viewHolder.moneyText.setText(Html.fromHtml("<font color='red'>+" + money
							+ "</font>"));
					viewHolder.yuanText.setText(Html.fromHtml("<font color='red'>元</font>"));
				} else if (obj.direction.equals("2")) {
					viewHolder.moneyText.setText(Html.fromHtml("<font color='#138ee1'>-" + money
							+ "</font>"));
					viewHolder.yuanText.setText(Html.fromHtml("<font color='#138ee1'>元</font>"));
				} else {
					viewHolder.moneyText.setText(Html.fromHtml("<font color='#000000'>" + money
							+ "</font>"));
					viewHolder.yuanText.setText(Html.fromHtml("<font color='#000000'>元</font>"));
				}
				status = obj.state;
				// The first matching test wins. The reward label therefore also catches any state
				// not matched above whose altMoney is not exactly "0". 提现成功 is relabelled only
				// when altMoney is "0". A state that matches no test keeps its full text.
				if (status.equals("购买彩票")) {
					status = "购彩";
				} else if (status.equals("奖金派送")) {
					status = "中奖";
				} else if (status.equals("账户充值")) {
					status = "充值";
				}else if (status.equals("奖励账户加款")||!obj.altMoney.equals("0")) {
					status = "奖励";
					viewHolder.balanceText.setText("奖励金额不计入余额");
				} else if (status.equals("提现成功")) {
					status = "提现";
				}
				viewHolder.stateText.setText(status);
				break;
			case (byte) 18:// 查询冻结详情
				// Types 18 to 20 hide the balance row as INVISIBLE, so it still takes up its
				// space.
				viewHolder.balanceLayout.setVisibility(View.INVISIBLE);
				FreezeDetail obj1 = (FreezeDetail) this.items.get(position);
				
				currentTime = obj1.time.substring(0, 4);
				currentDay = obj1.time.substring(5, 10);
				currentMinute = obj1.time.substring(11, 16);
				currentYear = position > 0 ? ((FreezeDetail) this.items.get(position - 1)).time.substring(0, 4) : "year";
				// Same year-header rule as type 17, except that a year change shows the third line
				// too and position 0 hides the second.
				if(!currentYear.equals(currentTime)){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.VISIBLE);
					viewHolder.lineImage3.setVisibility(View.VISIBLE);
					viewHolder.yearText.setText(currentYear);
				}else{
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.GONE);
					viewHolder.timeYearLayout.setVisibility(View.GONE);
					viewHolder.lineImage3.setVisibility(View.GONE);
				}
				if(position == 0){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.GONE);
					viewHolder.lineImage3.setVisibility(View.VISIBLE);
					viewHolder.yearText.setText(currentYear);
				}
				viewHolder.timeText.setText(currentDay);
				viewHolder.hourText.setText(currentMinute);
				
				money = "<font color='black'>" + obj1.money + "</font>";//设置钱数颜色
				viewHolder.yuanText.setText(Html.fromHtml("<font color='black'>元</font>"));//设置元的颜色
				viewHolder.moneyText.setText(Html.fromHtml(money));
				viewHolder.stateText.setText("冻结");
				break;
			case (byte) 19:// 查询充值记录
				viewHolder.balanceLayout.setVisibility(View.INVISIBLE);
				RechargeRecord obj2 = (RechargeRecord) this.items.get(position);
				
				currentTime = obj2.rechargeTime.substring(0, 4);
				currentDay = obj2.rechargeTime.substring(5, 10);
				currentMinute = obj2.rechargeTime.substring(11, 16);
				currentYear = position > 0 ? ((RechargeRecord) this.items.get(position - 1)).rechargeTime.substring(0, 4) : "year";
				if(!currentYear.equals(currentTime)){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.VISIBLE);
					viewHolder.lineImage3.setVisibility(View.VISIBLE);
					viewHolder.yearText.setText(currentYear);
				}else{
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.GONE);
					viewHolder.timeYearLayout.setVisibility(View.GONE);
					viewHolder.lineImage3.setVisibility(View.GONE);
				}
				if(position == 0){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.VISIBLE);
					viewHolder.lineImage3.setVisibility(View.VISIBLE);
					viewHolder.yearText.setText(currentYear);
				}
				viewHolder.timeText.setText(currentDay);
				viewHolder.hourText.setText(currentMinute);
				
				// This is a string comparison, so only exactly "0" is shown in black. A value such
				// as "0.00" differs and is shown in red.
				if (!obj2.rechargeMoney.equals("0")) {
					money = "<font color='red'>" + obj2.rechargeMoney + "</font>";
					status = "<font color='red'>元</font>";
				} else {
					money = "<font color='#000000'>" + obj2.rechargeMoney + "</font>";
					status = "<font color='#000000'>元</font>";
				}
				// status is reused here to hold the 元 markup.
				viewHolder.yuanText.setText(Html.fromHtml(status));
				viewHolder.moneyText.setText(Html.fromHtml(money));
				viewHolder.stateText.setText("充值");
				break;
			case (byte) 20:// 查询提款记录
				viewHolder.balanceLayout.setVisibility(View.INVISIBLE);
				WithdrawRecord obj3 = (WithdrawRecord) this.items.get(position);
				currentTime = obj3.dealTime.substring(0, 4);
				currentDay = obj3.dealTime.substring(5, 10);
				currentMinute = obj3.dealTime.substring(11, 16);
				currentYear = position > 0 ? ((WithdrawRecord) this.items.get(position - 1)).dealTime.substring(0, 4) : "year";
				if(!currentYear.equals(currentTime)){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.VISIBLE);
					viewHolder.lineImage3.setVisibility(View.VISIBLE);
					viewHolder.yearText.setText(currentYear);
				}else{
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.GONE);
					viewHolder.timeYearLayout.setVisibility(View.GONE);
					viewHolder.lineImage3.setVisibility(View.GONE);
				}
				if(position == 0){
					currentYear = currentTime;
					viewHolder.timeYearLayout.setVisibility(View.VISIBLE);
					viewHolder.lineImage1.setVisibility(View.VISIBLE);
					viewHolder.lineImage2.setVisibility(View.VISIBLE);
					viewHolder.lineImage3.setVisibility(View.VISIBLE);
					viewHolder.yearText.setText(currentYear);
				}
				viewHolder.timeText.setText(currentDay);
				viewHolder.hourText.setText(currentMinute);
				// Withdrawal rows always use the #138ee1 color and the 提款 label.
				money = "<font color='#138ee1'>" + obj3.withdrawMoney + "</font>";
				viewHolder.yuanText.setText(Html.fromHtml("<font color='#138ee1'>元</font>"));
				viewHolder.moneyText.setText(Html.fromHtml(money));
				viewHolder.stateText.setText("提款");
		}
		return itemView;
	}
}
