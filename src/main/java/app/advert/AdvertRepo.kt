package app.advert

import app.net.BaseRepo
import p.g.j.t
import p.h

class AdvertRepo : BaseRepo() {

    /**
     * Any exception from the request comes back as a failed Result instead of being thrown.
     */
    suspend fun getAdvertUrl(url: String, tag: String): Result<String> {
        // h() gives an awaitable String response, a() suspends until the call completes
        return t.m(url)
            .h()
            .runCatching { a() }
    }

}
