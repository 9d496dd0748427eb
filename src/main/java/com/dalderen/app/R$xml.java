/*
 * Holds seven XML resource IDs with package 0x7f and type 0x16, at entries 0 to 6 in alphabetical
 * name order. Each is a compile-time constant that javac copies into its callers.
 */
package com.dalderen.app;

public final class R$xml {
  public static final int app_updater_paths = 0x7f160000;

  public static final int network_security_config = 0x7f160001;

  public static final int permission_file_paths = 0x7f160002;

  public static final int provider_paths = 0x7f160003;

  public static final int rc_file_path = 0x7f160004;

  public static final int util_code_provider_paths = 0x7f160005;

  public static final int versionchecklib_file_paths = 0x7f160006;
}
