/*
 * Holds int identifiers for this package's style resources as static final constants. Each value
 * is distinct, and callers read it by name.
 */
package com.baidu.android.pay;

public final class R$style
{
  public static final int EbpayActivityAnim = 2131427328;
  public static final int EbpayActivityAnim2 = 2131427329;
  public static final int EbpayPromptDialog = 2131427330;
  public static final int EbpayThemeActivit = 2131427331;
  public static final int EbpayThemeActivitTranslucent = 2131427332;
  public static final int EbpayThemeActivityBase = 2131427333;
  public static final int EbpayThemeActivityWelcome = 2131427334;
  public static final int EditCommonStyle = 2131427335;
  /**
   * Switch and switchTextAppearance break the one-step run of the first eight values, 2131427328
   * to 2131427335. They sit at 2131427349 and 2131427438 instead.
   */
  public static final int Switch = 2131427349;
  public static final int switchTextAppearance = 2131427438;
}
