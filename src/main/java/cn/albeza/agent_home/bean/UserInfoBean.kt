/*
 * Gson-shaped response for the user info request: a code, a message and an optional Data that
 * wraps the login bean with session-wide limits and feature flags.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import cn.albeza.lib_data.bean.LoginBean

/**
 * user/getUserInfo: the logged-in user again, with the settings that the session keeps beside it.
 */
@Keep
data class UserInfoBean(
    val code: Int,
    val data: Data?,
    val message: String?
) {
    /**
     * Counts default to 0, flags to false and lists to empty, so a Data built in code needs only
     * loginUser.
     */
    @Keep
    data class Data(
        val loginUser: LoginBean?,
        val agentSettleCardMaxNum: Int = 0,
        val commonTerminalSetPolicyTimes: Int = 0,
        val pubCacheDataVoList: List<LoginBean.PubCacheDataVo> = emptyList(),
        val importantCityList: List<String> = ArrayList(),
        val terminalOperMaxNum: Int = 0,
        val orgTag: Boolean = false,
        val myAddPolicyShow: Boolean = false,
        val sourceMaterialH5Url: String = "",
        val vasShow: Boolean = false,
        val merServiceShow: Boolean = false,
        val vasServiceShow: Boolean = false
    )
}
