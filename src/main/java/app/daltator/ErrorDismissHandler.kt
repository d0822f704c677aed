/*
 * Function object that takes a throwable, calls getErrorMessage on it and discards the result.
 */
package app.daltator

import app.net.getErrorMessage

object ErrorDismissHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.getErrorMessage()
    }
}
