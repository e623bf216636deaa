package com.dalsaza.nvjisuliulanqi;

/**
 * Holds one mutable public static int id, ic_launcher, at 0x7f0f0002, and blocks instances.
 */
public final class R$mipmap {
  public static int ic_launcher=0x7f0f0002;

  private R$mipmap() {}
}
