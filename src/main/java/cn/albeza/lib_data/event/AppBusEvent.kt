/*
 * Holds only an event name, which starts empty and is never null.
 */
package cn.albeza.lib_data.event

/**
 * 商户信息变更事件
 */
class AppBusEvent {
    var event: String = ""
}
