package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.zgzcw.R;

/**
 * Stores the chosen play way under a per-lottery preference key, switches to it and refreshes both
 * lists.
 */
final class PlayWayItemClickListener implements AdapterView.OnItemClickListener {
    final KuaiSanActivity activity;

    PlayWayItemClickListener(KuaiSanActivity paramKuaiSanActivity) {
        this.activity = paramKuaiSanActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
                                  long paramLong) {
        // Codes "013" and "019" keep their own keys; every other code shares the plain key.
        if (activity.lotteryCode.equals("013")) {
            // The clicked position is offset by 8 into getPlayWayNames, so position 0 stores index
            // 8 and its name.
            SharedPrefsUtil.putInt(activity, "jskuaisanlastplaywayint", paramInt + 8);
            SharedPrefsUtil.putString(activity, "jskuaisanlastplayway",
                                     activity.getPlayNames().get(paramInt + 8));
        } else if (activity.lotteryCode.equals("019")) {
            SharedPrefsUtil.putInt(activity, "hbkuaisanlastplaywayint", paramInt + 8);
            SharedPrefsUtil.putString(activity, "hbkuaisanlastplayway",
                                     activity.getPlayNames().get(paramInt + 8));
        } else {
            SharedPrefsUtil.putInt(activity, "kuaisanlastplaywayint", paramInt + 8);
            SharedPrefsUtil.putString(activity, "kuaisanlastplayway",
                                     activity.getPlayNames().get(paramInt + 8));
        }
        // The play way switches before the adapters refresh, so they draw the new selection.
        activity.selectPlayWay(activity.getPlayNames().get(paramInt + 8));
        activity.wayGridAdapter.notifyDataSetChanged();
        activity.wayTextAdapter.notifyDataSetChanged();
        activity.hideKuaisanPlayWay();
        if (!activity.isSingleBetMode()) {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        } else {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        }
    }
}
