package com.dalsaza.nvjisuliulanqi;

/**
 * Gives each string name a mutable public static int id in the 0x7f12 range. The fields are listed
 * in character-code order and their values rise with that order, forming runs per name prefix with
 * gaps between runs. None is final, so none can label a switch case, and any reassignment is
 * visible to every later reader. The private constructor blocks instances.
 */
public final class R$string {
  /**
   * The eight about_ fields are consecutive, from about_collected at 0x7f12001b to about_version
   * at 0x7f120022.
   */
  public static int about_collected=0x7f12001b;

  public static int about_feedback=0x7f12001c;

  public static int about_privacy=0x7f12001d;

  public static int about_shared=0x7f12001e;

  public static int about_slogan=0x7f12001f;

  public static int about_terms=0x7f120020;

  public static int about_title=0x7f120021;

  public static int about_version=0x7f120022;

  /**
   * The 17 ad_ fields from here through ad_upload_count run without a gap, from 0x7f120023 to
   * 0x7f120033.
   */
  public static int ad_complaint_tip=0x7f120023;

  public static int ad_complaint_title=0x7f120024;

  public static int ad_complaint_tutorial=0x7f120025;

  public static int ad_field_contact=0x7f120026;

  public static int ad_field_contact_hint=0x7f120027;

  public static int ad_field_desc=0x7f120028;

  public static int ad_field_desc_hint=0x7f120029;

  public static int ad_notice_close=0x7f12002a;

  /**
   * ad_notice_p1 to ad_notice_p4 hold four consecutive values, 0x7f12002b to 0x7f12002e. The
   * product_notice_p1 to p3 fields further down are 0x7f1201c4 to 0x7f1201c6, so the two groups
   * are unrelated in value.
   */
  public static int ad_notice_p1=0x7f12002b;

  public static int ad_notice_p2=0x7f12002c;

  public static int ad_notice_p3=0x7f12002d;

  public static int ad_notice_p4=0x7f12002e;

  public static int ad_notice_refund=0x7f12002f;

  public static int ad_notice_title=0x7f120030;

  public static int ad_submit=0x7f120031;

  public static int ad_upload=0x7f120032;

  public static int ad_upload_count=0x7f120033;

  public static int addr_hint=0x7f120034;

  public static int allow=0x7f120035;

  /**
   * The app_ ids 0x7f120037 to 0x7f12003b are distinct from the about_ ones. app_version
   * (0x7f12003b) and about_version (0x7f120022) are different numbers.
   */
  public static int app_icp=0x7f120037;

  public static int app_name=0x7f120038;

  public static int app_pkg=0x7f120039;

  public static int app_slogan=0x7f12003a;

  public static int app_version=0x7f12003b;

  public static int back=0x7f12003d;

  public static int bookmark_remove_desc=0x7f120042;

  public static int bookmark_remove_title=0x7f120043;

  public static int bookmarks_clear=0x7f120044;

  public static int bookmarks_clear_desc=0x7f120045;

  public static int bookmarks_clear_title=0x7f120046;

  public static int bookmarks_count_sub=0x7f120047;

  public static int bookmarks_empty=0x7f120048;

  public static int bookmarks_empty_hint=0x7f120049;

  public static int bookmarks_title=0x7f12004a;

  /**
   * Single-word fields such as cancel, close, confirm, copy, delete, allow and deny sit among the
   * prefixed groups in name order. For example, close is 0x7f12006e, between clear_ok and
   * collected_content.
   */
  public static int cancel=0x7f120058;

  /**
   * The cat_ strings, 0x7f120059 to 0x7f12005e, follow the same name order as the cat_ colors,
   * 0x7f060071 to 0x7f060076: the same order with different numbers.
   */
  public static int cat_apk=0x7f120059;

  public static int cat_audio=0x7f12005a;

  public static int cat_doc=0x7f12005b;

  public static int cat_image=0x7f12005c;

  public static int cat_video=0x7f12005d;

  public static int cat_zip=0x7f12005e;

  public static int chip_incognito=0x7f120062;

  public static int chip_js_off=0x7f120063;

  public static int chip_noimage=0x7f120064;

  public static int chip_pc=0x7f120065;

  /**
   * In each clear_ pair, desc sorts before title, so clear_cache_desc is 0x7f120066 and
   * clear_cache_title is 0x7f120067. The settings_clear_ strings are separate ids near 0x7f1201e2.
   */
  public static int clear_cache_desc=0x7f120066;

  public static int clear_cache_title=0x7f120067;

  public static int clear_cookies_desc=0x7f120068;

  public static int clear_cookies_title=0x7f120069;

  public static int clear_history_desc=0x7f12006a;

  public static int clear_history_title=0x7f12006b;

