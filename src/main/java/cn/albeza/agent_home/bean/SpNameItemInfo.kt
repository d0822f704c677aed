/*
 * Pairs an spName with its spNumber as mutable, Serializable strings and gives them a custom
 * string form.
 */
package cn.albeza.agent_home.bean

import java.io.Serializable

class SpNameItemInfo(
    var spName: String,
    var spNumber: String,
):Serializable {
    override fun toString(): String {
        // spName is wrapped in single quotes while spNumber is printed bare.
        return "SpNameItemInfo{" +
                ", spName='" + spName + '\'' +
                ", spNumber=" + spNumber +
                '}'
    }

}
