/*
 * Builds an AlertDialog with a single-choice list once, in the constructor; show() displays it,
 * and a tap both reports the choice and closes the dialog.
 */
package com.zentarex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zentarex.control.BetCallback;

import java.util.ArrayList;

/**
 * 单选列表对话框：列出 choices，当前项为 selected；点中一项后以 onAction(11, 该项) 通知 callback 并关闭。
 */
public final class ChoiceDialog {
	final AlertDialog dialog;

	public ChoiceDialog(Context context, final BetCallback callback, final ArrayList<String> choices, String selected) {
		// indexOf gives -1 when selected is not one of the choices, and -1 leaves no item checked.
		dialog = new AlertDialog.Builder(context)
				.setSingleChoiceItems(choices.toArray(new String[choices.size()]), choices.indexOf(selected),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int which) {
								// The tapped string, not its index, goes to the callback.
								callback.onAction(11, choices.get(which));
								d.dismiss();
							}
						}).create();
	}

	public final void show() {
		dialog.show();
	}
}
