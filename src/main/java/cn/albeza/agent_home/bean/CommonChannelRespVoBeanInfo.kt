/*
 * Holds a nested response: a code and message wrap Data, which lists channels; each channel lists
 * policies, and each policy lists cash entries. Every property has a default, so any level can be
 * built with no arguments.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommonChannelRespVoBeanInfo(val code:String = "",val `data`:Data = Data(),val message:String = ""): Serializable {
    @Keep
    data class Data(val commonChannelRespVoList:List<CommonChannelRespVo> = emptyList(),val policyName:String = "",val policyNo:String = "",val policyCategory:String = ""):Serializable{
        @Keep
        data class CommonChannelRespVo(var isCheck:Boolean = false,val channelCode:String = "",val channelName:String = "",val commonPolicyRespVoList:MutableList<CommonPolicyRespVo> = mutableListOf()):Serializable{
            @Keep
            data class CommonPolicyRespVo(val commonCashRespVoList:MutableList<CommonCashRespVo> = mutableListOf(),val policyCategory:String = "",val policyName:String = "",val policyNo:String = "",val policyType:String = "",var select:Boolean = false,val ylPolicyNo:String = ""):Serializable{
                /**
                 * Each cash entry has its own mutable select flag, separate from the policy's
                 * select and the channel's isCheck.
                 */
                @Keep
                data class CommonCashRespVo(val activityAmount:String = "",val activityCashNo:String = "",val defaultStatus:Int = 0,var select:Boolean = false):Serializable{
                }
            }

        }

    }

}
