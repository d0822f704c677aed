/*
 * Binds each policy template into a card and decides for each row which blocks appear. The blocks
 * are the category label from the dictionary cache, the linked group policy, the policy type (only
 * when orgTag is "ORGTAG"), the cancel and update buttons (only when parentAgentNo is the
 * logged-in agent) and the common-policy name and link button (only when showCommonPolicySwitch is
 * "1" and the list is non-empty). Constructor arguments are copied into fields.
 * POLICY_TYPE_SHOW_ENUM is read once at construction, while POLICY_CATEGORY is read again on every
 * bind. Tapping "more" opens a dialog that lists every common policy through
 * CommonPolicyInfoAdapter.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.dialog.dashIfEmpty
import app.dialog.setTextDrawable
import app.util.DateUtils
import app.session.DictCache
import app.session.UserSession
import agent.policy.util.DisplayTextMapper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.AllDictBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_res.R as ResR
import com.blankj.utilcode.util.ConvertUtils

class PolicyTemplateAdapter3(list: MutableList<PolicyTemplateDetailInfo.Data>, parentAgentNo: String, orgTag: String, showCommonPolicySwitch: String?) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data, BaseViewHolder>(R.layout.agent_home_agentmanager_marker_policy_item_list, list) {

    var dataList: MutableList<PolicyTemplateDetailInfo.Data>
    var orgTag: String
    var showCommonPolicySwitch: String?
    var parentAgentNo: String
    /**
     * This is captured once in init, so a dictionary cached after the adapter is built does not
     * reach it. If no dictionary is cached, it falls back to an empty list.
     */
    var policyTypeShowList: List<AllDictBean.Data.AllDictItemInfo>

    /**
     * Holds the dialog most recently opened, so its submit button can dismiss it. Each "more" tap
     * replaces it.
     */
    var commonPolicyDialog: CommomDialog? = null
    /**
     * Assigned only inside the dialog's view listener. Reading it before any dialog has been built
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mMarketPolicyCommonPolicyInfoListAdapter: CommonPolicyInfoAdapter

    init {
        this.dataList = list
        this.orgTag = orgTag
        this.showCommonPolicySwitch = showCommonPolicySwitch
        this.parentAgentNo = parentAgentNo
        this.policyTypeShowList = DictCache.getDict()?.POLICY_TYPE_SHOW_ENUM ?: emptyList()

    }

    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data) {
        val allDict = DictCache.getDict()
        // The label is found by matching policyCategory against each dictionary entry's value. It
        // stays blank when the dictionary or a match is missing.
        val policyCategoryName = allDict?.POLICY_CATEGORY?.find { it.value == item.policyCategory }?.label ?: ""
        holder.setText(R.id.tvPolicyCategory, policyCategoryName)
        holder.setGone(R.id.fblLinkGroupPolicyRoot,
            TextUtils.isEmpty(item.linkGroupPolicyNo)
        )
        // "(未代理)" is appended when linkGroupPolicyShow is true. The next call then passes an empty
        // direction in place of "right", with the drawable size given as 10dp converted to px.
        holder.setText(R.id.tvLinkGroupPolicyName,
            item.linkGroupPolicyName + (if (item.linkGroupPolicyShow) "(未代理)" else ""))
        val tvLinkGroupPolicyName = holder.getView<TextView>(R.id.tvLinkGroupPolicyName)
        tvLinkGroupPolicyName.setTextDrawable(ResR.mipmap.lib_res_arrow,
            if (item.linkGroupPolicyShow) "" else "right",
            ConvertUtils.dp2px(10f)
        )
        val policyType = item.policyName
        val fblLayoutPolicyType = holder.getView<FlexboxLayout>(R.id.fblLayoutPolicyType)
        val tvPolicyType = holder.getView<TextView>(R.id.tvPolicyType)
        // The match against "ORGTAG" is exact. A null policyTypeShow is looked up as "", and
        // dashIfEmpty is applied to the result. The else branch clears the text so a recycled row
        // does not keep an old label.
        if (orgTag == "ORGTAG") {
            fblLayoutPolicyType.visibility = FlexboxLayout.VISIBLE
            val policyTypeValue = item.policyTypeShow
            tvPolicyType.text = DisplayTextMapper.findLabelByValue(policyTypeValue ?: "", policyTypeShowList).dashIfEmpty()
        } else {
            fblLayoutPolicyType.visibility = FlexboxLayout.GONE
            tvPolicyType.text = ""
        }
        // The cancel button needs both cancelStatus and the parentAgentNo match. Every branch sets
        // visibility so state from recycled rows never leaks into this one.
        if (item.cancelStatus) {
            if (TextUtils.equals(parentAgentNo, UserSession.getLogin()?.agentNo)) {
                holder.getView<ShapeTextView>(R.id.shape_txt_cancel).visibility = View.VISIBLE
            } else {
                holder.getView<ShapeTextView>(R.id.shape_txt_cancel).visibility = View.GONE
            }
        } else {
            holder.getView<ShapeTextView>(R.id.shape_txt_cancel).visibility = View.GONE
        }
        val commonPolicyShape = holder.getView<ShapeTextView>(R.id.shape_common_policy)
        // Only the exact string "1" selects the "取消关联融合版" text with grey colours. Null or any
        // other value selects "关联融合版" with theme colours.
        if (TextUtils.equals(item.commonPolicyConnectSwitch, "1")) {
            commonPolicyShape.text = "取消关联融合版"
            commonPolicyShape.setTextColor(context.getColor(ResR.color.lib_res_666666))
            commonPolicyShape.applyButtonColor(ResR.color.lib_res_text_F7F8F9)
        } else {
            commonPolicyShape.text = "关联融合版"
            commonPolicyShape.setTextColor(context.getColor(ResR.color.lib_res_themeBtnColor))
            commonPolicyShape.applyButtonColor(ResR.color.lib_res_8_themeBtnColor)
        }

        // This depends only on the adapter-wide parentAgentNo and the current login, so every row
        // gets the same result.
        if (TextUtils.equals(parentAgentNo, UserSession.getLogin()?.agentNo)) {
            holder.getView<ShapeTextView>(R.id.shape_txt_update).visibility = View.VISIBLE
        } else {
            holder.getView<ShapeTextView>(R.id.shape_txt_update).visibility = View.GONE
        }
        val marker_policy_type = holder.getView<TextView>(R.id.txt_policy_name)

        // 导入模板，名称
        holder.setGone(R.id.fblLayoutImportTemplate,
            TextUtils.isEmpty(item.useTemplateName)
        )
        // 产品名称
        holder.setText(R.id.txt_product_name, item.productName)

        val fblCommonPolicy = holder.getView<FlexboxLayout>(R.id.fblCommonPolicy)
        val txtCommonPolicyName = holder.getView<TextView>(R.id.txt_common_policy_name)
        val txtCommonPolicyMore = holder.getView<TextView>(R.id.txt_common_policy_more)
        // Example: with the switch at "1" and three entries, the first name is shown and "more"
        // opens a dialog listing all three. With one entry, "more" is hidden. With null or zero
        // entries, the name row and the link button are both hidden.
        if (TextUtils.equals(showCommonPolicySwitch, "1")) {
            if (item.commonPolicyInfoList != null && item.commonPolicyInfoList.size > 0) {
                // This overrides the link button's visibility after its text and colours were set
                // above. The button therefore appears only together with a non-empty list.
                fblCommonPolicy.visibility = View.VISIBLE
                commonPolicyShape.visibility = View.VISIBLE
                txtCommonPolicyName.text = "${item.commonPolicyInfoList[0].policyName}"
                if (item.commonPolicyInfoList.size > 1) {
                    txtCommonPolicyMore.visibility = View.VISIBLE
                    // The listener is set again on every bind, so it always captures the item
                    // currently bound to this holder.
                    txtCommonPolicyMore.setOnClickListener {
                        showCommonPolicyDialog(item)
                    }
                } else {
                    txtCommonPolicyMore.visibility = View.GONE
                }
            } else {
                fblCommonPolicy.visibility = View.GONE
                commonPolicyShape.visibility = View.GONE
            }
        } else {
            fblCommonPolicy.visibility = View.GONE
            commonPolicyShape.visibility = View.GONE
        }

        // 更新时间
        holder.setGone(R.id.fblLayoutUpdateDate,
            TextUtils.isEmpty(item.lastEditTime)
        )
        holder.setText(R.id.tvUpdateDate, DateUtils.formatTimestamp(item.lastEditTime))
        holder.setText(R.id.tvImportTemplateName, item.useTemplateName)

        holder.setText(R.id.txt_policy_name, policyType)
        // The product row is hidden exactly when policyCategory equals "GROUP".
        holder.setGone(R.id.fblProductRoot, item.policyCategory == "GROUP")
    }

    /**
     * Resolves the colour resource against the view's context. intoBackground is then called to
     * apply the builder's updated solid colour to the background.
     */
    private fun ShapeTextView.applyButtonColor(@ColorRes color: Int) {
        this.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, color))
        this.shapeDrawableBuilder.intoBackground()
    }

    /**
     * Builds the dialog from its layout. The view listener creates a fresh CommonPolicyInfoAdapter
     * over the item's whole commonPolicyInfoList, attaches it to the list view, and makes submit
     * dismiss the dialog held in commonPolicyDialog.
     */
    private fun showCommonPolicyDialog(data: PolicyTemplateDetailInfo.Data) {
        commonPolicyDialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_common_policy_info_list)
            .setViewListener { view ->
                val mCommonPolicyList = view?.findViewById<View>(R.id.lvRecyclerView) as CommonLinerRecyclerView
                mMarketPolicyCommonPolicyInfoListAdapter = CommonPolicyInfoAdapter()
                mMarketPolicyCommonPolicyInfoListAdapter.setNewInstance(data.commonPolicyInfoList as MutableList<PolicyTemplateDetailInfo.Data.CommonPolicyInfoListModel>?)
                mCommonPolicyList.adapter = mMarketPolicyCommonPolicyInfoListAdapter
                mMarketPolicyCommonPolicyInfoListAdapter.notifyDataSetChanged()
                val submit = view?.findViewById<View>(CoreR.id.submit) as TextView
                submit.setOnClickListener {
                    commonPolicyDialog?.dismiss()
                }
            }
        // Touching outside does not close the dialog.
        commonPolicyDialog?.setCanceledOnTouchOutside(false)
        commonPolicyDialog?.show()
    }
}
