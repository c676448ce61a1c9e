/*
 * Plain view cache with no behaviour of its own. The code that inflates a row assigns these view
 * fields and reads them back when the row is reused.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches the views of one row of MyZhuihaoAdapter: the title part (date, week) and the body part
 * of a chase record.
 */
final class MyZhuihaoViewHolder {
    TextView lotteryName;
    TextView playType;
    TextView expendMoney;
    TextView issue;
    TextView progressText;
    TextView statusText;
    TextView bonusText;
    TextView bonus2Text;
    ImageView winIcon;
    ImageView lockIcon;
    ImageView zhuiIcon;
    ProgressBar progressBar;
    LinearLayout titleLayout;
    LinearLayout bodyLayout;
    TextView topLine;
    TextView bottomLine;
    TextView midLine;
    TextView dateText;
    TextView weekText;
    /**
     * Fixed at construction; every view field stays null until the inflating code assigns it.
     */
    final MyZhuihaoActivity activity;

    MyZhuihaoViewHolder(MyZhuihaoActivity activity) {
        this.activity = activity;
    }
}
