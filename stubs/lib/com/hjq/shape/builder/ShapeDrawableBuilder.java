// Stands in for hjq ShapeView (com.github.getActivity:ShapeView, not served here): the builder of a
// Shape view's background.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    /** Gives the view a background of the solid colour (keeping the shape of a shape background). */
    public void intoBackground() {
        Drawable background = mView.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        drawable.setColor(mSolidColor);
        mView.setBackground(drawable);
    }
}
