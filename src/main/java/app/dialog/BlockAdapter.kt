/*
 * Wraps BaseQuickAdapter so that row binding is supplied as a lambda. onBind stores it in
 * bindBlock, and convert invokes it for each bound item; rows stay unbound while no block is set.
 */
package app.dialog

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class BlockAdapter<T>(private val layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    var bindBlock: ((helper: BaseViewHolder, item: T) -> Unit)? = null

    /**
     * 设置绑定回调
     */
    fun onBind(block: (helper: BaseViewHolder, item: T) -> Unit) {
        bindBlock = block
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        bindBlock?.invoke(holder, item)
    }
}
