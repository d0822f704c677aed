// Stands in for rxhttp (com.github.liujingxing.rxhttp, not served here): ways to await a request.
package rxhttp

import rxhttp.wrapper.coroutines.Await

/** Any failure, cancellation included, becomes a failed Result (as in rxhttp). */
suspend inline fun <T> Await<T>.awaitResult(): Result<T> = runCatching { await() }

/** null when the request fails; the failure goes to onCatch. */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? =
    try {
        await()
    } catch (e: Throwable) {
        onCatch?.invoke(e)
        null
    }
