package testsupport

import standin.StandInServer

/** One stand-in server for the test JVM, on a free localhost port. */
object StandIn {
    val server: StandInServer by lazy { StandInServer.start(0) }
}
