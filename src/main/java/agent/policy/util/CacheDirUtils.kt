/*
 * Path of the external cache directory, or of the internal cache when externalCacheDir is null.
 */
package agent.policy.util

import android.content.Context

/**
 * 应用缓存目录（外部缓存可用时用外部缓存）
 */
object CacheDirUtils {
    fun getCacheDir(context: Context): String = (context.externalCacheDir ?: context.cacheDir).absolutePath
}
