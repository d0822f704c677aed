/*
 * Bitmap helpers: stacking two images into a new ARGB_8888 bitmap, decoding a Base64 image string,
 * and shrinking JPEG output by stepping quality down.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * 图片处理
 */
object BitmapUtils {
    /**
     * 上下拼接两张图：[top] 在上，[bottom] 在下，宽取两者较大值，空白处为白色
     */
    @JvmStatic
    fun mergeBitmapsVertically(top: Bitmap, bottom: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(
            maxOf(top.width, bottom.width), top.height + bottom.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(top, 0f, 0f, null)
        // The bottom image starts at the top image's height. For example, 300×100 over 200×50
        // gives 300×150, with the bottom drawn at y=100 and the strip right of x=200 left white.
        canvas.drawBitmap(bottom, 0f, top.height.toFloat(), null)
        return result
    }

    /**
     * Base64 字符串（可带 "data:image/...;base64," 前缀）解码为图片，无法解码时返回 null
     */
    @JvmStatic
    fun decodeBase64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val bytes = try {
            // substringAfter returns the whole string when no "base64," marker is present, so bare
            // Base64 also decodes.
            Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * 压缩为 JPEG 字节，逐步降低质量直到不超过 [maxBytes]
     */
    @JvmStatic
    fun compressToByteArray(bitmap: Bitmap, maxBytes: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var quality = 100
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            // Quality runs 100, 90, … down to 10. If 10 still exceeds maxBytes, the loop stops and
            // returns that larger result.
            quality -= 10
        } while (out.size() > maxBytes && quality > 0)
        return out.toByteArray()
    }
}
