package com.zentarex.control;

import android.view.View;

final class CleanEditFocusListener implements View.OnFocusChangeListener {
    CleanEditFocusListener(CleanEditTextView editView){
        this.editView = editView;
    }

    final CleanEditTextView editView;
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // INVISIBLE keeps the button's space. The button shows only with focus
        // and while passwordVisible, which the watcher sets only for non-empty text.
        if(hasFocus && editView.passwordVisible)
            editView.cleanButton.setVisibility(View.VISIBLE);
        else
            editView.cleanButton.setVisibility(View.INVISIBLE);
    }
}
