/*
 * Puts plain text on the system clipboard.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板
 */
object ClipboardUtils {
    /**
     * 复制文本到剪贴板
     */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        // A null context or missing clipboard service returns without copying. Null text is copied
        // as an empty string.
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
