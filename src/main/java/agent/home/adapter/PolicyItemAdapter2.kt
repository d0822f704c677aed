/*
 * Binds policy rows with the policy name, category label, linked group policy name and product
 * name, plus several optional blocks whose visibility comes from item flags. The category label is
 * found on every bind by matching policyCategory against the POLICY_CATEGORY dictionary. The
 * adapter-wide productNo, set by the owner, hides the product block in all rows when it is
 * non-empty. Rows whose category is "GROUP" also hide the product block and the bottom layout.
 */
package agent.home.adapter

import android.view.View
import android.widget.ImageView
import app.session.DictCache
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyPolicyItemInfo.Data
import cn.albeza.lib_data.bean.AllDictBean.Data.AllDictItemInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.layout.ShapeLinearLayout

class PolicyItemAdapter2 : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.agent_home_policy_item_list,
    null
) {
    /**
     * It is empty by default, which lets the product block show in rows that are not GROUP rows. A
     * new value affects only rows bound after it is set.
     */
    var productNo: String = ""

    override fun convert(holder: BaseViewHolder, item: Data) {
        // A null dictionary, a null category list or no matching value gives null, and the
        // category text then falls back to an empty string.
        val bean: AllDictItemInfo? =
            DictCache.getDict()?.POLICY_CATEGORY?.firstOrNull { it.value == item.policyCategory }
        holder.setText(R.id.policyName, item.policyName)
        holder.setText(R.id.tvPolicyCategory, bean?.label ?: "")
        holder.setText(R.id.linkGroupPolicyName, item.linkGroupPolicyName)
        holder.setText(R.id.productName, item.productName)
        val fbl_product_root = holder.getView<FlexboxLayout>(R.id.fbl_product_root)
        val fblLinkGroupPolicyRoot = holder.getView<FlexboxLayout>(R.id.fblLinkGroupPolicyRoot)
        // The product block is visible only when productNo is empty and the category is not
        // "GROUP". For example, productNo "" with category "GROUP" gives GONE.
        fbl_product_root.visibility =
            if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(productNo) && item.policyCategory != "GROUP") View.VISIBLE else View.GONE
        // The linked group policy block shows only when linkGroupPolicyNo is non-empty, but its
        // name text is set either way.
        fblLinkGroupPolicyRoot.visibility =
            if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(item.linkGroupPolicyNo)) View.GONE else View.VISIBLE
        val imageView: ImageView = holder.getView(R.id.ivDefalutPolicy)
        val shapeLinearLayoutUpdateDefaultTemplate: ShapeLinearLayout =
            holder.getView(R.id.shapeLLUpdateDefaultTemplate)
        val shapeLinearLayoutCustomFlowFee: ShapeLinearLayout = holder.getView(R.id.shapeLLCustomFlowFee)
        val shapeLinearLayoutAgentPolicyActivityVo: ShapeLinearLayout =
            holder.getView(R.id.shapeLLAgentPolicyActivityVo)

        if ((item.defaultPolicyActivityShow)) {
            shapeLinearLayoutAgentPolicyActivityVo.visibility = View.VISIBLE
        } else {
            shapeLinearLayoutAgentPolicyActivityVo.visibility = View.GONE
        }

        shapeLinearLayoutCustomFlowFee.setVisibility(if (item.agentCustomShow) View.VISIBLE else View.GONE)
            // setGone(true) hides the bottom layout for GROUP rows and shows it for all other
            // rows.
            holder.setGone(R.id.fblBottomRootLayout,item.policyCategory=="GROUP")
        val shapeLinearLayoutDefaultSet: ShapeLinearLayout = holder.getView(R.id.shapeLLDefaultSet)

        // "1" marks the default policy
        if (item.defaultStatus == "1") {
            // For the default policy, the badge and the update-template action are shown and the
            // set-default action is hidden. Any other defaultStatus, including null, shows the
            // opposite.
            imageView.setVisibility(View.VISIBLE)
            shapeLinearLayoutUpdateDefaultTemplate.setVisibility(View.VISIBLE)
            shapeLinearLayoutDefaultSet.setVisibility(View.GONE)
        } else {
            imageView.setVisibility(View.GONE)
            shapeLinearLayoutUpdateDefaultTemplate.setVisibility(View.GONE)
            shapeLinearLayoutDefaultSet.setVisibility(View.VISIBLE)
        }
    }
}
