package rxhttp

import app.net.AppConfig
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.net.InetSocketAddress

/** The rxhttp stand-in builds the requests the repos send and reads the replies, against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RxHttpTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun start() {
        server.createContext("/") { ex ->
            val echo = "${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("Content-Type")} " +
                "${ex.requestHeaders.getFirst("isSkip")} ${String(ex.requestBody.readAllBytes())}"
            val reply = echo.toByteArray()
            ex.sendResponseHeaders(if (ex.requestURI.path.endsWith("fail")) 401 else 200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        AppConfig.currentBaseUrl = "http://127.0.0.1:${server.address.port}/api/"
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun requestsCarryTheirParametersAndResolveAgainstTheBaseUrl() = runBlocking {
        val json = RxHttp.postJson("user/%s", "login").add("loginName", "a").addAll(mapOf("n" to 2)).toStr().await()
        assertEquals("POST /api/user/login application/json; charset=utf-8 null {\"loginName\":\"a\",\"n\":2}", json)

        val get = RxHttp.get("/common/getImageCode/u1").addHeader("isSkip", "10086").toStr().await()
        assertEquals("GET /api/common/getImageCode/u1 null 10086 ", get)

        val photo = File.createTempFile("idcard", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val upload = RxHttp.postForm("common/upload/%s", "ID_CARD_FRONT").add("filedName", "f")
            .addFiles("file", listOf(photo)).toStr().await()
        assertTrue(upload, upload.startsWith("POST /api/common/upload/ID_CARD_FRONT multipart/form-data"))
        assertTrue(upload, upload.contains("name=\"file\"; filename=\"${photo.name}\""))
    }

    @Test
    fun aRefusedStatusFailsWithItsBody() = runBlocking {
        var error: Throwable? = null
        val result = RxHttp.postJson("fail").toStr().tryAwait { error = it }
        assertEquals(null, result)
        assertEquals(401, (error as HttpStatusCodeException).statusCode)
        assertTrue((error as HttpStatusCodeException).result.startsWith("POST /api/fail"))
    }
}
