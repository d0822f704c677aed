/*
 * Shows device (terminal) counts for the chosen scope, either all devices or direct-only, and
 * sends each tap on a function item to its own screen. initToolbarWithDefaultTitle fills the two
 * scope options, asks the view model for counts, builds the bottom dialog and wires every click
 * listener. applyOrientation subscribes to viewModel.terminalCount and redraws visibility, totals
 * and the three count items on each emission. Picking a scope in the dialog (onToNext) or
 * returning to this activity (onRestart) requests fresh counts for selectedType. The last emitted
 * data and selectedType are passed as extras to the screens that need them.
 */
package cn.albeza.agent_home.ui.devmanager

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.binding.DetailInfoBinding
import agent.devmanager.DevManagerViewModel
import app.navigation.ActivityNavigator
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.bean.TerminalCountInfo
import cn.albeza.agent_home.view.LabelTextItemView
import cn.albeza.agent_home.view.ShowBottomListDialog
import cn.albeza.lib_core.base.BaseActivity
import com.blankj.utilcode.util.SpanUtils
import cn.albeza.lib_res.R as LibResR
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/devmanageract/DevManagerAct")
class DevManagerAct : BaseActivity<DetailInfoBinding>(), ShowBottomListDialog.OnItemToNextLister {
    val viewModel: DevManagerViewModel by viewModels()
    lateinit var mShowBottomListDialog: ShowBottomListDialog
    /**
     * Starts as "ALL", the key of the first option. It is sent to getTerminalCount and passed on
     * as "devTypeKey".
     */
    var selectedType = "ALL"
    /**
     * Keeps the last non-null emission. It stays null until the first counts arrive, so the issued
     * screen may receive null before then.
     */
    private var terminalData: TerminalCountInfo.Data? = null
    /**
     * Filled once in initToolbarWithDefaultTitle and handed to the dialog. onToNext rewrites each
     * entry's isChecked flag in place.
     */
    val optionTypeInfoList: MutableList<OptionTypeInfo> = ArrayList()


    /**
     * The lateinit dialog is assigned in initToolbarWithDefaultTitle before this listener is
     * attached, so a tap always finds it built.
     */
    fun onSelectTypeClick(view: View) {
        mShowBottomListDialog.setOnItemToNextListener(this)
        mShowBottomListDialog.show()
    }

    fun onDevListClick(view: View) {
        ActivityNavigator.startActivity(this, DevListManagerAct::class.java, "devTypeKey" to selectedType, "tag" to "")
    }

    fun onUnbindingClick(view: View) {
        ActivityNavigator.startActivity(this, DevManagerUnbindingAct::class.java, "data" to view, "tag" to "")
    }

    fun onCirculationClick(view: View) {
        ActivityNavigator.startActivity(this, DevManagerCirculationRecordAct::class.java, "data" to view, "tag" to "")
    }

    fun onIssuedClick(view: View) {
        ActivityNavigator.startActivity(this, DevManagerIssuedTabAct::class.java, "data" to terminalData, "tag" to "")
    }

    fun onRecoveryClick(view: View) {
        ActivityNavigator.startActivity(this, DevManagerRecoverysAct::class.java, "data" to terminalData, "devTypeKey" to selectedType, "tag" to "")
    }

    fun onChangeTabClick(view: View) {
        ActivityNavigator.startActivity(this, DevManagerChangeTabAct::class.java, "data" to view, "tag" to "")
    }

    fun onMarketingPolicyClick(view: View) {
        startActivity(ActivityNavigator.putExtras(Intent(this, ChangeMarketingPolicyTabAct::class.java)))
    }

    fun onSetPolicyClick(view: View) {
        // Falls back to an empty string when no counts have loaded yet or configType is null.
        val configType = terminalData?.configType ?: ""
        startActivity(ActivityNavigator.putExtras(Intent(this, SetMarketingPolicyAct::class.java), "configType" to configType))
    }

    fun onPolicyActivityClick(view: View) {
        startActivity(ActivityNavigator.putExtras(Intent(this, ChangePolicyActivityTabAct::class.java)))
    }

    fun onRebindingClick(view: View) {
        ActivityNavigator.startActivity(this, DevManagerRebindingAct::class.java, "data" to view, "tag" to "")
    }

    fun onBindingClick(view: View) {
        ActivityNavigator.startActivity(this, DevManagerBindingAct::class.java, "data" to view, "tag" to "")
    }

    fun refreshData() {
        viewModel.getTerminalCount(selectedType)
    }

    override fun getLayoutId(): Int = R.layout.agent_home_devmanager_act

    /**
     * Re-queries on return from a child screen, so counts changed there are shown.
     */
    override fun onRestart() {
        super.onRestart()
        refreshData()
    }

