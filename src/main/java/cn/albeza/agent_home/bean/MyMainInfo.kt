/*
 * Models a response with a code, a message and an agent data payload, where every field has a
 * default so each class can be built with no arguments. All three classes are Serializable, so a
 * whole response can be passed as one object. Account entries also act as list items for a
 * multi-type adapter.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

@Keep
data class MyMainInfo(
    val code: String="",
    val data: Data=Data(),
    val message: String=""
):Serializable {
    @Keep
    data class Data(
        val accountInfoList: List<AccountInfo> =emptyList(),
        val agentMobilephone: String="",
        val agentName: String="",
        val agentNo: String="",
        val totalAmount: String="", //总金额
        val owePlatformAmount: String="", //欠平台金额
        val oweSuperiorAmount: String="", //欠上级金额
        val waiteDeductedAmount: String="", //待抵扣金额
        val headImage: String=""
    ):Serializable {
        @Keep
        data class AccountInfo(
            val accountNo: String="",
            val accountTypeNo: String="",
            val accountTypeName: String="",
            val balance: String="",
            val canCashAmount: String="", //可提现金额
            val withdrawalBalance: String="", //可提现金额
            val createTime: String="",
            val freezeAmount: String="",
            val lastAccountSerialNo: String="",
            val preFreezeAmount: String="",
            val status: String="",
            val totalAmount: String="",
            val userNo: String="",
            var showItemType:Int=0,
            var checked: Boolean = false,
            val debtAmount: String=""
            ):Serializable,MultiItemEntity {
            /**
             * Returns the mutable showItemType, so setting it changes the item type an adapter
             * reads (default 0).
             */
            override val itemType: Int
                get() =showItemType
        }
    }
}
