package cn.albeza.lib_core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of cards and banners (rounded corners in the original art).
 */
public class CustomRoundAngleImageView extends ImageView {
    public CustomRoundAngleImageView(Context context) {
        super(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
