/*
 * Lets the user edit an existing agent's profile and save it. The form is filled from the
 * serialized "data" extra and a cached area tree, and initData then attaches the LiveData
 * observers and input listeners. Saving runs as a chain: local checks in validateInputs, then
 * server checks of the name and, when filled, the nickname through commonViewModel.checkStr, then
 * submitAgentInfo. Each check reply arrives in the checkStrData observer, which uses currentField
 * to know which field it answers and submitPending to decide whether to go on. The save reply
 * either closes the screen with a result or clears submitPending so the user can retry.
 */
package cn.albeza.agent_home.ui.agentmanager

import app.dialog.asContext
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerDetailInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.bean.AgentListAddressInfo
import cn.albeza.lib_core.bean.Cityinfo
import cn.albeza.lib_core.view.picker.CityPickerTools
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import agent.policy.util.PolicyTemplateHelper
import app.agent.manager.AgentManagerViewModel
import app.binding.LabelEditFormBinding
import app.dialog.addAfterTextChangedListener
import app.dialog.showActivityMessage
import app.home.common.CommonViewModel
import app.model.AgentNameField
import app.model.BusinessModule
import app.util.KvStore
import app.navigation.ActivityNavigator
import com.google.gson.Gson

/**
 * 类介绍: 修改资料
 */
@Route(path = "/agentmanageract/UpdateAgentInfoAct")
class UpdateAgentInfoAct : BaseActivity<LabelEditFormBinding>() {

    /**
     * Read from the launching intent in initToolbarWithDefaultTitle; the listeners and
     * submitAgentInfo read data.agentNo from it, so they rely on that step having run first.
     */
    lateinit var data: AgentManagerDetailInfo.Data
    private val agentManagerViewModel by viewModels<AgentManagerViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    /**
     * Region codes start as the agent's stored values and are replaced when the user picks a
     * region; they are sent unchanged in submitAgentInfo.
     */
    var provinceCode: String? = null
    var cityCode: String? = null
    var districtCode: String? = null
    /**
     * Stays empty until areaTreeData delivers a tree; while it is empty, tapping the region field
     * fetches the tree instead of opening the picker.
     */
    private var addressList: List<AgentListAddressInfo.DataBean> = emptyList()
    /**
     * Holds the AgentNameField string of the check in flight; the checkStrData observer branches
     * on it, so it is set before every checkStr call.
     */
    var currentField = ""
    /**
     * Verification flags are set only by a successful server check and reset by any edit of their
     * field, so a changed name or nickname is checked again before saving.
     */
    var nameVerified = false
    var nicknameVerified = false
    /**
     * True from a save tap until the chain ends; a failed check or failed save clears it, and
     * while it is false a successful check only hides the error label.
     */
    var submitPending = false
    /**
     * Sale number sent on save; it starts from the agent data and is replaced by the
     * ChosePolicyAct result, or by "" when that result has no "no".
     */
    var saleNo = ""
    /**
     * Built on first use in showAddressPicker and reused afterwards.
     */
    private var cityPicker: CityPickerTools? = null

    override fun getLayoutId() = R.layout.agent_home_agentmanager_update_agentinfo_act

