/*
 * Shows a network error message when user auth requests fail.
 */
package app.home.common

import app.net.NetErrorUtils

object ReportAuthError: (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }
}
