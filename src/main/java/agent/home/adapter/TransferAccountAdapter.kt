/*
 * Lists account types by name and marks the checked one by colouring its text with
 * lib_res_themeColor, while the others use lib_res_666666. The flag is read from the item on each
 * bind, so a selection change shows only once rows are rebound.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyMainInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TransferAccountAdapter : BaseQuickAdapter<MyMainInfo.Data.AccountInfo, BaseViewHolder>(
    R.layout.agent_home_item_transferaccount, null) {

    override fun convert(helper: BaseViewHolder, item: MyMainInfo.Data.AccountInfo) {
        val checked = item.checked
        helper.setText(R.id.tvItemAccountType, item.accountTypeName)
        helper.setTextColorRes(R.id.tvItemAccountType, if (checked) cn.albeza.lib_res.R.color.lib_res_themeColor else cn.albeza.lib_res.R.color.lib_res_666666)
    }

}
