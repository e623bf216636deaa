/*
 * Holds thirteen mutable public static int ids in the 0x7f13 range, and its private constructor
 * blocks instances.
 */
package com.dalsaza.nvjisuliulanqi;

public final class R$style {
  public static int NovaGroupCard=0x7f130168;

  public static int NovaGroupTitle=0x7f130169;

  public static int NovaRowDivider=0x7f13016a;

  /**
   * This field is listed after NovaRowDivider because '_' sorts after capitals, yet its value,
   * 0x7f130166, is lower than NovaGroupCard's 0x7f130168. Here listing order and value order
   * differ.
   */
  public static int Nova_AdNoticePara=0x7f130166;

  public static int Nova_BottomSheet_Modal=0x7f130167;

  public static int SplashChip=0x7f1301cc;

  public static int TextAppearance_Nova_Title=0x7f130248;

  public static int Theme_Nova=0x7f1302b2;

  public static int Theme_Nova_BottomSheet=0x7f1302b3;

  public static int Theme_Nova_Dark=0x7f1302b4;

  public static int Theme_Nova_Dialog=0x7f1302b5;

  public static int Theme_Nova_Media=0x7f1302b6;

  public static int Theme_Nova_Splash=0x7f1302b7;

  private R$style() {}
}
