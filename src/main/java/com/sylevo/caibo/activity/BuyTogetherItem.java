/*
 * Holds one lottery entry for the buy-together screen: a code, an editable display name and a
 * checked flag, with a title derived from the code.
 */
package com.sylevo.caibo.activity;

import com.sylevo.betting.LotteryUtil;

final class BuyTogetherItem
{
  final NewBuyTogetherZuiXinRenQiActivity activity;
  private String name = "";
  boolean checked = false;
  private String code;

  public BuyTogetherItem(NewBuyTogetherZuiXinRenQiActivity activity, String code, String name)
  {
    this.activity = activity;
    this.code = code;
    this.name = name;
  }

  public final String getCode()
  {
    return this.code;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getTitle()
  {
    // Code "400" gets a fixed title, and every other code is looked up through
    // LotteryUtil.getLotteryName. code must not be null, or equals throws.
    return this.code.equals("400") ? "北京单场" : LotteryUtil.getLotteryName(this.code);
  }

  public final void setName(String name)
  {
    this.name = name;
  }
}
