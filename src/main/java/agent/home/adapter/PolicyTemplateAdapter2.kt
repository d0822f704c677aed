/*
 * Binds each policy template row: a checked or unchecked box taken from item.uiCheck, the policy
 * name, its category label, an optional linked group policy and the product name. The category
 * label comes from the POLICY_CATEGORY dictionary. It falls back to an empty string when the
 * dictionary or the list is null, or when no entry has a matching value.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout

class PolicyTemplateAdapter2(list: MutableList<PolicyTemplateDetailInfo.Data>) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data, BaseViewHolder>(R.layout.agent_home_agentmanager_add_policy_item, list) {
    /**
     * Keeps the constructor's list, which is also passed to the base adapter as its data.
     */
    var dataList: MutableList<PolicyTemplateDetailInfo.Data>? = null
    init {
        dataList = list
    }
    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data) {
        val imageView = holder.getView<ImageView>(R.id.ivew_check)
        item.uiCheck.let {
            if (it) {
                imageView.background = context.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_checked)
            }else if (!it){
                imageView.background = context.getDrawable(cn.albeza.lib_res.R.mipmap.lib_res_unchecked)
            }
        };



        holder.setText(R.id.txt_policy_name,item.policyName)
        var policyCategory =  DictCache.getDict()?.POLICY_CATEGORY?.find { it.value == item.policyCategory }?.label ?:""
        holder.setText(R.id.tvPolicyCategory,policyCategory)
        holder.setText(R.id.linkGroupPolicyName,item.linkGroupPolicyName)
        // The linked-group row is hidden when the name is null or empty and shown otherwise.
        holder.getView<FlexboxLayout>(R.id.fblLinkGroupPolicyRoot).visibility = if (!TextUtils.isEmpty(item.linkGroupPolicyName)) View.VISIBLE else View.GONE
        holder.setText(R.id.txt_product_name,item.productName)
        // The product row is hidden only for the GROUP category and shown for any other category.
        holder.setGone(R.id.fblProductRoot, item.policyCategory == "GROUP")
    }


}
