/*
 * Fetches notice details and paged notice lists from POST endpoints whose paths carry the
 * arguments. Each call builds a parser from ResponseConverter with the target class's runtime Java
 * type, then awaits it.
 */
package app.message

import app.net.BaseRepo
import app.net.ResponseConverter
import cn.albeza.agent_home.bean.MessageBean
import cn.albeza.agent_home.bean.MessageDetailBean
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MessageRepo : BaseRepo() {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchNoticeDetail(noticeNo: String): Result<MessageDetailBean.Data> {
        val await = RxHttp.postJson("firstPage/getNoticeDetail/$noticeNo")
            .toParser(ResponseConverter<MessageDetailBean.Data>(typeOf<MessageDetailBean.Data>().javaType))
        // runCatching turns any exception thrown while awaiting the response into Result.failure
        // instead of propagating it.
        return runCatching { await.await() }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchNoticeList(pageNo: Int, pageSize: Int): Result<MessageBean.Data> {
        val await = RxHttp.postJson("firstPage/getNoticeList/$pageNo/$pageSize")
            .toParser(ResponseConverter<MessageBean.Data>(typeOf<MessageBean.Data>().javaType))
        return runCatching { await.await() }
    }
}
