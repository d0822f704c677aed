/*
 * Shows a network error message when settle card saves fail.
 */
package app.home.common

import app.net.NetErrorUtils

object ReportSaveError: (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }
}
