/*
 * One click handler serves two adapters, and the constructor that ran decides the path. In the
 * basketball form, adapter is null and betTriple is toggled under the match limit, followed by a
 * refresh of the row and the chuan options. In the popup form, owner, betItem and row are null.
 * That path applies the tapped option, then keeps it or rolls it back depending on
 * ScoreRules.hasHit and the activity's isSelectionValid.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

/**
 * Taps do nothing unless the ticket is hot. Built with a JingcaiBasketAdapter it flips the
 * basketball ticket's betTriple; built with a JingcaiZuQiuAdapter it handles a pick on a popup item.
 */
final class ItemSelectClickListener
  implements View.OnClickListener
{
  /**
   * Basketball-form fields. They are null in the popup form.
   */
  final JingcaiBasketAdapter owner;
  final BetTicket betItem;
  final BasketMatchHolder row;
  final int position;
  /**
   * Popup-form fields, null in the basketball form. position is set by both constructors.
   */
  final JingcaiZuQiuAdapter adapter;
  final BetTicket item;
  final PopupHolder holder;

  ItemSelectClickListener(JingcaiBasketAdapter owner, BetTicket betItem, BasketMatchHolder row, int position)
  {
    this.owner = owner;
    this.betItem = betItem;
    this.row = row;
    this.position = position;
    this.adapter = null;
    this.item = null;
    this.holder = null;
  }

    ItemSelectClickListener(final JingcaiZuQiuAdapter adapter,
            final BetTicket item, final PopupHolder holder, final int position) {
        super();
        this.owner = null;
        this.betItem = null;
        this.row = null;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

  @Override
  public final void onClick(View view)
  {
    // Testing adapter first keeps the popup form away from the basketball path, whose betItem is
    // null there.
    if (this.adapter != null) {
      onPopupItemClick(view);
      return;
    }
    if (this.betItem.hot)
    {
      boolean bool = true;
      // The tap flips betTriple. Clearing is always allowed. Setting it must pass canSelect
      // against the match limit.
      if (this.betItem.betTriple)
        bool = false;
      if ((!bool) || (this.owner.canSelect(this.betItem.summary)))
      {
        this.betItem.setBetTriple(bool);
        // The background is chosen after setBetTriple, so it combines the new flag with valid.
        this.row.tripleView.setBackgroundResource(this.owner.activity.getBetBackground(this.betItem.betTriple, this.betItem.valid));
        JingcaiBasketBallActivity.refreshItemView(this.owner.activity, this.row, this.betItem);
        this.owner.activity.rebuildChuanOptions();
        JingcaiBasketBallActivity.onGroupSelectionChanged(this.owner.activity, this.position);
        return;
      }
      // Reached only when canSelect refused a set. Nothing was changed.
      this.owner.activity.showLongToast("最多只能选择" + JingcaiBasketBallActivity.MAX_SELECT_TOTAL + "场比赛");
    }
  }

    /**
     * Popup path. The tapped view's id is applied with true first, so hasHit sees the new choice.
     * The absolute play type is cast to int for the check.
     */
    private void onPopupItemClick(View v) {
        if (this.item.hot) {
            JingcaiZuQiuNewAcitivity.setItemSelected(this.adapter.activity, v
                    .getId(), this.holder, this.item, true);

            // 限制最多选择10场比赛
            if (ScoreRules.hasHit(this.item,
                    (int) LotteryUtils.abs(this.adapter.activity.playType))
                    && !this.adapter.activity.isSelectionValid()) {
                // The rejected branch calls restoreFlags and then applies the same view id with
                // false, the counterpart of the earlier true call.
                this.adapter.activity.showLongToast("最多只能选择10场比赛");
                this.item.restoreFlags();
                JingcaiZuQiuNewAcitivity.setItemSelected(
                        this.adapter.activity, v.getId(), this.holder,
                        this.item, false);
            } else {
                // The accepted branch calls backupFlags before refreshing. It pairs with
                // restoreFlags in the rejected branch.
                this.item.backupFlags();
                JingcaiZuQiuNewAcitivity.refreshItemOptionsFrom(
                        this.adapter.activity, this.holder, this.item);
                this.adapter.activity.refreshSelectionList();

                // Runs after both refreshes, with the listener's position.
                JingcaiZuQiuNewAcitivity.applySelectionFrom(
                        this.adapter.activity, this.position);
            }
        }
    }
}
