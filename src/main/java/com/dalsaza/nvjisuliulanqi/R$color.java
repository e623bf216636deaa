/*
 * Names each color entry with a public static int id in the 0x7f06 range. None of the fields is
 * final, so together they form shared mutable state that any code can reassign. They are also not
 * compile-time constants, so none can serve as a switch case label, and reads do not fold into
 * constants. Values rise in the order the fields are listed, and the private constructor keeps the
 * class from being instantiated.
 */
package com.dalsaza.nvjisuliulanqi;

public final class R$color {
  /**
   * The about_ ids here share their names with the about_ fields in R$string and the ic_about_
   * fields in R$drawable, but not their values: about_collected is 0x7f060019 here and 0x7f12001b
   * in R$string. Each must be read from its own class.
   */
  public static int about_collected=0x7f060019;

  public static int about_feedback=0x7f06001a;

  public static int about_privacy=0x7f06001b;

  public static int about_shared=0x7f06001c;

  public static int about_terms=0x7f06001d;

  /**
   * The low part steps from 0x001d at about_terms to 0x0020 here, so the ids are not contiguous,
   * and adding one to a value does not reach the next field.
   */
  public static int addr_bar_bg=0x7f060020;

  public static int aurora_lilac=0x7f060049;

  public static int aurora_mint=0x7f06004a;

  public static int aurora_peach=0x7f06004b;

  public static int badge_boil_bg=0x7f060050;

  public static int badge_boil_fg=0x7f060051;

  public static int badge_hot_bg=0x7f060052;

  public static int badge_hot_fg=0x7f060053;

  public static int badge_new_bg=0x7f060054;

  public static int badge_new_fg=0x7f060055;

  public static int bg_page=0x7f06005d;

  public static int black=0x7f06005e;

  /**
   * The six cat_ ids run from 0x7f060071 to 0x7f060076 with no gap. They match the cat_ strings
   * and the ic_ icons of the same endings by name only, never by number.
   */
  public static int cat_apk=0x7f060071;

  public static int cat_audio=0x7f060072;

  public static int cat_doc=0x7f060073;

  public static int cat_image=0x7f060074;

  public static int cat_video=0x7f060075;

  public static int cat_zip=0x7f060076;

  public static int divider=0x7f0600fc;

  public static int icon_block_normal=0x7f06010f;

  public static int input_bg=0x7f060110;

  public static int lock_light_g1=0x7f06013c;

  public static int lock_light_g2=0x7f06013d;

  public static int lock_light_g3=0x7f06013e;

  public static int lock_night_g1=0x7f06013f;

  public static int lock_night_g2=0x7f060140;

  public static int lock_night_g3=0x7f060141;

  public static int media_bg=0x7f060396;

  public static int nova_cloud=0x7f0603d1;

  public static int nova_danger=0x7f0603d2;

  public static int nova_ink=0x7f0603d3;

  public static int nova_lilac=0x7f0603d4;

  public static int nova_mint=0x7f0603d5;

  public static int nova_mint_deep=0x7f0603d6;

  public static int nova_mist=0x7f0603d7;

  public static int nova_peach=0x7f0603d8;

  public static int nova_slate=0x7f0603d9;

  public static int nova_sun=0x7f0603da;

  public static int press_overlay=0x7f0603df;

  public static int scrim=0x7f0603ed;

  /**
   * The share_ names here overlap only partly with the share_ strings. Link, qr and system appear
   * in both classes, while share_tab and the last share_ field exist only here.
   */
  public static int share_link=0x7f0603f2;

  public static int share_qr=0x7f0603f3;

  public static int share_system=0x7f0603f4;

  public static int share_tab=0x7f0603f5;

  public static int share_wechat=0x7f0603f6;

  /**
   * The eight site_ ids are consecutive, from 0x7f0603f7 to 0x7f0603fe. The next field, splash_g1,
   * continues at 0x7f0603ff.
   */
  public static int site_baidu=0x7f0603f7;

  public static int site_bili=0x7f0603f8;

  public static int site_douban=0x7f0603f9;

  public static int site_jd=0x7f0603fa;

  public static int site_netease=0x7f0603fb;

  public static int site_taobao=0x7f0603fc;

  public static int site_weibo=0x7f0603fd;

  public static int site_zhihu=0x7f0603fe;

  public static int splash_g1=0x7f0603ff;

  public static int splash_g2=0x7f060400;

  public static int splash_g3=0x7f060401;

  public static int surface_card=0x7f060402;

  public static int surface_sheet=0x7f060403;

  public static int surface_webview=0x7f060404;

  public static int text_primary=0x7f06040d;

  public static int text_secondary=0x7f06040e;

  public static int text_tertiary=0x7f06040f;

  public static int top_bar_bg=0x7f060412;

  public static int track_off=0x7f060413;

  public static int white=0x7f060414;

  private R$color() {}
}
