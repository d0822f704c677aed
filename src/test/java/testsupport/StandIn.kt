package testsupport

import standin.StandInServer

/** One stand-in server for the test JVM, on a free localhost port. */
object StandIn {
    val server: StandInServer by lazy { StandInServer.start(0) }

    /** Runs block while the given paths answer 503, then serves them as before. */
    fun failing(vararg paths: String, block: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val routes = StandInServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, StandInServer.Handler>
        val served = paths.map { routes.put(it) { throw StandInServer.HttpError(503, "服务不可用") }!! }
        try { block() } finally { paths.zip(served).forEach { (path, handler) -> routes[path] = handler } }
    }
}
