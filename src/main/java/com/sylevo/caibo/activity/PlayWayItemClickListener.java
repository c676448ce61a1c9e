/*
 * Handles a tap in the play-way grid. The tapped position maps to play-name index position + 8.
 * That index and name are saved under preference keys picked by lotteryCode, and the name is
 * applied with selectPlayWay. Both adapters are then refreshed, the picker is hidden, and the
 * clear button image follows isSingleBetMode.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.zgzcw.R;

final class PlayWayItemClickListener implements AdapterView.OnItemClickListener {
    final KuaiSanActivity activity;

    PlayWayItemClickListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        // Position 0 stands for the ninth play name, so getPlayNames needs at least position + 9
        // entries; "013" and "019" get their own keys and any other code uses the shared ones.
        if (activity.lotteryCode.equals("013")) {
            SharedPrefsUtil.putInt(activity, "jskuaisanlastplaywayint", position + 8);
            SharedPrefsUtil.putString(activity, "jskuaisanlastplayway",
                                     activity.getPlayNames().get(position + 8));
        } else if (activity.lotteryCode.equals("019")) {
            SharedPrefsUtil.putInt(activity, "hbkuaisanlastplaywayint", position + 8);
            SharedPrefsUtil.putString(activity, "hbkuaisanlastplayway",
                                     activity.getPlayNames().get(position + 8));
        } else {
            SharedPrefsUtil.putInt(activity, "kuaisanlastplaywayint", position + 8);
            SharedPrefsUtil.putString(activity, "kuaisanlastplayway",
                                     activity.getPlayNames().get(position + 8));
        }
        activity.selectPlayWay(activity.getPlayNames().get(position + 8));
        activity.wayGridAdapter.notifyDataSetChanged();
        activity.wayTextAdapter.notifyDataSetChanged();
        activity.hideKuaisanPlayWay();
        // Outside single-bet mode the normal clear image is used; in it, the no-button image.
        if (!activity.isSingleBetMode()) {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        } else {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        }
    }
}
