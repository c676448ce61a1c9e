/*
 * Handles replies to MyIdentityInfoActivity's requests by dispatching on what, then on arg1 as the
 * request kind. A successful 791 reply saves the verified info, then either reports completion or
 * switches the form to the phone-verification step. A successful 3 reply records the bound mobile
 * in shared preferences and shows a success dialog in three of the modes. A what of -1 replaces
 * and toasts userToken, and a what of 1539 toasts an error text.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;

final class IdentityBindHandler extends BaseMessageCallback {
    IdentityBindHandler(MyIdentityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int what, int arg1, int arg2, Object obj) {
        super.onResult(what, arg1, arg2, obj);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        int arg1 = message.arg1;
        if (what == 0) {
            switch (arg1) {
                case 791: {
                    // arg2 == 0 marks success. Any other arg2 falls through to toasting
                    // message.obj when it is present.
                    if (message.arg2 == 0) {
                        activity.saveVerifiedInfo();
                        // isbindmobile defaults to true when absent, so the phone step follows
                        // unless the flag was stored as false, as the case-3 branch below does.
                        if (!SharedPrefsUtil.getBooleanDefaultTrue(activity.context, "isbindmobile")) {
                            activity.showMessageDialog(-1, "完善资料成功", false, "提示");
                            break;
                        }
                        // phone still has to be verified: switch to the code step
                        activity.submitButton.setVisibility(View.GONE);
                        activity.codeLayout.setVisibility(View.VISIBLE);
                        activity.getCodeButton.setVisibility(View.VISIBLE);
                        activity.verifyButton.setVisibility(View.VISIBLE);
                        activity.serviceLayout.setVisibility(View.GONE);
                        activity.alarmText.setVisibility(View.GONE);
                        // The name and ID card fields are locked so the values just saved cannot
                        // change during the phone step.
                        activity.trueNameEdit.setEnabled(false);
                        activity.idCardEdit.setEnabled(false);
                        activity.alarmLayout.setVisibility(View.VISIBLE);
                        activity.verifyCodeLayout.setVisibility(View.VISIBLE);
                        activity.setTitleText("验证手机号码");
                        break;
                    }
                    if (message.obj != null) {
                        activity.showLongToast(message.obj.toString());
                    }
                    break;
                }
                case 3: {
                    // The number stored is read back from phoneEdit, so it is whatever the field
                    // holds when the reply arrives. Storing isbindmobile as false makes later 791
                    // successes finish without the phone step.
                    SharedPrefsUtil.putBoolean(activity.context, "isbindmobile", false);
                    SharedPrefsUtil.putString(activity.context, "key_usermobile", activity.phoneEdit.getText().toString());
                    // In any other mode the preferences are still written but no dialog appears.
                    // arg2 is passed on as showMessageDialog's first argument.
                    if ((activity.mode != MyIdentityInfoActivity.MODE_PHONE_ONLY) && (activity.mode != MyIdentityInfoActivity.MODE_REWARD) && (activity.mode != MyIdentityInfoActivity.MODE_FULL)) {
                        return;
                    }
                    activity.showMessageDialog(message.arg2, "绑定手机成功!", true, null);
                    break;
                }
                default:
                    break;
            }
        } else if (what == -1) {
            if (message.obj != null) {
                // With a null obj, the previous userToken is toasted unchanged.
                activity.userToken = (String) message.obj;
            }

            activity.showLongToast(activity.userToken);
        } else if (what == 1539) {
            if (message.obj != null) {
                // obj is cast to String, so a non-String obj throws ClassCastException. Only arg1
                // 3 shows it.
                String text = (String) message.obj;
                switch (arg1) {
                    case 3: {
                        activity.showLongToast(text);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    final MyIdentityInfoActivity activity;
}
