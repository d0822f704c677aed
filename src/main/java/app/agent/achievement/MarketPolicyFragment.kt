/*
 * Shows one agent's assigned policies in a list and lets the user cancel a policy, edit it, flip
 * its common-policy link switch, or open its details. The first list comes from the "data"
 * argument's agentPolicyList; later changes arrive as JSON strings on AgentManagerViewModel
 * LiveData, which the observers in initView parse with Gson and act on only when the code is
 * "200". Click handlers store selectedIndex, which the cancel and switch observers read later to
 * find the affected row. The edit and detail screens open through a temporary
 * ActivityResultFragment, and a non-null result reloads the list from the endpoint chosen by
 * data.orgTag.
 */
package app.agent.achievement

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.model.PolicyKind
import app.model.SubmitAction
import app.base.BaseFragment
import app.dialog.launchKt
import app.dialog.showFragmentMessage
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.putExtras
import app.util.ColorUtils
import app.decoration.PaintDividerItemDecoration
import agent.home.adapter.PolicyTemplateAdapter3
import app.binding.RecyclerBindingBase
import app.agent.manager.AgentManagerViewModel
import app.net.user.UserViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerDetailInfo
import cn.albeza.agent_home.bean.AgentManagerPolicyListInfo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateDetailAct
import cn.albeza.agent_home.ui.policytemplate.PolicyUpdateAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_data.bean.JsonHeadBean
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 代理商分配政策
 */
class MarketPolicyFragment : BaseFragment<RecyclerBindingBase>() {
    /**
     * Both view models are obtained through viewModels(), so they are scoped to this fragment
     * rather than shared with the host activity.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val agentManagerViewModel: AgentManagerViewModel by viewModels()

    /**
     * The agent record from the "data" argument; its agentNo, parentAgentNo and orgTag pick the
     * endpoints and the extras used below.
     */
    lateinit var data: AgentManagerDetailInfo.Data
    lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var marketPolicyListAdapter: PolicyTemplateAdapter3
    lateinit var nodataFootView: View

    //更新开关Map
    private val requestParams: MutableMap<String, String> = mutableMapOf()

    /**
     * Compared against "ORGTAG" to choose the headquarters endpoints and the detail source passed
     * to the detail screen.
     */
    private var tag: String? = ""
    /**
     * Row position of the last child click, or -1 before any; the cancel and switch observers use
     * it as the row to change.
     */
    private var selectedIndex = -1               //选中Item
    /**
     * Lets the edit observer act only on a response this fragment asked for, so a value LiveData
     * delivers again on re-observing does not reopen the update screen.
     */
    private var editPending = false
    /**
     * Holds an empty list and is not reassigned here; it is only passed to the detail screen as
     * "errorData".
     */
    private var checkInfoData: PolicyTemplateCheckInfo.Data = PolicyTemplateCheckInfo.Data(mutableListOf())

    override fun getLayoutId(): Int = R.layout.agent_home_fragment_market_policy

    override fun initView() {
        super.initView()

        observeData(agentManagerViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                this.dismissLoading()
            }
        }

        // Handles the agent endpoint's reload; a successful response replaces the whole list with
        // setList and switches between the empty and list layouts.
        observeData(agentManagerViewModel.detailPolicyMessage) {
            val bean = Gson().fromJson(it, AgentManagerPolicyListInfo::class.java)
            if (TextUtils.equals("200", bean.code)) {
                if (bean.data.isEmpty()) {
                    statusLayoutManager.showEmptyLayout()    //无数据
                } else {
                    statusLayoutManager.showSuccessLayout()    //显示列表
                    marketPolicyListAdapter.setList(bean.data)
                }
            } else {
                showFragmentMessage(bean.message)
            }
        }

        //总部
        observeData(agentManagerViewModel.orgDetailPolicyMessage) {
            // Same handling as the agent reload, for the headquarters endpoint that is called when
            // data.orgTag is true.
            val bean = Gson().fromJson(it, AgentManagerPolicyListInfo::class.java)
            if (TextUtils.equals("200", bean.code)) {
                if (bean.data.isEmpty()) {
                    statusLayoutManager.showEmptyLayout()    //无数据
                } else {
                    statusLayoutManager.showSuccessLayout()    //显示列表
                    marketPolicyListAdapter.setList(bean.data)
                }
            } else {
                showFragmentMessage(bean.message)
            }
        }

