/*
 * Twenty-five view id constants in a final class that cannot be instantiated, listed so that names
 * and values ascend together. No value here equals any in cn.albeza.lib_camera.R$id.
 */
package cn.albeza.agent_login;

public final class R$id {
  /**
   * As compile-time constants these values are inlined into code compiled against them, so a
   * changed value here reaches those callers only once they are rebuilt.
   */
  public static final int btn_login = 0x7f0800ac;

  public static final int checkbox_agreement = 0x7f0800dd;

  public static final int et_captcha = 0x7f08017e;

  public static final int et_phone = 0x7f080186;

  public static final int et_pwd = 0x7f080187;

  public static final int etxt_imagecode = 0x7f08018b;

  public static final int input_imagetxt = 0x7f08020a;

  public static final int input_pwd = 0x7f08020b;

  public static final int iv_logo = 0x7f080240;

  public static final int ivew_code = 0x7f080252;

  public static final int login_eye = 0x7f08038e;

  public static final int rl_forget_imagecode = 0x7f080485;

  public static final int rl_login_msgcode = 0x7f080488;

  public static final int rl_login_phone = 0x7f080489;

  public static final int rl_login_pwd = 0x7f08048a;

  public static final int shape_btn_next = 0x7f080510;

  public static final int tv_forget_pwd = 0x7f080750;

  public static final int tv_get_captcha = 0x7f080751;

  public static final int tv_phone = 0x7f080768;

  public static final int txt_agreement = 0x7f0807d5;

  public static final int txt_agreement_check = 0x7f0807d6;

  public static final int txt_msgcode = 0x7f0807fe;

  public static final int txt_welc_app = 0x7f080832;

  public static final int view_rl_login_msgcode = 0x7f08084d;

  public static final int view_rl_login_pwd = 0x7f08084e;

  /**
   * Private, so no instance is ever created.
   */
  private R$id() {}
}
