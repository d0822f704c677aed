/*
 * Builds a bottom sheet dialog that shows a poster, either an image or a playable video, with the
 * agent name, a QR code and a row of share buttons. The image is sized to the screen width minus
 * 70dp, at a fixed ratio. Call order matters: the constructor, then any number of addShareItem
 * calls, then buildDialog, which creates every view and the Dialog. After that, callers pick one
 * of showAgentImage, showLocalImage or showVideo, optionally call setTitle, and finally call show.
 * A hidden copy of the image is kept in a second layout, so getSaveImageLayout can hand out a view
 * for saving the poster as a picture.
 */
package app.share.poster;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;

import cn.albeza.lib_core.view.CustomRoundAngleImageView;
import cn.albeza.lib_data.R;
import cn.albeza.lib_data.bean.AppPosterConfigInfo;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;

import app.util.BitmapUtils;
import app.util.QrCodeUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报弹框
 */
@SuppressWarnings("deprecation")
public class PosterDialog {

    public Context context;
    public Dialog dialog;
    public NestedScrollView scrollContent;
    public LinearLayout contentLayout;
    public TextView titleText;
    public TextView cancelText;
    public List<ShareItem> shareItems;
    public Display display;
    public boolean hasTitle = false;
    public AppPosterConfigInfo posterInfo;//海报资料,如昵称，二维码等
    public LinearLayout imageLayout;//普通图片布局
    public CustomRoundAngleImageView posterImage;//海报的图
    public LinearLayout saveImageLayout;//保存图片布局，
    public CustomRoundAngleImageView savePosterImage;//保存的海报的图，保存的布局
    public ShapeLinearLayout videoLayout;//视频布局
    public RelativeLayout videoContainer;//视频布局
    public CustomRoundAngleImageView videoCover;//视频的封面
    public ImageView playButton;//视频播放按钮
    public VideoView videoView;//视频播放器
    public ImageView qrCodeImage;//二维码
    public ShapeImageView headImage;//头像
    public TextView nameText;//代理名称


