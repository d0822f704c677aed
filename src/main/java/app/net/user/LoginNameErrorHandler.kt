/*
 * Shows the error message when updateLoginName fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object LoginNameErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
