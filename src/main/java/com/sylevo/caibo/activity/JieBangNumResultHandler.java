/*
 * Handles upload replies for its screen, dropping them once the activity is no longer created. A
 * nonzero what that maps to a message resource is toasted, and the delete buttons, commit and
 * upload progress are restored. On success each arg1 788 reply raises requestCount and sends a
 * photo message carrying the returned id and that count.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

final class JieBangNumResultHandler extends BaseMessageCallback {
	final SelfService_JieBangNum jieBangNum;

	JieBangNumResultHandler(SelfService_JieBangNum jieBangNum) {
		this.jieBangNum = jieBangNum;
	}

	@Override
	public final void onResult(int result, int requestType, int count,
			Object rawResponse) {
		super.onResult(result, requestType, count, rawResponse);
	}

	@SuppressLint("NewApi")
	@Override
	public final void handleMessage(Message msg) {
		if (!jieBangNum.created) {
			return;
		}

		final int what = msg.what;
		final int arg1 = msg.arg1;
		if (what != 0) {
			final int res = ErrorMessageMapper.getErrorMessageRes(what);
			if (res != 0) {
				Toast.makeText(jieBangNum, res, Toast.LENGTH_LONG).show();
				jieBangNum.enableDeleteButtons();
				jieBangNum.enableCommit();
				jieBangNum.hideUploadProgress();
			}
			// An error code that maps to 0 is dropped silently, leaving the controls as they were.
			return;
		}

		jieBangNum.hideLogoWait();
		switch (arg1) {
		// 788提交实名认证头像
		case 788:
			jieBangNum.requestCount++;
			String cardPhotoId = msg.obj.toString();
			jieBangNum.sendPhotoMessage(cardPhotoId, jieBangNum.requestCount);
			// Completion fires only when the count reaches exactly 2, so requestCount has to start
			// at 0 for each pair of photos.
			if (jieBangNum.requestCount == 2) {
				jieBangNum.completeUploadProgress();
				jieBangNum.showSuccessDialog();
				jieBangNum.enableDeleteButtons();
				jieBangNum.enableCommit();
				jieBangNum.hideUploadProgress();
			}
		}
	}
}
