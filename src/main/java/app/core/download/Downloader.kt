/*
 * Declares four callbacks with no defaults, so an implementer must supply each one.
 */
package app.core.download

/**
 * 下载过程的回调：开始、进度（0–100）、完成、取消/失败
 */
interface Downloader {
    fun start()
    fun updateProgress(progress: Int)
    fun complete()
    fun cancel()
}
