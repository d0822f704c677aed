/*
 * Kinds of content a save action handles, from images to PDF.
 */
package app.model

enum class SaveType {
    SAVE_IMAGE,
    SAVE_IMAGE_URL,
    SAVE_BASE64_IMAGE,
    SAVE_VIDEO,
    SAVE_GIF,
    SAVE_AUDIO,
    SAVE_PDF;
}
