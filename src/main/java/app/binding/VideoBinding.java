/*
 * Holds the views of a video layout for subclasses: a video view, a control image and a second
 * image, a control layout, a cover layout and a title text. Most of these views can be reached
 * through two field names that point to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.CustomVideoView;

public abstract class VideoBinding extends ViewDataBinding {
    /**
     * Pairs such as controlImage and ivAdvert are one view under two names; the constructor sets
     * both names.
     */
    public final ImageView controlImage;
    public final ImageView ivAdvert;
    public final ImageView secondImage;
    public final ImageView playImage;
    public final LinearLayout controlLayout;
    public final LinearLayout llContainerTime;
    public final RelativeLayout coverLayout;
    public final TextView titleName;
    public final TextView titleText;
    public final CustomVideoView videoView;
    public final CustomVideoView cvVideo;

    public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomVideoView videoView
        , ImageView controlImage
        , ImageView secondImage
        , LinearLayout controlLayout
        , RelativeLayout coverLayout
        , TextView titleName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        // cvVideo is set from the field just written, so it always equals videoView.
        this.cvVideo = this.videoView;
        this.controlImage = controlImage;
        this.ivAdvert = this.controlImage;
        this.secondImage = secondImage;
        this.playImage = this.secondImage;
        this.controlLayout = controlLayout;
        this.llContainerTime = this.controlLayout;
        // coverLayout alone has no second name.
        this.coverLayout = coverLayout;
        this.titleName = titleName;
        this.titleText = this.titleName;
    }

}