  public static int clear_ok=0x7f12006c;

  public static int close=0x7f12006e;

  public static int collected_content=0x7f12006f;

  public static int collected_count=0x7f120070;

  public static int collected_group_app=0x7f120071;

  public static int collected_group_device=0x7f120072;

  public static int collected_none=0x7f120073;

  public static int collected_none_value=0x7f120074;

  public static int collected_purpose=0x7f120075;

  public static int collected_scene=0x7f120076;

  public static int collected_title=0x7f120077;

  public static int confirm=0x7f12008a;

  public static int copy=0x7f12008b;

  public static int delete=0x7f12008c;

  public static int deny=0x7f12008d;

  /**
   * The dl_ fields, 0x7f12008e to 0x7f120093, come just before the downloads_ fields, 0x7f120094
   * to 0x7f12009a, because 'l' sorts before 'o'.
   */
  public static int dl_action_play=0x7f12008e;

  public static int dl_action_view=0x7f12008f;

  public static int dl_chip_label=0x7f120090;

  public static int dl_item_sub=0x7f120091;

  public static int dl_open_failed=0x7f120092;

  public static int dl_opening=0x7f120093;

  public static int downloads_all=0x7f120094;

  public static int downloads_delete_desc=0x7f120095;

  public static int downloads_delete_title=0x7f120096;

  public static int downloads_empty=0x7f120097;

  public static int downloads_empty_hint=0x7f120098;

  public static int downloads_path_sub=0x7f120099;

  public static int downloads_title=0x7f12009a;

  public static int feed_163=0x7f1200d6;

  public static int feed_baidu=0x7f1200d7;

  public static int feed_live=0x7f1200d8;

  public static int feedback_ad=0x7f1200d9;

  public static int feedback_ad_desc=0x7f1200da;

  public static int feedback_hub_title=0x7f1200db;

  public static int feedback_product=0x7f1200dc;

  public static int feedback_product_desc=0x7f1200dd;

  public static int find_done=0x7f1200de;

  public static int find_hint=0x7f1200df;

  /**
   * Name order puts large before small, so these values do not follow size: font_label_small
   * (0x7f1200e1) is higher than font_label_large (0x7f1200e0).
   */
  public static int font_label_large=0x7f1200e0;

  public static int font_label_small=0x7f1200e1;

  public static int font_label_standard=0x7f1200e2;

  public static int font_label_xlarge=0x7f1200e3;

  public static int font_label_xxlarge=0x7f1200e4;

  public static int font_preview_text=0x7f1200e5;

  public static int history_clear=0x7f1200e8;

  public static int history_clear_desc=0x7f1200e9;

  public static int history_clear_title=0x7f1200ea;

  public static int history_count_sub=0x7f1200eb;

  public static int history_empty=0x7f1200ec;

  public static int history_empty_hint=0x7f1200ed;

  public static int history_title=0x7f1200ee;

  public static int history_today=0x7f1200ef;

  public static int history_yesterday=0x7f1200f0;

  public static int home_engine_prefix=0x7f1200f1;

  public static int home_search_hint=0x7f1200f2;

  public static int home_url=0x7f1200f3;

  public static int hot_search_title=0x7f1200f4;

  public static int loading=0x7f120125;

  /**
   * The 16 lock_ fields are consecutive, from 0x7f120126 to 0x7f120135. The loading field just
   * above is 0x7f120125, and web_loading is the separate id 0x7f12024f.
   */
  public static int lock_clear=0x7f120126;

  public static int lock_confirm_title=0x7f120127;

  public static int lock_mismatch=0x7f120128;

  public static int lock_ok=0x7f120129;

  public static int lock_pattern_hint=0x7f12012a;

  public static int lock_pwd_hint=0x7f12012b;

  public static int lock_reset=0x7f12012c;

  public static int lock_set_pattern_title=0x7f12012d;

  public static int lock_set_pwd_title=0x7f12012e;

  public static int lock_tab_pattern=0x7f12012f;

  public static int lock_tab_pwd=0x7f120130;

  public static int lock_type_password=0x7f120131;

  public static int lock_type_pattern=0x7f120132;

  public static int lock_verify_fail=0x7f120133;

  public static int lock_verify_hint=0x7f120134;

  public static int lock_verify_title=0x7f120135;

  /**
   * The nine media_ fields run from 0x7f12015c to 0x7f120164 with no gap.
   */
  public static int media_audio_fail=0x7f12015c;

  public static int media_audio_sub=0x7f12015d;

  public static int media_file_empty=0x7f12015e;

  public static int media_image_fail=0x7f12015f;

  public static int media_image_sub=0x7f120160;

  public static int media_player_tag=0x7f120161;

  public static int media_sub=0x7f120162;

