/*
 * Twenty-three image resource id constants in a final class that cannot be instantiated; the names
 * also run in alphabetical order alongside the values.
 */
package cn.albeza.lib_camera;

/**
 * Image resource ids, kept in ascending order of value. ic_launcher and ic_launcher_round equal
 * those in cn.albeza.agent_login.R$mipmap.
 */
public final class R$mipmap {
  /**
   * As static final int literals, these are inlined into callers at compile time. A new constant
   * belongs at the position its value sorts to, which also keeps the names alphabetical.
   */
  public static final int accout_pub_tip_bg = 0x7f0d0000;

  public static final int bank_zm_tip = 0x7f0d0009;

  public static final int dp_hy_tip_bg = 0x7f0d000c;

  public static final int dp_mtz_tip_bg = 0x7f0d000d;

  public static final int dp_nb_tip = 0x7f0d000e;

  public static final int dp_yhzz_tip_bg = 0x7f0d000f;

  public static final int failed = 0x7f0d0011;

  public static final int ic_launcher = 0x7f0d0012;

  public static final int ic_launcher_round = 0x7f0d0013;

  public static final int icon_camer_tip = 0x7f0d0022;

  public static final int icon_custom_back = 0x7f0d0027;

  public static final int icon_light = 0x7f0d0040;

  public static final int icon_xc = 0x7f0d0077;

  /**
   * The three idcard_tip_bg entries hold consecutive values, one apart.
   */
  public static final int idcard_tip_bg1 = 0x7f0d007a;

  public static final int idcard_tip_bg2 = 0x7f0d007b;

  public static final int idcard_tip_bg3 = 0x7f0d007c;

  public static final int k1 = 0x7f0d0081;

  public static final int k2 = 0x7f0d0082;

  public static final int k3 = 0x7f0d0083;

  public static final int k_live = 0x7f0d0084;

  public static final int settlecard_tip_bg = 0x7f0d00dd;

  public static final int success = 0x7f0d00df;

  public static final int take_button = 0x7f0d00e4;

  private R$mipmap() {}
}
