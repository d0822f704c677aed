/*
 * Binds policy templates to rows showing the template name, a creation or update date, a category
 * label taken from the dictionary cache, the linked group policy, and the product and policy
 * names. Templates whose defaultStatus is "1" hide the delete and update buttons, and all others
 * show them.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateInfo
import cn.albeza.lib_data.bean.AllDictBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import app.util.DateUtils
import app.session.DictCache
import com.chad.library.adapter.base.BaseQuickAdapter

class PolicyTemplateAdapter(list: MutableList<PolicyTemplateInfo.Data.Item>) : BaseQuickAdapter<PolicyTemplateInfo.Data.Item, BaseViewHolder>(R.layout.agent_home_policytemplate_item_list, list) {

    /**
     * policyTemplates refers to the same list object that was passed to the constructor.
     */
    var policyTemplates = list
    override fun convert(helper: BaseViewHolder, item: PolicyTemplateInfo.Data.Item) {
        helper.setText(R.id.txt_policy_template_name, item.templateName)
        // The update time takes precedence. The creation date is shown only when lastUpdateTime is
        // null or empty.
        if (TextUtils.isEmpty(item.lastUpdateTime)) {
            helper.setText(R.id.txt_date, "创建日期：" + DateUtils.formatTimestamp(item.createTime))
        } else {
            helper.setText(R.id.txt_date, "更新日期：" + DateUtils.formatTimestamp(item.lastUpdateTime))
        }
        // The label comes from the POLICY_CATEGORY entry whose value equals item.policyCategory.
        // If the dictionary is absent or no entry matches, the text is set to empty.
        helper.setText(R.id.tvPolicyCategory, DictCache.getDict()?.POLICY_CATEGORY?.find { it.value == item.policyCategory }?.label
                ?: "")
        // The linked group policy block is hidden when linkGroupPolicyNo is null or empty. The
        // product block below is hidden for GROUP templates.
        helper.setGone(R.id.lLinkGroupPolicyRoot, TextUtils.isEmpty(item.linkGroupPolicyNo))
        helper.setText(R.id.tvLinkGroupPolicyName, item.linkGroupPolicyName)
        helper.setText(R.id.txt_product_name, item.productName)
        helper.setGone(R.id.fblProductRoot, item.policyCategory == "GROUP")
        helper.setText(R.id.txt_policy_name, item.policyName)

        val defaultStatus = item.defaultStatus
//        默认模板    按钮不可编辑      1

        if (TextUtils.equals("1", defaultStatus)) {//默认模板，不可编辑
            helper.getView<ShapeTextView>(R.id.shape_txt_del).visibility = View.GONE
            helper.getView<ShapeTextView>(R.id.shape_txt_update).visibility = View.GONE
        } else {//非默认模板，可编辑
            helper.getView<ShapeTextView>(R.id.shape_txt_del).visibility = View.VISIBLE
            helper.getView<ShapeTextView>(R.id.shape_txt_update).visibility = View.VISIBLE
        }
    }


}
