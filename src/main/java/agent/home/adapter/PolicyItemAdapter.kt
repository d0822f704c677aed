/*
 * Binds one policy row, adding the category label, the linked group policy and the product rows.
 * The category label comes from the cached dictionary. Whether the product row shows depends on
 * selectedProductNo, which the host sets through setSelectedProductNo before the rows are bound.
 */
package agent.home.adapter

import android.view.View
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyPolicyItemInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import app.session.DictCache

class PolicyItemAdapter : BaseQuickAdapter<MyPolicyItemInfo.Data, BaseViewHolder>(R.layout.agent_home_policy_item_list2) {
    /**
     * 当前选择的产品编号
     */
    private var selectedProductNo:String = ""

    override fun convert(helper: BaseViewHolder, item: MyPolicyItemInfo.Data) {
        // The POLICY_CATEGORY entry whose value equals policyCategory supplies the label. A
        // missing dictionary or no match leaves the label empty.
        val allDict = DictCache.getDict()
        val info =
           allDict?.POLICY_CATEGORY?.find {
            it.value == item.policyCategory
        }
        helper.setText(R.id.policyName,item.policyName)
        helper.setText(R.id.tvPolicyCategory,info?.label?: "")
        // Example: linkGroupPolicyName "G1" with linkGroupPolicyShow true shows "G1(未代理)". With
        // linkGroupPolicyShow false it shows "G1".
        helper.setText(R.id.linkGroupPolicyName,item.linkGroupPolicyName + if (item.linkGroupPolicyShow) "(未代理)" else "")
        helper.setText(R.id.productName,item.productName)
        val fblProductRoot = helper.getView<FlexboxLayout>(R.id.fblProductRoot)
        val fblLinkGroupPolicyRoot = helper.getView<FlexboxLayout>(R.id.fblLinkGroupPolicyRoot)
        // The product row shows only when no product is selected and the category is not "GROUP".
        // Example: selectedProductNo "" with category "COMMON" shows it, while "GROUP" or any
        // selected product hides it.
        fblProductRoot.visibility = if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(selectedProductNo) && item.policyCategory != "GROUP") View.VISIBLE else View.GONE
        fblLinkGroupPolicyRoot.visibility = if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(item.linkGroupPolicyNo)) View.GONE else View.VISIBLE
    }

    /**
     * Only rows bound after this call use the new value. Rows already on screen change only when
     * the list is refreshed.
     */
    fun setSelectedProductNo(productNo:String){
        selectedProductNo = productNo
    }
}
