/*
 * Serializable response pairing a code and message with four string fields held in Data.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FirstPageCountDetailInfo(var code:String, var data: Data, var message: String): Serializable{
    /**
     * Every field defaults to empty, so Data() needs no arguments.
     */
    @Keep
    data class Data(var agentCountDay : String = "", var merchantCountDay : String = "", var profitTotalDay : String = "", var transTotalDay : String = ""): Serializable
}
