/*
 * Builds one number item view for a bet-record detail from a StringListPair. The constructor
 * inflates the item layout, and bindItem fills in the number, its background and a suffix label. A
 * value containing "red" gets the red background and white text, with the marker removed before
 * display. A value containing "全数" shows a fixed character pair in an asset font and hides the
 * suffix. getView returns the finished view.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.StringListPair;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 我的投注记录详情号码项
 * 
 */
public final class HappyTenItemView {

    /**
     * 号码列表
     */
    ArrayList<String> numbers;

    /**
     * 标签列表
     */
    ArrayList<String> extras;

    /**
     * 视图
     */
    View rootView;

    /**
     * 号码
     */
    TextView numText;

    /**
     * 号码背景
     */
    LinearLayout background;

    /**
     * 个位，十位
     */
    TextView suffixText;

    /**
     * Layout inflater
     */
    LayoutInflater inflater;

    /**
     * 上下文
     */
    Context context;

    /**
     * 构造函数
     * 
     * @param ctx 上下文
     * @param details 号码数据
     */
    public HappyTenItemView(Context ctx, StringListPair details) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        numbers = details.values;
        extras = details.labels;
        // Inflated with no parent; getView hands this root to the caller, which attaches it.
        rootView = inflater.inflate(R.layout.mybetrecordinfo_happyten_item, null);
        numText = (TextView) rootView.findViewById(R.id.mybetrecordinfo_happyten_num);
        background = (LinearLayout) rootView.findViewById(R.id.mybetrecordinfo_happyten_ll);
        suffixText = (TextView) rootView.findViewById(R.id.mybetrecordinfo_happyten_ge);
        bindItem();
    }

    /**
     * 绑定数据
     */
    private void bindItem() {
        String text;
        // Every pass writes to the same three views, so the last value in the list decides what is
        // shown. For example, ["03", "red07"] ends with 07 on the red background.
        for (int i = 0; i < numbers.size(); i++) {
            text = numbers.get(i);
            if (text.contains("red")) {
                // The marker is stripped before the "全数" test and before display, so "red12" shows
                // 12.
                text = text.replace("red", "");
                background.setBackgroundResource(R.drawable.xbp_mybet_happyten_red);
                if (text.contains("全数")) {
                    numText.setTextColor(Color.WHITE);
                    numText.setTypeface(android.graphics.Typeface.createFromAsset(context
                            .getAssets(), "fonts/newnum.ttf"));
                    // Shows a fixed pair of escaped characters in the asset font instead of the
                    // value text.
                    numText.setText("\u248e\u248f");
                } else {
                    numText.setTextColor(Color.WHITE);
                    // White is set both on the view and in the HTML span.
                    numText.setText(Html.fromHtml("<font color='white'>" + text + "</font>"));
                }

                suffixText.setTextColor(Color.WHITE);
            } else {
                background.setBackgroundResource(R.drawable.xbp_mybet_happyten_touzhu);
                if (text.contains("全数")) {
                    numText.setTypeface(android.graphics.Typeface.createFromAsset(context
                            .getAssets(), "fonts/newnum.ttf"));
                    numText.setText("\u248e\u248f");
                } else {
                    numText.setText(text);
                }
            }
            // This test uses the stripped text, so a red "全数" entry also hides the suffix.
            if (!text.contains("全数")) {
                suffixText.setTypeface(android.graphics.Typeface.createFromAsset(context
                        .getAssets(), "fonts/newnum.ttf"));
                suffixText.setText("\u2490");
                // Visibility is set on both branches because an earlier pass of the loop may have
                // hidden the suffix.
                suffixText.setVisibility(View.VISIBLE);
            } else {
                suffixText.setVisibility(View.GONE);
            }
            numText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取视图
     * 
     * @return 视图
     */
    public final View getView() {
        return rootView;
    }

}
