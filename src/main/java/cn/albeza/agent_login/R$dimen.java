/*
 * Two dimension resource id constants; the class is final and cannot be instantiated.
 */
package cn.albeza.agent_login;

public final class R$dimen {
  public static final int agent_login_item_height = 0x7f060052;

  public static final int agent_login_item_left_width = 0x7f060053;

  private R$dimen() {}
}
