/*
 * Ten string resource id constants in a final class that cannot be instantiated, ordered so that
 * names and values ascend together, from agen_login_dialog_agree at the lowest value to
 * agent_login_pwd_hint2 at the highest.
 */
package cn.albeza.agent_login;

public final class R$string {
  public static final int agen_login_dialog_agree = 0x7f10001b;

  public static final int agen_login_dialog_noagree = 0x7f10001c;

  public static final int agent_login_account = 0x7f100039;

  public static final int agent_login_app_name = 0x7f10003a;

  public static final int agent_login_img_code_hint = 0x7f10003b;

  public static final int agent_login_moblie = 0x7f10003c;

  public static final int agent_login_msgcode_hint = 0x7f10003d;

  public static final int agent_login_pwd = 0x7f10003e;

  public static final int agent_login_pwd_hint = 0x7f10003f;

  public static final int agent_login_pwd_hint2 = 0x7f100040;

  private R$string() {}
}
