package cn.albeza.agent_home.ui.policytemplate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import action.assessment.ActionAssessmentSetFragment
import action.assessment.PolicyActivitySetFragment
import action.assessment.RalbeRiaSetFragment
import action.assessment.TradeCommissionSetFragment2
import action.assessment.ValueAddedServiceFragment
import agent.home.adapter.FragmentTabAdapter
import app.binding.PolicyDetailBinding2
import app.model.PolicyKind
import app.model.SubmitAction
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.navigation.ActivityNavigator
import app.navigation.startForResult
import app.dialog.setEditDrawable
import app.dialog.setTextDrawable
import dagger.hilt.android.AndroidEntryPoint
import app.log.LogUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 政策模板修改
 */
@Route(path = "/policytemplate/PolicyTemplateDetailAct")
@AndroidEntryPoint
class PolicyTemplateDetailAct : BaseActivity<PolicyDetailBinding2>() {

    /**
     * Assigned in initData from the "data" extra. The !! there throws if the extra is
     * absent, and any read before that throws an uninitialized-property error.
     */
    private lateinit var policyDetailData: Data  //  政策数据
    //   默认为编辑模式   展示政策模板数据
    private var editTag: Boolean = true  // true: 编辑模式    false: 创建模式




    //    创建政策模板
    private var createPolicyTempTag: Boolean = false  //  默认false
    private var templateName = ""  //  模板名称
    private var policyCategory = "0"  // 政策分类

    //   权限tag
    private var tabTag = "payment"


    /**
     * Keys are fragment names such as "TradeCommissionSetEditFragment". The values are cast to a
     * fixed type per key when data returns.
     */
    private val fragmentMap = mutableMapOf<String,Fragment>()

    override fun getLayoutId() = cn.albeza.agent_home.R.layout.agent_home_policytemplate_detail_act

    override fun getDefaultTitle() =
        if (intent.getStringExtra("tag") == PolicyKind.PolicyTemplate.toString()) "政策模板" else "政策详情"

    override fun initData() {
        super.initData()
        //   拿到数据
        policyDetailData = (intent.getSerializableExtra("data") as Data?)!!
        val isTemplate = intent.getStringExtra("tag") == PolicyKind.PolicyTemplate.toString()
        dataBinding.txtTwo.text = policyDetailData.templateName
        dataBinding.rootLayout.visibility = if (isTemplate) View.VISIBLE else View.GONE
        dataBinding.txtTwo.visibility = dataBinding.rootLayout.visibility
        dataBinding.txtThree.text = policyDetailData.policyName
        setupTabs()
        val bottom = dataBinding.bottomActionLayout
        bottom.root.visibility = if (isTemplate) View.VISIBLE else View.GONE
        bottom.btnVasFree.visibility = View.GONE
        bottom.btnUpdateTrafficFee.visibility = View.GONE
        bottom.btnNext.text = "修改"
        //  模板修改：结果经 dataUpdateResult 更新各页
        bottom.btnNext.setOnClickListener {
            dataUpdateResult(Intent(this, PolicyTemplateAddAct::class.java).putExtra("tag", SubmitAction.update.toString())
                .putExtra("data", getPolicyDetailData()))
        }
    }

    /**
     * Detail pages, in the order of the edit screens: trade, assessment, activity, value-added,
     * merchant service, under the fragmentMap keys that dataUpdateResult reads.
     */
    private fun setupTabs() {
        val data = policyDetailData
        val tag = intent.getStringExtra("tag").toString()
        val intentFlag = intent.getStringExtra("myPolicyDetail") ?: ""
        val agentNo = intent.getStringExtra("agentNo") ?: ""
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        fun page(title: String, key: String, fragment: Fragment?) {
            fragment ?: return
            titles.add(title); fragments.add(fragment); fragmentMap[key] = fragment
        }
        if (data.policyCategory != "GROUP") {
            page("交易分润设置", "TradeCommissionSetEditFragment", TradeCommissionSetFragment2.newInstance(data))
        }
        page("活动考核设置", "ActionAssessmentSetEditFragment", ActionAssessmentSetFragment().apply {
            arguments = Bundle().apply { putSerializable("data", data); putString("tag", tag) }
        })
        if (CollectionUtils.isNotEmpty(data.policyActivityList)) {
            page("政策活动设置", "AgentPolicyActivityVoSetEditFragment", PolicyActivitySetFragment().show2(data, tag))
        }
        if ((CollectionUtils.isNotEmpty(data.vasFlowGroupList) || CollectionUtils.isNotEmpty(data.vasServiceList)) && data.policyCategory != "GROUP") {
            page("增值服务设置", "VasProfitSetEditFragment", ValueAddedServiceFragment.newInstance(data, tag, intentFlag, agentNo,
                intent.getStringExtra("myPolicySource") ?: ""))
        }
        if (CollectionUtils.isNotEmpty(data.merServiceList) && data.policyCategory != "GROUP") {
            page("商户服务费设置", "RalbeRiaEditFragment", RalbeRiaSetFragment.show(data, tag, intentFlag, agentNo))
        }
        dataBinding.vpView.offscreenPageLimit = fragments.size
        dataBinding.vpView.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.xtabLayout.setupWithViewPager(dataBinding.vpView)
        dataBinding.xtabLayout.visibility = if (fragments.size <= 1) View.GONE else View.VISIBLE
    }


