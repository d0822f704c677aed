package app.advert

import app.net.BaseRepo
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

class AdvertRepo : BaseRepo() {

    /**
     * Any exception from the request comes back as a failed Result instead of being thrown.
     */
    suspend fun getAdvertUrl(url: String, tag: String): Result<String> {
        // toStr() gives an awaitable String response, await() suspends until the call completes
        return RxHttp.postJson(url)
            .toStr()
            .runCatching { await() }
    }

}
