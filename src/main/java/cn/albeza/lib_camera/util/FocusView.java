/*
 * Draws a square outline centred on a tapped point and clears it after a delay. showFocusView
 * stores the point, restarts the shared hide runnable and redraws. hideFocusView, which that
 * runnable calls, sets x to -1, and onDraw treats any negative x as nothing to draw.
 */
package cn.albeza.lib_camera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera screen's focus frame: a square outline drawn where the user tapped, hidden after a few
 * seconds.
 */
public class FocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size = 120;
    private int time = 3;
    private int x = -1;
    private int y = -1;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF2F7BEA);
        paint.setStrokeWidth(4);
    }

    public void setParam(int size, int color, int time, int strokeSize, int cornerSize) {
        this.size = size;
        this.time = time;
        paint.setColor(color);
        paint.setStrokeWidth(strokeSize);
    }

    public void showFocusView(int x, int y) {
        this.x = x;
        this.y = y;
        // Cancelling first makes each tap restart the delay. With time 3, the frame hides 3000 ms
        // after the last tap, not the first.
        removeCallbacks(hide);
        postDelayed(hide, time * 1000L);
        invalidate();
    }

    public void hideFocusView() {
        x = -1;
        invalidate();
    }

    private final Runnable hide = this::hideFocusView;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (x >= 0) {
            // The square extends half the side in each direction. Size 120 at (200, 300) spans x
            // 140..260 and y 240..360.
            float half = size / 2f;
            canvas.drawRect(x - half, y - half, x + half, y + half, paint);
        }
    }
}
