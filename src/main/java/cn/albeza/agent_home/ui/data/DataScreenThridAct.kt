/*
 * A filter screen for third-party data that receives a DataThirdRequestInfo in the "data" extra
 * and edits only the selected organization and the data range. The other date, product, policy and
 * status fields are copied in and returned untouched. An organization is chosen in ChosePolicyAct,
 * which is launched through a headless ActivityResultFragment, and a range is chosen from labels
 * in the DATA_ORG_ENUM dictionary. Reset restores both to their defaults. Search builds a new
 * request and finishes with it under "data". initListeners must run before any handler, since it
 * fills the properties from the intent.
 */
package cn.albeza.agent_home.ui.data

import app.dialog.asContext
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.dialog.showActivityMessage
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.finishWithResult
import app.navigation.putExtras
import app.model.BusinessModule
import app.session.DictCache
import app.session.UserSession
import app.binding.AbstractSettleItemBinding
import agent.policy.util.DisplayTextMapper
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataThirdRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
@Route(path = "/data/DataScreenThridAct")
class DataScreenThridAct : BaseActivity<AbstractSettleItemBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Starts as true, but initListeners replaces it with the value from the incoming request.
     */
    var thirdPartyData: Boolean = true
    var dateTypeIndex: Int = 1
    var selectTypeIndex: Int = 2

    /**
     * These have no controls here and are copied straight from the request into the search result.
     */
    var dateMonthType: String = ""
    var checkTypeName: String = ""
    var beginActivityTime: String = ""
    var endActivityTime: String = ""
    var productNo: String = ""
    var productName: String = ""
    var policyNo: String = ""
    var policyName: String = ""
    var transactionStatus: String = ""

    /**
     * The organization and range pairs are the editable selections; the No values go into the
     * request and the Name values are displayed.
     */
    var organNo: String = ""
    var organName: String = ""
    var dataRangeNo: String = ""
    var dataRangeName: String = ""

    /**
     * Set from the intent in initListeners and rebuilt in onSearchClick.
     */
    lateinit var mDataThirdRequestInfo: DataThirdRequestInfo

    /**
     * labels mirrors dictItems in the same order and feeds the single picker.
     */
    private var dictItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    val labels: MutableList<String> = ArrayList()

    /**
     * A missing dictionary makes getDict()!! throw, which is caught and leaves labels as it was;
     * labels is only cleared when a non-empty list replaces it.
     */
    fun loadDictItems() {
        try {
            dictItems = DictCache.getDict()!!.DATA_ORG_ENUM
            if (dictItems != null && dictItems!!.isNotEmpty()) {
                labels.clear()    // 填充数据前先清空
                dictItems!!.forEach {
                    labels.add(it.label)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int = R.layout.agent_home_data_thrid_screen_act

    override fun getDefaultTitle(): String = "筛选"

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        // The caller must supply a DataThirdRequestInfo under "data", or this cast throws.
        this.mDataThirdRequestInfo = this.intent.getSerializableExtra("data") as DataThirdRequestInfo
        loadDictItems()
        this.dataBinding.apply {
            this@DataScreenThridAct.thirdPartyData = mDataThirdRequestInfo.isThirdPartyData
            this@DataScreenThridAct.dateTypeIndex = mDataThirdRequestInfo.dateTypeIndex       // 按日期查询选中项
            this@DataScreenThridAct.selectTypeIndex = mDataThirdRequestInfo.selectTypeIndex     // 按自然日筛选选中项
            this@DataScreenThridAct.dateMonthType = mDataThirdRequestInfo.dateMonthType      // 按月
            this@DataScreenThridAct.checkTypeName = mDataThirdRequestInfo.checkTypeName      // 当前选中的类型
            this@DataScreenThridAct.beginActivityTime = mDataThirdRequestInfo.beginActivityTime  // 按自定义日期：开始时间
            this@DataScreenThridAct.endActivityTime = mDataThirdRequestInfo.endActivityTime    // 按自定义日期：结束时间
            this@DataScreenThridAct.productNo = mDataThirdRequestInfo.productNo           // 产品
            this@DataScreenThridAct.productName = mDataThirdRequestInfo.productName          // 产品：名称
            this@DataScreenThridAct.policyNo = mDataThirdRequestInfo.policyNo            // 政策组
            this@DataScreenThridAct.policyName = mDataThirdRequestInfo.policyName           // 政策组：名称
            this@DataScreenThridAct.transactionStatus = mDataThirdRequestInfo.transactionStatus  // 交易状态
            this@DataScreenThridAct.organNo = mDataThirdRequestInfo.organNo                    // 选中的点位
            this@DataScreenThridAct.organName = mDataThirdRequestInfo.organName                // 选中的点位：名称
            this@DataScreenThridAct.dataRangeNo = mDataThirdRequestInfo.dataRangeNo            // 数据范围：ALL全部数据
            this@DataScreenThridAct.dataRangeName = mDataThirdRequestInfo.dataRangeName        // 数据范围：名称
            // rightText shows the organization name and leftText shows the data range name.
            rightText.text = organName
            leftText.text = dataRangeName
        }
    }

    /** 点位选择 */
    fun onPolicyPickClick(act: DataScreenThridAct, binding: AbstractSettleItemBinding, view: View) {
        // The string form of directOrg is sent as "tag", along with the current organNo as
        // "content".
        val tab: String = BusinessModule.directOrg.toString()
        val intent: Intent = Intent(act, ChosePolicyAct::class.java).putExtras(
            "tag" to tab,
            "content" to act.organNo,
            "action" to "clear"
        )
        // Each launch bumps the shared request code, so codes stay distinct between picks (for
        // example 7 becomes 8).
        val resultFragment: ActivityResultFragment = ActivityResultFragment()
        ActivityResultRequestCode.requestCode += 1
        val requestCode: Int = ActivityResultRequestCode.requestCode
        // A null result (nothing returned) keeps the existing organization; the fragment is
        // removed in either case.
        resultFragment.startForResult(requestCode, intent) { dat: Intent? ->
            if (dat != null) {
                val name: String = dat.getStringExtra("name") ?: ""
                // Here a missing "no" falls back to an empty string.
                val no: String = dat.getStringExtra("no") ?: ""
                // An empty name clears organNo and shows the logged-in user's agentName instead,
                // or "null" without a login.
                if (TextUtils.isEmpty(name)) {
                    act.organNo = ""
                    act.organName = "${UserSession.getLogin()?.agentName}"
                } else {
                    act.organNo = no
                    act.organName = name
                }
                binding.rightText.text = act.organName
            }
            // commitAllowingStateLoss avoids a failure when the result arrives after the state has
            // been saved.
            act.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
        }
        // The fragment is attached only after the callback is set up.
        act.fragmentManager.beginTransaction().add(resultFragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /** 数据范围选择 */
    fun onLabelPickClick(act: DataScreenThridAct, binding: AbstractSettleItemBinding, view: View) {
        // Until the dictionary labels exist, reload them, ask the user to retry, and do not open
        // the picker.
        if (labels.size < 1) {
            loadDictItems()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(act.asContext(), act.labels, object : PickerUitls.ResultCallBack {
            override fun onSucceed(label: String?) {
                act.dictItems?.let { items ->
                    label?.let {
                        // Finds the dictionary value for the picked label; the !! throws when no
                        // item matches it.
                        act.dataRangeNo = DisplayTextMapper.findValueByLabel(it, items)!!
                    }
                }
                // A null label becomes the string "null" in dataRangeName.
                act.dataRangeName = "$label"
                binding.leftText.text = label
            }
        })
    }

    /** 重置  */
    fun onResetClick(act: DataScreenThridAct, binding: AbstractSettleItemBinding, view: View) {
        // Resets only the organization and range, to the user's own name and "ALL" ("全部数据").
        act.organNo = ""
        act.organName = "${UserSession.getLogin()?.agentName}"
        act.dataRangeNo = "ALL"
        act.dataRangeName = "全部数据"
        binding.rightText.text = act.organName
        binding.leftText.text = act.dataRangeName
    }

    /** 搜索 */
    fun onSearchClick(act: DataScreenThridAct, view: View) {
        // The constructor takes its arguments by position, so this order has to match
        // DataThirdRequestInfo.
        act.mDataThirdRequestInfo = DataThirdRequestInfo(    // 点击搜索后的参数
            act.thirdPartyData,
            act.organNo,
            act.organName,
            act.dataRangeNo,
            act.dataRangeName,
            act.dateTypeIndex,
            act.selectTypeIndex,
            act.dateMonthType,
            act.checkTypeName,
            act.beginActivityTime,
            act.endActivityTime,
            act.productNo,
            act.productName,
            act.policyNo,
            act.policyName,
            act.transactionStatus
        )
        Logger.d("mDataThirdRequestInfo=${Gson().toJson(act.mDataThirdRequestInfo)}")
        // Sent back under "data", matching the key initListeners reads.
        act.finishWithResult("data" to act.mDataThirdRequestInfo)
    }

    /**
     * leftLayout picks the organization, leftText picks the range, and bottomButtons holds reset
     * and search.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        this.dataBinding.apply {
            this.leftLayout.setOnClickListener { onPolicyPickClick(this@DataScreenThridAct, this, it) }
            this.leftText.setOnClickListener { onLabelPickClick(this@DataScreenThridAct, this, it) }
            this.bottomButtons.reset.setOnClickListener { onResetClick(this@DataScreenThridAct, this, it) }
            this.bottomButtons.btnSearch.setOnClickListener { onSearchClick(this@DataScreenThridAct, it) }
        }
    }

    /**
     * The ActionSheetDialog callback just shows the clicked index.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }
}
