/*
 * Shows the error message when transferAgentAccount fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object TransferErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
