/*
 * Handles server replies for the edit-info screen, ignoring them once the activity is no longer
 * created. A nonzero what is an error: if it maps to a message resource, that message is toasted
 * and the delete buttons, commit and progress views are restored. On success each arg1 788 reply
 * raises the shared finishedCount and sends that photo's description with the new count.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

final class EditInfoResultHandler extends BaseMessageCallback {
	final SelfService_EditInfo editInfo;

	EditInfoResultHandler(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	@Override
	public final void onResult(int result, int requestType, int count,
			Object rawResponse) {
		super.onResult(result, requestType, count, rawResponse);
	}

	@SuppressLint("NewApi")
	@Override
	public final void handleMessage(Message msg) {
		if (!editInfo.created) {
			return;
		}

		final int what = msg.what;
		final int arg1 = msg.arg1;
		if (what != 0) {
			final int res = ErrorMessageMapper.getErrorMessageRes(what);
			if (res != 0) {
				Toast.makeText(editInfo, res, Toast.LENGTH_LONG).show();
				SelfService_EditInfo.enableDeleteButtons(editInfo);
				editInfo.enableCommit();
				SelfService_EditInfo.hideProgressViews(editInfo);
			}
			// An error code that maps to 0 is dropped without a toast, and the controls stay as
			// they were.
			return;
		}

		editInfo.hideLogoWait();
		switch (arg1) {
		// 788提交实名认证头像
		case 788:
			editInfo.finishedCount++;
			String cardPhotoId = msg.obj.toString();
			SelfService_EditInfo.sendImageDescription(editInfo, cardPhotoId, editInfo.finishedCount);
			// Only the second 788 reply completes the upload, so finishedCount has to start at 0
			// for each pair of images; a third reply would pass this check unnoticed.
			if (editInfo.finishedCount == 2) {
				SelfService_EditInfo.completeProgress(editInfo);
				SelfService_EditInfo.showLoadingDialog(editInfo);
				SelfService_EditInfo.enableDeleteButtons(editInfo);
				editInfo.enableCommit();
				SelfService_EditInfo.hideProgressViews(editInfo);
			}
		}
	}
}
