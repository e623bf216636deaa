/*
 * Holds four mutable public static int ids that all share the 0x7f03 prefix, and its private
 * constructor blocks instances.
 */
package com.dalsaza.nvjisuliulanqi;

public final class R$array {
  public static int pay_alipay_steps=0x7f030001;

  public static int pay_wechat_steps=0x7f030002;

  public static int refund_steps_desc=0x7f030003;

  public static int refund_steps_title=0x7f030004;

  private R$array() {}
}
