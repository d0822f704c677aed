/*
 * Three string resource id constants held in a final class that cannot be instantiated.
 */
package cn.albeza.lib_camera;

public final class R$string {
  public static final int app_name = 0x7f100042;

  public static final int focus_fail = 0x7f100086;

  public static final int focus_success = 0x7f100087;

  private R$string() {}
}