    override fun onToNext(position: Int, bean: OptionTypeInfo?) {
        // Example: choosing the second option sets selectedType to "DIRECT" and the header text to
        // 直营机具.
        selectedType = bean?.key.toString()
        val value = bean?.value
        dataBinding.totalText.text = value
        // Every flag is cleared first, then only entries whose value equals the chosen value are
        // checked. With the two distinct values here, exactly one stays checked.
        optionTypeInfoList.forEach {
            it.isChecked = false
            if(it.value.equals(value)) {
                it.isChecked = true
            }
        }
        // Hands the updated flags back to the dialog so that reopening it marks the new choice.
        mShowBottomListDialog.setList(optionTypeInfoList)
        refreshData()
        mShowBottomListDialog.dismiss()
    }

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.terminalCount) { data ->
            if (data != null) {
                this.terminalData = data
            }

            // 更新可见性
            dataBinding.apply {
                // Each optional item is visible only when its flag is exactly true. A null data
                // object or a null flag hides it.
                nameItem.visibility = if (data?.updateTerminalPolicyShow == true) View.VISIBLE else View.GONE
                levelItem.visibility = if (data?.settingTerminalPolicyShow == true) View.VISIBLE else View.GONE
                phoneItem.visibility = if (data?.policyActivityShow == true) View.VISIBLE else View.GONE
                dateItem.visibility = if (data?.unBindFun035 == true) View.VISIBLE else View.GONE

                // 最后一个item使用无分割线的背景
                val container = dataBinding.llayoutFunction
                // Takes the last child by index whatever its visibility. The no-divider background
                // is applied only when that child is a LabelTextItemView.
                val actionLayoutCount = dataBinding.llayoutFunction.childCount
                if(actionLayoutCount>0) {
                    val child = container.getChildAt(actionLayoutCount-1)
                    val item = if(child is LabelTextItemView ) {
                        child
                    } else null

                    item?.apply {
                        setRootBackgroundDrawable(ContextCompat.getDrawable(mContext, LibResR.drawable.lib_res_not_line_shape))
                    }
                }

                // 更新数据显示
                feeText.text = data?.allTerminalCount ?: "0"
                // Appends the unit to the count, so 12 shows as 12台. A missing value shows 0台.
                statusText.text = data?.allBindNum?.plus("台") ?: "0台"
                balanceText.text = data?.allUnbindNum?.plus("台") ?: "0台"

                // 更新状态项
                typeItem.rightTv.text = buildColoredText("可下发", data?.distributeNum.toString(), "台")
                statusItem.rightTv.text = buildColoredText("可回收", data?.recoverNum.toString(), "台")
                bankItem.rightTv.text = buildColoredText("可更改", data?.changeActivityNum.toString(), "台")
            }
        }
    }


    /**
     * Builds three 13sp spans. The label and unit share one color resource, and the middle number
     * uses another so it stands out.
     */
    fun buildColoredText(str1: String, str2: String, str3: String): SpannableStringBuilder {
        return SpanUtils()
            .append("$str1 ")
            .setForegroundColor(ContextCompat.getColor(mContext, LibResR.color.lib_res_999999))
            .setFontSize(13, true)
            .append(str2)
            .setForegroundColor(ContextCompat.getColor(mContext, LibResR.color.lib_res_666666))
            .setFontSize(13, true)
            .append(" $str3")
            .setForegroundColor(ContextCompat.getColor(mContext, LibResR.color.lib_res_999999))
            .setFontSize(13, true)
            .create()
    }


    override fun initListeners() {
        super.initListeners()
    }


    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Only the first entry gets true as its fourth argument, matching the initial selectedType
        // of "ALL".
        optionTypeInfoList.add(OptionTypeInfo("ALL", "全部机具", "展示直营及下级所有的机具", true, false))
        optionTypeInfoList.add(OptionTypeInfo("DIRECT", "直营机具", "仅展示直营的机具", false, false))
        // Called before the dialog exists. That is fine because refreshData only calls the view
        // model.
        refreshData()
        mShowBottomListDialog = ShowBottomListDialog(mContext, optionTypeInfoList, "").builder()
        dataBinding.apply {
            totalText.setOnClickListener({
                onSelectTypeClick(it)
            })
            footerLayout.setOnClickListener(({
                onDevListClick(it)
            }))
            typeItem.setOnClickListener {
                onIssuedClick(it)
            }
            // Placeholder text until the first counts arrive. It has no spaces, unlike the text
            // buildColoredText produces later.
            typeItem.rightTv.text="可下发0台"
            statusItem.setOnClickListener {
                onRecoveryClick(it)
            }
            statusItem.rightTv.text="可回收0台"
            bankItem.setOnClickListener {
                onChangeTabClick(it)
            }
            nameItem.setOnClickListener {
                onMarketingPolicyClick(it)
            }
            bankItem.rightTv.text="可更改0台"
            levelItem.setOnClickListener {
                onSetPolicyClick(it)
            }
            phoneItem.setOnClickListener {
                onPolicyActivityClick(it)
            }
            remarkItem.setOnClickListener {
                onRebindingClick(it)
            }
            addressItem.setOnClickListener {
                onBindingClick(it)
            }
            dateItem.setOnClickListener {
                onUnbindingClick(it)
            }
            cardItem.setOnClickListener {
                onCirculationClick(it)
            }
            // cardItem gets the no-divider background up front. The observer also applies it to
            // whichever child is last in llayoutFunction.
            cardItem.setRootBackgroundDrawable(ContextCompat.getDrawable(mContext, LibResR.drawable.lib_res_not_line_shape))
            cardItem.rightTv.text="出入库记录"
        }
    }

    /**
     * Fixed title for the toolbar's default-title path.
     */
    override fun getDefaultTitle(): String {
        return "机具管理"
    }
}
