/*
 * Shows the detail page for one agent, or for an organization when the "tag" extra equals
 * "ORGTAG", built from the AgentManagerDetailInfo.Data passed in the "data" extra. initListeners
 * reads the extras, asks the view model for counts and binds the intent data at once.
 * initToolbarWithDefaultTitle wires the static listeners and observes the detail and count
 * LiveData, and each emission calls bindData again. A count is kept in agentDetailCountInfo and
 * attached to later detail objects. Whether the logged-in agentNo equals the record's
 * parentAgentNo decides the edit action, the shown phone number and the add-policy bar.
 */
package cn.albeza.agent_home.ui.agentmanager

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentDetailCountInfo
import cn.albeza.agent_home.bean.AgentManagerDetailInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.bean.AgentListAddressInfo
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_core.R as CoreRes
import cn.albeza.lib_res.R as LibRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import agent.home.adapter.FragmentTabAdapter
import app.binding.CoordinatorPageBinding
import app.agent.achievement.AchievementIntroFragment
import app.agent.achievement.MarketPolicyFragment
import app.agent.manager.AgentManagerViewModel
import agent.policy.util.PolicyTemplateHelper
import app.dialog.dpToPx
import app.dialog.setTextDrawable
import app.dialog.showActivityMessage
import app.session.UserSession
import app.util.ClipboardUtils
import app.util.DateUtils
import app.util.KvStore
import app.navigation.ActivityNavigator
import com.blankj.utilcode.util.PhoneUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 代理商管理详情
 */
