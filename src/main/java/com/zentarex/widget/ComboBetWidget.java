/*
 * Joins the bet lines with <br/> into HTML for one TextView; a line that contains "red" anywhere
 * has every "red" removed and is wrapped in a red font tag.
 */
package com.zentarex.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sylevo.app.ticket.StringListPair;

/**
 * 投注记录详情里快3组合玩法（和值、三同号、二同号、不同号等）的号码：每注一行文字，
 * 带 "red" 标记的为开奖命中项，去掉标记后以红色显示。
 */
public final class ComboBetWidget {

	final TextView view;

	public ComboBetWidget(Context context, StringListPair details) {
		view = new TextView(context);
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < details.values.size(); i++) {
			String text = details.values.get(i);
			if (i > 0) {
				html.append("<br/>");
			}
			if (text.contains("red")) {
				html.append("<font color='#ff3d2f'>").append(text.replace("red", "")).append("</font>");
			} else {
				html.append(text);
			}
		}
		// The lines are parsed as HTML, so a "<" or "&" inside a line is read as markup.
		view.setText(Html.fromHtml(html.toString()));
	}

	public final View getView() {
		return view;
	}
}
