/*
 * Error callback for tryAwait that calls getErrorMessage on the error and ignores its result.
 */
package agent.devmanager

import app.net.getErrorMessage

object LogErrorHandlerB : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.getErrorMessage()

    }


}
