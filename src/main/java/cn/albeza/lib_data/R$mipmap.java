/*
 * Holds integer ids for four mipmap images; only lib_data_agent_data_default_img is set in the
 * static block, and the rest are set inline.
 */
package cn.albeza.lib_data;

public final class R$mipmap {
  public static final int lib_data_agent_data_default_img;

  public static final int lib_data_dialog_loading_img=0x7f0d008b;

  public static final int lib_data_top_radius_default_img=0x7f0d008c;

  public static final int lib_data_video_play_icon=0x7f0d008d;

  private R$mipmap() {
  }

  static {
    lib_data_agent_data_default_img = 0x7f0d008a;
  }
}
