/*
 * Holds two raw resource IDs under type 0x12, at entries 0 and 1.
 */
package com.dalderen.app;

public final class R$raw {
  public static final int wake_up_success = 0x7f120000;

  public static final int zxing_beep = 0x7f120001;
}
