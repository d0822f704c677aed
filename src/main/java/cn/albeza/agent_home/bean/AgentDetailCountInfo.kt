/*
 * Models a three-level response: data holds a list of typed groups, and each group holds named
 * items with string values.
 */
package cn.albeza.agent_home.bean

import java.io.Serializable

data class AgentDetailCountInfo(
    val code: String,
    val data: Data,
    val message: String
):Serializable {
    /**
     * Each nested level is Serializable, so the whole tree serializes with its parent.
     */
    data class Data(
        val list: List<ListInfo>
    ):Serializable {
        data class ListInfo(
            val itemList: List<Item>,
            val type: String
        ):Serializable {
            data class Item(
                val name: String,
                val type: String,
                val valueStr: String
            ):Serializable
        }
    }
}
