/*
 * Drives the SMS code button from PayMain's countdown. Each tick disables the button and shows the
 * whole seconds left. On finish, PayMain recomputes the button's enabled state and the button
 * label is restored.
 */
package com.zenbevio.secure.activity;

import com.zenbevio.secure.R;
import com.zenbevio.secure.widget.CountDownListener;

final class AuthCodeCountDownCallback implements CountDownListener {
    final PayMain payMain;

    AuthCodeCountDownCallback(PayMain payMain) {
        this.payMain = payMain;
    }

    @Override
    public final void onFinish() {
        payMain.updateResendButton();
        payMain.resendButton.setText(R.string.ll_button_obtain);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        payMain.resendButton.setEnabled(false);
        // Integer division truncates, so 2999 ms left shows as 2 seconds.
        payMain.resendButton.setText(this.payMain.getString(R.string.ll_auth_code_count_down, Long
                .valueOf(millisUntilFinished / 1000L)));
    }
}
