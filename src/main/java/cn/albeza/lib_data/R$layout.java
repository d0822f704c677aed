/*
 * Holds integer ids for this package's two layouts, both assigned in the static block.
 */
package cn.albeza.lib_data;

public final class R$layout {
  public static final int lib_data_dialog_loading;

  public static final int lib_data_view_actionsheet_agent_dialog;

  private R$layout() {
  }

  static {
    lib_data_dialog_loading = 0x7f0b01dc;
    lib_data_view_actionsheet_agent_dialog = 0x7f0b01dd;
  }
}
