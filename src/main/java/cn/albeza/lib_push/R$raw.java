/*
 * Holds integer ids for twenty-two raw resources, which the platform opens as byte streams, for
 * example through Resources.openRawResource. The values rise in the same order as the alphabetical
 * field names, from alipay01 up to zero.
 */
package cn.albeza.lib_push;

public final class R$raw {
  public static final int alipay01=0x7f0f0000;

  public static final int bai=0x7f0f0001;

  public static final int dian=0x7f0f0002;

  public static final int dz01=0x7f0f0003;

  public static final int dz02=0x7f0f0004;

  public static final int eight=0x7f0f0005;

  public static final int five=0x7f0f0006;

  public static final int four=0x7f0f0007;

  public static final int nine=0x7f0f0009;

  public static final int one=0x7f0f000a;

  public static final int qian=0x7f0f000b;

  public static final int qx=0x7f0f000c;

  public static final int seven=0x7f0f000d;

  public static final int shi=0x7f0f000e;

  public static final int six=0x7f0f000f;

  public static final int three=0x7f0f0010;

  public static final int two=0x7f0f0011;

  public static final int wan=0x7f0f0012;

  public static final int weixin01=0x7f0f0013;

  public static final int ysfpay01=0x7f0f0014;

  public static final int yuan=0x7f0f0015;

  public static final int zero=0x7f0f0016;

  private R$raw() {
  }
}
