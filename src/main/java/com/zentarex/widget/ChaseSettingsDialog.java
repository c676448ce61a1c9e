/*
 * Dialog for setting how many periods a bet is chased and whether chasing stops after a win, with
 * the result reported through a BetCallback. The period count lives in countText: the plus and
 * minus buttons edit that text, and QuantityWatcher clamps it to 0..maxCount and copies it into
 * count. Tapping the count row slides the bottom panel down or up by the measured input-panel
 * height. SlideAnimationListener turns the finished slide into a real margin change and clears the
 * animating guard. OK reports event 11 with count and the flag, cancel reports event 12, and both
 * then dismiss the dialog.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.BetCallback;

/**
 * 投注用追号设置对话框
 * 
 */
public final class ChaseSettingsDialog extends BaseDialog implements android.view.View.OnClickListener {

    /**
     * 设置选项回调
     * 
     */
    BetCallback listener;

    /**
     * 最大追号期数
     */
    int maxCount = 0;

    /**
     * 追号期数
     */
    int count = 0;

    /**
     * 追中即停
     */
    boolean chased;

    /**
     * 追号数字输入组件
     */
    CountDownHelper numberInput;

    /**
     * 追号期数行
     */
    LinearLayout toggleRow;

    /**
     * 期数显示
     */
    TextView countText;

    /**
     * 追号期数加
     */
    Button plusButton;

    /**
     * 追号期数减
     */
    Button minusButton;

    /**
     * 确认btn
     */
    Button okButton;

    /**
     * 取消btn
     */
    Button cancelButton;

    /**
     * 追中即停checkbox
     */
    CheckBox chaseCheckBox;

    /**
     * 追中即停布局
     */
    LinearLayout bottomPanel;

    /**
     * 输入控件布局
     */
    LinearLayout numberPanel;

    /**
     * 滑动距离
     */
    int panelHeight;

    /**
     * 是否展开输入控件
     */
    boolean expanded;

    /**
     * 是否动画执行中
     */
    boolean animating;

    /**
     * 构造函数
     * 
     * @param ctx 程序上下文
     * @param _listener 设置选项回调
     * @param _maxCount 最大追号期数
     * @param _count 追号期数
     * @param _chase true标识追中即停
     */
    public ChaseSettingsDialog(Context ctx, BetCallback _listener, int _maxCount, int _count,
            boolean _chase) {
        super(ctx);
        listener = _listener;
        maxCount = _maxCount;
        count = _count;
        chased = _chase;
        // Touches outside the dialog do not dismiss it, so a stray tap cannot close it without the
        // listener call that OK and cancel make.
        setCanceledOnTouchOutside(false);
        inflateContent(R.layout.zhuihaodialog_layout);
        setContentView(getContentView());
        setTitle("追号设置");
        bottomPanel = (LinearLayout) findViewById(R.id.zhuihaodialog_ll_bottom);
        numberPanel = (LinearLayout) findViewById(R.id.include_ll_inputnum);
        toggleRow = (LinearLayout) findViewById(R.id.zhuihaodialog_ll_qishu);
        toggleRow.setOnClickListener(this);
        countText = (TextView) findViewById(R.id.zhuihaodialog_tv_qishu);
        // The text is set before QuantityWatcher is attached, so this initial value is shown as
        // given. count keeps the constructor value until the text next changes.
        countText.setText(count + "");

        plusButton = (Button) findViewById(R.id.zhuihaodialog_btn_qishuadd);
        minusButton = (Button) findViewById(R.id.zhuihaodialog_btn_qishuminus);
        okButton = (Button) findViewById(R.id.control_secrecydialog_ok);
        cancelButton = (Button) findViewById(R.id.control_secrecydialog_cancel);
        chaseCheckBox = (CheckBox) findViewById(R.id.zhuihaodialog_cb_zhuiting);
        chaseCheckBox.setChecked(chased);
        // The listener writes straight into chased, so the flag is already current when OK reads
        // it.
        chaseCheckBox.setOnCheckedChangeListener(new ChaseCheckListener(this));

        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // 滑动控件高度获取
        numberPanel.post(new HeightMeasurer(this));

        // 数字输入控件
        numberInput = new CountDownHelper(countText, numberPanel, maxCount, new ToggleCallback(this));
        // From here on, every text change is clamped to 0..maxCount and mirrored into count, which
        // OK reports. The plus and minus buttons edit only the text.
        countText.addTextChangedListener(new QuantityWatcher(this));
    }

    /**
     * 向上或向下移动控件
     * 
     * @param toMove 需要移动的控件
     * @param moveDistance 移动距离
     */
    public static void shiftView(View toMove, int moveDistance) {
        // The view must sit in a FrameLayout, because the cast fails otherwise. Adding to
        // topMargin makes the shift last after the translate animation is cleared. For example, a
        // 120px panel moves the bottom panel down 120 and later back with -120.
        FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) toMove.getLayoutParams();
        rl.topMargin += moveDistance;
        toMove.setLayoutParams(rl);
    }

    /**
     * 控制动画调动
     * 
     * @param isOpen
     */
    final void animatePanel(boolean isOpen) {
        TranslateAnimation slide;
        if (isOpen) {
            // Opening sets numberInput.opened; closing does not touch that flag here.
            numberInput.opened = true;
            // Slides down by panelHeight, the height HeightMeasurer reads after layout. Until that
            // runnable has run, the value is 0 and the slide moves nothing.
            slide = new TranslateAnimation(0, 0, 0, panelHeight);
        } else {
            slide = new TranslateAnimation(0, 0, 0, -panelHeight);
        }
        slide.setDuration(200);
        // Fill-after holds the end position until the listener clears the animation and moves the
        // margin, so the panel does not jump back in between.
        slide.setFillAfter(true);
        // The listener sets animating on start and clears it on end; onClick checks that flag to
        // ignore taps during a slide.
        slide.setAnimationListener(new SlideAnimationListener(this, isOpen));
        bottomPanel.startAnimation(slide);
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View v) {
        // 展开追号数字输入控件
        if (v.equals(toggleRow)) {
            // Row taps during a running slide are dropped, so expanded and the panel's real
            // position stay in step.
            if (!animating) {
                expanded = (expanded) ? false : true;
                animatePanel(expanded);
            }
        } else if (v.equals(okButton)) {
            // Event 11 carries the clamped count as text, together with the stop-after-win flag.
            listener.onConfirm(11, count + "", chased);
            dismiss();
        } else if (v.equals(cancelButton)) {
            // Event 12 marks cancellation and passes no settings.
            listener.onCancel(12);
            dismiss();
        } else if (v.equals(plusButton)) {
            String val = countText.getText().toString();
            // An empty field is reset to 0 instead of being stepped.
            if (val.equals("")) {
                countText.setText("0");
            } else {
                // Steps the shown value and leaves clamping to the watcher. For example, 10 with
                // maxCount 10 becomes 11, and the watcher sets it back to 10.
                int tmp = (Integer.valueOf(val)).intValue() + 1;
                val = String.valueOf(tmp);
                countText.setText(val);
            }
        } else if (v.equals(minusButton)) {
            String val = countText.getText().toString();
            if (val.equals("")) {
                countText.setText("0");
            } else {
                // Stepping down works the same way: 0 becomes -1, and the watcher resets it to 0.
                int tmp = (Integer.valueOf(val)).intValue() - 1;
                val = String.valueOf(tmp);
                countText.setText(val);
            }
        }
    }

}
