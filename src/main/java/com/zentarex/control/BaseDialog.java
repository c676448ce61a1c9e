/*
 * Base class for these dialogs: it keeps the context, inflates a layout on request and tracks
 * whether the dialog is showing. Subclasses call inflateContent and then pass getContentView() to
 * setContentView. getContentView returns null until a layout has been inflated.
 */
package com.zentarex.control;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sylevo.zgzcw.R;

public class BaseDialog extends Dialog {

    boolean shown;
    private LayoutInflater inflater;
    protected View contentView;
    public Context context;
    public static int MATCH_PARENT = -1;
    public static int WRAP_CONTENT = -2;
    
    public static Integer BOXED_ZERO = 0;
    public static Integer BOXED_ONE = 1;

    public BaseDialog(Context context) {
        super(context, R.style.noTitleDialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseDialog(Context context, byte flags) {
        super(context, R.style.selfservice_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final View getContentView() {
        return contentView;
    }

    public final void inflateContent(int c) {
        // Because no parent is passed, the layout root's own layout_* attributes are not applied.
        contentView = inflater.inflate(c, null);
    }

    public final boolean isDialogShown() {
        return shown;
    }

    public void dismiss() {
        super.dismiss();
        shown = false;
    }

    public void show() {
        super.show();
        shown = true;
    }
}
