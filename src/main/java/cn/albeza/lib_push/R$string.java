/*
 * Holds the integer id of the single app_name string resource.
 */
package cn.albeza.lib_push;

public final class R$string {
  public static final int app_name=0x7f100042;

  private R$string() {
  }
}
