/*
 * Shows the error message when updateDormantMerchantDay fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object DormantDayErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
