// Stands in for hjq ShapeView (com.github.getActivity:ShapeView, not served here): ShapeImageView.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * Unlike the library, this stub ignores the shape_ XML attributes entirely.
 */
public class ShapeImageView extends androidx.appcompat.widget.AppCompatImageView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
