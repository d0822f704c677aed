/*
 * Wraps the HTTP calls behind password retrieval: fetching an image code, sending an SMS code and
 * submitting a new password. Each method builds an RxHttp request and awaits it inside
 * runCatching, so network and parsing errors come back as Result.failure instead of being thrown.
 * getImageCode and sendSms both take the same uuid parameter.
 */
package app.findpwd

import app.net.BaseRepo
import okhttp3.Response
import rxhttp.toOkResponse
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

class FindPwdRepo : BaseRepo() {

    suspend fun findPwd(
        mobilePhone: String?,
        password: String?,
        verifyCode: String?,
    ): Result<String> {
        // The request is built outside runCatching, so only failures from the await() call become
        // Result.failure.
        val data = RxHttp.postJson("user/retrievePassword")
            .add("mobilephone", mobilePhone)
            .add("newPassword", password)
            .add("verifyCode", verifyCode)
            .toStr()

        return runCatching { data.await() }
    }

    /**
     * A null uuid becomes the text "null" in the path through the string template. This call
     * returns the raw OkHttp Response instead of a string.
     */
    suspend fun getImageCode(uuid: String?): Result<Response> {
        val data =
            RxHttp.get("common/getImageCode/$uuid").addHeader("isSkip", "10086").toOkResponse()
        return runCatching { data.await() }
    }

    suspend fun sendSms(
        imageCode: String?,
        mobilePhone: String?,
        smsTypeEnum: String?,
        uuid: String?,
    ): Result<String> {

        // The four fields go into a JSON body under the server's key names, and imgCode carries
        // the imageCode argument.
        val data = RxHttp.postJson("common/sendSms")
            .add("imgCode", imageCode)
            .add("mobilePhone", mobilePhone)
            .add("smsTypeEnum", smsTypeEnum)
            .add("uuid", uuid)
            .toStr()

        return runCatching { data.await() }
    }

}
