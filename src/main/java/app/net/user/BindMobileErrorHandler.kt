/*
 * Shows the error message for a failed bindMobilephone call, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object BindMobileErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
