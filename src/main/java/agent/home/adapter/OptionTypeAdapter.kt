/*
 * Lists selectable options in a popup. The entry whose key equals the key given at construction is
 * colored with the theme button color, and all others are gray. Entries with a description show it
 * in a second text view, with an arrow on its right only when isCheckedDescription is set. Entries
 * without a description hide that view.
 */
package agent.home.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionTypeInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OptionTypeAdapter(list: MutableList<OptionTypeInfo>, key: String) : BaseQuickAdapter<OptionTypeInfo, BaseViewHolder>(
    R.layout.agent_home_popu_item_data, list) {
    /**
     * Refers to the same list object handed to BaseQuickAdapter, so changes made through it change
     * the adapter data.
     */
    var options = list
    /**
     * Fixed for the adapter's life; no method here changes which key is highlighted.
     */
    private var selectedKey = key
    override fun convert(helper: BaseViewHolder, item: OptionTypeInfo) {
        helper.setText(R.id.tv_dataName, item.value)
        // TextUtils.equals treats two nulls as equal, so a null key highlights items whose key is
        // null.
        if (TextUtils.equals(selectedKey, item.key)) {
            helper.setTextColor(
                R.id.tv_dataName, context.resources.getColor(
                    cn.albeza.lib_res.R.color.lib_res_themeBtnColor
                )
            )
        } else {
            helper.setTextColor(
                R.id.tv_dataName, context.resources.getColor(
                    cn.albeza.lib_core.R.color.lib_core_666666
                )
            )
        }
        if (TextUtils.isEmpty(item.description)) {
            helper.getView<TextView>(R.id.tv_subDataName).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.tv_subDataName).visibility = View.VISIBLE
            val drawable: Drawable =
                context.resources.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_arrow)
            // setCompoundDrawables uses the drawable's existing bounds, so they are first set to
            // its minimum size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            if (item.isCheckedDescription) {
                helper.getView<TextView>(R.id.tv_subDataName)
                    .setCompoundDrawables(null, null, drawable, null)
            } else {
                helper.getView<TextView>(R.id.tv_subDataName)
                    .setCompoundDrawables(null, null, null, null)
            }
        }
        // Runs for every row, so even a hidden subtitle view receives the description text.
        helper.setText(R.id.tv_subDataName, item.description)
    }
}