  public static int media_video_fail=0x7f120163;

  public static int media_video_sub=0x7f120164;

  public static int open_url=0x7f1201a4;

  /**
   * The two pay_ title strings here, 0x7f1201aa and 0x7f1201ab, pair by name with the two pay_
   * step arrays in R$array, 0x7f030001 and 0x7f030002.
   */
  public static int pay_alipay_title=0x7f1201aa;

  public static int pay_wechat_title=0x7f1201ab;

  /**
   * The twelve perm_ fields are consecutive, from 0x7f1201ac to 0x7f1201b7.
   */
  public static int perm_denied_tip=0x7f1201ac;

  public static int perm_forward_settings=0x7f1201ad;

  public static int perm_go_settings=0x7f1201ae;

  public static int perm_group_camera=0x7f1201af;

  public static int perm_group_notification=0x7f1201b0;

  public static int perm_group_storage=0x7f1201b1;

  public static int perm_i_know=0x7f1201b2;

  public static int perm_rationale_camera=0x7f1201b3;

  public static int perm_rationale_notification=0x7f1201b4;

  public static int perm_rationale_storage=0x7f1201b5;

  public static int perm_settings_message=0x7f1201b6;

  public static int perm_settings_title=0x7f1201b7;

  public static int product_feedback_title=0x7f1201bf;

  public static int product_field_contact_hint=0x7f1201c0;

  public static int product_field_desc=0x7f1201c1;

  public static int product_field_desc_hint=0x7f1201c2;

  public static int product_notice_ok=0x7f1201c3;

  public static int product_notice_p1=0x7f1201c4;

  public static int product_notice_p2=0x7f1201c5;

  public static int product_notice_p3=0x7f1201c6;

  public static int product_notice_title=0x7f1201c7;

  public static int product_submit=0x7f1201c8;

  public static int qr_hint=0x7f1201c9;

  public static int qr_title=0x7f1201ca;

  /**
   * The refund_ strings (0x7f1201cb to 0x7f1201cd) match the refund_steps_ arrays in R$array by
   * name only. The numbers differ in every byte but the first.
   */
  public static int refund_head=0x7f1201cb;

  public static int refund_head_desc=0x7f1201cc;

  public static int refund_title=0x7f1201cd;

  /**
   * The twelve scan_ fields fill 0x7f1201d0 to 0x7f1201db.
   */
  public static int scan_album=0x7f1201d0;

  public static int scan_album_hint=0x7f1201d1;

  public static int scan_camera_unavailable=0x7f1201d2;

  public static int scan_hint=0x7f1201d3;

  public static int scan_no_code=0x7f1201d4;

  public static int scan_perm_denied=0x7f1201d5;

  public static int scan_perm_desc=0x7f1201d6;

  public static int scan_perm_title=0x7f1201d7;

  public static int scan_result_title=0x7f1201d8;

  public static int scan_result_url=0x7f1201d9;

  public static int scan_title=0x7f1201da;

  public static int scan_torch=0x7f1201db;

  /**
   * The 33 settings_ fields run unbroken from 0x7f1201e0 to 0x7f120200.
   */
  public static int settings_adblock=0x7f1201e0;

  public static int settings_adblock_desc=0x7f1201e1;

  public static int settings_clear_cache=0x7f1201e2;

  public static int settings_clear_cookies=0x7f1201e3;

  public static int settings_clear_history=0x7f1201e4;

  public static int settings_current=0x7f1201e5;

  public static int settings_default_browser=0x7f1201e6;

  public static int settings_default_browser_desc=0x7f1201e7;

  public static int settings_default_browser_done=0x7f1201e8;

  public static int settings_default_set=0x7f1201e9;

  public static int settings_download_path=0x7f1201ea;

  public static int settings_engine=0x7f1201eb;

  public static int settings_engine_sheet=0x7f1201ec;

  public static int settings_font=0x7f1201ed;

  public static int settings_footer=0x7f1201ee;

  public static int settings_group_browse=0x7f1201ef;

  public static int settings_group_clear=0x7f1201f0;

  public static int settings_group_download=0x7f1201f1;

  public static int settings_group_general=0x7f1201f2;

  public static int settings_group_security=0x7f1201f3;

  public static int settings_js=0x7f1201f4;

  public static int settings_js_desc=0x7f1201f5;

  public static int settings_lock=0x7f1201f6;

  public static int settings_lock_off_desc=0x7f1201f7;

  public static int settings_lock_on_desc=0x7f1201f8;

  public static int settings_night=0x7f1201f9;

  public static int settings_noimage=0x7f1201fa;

  public static int settings_noimage_desc=0x7f1201fb;

  public static int settings_path_sheet=0x7f1201fc;

