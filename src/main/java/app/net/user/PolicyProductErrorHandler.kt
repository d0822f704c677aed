/*
 * Shows the error message when getAgentPolicyProductList fails, via tryAwait.
 */
package app.net.user

import app.net.NetErrorUtils

object PolicyProductErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
    }

}
