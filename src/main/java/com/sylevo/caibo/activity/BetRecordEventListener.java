/*
 * Handles the bet record screen's numbered actions through MyBetRecordInfoActivity's shared
 * fields. Action 8 stores a retry count, and actions 14 and 6 send list requests built from args
 * and the current record. Actions 11, 12 and 13 add, remove or rebuild a VoicePlayDialog view in
 * betListContainer, switching hemaiRebate off while it is shown. Action 12 depends on an earlier
 * 11 or 13 having set pageHelper.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.request.RequestBuilder;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.BetCallback;
import com.zentarex.widget.VoicePlayDialog;

final class BetRecordEventListener implements BetCallback {
    final MyBetRecordInfoActivity  activity;
    BetRecordEventListener(MyBetRecordInfoActivity base) {
        activity = base;
    }
    @Override
    public boolean onAction(int action, Object... args) {
        if (action == 8) {
            // args[0] must be an Integer; actions 14 and 6 later send it as the amount text.
            activity.retryCount = (Integer) args[0];
        }
        if (action == 14) {
            String cityCode = (String) args[1];
            // The amount is the retry count as text, except that 3 is sent as "4": a count of 3
            // gives "4", while 2 stays "2".
            activity.defaultAmount = activity.retryCount + "";
            if (activity.defaultAmount.equals("3")) {
                activity.defaultAmount = "4";
            }
            String hosporial = (String) args[2];
            String hospId = activity.betRecord.projectNumber;
            // When outOrderId is present it is appended, so project 100 with outer order 7 gives
            // "100_7".
            if (!StringUtils.isEmpty(activity.betRecord.outOrderId)) {
                hospId += "_" + activity.betRecord.outOrderId;
            }
            activity.requestSender.send(activity.getClass().getName(), RequestBuilder.createListRequest(activity.getDataCallback(),
                    MyBetRecordInfoActivity.getClientConfig(), cityCode, activity.defaultAmount, hosporial, hospId));
        }
        // Action 6 reads args[1] to args[3] and keeps args[3] as currentText. It applies no 3-to-4
        // change and no outer order suffix.
        if (action == 6) {
            String preparedResultCode = (String) args[1];
            activity.defaultAmount = activity.retryCount + "";
            String codeScheme = (String) args[2];
            String hospName = (String) args[3];
            activity.currentText = hospName;
            activity.requestSender.send(activity.getClass().getName(), RequestBuilder.createListRequest(activity.getDataCallback(),
                    MyBetRecordInfoActivity.getClientConfig(), preparedResultCode, activity.defaultAmount, codeScheme, hospName));
        } else {
            // Actions 8 and 14 also reach this branch but match none of its cases.
            if (action == 11) {
                activity.progressInfo = (String) args[0];
                activity.maxStep = (Integer) args[1];
                // A maxStep of zero or less builds no dialog, so pageHelper and hemaiRebate are
                // left as they were.
                if (activity.maxStep > 0) {
                    activity.pageHelper = new VoicePlayDialog(activity.activityContext, activity.betRecord.longProjectNumber, activity.progressInfo, activity.currentStep,
                            activity.maxStep, "", activity.requestListener);
                    activity.betListContainer.addView(activity.pageHelper.getView());
                    // An isZan of "1" clears the selection and count, then is reset to "0" so
                    // this happens only once.
                    if (activity.betRecord.isZan != null && activity.betRecord.isZan.equals("1")) {
                        activity.pageHelper.setUpSelected(false);
                        activity.pageHelper.resetUpCount();
                        activity.betRecord.isZan = "0";
                    }
                    // hemaiRebate stays hidden while the dialog is shown; action 12 shows it again
                    // with the plan slogan.
                    activity.hemaiRebate.setVisibility(View.GONE);
                }
            } else if (action == 12) {
                // pageHelper is dereferenced here, so an earlier action 11 or 13 must have set it.
                activity.pageHelper.resetUpCount();
                activity.pageHelper.setUpSelected(false);
                activity.hemaiRebate.setVisibility(View.VISIBLE);
                activity.hemaiRebate.setText(activity.betRecord.planSlogan);
                activity.betListContainer.removeView(activity.pageHelper.getView());
                activity.pageHelper = null;
            } else if (action == 13) {
                // The old dialog view is removed first. If the new maxStep is not positive, no
                // view is added back and pageHelper still refers to the removed dialog.
                activity.betListContainer.removeView(activity.pageHelper.getView());
                activity.progressInfo = (String) args[0];
                activity.maxStep = (Integer) args[1];
                if (activity.maxStep > 0) {
                    activity.pageHelper = new VoicePlayDialog(activity.activityContext, activity.betRecord.longProjectNumber, activity.progressInfo, activity.currentStep,
                            activity.maxStep, "", activity.requestListener);
                    if (activity.betRecord.isZan != null && activity.betRecord.isZan.equals("1")) {
                        activity.pageHelper.setUpSelected(false);
                        activity.pageHelper.resetUpCount();
                        activity.betRecord.isZan = "0";
                    }
                    activity.betListContainer.addView(activity.pageHelper.getView());
                    activity.hemaiRebate.setVisibility(View.GONE);
                }
            }
        }
        // Returns true for every action, handled or not.
        return true;
    }
}
