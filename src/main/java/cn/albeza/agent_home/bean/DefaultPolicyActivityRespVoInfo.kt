/*
 * Serializable response holding a code, a message and a policy activity list, all defaulting to
 * empty values when omitted.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DefaultPolicyActivityRespVoInfo (
    val code:String="",//响应码
    val data: Data=Data(),
    val message:String=""//响应描述
    ): Serializable{
    /**
     * Defaults to an empty list when constructed without arguments.
     */
    @Keep
    data class Data(
        var policyActivityList :List<AgentPolicyActivityVo> = ArrayList()
    )  : Serializable{

    }

}
