/*
 * Function object that takes a throwable and shows its error message through showMessage.
 */
package app.daltator

import app.net.getErrorMessage
import app.net.showMessage

object ErrorReporterD : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.getErrorMessage().showMessage()
    }
}
