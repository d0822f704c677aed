/*
 * Seven color resource id constants, held in a final class whose private constructor blocks
 * instantiation.
 */
package cn.albeza.agent_login;

public final class R$color {
  /**
   * Same values as the matching names in cn.albeza.lib_camera.R$color.
   */
  public static final int black = 0x7f050021;

  public static final int purple_200 = 0x7f050179;

  public static final int purple_500 = 0x7f05017a;

  public static final int purple_700 = 0x7f05017b;

  public static final int teal_200 = 0x7f05018d;

  public static final int teal_700 = 0x7f05018e;

  public static final int white = 0x7f050194;

  private R$color() {}
}
