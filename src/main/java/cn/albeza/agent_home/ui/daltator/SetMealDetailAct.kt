/*
 * Shows the detail of one value-added flow group: its name, default flag, free days, a table of
 * flow entries under a header row, and optional remark notes. When `sourceType` is "MERDETAIL" the
 * group is fetched through the view model and comes back via `vasFlowGroupResult`. Otherwise it is
 * read straight from the "VasFlowGroup" intent extra. Both paths end in `setViewContent`. The
 * observers are registered before the fetch starts, and the title bar is tinted with the theme
 * color after the default toolbar setup.
 */
package cn.albeza.agent_home.ui.daltator

import app.dialog.asContext
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.ConvertUtils

import com.orhanobut.logger.Logger

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.RecyclerDetailBinding
import app.dialog.addDividerDecoration
import app.dialog.measureTextWidth
import app.dialog.setWidth
import app.daltator.DaltaTorViewModel
import app.navigation.getExtra
import agent.home.adapter.SetmealAdapter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

@SuppressLint("SetTextI18n")
@Route(path = "/mermanageract/SetMealDetailAct")
class SetMealDetailAct: BaseActivity<RecyclerDetailBinding>() {
    /**
     * Supplies the `loading` flag that toggles the loading dialog and the fetched group result.
     */
    private val viewModel by viewModels<DaltaTorViewModel>()
    /**
     * Assigned only inside `setViewContent`, so reading it before content arrives throws.
     */
    private lateinit var mSetMealDetailAdapter: SetmealAdapter
    /**
     * Chooses between fetching and reading the extra, and picks the header wording for the
     * "MERDETAIL" and "myPolicyDetail" sources.
     */
    private var sourceType: String? = ""
    private var vasFlowGroup: PolicyTemplateDetailInfo.Data.VasFlowGroup? = null
    /**
     * The values "MY_ADD_POLICY" and "ORG_POLICY" hide `container` in `setViewContent`.
     */
    private var myPolicySource: String? = ""
    override fun getLayoutId() = R.layout.agent_home_daltator_setmealdetail

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading) {
            if (it == true) showLoading() else dismissLoading()

        }
        observeLiveData(viewModel.vasFlowGroupResult) {
            // Null results are ignored and leave the screen unchanged.
            it ?: return@observeLiveData
            setViewContent(it)
        }

        intent.apply {
            // Missing extras become empty strings, so the fetch never receives null ids.
            val vasGroupNo = getExtra<String>("vasGroupNo", "") ?: ""
            val agentNo = getExtra<String>("agentNo", "") ?: ""
            val templateNo = getExtra<String>("templateNo", "") ?: ""
            val merchantNo = getExtra<String>("merchantNo", "") ?: ""
            sourceType = getExtra<String>("sourceType", "") ?: ""// MERDETAIL
            myPolicySource = getExtra<String>("myPolicySource", "") ?: ""
            if (sourceType == "MERDETAIL") {
                viewModel.vasFlowGroupDetail(vasGroupNo, agentNo, templateNo, merchantNo)
            } else {
                vasFlowGroup = getExtra<PolicyTemplateDetailInfo.Data.VasFlowGroup>("VasFlowGroup")
                // This return exits `applyOrientation` itself, leaving the screen blank when the
                // extra is absent.
                vasFlowGroup ?: return
                setViewContent(vasFlowGroup!!)
            }
        }
    }

    private fun setViewContent(vasGroup:  PolicyTemplateDetailInfo.Data.VasFlowGroup) {
        dataBinding.apply {
            textFive.text = vasGroup.name
            textOne.text = if (vasGroup.defaultStatus == "1") "默认套餐" else "非默认套餐"

            container.visibility  = if ((myPolicySource == "MY_ADD_POLICY") || (myPolicySource == "ORG_POLICY")) View.GONE else  View.VISIBLE
            textTwo.text = vasGroup.freeDaysStr

            val vasFlow = vasGroup.vasFlow
            // Picks the entry with the most characters in `triggerConditions`, which is not
            // necessarily the widest rendered text. The result is null for an empty list.
            val maxLengthItem:PolicyTemplateDetailInfo.Data.VasFlowGroup.VasFlow? = vasFlow.maxByOrNull { it.triggerConditions.length }// 最长的字符
            Logger.d("最长的字符长 maxLengthItem: $maxLengthItem")
            // A detached 14sp TextView is used only to measure text, never shown.
            val textView = TextView(asContext())
            textView.textSize = 14f
            // The measured width gets 15dp of padding added. For example, 100px of text on a
            // density-3 screen gives 100 + 45 = 145px.
            val triggerConditionsWidth = textView.measureTextWidth(maxLengthItem?.triggerConditions) + ConvertUtils.dp2px(15f)
            Logger.d("文字宽度：$triggerConditionsWidth--->${ConvertUtils.px2dp(triggerConditionsWidth)}")

            // The same width is applied to the header's trigger column below, so the header and
            // the rows are sized from one value.
            mSetMealDetailAdapter = SetmealAdapter(triggerConditionsWidth,vasGroup.diffFirstStatus)
            val layoutHandView = LayoutInflater.from(asContext()).inflate(R.layout.agent_home_agentmanager_setmeal_head, null)
            val tvSharePercentTitle = layoutHandView.findViewById<TextView>(R.id.tvSharePercentTitle)
            val tvFirstCostLabel = layoutHandView.findViewById<TextView>(R.id.tvFirstCostLabel)
            // When first-charge sharing is on ("1"), the first-charge column is shown and
            // "MULTIPLE" selects the wording without "cost". Otherwise "INTERVAL" selects cost
            // wording, and the sourceType decides between own and subordinate labels.
            if(vasGroup.diffFirstStatus == "1"){// 开启首次收取分润
                tvFirstCostLabel.visibility = View.VISIBLE
                if("MULTIPLE" == vasGroup.setConfigType){
                    tvFirstCostLabel.text = "首次收取分润"
                    tvSharePercentTitle.text = "非首次收取分润"
                }else{
                    tvFirstCostLabel.text = "首次收取分润成本"
                    tvSharePercentTitle.text = "非首次收取分润成本"
                }
            }else{
                tvFirstCostLabel.visibility = View.GONE
                if("INTERVAL" == vasGroup.setConfigType){
                    tvSharePercentTitle.text = if (sourceType == "MERDETAIL" || sourceType == "myPolicyDetail") "分润成本" else "下级成本"
                }else{
                    tvSharePercentTitle.text = if (sourceType == "MERDETAIL" || sourceType == "myPolicyDetail") "分润" else "下级分润"
                }
            }

            val tvTriggerConditions = layoutHandView.findViewById<TextView>(R.id.tvTriggerConditions)
            tvTriggerConditions.setWidth(triggerConditionsWidth.toInt())
            // The header is inserted at position 0, ahead of the list data.
            mSetMealDetailAdapter.addHeaderView(layoutHandView, 0)
            mSetMealDetailAdapter.setList(vasFlow)
            rvSetMealList.addDividerDecoration()
            rvSetMealList.adapter = mSetMealDetailAdapter

            // Each note block shows only when its remark is non-empty; the text is still set
            // either way.
            layout.visibility = if (!TextUtils.isEmpty(vasGroup.remark)) View.VISIBLE else View.GONE
            textThree.text = "注: " + vasGroup.remark
            textFour.visibility = if (!TextUtils.isEmpty(vasGroup.multipleRemark)) View.VISIBLE else View.GONE
            textFour.text = "注:\n" + vasGroup.multipleRemark
        }
    }

    override fun getDefaultTitle(): String =  "套餐详情"

    override fun initListeners() {
        super.initListeners()
    }

    /**
     * The custom styling runs after the base setup so it replaces the default toolbar look.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        setupTitleBar()
    }

    private fun setupTitleBar() {
        val colorRes = cn.albeza.lib_res.R.color.lib_res_themeColor
        // Paints the status bar the theme color with light icons and keeps the content below it.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(colorRes)
            statusBarDarkFont(false)
            init()
        }
        toolbar?.background = ResourcesCompat.getDrawable(resources, colorRes, null)
        setBackIcon(cn.albeza.lib_core.R.mipmap.lib_core_icon_white_back)
        // Throws if the base class provided no title view.
        titleView!!.setTextColor(ContextCompat.getColor(asContext(), cn.albeza.lib_res.R.color.lib_res_white))
    }

}
