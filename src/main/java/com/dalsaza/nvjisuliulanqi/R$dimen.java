/*
 * Gives each dimension name a mutable public static int id in the 0x7f07 range. The fields are
 * listed in name order and their values rise in that same order. The private constructor blocks
 * instances.
 */
package com.dalsaza.nvjisuliulanqi;

public final class R$dimen {
  public static int addr_bar_height=0x7f070051;

  public static int bottom_bar_height=0x7f070056;

  public static int brand_pad_h=0x7f070057;

  public static int btn_height=0x7f070058;

  public static int btn_lock_height=0x7f070059;

  public static int btn_lock_max_w=0x7f07005a;

  /**
   * elev_btn, elev_card and elev_overlay are consecutive at 0x7f070482 to 0x7f070484. They come
   * right after btn_lock_max_w at 0x7f07005a, which shows that neighbours in the listing need not
   * be neighbours in value.
   */
  public static int elev_btn=0x7f070482;

  public static int elev_card=0x7f070483;

  public static int elev_overlay=0x7f070484;

  public static int empty_icon_block=0x7f070485;

  public static int grid_icon_block=0x7f0704ac;

  /**
   * The digits in the icon_ names are only part of each name. icon_16 is 0x7f0704b4 and icon_28 is
   * 0x7f0704b9, six consecutive ids, so no size can be read from the value itself.
   */
  public static int icon_16=0x7f0704b4;

  public static int icon_18=0x7f0704b5;

  public static int icon_20=0x7f0704b6;

  public static int icon_22=0x7f0704b7;

  public static int icon_24=0x7f0704b8;

  public static int icon_28=0x7f0704b9;

  public static int page_pad_h=0x7f070822;

  public static int pin_dot=0x7f070823;

  public static int pin_key_size=0x7f070824;

  public static int radius_brand=0x7f070825;

  public static int radius_card_lg=0x7f070826;

  public static int radius_card_md=0x7f070827;

  public static int radius_card_sm=0x7f070828;

  public static int radius_dialog=0x7f070829;

  public static int radius_icon_block=0x7f07082a;

  public static int radius_icon_sm=0x7f07082b;

  public static int radius_pill=0x7f07082c;

  public static int radius_sheet_top=0x7f07082d;

  public static int round_btn_36=0x7f07082e;

  public static int round_btn_40=0x7f07082f;

  public static int row_height=0x7f070830;

  public static int row_icon_36=0x7f070831;

  public static int row_icon_44=0x7f070832;

  public static int sheet_grabber_h=0x7f070837;

  public static int sheet_grabber_w=0x7f070838;

  /**
   * sp_1 to sp_8 fill seven consecutive ids, 0x7f070866 to 0x7f07086c, and sp_8 comes directly
   * after sp_6. Arithmetic such as sp_1 plus (n minus 1) therefore matches the name's digit only
   * up to 6.
   */
  public static int sp_1=0x7f070866;

  public static int sp_2=0x7f070867;

  public static int sp_3=0x7f070868;

  public static int sp_4=0x7f070869;

  public static int sp_5=0x7f07086a;

  public static int sp_6=0x7f07086b;

  public static int sp_8=0x7f07086c;

  public static int switch_h=0x7f07086d;

  public static int switch_thumb=0x7f07086e;

  public static int switch_w=0x7f07086f;

  public static int text_badge=0x7f070870;

  public static int text_body=0x7f070871;

  public static int text_desc=0x7f070872;

  public static int text_dialog_title=0x7f070873;

  public static int text_list=0x7f070874;

  public static int text_page_title=0x7f070875;

  public static int text_pin=0x7f070876;

  public static int text_sheet_title=0x7f070877;

  public static int text_splash_title=0x7f070878;

  public static int text_topbar_title=0x7f070879;

  public static int top_bar_height=0x7f070882;

  private R$dimen() {}
}
