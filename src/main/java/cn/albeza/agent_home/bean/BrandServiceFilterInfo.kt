/*
 * Holds keyword, policy and containment-level filter strings, each empty by default, in a
 * Java-serializable value.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BrandServiceFilterInfo(
        var keyWord: String = "", //筛选的关键字
        var policyNo: String = "", //筛选的政策
        var containLevel: String = "" //筛选的政策包含层级
) : Serializable
