/*
 * Holds the same two ic_launcher mipmap id values as the lib_net package.
 */
package cn.albeza.lib_push;

public final class R$mipmap {
  public static final int ic_launcher=0x7f0d0012;

  public static final int ic_launcher_round=0x7f0d0013;

  private R$mipmap() {
  }
}
