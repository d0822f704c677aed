/*
 * Holds integer resource ids for this package's two drawables.
 */
package cn.albeza.lib_data;

public final class R$drawable {
  public static final int lib_data_bg_load_dialog_black=0x7f0700e2;

  public static final int lib_data_dialog_loading=0x7f0700e3;

  private R$drawable() {
  }
}
