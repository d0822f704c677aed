/*
 * A single layout resource id constant in a final class that cannot be instantiated.
 */
package cn.albeza.lib_camera;

public final class R$layout {
  public static final int activity_camera = 0x7f0b001c;

  private R$layout() {}
}
