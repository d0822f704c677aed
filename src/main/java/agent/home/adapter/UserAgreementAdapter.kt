/*
 * Shows each user agreement as a row holding only its name. The name is set on the TextView found
 * by id, and the constructor passes no initial list, so data must be supplied later through the
 * base adapter.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.UserAgreementRespVoInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserAgreementAdapter() :
    BaseQuickAdapter<UserAgreementRespVoInfo.Data, BaseViewHolder>(R.layout.agent_home_item_my_agrement, null) {

    override fun convert(helper: BaseViewHolder, item: UserAgreementRespVoInfo.Data) {
        helper.getView<TextView>(R.id.tv_argment_name).text = item.name
    }
}
