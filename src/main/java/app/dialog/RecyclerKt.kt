/*
 * Shortcuts for BlockAdapter. setupBlockAdapter creates an adapter for a layout, stores the bind
 * lambda and attaches the adapter to the RecyclerView. The other two functions return the same
 * adapter so that calls chain, as in
 * setupBlockAdapter(...).setNewDataList(items).addChildClickListeners(id) { ... }.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

fun <T : Any> RecyclerView.setupBlockAdapter(
    layoutResId: Int,
    block: (helper: BaseViewHolder, item: T) -> Unit
): BlockAdapter<T> {
    val adapter = BlockAdapter<T>(layoutResId)
    adapter.onBind(block)
    this.adapter = adapter
    return adapter
}


fun <T : Any> BlockAdapter<T>.setNewDataList(newData: Collection<T>): BlockAdapter<T> {
    setList(newData)
    return this
}

fun <T : Any> BlockAdapter<T>.addChildClickListeners(vararg viewIds: Int, block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit): BlockAdapter<T> {
    // Ids are appended to the child-click set, while the listener set next replaces any earlier
    // one, so only the latest block receives child clicks.
    getChildClickViewIds().addAll(viewIds.toList())
    this.setOnItemChildClickListener { adapterInfo, v, position ->
        block(adapterInfo, v, position)
    }
    return this
}
