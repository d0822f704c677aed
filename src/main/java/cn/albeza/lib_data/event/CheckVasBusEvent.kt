/*
 * Holds only an event name, which starts empty and is never null.
 */
package cn.albeza.lib_data.event

/**
 * 增值服务校验事件
 */
class CheckVasBusEvent {
    var event: String = ""
}
