/*
 * Renders one row of a single-choice list whose meaning depends on the selectType string fixed at
 * construction. convert compares selectType against the string form of each BusinessModule entry
 * in order, and the first match decides which fields of AgentPolicySaleInfo.Data are used. Each
 * branch uses one key field, such as agentNo, policyNo, saleNo, productNo, templateNo, busiNo or
 * value, to pick the colour, and one name field for the text. The colour depends on whether that
 * key equals selectedKey. Because selectType never changes for an adapter, every row of one list
 * goes through the same branch.
 */
package agent.home.adapter

import android.text.TextUtils
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.lib_res.R.color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.model.BusinessModule
import com.blankj.utilcode.util.ConvertUtils

/**
 * 选择列表：按选择类型显示对应名称，并高亮当前选中项
 */
class AgentSelectAdapter(private val dataList: MutableList<AgentPolicySaleInfo.Data>?, private val selectType: String, private val selectedKey: String) :
        BaseQuickAdapter<AgentPolicySaleInfo.Data, BaseViewHolder>(R.layout.agent_home_item_agentinfo, dataList) {

    /**
     * Called once per bound row. Every matching branch sets both text colours, selected and
     * unselected, so a recycled row never keeps the highlight of the item it showed before. If
     * selectType matches no branch, nothing is set, and the row keeps whatever the layout or an
     * earlier bind left in it.
     */
    override fun convert(helper: BaseViewHolder, item: AgentPolicySaleInfo.Data) {
//        1 获取到控件对象
        var tv_agentName = helper.getView<TextView>(R.id.tv_agentName)
        // A `when` without a subject checks its conditions from the top down and runs only the
        // first true one. If two conditions could both match, the earlier branch wins.
        when {
            // Agent selection: the row is keyed on agentNo and shows agentName.
            TextUtils.equals(BusinessModule.agent.toString(), selectType) -> {
                // Sets 20dp of horizontal padding and zero vertical padding. Most branches do
                // this, but policy2, product and policyTemplate skip it and keep the padding from
                // the layout.
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                // TextUtils.equals returns true for two nulls. selectedKey is a non-null String,
                // so a null agentNo is never highlighted, while an empty selectedKey does match an
                // empty agentNo. Example: with selectedKey "A01", only the row whose agentNo is
                // "A01" gets the theme button colour.
                if (TextUtils.equals(selectedKey, item.agentNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.agentName)
            }
            // The policy-type branches (policy, ChangeMarketingPolicy, ChannelPolicy, policy2,
            // policyThrid, orgPolicy, policyMerService, SetMarketingPolicy) all key on policyNo
            // and show policyName. They differ only in whether padding is set.
            TextUtils.equals(BusinessModule.policy.toString(), selectType)-> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }

            TextUtils.equals(BusinessModule.ChangeMarketingPolicy.toString(), selectType)  -> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }

            TextUtils.equals(BusinessModule.ChannelPolicy.toString(), selectType) -> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }
            // policy2 sets no padding, so its rows keep the layout's own padding.
            TextUtils.equals(BusinessModule.policy2.toString(), selectType)  -> {
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }
            // policyThrid is matched as spelled in BusinessModule. Any caller must pass exactly
            // that string for the branch to apply.
            TextUtils.equals(BusinessModule.policyThrid.toString(), selectType) -> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }
            //            选择销售员
            TextUtils.equals(BusinessModule.sale.toString(), selectType) -> {
                // Salesperson selection: the row is keyed on saleNo.
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.saleNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                // isEmpty treats both null and "" as empty. A salesperson without a name is shown
                // by saleNo instead. Example: saleName "" and saleNo "S9" shows "S9".
                if (TextUtils.isEmpty(item.saleName)) {
                    helper.setText(R.id.tv_agentName, item.saleNo)
                } else {
                    helper.setText(R.id.tv_agentName, item.saleName)
                }
            }
            // Product selection is keyed on productNo, shows productName and sets no padding.
            TextUtils.equals(BusinessModule.product.toString(), selectType) -> {
                //选择产品
                if (TextUtils.equals(selectedKey, item.productNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.productName)
            }
            // Template selection is keyed on templateNo and sets no padding, unlike
            // policyMyTemplate below, which uses the same fields.
            TextUtils.equals(BusinessModule.policyTemplate.toString(), selectType)  -> {
                if (TextUtils.equals(selectedKey, item.templateNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.templateName)
            }
            // allAgent and directAgent share one branch and are rendered exactly like the agent
            // branch.
            TextUtils.equals(BusinessModule.allAgent.toString(), selectType)
                    || TextUtils.equals(BusinessModule.directAgent.toString(), selectType) -> {

                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.agentNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.agentName)
            }


            // 选择本级运营主体
            TextUtils.equals(BusinessModule.currentDirectAgent.toString(), selectType) -> {
                // The current-level and operating-entity branches below (currentDirectAgent,
                // directOrg, directOrg2) also key on agentNo and show agentName.
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.agentNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.agentName)
            }

            //            选择运营主体
            TextUtils.equals(BusinessModule.directOrg.toString(), selectType) -> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.agentNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.agentName)
            }
            TextUtils.equals(BusinessModule.directOrg2.toString(), selectType) -> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.agentNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.agentName)
            }
//            选择业务组
            TextUtils.equals(BusinessModule.busiGroup.toString(), selectType) -> {
                // Business-group selection: the row is keyed on busiNo and shows busiName.
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.busiNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.busiName)
            }
            //组织政策
            TextUtils.equals(BusinessModule.orgPolicy.toString(), selectType) -> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }
            // Keyed on templateNo and showing templateName, like policyTemplate, but with the 20dp
            // padding.
            TextUtils.equals(BusinessModule.policyMyTemplate.toString(), selectType) -> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.templateNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.templateName)
            }
            //增值流量
            TextUtils.equals(BusinessModule.vasFlow.toString(), selectType)-> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                // Value-added flow entries are dictionary-style pairs: the row is matched on value
                // and labelled with label.
                if (TextUtils.equals(selectedKey, item.value)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.label)
            }

            // policyMerService and SetMarketingPolicy below render exactly like the policy branch.
            TextUtils.equals(BusinessModule.policyMerService.toString(), selectType)-> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }

            TextUtils.equals(BusinessModule.SetMarketingPolicy.toString(), selectType)-> {
                tv_agentName.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0);
                if (TextUtils.equals(selectedKey, item.policyNo)) {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_themeBtnColor))
                } else {
                    tv_agentName.setTextColor(context.getResources().getColor(color.lib_res_666666))
                }
                helper.setText(R.id.tv_agentName, item.policyName)
            }

        }
    }
}
