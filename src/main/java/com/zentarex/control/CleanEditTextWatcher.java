/*
 * Keeps a CleanEditTextView's clear button and passwordVisible flag in step with its text. It
 * reports every change to an EventCallback as event 0, with the field's tag, the new length and
 * the EditText. After each edit it also copies the length into inputType and the text into
 * hintText.
 */
package com.zentarex.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentarex.logging.FileLogger;
import com.zentarex.transaction.EventCallback;

final class CleanEditTextWatcher implements TextWatcher {
    
    final CleanEditTextView editView;
    final EventCallback listener;
    CleanEditTextWatcher(CleanEditTextView editView,EventCallback listener){
        this.editView = editView;
        this.listener = listener;
    }
    @Override
    public final void afterTextChanged(Editable s) {
        if(s.length() == 0){
            editView.cleanButton.setVisibility(View.INVISIBLE);
            editView.passwordVisible = false;
        }
        editView.inputType = s.length();
        editView.hintText = editView.editText.getText().toString();
        FileLogger.logDebug("content length:", String.valueOf(editView.hintText.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here s is the text before the edit. Typing into an empty field therefore first hides the
        // button here, then onTextChanged shows it once the length reaches 1.
        if(s.length() == 0){
            editView.cleanButton.setVisibility(View.INVISIBLE);
            editView.passwordVisible = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length()>0){
            editView.cleanButton.setVisibility(View.VISIBLE);
            editView.passwordVisible = true;
        }
        else{
            editView.cleanButton.setVisibility(View.INVISIBLE);
            editView.passwordVisible = false;
        }
        listener.onEvent(0, editView.editText.getTag(), s.length(), editView.editText);
    }

}
