/*
 * Handles network results for a VoicePlayDialog: msg.what is the result code and arg1 the
 * transaction type. Every result first removes the cached request for the dialog class and that
 * type. On success, type 1573 stores the returned duration, fires event 101 and shows the dialog
 * unless it is already uploaded. Type 1574 with a return code of "1" raises the up count, fires
 * 103 and marks the button selected, and the server text is toasted in either case. Any non-zero
 * result fires 102 or 104 and logs a failure.
 */
package com.zentarex.widget;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.app.response.DurationResponse;
import com.sylevo.response.SimpleResultResponse;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.zentarex.logging.FileLogger;

final class ResponseHandler extends BaseMessageCallback {
    final VoicePlayDialog owner;

    ResponseHandler(VoicePlayDialog playDialog) {
        owner = playDialog;
    }

    @Override
    public final void onResult(int resultType, int transactionType, int actionType, Object obj) {
        super.onResult(resultType, transactionType, actionType, obj);
    }

    @Override
    public final void handleMessage(Message msg) {
        int resultType = msg.what;
        int transactionType = msg.arg1;
        CaiboApp.removeCache(owner.getClass().getName(), transactionType);
        if (transactionType == 1573) {
            // The in-progress flag for 1573 is cleared whatever the result code, failures
            // included.
            owner.uploading = false;
        }
        if (resultType == 0) {
            // A success with no response object does nothing beyond the cache and flag updates
            // above.
            if (msg.obj != null) {
                if (transactionType == 1573) {
                    DurationResponse resp = (DurationResponse) msg.obj;
                    owner.duration = resp.getDuration();
                    // Event 101 reports that the duration has loaded; 102 is the matching failure
                    // event.
                    owner.callback.onEvent(101, "");
                    if (!owner.uploaded) {
                        owner.show();
                    }
                } else if (transactionType == 1574) {
                    SimpleResultResponse resp = (SimpleResultResponse) msg.obj;
                    // Only a return code of "1" after trimming counts as success. The toast shows
                    // the server text either way.
                    if (resp.getReturnCode().trim().equals("1")) {
                        owner.anonymous = true;
                        owner.uploadCount++;
                        owner.upCountText.setText("" + owner.uploadCount);
                        owner.callback.onEvent(103, owner.messageId);
                        owner.setUpSelected(true);
                    }
                    Toast.makeText(owner.context, resp.getReturnContent(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultType == 3000) {
            // Result code 3000 takes the same path as any other non-zero code.
            if (transactionType == 1573) {
                owner.callback.onEvent(102, "");
            } else if (transactionType == 1574) {
                // The failure event for 1574 carries the message id, like event 103 on success.
                owner.callback.onEvent(104, owner.messageId);
            }
            FileLogger.logInfo(owner.getClass().getName(), "fail~");
        } else {
            if (transactionType == 1573) {
                owner.callback.onEvent(102, "");
            } else if (transactionType == 1574) {
                owner.callback.onEvent(104, owner.messageId);
            }
            FileLogger.logInfo(owner.getClass().getName(), "fail~");
        }
    }

}
