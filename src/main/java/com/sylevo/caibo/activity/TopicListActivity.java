/*
 * Shows a placeholder screen: a centered wait message on a light grey background is the whole
 * content view, with a title and a home button on the right. All three result callbacks are empty,
 * so no request result changes this screen.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public class TopicListActivity extends BaseActivity {

    @Override
    public final void onResult(int code, Message msg) {}

    @Override
    public final void onResultSkipped(int requestCode, Message resultCode, boolean selfCause) {}

    @Override
    public final void onResponse(int requestCode, Message msg) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView waitView = new TextView(this);
        waitView.setBackgroundColor(0xfff5f5f5);
        waitView.setText(R.string.wait_topic);
        waitView.setGravity(Gravity.CENTER);
        this.setContentView(waitView);
        setTitle(R.string.mtopic);
        setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
    }

}
