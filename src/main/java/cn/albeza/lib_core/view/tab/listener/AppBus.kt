package cn.albeza.lib_core.view.tab.listener

import com.squareup.otto.Bus

/**
 * 全局事件总线（Otto）：页面在 onCreate 注册、onDestroy 注销，@Subscribe 方法按事件类型接收
 */
object AppBus {
    private val bus = Bus()

    @JvmStatic
    fun getInstance(): Bus = bus
}
