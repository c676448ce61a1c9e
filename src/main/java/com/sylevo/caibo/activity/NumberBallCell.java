/*
 * Wraps one selectable number ball: a check box showing the formatted number, a title label, and a
 * value text. The constructor finds these views in the activity and styles the check box. It also
 * wires a check listener that recounts the bet and a click listener that clears the sum options.
 * setValue later fills the value text.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.BallDrawable;

public final class NumberBallCell {
    int number;
    String label;
    CheckBox checkBox;
    TextView valueView;
    TextView titleView;
    ShapeDrawable background;
    String value;
    final KuaiSanActivity activity;

    public NumberBallCell(KuaiSanActivity activity, int number, String label, int checkBoxId, int valueViewId, int titleViewId) {
        this.activity = activity;
        this.background = new BallDrawable();
        this.number = number;
        this.label = label;
        this.checkBox = (CheckBox) activity.findViewById(checkBoxId);
        this.valueView = (TextView) activity.findViewById(valueViewId);
        this.titleView = (TextView) activity.findViewById(titleViewId);
        this.titleView.setText(this.label);
        this.checkBox.setTextSize(21.0F);
        this.checkBox.setTypeface(Typeface.createFromAsset(activity.context.getAssets(), "fonts/newnum.ttf"));
        this.checkBox.getPaint().setFakeBoldText(true);
        this.checkBox.setText(LotteryUtil.formatNumber(this.number));
        this.checkBox.setOnCheckedChangeListener(new NumberBallCheckListener(this, activity));
        this.checkBox.setOnClickListener(new NumberBallClickListener(this, activity));
        // The value text is shown unless the "key_is_showmission" preference is false; when the
        // preference is absent, it is shown.
        boolean showMission = SharedPrefsUtil.getBooleanWithDefault(activity.context, "key_is_showmission", true);
        this.valueView.setVisibility(showMission ? View.VISIBLE : View.GONE);
    }

    public final void setValue(String value) {
        // Null or empty values display as "-", but the raw value, null included, is still stored
        // in the field.
        if (value == null || "".equals(value)) {
            this.valueView.setText("-");
        } else {
            this.valueView.setText(value);
        }

        this.valueView.setTextColor(activity.getResources().getColor(R.color.kuaisan_lou));
        this.value = value;
    }
}