    //  set

    fun setTemplateName(templateName: String) {
        this.templateName = templateName
    }

    fun setCreatePolicyTempTag(createPolicyTempTag: Boolean) {
        this.createPolicyTempTag = createPolicyTempTag
    }

    fun setPolicyCategory(policyCategory: String) {
        this.policyCategory = policyCategory
    }

    fun setPolicyDetailData(policyDetailData: Data) {
        this.policyDetailData = policyDetailData
    }

    fun setEditMode(editTag: Boolean) {
        this.editTag = editTag
    }

    //   get
    fun getPolicyDetailData(): Data {
        return this.policyDetailData
    }

    /**
     * Resets the field's arrow to "down" on any touch that reaches the popup. Returning false
     * leaves the event unconsumed, so the popup still handles dismissal and item clicks.
     */
    internal class PopupEditTextTouchListener(private val editText: EditText) : View.OnTouchListener{
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
            LogUtils.log("popupWindow")
            //   需要在优化弹窗时把drawable图标改回正常状态
            editText.setEditDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
            // false keeps the default PopupWindow touch handling, such as dismiss on outside
            // touch.
            return false
        }


    }

    /**
     * 接收更新数据
     */
    private val dataUpdateResult: (Intent) -> Unit = { intent ->
        startForResult(intent) { data ->
            if (data != null) {
                // Any returned result switches to edit mode and replaces the policy data. The cast
                // throws if "updateData" is missing or is not a Data.
                setEditMode(true)
                val updateData = data.getSerializableExtra("updateData") as Data
                setPolicyDetailData(updateData)
                getPolicyDetailData().policyCategory
                dataBinding.txtTwo.text = getPolicyDetailData().templateName
                //   更新各个编辑页的数据
                if (fragmentMap.containsKey("TradeCommissionSetEditFragment")) {
                    (fragmentMap["TradeCommissionSetEditFragment"] as TradeCommissionSetFragment2).updateData(updateData)
                }
                // Only fragments registered in fragmentMap under these exact keys are refreshed.
                // Missing keys are skipped silently.
                if (fragmentMap.containsKey("ActionAssessmentSetEditFragment")) {
                    (fragmentMap["ActionAssessmentSetEditFragment"] as ActionAssessmentSetFragment).updateData(updateData)
                }
                if (fragmentMap.containsKey("AgentPolicyActivityVoSetEditFragment")) {
                    (fragmentMap["AgentPolicyActivityVoSetEditFragment"] as PolicyActivitySetFragment).refresh(updateData)
                }
                if (fragmentMap.containsKey("VasProfitSetEditFragment")) {
                    (fragmentMap["VasProfitSetEditFragment"] as ValueAddedServiceFragment).resetData(updateData)
                }
                if (fragmentMap.containsKey("RalbeRiaEditFragment")) {
                    (fragmentMap["RalbeRiaEditFragment"] as RalbeRiaSetFragment).apply { policyData = updateData; updateView() }
                }
            }
        }
    }

    //  返回结果
    private val agentEditResult: (Intent) -> Unit = { intent ->
        startForResult(intent) { data ->
            if (data != null) {
                // Any non-null result closes this screen with returnTag = "success".
                ActivityNavigator.finishWithResult(this, "returnTag" to "success")
            }
        }
    }


    //  popupWindow
    private var popupWindow: PopupWindow? = null

    /**
     * "makePolicy" is treated as a payment tab. tabTag starts as "payment".
     */
    private fun isPaymentTag(tabTag: String): Boolean {
        return "payment" == tabTag || "makePolicy" == tabTag
    }

    private fun isRebateTag(tabTag: String): Boolean {
        return "rebate" == tabTag
    }


    /**
     * Same pattern as the popup in popupCost, but attached to a TextView and 150dp tall. It writes
     * popupWindow back through act.
     */
    private class PopupTextLayoutListener(
        private val layout: LinearLayout,
        private val act: PolicyTemplateDetailAct,
        private val popupView: View,
        private val textView: TextView,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            p1: Int,
            p2: Int,
            p3: Int,
            p4: Int,
            p5: Int,
            p6: Int,
            p7: Int,
            p8: Int,
        ) {
            // Removed first so the popup is created only once for this layout change.
            view.removeOnLayoutChangeListener(this)
            val width = layout.width
            LogUtils.log("LinearLayout Width: " + width)
            // 2. 创建 PopupWindow 对象并设置宽度和高度
            // 1. 参数 1：PopupWindow 的视图
            // 2. 参数 2：PopupWindow 的宽度
            // 3. 参数 3：PopupWindow 的高度
            act.popupWindow = PopupWindow(popupView, width,SizeUtils.dp2px(150f), true)
            act.popupWindow?.showAsDropDown(layout,0,0)

            act.popupWindow!!.setTouchInterceptor(PopupTextTouchListener(textView))
        }
    }


    internal class PopupTextTouchListener(private val textView: TextView) : View.OnTouchListener{
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
            LogUtils.log("popupWindow")
            //   需要在优化弹窗时把drawable图标改回正常状态
            textView.setTextDrawable(R.mipmap.lib_res_icon_down_big,"right",SizeUtils.dp2px(10f))
            // false leaves the touch unconsumed so the popup's own handling still runs.
            return false
        }

    }



}
