/*
 * Both fields are mutable and start non-null: an empty name and an empty map.
 */
package cn.albeza.lib_core.view.tab.listener

/**
 * 页面间请求事件：event 为事件名，dataMap 携带参数
 */
class ReqEvent {
    var event: String = ""
    var dataMap: Map<String, Any?> = HashMap()
}
