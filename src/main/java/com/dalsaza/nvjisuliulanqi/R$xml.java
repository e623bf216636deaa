package com.dalsaza.nvjisuliulanqi;

/**
 * Holds two mutable public static int ids, 0x7f150001 and 0x7f150006, and blocks instances.
 */
public final class R$xml {
  public static int file_paths=0x7f150001;

  public static int network_security_config=0x7f150006;

  private R$xml() {}
}
