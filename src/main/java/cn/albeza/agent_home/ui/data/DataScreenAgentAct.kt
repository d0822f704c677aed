/*
 * A filter screen that receives a DataAgentRequestInfo in the "data" extra, copies every field
 * into mutable properties, and lets the user change only the selected point and the data range.
 * The point is picked in ChosePolicyAct, which is started through a headless
 * ActivityResultFragment, and the range is picked from labels in the DATA_RANGE_ENUM dictionary.
 * Reset restores both to their defaults. Search rebuilds the request from the properties and
 * finishes with it, so the date, product, policy and status fields pass through unchanged.
 * initListeners must run first because it fills the properties from the intent.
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
import app.binding.TwoColumnInfoBinding
import agent.policy.util.DisplayTextMapper
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataAgentRequestInfo
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.orhanobut.logger.Logger
@Route(path = "/data/DataScreenAgentAct")
class DataScreenAgentAct : BaseActivity<TwoColumnInfoBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Defaults only; initListeners overwrites every one of these from the incoming request.
     */
    var thirdPartyData: Boolean = false
    var dateTypeIndex: Int = 1
    var selectTypeIndex: Int = 2

    /**
     * These date, product, policy and status values have no control on this screen and are only
     * carried back in onSearchClick.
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
     * These are the only values this screen edits; the No field goes into the request and the Name
     * field is what the screen shows.
     */
    var agentNo: String = ""
    var agentName: String = ""
    var dataRangeNo: String = ""
    var dataRangeName: String = ""

    /**
     * Assigned from the intent in initListeners and replaced by a new instance in onSearchClick.
     */
    lateinit var mDataAgentRequestInfo: DataAgentRequestInfo

    /**
     * labels keeps the same order as dictItems and is the list shown in the picker; it stays empty
     * until the dictionary loads.
     */
    private var dictItems: List<AllDictBean.Data.AllDictItemInfo>? = null
    val labels: MutableList<String> = ArrayList()

    /**
     * If the dictionary cache is empty, getDict()!! throws, the exception is caught and labels
     * keeps its old content; an empty enum list also leaves labels untouched.
     */
    fun loadDictItems() {
        try {
            dictItems = DictCache.getDict()!!.DATA_RANGE_ENUM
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

    override fun getLayoutId(): Int = R.layout.agent_home_data_screen_act

    override fun getDefaultTitle(): String = "筛选"

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        // The caller must put a DataAgentRequestInfo under "data"; a missing or different extra
        // makes this cast throw.
        this.mDataAgentRequestInfo = this.intent.getSerializableExtra("data") as DataAgentRequestInfo
        loadDictItems()
        this.dataBinding.apply {
            this@DataScreenAgentAct.thirdPartyData = mDataAgentRequestInfo.isThirdPartyData
            this@DataScreenAgentAct.dateTypeIndex = mDataAgentRequestInfo.dateTypeIndex       // 按日期查询选中项
            this@DataScreenAgentAct.selectTypeIndex = mDataAgentRequestInfo.selectTypeIndex     // 按自然日筛选选中项
            this@DataScreenAgentAct.dateMonthType = mDataAgentRequestInfo.dateMonthType      // 按月
            this@DataScreenAgentAct.checkTypeName = mDataAgentRequestInfo.checkTypeName      // 当前选中的类型
            this@DataScreenAgentAct.beginActivityTime = mDataAgentRequestInfo.beginActivityTime  // 按自定义日期：开始时间
            this@DataScreenAgentAct.endActivityTime = mDataAgentRequestInfo.endActivityTime    // 按自定义日期：结束时间
            this@DataScreenAgentAct.productNo = mDataAgentRequestInfo.productNo           // 产品
            this@DataScreenAgentAct.productName = mDataAgentRequestInfo.productName          // 产品：名称
            this@DataScreenAgentAct.policyNo = mDataAgentRequestInfo.policyNo            // 政策组
            this@DataScreenAgentAct.policyName = mDataAgentRequestInfo.policyName           // 政策组：名称
            this@DataScreenAgentAct.transactionStatus = mDataAgentRequestInfo.transactionStatus  // 交易状态
            this@DataScreenAgentAct.agentNo = mDataAgentRequestInfo.agentNo                    // 选中的点位
            this@DataScreenAgentAct.agentName = mDataAgentRequestInfo.agentName                // 选中的点位：名称
            this@DataScreenAgentAct.dataRangeNo = mDataAgentRequestInfo.dataRangeNo            // 数据范围：ALL全部数据
            this@DataScreenAgentAct.dataRangeName = mDataAgentRequestInfo.dataRangeName        // 数据范围：名称
            // Shows the restored selections, so the screen opens with the caller's current filter.
            valueText.text = agentName
            noteText.text = dataRangeName
        }
    }

    /** 点位选择 */
    fun onPolicyPickClick(act: DataScreenAgentAct, binding: TwoColumnInfoBinding, view: View) {
        // The string form of currentDirectAgent is sent as "tag", and the current agentNo as
        // "content".
        val tab: String = BusinessModule.currentDirectAgent.toString()
        val intent: Intent = Intent(act, ChosePolicyAct::class.java).putExtras(
            "tag" to tab,
            "content" to act.agentNo,
            "action" to "clear"
        )
        // The shared counter goes up on every launch, so each pick gets a new request code (for
        // example 5 becomes 6).
        val resultFragment: ActivityResultFragment = ActivityResultFragment()
        ActivityResultRequestCode.requestCode += 1
        val requestCode: Int = ActivityResultRequestCode.requestCode
        // A null result leaves the current selection alone, but the fragment is removed in both
        // cases.
        resultFragment.startForResult(requestCode, intent) { dat: Intent? ->
            if (dat != null) {
                val name: String = dat.getStringExtra("name") ?: ""
                // The string template turns a missing "no" extra into the text "null"; that value
                // is only used when a name came back.
                val no: String = "${dat.getStringExtra("no")}"
                // An empty name means the selection was cleared: agentNo becomes empty and the
                // label falls back to the logged-in user's agentName, or "null" when no one is
                // logged in.
                if (TextUtils.isEmpty(name)) {
                    act.agentNo = ""
                    act.agentName = "${UserSession.getLogin()?.agentName}"
                } else {
                    act.agentNo = no
                    act.agentName = name
                }
                binding.valueText.text = act.agentName
            }
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved.
            act.fragmentManager.beginTransaction().remove(resultFragment).commitAllowingStateLoss()
        }
        // The callback is registered before the fragment is attached, so the result can reach it.
        act.fragmentManager.beginTransaction().add(resultFragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /** 数据范围选择 */
    fun onLabelPickClick(act: DataScreenAgentAct, binding: TwoColumnInfoBinding, view: View) {
        // No labels yet: try loading again, tell the user to retry, and skip the picker for this
        // click.
        if (labels.size < 1) {
            loadDictItems()
            NetErrorUtils.showMessage("数据加载中，请稍候重试!")
            return
        }
        PickerUitls.showSinglePicker(act.asContext(), act.labels, object : PickerUitls.ResultCallBack {
            override fun onSucceed(label: String?) {
                act.dictItems?.let { items ->
                    label?.let {
                        // Maps the chosen label back to its dictionary value; the !! throws if no
                        // item has that label.
                        act.dataRangeNo = DisplayTextMapper.findValueByLabel(it, items)!!
                    }
                }
                // A null label would be stored as the text "null".
                act.dataRangeName = "$label"
                binding.noteText.text = label
            }
        })
    }

    /** 重置 */
    fun onResetClick(act: DataScreenAgentAct, binding: TwoColumnInfoBinding, view: View) {
        // Reset clears the point to the logged-in user and the range to "ALL", and leaves the
        // carried fields as they are.
        act.agentNo = ""
        act.agentName = "${UserSession.getLogin()?.agentName}"
        act.dataRangeNo = "ALL"
        act.dataRangeName = "全部数据"
        binding.valueText.text = act.agentName
        binding.noteText.text = act.dataRangeName
    }

    /** 搜索 */
    fun onSearchClick(act: DataScreenAgentAct, view: View) {
        // The arguments are positional, so their order must match the DataAgentRequestInfo
        // constructor.
        act.mDataAgentRequestInfo = DataAgentRequestInfo(    // 点击搜索后的参数
            act.thirdPartyData,
            act.agentNo,
            act.agentName,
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
        Logger.d("mDataAgentRequestInfo=${Gson().toJson(act.mDataAgentRequestInfo)}")
        // Returned under "data", the same key initListeners reads, so the caller can pass it back
        // in next time.
        act.finishWithResult("data" to act.mDataAgentRequestInfo)
    }

    /**
     * leftLayout opens the point picker, noteText opens the range picker, and the footer holds
     * reset and search.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        this.dataBinding.apply {
            this.leftLayout.setOnClickListener { onPolicyPickClick(this@DataScreenAgentAct, this, it) }
            this.noteText.setOnClickListener { onLabelPickClick(this@DataScreenAgentAct, this, it) }
            this.footerInclude.reset.setOnClickListener { onResetClick(this@DataScreenAgentAct, this, it) }
            this.footerInclude.btnSearch.setOnClickListener { onSearchClick(this@DataScreenAgentAct, it) }
        }
    }

    /**
     * An ActionSheetDialog item click only shows the item index as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }
}
