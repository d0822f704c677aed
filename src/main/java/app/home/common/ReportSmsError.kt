/*
 * Shows a network error message when SMS send requests fail.
 */
package app.home.common

import app.net.NetErrorUtils

object ReportSmsError: (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }
}
