/*
 * Handles events from a password field. params[0] is an event kind, params[1] a length and
 * params[2] the EditText. When the kind is 2, the length sets how many strength bars show. Then,
 * for non-empty text, the result of validatePassword is checked against two error strings; on
 * either, a toast shows and the last character is dropped.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class PasswordWatcher implements EventCallback {
	final Change_PassWord_Activity activity;

	PasswordWatcher(Change_PassWord_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(int what, Object... params) {
		// Stored on the activity before the what check, so it is updated even for events this
		// method otherwise ignores.
		activity.editText = ((EditText) params[2]);
		if (what == 0) {
			if (((Integer) params[0]).intValue() == 2) {
				int cLength = ((Integer) params[1]).intValue();
				// Lengths 1 to 6 show one bar, 7 to 13 show two, 14 and up show three, and 0 hides
				// the whole layout. Negative values match no branch and change nothing.
				if ((cLength <= 6) && (cLength > 0)) {
					activity.changePsdLayout.setVisibility(View.VISIBLE);
					activity.passwordWeak.setVisibility(View.VISIBLE);
					activity.passwordMidding.setVisibility(View.INVISIBLE);
					activity.passwordStrong.setVisibility(View.INVISIBLE);
				}
				if ((cLength > 6) && (cLength <= 13)) {
					activity.changePsdLayout.setVisibility(View.VISIBLE);
					activity.passwordWeak.setVisibility(View.VISIBLE);
					activity.passwordMidding.setVisibility(View.VISIBLE);
					activity.passwordStrong.setVisibility(View.INVISIBLE);
				}
				if (cLength > 13) {
					activity.changePsdLayout.setVisibility(View.VISIBLE);
					activity.passwordWeak.setVisibility(View.VISIBLE);
					activity.passwordMidding.setVisibility(View.VISIBLE);
					activity.passwordStrong.setVisibility(View.VISIBLE);
				}
				if (cLength == 0) {
					activity.changePsdLayout.setVisibility(View.GONE);
					activity.passwordWeak.setVisibility(View.INVISIBLE);
					activity.passwordMidding.setVisibility(View.INVISIBLE);
					activity.passwordStrong.setVisibility(View.INVISIBLE);
				}
			}

			// The non-empty check keeps the substring below from being called on empty text.
			if (!activity.editText.getText().toString().equals("")) {
				int validateResult = activity.validatePassword(activity.editText.getText().toString());
				if (validateResult == R.string.password_upper_case) {
					Toast.makeText(activity.context, validateResult, Toast.LENGTH_SHORT).show();
					// Only the final character is removed, whatever position the rejected
					// character was in. The cursor is then moved to the end.
					activity.editText.setText(activity.editText.getText().toString().substring(0,
							activity.editText.getText().length() - 1));
					activity.editText.setSelection(activity.editText.getText().length());
				}
				if (validateResult == R.string.password_feifa) {
					Toast.makeText(activity.context, validateResult, Toast.LENGTH_SHORT).show();
					activity.editText.setText(activity.editText.getText().toString().substring(0,
							activity.editText.getText().length() - 1));
					activity.editText.setSelection(activity.editText.getText().length());
				}
			}
		}
	}
}
