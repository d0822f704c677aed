/*
 * Holds the integer id of this package's single string resource.
 */
package cn.albeza.lib_net;

public final class R$string {
  public static final int lib_net_app_name=0x7f1000a9;

  private R$string() {
  }
}
