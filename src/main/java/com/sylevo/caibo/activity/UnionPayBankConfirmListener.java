/*
 * Confirm button of the province picker: the checked item is locked and its label shown in
 * provinceText, the rest are unlocked, and the dialog closes. When isProvinceSelectable is false,
 * cityText is reset too: emptied for any of three fixed names, and set to the first entry of
 * cityNames for any other name.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class UnionPayBankConfirmListener implements
        android.view.View.OnClickListener {

    final Recharge_UnionPayActivity activity;

    UnionPayBankConfirmListener(
            Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < activity.provinceItems.size(); i++) {
            if (activity.provinceItems.get(i).checked) {
                activity.provinceItems.get(i).locked = true;
                activity.provinceText.setText(activity.provinceItems
                        .get(i).getLabel().toString());
                // The label is read back from provinceText for the comparison;
                // isProvinceSelectable is false after any tap in the province list.
                if (!activity.isProvinceSelectable
                        && (activity.provinceText.getText().toString()
                                .equals("\u53F0\u6E7E\u7701") || activity.provinceText
                                .getText().toString()
                                .equals("\u6FB3\u95E8\u7279\u522B\u884C\u653F\u533A") || activity.provinceText
                                .getText().toString()
                                .equals("\u9999\u6E2F\u7279\u522B\u884C\u653F\u533A"))) {
                    activity.cityText.setText("");
                } else if (!activity.isProvinceSelectable
                        && !activity.provinceText.getText().toString()
                                .equals("\u53F0\u6E7E\u7701")
                        && !activity.provinceText.getText().toString()
                                .equals("\u6FB3\u95E8\u7279\u522B\u884C\u653F\u533A")
                        && !activity.provinceText.getText().toString()
                                .equals("\u9999\u6E2F\u7279\u522B\u884C\u653F\u533A")) {
                    // cityNames must hold at least one entry here.
                    activity.cityText.setText(activity.cityNames[0]);
                }
            } else {
                activity.provinceItems.get(i).locked = false;
            }
        }

        // The dialog closes even when nothing was checked, leaving provinceText as it was.
        activity.provinceDialog.dismiss();
    }
}
