/*
 * Pairs int arrays of attribute identifiers with index constants that name positions in those
 * arrays. This serves a styled-attribute lookup: the array is handed to the lookup, and each index
 * picks one attribute's value out of the result.
 */
package com.baidu.android.pay;

public final class R$styleable
{
  /**
   * Switch_thumb (0) through Switch_switchPadding (7) index these eight entries; for example,
   * Switch_textOn (2) selects 2130772016. Reordering the array without its indexes would read the
   * wrong attribute.
   */
  public static final int[] Switch = { 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021 };
  public static final int[] Switch_Style = { 2130772022 };
  public static final int Switch_Style_switchStyle = 0;
  public static final int Switch_switchMinWidth = 6;
  public static final int Switch_switchPadding = 7;
  public static final int Switch_switchTextAppearance = 5;
  public static final int Switch_textOff = 3;
  public static final int Switch_textOn = 2;
  public static final int Switch_thumb = 0;
  public static final int Switch_thumbTextPadding = 4;
  public static final int Switch_track = 1;
  /**
   * This array has seven entries, indexed 0 to 6 by the TextAppearance_ constants. Like Switch and
   * Switch_Style, its values rise in order.
   */
  public static final int[] TextAppearance = { 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029 };
  public static final int TextAppearance_textColor = 0;
  public static final int TextAppearance_textColorHighlight = 4;
  public static final int TextAppearance_textColorHint = 5;
  public static final int TextAppearance_textColorLink = 6;
  public static final int TextAppearance_textSize = 1;
  public static final int TextAppearance_textStyle = 2;
  public static final int TextAppearance_typeface = 3;
}
