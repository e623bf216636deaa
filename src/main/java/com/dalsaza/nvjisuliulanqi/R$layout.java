/*
 * Gives each layout name a mutable public static int id in the 0x7f0d range. The values rise with
 * the listing order but leave gaps. The fields are not final, so they are shared state that any
 * code can reassign. The private constructor blocks instances.
 */
package com.dalsaza.nvjisuliulanqi;

public final class R$layout {
  /**
   * The activity_ ids run from 0x7f0d001c to 0x7f0d002f but skip values. For example,
   * activity_ad_complaint is 0x7f0d001d and activity_bookmarks is 0x7f0d001f.
   */
  public static int activity_about=0x7f0d001c;

  public static int activity_ad_complaint=0x7f0d001d;

  public static int activity_bookmarks=0x7f0d001f;

  public static int activity_collected_info=0x7f0d0020;

  public static int activity_downloads=0x7f0d0022;

  public static int activity_feedback_hub=0x7f0d0023;

  public static int activity_history=0x7f0d0024;

  public static int activity_main=0x7f0d0025;

  public static int activity_media_viewer=0x7f0d0026;

  public static int activity_privacy_lock=0x7f0d0028;

  public static int activity_product_feedback=0x7f0d0029;

  public static int activity_refund_tutorial=0x7f0d002a;

  public static int activity_scan=0x7f0d002b;

  public static int activity_settings=0x7f0d002c;

  public static int activity_splash=0x7f0d002d;

  public static int activity_web_page=0x7f0d002f;

  /**
   * The dialog_ ids are not consecutive either: dialog_confirm is 0x7f0d0042 and dialog_loading is
   * 0x7f0d0044.
   */
  public static int dialog_ad_notice=0x7f0d0041;

  public static int dialog_confirm=0x7f0d0042;

  public static int dialog_loading=0x7f0d0044;

  public static int dialog_notice=0x7f0d0045;

  public static int dialog_qr=0x7f0d0048;

  public static int dialog_scan_result=0x7f0d004a;

  public static int fragment_home=0x7f0d0055;

  public static int fragment_web=0x7f0d0056;

  public static int item_bookmark=0x7f0d0059;

  public static int item_download=0x7f0d005a;

  public static int item_feed_hot=0x7f0d005b;

  public static int item_feed_news=0x7f0d005c;

  public static int item_history=0x7f0d005d;

  public static int item_history_header=0x7f0d005e;

  public static int item_quick_site=0x7f0d0060;

  public static int item_select_option=0x7f0d0061;

  public static int item_suggestion=0x7f0d0062;

  public static int item_tab_card=0x7f0d0063;

  public static int item_tool_action=0x7f0d0064;

  /**
   * item_tool_action ends at 0x7f0d0064 and sheet_base starts at 0x7f0d0176, a step of 274. The
   * sheet_ and view_ ids after it stay in the 0x0176 to 0x0182 span.
   */
  public static int sheet_base=0x7f0d0176;

  public static int sheet_font=0x7f0d0177;

  public static int view_chip=0x7f0d017c;

  public static int view_empty=0x7f0d017d;

  public static int view_grid_item=0x7f0d017e;

  public static int view_permission_banner=0x7f0d017f;

  public static int view_row=0x7f0d0180;

  public static int view_toast=0x7f0d0181;

  public static int view_top_bar=0x7f0d0182;

  private R$layout() {}
}
