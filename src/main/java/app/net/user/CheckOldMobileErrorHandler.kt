/*
 * Shows the error message when checkOldMobilephone fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object CheckOldMobileErrorHandler :(Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
