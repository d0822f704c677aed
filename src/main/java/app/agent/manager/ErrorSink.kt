/*
 * Converts any Throwable to a message with NetErrorUtils, then shows that message.
 */
package app.agent.manager

import app.net.NetErrorUtils

/**
 * Implements (Throwable) -> Unit, so the object itself can be passed as an error callback.
 */
object ErrorSink : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(error))
    }
}
