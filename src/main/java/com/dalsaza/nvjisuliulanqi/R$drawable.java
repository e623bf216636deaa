/*
 * Gives each drawable name a mutable public static int id in the 0x7f08 range. The ids fall into a
 * few unbroken runs and rise with the listing order. Because the fields are not final, they cannot
 * be used as switch case labels and any assignment to one is seen by every later reader. The
 * private constructor blocks instances.
 */
package com.dalsaza.nvjisuliulanqi;

public final class R$drawable {
  /**
   * The bg_ fields from here through bg_toast form one unbroken run of 47 ids, 0x7f0800dd to
   * 0x7f08010b. That equals 0x10b minus 0xdd, plus one.
   */
  public static int bg_aurora=0x7f0800dd;

  public static int bg_badge=0x7f0800de;

  public static int bg_bar_mint=0x7f0800df;

  public static int bg_bar_soft=0x7f0800e0;

  public static int bg_btn_ghost=0x7f0800e1;

  public static int bg_card=0x7f0800e2;

  public static int bg_card_md=0x7f0800e3;

  public static int bg_card_sm=0x7f0800e4;

  public static int bg_chip_lilac=0x7f0800e5;

  public static int bg_chip_mint=0x7f0800e6;

  public static int bg_chip_peach=0x7f0800e7;

  public static int bg_chip_soft=0x7f0800e8;

  public static int bg_circle_glass=0x7f0800e9;

  public static int bg_circle_ink=0x7f0800ea;

  public static int bg_circle_lilac=0x7f0800eb;

  public static int bg_circle_soft=0x7f0800ec;

  public static int bg_circle_white=0x7f0800ed;

  public static int bg_danger_r16=0x7f0800ee;

  public static int bg_dashed=0x7f0800ef;

  public static int bg_dialog=0x7f0800f0;

  public static int bg_dot=0x7f0800f1;

  public static int bg_dot_sun=0x7f0800f2;

  public static int bg_dot_white=0x7f0800f3;

  public static int bg_ghost_r16=0x7f0800f4;

  public static int bg_grabber=0x7f0800f5;

  public static int bg_icon_block_12=0x7f0800f6;

  public static int bg_icon_block_16=0x7f0800f7;

  public static int bg_input=0x7f0800f8;

  public static int bg_inset_16=0x7f0800f9;

  public static int bg_mint_soft_r12=0x7f0800fa;

  public static int bg_num_mint=0x7f0800fb;

  public static int bg_pay_alipay=0x7f0800fc;

  public static int bg_pay_wechat=0x7f0800fd;

  public static int bg_permission_card=0x7f0800fe;

  public static int bg_permission_icon=0x7f0800ff;

  public static int bg_pill_soft=0x7f080100;

  public static int bg_pill_white=0x7f080101;

  public static int bg_progress_track=0x7f080102;

  public static int bg_ripple_pill=0x7f080103;

  public static int bg_sheet_top=0x7f080104;

  public static int bg_switch_thumb=0x7f080105;

  public static int bg_switch_track=0x7f080106;

  /**
   * bg_switch_track, bg_switch_track_off and bg_switch_track_on are three separate ids, 0x7f080106
   * to 0x7f080108. Choosing the on or off look means choosing a field, since no id here is
   * computed from another.
   */
  public static int bg_switch_track_off=0x7f080107;

  public static int bg_switch_track_on=0x7f080108;

  public static int bg_tab_card_active=0x7f080109;

  public static int bg_tip_peach=0x7f08010a;

  public static int bg_toast=0x7f08010b;

  /**
   * The gradient_ fields take 13 consecutive ids, from 0x7f080183 to 0x7f08018f, separated from
   * the bg_ run by the step from 0x7f08010b.
   */
  public static int gradient_audio_cover=0x7f080183;

  public static int gradient_brand_icon=0x7f080184;

  public static int gradient_danger=0x7f080185;

  public static int gradient_lock_light=0x7f080186;

  public static int gradient_lock_night=0x7f080187;