  public static int settings_restore=0x7f1201fd;

  public static int settings_restore_desc=0x7f1201fe;

  public static int settings_set=0x7f1201ff;

  public static int settings_title=0x7f120200;

  /**
   * The share_ strings and the share_ colors have link, qr and system in common. share_newtab and
   * share_to exist only here.
   */
  public static int share_link=0x7f120201;

  public static int share_newtab=0x7f120202;

  public static int share_qr=0x7f120203;

  public static int share_system=0x7f120204;

  public static int share_to=0x7f120205;

  public static int splash_chip_1=0x7f120209;

  public static int splash_chip_2=0x7f12020a;

  public static int splash_chip_3=0x7f12020b;

  public static int splash_percent=0x7f12020e;

  public static int splash_preparing=0x7f12020f;

  public static int start_page=0x7f120210;

  public static int sug_direct=0x7f120217;

  public static int tabs_close_all=0x7f120218;

  public static int tabs_close_all_desc=0x7f120219;

  public static int tabs_close_all_ok=0x7f12021a;

  public static int tabs_close_all_title=0x7f12021b;

  public static int tabs_count_title=0x7f12021c;

  /**
   * The 29 toast_ fields fill 0x7f12021d to 0x7f120239. Because off sorts before on,
   * toast_incognito_off (0x7f12022d) comes before toast_incognito_on (0x7f12022e), and the lock_
   * and pc_ pairs follow the same rule.
   */
  public static int toast_ad_invalid=0x7f12021d;

  public static int toast_ad_max_imgs=0x7f12021e;

  public static int toast_ad_max_size=0x7f12021f;

  public static int toast_ad_submitted=0x7f120220;

  public static int toast_bookmark_added=0x7f120221;

  public static int toast_bookmark_exists=0x7f120222;

  public static int toast_bookmark_home=0x7f120223;

  public static int toast_bookmarks_cleared=0x7f120224;

  public static int toast_cache_cleared=0x7f120225;

  public static int toast_cookies_cleared=0x7f120226;

  public static int toast_copied=0x7f120227;

  public static int toast_default_browser=0x7f120228;

  public static int toast_deleted=0x7f120229;

  public static int toast_engine_switched=0x7f12022a;

  public static int toast_find_home=0x7f12022b;

  public static int toast_history_cleared=0x7f12022c;

  public static int toast_incognito_off=0x7f12022d;

  public static int toast_incognito_on=0x7f12022e;

  public static int toast_link_copied=0x7f12022f;

  public static int toast_lock_off=0x7f120230;

  public static int toast_lock_on=0x7f120231;

  public static int toast_newtab_opened=0x7f120232;

  public static int toast_path_updated=0x7f120233;

  public static int toast_pc_off=0x7f120234;

  public static int toast_pc_on=0x7f120235;

  public static int toast_product_invalid=0x7f120236;

  public static int toast_product_submitted=0x7f120237;

  public static int toast_refreshing=0x7f120238;

  public static int toast_removed=0x7f120239;

  public static int tool_about=0x7f12023a;

  public static int tool_bookmark=0x7f12023b;

  public static int tool_bookmarks=0x7f12023c;

  public static int tool_downloads=0x7f12023d;

  public static int tool_find=0x7f12023e;

  public static int tool_history=0x7f12023f;

  public static int tool_incognito=0x7f120240;

  public static int tool_night=0x7f120241;

  public static int tool_pc=0x7f120242;

  public static int tool_refresh=0x7f120243;

  public static int tool_screenshot=0x7f120244;

  public static int tool_settings=0x7f120245;

  /**
   * toolbox, at 0x7f120246, follows tool_settings because '_' (0x5f) sorts before 'b' (0x62). The
   * twelve tool_ fields before it span 0x7f12023a to 0x7f120245.
   */
  public static int toolbox=0x7f120246;

  public static int url_privacy=0x7f120248;

  public static int url_shared=0x7f120249;

  public static int url_user=0x7f12024a;

  /**
   * The 13 web_ fields close the class with consecutive ids, from 0x7f12024b to 0x7f120257.
   */
  public static int web_download_failed=0x7f12024b;

  public static int web_download_from=0x7f12024c;

  public static int web_download_start=0x7f12024d;

  public static int web_download_unavailable=0x7f12024e;

  public static int web_loading=0x7f12024f;

  public static int web_open_external_failed=0x7f120250;

  public static int web_page_error=0x7f120251;

  public static int web_reload=0x7f120252;

  public static int web_save=0x7f120253;

  public static int web_save_image=0x7f120254;

  public static int web_save_image_desc=0x7f120255;

  public static int web_screenshot_failed=0x7f120256;

  public static int web_screenshot_saved=0x7f120257;

  private R$string() {}
}
