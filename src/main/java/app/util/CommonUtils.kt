/*
 * Small helpers: screen height in pixels from display metrics, and an emptiness check that treats
 * null as empty.
 */
package app.util

import android.content.Context

object CommonUtils {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
