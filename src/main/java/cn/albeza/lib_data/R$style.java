/*
 * Holds the integer id of one style, ToumingDialog, which is set at class load.
 */
package cn.albeza.lib_data;

public final class R$style {
  public static final int ToumingDialog;

  private R$style() {
  }

  static {
    ToumingDialog = 0x7f11021d;
  }
}
