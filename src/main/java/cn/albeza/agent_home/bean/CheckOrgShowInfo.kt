/*
 * Tells whether organization certification is shown; fields are mutable and have no defaults, so
 * each must be supplied.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * 机构认证是否展示
 */
@Keep
data class CheckOrgShowInfo(
    var code: String,
    var data: Data,
    var message: String
) {
    @Keep
    data class Data(
        var orgShow: Boolean//true：展示；false：不展示
    )
}
