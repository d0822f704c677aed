/*
 * Holds a set of account, agent, limit and display-flag fields and copies them through Android
 * Parcels. LoginBean and its nested PubCacheDataVo implement Parcelable by hand. writeToParcel
 * emits fields in a fixed sequence, and each CREATOR companion reads them back in exactly that
 * sequence, passing them to the primary constructor by position. Adding, removing or reordering a
 * property therefore means changing the writer, the reader and the constructor order together.
 * Otherwise every later field is read from the wrong slot.
 */
package cn.albeza.lib_data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LoginBean(
    var agentLevel: String? = "",
    var agentName: String? = "",
    var agentNo: String? = "",
    var agentNode: String? = "",//用户所在节点
    var email: String? = "",
    var groupNo: String? = "",
    var id: String? = "",
    var loginName: String? = "",
    var loginToken: String? = "",
    var mobilephone: String? = "",
    var oneAgentNo: String? = "",
    var loginAppNo: String? = "",
    var loginType: String? = "",
    var userType: String? = "",// - 用户类型
    var parentAgentNo: String? = "",
    var userId: String? = "",
    var agentSettleCardMaxNum: Int = 0,//普通代理商进件可添加结算卡张数
    var commonTerminalSetPolicyTimes: Int = 0,//通用码支持发多少个政策
    var pubCacheDataVoList: List<PubCacheDataVo> = emptyList(),
    var terminalOperMaxNum: Int = 0,//终端最大可选数量
    var orgTag: Boolean = false,// - 是否是机构
    var myAddPolicyShow: Boolean = false,// - 我加的政策是否显示
    var sourceMaterialH5Url: String = "",// - 进件资料链接
    var vasShow: Boolean = false,
    var merServiceShow: Boolean = false,
    var vasServiceShow: Boolean = false,
    var importantCityList: List<String> = ArrayList(),
    var premiumProfitStatus: String? = "",
): Parcelable {
    /**
     * Each entry is written inline inside LoginBean's stream, right after the list count, as two
     * strings with no header of its own.
     */
    @Keep
    data class PubCacheDataVo(
        var dataCode: String = "",
        var dateUpdateTime: String = "",
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dataCode)
            parcel.writeString(dateUpdateTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PubCacheDataVo> {
            override fun createFromParcel(parcel: Parcel): PubCacheDataVo {
                // The non-null assertions hold because the writer always writes the non-null
                // dataCode and dateUpdateTime in this order; reading a null here would throw.
                return PubCacheDataVo(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PubCacheDataVo?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentLevel)
        parcel.writeString(agentName)
        parcel.writeString(agentNo)
        parcel.writeString(agentNode)
        parcel.writeString(email)
        parcel.writeString(groupNo)
        parcel.writeString(id)
        parcel.writeString(loginName)
        parcel.writeString(loginToken)
        parcel.writeString(mobilephone)
        parcel.writeString(oneAgentNo)
        parcel.writeString(loginAppNo)
        parcel.writeString(loginType)
        parcel.writeString(userType)
        parcel.writeString(parentAgentNo)
        parcel.writeString(userId)
        parcel.writeInt(agentSettleCardMaxNum)
        parcel.writeInt(commonTerminalSetPolicyTimes)
        // The list is length-prefixed: for two entries the parcel gets 2, then four strings, and
        // the reader loops twice.
        parcel.writeInt(pubCacheDataVoList.size)
        pubCacheDataVoList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(terminalOperMaxNum)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (orgTag) 1 else 0)
        parcel.writeInt(if (myAddPolicyShow) 1 else 0)
        // Unlike the nullable strings above, this property is non-null, and the reader asserts
        // non-null when restoring it.
        parcel.writeString(sourceMaterialH5Url)
        parcel.writeInt(if (vasShow) 1 else 0)
        parcel.writeInt(if (merServiceShow) 1 else 0)
        parcel.writeInt(if (vasServiceShow) 1 else 0)
        // Written with writeStringList and restored with createStringArrayList, so the restored
        // value is an ArrayList.
        parcel.writeStringList(importantCityList)
        parcel.writeString(premiumProfitStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            // Arguments follow the constructor's parameter order, which matches the write order in
            // writeToParcel. Nullable strings come back as null when null was written.
            return LoginBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<PubCacheDataVo>().apply {
                    // Reads the count written before the entries, then builds that many entries
                    // from the strings that follow, leaving the parcel positioned at
                    // terminalOperMaxNum.
                    repeat(parcel.readInt()) {
                        add(PubCacheDataVo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }

}
