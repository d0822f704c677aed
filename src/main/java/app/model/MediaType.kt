/*
 * Kinds of media content: text, image, Base64 image or video.
 */
package app.model

enum class MediaType {
    TEXT,
    IMG,
    BASE64IMAGE,
    VIDEO;
}
