package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.zgzcw.R;

final class EditInfoHandler2 extends BaseMessageCallback {
    final EditInfoActivity activity;

    EditInfoHandler2(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Nothing happens unless activity.created is set.
        if (this.activity.created) {
            this.activity.hideLogoWait();
            int eventType = msg.what;
            int resourceId;
            // Success returns RESULT_OK (-1) with the user id and closes the screen. Errors with
            // no mapped message (resource 0) stay silent.
            if (eventType == 0) {
                Toast.makeText(this.activity, R.string.save_succ, Toast.LENGTH_SHORT).show();
                Intent data = new Intent();
                data.putExtra("userid", this.activity.userId);
                this.activity.setResult(-1, data);
                this.activity.finish();
                return;
            }
            resourceId = ErrorMessageMapper.getErrorMessageRes(eventType);
            if (resourceId != 0) {
                Toast.makeText(this.activity, resourceId, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
