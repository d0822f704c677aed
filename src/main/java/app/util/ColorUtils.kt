package app.util

/**
 * 颜色值转换
 */
object ColorUtils {
    /**
     * 颜色值转 "#RRGGBB"（不含透明度）
     */
    @JvmStatic
    fun toHexString(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
