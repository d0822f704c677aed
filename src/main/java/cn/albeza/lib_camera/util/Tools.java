/*
 * Static helpers for the camera screen, with no shared state between calls. getPicturePath gives
 * an output path that saveBitmap can write to. saveBitmap decodes the temporary file through
 * bitmapClip, which mirrors it for the front lens, optionally crops it with a mask rectangle given
 * in screen pixels, and writes JPEG at quality 100. aspectRatio picks a CameraX ratio, and the two
 * reflect methods turn ratios into ConstraintLayout dimension ratios.
 */
package cn.albeza.lib_camera.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.camera.core.AspectRatio;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera screen's helpers: permissions, sizes, layout ratios, picture paths and the bitmap work
 * (mirror a front-lens shot, crop to the mask, save as JPEG).
 */
public final class Tools {
    private Tools() {
    }

    public static boolean checkPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The cast truncates, so 1.5 dp at density 2.75 (4.125 px) becomes 4.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Does nothing for a null path or a file that does not exist.
     */
    public static void deletTempFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /** A new JPEG path in the app's picture folder. */
    public static String getPicturePath(Context context) {
        // Falls back to internal storage when getExternalFilesDir returns null. The file name is
        // the current time in milliseconds.
        File dir = context.getExternalFilesDir("picture");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "picture");
        }
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** AspectRatio.RATIO_4_3 or RATIO_16_9, whichever is nearer the screen's. */
    public static int aspectRatio(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Long side over short side, so orientation does not matter. 2340x1080 gives about 2.17,
        // which is nearer 16:9 (1.78) than 4:3 (1.33); an exact tie goes to 4:3.
        double ratio = (double) Math.max(metrics.widthPixels, metrics.heightPixels) / Math.min(metrics.widthPixels, metrics.heightPixels);
        return Math.abs(ratio - 4.0 / 3.0) <= Math.abs(ratio - 16.0 / 9.0) ? AspectRatio.RATIO_4_3 : AspectRatio.RATIO_16_9;
    }

    public static void reflectPreviewRatio(View preview, int aspectRatio) {
        // Ratios are written portrait as width:height, so RATIO_4_3 becomes "3:4". Any other value
        // is treated as 16:9.
        setDimensionRatio(preview, aspectRatio == AspectRatio.RATIO_4_3 ? "3:4" : "9:16");
    }

    public static void reflectMaskRatio(View mask, int ratioW, int ratioH) {
        setDimensionRatio(mask, ratioW + ":" + ratioH);
    }

    private static void setDimensionRatio(View view, String ratio) {
        // Only ConstraintLayout children have a dimensionRatio. Null views and other views are
        // left untouched.
        if (view != null && view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.dimensionRatio = ratio;
            view.setLayoutParams(params);
        }
    }

    public static int[] getViewLocal(View view) {
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return location;
    }

    /** The picture at path, mirrored when it was taken with the front lens. */
    public static Bitmap bitmapClip(Context context, String path, boolean isFront) {
        // Returns null when decoding fails and returns the decoded bitmap unchanged for the back
        // lens. Front-lens shots are flipped left to right with filtering.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || !isFront) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves the picture at tempPath to picturePath as JPEG, cut to rect (left, top, width, height in
     * screen pixels, scaled to the picture) when a mask is shown.
     */
    public static void saveBitmap(Activity activity, String tempPath, String picturePath, Rect rect, boolean isFront) {
        Bitmap bitmap = bitmapClip(activity, tempPath, isFront);
        if (bitmap == null) {
            return;
        }
        if (rect != null) {
            // Screen-to-picture scaling uses width only. A 1080 px screen and a 3024 px picture
            // give scale 2.8, so rect.left 100 becomes 280. The clamps keep the cut inside the
            // bitmap and at least 1x1: a width of 2000 scales to 5600 and is cut to 3024 − 280 =
            // 2744.
            float scale = (float) bitmap.getWidth() / activity.getResources().getDisplayMetrics().widthPixels;
            int left = Math.min((int) (rect.left * scale), bitmap.getWidth() - 1);
            int top = Math.min((int) (rect.top * scale), bitmap.getHeight() - 1);
            int width = Math.max(1, Math.min((int) (rect.right * scale), bitmap.getWidth() - left));
            int height = Math.max(1, Math.min((int) (rect.bottom * scale), bitmap.getHeight() - top));
            bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        }
        // An IOException is printed and not rethrown, so the method returns normally either way.
        try (FileOutputStream out = new FileOutputStream(picturePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
