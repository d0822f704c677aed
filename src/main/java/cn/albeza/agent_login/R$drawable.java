/*
 * Two drawable resource id constants held in a final class that cannot be instantiated.
 */
package cn.albeza.agent_login;

public final class R$drawable {
  public static final int ic_launcher_background = 0x7f0700c1;

  public static final int ic_launcher_foreground = 0x7f0700c2;

  private R$drawable() {}
}
