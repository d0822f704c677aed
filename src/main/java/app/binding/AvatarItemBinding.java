/*
 * Abstract view holder for an item layout with a rounded avatar image, a badge image, a containing
 * RelativeLayout and three text views. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding, then stores each view argument unchanged in its own final
 * field, so the subclass that finds the views decides what each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.view.CustomRoundAngleImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public final CustomRoundAngleImageView avatarImage;

    public final ImageView badgeImage;

    public final RelativeLayout itemLayout;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView dateText;

    public AvatarItemBinding(Object bindingComponent, View root, int localFieldCount
            , CustomRoundAngleImageView avatarImage
            , ImageView badgeImage
            , RelativeLayout itemLayout
            , TextView nameText
            , TextView phoneText
            , TextView dateText
    ) {
        // The super call has to come first, and the assignments after it do not check for null, so
        // a view passed as null stays null in its field.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.dateText = dateText;
    }
}
