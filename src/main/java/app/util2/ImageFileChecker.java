/*
 * Decides whether a path names an image purely from its lowercase extension: .gif, .jpg, .png,
 * .bmp or .jpeg. File content is never read, and a null path throws in toLowerCase.
 */
package app.util2;

public final class ImageFileChecker {

    public static boolean isImageFile(String filePath) {
        if (isGif(filePath) || isJpg(filePath) || isPng(filePath) || isBmp(filePath) || isJpeg(filePath)) {
            return true;
        }
        return false;
    }

    public static boolean isBmp(String path) {
        // The comparison is case-insensitive, so "a/PHOTO.BMP" passes, while "a.bmp.txt" does not.
        if (path.toLowerCase().endsWith(".bmp")) {
            return true;
        }
        return false;
    }

    public static boolean isGif(String path) {
        if (path.toLowerCase().endsWith(".gif")) {
            return true;
        }
        return false;
    }

    public static boolean isJpeg(String path) {
        if (path.toLowerCase().endsWith(".jpeg")) {
            return true;
        }
        return false;
    }

    public static boolean isJpg(String path) {
        if (path.toLowerCase().endsWith(".jpg")) {
            return true;
        }
        return false;
    }

    public static boolean isPng(String path) {
        if (path.toLowerCase().endsWith(".png")) {
            return true;
        }
        return false;
    }
}