        //取消商家政策接口
        observeData(agentManagerViewModel.cancelPolicyMessage) {
            // On success this drops the row at selectedIndex and then, if the response data holds
            // a policy number, also drops the first remaining row whose policyNo matches. With
            // rows A, B, C, a tap on B and data "C", only A is left.
            val bean = Gson().fromJson(it, JsonHeadBean::class.java)
            if (TextUtils.equals("200", bean.code)) {
                showFragmentMessage(bean.message)
                marketPolicyListAdapter.removeAt(selectedIndex)
                val policyNo = bean.data
                if (!TextUtils.isEmpty(policyNo)) {
                    //查找返回的政策编号对应的条目
                    marketPolicyListAdapter.data.find { item -> TextUtils.equals(item.policyNo, policyNo) }
                            ?.also { data ->
                                marketPolicyListAdapter.remove(data)
                            }
                }
                // The empty or list layout is chosen again after the removals, so cancelling the
                // last row shows the no-data view.
                if (marketPolicyListAdapter.data.size == 0) {
                    statusLayoutManager.showEmptyLayout()    //无数据
                } else {
                    statusLayoutManager.showSuccessLayout()    //显示列表
                }
            } else {
                showFragmentMessage(bean.message)
            }
        }

        //政策互联接口
        observeData(agentManagerViewModel.assPolicySwitchMessage) {
            // The server message is shown whether the call succeeded or not; only a "200" code
            // changes the row.
            val bean = Gson().fromJson(it, HeadBean::class.java)
            showFragmentMessage(bean.message)
            if (TextUtils.equals("200", bean.code)) {
                // The switch is flipped locally instead of reloading: "1" becomes "0", and any
                // other value, null included, becomes "1". notifyDataSetChanged then redraws every
                // row.
                val config = marketPolicyListAdapter.data[selectedIndex] as PolicyTemplateDetailInfo.Data
                if (TextUtils.equals(config.commonPolicyConnectSwitch, "1")) {
                    config.commonPolicyConnectSwitch = "0"
                } else {
                    config.commonPolicyConnectSwitch = "1"
                }
                marketPolicyListAdapter.notifyDataSetChanged()
            }
        }

