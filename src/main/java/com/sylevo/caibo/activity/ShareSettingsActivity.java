/*
 * Shows whether each of three share platforms is bound to the logged-in user, keyed by the codes
 * "1", "3" and "2". onCreate marks every row unbound and asks RequestSender for the bindings. Task
 * 806 then sets each row from the returned source map, and task 807 completes an unbind of
 * pendingPlatform. Each row's tag holds a Boolean bound flag, which updateBindingView keeps in
 * step with the text. A successful bind result (request 1) marks that platform bound at once and
 * then reloads the bindings from the server.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.match.CodeResult;
import com.sylevo.caibo.match.SourceMapResult;
import com.sylevo.caibo.model.LabelValue;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;
import com.zentarex.util.text.StringUtils;

public class ShareSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The platform code the unbind targets; a successful 807 result marks that row unbound.
     */
    String pendingPlatform = "";
    /**
     * Cleared when the 807 result arrives, whether it is handled or skipped.
     */
    boolean isUnbinding = false;
    AlarmDialog2 unbindDialog;

    RelativeLayout sinaLayout;
    RelativeLayout qzoneLayout;
    RelativeLayout tencentLayout;
    TextView sinaText;
    TextView qzoneText;
    TextView tencentText;
    BetCallback dialogListener = new ShareSettingsCallback(this);
    View.OnClickListener platformClickListener = new ShareSettingsClickListener(this);

    private void loadShareBindings() {
        showLogoWait();
        RequestSender.getInstance().sendFetch(getLoginUserId(), getDataCallback());
    }

    /**
     * Maps a row's view id to its platform code. The second row maps to "3" and the third to "2",
     * and any other id gives "".
     */
    public static String platformCodeOf(int viewId) {
        return viewId == R.id.share_sina_rela ? "1"
                : viewId == R.id.share_qzone_rela ? "3"
                : viewId == R.id.share_tencent_rela ? "2" : "";
    }

    /**
     * Sets a row's text, its colour and its Boolean tag together. A code other than "1", "3" or
     * "2" changes nothing. For a bound row, onResult later replaces the placeholder text with the
     * returned value.
     */
    private void updateBindingView(String platform, boolean bound) {
        int textColor = bound ? resources.getColor(R.color.black) : resources.getColor(R.color.text_time);
        String text = bound ? "清醒" : "未绑定";
        if (platform.equals("1")) {
            sinaText.setText(text);
            sinaText.setTextColor(textColor);
            sinaLayout.setTag(Boolean.valueOf(bound));
        } else if (platform.equals("3")) {
            qzoneText.setText(text);
            qzoneText.setTextColor(textColor);
            qzoneLayout.setTag(Boolean.valueOf(bound));
        } else if (platform.equals("2")) {
            tencentText.setText(text);
            tencentText.setTextColor(textColor);
            tencentLayout.setTag(Boolean.valueOf(bound));
        }
    }

    @Override
    public final void onResult(int taskId, Message message) {
        hideLogoWait();
        if (taskId == 806) {
            SourceMapResult sourceMapResult = (SourceMapResult) message.obj;
            // The codes are visited in row order, and every row is updated, whether bound or
            // unbound.
            String[] platforms = {"1", "3", "2"};
            for (String platform : platforms) {
                LabelValue labelValue = null;
                if (sourceMapResult.getSourceMap().containsKey(platform)) {
                    labelValue = sourceMapResult.getSourceMap().get(platform);
                }
                // A missing key or an empty value both count as unbound.
                if (labelValue == null || StringUtils.isEmpty(labelValue.getValue())) {
                    updateBindingView(platform, false);
                    continue;
                }
                updateBindingView(platform, true);
                String value = labelValue.getValue();
                if (platform.equals("1")) {
                    sinaText.setText(value);
                } else if (platform.equals("3")) {
                    qzoneText.setText(value);
                } else if (platform.equals("2")) {
                    tencentText.setText(value);
                }
            }
        } else if (taskId == 807) {
            // The flag is cleared whatever the outcome. The row turns unbound only when the result
            // code is "1".
            isUnbinding = false;
            if (((CodeResult) message.obj).code.equals("1")) {
                updateBindingView(pendingPlatform, false);
            }
        }
    }

    @Override
    public final void onResultSkipped(int taskId, Message message, boolean bool) {
        hideLogoWait();
        // A skipped result still hides the wait view, and for an unbind it clears the in-progress
        // flag.
        if (taskId == 807) {
            isUnbinding = false;
        }
    }

    @Override
    public final void onResponse(int taskId, Message message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned "key_binded" code is shown as bound immediately, and the reload then fills
        // in the real account text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String platform = data.getStringExtra("key_binded");
            updateBindingView(platform, true);
            loadShareBindings();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_share);
        setCenterTitle("分享设置");
        setRightVisible(false);
        setBackButton(titleLeftClick);
        sinaText = (TextView) findViewById(R.id.share_sina_tv);
        qzoneText = (TextView) findViewById(R.id.share_qzone_tv);
        tencentText = (TextView) findViewById(R.id.share_tencent_tv);
        sinaLayout = (RelativeLayout) findViewById(R.id.share_sina_rela);
        qzoneLayout = (RelativeLayout) findViewById(R.id.share_qzone_rela);
        tencentLayout = (RelativeLayout) findViewById(R.id.share_tencent_rela);
        unbindDialog = new AlarmDialog2(context, 1, dialogListener, "提示", "解除绑定?");
        sinaLayout.setOnClickListener(platformClickListener);
        qzoneLayout.setOnClickListener(platformClickListener);
        tencentLayout.setOnClickListener(platformClickListener);
        // Every row starts unbound until the 806 result arrives.
        sinaLayout.setTag(Boolean.valueOf(false));
        qzoneLayout.setTag(Boolean.valueOf(false));
        tencentLayout.setTag(Boolean.valueOf(false));
        initLogoWait(true);
        loadShareBindings();
    }
}
