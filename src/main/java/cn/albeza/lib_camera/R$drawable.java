/*
 * Five drawable resource id constants in a final class; the private constructor means the class is
 * used only through its static fields.
 */
package cn.albeza.lib_camera;

/**
 * The ic_launcher_ values equal those in cn.albeza.agent_login.R$drawable.
 */
public final class R$drawable {
  public static final int bg_bankcard = 0x7f070077;

  public static final int ic_launcher_background = 0x7f0700c1;

  public static final int ic_launcher_foreground = 0x7f0700c2;

  public static final int ic_switch = 0x7f0700c7;

  public static final int lib_camera_tip_bg_bankcard = 0x7f0700d0;

  private R$drawable() {}
}
