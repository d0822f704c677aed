/*
 * Holds integer view ids for this package's layouts, so that views can be found by id; all but
 * three fields get their value in the static block rather than at declaration.
 */
package cn.albeza.lib_data;

public final class R$id {
  public static final int dialog_loading_view;

  public static final int ivImg;

  public static final int ivSaveImg;

  public static final int ivVideoPlay;

  public static final int ivVideoView;

  public static final int ivew_qrcode;

  public static final int lLayout_content;

  public static final int llImage;

  /**
   * Unlike most fields here, this one is a compile-time constant, so code that uses it may get the
   * value copied in.
   */
  public static final int llLayoutBottom=0x7f080312;

  public static final int llSaveImage;

  public static final int llVideo;

  public static final int progressBar1=0x7f080433;

  public static final int rlVideoView;

  public static final int rlayout_qrcode=0x7f08049a;

  public static final int sLayout_content;

  public static final int shapeview_head;

  public static final int tipTextView;

  public static final int txt_cancel;

  public static final int txt_name;

  public static final int txt_title;

  public static final int videoView;

  private R$id() {
  }

  static {
    // Fields assigned here are not compile-time constants, so other classes read them at run time
    // and cannot use them as switch case labels.
    dialog_loading_view = 0x7f080113;
    ivImg = 0x7f080219;
    ivSaveImg = 0x7f080223;
    ivVideoPlay = 0x7f08022b;
    ivVideoView = 0x7f08022c;
    ivew_qrcode = 0x7f080255;
    lLayout_content = 0x7f080262;
    llImage = 0x7f08030b;
    llSaveImage = 0x7f080339;
    llVideo = 0x7f080359;
    rlVideoView = 0x7f08047f;
    sLayout_content = 0x7f0804bd;
    shapeview_head = 0x7f08051d;
    tipTextView = 0x7f08058a;
    txt_cancel = 0x7f0807d9;
    txt_name = 0x7f080800;
    txt_title = 0x7f080827;
    videoView = 0x7f080844;
  }
}
