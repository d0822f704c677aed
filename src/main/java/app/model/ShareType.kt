/*
 * Share modes, from two media targets to bitmap and URL sharing.
 */
package app.model

enum class ShareType {
    MEDIA_WX_FRIENDS,
    MEDIA_WX_MOMENT,
    SHARE_BITMAP,
    SHARE_MIAGE_URL,
    SHARE_URL;
}
