/*
 * Holds integer ids for this package's twelve string resources, which are looked up through the
 * platform's resource system.
 */
package cn.albeza.lib_data;

public final class R$string {
  public static final int lib_data_product_agreement=0x7f10009d;

  public static final int lib_data_share_fail=0x7f10009e;

  public static final int lib_data_share_success=0x7f10009f;

  public static final int lib_data_threepartybase_qq_not_install_notify=0x7f1000a0;

  /**
   * Declared without an initializer and set in the static block, so unlike the inline fields it is
   * not a compile-time constant.
   */
  public static final int lib_data_threepartybase_weixin_not_install_notify;

  public static final int lib_data_threepartybase_weixin_not_install_notify_login=0x7f1000a2;

  public static final int lib_data_threepartybase_weixin_not_support_API=0x7f1000a3;

  public static final int lib_data_threepartybase_weixin_register_fail;

  public static final int lib_data_user_agreement=0x7f1000a5;

  public static final int lib_data_wx_bind_hint=0x7f1000a6;

  public static final int lib_data_wx_share_fail=0x7f1000a7;

  public static final int lib_data_wx_share_success=0x7f1000a8;

  private R$string() {
  }

  static {
    // Both blank finals must be assigned exactly once here, or the class does not compile.
    lib_data_threepartybase_weixin_not_install_notify = 0x7f1000a1;
    lib_data_threepartybase_weixin_register_fail = 0x7f1000a4;
  }
}
