/*
 * Holds integer ids for the two ic_launcher drawable resources.
 */
package cn.albeza.lib_net;

public final class R$drawable {
  public static final int ic_launcher_background=0x7f0700c1;

  public static final int ic_launcher_foreground=0x7f0700c2;

  private R$drawable() {
  }
}
