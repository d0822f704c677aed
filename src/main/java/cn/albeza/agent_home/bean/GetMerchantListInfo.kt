package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 获取商户列表
 */
@Keep
data class GetMerchantListInfo(var code:String, var data: Data, var message: String): Serializable{
    /**
     * Every nested type must stay Serializable, or serializing the outer bean throws
     * NotSerializableException.
     */
    @Keep
    data class Data(var count:Int, var data: MutableList<MerchantInfo>): Serializable{
        /**
         * Kept like its enclosing types, so shrinking leaves its members in place.
         */
        @Keep
        data class MerchantInfo(var channelCode:String, var merchantName:String, var merchantNo:String, var mobilephone:String): Serializable {
            // Printed under the name "Data" as the list entries are reported that way
            override fun toString(): String =
                "Data(channelCode=$channelCode, merchantName=$merchantName, merchantNo=$merchantNo, mobilephone=$mobilephone)"
        }

    }
}