@Route(path = "/agentmanageract/AgentManagerDetailAct")
class AgentManagerDetailAct : BaseActivity<CoordinatorPageBinding>() {
    /**
     * A single view model supplies the loading flag, the detail, count and nickname-save LiveData,
     * and every reload request below.
     */
    private val viewModel by viewModels<AgentManagerViewModel>()
    override fun getLayoutId(): Int = R.layout.agent_home_agentmanager_detail_act
    override fun getDefaultTitle(): String = "代理商详情"
    /**
     * Replaced with a new adapter on every bindData call.
     */
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Assigned each time showUpdateNickNameDialog runs; the cancel and save-success handlers
     * dismiss whichever dialog was built last.
     */
    lateinit var mUpdateDialog: CommomDialog
    /**
     * Taken from the intent; its agentNo drives all refresh, save and add-policy requests, and the
     * count observers attach counts to it before rebinding.
     */
    lateinit var data: AgentManagerDetailInfo.Data
    private val tabTitles = arrayOf("业绩概况", "市场政策")
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Latest count from either count stream; the detail observers check isInitialized before
     * copying it, since a detail may arrive before any count.
     */
    lateinit var agentDetailCountInfo: AgentDetailCountInfo.Data
    /**
     * "ORGTAG" switches every request to the org variants and hides agent-only rows; any other
     * value, including the default empty string, uses the agent variants.
     */
    private var tag: String? = ""
    /**
     * Refills the whole header and rebuilds the tab pager, so it is safe to call repeatedly with
     * fresh data from the initial extra or any observer.
     */
    fun bindData(detail: AgentManagerDetailInfo.Data) {
        val binding = dataBinding
        // True only when the logged-in agent is the record's direct parent; a missing login gives
        // a null agentNo, which matches only a null parentAgentNo.
        val belongTo = TextUtils.equals(UserSession.getLogin()?.agentNo, detail.parentAgentNo)
        if (belongTo) {
            //当前登录的代理商是该代理商的直属上级
            this.rightTitleView?.setText("修改资料")
            rightTitleView!!.setTextColor(ContextCompat.getColor(mContext, LibRes.color.lib_res_white))
            rightTitleView!!.setOnClickListener {
                // Opens the edit screen with the current detail; any non-null result reloads the
                // full detail through the endpoint chosen by tag.
                ActivityNavigator.startForResult(this, UpdateAgentInfoAct::class.java, "data" to detail) {
                    if (it != null) {
                        if(tag=="ORGTAG"){
                            viewModel.getOrgAllDetail(detail.agentNo)
                        }else{
                            viewModel.getAgentAllDetail(detail.agentNo)
                        }
                    }
                }
            }
            // With no nickname, the agent name fills the nickname slot and stays enabled with a
            // right arrow, so a tap opens the nickname dialog; once a nickname exists the view is
            // disabled and tapping it does nothing.
            if (TextUtils.isEmpty(detail.agentNickName)) {
                binding.head.txtNickName.text = detail.agentName
                binding.head.txtNickName.isEnabled = true
                binding.head.txtNickName.setTextDrawable(LibRes.mipmap.lib_res_white_arrow, "right", 0)
                binding.head.layoutAgentName.visibility = View.GONE
            } else {
                binding.head.txtNickName.text = detail.agentNickName
                binding.head.txtNickName.isEnabled = false
                binding.head.txtNickName.setTextDrawable(LibRes.mipmap.lib_res_white_arrow, "", 0)
                binding.head.layoutAgentName.visibility = View.VISIBLE
                binding.head.txtAgentName.text = detail.agentName
            }
            // Enables the phone view and replaces its click listener so that it dials the
            // decrypted number.
            setupMobileCopy(binding,detail)
            binding.head.layoutSaleName.visibility = View.VISIBLE
            binding.head.txtSaleName.setText(detail.saleName)
            binding.head.layoutParentAgent.visibility = View.GONE
            binding.head.layoutContactName.visibility = View.VISIBLE
            binding.head.txtContactName.setText(detail.contactName)
            binding.head.layoutRemark.visibility = View.VISIBLE
            binding.head.txtRemark.setText(detail.remark)
        } else {
            binding.head.txtNickName.text = detail.agentName
            binding.head.txtNickName.isEnabled = false
            binding.head.txtNickName.setTextDrawable(LibRes.mipmap.lib_res_white_arrow, "", 0)
            binding.head.layoutAgentName.visibility = View.GONE
            binding.head.txtAgentName.text = detail.agentName
            binding.head.layoutSaleName.visibility = View.GONE
            // Disabled, so the phone view does not react to taps for non-parents.
            binding.head.txtMoblieNo.isEnabled = false
            binding.head.layoutParentAgent.visibility = View.VISIBLE
            binding.head.txtParentAgentName.text = detail.parentAgentName
            binding.head.layoutContactName.visibility = View.GONE
            binding.head.layoutRemark.visibility = View.GONE
        }
        binding.head.txtAgentNo.text = detail.agentNo
        // An empty phone hides the row; a direct parent sees mobilephoneDecrypt, anyone else sees
        // mobilephone as received.
        if (TextUtils.isEmpty(detail.mobilephone)) {
            binding.head.txtMoblieNo.visibility = View.GONE
        } else {
            binding.head.txtMoblieNo.visibility = View.VISIBLE
            binding.head.txtMoblieNo.text = if (TextUtils.equals(
                    UserSession.getLogin()?.agentNo,
                    detail.parentAgentNo
                )
            ) detail.mobilephoneDecrypt else detail.mobilephone
        }
        // Runs after the parent branch, so for organizations these settings win either way: no
        // edit action, no parent or sale rows, and contact, remark and dialing shown.
        if(tag=="ORGTAG"){
            rightTitleView?.visibility=View.GONE
            binding.head.layoutParentAgent.visibility = View.GONE
            binding.head.layoutSaleName.visibility = View.GONE
            binding.head.layoutContactName.visibility = View.VISIBLE
            binding.head.layoutRemark.visibility = View.VISIBLE
            binding.head.txtContactName.setText(detail.contactName)
            binding.head.txtRemark.setText(detail.remark)
            setupMobileCopy(binding,detail)
        }
        // Each switch reads "开启" only for the exact string "1"; any other value, null included,
        // reads "关闭".
        binding.head.txtCreateTime.text = DateUtils.formatTimestamp(detail.createTime)
        binding.head.txtProfitSwitch.text = if (TextUtils.equals("1", detail.profitSwitch)) "开启" else "关闭"
        binding.head.txtActivityCashSwitch.text =
            if (TextUtils.equals("1", detail.activityCashSwitch)) "开启" else "关闭"
        binding.head.txtStandardCashSwitch.text =
            if (TextUtils.equals("1", detail.standardCashSwitch)) "开启" else "关闭"
        binding.head.txtStandardCashSwitch.text =
            if (TextUtils.equals("1", detail.standardCashSwitch)) "开启" else "关闭"
        binding.head.txtVasProfitSwitch.text =
            if (TextUtils.equals("1", detail.vasProfitSwitch)) "开启" else "关闭"
        // The area tree comes from the cached JSON under "ADDRESS_GETAREATREE", and the province,
        // city and district codes are resolved against it into a prefix for the street address.
        val areaListString = KvStore.getString("ADDRESS_GETAREATREE")
        val areaInfo = Gson().fromJson(
            areaListString,
            AgentListAddressInfo::class.java
        )
        val resolveAddress = PolicyTemplateHelper.resolveAddress(
            detail.provinceCode,
            detail.cityCode,
            detail.districtCode,
            areaInfo.data
        )
        binding.head.txtAddress.text = resolveAddress + detail.address
        val tabTitles = ArrayList<String>()
        tabTitles.add("业绩概况")
        tabTitles.add("市场政策")
        // The list is rebuilt on each bind; a factory that returns null adds nothing, so the pager
        // can hold fewer than two pages.
        fragments = arrayListOf()
        AchievementIntroFragment.newInstance(detail)?.let {
            fragments?.add(it)
        }
        MarketPolicyFragment.newInstance(detail, tag ?: "")?.let {
            fragments?.add(it)
        }
        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, tabTitles)
        binding.pagerContent.viewPager.adapter = fragmentTabAdapter
        binding.tabBar.tabLayout.setupWithViewPager(binding.pagerContent.viewPager)
        // The add-policy bar starts hidden and is shown only by the page listener below.
        binding.bottomBar.layoutAddPolicy.visibility = View.GONE
        // Only onPageSelected acts, so the bar changes when the user switches pages, not on the
        // initial bind.
        binding.pagerContent.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page 0 hides the bar; page 1 shows it only when the logged-in agent is the direct
            // parent, checked again against the current login.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        dataBinding.bottomBar.layoutAddPolicy.visibility = View.GONE
                    }
                    1 -> {
                        val loginBean = UserSession.getLogin()
                        if (TextUtils.equals(loginBean?.agentNo, detail.parentAgentNo))
                            dataBinding.bottomBar.layoutAddPolicy.visibility = View.VISIBLE
                        else dataBinding.bottomBar.layoutAddPolicy.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Shows a phone icon 10 dp to the right of the number, and tapping the number dials the
     * decrypted value rather than the displayed text.
     */
    private fun setupMobileCopy(binding: CoordinatorPageBinding, detail: AgentManagerDetailInfo.Data) {
        binding.head.txtMoblieNo.isEnabled = true
        binding.head.txtMoblieNo.setTextDrawable(
            LibRes.mipmap.lib_res_color_tel,
            "right",
            dpToPx(this,10)
        )
        binding.head.txtMoblieNo.setOnClickListener {
            PhoneUtils.dial(detail.mobilephoneDecrypt)
        }
    }
    /**
     * Gives the status bar the theme color with light icons, then maps the view model's loading
     * flag to the loading overlay.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(LibRes.color.lib_res_themeColor)
            statusBarDarkFont(false)
            init()
        }
        observeLiveData(viewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The extra must be present and be an AgentManagerDetailInfo.Data, otherwise the non-null
        // cast throws.
        data = intent.getSerializableExtra("data") as AgentManagerDetailInfo.Data
        tag = ActivityNavigator.getExtra(intent, "tag", "")
        observeLiveData(viewModel.loading) {

        }
        // The page is bound right away from the intent data, and the count observers rebind once a
        // count arrives.
        if(tag=="ORGTAG"){
            setTitleText("机构详情")
            viewModel.getOrgCount(data.agentNo)
        }else  viewModel.getAgentCount(data.agentNo)
        bindData(data)
    }

    /**
     * Builds a dialog to set the nickname; submit sends the typed text for data.agentNo and the
     * dialog stays open until the save succeeds or the user cancels.
     */
    fun showUpdateNickNameDialog() {
        mUpdateDialog = CommomDialog.with(mContext)
            .setView(R.layout.agent_home_dialog_update_agent_nick_name)
            .setViewListener {
                val editNickName = it?.findViewById<View>(R.id.edit_nickname) as EditText
                val txtErrorHint = it?.findViewById<View>(R.id.txt_error_hint) as TextView
                val submit = it?.findViewById<View>(CoreRes.id.submit) as TextView
                val cancel = it?.findViewById<View>(CoreRes.id.cancel) as TextView
                cancel.setOnClickListener {
                    mUpdateDialog.dismiss()
                }
                submit.setOnClickListener {
                    viewModel.saveNickName(data.agentNo, editNickName.text.toString())
                }
                // Clearing old observers first keeps repeated openings from stacking handlers that
                // point at views of earlier dialogs.
                viewModel.saveNickNameMessage.removeObservers(this)
                observeLiveData(viewModel.saveNickNameMessage) {
                    // The save reply is a JSON string parsed as HeadBean. Code "200" shows the
                    // message, closes the dialog and reloads the detail; any other code shows the
                    // message in the dialog's error line.
                    val bean = Gson().fromJson(it, HeadBean::class.java)
                    if (TextUtils.equals("200", bean.code)) {
                        showActivityMessage(this, bean.message)
                        mUpdateDialog.dismiss()
                        if(tag=="ORGTAG"){
                            viewModel.getOrgAllDetail(data.agentNo)
                        }else{
                            viewModel.getAgentAllDetail(data.agentNo)
                        }
                    } else {
                        txtErrorHint.text = bean.message
                    }
                }
            }
        mUpdateDialog.show()
        // Only the cancel button or a successful save closes the dialog.
        mUpdateDialog.setCanceledOnTouchOutside(false)
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        val binding = dataBinding
        // Both detail streams copy the last known count onto the new detail before binding, so a
        // refetched detail keeps the count figures.
        observeLiveData(viewModel.agentDetailLive) {
            if (it != null) {
                if (::agentDetailCountInfo.isInitialized)
                    it.agentDetailCount = agentDetailCountInfo
                bindData(it)
            }
        }
        observeLiveData(viewModel.orgDetailLive) {
            if (it != null) {
                if (::agentDetailCountInfo.isInitialized)
                    it.agentDetailCount = agentDetailCountInfo
                bindData(it)
            }
        }
        // A count clears the loading flag, is stored, is attached to the intent data and rebinds
        // that data rather than the last fetched detail.
        observeLiveData(viewModel.agentCountLive) {
            if (it == null) return@observeLiveData
            viewModel.loading.value=false
            agentDetailCountInfo = it
            this.data.agentDetailCount=agentDetailCountInfo
            bindData(this.data)
        }
        observeLiveData(viewModel.orgCountLive) {
            if (it == null) return@observeLiveData
            viewModel.loading.value=false
            agentDetailCountInfo = it
            this.data.agentDetailCount=agentDetailCountInfo
            bindData(this.data)
        }
        binding.bottomBar.layoutAddPolicy.visibility = View.GONE
        toolbar?.background = ResourcesCompat.getDrawable(resources, LibRes.color.lib_res_themeColor, null)
        setBackIcon(CoreRes.mipmap.lib_core_icon_white_back)
        titleView!!.setTextColor(ContextCompat.getColor(mContext, LibRes.color.lib_res_white))
        binding.head.txtAgentNo.setOnClickListener {
            ClipboardUtils.copyToClipboard(mContext, binding.head.txtAgentNo.text.toString())
            showActivityMessage(this, getString(LibRes.string.lib_res_copy_success))
        }
        // Default dialing uses the shown text; setupMobileCopy replaces this listener with one
        // that uses the decrypted number.
        binding.head.txtMoblieNo.setOnClickListener {
            PhoneUtils.dial(binding.head.txtMoblieNo.text.toString())
        }
        binding.head.txtNickName.setOnClickListener {
            showUpdateNickNameDialog()
        }
        // Expand and collapse toggle the extra fields and swap which of the two buttons is
        // visible.
        binding.head.txtExpand.setOnClickListener {
            binding.head.txtExpand.visibility = View.GONE
            binding.head.layoutMore.visibility = View.VISIBLE
            binding.head.txtCollapse.visibility = View.VISIBLE
        }
        binding.head.txtCollapse.setOnClickListener {
            binding.head.txtExpand.visibility = View.VISIBLE
            binding.head.layoutMore.visibility = View.GONE
            binding.head.txtCollapse.visibility = View.GONE
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        // The indicator stops after 1000 ms whatever the requests return, and both the detail and
        // the count are fetched again for the current tag.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(1000)
            if(tag=="ORGTAG"){
                viewModel.getOrgAllDetail(data.agentNo)
                viewModel.getOrgCount(data.agentNo)
            }else{
                viewModel.getAgentAllDetail(data.agentNo)
                viewModel.getAgentCount(data.agentNo)
            }

        }
        binding.bottomBar.txtAddPolicy.text = "添加政策"
        // Opens the add-policy screen with an empty tag and this record's agentNo; a non-null
        // result reloads the detail.
        binding.bottomBar.txtAddPolicy.setOnClickListener {
            ActivityNavigator.startForResult(
                this,
                AddPolicyAct::class.java,
                "tag" to "",
                "agentNo" to data.agentNo
            ) {
                if (it != null) {
                    if(tag=="ORGTAG"){
                        viewModel.getOrgAllDetail(data.agentNo)
                    }else{
                        viewModel.getAgentAllDetail(data.agentNo)
                    }
                }
            }
        }
    }

}