        observeData(agentManagerViewModel.editPolicyMessage) {
            // The flag is cleared before parsing, so each edit tap opens the update screen at most
            // once.
            if (!editPending) return@observeData
            editPending = false
            val bean = Gson().fromJson(it, PolicyTemplateDetailInfo::class.java)
            if (TextUtils.equals("200", bean.code)) {
                // Null data shows a parse-error message and stops without opening the update
                // screen.
                val data: PolicyTemplateDetailInfo.Data = bean.data
                        ?: run { showFragmentMessage("解析异常");return@observeData }
                activity?.also {
                    val intent = Intent(it, PolicyUpdateAct::class.java).putExtras("data" to data, "tag" to SubmitAction.policyUpdate.toString()
                            , "agentNo" to this.data.agentNo)
                    val fragment = ActivityResultFragment()
                    // The shared request code is raised before each launch so every launch gets a
                    // new code.
                    ActivityResultRequestCode.requestCode +=1
                    // A non-null result intent means the edit succeeded and the list is fetched
                    // again; in either case the helper fragment then removes itself.
                    fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { obj: Intent? ->
                        if (obj != null) {
                            //政策添加成功，重新查询列表
                            if (this.data.orgTag) {
                                agentManagerViewModel.orgGetAgentDetailPolicy(this.data.agentNo)
                            } else {
                                agentManagerViewModel.getAgentDetailPolicy(this.data.agentNo)
                            }
                        }
                        it.fragmentManager.beginTransaction()
                                .remove(fragment)
                                .commitAllowingStateLoss()
                    }
                    // The helper fragment is added with commitAllowingStateLoss, so the commit
                    // does not throw if the activity has already saved its state.
                    it.fragmentManager
                            .beginTransaction()
                            .add(fragment, ActivityResultFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                }
            } else {
                showFragmentMessage(bean.message)
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()

        // The non-null cast throws if the "data" argument is missing, so the fragment has to be
        // built through newInstance.
        this.data = bundle?.getSerializable("data") as AgentManagerDetailInfo.Data
        this.tag = bundle?.getString("tag", "")

        // The status layout must exist before the empty-or-list decision below.
        setupStatusLayout()

        // Adds a 10dp divider between rows, drawn in a color taken from a resource.
        dataBinding?.recordList?.addItemDecoration(
                PaintDividerItemDecoration(mActivity, 0, ConvertUtils.dp2px(10f), Color.parseColor(
                        ColorUtils.toHexString(resources.getColor(cn.albeza.lib_res.R.color.lib_res_text_F5F6FA)))))


        // The adapter starts on the argument's own list, and a null tag is passed on as an empty
        // string.
        marketPolicyListAdapter = PolicyTemplateAdapter3(data.agentPolicyList, data.parentAgentNo, tag ?: "", data.showCommonPolicySwitch)
        dataBinding?.recordList?.adapter = marketPolicyListAdapter

        if (data.agentPolicyList.size == 0) {
            statusLayoutManager.showEmptyLayout()    //无数据
        } else {
            statusLayoutManager.showSuccessLayout()    //显示列表
        }

        // Taps on the four listed child views go to onChildClick; taps elsewhere on a row go to
        // onItemClick.
        marketPolicyListAdapter.apply {
            //可点击的子控件
            addChildClickViewIds(R.id.shape_txt_cancel, R.id.fblLinkGroupPolicyRoot, R.id.shape_txt_update, R.id.shape_common_policy)
            setOnItemChildClickListener { adapter, view, position ->
                onChildClick(adapter, view, position)
            }
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
    }

    override fun loadData() {

    }

    private fun setupStatusLayout() {
        // The !! throws if the binding or the list view is null, because the status layout needs
        // the RecyclerView.
        statusLayoutManager = dataBinding?.recordList?.let {
            StatusView.initStatusView(it, cn.albeza.lib_res.R.mipmap.lib_res_policy_no_data,
                    getString(R.string.agent_home_agent_detail_policy_no_data_hint))
        }!!
        nodataFootView = LayoutInflater.from(context).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before any branch, because the cancel and switch responses arrive later and use
        // this position.
        selectedIndex = position
        val config = adapter.getItem(position) as PolicyTemplateDetailInfo.Data
        val agentNo = config.agentNo
        val policyNo = config.linkGroupPolicyNo
        // Cancelling asks for confirmation first; only the positive button sends the request, and
        // the negative button does nothing.
        if (view.id == R.id.shape_txt_cancel) {
            CommomDialog.with(context).apply {
                setMessage("取消代理后，当前代理商将不再代理本政策，是否继续操作？")
                setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                    override fun onPositiveClick(view: View) {
                        // The row is read again when the user confirms, at the position captured
                        // when the dialog was opened.
                        val mConfig = adapter.data[position] as PolicyTemplateDetailInfo.Data
                        //直接取消政策
                        agentManagerViewModel.cancelPolicy(data.agentNo, mConfig.policyNo)
                    }

                    override fun onNegativeClick(view: View) {

                    }
                })
                show()
            }
        } else if (view.id == R.id.shape_txt_update) {
            val mConfig = adapter.data[position] as PolicyTemplateDetailInfo.Data   //需要选中编辑的政策
            // Set before the request, so the edit observer accepts the response to this call.
            editPending = true
            agentManagerViewModel.getAgentEditPolicy(data.agentNo, mConfig.policyNo)
        } else if (view.id == R.id.shape_common_policy) {
            //开关
            val mConfig = adapter.data[position] as PolicyTemplateDetailInfo.Data   //需要选中编辑的政策
            // The request sends the opposite of the row's current switch: "1" sends status "0",
            // and anything else sends "1". The shared map has all three keys overwritten on each
            // tap.
            if (TextUtils.equals(mConfig.commonPolicyConnectSwitch, "1")) {
                //变为关
                requestParams["status"] = "0"
            } else {
                requestParams["status"] = "1"
            }
            requestParams["agentNo"] = mConfig.agentNo
            requestParams["policyNo"] = mConfig.policyNo
            agentManagerViewModel.updateAssPolicySwitch(requestParams)
        } else if (view.id == R.id.fblLinkGroupPolicyRoot) {
            // Only rows whose link-group flag is false go on to load the linked group policy,
            // using linkGroupPolicyNo rather than the row's own policyNo.
            if (config.linkGroupPolicyShow) return    //点击详情政策组
            //没有政策组才可以跳转

            launchKt {
                showLoading()
                // With tag "ORGTAG" the headquarters detail call is used; otherwise the agent
                // detail call.
                val detailData: PolicyTemplateDetailInfo.Data? = if (tag != "ORGTAG") {
                    agentManagerViewModel.service.awaitSelectAgentPolicyDetail(agentNo, policyNo)
                } else {
                    agentManagerViewModel.service.awaitOrgPolicyDetail(agentNo, policyNo)
                }
                // A null result makes openPolicyDetail return without navigating; the loading view
                // is dismissed either way.
                openPolicyDetail(detailData)
                dismissLoading()
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row tap opens the row's own policy, using policyNo instead of the link-group number.
        val config = adapter.getItem(position) as PolicyTemplateDetailInfo.Data
        val agentNo = config.agentNo
        val policyNo = config.policyNo
        if (tag == "ORGTAG")   //总部账号，跳入商家详情
        {
            launchKt {
                showLoading()
                val detailData = agentManagerViewModel.service.awaitOrgPolicyDetail(agentNo, policyNo)
                openPolicyDetail(detailData)
                dismissLoading()
            }
        } else {
            launchKt {
                showLoading()
                val detailData = agentManagerViewModel.service.awaitSelectAgentPolicyDetail(agentNo, policyNo)
                openPolicyDetail(detailData)
                dismissLoading()
            }
        }
    }

    /** 打开政策详情 */
    private fun openPolicyDetail(data: PolicyTemplateDetailInfo.Data?) {
        // A failed or empty detail fetch gives null, and then nothing opens.
        if (data == null) {
            return
        }
        activity?.also {
            // myPolicySource is "ORG_POLICY" only for the "ORGTAG" tag, and parentAgentNo comes
            // from this fragment's agent record rather than from the policy.
            val intent = Intent(it, PolicyTemplateDetailAct::class.java).putExtras("errorData" to checkInfoData, "data" to data, "myPolicyDetail" to "MarketPolicyFragment", "tag" to PolicyKind.Policy.toString()
                    , "myPolicySource" to (if (tag == "ORGTAG") "ORG_POLICY" else ""), "agentNo" to data.agentNo, "parentAgentNo" to this.data.parentAgentNo)
            val fragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode += 1
            fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { obj: Intent? ->
                if (obj != null) {
                    //政策添加成功，重新查询列表
                    if (this.data.orgTag) {
                        agentManagerViewModel.orgGetAgentDetailPolicy(this.data.agentNo)
                    } else {
                        agentManagerViewModel.getAgentDetailPolicy(this.data.agentNo)
                    }
                }
                it.fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
            }
            it.fragmentManager
                    .beginTransaction()
                    .add(fragment, ActivityResultFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Points at the fragment most recently built by newInstance.
         */
        var instance: MarketPolicyFragment? = null
        /**
         * Packs the record and tag under the "data" and "tag" keys that initListener reads back.
         */
        fun newInstance(bean: AgentManagerDetailInfo.Data, tag: String): MarketPolicyFragment {
            val args = Bundle().apply {
                putSerializable("data", bean)
                putString("tag", tag)
            }
            val fragment = MarketPolicyFragment()
            instance = fragment
            fragment.arguments = args
            return fragment
        }
    }
}
