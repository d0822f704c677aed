/*
 * Lets the user edit a set of agent-list filters and returns them to the screen that opened it.
 * The incoming AgentManagerOptionConfig fills the labels and the hidden agentNo, policyNo and
 * saleNo codes, and each label opens a picker or a chooser screen that updates its text and code.
 * Reset puts every field back to its default, and submit packs the labels and codes into a new
 * config that goes back under the same "data" key. The config has to be read in initListeners
 * before submitFilter runs, because submit copies keyWord and transSort from it.
 */
package cn.albeza.agent_home.ui.agentmanager

import app.navigation.startForResult
import app.dialog.asContext
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.binding.AgentInfoBaseBinding
import app.dialog.showActivityMessage
import app.model.BusinessModule
import app.navigation.ActivityNavigator
import app.session.UserSession
import agent.home.net.home.HomeViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerOptionConfig
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Date

@Route(path = "/agentmanageract/OptionChoseAct")
class OptionChoseAct : BaseActivity<AgentInfoBaseBinding>(), ActionSheetDialog.OnSheetItemClickListener {
    /**
     * agentNo, policyNo and saleNo hold the codes behind the names shown in labelTwo, labelFour
     * and labelSix. Only these codes, not the shown text, identify the selection sent back on
     * submit.
     */
    var agentNo = ""
    private var extraTextP = ""
    private var extraTextQ = ""
    var policyNo = ""
    var saleNo = ""
    private var extraTextT = ""
    private var extraTextU = ""
    private var extraTextV = ""
    private var extraTextW = ""
    private var extraTextX = ""
    /**
     * Set from the intent in initListeners and replaced in submitFilter. Reading it before
     * initListeners runs throws, because it is lateinit.
     */
    lateinit var agentManagerOptionConfig: AgentManagerOptionConfig

    /**
     * Used here only for its loading flag, which drives the progress dialog.
     */
    private val viewModel: HomeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.agent_home_agentmanager_option_chose_act
    override fun getDefaultTitle(): String = "筛选"

    override fun applyOrientation() {
        super.applyOrientation()

        // A true value shows the loading dialog. False or null dismisses it.
        observeLiveData(
            liveData = viewModel.loading,
            action = { isLoading ->
                if (isLoading == true) {
                    showLoading2()
                } else {
                    dismissLoading()
                }
            }
        )
    }

