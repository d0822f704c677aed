/*
 * Callback for tryAwait that calls getErrorMessage on the thrown error, ignoring the return value.
 */
package agent.devmanager

import app.net.getErrorMessage

object LogErrorHandlerA : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.getErrorMessage()
    }


}
