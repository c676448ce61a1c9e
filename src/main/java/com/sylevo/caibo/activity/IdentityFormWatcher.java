/*
 * Enables submitButton only while the name, ID card and phone fields all contain text other than
 * whitespace.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class IdentityFormWatcher implements TextWatcher {
    IdentityFormWatcher(MyIdentityInfoActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * All three fields are re-read on each change, so one watcher can serve every field. A field
     * holding only spaces counts as empty.
     */
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.activity.trueNameEdit.getText().toString().trim().equals("") || this.activity.idCardEdit.getText().toString().trim().equals("") ||
                this.activity.phoneEdit.getText().toString().trim().equals("")) {
            this.activity.submitButton.setEnabled(false);
        } else {
            this.activity.submitButton.setEnabled(true);
        }
    }

    final MyIdentityInfoActivity activity;
}
