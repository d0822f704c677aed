/*
 * Installs a LinearLayoutManager during construction, so each instance lays out rows without extra
 * setup. Assigning layoutManager later replaces it.
 */
package cn.albeza.lib_core.recadapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 默认纵向线性排列的 RecyclerView
 */
class CommonLinerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context)
    }
}
