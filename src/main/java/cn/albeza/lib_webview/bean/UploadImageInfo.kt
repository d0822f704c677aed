/*
 * Holds an uploaded image's name and URL, both nullable and defaulting to empty.
 */
package cn.albeza.lib_webview.bean

import androidx.annotation.Keep

@Keep
data class UploadImageInfo(
    var name: String? = "",
    var url: String? = "",
)