    /**
     * posterInfo may be null; buildDialog then leaves the name and the QR code empty. The default
     * display read here gives the dialog's minimum width later on.
     */
    public PosterDialog(Context context, AppPosterConfigInfo posterInfo) {
        this.context = context;
        this.posterInfo = posterInfo;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The listener runs before dismiss, so the callback still sees the dialog open.
     */
    private void handleItemClick(ItemClickListener listener, int i, View v) {
        listener.onClick(i);
        dialog.dismiss();
    }

    /**
     * Items stay in call order, which becomes their left-to-right order in the row. Duplicates are
     * kept. Items added after the first show never appear, because the row is built only once.
     */
    public PosterDialog addShareItem(String text, int i, int backlayoutId, ItemClickListener listener) {
        if (shareItems == null) {
            shareItems = new ArrayList<>();
        }
        shareItems.add(new ShareItem(text, i, backlayoutId, listener));
        return this;
    }

    /**
     * Every other method that touches a view, or the dialog itself, depends on the fields set
     * here, so this must run first.
     */
    public PosterDialog buildDialog() {

        // 获取自定义Dialog布局
        View view = LayoutInflater.from(context).inflate(cn.albeza.lib_data.R.layout.lib_data_view_actionsheet_agent_dialog, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        //海报的宽度，屏幕宽减去70dp
        int with = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70.0F));
        //海报实际的宽与高比例
        Float scale = 0.7296651f;
        //海报的高度，图片高
        int h = (int) (with / scale);
        // One params object sizes posterImage, savePosterImage and videoLayout, so all three
        // match. For example, a 1080px screen at density 3 gives a width of 1080 - 210 = 870 and a
        // height of (int)(870 / 0.7296651) = 1192.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(with, h);
        imageLayout = view.findViewById(cn.albeza.lib_data.R.id.llImage);
        posterImage = view.findViewById(cn.albeza.lib_data.R.id.ivImg);
        posterImage.setLayoutParams(imageParams);
        saveImageLayout = view.findViewById(R.id.llSaveImage);
        savePosterImage = view.findViewById(R.id.ivSaveImg);
        savePosterImage.setLayoutParams(imageParams);
        headImage = view.findViewById(R.id.shapeview_head);
        nameText = view.findViewById(R.id.txt_name);
        qrCodeImage = view.findViewById(R.id.ivew_qrcode);
        // If QR creation throws, the error is only printed and the dialog still builds. The name
        // is already set at that point, and the QR view stays empty. The QR bitmap is 65dp square.
        try {
            if (posterInfo != null) {
                nameText.setText(posterInfo.getAgentName());
                Bitmap qrcode = QrCodeUtils.createQrCode(posterInfo.getQrCodeUrl(), ConvertUtils.dp2px(65.0F));
                qrCodeImage.setImageBitmap(qrcode);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        videoLayout = view.findViewById(R.id.llVideo);
        videoContainer = view.findViewById(R.id.rlVideoView);
        // The video cover gets the same width and height as the poster image, so switching between
        // the image and the video keeps the sheet the same size.
        RelativeLayout.LayoutParams videoImageParams = new RelativeLayout.LayoutParams(with, h);
        videoCover = view.findViewById(R.id.ivVideoView);
        // 布置规则
        videoCover.setLayoutParams(videoImageParams);
        playButton = view.findViewById(R.id.ivVideoPlay);
        videoView = view.findViewById(R.id.videoView);
        videoLayout.setLayoutParams(imageParams);

        scrollContent = (NestedScrollView) view.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        titleText = (TextView) view.findViewById(R.id.txt_title);
        cancelText = (TextView) view.findViewById(R.id.txt_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, cn.albeza.lib_core.R.style.lib_core_ActionSheetDialogStyle);
        dialog.setContentView(view);
        // 设置Dialog风格
        Window dialogWindow = dialog.getWindow();
        // The window spans the full width and wraps its content height, and bottom gravity anchors
        // it as a sheet at the screen's bottom edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * 将Dialog隐藏
     */
    public void dismiss() {
        // Null check lets this be called before buildDialog without failing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 获取保存图片的布局，将海报保存成图片
     */
    public View getSaveImageLayout() {
        // It holds the same picture as posterImage only after showAgentImage or showLocalImage;
        // showVideo leaves it untouched. Null before buildDialog.
        return saveImageLayout;
    }

    /**
     * dialog is null until buildDialog has run, so this and setCanceledOnTouchOutside need that
     * call first.
     */
    public PosterDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public PosterDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 填充分享view
     */
    public final void populateShareItems() {
        // Each item becomes one child of a single horizontal row. It gets zero width and weight 1,
        // so the width is split evenly; four items each take a quarter.
        if (shareItems == null || shareItems.size() <= 0) {
            return;
        }
        int len = shareItems.size();
        LinearLayout layout = new LinearLayout(context);

        // The loop index is 1-based, so listeners receive positions 1 to len, not the position
        // stored in ShareItem.
        for (int i = 1; i <= len; i++) {

            ShareItem item = shareItems.get(i - 1);
            String indexItem = item.text;
            int backResource = item.backgroundRes;
            ItemClickListener listener = item.listener;
            View view = LayoutInflater.from(context).inflate(cn.albeza.lib_core.R.layout.lib_core_share_item, null);
            ImageView btn = view.findViewById(cn.albeza.lib_core.R.id.view_icon);
            TextView txt = view.findViewById(cn.albeza.lib_core.R.id.txt_name);
            btn.setBackgroundResource(backResource);
            txt.setText(indexItem);
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(view);
            final int position = i;
            // position is a final copy of i, so each lambda keeps its own index.
            view.setOnClickListener(v -> handleItemClick(listener, position, v));
        }
        layout.setBackgroundColor(context.getColor(cn.albeza.lib_core.R.color.lib_core_white));
        // Each call appends another row, which is why show calls this only while contentLayout has
        // no children.
        contentLayout.addView(layout);
    }

    /**
     * 展示网络地址图片
     */
    public PosterDialog showAgentImage(String imageUrl) {
        // The same URL is loaded twice, into the visible image and into the save copy, with the
        // same placeholder and error image, so both always show the same state.
        imageLayout.setVisibility(View.VISIBLE);
        videoLayout.setVisibility(View.GONE);
        Glide.with(context).load(imageUrl).placeholder(R.mipmap.lib_data_agent_data_default_img).error(R.mipmap.lib_data_agent_data_default_img).into(posterImage);
        Glide.with(context).load(imageUrl).placeholder(R.mipmap.lib_data_agent_data_default_img).error(R.mipmap.lib_data_agent_data_default_img).into(savePosterImage);

        return this;
    }

    /**
     * 展示本地图片
     */
    public PosterDialog showLocalImage(String imageStr) {
        imageLayout.setVisibility(View.VISIBLE);
        videoLayout.setVisibility(View.GONE);
        // The base64 string is decoded once, and that one bitmap instance is set into both image
        // views.
        Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(imageStr);
        posterImage.setImageBitmap(bitmap);
        savePosterImage.setImageBitmap(bitmap);

        return this;
    }

    /**
     * 展示视频
     */
    public PosterDialog showVideo(String imageUrl, String uriStr) {
        // Starts with the cover and play button showing and the player hidden; pressing play swaps
        // them.
        imageLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        //设置视频封面
        Glide.with(context).load(imageUrl).placeholder(R.mipmap.lib_data_agent_data_default_img).error(R.mipmap.lib_data_agent_data_default_img).into(videoCover);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoContainer.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                // An empty URI shows a toast and sets no video source.
                if (!TextUtils.isEmpty(uriStr)) {
                    videoView.setVideoURI(Uri.parse(uriStr));
                } else {
                    Toast.makeText(context, "视频播放失败", Toast.LENGTH_LONG).show();
                }
                videoView.setMediaController(new MediaController(context));
                videoView.requestFocus();
                videoView.start();
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            }
        });

        return this;
    }

    /**
     * 设置对话框标题
     */
    public PosterDialog setTitle(String title) {
        // Makes the title view visible; without this call the title stays as the layout leaves it.
        hasTitle = true;
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        return this;
    }

    /**
     * 设置对话框标题样式
     */
    public PosterDialog setTitleTypeface(Typeface font) {
        titleText.setTypeface(font);
        return this;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        // On the first show the share row is added, so the child count becomes 1. Later shows skip
        // building it and only show the dialog again.
        if (contentLayout.getChildCount() == 0) {
            populateShareItems();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Inner class holding one share button's label, icon background and listener. The -1 default
     * for backgroundRes is always replaced by the constructor.
     */
    public class ShareItem {

        /**
         * text 要显示名称
         */
        public String text;
        /**
         * position 分享项的位置
         */
        public int position;
        /**
         * listener 点击后的监听事件
         */
        public ItemClickListener listener;
        /**
         * backgroundRes 按钮的背景图
         */
        public int backgroundRes = -1;

        public ShareItem(String text, int position, int backgroundRes, ItemClickListener listener) {
            this.text = text;
            this.position = position;
            this.backgroundRes = backgroundRes;
            this.listener = listener;
        }
    }

    /**
     * position is the item's 1-based order in the share row.
     */
    public interface ItemClickListener {
        void onClick(int position);
    }
}
