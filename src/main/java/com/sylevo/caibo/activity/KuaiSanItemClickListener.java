/*
 * Handles a tap on a play-way item in KuaiSanActivity. It stores the chosen position and name
 * under keys that depend on the lottery code, switches the activity to that play way, refreshes
 * both play-way adapters, hides the chooser and sets the clear button background from the bet
 * mode.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.zgzcw.R;

final class KuaiSanItemClickListener implements AdapterView.OnItemClickListener{

	final KuaiSanActivity activity;
	
	KuaiSanItemClickListener(KuaiSanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
		// Codes 013 and 019 each get their own pair of keys, and every other code shares the
		// kuaisan pair, so each stored choice stays separate.
		if(activity.lotteryCode.equals("013"))
		{
			SharedPrefsUtil.putInt(activity, "jskuaisanlastplaywayint", pos);
			SharedPrefsUtil.putString(activity, "jskuaisanlastplayway", activity.getPlayNames().get(pos));
		}
		else if(activity.lotteryCode.equals("019"))
		{
			SharedPrefsUtil.putInt(activity, "hbkuaisanlastplaywayint", pos);
			SharedPrefsUtil.putString(activity, "hbkuaisanlastplayway", activity.getPlayNames().get(pos));
		}
		else
		{
			SharedPrefsUtil.putInt(activity, "kuaisanlastplaywayint", pos);
			SharedPrefsUtil.putString(activity, "kuaisanlastplayway", activity.getPlayNames().get(pos));
		}
		// pos must index getPlayNames(), or get throws IndexOutOfBoundsException; the choice is
		// saved before selectPlayWay runs.
		activity.selectPlayWay(activity.getPlayNames().get(pos));
		activity.wayGridAdapter.notifyDataSetChanged();
		activity.wayTextAdapter.notifyDataSetChanged();
		activity.hideKuaisanPlayWay();
		if(activity.isSingleBetMode()==false)
		{
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		}
		else
		{
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
		}
	}
}
