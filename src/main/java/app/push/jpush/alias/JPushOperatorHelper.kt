/*
 * Logs the outcome of JPush alias, tag and tag-check operations under one tag, each line carrying
 * the values and errorCode. getInstance returns the object itself for singleton-style calls from
 * Java.
 */
package app.push.jpush.alias

import android.content.Context
import app.log.LogUtils
import cn.jpush.android.api.JPushMessage

/**
 * 极光别名/标签操作结果：errorCode 为 0 表示成功，其余写入日志
 */
object JPushOperatorHelper {
    @JvmStatic
    fun getInstance(): JPushOperatorHelper = this

    fun handleAliasResult(context: Context, message: JPushMessage) {
        LogUtils.logWithTag(TAG, "alias=${message.alias} errorCode=${message.errorCode}")
    }

    fun handleTagResult(context: Context, message: JPushMessage) {
        LogUtils.logWithTag(TAG, "tags=${message.tags} errorCode=${message.errorCode}")
    }

    fun handleCheckTagResult(context: Context, message: JPushMessage) {
        LogUtils.logWithTag(TAG, "checkTag=${message.checkTag} bind=${message.tagCheckStateResult} errorCode=${message.errorCode}")
    }

    private const val TAG = "JPushOperatorHelper"
}
