/*
 * Shows the error message when updateCapitalPassword fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object CapitalPasswordErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
