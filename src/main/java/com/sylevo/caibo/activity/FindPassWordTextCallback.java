package com.sylevo.caibo.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class FindPassWordTextCallback implements EventCallback {
    final FindPassWordChange activity;

    FindPassWordTextCallback(FindPassWordChange activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventId, Object... params) {
        // params[2] must be the EditText being edited. It is stored on the activity before any
        // check.
        this.activity.passwordEdit = (EditText) params[2];
        if (eventId == 0 && !this.activity.passwordEdit.getText().toString().equals("")) {
            FindPassWordChange findPassWordChange = this.activity;
            // If the text fails either check, the last character is dropped and the cursor moves
            // to the end; for example, a rejected "abc" becomes "ab". Empty text is never checked.
            int res = FindPassWordChange.validatePassword(this.activity.passwordEdit.getText().toString());
            if (res == R.string.password_upper_case) {
                Toast.makeText(this.activity.context, res, Toast.LENGTH_SHORT).show();
                this.activity.passwordEdit.setText(this.activity.passwordEdit.getText().toString().substring(0, this.activity.passwordEdit.getText().length() - 1));
                this.activity.passwordEdit.setSelection(this.activity.passwordEdit.getText().length());
            }
            if (res == R.string.password_feifa) {
                Toast.makeText(this.activity.context, res, Toast.LENGTH_SHORT).show();
                this.activity.passwordEdit.setText(this.activity.passwordEdit.getText().toString().substring(0, this.activity.passwordEdit.getText().length() - 1));
                this.activity.passwordEdit.setSelection(this.activity.passwordEdit.getText().length());
            }
        }
    }
}