  public static int gradient_mint_r16=0x7f080188;

  public static int gradient_peach_r16=0x7f080189;

  public static int gradient_peach_r22=0x7f08018a;

  public static int gradient_primary=0x7f08018b;

  public static int gradient_progress=0x7f08018c;

  public static int gradient_splash=0x7f08018d;

  public static int gradient_tab_home=0x7f08018e;

  public static int gradient_tab_incognito=0x7f08018f;

  /**
   * The five ic_about_ ids, 0x7f080191 to 0x7f080195, line up by name with the about_ colors and
   * strings but carry different numbers from both.
   */
  public static int ic_about_collected=0x7f080191;

  public static int ic_about_feedback=0x7f080192;

  public static int ic_about_privacy=0x7f080193;

  public static int ic_about_shared=0x7f080194;

  public static int ic_about_terms=0x7f080195;

  public static int ic_apk=0x7f080196;

  /**
   * ic_apk is 0x7f080196 and ic_audio is 0x7f080198, so the ic_ run has holes, and each id has to
   * be treated as an opaque number.
   */
  public static int ic_audio=0x7f080198;

  public static int ic_back=0x7f080199;

  public static int ic_battery=0x7f08019a;

  public static int ic_camera=0x7f0801a1;

  public static int ic_check=0x7f0801a2;

  public static int ic_chevron=0x7f0801a3;

  public static int ic_close=0x7f0801a6;

  public static int ic_code=0x7f0801a7;

  public static int ic_delete_key=0x7f0801a8;

  public static int ic_doc=0x7f0801a9;

  public static int ic_download=0x7f0801aa;

  public static int ic_feedback=0x7f0801ab;

  public static int ic_find=0x7f0801ac;

  public static int ic_fire=0x7f0801ad;

  public static int ic_folder=0x7f0801ae;

  public static int ic_folder_mini=0x7f0801af;

  public static int ic_forward=0x7f0801b0;

  public static int ic_gear=0x7f0801b1;

  public static int ic_globe=0x7f0801b2;

  public static int ic_history=0x7f0801b3;

  public static int ic_home=0x7f0801b4;

  public static int ic_image=0x7f0801b5;

  public static int ic_image_off=0x7f0801b6;

  public static int ic_incognito=0x7f0801b7;

  /**
   * These two share a stem with R$mipmap.ic_launcher (0x7f0f0002) but are separate ids in the
   * 0x7f08 range.
   */
  public static int ic_launcher_background=0x7f0801b9;

  public static int ic_launcher_foreground=0x7f0801ba;

  public static int ic_link=0x7f0801bb;

  public static int ic_lock=0x7f0801bc;

  public static int ic_monitor=0x7f0801c0;

  public static int ic_moon=0x7f0801c1;

  public static int ic_more=0x7f0801c2;

  public static int ic_nova_mark=0x7f0801c7;

  public static int ic_plus=0x7f0801c8;

  public static int ic_qr=0x7f0801c9;

  public static int ic_refresh=0x7f0801ca;

  public static int ic_refund=0x7f0801cb;

  public static int ic_scan=0x7f0801cc;

  public static int ic_search=0x7f0801cd;

  public static int ic_share=0x7f0801cf;

  public static int ic_share_nodes=0x7f0801d0;

  public static int ic_shield=0x7f0801d1;

  public static int ic_signal=0x7f0801d2;

  public static int ic_star=0x7f0801d3;

  public static int ic_star_filled=0x7f0801d4;

  public static int ic_tab_plus=0x7f0801d6;

  public static int ic_tabs=0x7f0801d7;

  public static int ic_torch=0x7f0801d8;

  public static int ic_trash=0x7f0801d9;

  public static int ic_type=0x7f0801da;

  public static int ic_user=0x7f0801db;

  public static int ic_video=0x7f0801dc;

  public static int ic_wifi=0x7f0801dd;

  public static int ic_zip=0x7f0801de;

  private R$drawable() {}
}
