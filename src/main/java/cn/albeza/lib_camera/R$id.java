/*
 * Seventeen view id constants, listed so that names and values ascend together. No value here
 * equals any in cn.albeza.agent_login.R$id, so the two sets can be used side by side without a
 * clash.
 */
package cn.albeza.lib_camera;

public final class R$id {
  public static final int atv_light = 0x7f080073;

  public static final int atv_tip = 0x7f080074;

  public static final int atv_tip_root = 0x7f080075;

  public static final int atv_xc = 0x7f080076;

  public static final int focus_view = 0x7f0801cf;

  public static final int img_picture = 0x7f0801fe;

  public static final int img_picture_cancel = 0x7f0801ff;

  public static final int img_picture_save = 0x7f080200;

  public static final int img_switch = 0x7f080201;

  public static final int img_take_photo = 0x7f080202;

  public static final int ll_picture_parent = 0x7f08036d;

  public static final int mask_tip = 0x7f0803a3;

  public static final int previewView = 0x7f080430;

  public static final int rl_result_picture = 0x7f08048d;

  public static final int rl_start = 0x7f080490;

  public static final int tv_back = 0x7f080743;

  public static final int view_mask = 0x7f080849;

  /**
   * Private, empty constructor: the class only holds constants.
   */
  private R$id() {}
}
