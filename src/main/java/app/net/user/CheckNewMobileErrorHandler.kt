/*
 * Shows the error message when checkNewMobilephone fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object CheckNewMobileErrorHandler:(Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
