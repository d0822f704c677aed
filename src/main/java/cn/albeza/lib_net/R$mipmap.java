/*
 * Holds integer ids for the two ic_launcher mipmap resources.
 */
package cn.albeza.lib_net;

public final class R$mipmap {
  public static final int ic_launcher=0x7f0d0012;

  public static final int ic_launcher_round=0x7f0d0013;

  private R$mipmap() {
  }
}
