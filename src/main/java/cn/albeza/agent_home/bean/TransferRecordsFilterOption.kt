/*
 * Holds editable filter fields for transfer records, all empty by default; clone makes an
 * independent copy and a helper builds a configured instance.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @desc 划拨记录的过滤条件
 */
@Keep
data class TransferRecordsFilterOption(
        var agentNo: String = "",
        var agentName: String = "",
        var beginSn: String = "",
        var endSn: String = "",
        var beginCreateTime: String = "", //开始时间
        var endCreateTime: String = "", //结束时间
        var operType: String = "",   //划拨类型
        var sns: String = ""  //机具sn号
) : Serializable, Cloneable {
    /**
     * A shallow copy suffices because every field is an immutable String; a failed cast or
     * CloneNotSupportedException yields an empty filter instead.
     */
    public override fun clone(): TransferRecordsFilterOption {
        return try{
            (super.clone() as? TransferRecordsFilterOption) ?: TransferRecordsFilterOption()
        }catch (e: CloneNotSupportedException){
            TransferRecordsFilterOption()
        }
    }

    /**
     * Ignores the receiver's own fields: block runs on a brand-new default instance, which is
     * returned.
     */
    fun createTransferRecordsFilterOptionConfig(block: TransferRecordsFilterOption.() -> Unit): TransferRecordsFilterOption {
        return TransferRecordsFilterOption().apply(block)
    }
}
