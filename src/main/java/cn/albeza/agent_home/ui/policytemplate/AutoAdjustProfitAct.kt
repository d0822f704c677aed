/*
 * Lets the user review and save the settlement-cost adjustment groups of one policy template
 * detail that arrives in the "data" extra, and hands the updated detail back to the caller.
 * applyOrientation reads the extras and subscribes to the loading and policy-check results, while
 * setupViews, run from initListeners, fills the labels, range choice and adapter from that same
 * detail object. Saving validates the groups, sends a trimmed copy of the detail to checkPolicy,
 * and the check result either finishes the screen with the detail or pushes this policy's
 * adjust-profit errors into the adapter. setupViews reads detailInfo, so it relies on the extras
 * having been read first.
 */
package cn.albeza.agent_home.ui.policytemplate

import app.dialog.setTextDrawable
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import agent.home.adapter.AutoAdjustProfitAdapter
import app.binding.RecyclerFooterBinding
import agent.policy.util.DisplayTextMapper
import agent.policy.util.PolicyTemplateHelper
import app.policytemplate.PolicyTemplateViewModel
import app.dialog.asContext
import app.dialog.showActivityMessage
import app.navigation.getExtra
import app.navigation.finishWithResult
import app.util.ColorUtils
import app.decoration.PaintDividerItemDecoration
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.clearCollectionsData
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R as LibResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自动调整结算成本
 */
@Route(path = "/policytemplate/AutoAdjustProfitAct")
class AutoAdjustProfitAct : BaseActivity<RecyclerFooterBinding>() {

    /**
     * Shared by view setup, validation, submission and the success result; the group list given to
     * the adapter is the same list that is validated and submitted.
     */
    private var detailInfo: PolicyTemplateDetailInfo.Data? = null
    private val viewModel: PolicyTemplateViewModel by viewModels()
    /**
     * Errors passed in with the "errorMsg" extra; they reach the adapter on first display only
     * when non-empty.
     */
    private var errorList: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.AgentAdjustProfitErrorRespVo>? = null
    private var tag = ""
    private var adapter = AutoAdjustProfitAdapter()
    private lateinit var mRangeTypeList: ArrayList<AllDictBean.Data.AllDictItemInfo>
    /**
     * Range value sent with the save and written back to detailInfo on success; it is empty when
     * nothing is picked or the stored value is not among the offered options.
     */
    var rangeType = ""

