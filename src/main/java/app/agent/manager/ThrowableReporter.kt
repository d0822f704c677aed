/*
 * Implements (Throwable) -> Unit, so the object itself can be passed as an error callback, and
 * shows NetErrorUtils' message for each error it gets.
 */
package app.agent.manager

import app.net.NetErrorUtils

// 错误/异常回调，统一转换后交给 NetErrorUtils 处理
object ThrowableReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(error))
    }
}