    override fun initListeners() {
        super.initListeners()
        // The caller must put an AgentManagerOptionConfig under "data". A missing or differently
        // typed extra makes this cast throw.
        agentManagerOptionConfig = intent.getSerializableExtra("data") as AgentManagerOptionConfig

        dataBinding.labelTwo.text = agentManagerOptionConfig.agentValue
        agentNo = agentManagerOptionConfig.agentNo
        dataBinding.edtxtMoblie.setText(agentManagerOptionConfig.mobilephone)
        dataBinding.labelOne.text = agentManagerOptionConfig.containLevel
        dataBinding.labelFour.text = agentManagerOptionConfig.policyName
        policyNo = agentManagerOptionConfig.policyNo
        dataBinding.labelSix.text = agentManagerOptionConfig.saleName
        saleNo = agentManagerOptionConfig.saleNo
        dataBinding.labelEight.text = agentManagerOptionConfig.createTimeBegin
        dataBinding.labelThree.text = agentManagerOptionConfig.createTimeEnd
        dataBinding.labelFive.text = agentManagerOptionConfig.profitSwitch

        // subtitleView shows activityCashSwitch, even though its name differs from the other
        // labelX views.
        dataBinding.subtitleView.text = agentManagerOptionConfig.activityCashSwitch
        dataBinding.labelSeven.text = agentManagerOptionConfig.standardCashSwitch
        dataBinding.labelNine.text = agentManagerOptionConfig.vasProfitSwitch
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Setup is split: values are filled in initListeners, and click handlers are attached
        // here.
        dataBinding.labelTwo.setOnClickListener { pickAgent(dataBinding) }
        dataBinding.edtxtMoblie.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Reads the field itself rather than s, so the clear icon follows the current
                // text. When the text is empty, the icon is hidden but still takes up space.
                if (TextUtils.isEmpty(dataBinding.edtxtMoblie.text.toString())) {
                    dataBinding.clearIcon.visibility = View.INVISIBLE
                } else {
                    dataBinding.clearIcon.visibility = View.VISIBLE
                }
            }
        })
        dataBinding.clearIcon.setOnClickListener { clearMobile(dataBinding) }
        dataBinding.labelOne.setOnClickListener { pickContainLevel(dataBinding) }
        dataBinding.labelFour.setOnClickListener { pickPolicy(dataBinding) }
        dataBinding.labelSix.setOnClickListener { pickSale(dataBinding) }
        dataBinding.labelEight.setOnClickListener { pickBeginDate(dataBinding) }
        dataBinding.labelThree.setOnClickListener { pickEndDate(dataBinding) }
        dataBinding.labelFive.setOnClickListener { pickProfitSwitch(dataBinding) }
        dataBinding.subtitleView.setOnClickListener { pickActivityCashSwitch(dataBinding) }
        dataBinding.labelSeven.setOnClickListener { pickStandardCashSwitch(dataBinding) }
        dataBinding.labelNine.setOnClickListener { pickVasProfitSwitch(dataBinding) }
        dataBinding.toolbarBottomButtons.resetButton.setOnClickListener { resetFilters(dataBinding) }
        dataBinding.toolbarBottomButtons.submitButton.setOnClickListener { submitFilter(dataBinding) }
    }

    /**
     * Opens ChosePolicyAct in agent mode, passing the current code as "content" so the chooser can
     * show the current selection.
     */
    private fun pickAgent(binding: AgentInfoBaseBinding) {

        val params = arrayOf(
            "tag" to BusinessModule.agent.toString(),
            "content" to agentNo,
            "action" to "clear"
        )
        startForResult(ActivityNavigator.putExtras(Intent(this,ChosePolicyAct::class.java),
            *params),callback = { data: Intent? ->
            data?.apply {
                val name = getStringExtra("name").toString()
                val no = getStringExtra("no").toString()
                // If the chooser returns an empty name, the label falls back to the logged-in
                // agent's name, but agentNo still takes the returned code. For example, name ""
                // with no "A1" gives agentNo "A1" and shows the session agent name.
                if (TextUtils.isEmpty(name)) {
                    agentNo = no
                    binding.labelTwo.text = UserSession.getLogin()?.agentName.toString()
                } else {
                    agentNo = no
                    binding.labelTwo.text = name
                }
            }

        })
    }

    /**
     * Fills the end-of-range label. Nothing compares it with the begin date, so an end date
     * earlier than the begin date is accepted as is.
     */
    private fun pickEndDate(binding: AgentInfoBaseBinding) {

        //时间选择器
        PickerUitls.showDateDialog(
            asContext(),
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) {
                    // Stored as text such as "2024-03-05"; submitFilter sends the label text
                    // unchanged.
                    val getTime: String = PickerUitls.getTime(date, "yyyy-MM-dd")
                    binding.labelThree.text = getTime
                }
            })
    }

    /**
     * This and the three switch pickers below share the same three options. The chosen string
     * itself, not an index, is what gets stored and submitted.
     */
    private fun pickProfitSwitch(binding: AgentInfoBaseBinding) {
        val list = mutableListOf("全部", "开启", "关闭")
        PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack {
            override fun onSucceed(ms: String) {
                binding.labelFive.setText(ms)
            }
        })
    }

    private fun pickActivityCashSwitch(binding: AgentInfoBaseBinding) {
        val list = mutableListOf("全部", "开启", "关闭")
        PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack {
            override fun onSucceed(ms: String) {
                binding.subtitleView.setText(ms)
            }
        })
    }

    private fun pickStandardCashSwitch(binding: AgentInfoBaseBinding) {
        val list = mutableListOf("全部", "开启", "关闭")
        PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack {
            override fun onSucceed(ms: String) {
                binding.labelSeven.setText(ms)
            }
        })
    }

    private fun pickVasProfitSwitch(binding: AgentInfoBaseBinding) {
        val list = mutableListOf("全部", "开启", "关闭")
        PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack {
            override fun onSucceed(ms: String) {
                binding.labelNine.setText(ms)
            }
        })
    }

    /**
     * Restores the defaults. Each value matches the first entry of its picker list, or is empty
     * when no selection exists.
     */
    private fun resetFilters(binding: AgentInfoBaseBinding) {
        // The agent label shows the session agent's name while agentNo becomes empty, so the name
        // on screen has no code behind it.
        binding.labelTwo.setText(UserSession.getLogin()?.agentName.toString())
        agentNo = ""
        binding.edtxtMoblie.setText("")
        // "包含下级" is the first entry of pickContainLevel's list.
        binding.labelOne.setText("包含下级")
        binding.labelFour.setText("")
        policyNo = ""
        binding.labelSix.setText("")
        saleNo = ""
        binding.labelEight.setText("")
        binding.labelThree.setText("")
        binding.labelFive.setText("全部")
        binding.subtitleView.setText("全部")
        binding.labelSeven.setText("全部")
        binding.labelNine.setText("全部")
    }

    /**
     * Builds a new config from the current labels and codes in the constructor's positional order.
     * keyWord and transSort have no control on this screen, so they are copied from the incoming
     * config and survive the round trip unchanged.
     */
    private fun submitFilter(binding: AgentInfoBaseBinding) {
        //筛选
        agentManagerOptionConfig = AgentManagerOptionConfig(
            agentNo,
            binding.labelTwo.text.toString(),
            binding.edtxtMoblie.text.toString(),
            binding.labelOne.text.toString(),
            policyNo,
            binding.labelFour.text.toString(),
            saleNo,
            binding.labelSix.text.toString(),
            binding.labelEight.text.toString(),
            binding.labelThree.text.toString(),
            binding.labelFive.text.toString(),
            binding.subtitleView.text.toString(),
            binding.labelSeven.text.toString(),
            binding.labelNine.text.toString(),
            keyWord = agentManagerOptionConfig.keyWord,
            transSort = agentManagerOptionConfig.transSort
        )

        // Returns the config under "data", the same key read on entry, so the caller can pass the
        // result straight back in next time.
        ActivityNavigator.finishWithResult(
            this,
            "data" to agentManagerOptionConfig
        )

    }

    /**
     * Clearing the text also hides the clear icon through the text watcher.
     */
    private fun clearMobile(binding: AgentInfoBaseBinding) {
        binding.edtxtMoblie.setText("")
    }

    /**
     * The chosen wording itself becomes containLevel in the submitted config.
     */
    private fun pickContainLevel(binding: AgentInfoBaseBinding) {
        val list = mutableListOf("包含下级", "仅直属下级", "不包含下级")
        PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack {
            override fun onSucceed(ms: String) {
                binding.labelOne.setText(ms)
            }
        })
    }

    /**
     * Uses the same chooser screen as pickAgent, told apart only by the "tag" extra.
     */
    private fun pickPolicy(binding: AgentInfoBaseBinding) {
        val params = arrayOf(
            "tag" to BusinessModule.policy.toString(),
            "content" to policyNo,
            "action" to "clear"
        )
        startForResult(ActivityNavigator.putExtras(Intent(this,ChosePolicyAct::class.java), *params),
            callback = {data ->
                data?.apply {
                    // The name and code come from the same result, so the label and policyNo stay
                    // paired.
                    binding.labelFour.text = getStringExtra("name")
                    policyNo = getStringExtra("no").toString()
                }
            }
        )
    }

    /**
     * Same flow as pickPolicy, writing to labelSix and saleNo instead.
     */
    private fun pickSale(binding: AgentInfoBaseBinding) {
        val params = arrayOf(
            "tag" to BusinessModule.sale.toString(),
            "content" to saleNo,
            "action" to "clear"
        )
        startForResult(ActivityNavigator.putExtras(Intent(this,ChosePolicyAct::class.java), *params),
            callback = { data ->
                data?.apply {
                    binding.labelSix.text = getStringExtra("name")
                    saleNo = getStringExtra("no").toString()
                }

            }
        )
    }

    /**
     * Fills the start-of-range label in the same "yyyy-MM-dd" form as pickEndDate.
     */
    private fun pickBeginDate(binding: AgentInfoBaseBinding) {
        //时间选择器
        PickerUitls.showDateDialog(
            asContext(),
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) {
                    val getTime: String = PickerUitls.getTime(date, "yyyy-MM-dd")
                    binding.labelEight.text = getTime
                }
            })
    }

    /**
     * Shows the clicked sheet item's index as text and changes no filter state.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }
}