    override fun getLayoutId(): Int = R.layout.agent_home_autoadjustprofit

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading) { isLoading ->
            if (isLoading == true) showLoading() else dismissLoading()
        }
        errorList = intent.getExtra<MutableList<PolicyTemplateCheckInfo.Data.PolicyError.AgentAdjustProfitErrorRespVo>>("errorMsg")
        tag = intent.getExtra<String>("mTag", "")
        detailInfo = intent.getExtra<PolicyTemplateDetailInfo.Data>("data")
        // The check result is raw JSON: it is parsed as HeadBean only to read the code, and on any
        // code other than "200" it is parsed again as PolicyTemplateCheckInfo for the message and
        // errors.
        observeLiveData(viewModel.policyCheck) {
            val head = Gson().fromJson(it, HeadBean::class.java)
            if (TextUtils.equals("200", head.code)) {
                showActivityMessage("保存成功")
                // With no detail the success message still shows, but the screen stays open.
                val data = detailInfo ?: return@observeLiveData
                data.rangeType = rangeType

                // Finishing runs on lifecycleScope, so the 300 ms wait is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch {
                    delay(300)
                    finishWithResult("result" to data)
                }
            } else {
                val result =
                    Gson().fromJson(it, PolicyTemplateCheckInfo::class.java)
                showActivityMessage(result.message)
                val fileError = result.data?.policyErrorList ?: return@observeLiveData
                if (CollectionUtils.isNotEmpty(fileError))
                {
                    // The error list can cover several policies; the entry for this policyNo is
                    // picked, with an empty string when there is no detail, and a null result
                    // leaves the adapter's errors as they were.
                    val profitErrorList = PolicyTemplateHelper.findPolicyError(
                        fileError,
                        detailInfo?.policyNo ?: ""
                    )?.adjustProfitErrors
                    updateErrorList(profitErrorList)
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        setupViews()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Rows are separated by a 10 dp divider whose colour comes from a library resource, turned
        // into a hex string and parsed back.
        dataBinding?.recyclerView?.addItemDecoration(
            PaintDividerItemDecoration(
                asContext(),
                0,
                ConvertUtils.dp2px(10f),
                Color.parseColor(
                    ColorUtils.toHexString(
                        resources.getColor(
                            LibResR.color.lib_res_text_F5F6FA
                        )
                    )
                )
            )
        )
    }

    override fun getDefaultTitle(): String {
        return "自动调整结算成本"
    }

    private fun setupViews() {
        dataBinding.textThird.text =
            DisplayTextMapper.dimensionLabel(detailInfo?.userType)

        // 范围
        mRangeTypeList = arrayListOf()
        val loginResponse = UserSession.getLogin()
        // Only for agentLevel "1" does the list get its two options and the field become
        // clickable; for any other level the list stays empty.
        if (TextUtils.equals("1", loginResponse?.agentLevel)) {
            val itemInfo1 = AllDictBean.Data.AllDictItemInfo("全层级同步调", "ALL_AGENT")
            val itemInfo2 = AllDictBean.Data.AllDictItemInfo("仅调直属下级", "DIRECTLY_AGENT")
            mRangeTypeList.add(itemInfo1)
            mRangeTypeList.add(itemInfo2)

            dataBinding.txtRangeType.setTextDrawable(
                LibResR.mipmap.lib_res_arrow,
                "right"
            )
            dataBinding.txtRangeType.setOnClickListener { showRangeTypePicker(it) }
        }

        // Example: a stored "DIRECTLY_AGENT" shows "仅调直属下级" for a level-1 agent, but for any other
        // level the lookup misses and both the text and rangeType become empty.
        val rangeInfo = mRangeTypeList.firstOrNull { it.value == detailInfo?.rangeType }
        if (rangeInfo != null) {
            dataBinding.txtRangeType.text = rangeInfo.label
            rangeType = rangeInfo.value
        } else {
            dataBinding.txtRangeType.text = ""
            rangeType = ""
        }

        dataBinding.titleBar.let { titleBar ->
            titleBar.leftButton.text = "取消"
            titleBar.rightButton.text = "保存"
            titleBar.leftButton.setOnClickListener { onCancelClick(it) }
            titleBar.rightButton.setOnClickListener { onSaveClick(it) }
        }

        // Inside apply, errorList names the adapter's property, so the activity's own field must
        // be reached with the this@ qualifier.
        adapter.apply {
            setList(detailInfo?.adjustProfitGroupList)
            tradeType = detailInfo?.userType
            this@AutoAdjustProfitAct.errorList?.let {
                if (CollectionUtils.isNotEmpty(it)) {
                    errorList = it
                }
            }
        }
        dataBinding.recyclerView.adapter = adapter
    }

    private fun onCancelClick(view: View) {
        finish()
    }


    private fun onSaveClick(view: View) {
        // Invalid groups block the request and only show the generic input error.
        if (PolicyTemplateHelper.isAdjustProfitValid(detailInfo?.adjustProfitGroupList)) {
            submitPolicy()
        } else {
            showActivityMessage(asContext().getString(R.string.error_input_message))
        }
    }

    private fun showRangeTypePicker(view: View) {
        PickerUitls.showSingleCommonPicker(
            asContext(),
            mRangeTypeList,
            mRangeTypeList.map { it.label }
        ) { onRangeTypeSelected(it) }
    }

    private fun onRangeTypeSelected(itemInfo: AllDictBean.Data.AllDictItemInfo) {
        dataBinding.txtRangeType.text = itemInfo.label
        rangeType = itemInfo.value
    }

    private fun submitPolicy() {
        // A Gson round trip builds an independent copy, so clearCollectionsData strips collections
        // from the copy and not from the detail on screen.
        val info = Gson().fromJson(
            Gson().toJson(detailInfo),
            PolicyTemplateDetailInfo.Data::class.java
        )!!
        info.clearCollectionsData()
        // The copy is given the original group list back, so the edited groups are the only
        // collection submitted.
        info.adjustProfitGroupList = detailInfo?.adjustProfitGroupList!!
        info.rangeType = rangeType
        // The single detail is wrapped in AgentPolicyInfo and turned into a JsonObject tree for
        // checkPolicy.
        val policyInfo = AgentPolicyInfo(arrayListOf(info))
        val jsonObject =
            Gson().toJsonTree(policyInfo) as JsonObject
        viewModel.checkPolicy(jsonObject)
    }

    /**
     * A null list keeps the previous errors; otherwise the adapter's errors are replaced and every
     * row is redrawn.
     */
    private fun updateErrorList(errorList: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.AgentAdjustProfitErrorRespVo>?) {
        if (errorList == null) return
        adapter.errorList = errorList
        adapter.notifyDataSetChanged()
    }
}
