/*
 * Shows the error message when getMainInfo fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object MainInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
