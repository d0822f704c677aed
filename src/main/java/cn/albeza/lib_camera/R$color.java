/*
 * Resource id constants for thirteen colors, held as compile-time int literals in a final class
 * that cannot be instantiated.
 */
package cn.albeza.lib_camera;

/**
 * black, the purple_ and teal_ values and white equal those in cn.albeza.agent_login.R$color.
 */
public final class R$color {
  /**
   * These literals are copied into any class compiled against them, so a change here reaches
   * callers only once they are recompiled.
   */
  public static final int black = 0x7f050021;

  public static final int blue = 0x7f050022;

  public static final int icFocused = 0x7f05007b;

  public static final int icPressed = 0x7f05007c;

  public static final int lib_camera_000000 = 0x7f05007d;

  public static final int purple_200 = 0x7f050179;

  public static final int purple_500 = 0x7f05017a;

  public static final int purple_700 = 0x7f05017b;

  public static final int selector_ic = 0x7f050183;

  public static final int teal_200 = 0x7f05018d;

  public static final int teal_700 = 0x7f05018e;

  public static final int transparent = 0x7f050193;

  public static final int white = 0x7f050194;

  private R$color() {}
}
