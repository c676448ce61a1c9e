/*
 * Opens a password dialog when a voice row's top button is tapped, and hands the entered text and
 * this listener's voice to PasswordDialogListener.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.sylevo.caibo.model.Options;

final class TopButtonClickListener implements View.OnClickListener {
    final VoiceListAdapter adapter;
    final Options voice;

    TopButtonClickListener(VoiceListAdapter voiceListAdapter, Options voice) {
        super();
        this.adapter = voiceListAdapter;
        this.voice = voice;
    }

    @Override
    public void onClick(View view) {
        EditText editText = new EditText(this.adapter.activity);
        editText.setHint("高端玩家!请输入密码吧!");
        // Masks the typed characters as a password.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setView(editText);
        builder.setMessage("崛起吧如意棒!开挂把他顶起来!!!!");
        // The confirm label sits on the negative button, which is the dialog's only button and so
        // the only path to sending.
        builder.setNegativeButton("确定", new PasswordDialogListener(this, editText));
        builder.show();
    }
}
