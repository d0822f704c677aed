/*
 * Holds integer ids for seven color resources; each is a compile-time constant, so code that uses
 * it gets the value copied in.
 */
package cn.albeza.lib_net;

public final class R$color {
  public static final int lib_net_black=0x7f050098;

  public static final int lib_net_purple_200=0x7f050099;

  public static final int lib_net_purple_500=0x7f05009a;

  public static final int lib_net_purple_700=0x7f05009b;

  public static final int lib_net_teal_200=0x7f05009c;

  public static final int lib_net_teal_700=0x7f05009d;

  public static final int lib_net_white=0x7f05009e;

  private R$color() {
  }
}
