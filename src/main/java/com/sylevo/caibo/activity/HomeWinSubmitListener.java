/*
 * Confirm button of the home-win picker dialog. It joins the selected home-win items labelled 主胜
 * and, if an option adapter was given, its selections labelled 客胜, separated by commas, and stores
 * the result as the ticket's issue. The dialog is then dismissed and the callback receives event 0
 * with "0", after the issue has been written.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.text.StringUtils;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.MatchOptionAdapter;

final class HomeWinSubmitListener
  implements View.OnClickListener
{
  final JingcaiBasketBallActivity activity;
  final MatchOptionAdapter optionItem;
  final BetTicket betItem;
  final Dialog dialog;
  final EventCallback callback;

  HomeWinSubmitListener(JingcaiBasketBallActivity activity, MatchOptionAdapter optionItem, BetTicket betItem, Dialog dialog, EventCallback callback)
  {
    this.activity = activity;
    this.optionItem = optionItem;
    this.betItem = betItem;
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public final void onClick(View view)
  {
    StringBuffer sb = new StringBuffer();
    StringUtils.append(sb, JingcaiBasketBallActivity.joinSelectedItems("主胜", this.activity.homeWinItems), ",");
    if (this.optionItem != null)
      StringUtils.append(sb, this.optionItem.joinSelected("客胜"), ",");
    String str1 = sb.toString();
    // drop the trailing separator
    String str2;
    // Example: "x," becomes "x". An empty string passes the first test (-1 equals -1), and the
    // length check blocks substring(0, -1).
    if ((str1.lastIndexOf(",") == -1 + str1.length()) && (str1.length() != 0))
      str2 = str1.substring(0, -1 + str1.length());
    else
      str2 = str1;
    this.betItem.setIssue(str2);
    this.dialog.dismiss();
    this.callback.onEvent(0, new Object[] { "0" });
  }
}
