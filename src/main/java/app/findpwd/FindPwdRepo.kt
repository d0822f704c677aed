package app.findpwd

import app.net.BaseRepo
import m.e0
import p.f
import p.g.j.t
import p.h

class FindPwdRepo : BaseRepo() {

    suspend fun findPwd(
        mobilePhone: String?,
        password: String?,
        verifyCode: String?,
    ): Result<String> {
        // The request is built outside runCatching, so only failures from the a() call become
        // Result.failure.
        val data = t.m("user/retrievePassword")
            .r("mobilephone", mobilePhone)
            .r("newPassword", password)
            .r("verifyCode", verifyCode)
            .h()

        return runCatching { data.a() }
    }

    suspend fun getImageCode(uuid: String?): Result<e0> {
        val data =
            t.i("common/getImageCode/$uuid").e("isSkip", "10086").f()
        return runCatching { data.a() }
    }

    suspend fun sendSms(
        imageCode: String?,
        mobilePhone: String?,
        smsTypeEnum: String?,
        uuid: String?,
    ): Result<String> {

        val data = t.m("common/sendSms")
            .r("imgCode", imageCode)
            .r("mobilePhone", mobilePhone)
            .r("smsTypeEnum", smsTypeEnum)
            .r("uuid", uuid)
            .h()

        return runCatching { data.a() }
    }

}
