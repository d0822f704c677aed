/*
 * Shows a network error message when business dictionary requests fail.
 */
package app.home.common

import app.net.NetErrorUtils

object ReportBizDictError: (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }
}
