/*
 * Holds the integer resource ids for this package's two colors.
 */
package cn.albeza.lib_data;

public final class R$color {
  public static final int lib_data_trans_color=0x7f050096;

  public static final int lib_data_transparent_color=0x7f050097;

  private R$color() {
  }
}