    override fun getDefaultTitle() = "修改资料"

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The intent must carry an AgentManagerDetailInfo.Data under "data"; the cast to a
        // non-null type throws otherwise.
        data = intent.getSerializableExtra("data") as AgentManagerDetailInfo.Data
        with(dataBinding) {
            clearInput2.setEditContent(data.agentName)
            clearInput2.setFilter(50)
            clearInput3.setEditContent(data.agentNickName)
            clearInput3.setFilter(15)
            //默认地址
            val agentListAddress =
                KvStore.getStringOrNull("ADDRESS_GETAREATREE")
            // When nothing is cached under the key the string is null, Gson returns null for it,
            // and the ?. below falls back to an empty tree.
            val agentListAddressInfo = Gson().fromJson(
                agentListAddress,
                AgentListAddressInfo::class.java
            )
            // Turns the stored province, city and district codes into the text shown in the region
            // field, using the cached tree.
            val code = PolicyTemplateHelper.resolveAddress(
                data.provinceCode,
                data.cityCode,
                data.districtCode,
                agentListAddressInfo?.data ?: emptyList()
            )
            // Copying the stored codes lets a save without re-picking the region keep the agent's
            // current region.
            provinceCode = data.provinceCode
            cityCode = data.cityCode
            districtCode = data.districtCode
            codeInput.setEditContent(code)
            clearInput1.setEditContent(data.address)
            clearInput5.setEditContent(data.saleName)
            saleNo=data.saleNo
            clearInput4.setEditContent(data.contactName)
            clearInput4.setFilter(15)
            nameInput.setText(data.remark)

            // Watchers are attached after the fields are filled, so the initial fill cannot reset
            // the verification flags or show error labels.
            setupTextWatchers()
        }
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Both view models drive the same loading dialog: true shows it, and false or null
        // dismisses it.
        observeLiveData(agentManagerViewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }
        observeLiveData(commonViewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }
    }

    override fun initData() {
        super.initData()
        with(dataBinding) {
            // 观察 LiveData
            observeLiveData(commonViewModel.areaTreeData) {
                val agentListAddressInfo = Gson().fromJson(
                    it,
                    AgentListAddressInfo::class.java
                )
                addressList = agentListAddressInfo.data
                showAddressPicker(addressList, object : AddressSelectCallback {
                    override fun onAddressSelected(
                        address: String?,
                        provinceCode: String?,
                        cityCode: String?,
                        districtCode: String?
                    ) {
                        this@UpdateAgentInfoAct.provinceCode = provinceCode
                        this@UpdateAgentInfoAct.cityCode = cityCode
                        this@UpdateAgentInfoAct.districtCode = districtCode
                        codeInput.setEditContent(address)
                    }
                })
            }
            // Save reply: on code "200" the message is shown and, after 300 ms, the screen
            // finishes with returnTag=success; any other code shows the message and clears
            // submitPending so the next tap starts the chain again.
            observeLiveData(agentManagerViewModel.saveBaseMessage) {
                val checkEdit =
                    Gson().fromJson(it, HeadBean::class.java)
                if (TextUtils.equals("200", checkEdit.code)) {
                    showActivityMessage(this@UpdateAgentInfoAct, checkEdit.message)
                    Handler().postDelayed({
                        ActivityNavigator.finishWithResult(
                            this@UpdateAgentInfoAct,
                            "returnTag" to "success"
                        )
                    }, 300)
                } else {
                    showActivityMessage(this@UpdateAgentInfoAct, checkEdit.message)
                    submitPending = false
                }
            }
            // Example: name unverified, nickname "abc", save tapped. The name check is sent; a
            // "200" reply sets nameVerified, and because the nickname is filled and unverified,
            // the nickname check is sent next. A second "200" calls submitAgentInfo. A non-"200"
            // reply shows the server message under the field and stops the chain.
            observeLiveData(commonViewModel.checkStrData) {
                val checkStr =
                    Gson().fromJson(it, HeadBean::class.java)
                if (checkStr.code == "200") {
                    when (currentField) {

                        AgentNameField.AGENT_NAME.toString() -> {
                            labelView3.visibility = View.GONE
                            nameVerified = true
                            if (submitPending) {
                                // An empty nickname is never checked on the server, so the chain
                                // goes straight to saving.
                                if (!TextUtils.isEmpty(clearInput3.editContent) && !nicknameVerified) {
                                    currentField = AgentNameField.AGENT_NICK_NAME.toString()
                                    commonViewModel.checkStr(
                                        data.agentNo,
                                        AgentNameField.AGENT_NICK_NAME.toString().trim(),
                                        clearInput3.editContent,
                                    )
                                } else {
                                    submitAgentInfo()
                                }
                            }
                        }

                        AgentNameField.AGENT_NICK_NAME.toString() -> {
                            labelView4.visibility = View.GONE
                            nicknameVerified = true
                            if (submitPending) {
                                submitAgentInfo()
                            }
                        }
                    }
                } else {
                    // Failure clears the field's verified flag and submitPending, so the next save
                    // tap checks that field again.
                    when (currentField) {
                        AgentNameField.AGENT_NAME.toString() -> {
                            labelView3.visibility = View.VISIBLE
                            labelView3.text = checkStr.message
                            nameVerified = false
                            submitPending = false
                        }

                        AgentNameField.AGENT_NICK_NAME.toString() -> {
                            labelView4.visibility = View.VISIBLE
                            labelView4.text = checkStr.message
                            nicknameVerified = false
                            submitPending = false
                        }
                    }
                }
            }
            toolbarBinding.rightText.text = "保存"
            codeInput.setEditTextRightDrawable(mipmap.lib_res_icon_down_big)
            clearInput5.setEditTextRightDrawable(mipmap.lib_res_arrow)
            // Losing focus with non-blank text checks the name early, so a later save tap can skip
            // that step; gaining focus shows the clear icon only when there is text.
            clearInput2.editText.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        clearInput2.editText.setHasFocus(hasFocus)
                        clearInput2.editText.setClearIconVisible(clearInput2.editContent.length > 0)
                    }
                    if (!hasFocus) {
                        val editContent = clearInput2.editContent
                        // Whitespace-only text is not checked, though the untrimmed text is what
                        // is sent when a check runs.
                        if (!TextUtils.isEmpty(editContent.trim())) {
                            currentField = AgentNameField.AGENT_NAME.toString()
                            commonViewModel.checkStr(
                                data.agentNo,
                                AgentNameField.AGENT_NAME.toString().trim(),
                                clearInput2.editContent
                            )
                        }
                    }
                }

            clearInput3.editText.addAfterTextChangedListener {
                nicknameVerified = false
            }
            clearInput3.editText.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        clearInput3.editText.setHasFocus(hasFocus)
                        clearInput3.editText.setClearIconVisible(clearInput3.editContent.length > 0)
                    }
                    if (!hasFocus) {
                        val editContent = clearInput3.editContent
                        if (!TextUtils.isEmpty(editContent.trim())) {
                            currentField = AgentNameField.AGENT_NICK_NAME.toString()
                            commonViewModel.checkStr(
                                data.agentNo,
                                AgentNameField.AGENT_NICK_NAME.toString().trim(),
                                clearInput3.editContent
                            )
                        }
                    }
                }


            // With the tree loaded the picker opens directly; otherwise the tree is fetched and
            // the areaTreeData observer opens the picker when it arrives.
            codeInput.editText.setOnClickListener {
                if (addressList.isNotEmpty()) {
                    showAddressPicker(addressList, object : AddressSelectCallback {
                        override fun onAddressSelected(
                            address: String?,
                            provinceCode: String?,
                            cityCode: String?,
                            districtCode: String?
                        ) {
                            this@UpdateAgentInfoAct.provinceCode = provinceCode
                            this@UpdateAgentInfoAct.cityCode = cityCode
                            this@UpdateAgentInfoAct.districtCode = districtCode
                            codeInput.setEditContent(address)
                            // Hides the "请选择所在地区" error that validateInputs may have shown.
                            labelView2.visibility = View.GONE
                        }
                    })
                } else {
                    commonViewModel.getAreaTree()
                }
            }
            // Opens ChosePolicyAct for the sale module with the current saleNo and action "clear";
            // a null result (for example, a cancel) keeps the current sale, and otherwise both the
            // shown name and saleNo are replaced.
            clearInput5.editText.setOnClickListener {
                ActivityNavigator.startForResult(
                    this@UpdateAgentInfoAct, ChosePolicyAct::class.java,
                    "tag" to BusinessModule.sale.toString(),
                    "content" to saleNo,
                    "action" to "clear"
                ) { res ->
                    if (res == null) return@startForResult
                    clearInput5.setEditContent(res.getStringExtra("name"))
                    saleNo=res.getStringExtra("no") ?: ""
                }
            }
            // Save tap: local checks first, then whichever server check is still needed, in the
            // order name then nickname, with already verified fields skipped; only when both are
            // verified or not needed does it save at once.
            toolbarBinding.rightText.setOnClickListener {
                KeyboardUtils.hideSoftInput(this@UpdateAgentInfoAct)
                if (validateInputs()) {
                    submitPending = true
                    if (!nameVerified) {
                        currentField = AgentNameField.AGENT_NAME.toString()
                        commonViewModel.checkStr(
                            data.agentNo,
                            AgentNameField.AGENT_NAME.toString().trim(),
                            clearInput2.editContent
                        )
                    } else if (!TextUtils.isEmpty(clearInput3.editContent) && !nicknameVerified) {
                        currentField = AgentNameField.AGENT_NICK_NAME.toString()
                        commonViewModel.checkStr(
                            data.agentNo,
                            AgentNameField.AGENT_NICK_NAME.toString().trim(),
                            clearInput3.editContent,
                        )
                    } else {
                        submitAgentInfo()
                    }
                } else {
                    // The error labels were already set by validateInputs; this message only tells
                    // the user to look at them.
                    showActivityMessage(this@UpdateAgentInfoAct, "保存有误，请检查后重新再试")
                }
            }
        }
    }

    /**
     * Hides the keyboard, reuses one picker, and forwards the chosen area text with the province,
     * city and district ids; an id is null when the picker returns no entry for that level.
     * onCompleted is ignored.
     */
    private fun showAddressPicker(
        addressList: List<AgentListAddressInfo.DataBean>,
        callback: AddressSelectCallback
    ) {
        KeyboardUtils.hideSoftInput(this)
        if (cityPicker == null) {
            cityPicker =
                CityPickerTools.with(this).build()
        }
        cityPicker!!.agentListAddress(
            addressList,
            object : CityPickerTools.ReqResultCallBack {
                override fun onSucceed(
                    areaAddress: String?,
                    province: Cityinfo?,
                    city: Cityinfo?,
                    district: Cityinfo?
                ) {
                    val agentListAddressInfo =
                        "${province?.id}-${city?.id}-${district?.id}"
                    callback.onAddressSelected(
                        areaAddress,
                        province?.id,
                        city?.id,
                        district?.id
                    )
                }

                override fun onCompleted(message: String?) {}
            }
        )
    }

    /**
     * All three required fields are checked even after one fails, so every missing field shows its
     * label at once; the nickname, contact, sale and remark are optional here. Text made only of
     * spaces counts as filled.
     */
    private fun validateInputs(): Boolean {
        with(dataBinding) {
            var valid = true
            if (TextUtils.isEmpty(clearInput2.editContent)) {
                labelView3.visibility = View.VISIBLE
                labelView3.text = "请输入代理商名称"
                valid = false
            } else {
                labelView3.visibility = View.GONE
            }

            if (TextUtils.isEmpty(codeInput.editContent)) {
                labelView2.visibility = View.VISIBLE
                labelView2.text = "请选择所在地区"
                valid = false
            } else {
                labelView2.visibility = View.GONE
            }

            if (TextUtils.isEmpty(clearInput1.editContent)) {
                labelView1.visibility = View.VISIBLE
                labelView1.text = "请输入所在地址"
                valid = false
            } else {
                labelView1.visibility = View.GONE
            }
            return valid
        }
    }

    /**
     * Builds the save request from the current form; the address, name, nickname and remark are
     * trimmed, while the contact name is sent as typed. The region codes are the picked or stored
     * values.
     */
    fun submitAgentInfo() {
        with(dataBinding) {
            val commitInfo = mapOf(
                "address" to clearInput1.editContent.trim(),
                "agentName" to clearInput2.editContent.trim(),
                "agentNickName" to clearInput3.editContent.trim(),
                "agentNo" to data.agentNo,
                "cityCode" to cityCode,
                "contactName" to clearInput4.editContent,
                "districtCode" to districtCode,
                "provinceCode" to provinceCode,
                "remark" to nameInput.text.toString().trim(),
                "saleNo" to saleNo,
            )
            agentManagerViewModel.saveAgentBase(
                commitInfo as Map<String, String>
            )
        }
    }

    /**
     * Name edits reset nameVerified and show or hide the empty-name label as the user types;
     * nickname edits reset nicknameVerified and hide any server error; address edits show or hide
     * the empty-address label.
     */
    private fun setupTextWatchers() {
        with(dataBinding) {
            clearInput2.editText.addAfterTextChangedListener {
                nameVerified = false
                if (TextUtils.isEmpty(clearInput2.editContent)) {
                    labelView3.visibility = View.VISIBLE
                    labelView3.text = "请输入代理商名称"
                } else {
                    labelView3.visibility = View.GONE
                }
            }
            clearInput3.editText.addAfterTextChangedListener {
                nicknameVerified = false
                labelView4.visibility = View.GONE
            }
            clearInput1.editText.addAfterTextChangedListener {
                if (TextUtils.isEmpty(clearInput1.editContent)) {
                    labelView1.visibility = View.VISIBLE
                    labelView1.text = "请输入所在地址"
                } else {
                    labelView1.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Receives the picked area text and codes from showAddressPicker; both callers store the codes
     * and show the text in the region field.
     */
    interface AddressSelectCallback {
        fun onAddressSelected(address: String?, provinceCode: String?, cityCode: String?, districtCode: String?)
    }
}
