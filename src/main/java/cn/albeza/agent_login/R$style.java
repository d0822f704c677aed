/*
 * Holds a single style resource id constant; no instances can be made.
 */
package cn.albeza.agent_login;

public final class R$style {
  public static final int Theme_V3agent = 0x7f1101eb;

  private R$style() {}
}
