/*
 * Three layout resource id constants, whose names match the layout names checked by
 * DataBinderMapperImpl.
 */
package cn.albeza.agent_login;

public final class R$layout {
  public static final int agent_login_findpwd = 0x7f0b01a2;

  public static final int agent_login_token_error_act = 0x7f0b01a3;

  public static final int agent_login_userlogin = 0x7f0b01a4;

  private R$layout() {}
}
