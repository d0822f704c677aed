package cn.albeza.agent_login;

/**
 * Holds constants only. The ic_launcher values equal those in cn.albeza.lib_camera.R$mipmap.
 */
public final class R$mipmap {
  public static final int ic_launcher = 0x7f0d0012;

  public static final int ic_launcher_round = 0x7f0d0013;

  private R$mipmap() {}
}
