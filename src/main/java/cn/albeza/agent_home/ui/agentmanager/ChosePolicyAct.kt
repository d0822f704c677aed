/*
 * A single-choice picker: the caller's tag selects a title, a search hint and a list request, the
 * results fill one RecyclerView, and a tap returns the item's number and name to the caller. Most
 * tags request through AgentManagerViewModel, and the code reads their answers as JSON from
 * agentMessage, which one observer parses and routes by the same tag. vasFlow calls its service in
 * a coroutine, and ChannelPolicy lists items passed in the intent. Each new adapter goes through
 * bindAdapterEvents so that taps reach onItemChildClick. Setup, the search box and the click
 * handler each branch on tag and share params and dataList.
 */
package cn.albeza.agent_home.ui.agentmanager

import app.dialog.asContext
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import agent.home.adapter.AgentSelectAdapter
import app.binding.BaseRefreshBinding as ActivityChosePolicyBinding
import app.agent.manager.AgentManagerViewModel
import app.daltator.DaltaTorViewModel
import app.model.BusinessModule
import app.dialog.showActivityMessage
import app.dialog.launchKt
import app.navigation.ActivityNavigator
import app.util.ColorUtils
import app.decoration.PaintDividerItemDecoration
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R.color
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * Registered with ARouter under this path, so callers open it by route and get back the
 * "no"/"name" pair passed to ActivityNavigator.finishWithResult.
 */
@Route(path = "/agentmanageract/ChosePolicyAct")
class ChosePolicyAct : BaseActivity<ActivityChosePolicyBinding>() {
    /**
     * Issues the list requests for every tag except vasFlow and ChannelPolicy. Its loading flag
     * drives the dialog, and its agentMessage carries the responses the observer parses.
     */
    private val policyListViewModel by viewModels<AgentManagerViewModel>()
    /**
     * Used only for its loading flag and for the apiService that reqVasFlowInfoList calls
     * directly.
     */
    private val vasFlowViewModel by viewModels<DaltaTorViewModel>()
    /**
     * Null until the first list arrives. It is replaced with a fresh instance on every successful
     * load, so listeners must be attached again through bindAdapterEvents each time.
     */
    private var adapter: AgentSelectAdapter? = null
    /**
     * Request parameters shared by the first load and every search. The search handler clears them
     * before each request, so keys from one request do not carry into the next.
     */
    private val params = mutableMapOf<String, String>()

    /**
     * Created by showEmptyView and null until the first empty result, which is why
     * bindAdapterEvents reaches it with a safe call.
     */
    private var statusView: StatusLayoutManager? = null
    /**
     * Read from the "content" extra and passed unchanged as the third argument of every
     * AgentSelectAdapter.
     */
    var content: String = ""
        private set
    /**
     * Selects the mode. It is compared against BusinessModule names with TextUtils.equals in
     * setup, in the response observer, in search and in click handling. A missing extra becomes
     * the text "null", which matches no branch.
     */
    var tag: String = ""
        private set
    /**
     * Only the value "clear" has an effect: it adds the reset action to the toolbar.
     */
    private var action: String = ""
    /**
     * Extra reused as a key: it is the second argument of getOrgPolicyAllListSelect for orgPolicy
     * and the policyNo parameter for policyMyTemplate.
     */
    private var searchAgentNo = ""
    /**
     * Mapped to the commonProduct parameter for policy and ChangeMarketingPolicy: "all" gives "2",
     * "public" gives "1", and any other non-empty text gives an empty value.
     */
    private var devIssuedType = ""
    /**
     * Unfiltered source for local searching. It is filled from the intent for ChannelPolicy and
     * replaced by the response list for busiGroup; other tags leave it empty.
     */
    private var dataList = mutableListOf<AgentPolicySaleInfo.Data>()

    /**
     * Both view models drive the same loading dialog, so whichever reports last decides whether it
     * shows. A false from one dismisses the dialog even while the other is still loading.
     */
    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(vasFlowViewModel.loading) {
            // The flag may be null; only an explicit true shows the dialog.
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(policyListViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Does all wiring in order: it reads the extras, issues the first request for the tag, then
     * adds the reset action, the divider, the response observer and the search listener.
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Casting to String? and then calling toString turns a missing extra into the text "null"
        // rather than an empty string. The same holds for the four reads below.
        tag = (intent.getStringExtra("tag") as String?).toString()
        action = (intent.getStringExtra("action") as String?).toString()
        content = (intent.getStringExtra("content") as String?).toString()
        searchAgentNo = (intent.getStringExtra("searchAgentNo") as String?).toString()
        devIssuedType = (intent.getStringExtra("devIssuedType") as String?).toString()
        params.clear()
        //选择代理商接口参数
        params["keyWord"] = ""
        // Each branch sets the title and search hint and issues the first request. The search
        // listener below repeats the same parameter choices because it clears params first.
        if (TextUtils.equals(BusinessModule.agent.toString(), tag)) {
            //功能选择代理商名称
            titleView?.text = "选择代理商名称"
            dataBinding.toolbarInclude.etSearch.hint = "请输入代理商名称/编号/手机号"
            //查询代理商
            policyListViewModel.getAgentList(params)
        } else if (TextUtils.equals(BusinessModule.sale.toString(), tag)) {
            //选择所属销售
            titleView?.text = "选择所属销售"
            dataBinding.toolbarInclude.etSearch.hint = "请输入销售名称搜索"

            policyListViewModel.getAgentSaleList(params)
        } else if (TextUtils.equals(BusinessModule.policy.toString(), tag)) {
            //市场政策
            titleView?.text = "选择市场政策"
            dataBinding.toolbarInclude.etSearch.hint = "请输入政策名称搜索"
            // When the devIssuedType extra is missing, its value is "null", so this check passes
            // and commonProduct is sent empty. For example, "public" sends commonProduct=1.
            if (!TextUtils.isEmpty(devIssuedType)) {
                if (devIssuedType == "all") {
                    params["commonProduct"] = "2"
                } else if (devIssuedType == "public") {
                    params["commonProduct"] = "1"
                } else {
                    params["commonProduct"] = ""
                }
            }
            policyListViewModel.getAgentPolicyList(params)
        } else if (TextUtils.equals(BusinessModule.OrgMarketingPolicy.toString(), tag)) {
            //更改机构代理市场政策
            titleView?.text = "选择市场政策"
            dataBinding.toolbarInclude.etSearch.hint = "请输入政策名称搜索"

            policyListViewModel.getOrgAgentPolicyList(params)
        } else if (TextUtils.equals(BusinessModule.ChangeMarketingPolicy.toString(), tag)) {
            //更改代理商市场政策
            titleView?.text = "选择市场政策"
            dataBinding.toolbarInclude.etSearch.hint = "请输入政策名称搜索"

            // The serial number is read straight from the intent here and again on each search; it
            // is not kept in a field.
            val sn = (intent.getStringExtra("sn") as String?).toString()
            params["sn"] = sn
            if (!TextUtils.isEmpty(devIssuedType)) {
                if (devIssuedType == "all") {
                    params["commonProduct"] = "2"
                } else if (devIssuedType == "public") {
                    params["commonProduct"] = "1"
                } else {
                    params["commonProduct"] = ""
                }
            }
            policyListViewModel.policyList(params)
        } else if (TextUtils.equals(BusinessModule.policyThrid.toString(), tag)) {
            //第三方机构选择市场政策机构号
            titleView?.text = "选择市场政策"
            dataBinding.toolbarInclude.etSearch.hint = "请输入政策名称搜索"

            // Same request as the policy tag, told apart only by this orgTag parameter.
            params["orgTag"] = "AGENT_ORG"
            policyListViewModel.getAgentPolicyList(params)
        } else if (TextUtils.equals(BusinessModule.allAgent.toString(), tag)) {
            titleView?.text = "选择代理商"
            dataBinding.toolbarInclude.etSearch.hint = "请输入代理商名称/编号/手机号"

            // allAgent, directAgent and currentDirectAgent share getAgentList and differ only in
            // directAgent: 0, 1 and 2 respectively.
            params["directAgent"] = "0"
            policyListViewModel.getAgentList(params)
        } else if (TextUtils.equals(BusinessModule.directAgent.toString(), tag)) {
            titleView?.text = "选择代理商"
            dataBinding.toolbarInclude.etSearch.hint = "请输入代理商名称/编号/手机号"

            params["directAgent"] = "1"
            policyListViewModel.getAgentList(params)
        } else if (TextUtils.equals(BusinessModule.currentDirectAgent.toString(), tag)) {
            titleView?.text = "选择代理商"
            dataBinding.toolbarInclude.etSearch.hint = "请输入代理商名称/编号/手机号"

            params["directAgent"] = "2"
            policyListViewModel.getAgentList(params)
        } else if (TextUtils.equals(BusinessModule.directOrg.toString(), tag)) {
            titleView?.text = "选择机构"
            dataBinding.toolbarInclude.etSearch.hint = "请输入编号/名称/手机号搜索"
            // directOrg and directOrg2 use the same request and differ only in the directOrg
            // value, 1 versus 2.
            params["directOrg"] = "1"
            policyListViewModel.getSelectDirectOrglist(params)
        } else if (TextUtils.equals(BusinessModule.directOrg2.toString(), tag)) {
            titleView?.text = "选择机构"
            dataBinding.toolbarInclude.etSearch.hint = "请输入编号/名称/手机号搜索"
            params["directOrg"] = "2"
            policyListViewModel.getSelectDirectOrglist(params)
        } else if (TextUtils.equals(BusinessModule.busiGroup.toString(), tag)) {
            titleView?.text = "请选择业务类型"
            dataBinding.toolbarInclude.etSearch.hint = "请输输入名称搜索"
            // Takes no parameters, so the full list is loaded once and later searches filter it
            // locally through dataList.
            policyListViewModel.getFindBusiGroupList()
        } else if (TextUtils.equals(BusinessModule.orgPolicy.toString(), tag)) {
            //机构下策略
            titleView?.text = "请选择政策"
            dataBinding.toolbarInclude.etSearch.hint = "请输入政策名称搜索"

            // params carries only the keyword here; the agent number goes as a separate argument.
            policyListViewModel.getOrgPolicyAllListSelect(params, searchAgentNo)
        } else if (TextUtils.equals(BusinessModule.policyMyTemplate.toString(), tag)) {
            //机构下模版
            titleView?.text = "请选择市场政策模版"
            dataBinding.toolbarInclude.etSearch.hint = "请输入市场政策模版名称搜索"

            params["policyNo"] = searchAgentNo
            policyListViewModel.getAgentPolicyTemplateList(params)
        } else if (TextUtils.equals(BusinessModule.vasFlow.toString(), tag)) {
            //流量套餐选择
            titleView?.text = "请选择流量套餐"
            dataBinding.toolbarInclude.etSearch.hint = "请输入套餐名称搜索"
            // Fetches in a coroutine instead of through agentMessage, so the response observer
            // below has no vasFlow branch.
            reqVasFlowInfoList()
        } else if (TextUtils.equals(BusinessModule.policyMerService.toString(), tag)) {
            //市场政策商户服务选择
            titleView?.text = "请选择市场政策模版"
            dataBinding.toolbarInclude.etSearch.hint = "请输入市场政策模版名称搜索"

            policyListViewModel.getMerServicePolicyList(params)
        } else if (TextUtils.equals(BusinessModule.SetMarketingPolicy.toString(), tag)) {
            //更改触发政策
            titleView?.text = "选择市场政策"
            dataBinding.toolbarInclude.etSearch.hint = "请输入政策名称搜索"

            val sn = (intent.getStringExtra("sn") as String?).toString()
            // Shadows the field with the same extra read again, so both hold the same value.
            val searchAgentNo = (intent.getStringExtra("searchAgentNo") as String?).toString()
            params["sn"] = sn
            params["policyNo"] = searchAgentNo
            policyListViewModel.settingPolicyList(params)
        } else if (TextUtils.equals(BusinessModule.ChannelPolicy.toString(), tag)) {
            //通道政策选择
            titleView?.text = "选择市场政策"
            dataBinding.toolbarInclude.etSearch.hint = "请输入政策名称搜索"
            // The channel policies come from the caller as a serializable list; nothing is fetched
            // for this tag.
            val list = intent.getSerializableExtra("commonPolicyRespVoList") as List<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo>
            if (CollectionUtils.isEmpty(list)) {
                showEmptyView()
                // Returning ends initToolbarWithDefaultTitle here. For an empty list, the reset
                // action, divider, response observer and search listener below are never set up.
                return
            }
            // Each channel policy is copied into an AgentPolicySaleInfo.Data with only policyName
            // and policyNo filled, which are the only fields onItemChildClick reads for this tag.
            val policyList: MutableList<AgentPolicySaleInfo.Data> = list.map {
                AgentPolicySaleInfo.Data(policyName = it.policyName, policyNo = it.policyNo)
            }.toMutableList()
            // dataList keeps its own copy, so search can filter or restore the full set whatever
            // the adapter currently shows.
            dataList.clear()
            dataList.addAll(policyList)
            adapter = AgentSelectAdapter(policyList, BusinessModule.ChannelPolicy.toString(), content)
            dataBinding.lvRecord.adapter = adapter
            bindAdapterEvents()
        }

        // Lets the caller clear an earlier choice: the reset action returns empty values through
        // onClearClick.
        if (action == "clear") {
            rightTitleView?.text = "重置"
            rightTitleView!!.setOnClickListener { onClearClick(it) }
        }

        // Adds a 0.5 dp divider between rows. The resource color is turned into a hex string and
        // parsed back into a color int before use.
        dataBinding.lvRecord?.addItemDecoration(
            PaintDividerItemDecoration(
                asContext(), LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(0.5f),
                Color.parseColor(ColorUtils.toHexString(asContext().getColor(color.lib_res_text_F5F6FA)))
            )
        )

        // One observer serves every viewmodel-backed tag. The JSON string is parsed into
        // AgentPolicySaleInfo. A code of "200" with data shows the list, "200" with no data shows
        // the empty view, and any other code shows the empty view plus the server message.
        observeLiveData(policyListViewModel.agentMessage) {
            val info = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            val strAgent = BusinessModule.agent.toString()
            if (TextUtils.equals(strAgent, tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    // A new adapter replaces whatever adapter the RecyclerView held before, so
                    // each response fully redraws the list.
                    adapter = AgentSelectAdapter(info.data, strAgent, content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.sale.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.sale.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.policy.toString(), tag)
                || TextUtils.equals(BusinessModule.ChangeMarketingPolicy.toString(), tag)
                || TextUtils.equals(BusinessModule.OrgMarketingPolicy.toString(), tag)
            ) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    // policy, ChangeMarketingPolicy and OrgMarketingPolicy all pass the policy key
                    // to the adapter, so the three render as the same list type.
                    adapter = AgentSelectAdapter(info.data, BusinessModule.policy.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.policyThrid.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.policyThrid.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.allAgent.toString(), tag)
                || TextUtils.equals(BusinessModule.currentDirectAgent.toString(), tag)
                || TextUtils.equals(BusinessModule.directAgent.toString(), tag)
            ) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    // Passes the tag itself, so the adapter receives whichever of the three agent
                    // variants is active.
                    adapter = AgentSelectAdapter(info.data, tag, content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.directOrg.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.directOrg.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.directOrg2.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.directOrg2.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.busiGroup.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    // Kept as the unfiltered source that the busiGroup search filters locally.
                    dataList = info.data
                    adapter = AgentSelectAdapter(dataList, BusinessModule.busiGroup.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.orgPolicy.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.orgPolicy.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.policyMyTemplate.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.policyMyTemplate.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.policyMerService.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.policyMerService.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            } else if (TextUtils.equals(BusinessModule.SetMarketingPolicy.toString(), tag)) {
                if (TextUtils.equals("200", info.code)) {
                    if (CollectionUtils.isEmpty(info.data)) {
                        showEmptyView()
                        return@observeLiveData
                    }
                    adapter = AgentSelectAdapter(info.data, BusinessModule.SetMarketingPolicy.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                    showActivityMessage(info.message)
                }
            }
        }

        // Only the IME search action is handled: it hides the keyboard, rebuilds params from the
        // typed keyword and re-runs the request for the tag. Returning true consumes the action;
        // other actions return false and keep their default handling.
        dataBinding.toolbarInclude.etSearch.setOnEditorActionListener { view, actionId, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(dataBinding.toolbarInclude.etSearch)
                // Clearing drops the extra keys set during setup, which is why each branch below
                // adds them again.
                params.clear()
                //选择代理商接口参数
                params["keyWord"] = dataBinding.toolbarInclude.etSearch.text.toString()
                if (TextUtils.equals(BusinessModule.agent.toString(), tag)) {
                    policyListViewModel.getAgentList(params)
                } else if (TextUtils.equals(BusinessModule.sale.toString(), tag)) {
                    policyListViewModel.getAgentSaleList(params)
                } else if (TextUtils.equals(BusinessModule.policy.toString(), tag)) {
                    if (!TextUtils.isEmpty(devIssuedType)) {
                        if (devIssuedType == "all") {
                            params["commonProduct"] = "2"
                        } else if (devIssuedType == "public") {
                            params["commonProduct"] = "1"
                        } else {
                            params["commonProduct"] = ""
                        }
                    }
                    policyListViewModel.getAgentPolicyList(params)
                } else if (TextUtils.equals(BusinessModule.policyThrid.toString(), tag)) {
                    params["orgTag"] = "AGENT_ORG"
                    policyListViewModel.getAgentPolicyList(params)
                } else if (TextUtils.equals(BusinessModule.allAgent.toString(), tag)) {
                    params["directAgent"] = "0"
                    policyListViewModel.getAgentList(params)
                } else if (TextUtils.equals(BusinessModule.directAgent.toString(), tag)) {
                    params["directAgent"] = "1"
                    policyListViewModel.getAgentList(params)
                } else if (TextUtils.equals(BusinessModule.currentDirectAgent.toString(), tag)) {
                    params["directAgent"] = "2"
                    policyListViewModel.getAgentList(params)
                } else if (TextUtils.equals(BusinessModule.directOrg.toString(), tag)) {
                    params["directOrg"] = "1"
                    policyListViewModel.getSelectDirectOrglist(params)
                } else if (TextUtils.equals(BusinessModule.directOrg2.toString(), tag)) {
                    params["directOrg"] = "2"
                    policyListViewModel.getSelectDirectOrglist(params)
                } else if (TextUtils.equals(BusinessModule.busiGroup.toString(), tag)) {
                    // Shadows the content field, so the adapter calls below must use this.content.
                    val content = dataBinding.toolbarInclude.etSearch.text.toString()
                    if (!TextUtils.isEmpty(content) && dataList.isNotEmpty()) {
                        // Case-sensitive substring match on busiName: typing "A" keeps "ABC" but
                        // not "abc". toMutableList builds a new list, so dataList itself is never
                        // narrowed.
                        val list = dataList.filter { it.busiName.contains(content) }.toMutableList()
                        if (adapter == null) {
                            adapter = AgentSelectAdapter(list, BusinessModule.busiGroup.toString(), this.content)
                        } else {
                            adapter!!.setNewInstance(list)
                        }
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // With an empty search box, the full dataList is shown again.
                        if (dataList.isNotEmpty()) {
                            if (adapter == null) {
                                adapter = AgentSelectAdapter(dataList, BusinessModule.busiGroup.toString(), this.content)
                            } else {
                                adapter!!.setNewInstance(dataList)
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                } else if (TextUtils.equals(BusinessModule.ChannelPolicy.toString(), tag)) {
                    // ChannelPolicy never fetches again. It filters the intent-supplied dataList
                    // by a case-sensitive policyName substring, an empty box restores the full
                    // list, and nothing happens while no adapter exists.
                    val content = dataBinding.toolbarInclude.etSearch.text.toString()
                    val currentAdapter = adapter
                    if (currentAdapter != null) {
                        if (TextUtils.isEmpty(content)) {
                            currentAdapter.setList(dataList)
                        } else {
                            val all = dataList.filter { it.policyName.contains(content) }
                            currentAdapter.setList(all)
                        }
                    }
                } else if (TextUtils.equals(BusinessModule.orgPolicy.toString(), tag)) {
                    policyListViewModel.getOrgPolicyAllListSelect(params, searchAgentNo)
                } else if (TextUtils.equals(BusinessModule.policyMyTemplate.toString(), tag)) {
                    params["policyNo"] = searchAgentNo
                    policyListViewModel.getAgentPolicyTemplateList(params)
                } else if (TextUtils.equals(BusinessModule.vasFlow.toString(), tag)) {
                    // The trimmed text goes to the server as the keyword, and a non-empty result
                    // replaces the adapter.
                    reqVasFlowInfoList(dataBinding.toolbarInclude.etSearch.text.toString().trim())
                } else if (TextUtils.equals(BusinessModule.vasFlow.toString(), tag)) {
                    val content = dataBinding.toolbarInclude.etSearch.text.toString().trim()
                    val list = adapter?.data?.filter { (it as AgentPolicySaleInfo.Data).policyName.startsWith(content, true) }
                    if (CollectionUtils.isNotEmpty(list)) {
                        adapter?.setList(list)
                    }
                } else if (TextUtils.equals(BusinessModule.policyMerService.toString(), tag)) {
                    policyListViewModel.getMerServicePolicyList(params)
                } else if (TextUtils.equals(BusinessModule.OrgMarketingPolicy.toString(), tag)) {
                    policyListViewModel.getOrgAgentPolicyList(params)
                } else if (TextUtils.equals(BusinessModule.ChangeMarketingPolicy.toString(), tag)) {
                    // As in setup, sn is read again from the intent and commonProduct derived
                    // again, because params was cleared above.
                    val sn = (intent.getStringExtra("sn") as String?).toString()
                    params["sn"] = sn
                    if (!TextUtils.isEmpty(devIssuedType)) {
                        if (devIssuedType == "all") {
                            params["commonProduct"] = "2"
                        } else if (devIssuedType == "public") {
                            params["commonProduct"] = "1"
                        } else {
                            params["commonProduct"] = ""
                        }
                    }
                    policyListViewModel.policyList(params)
                } else if (TextUtils.equals(BusinessModule.SetMarketingPolicy.toString(), tag)) {
                    // Same parameters as the first SetMarketingPolicy load, rebuilt because params
                    // was cleared; the typed keyword rides along with them.
                    val sn = (intent.getStringExtra("sn") as String?).toString()
                    val searchAgentNo = (intent.getStringExtra("searchAgentNo") as String?).toString()
                    params["sn"] = sn
                    params["policyNo"] = searchAgentNo
                    policyListViewModel.settingPolicyList(params)
                }


                return@setOnEditorActionListener true
            }

            //处理与键盘交互的内容
            false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_agentmanager_chose_policy_act
    }

    /**
     * Each tag branch in initToolbarWithDefaultTitle writes its own title text after the base
     * setup.
     */
    override fun getDefaultTitle(): String {
        return "选择市场政策"
    }

    /**
     * 重置
     *
     * @param view
     */
    private fun onClearClick(view: View) {
        // Returns an empty number and name so the caller can clear its current choice.
        ActivityNavigator.finishWithResult(this, "no" to "", "name" to "")
    }

    /**
     * 搜索代理商ITEM点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws ClassCastException unless the row holds AgentPolicySaleInfo.Data, so
        // every list shown here, vasFlow results included, must use that type. A tag with no
        // branch below leaves the tap without effect.
        val info = adapter.data[position] as AgentPolicySaleInfo.Data
        /**
         * 选择代理商名称
         */
        if (TextUtils.equals(BusinessModule.agent.toString(), tag)) {
            //点击代理商名称
            ActivityNavigator.finishWithResult(this, "no" to info.agentNo, "name" to info.agentName)
            /**
             * 选择所属销售
             */
        } else if (TextUtils.equals(BusinessModule.sale.toString(), tag)) {
            //点击销售
            ActivityNavigator.finishWithResult(this, "no" to info.saleNo, "name" to info.saleName)
            /**
             * 选择政策
             */
        } else if (TextUtils.equals(BusinessModule.policy.toString(), tag)
            || TextUtils.equals(BusinessModule.ChangeMarketingPolicy.toString(), tag)
            || TextUtils.equals(BusinessModule.OrgMarketingPolicy.toString(), tag)
            || TextUtils.equals(BusinessModule.ChannelPolicy.toString(), tag)
        ) {
            //点击政策
            ActivityNavigator.finishWithResult(this, "no" to info.policyNo, "name" to info.policyName)
        } else if (TextUtils.equals(BusinessModule.policyThrid.toString(), tag)) {
            // Each branch returns the pair of fields that matches its list; policy-type tags use
            // policyNo and policyName.
            ActivityNavigator.finishWithResult(this, "no" to info.policyNo, "name" to info.policyName)
        } else if (TextUtils.equals(BusinessModule.allAgent.toString(), tag)) {
            ActivityNavigator.finishWithResult(this, "no" to info.agentNo, "name" to info.agentName)
        } else if (TextUtils.equals(BusinessModule.directAgent.toString(), tag)) {
            ActivityNavigator.finishWithResult(this, "no" to info.agentNo, "name" to info.agentName)
        } else if (TextUtils.equals(BusinessModule.currentDirectAgent.toString(), tag)) {
            ActivityNavigator.finishWithResult(this, "no" to info.agentNo, "name" to info.agentName)
        } else if (TextUtils.equals(BusinessModule.directOrg.toString(), tag)) {
            // Both org tags return agentNo and agentName, the same fields as the agent tags.
            ActivityNavigator.finishWithResult(this, "no" to info.agentNo, "name" to info.agentName)
        } else if (TextUtils.equals(BusinessModule.directOrg2.toString(), tag)) {
            ActivityNavigator.finishWithResult(this, "no" to info.agentNo, "name" to info.agentName)
        } else if (TextUtils.equals(BusinessModule.busiGroup.toString(), tag)) {
            // Business types return busiNo and busiName.
            ActivityNavigator.finishWithResult(this, "no" to info.busiNo, "name" to info.busiName)
        } else if (TextUtils.equals(BusinessModule.orgPolicy.toString(), tag)) {
            ActivityNavigator.finishWithResult(this, "no" to info.policyNo, "name" to info.policyName)
        } else if (TextUtils.equals(BusinessModule.policyMyTemplate.toString(), tag)) {
            // Templates return templateNo and templateName.
            ActivityNavigator.finishWithResult(this, "no" to info.templateNo, "name" to info.templateName)
        } else if (TextUtils.equals(BusinessModule.vasFlow.toString(), tag)) {
            // Flow packages return value as the number and label as the name.
            ActivityNavigator.finishWithResult(this, "no" to info.value, "name" to info.label)
        } else if (TextUtils.equals(BusinessModule.policyMerService.toString(), tag)) {
            ActivityNavigator.finishWithResult(this, "no" to info.policyNo, "name" to info.policyName)
        } else if (TextUtils.equals(BusinessModule.SetMarketingPolicy.toString(), tag)) {
            ActivityNavigator.finishWithResult(this, "no" to info.policyNo, "name" to info.policyName)
        }
    }

    //获取流量套餐列表
    private fun reqVasFlowInfoList(searchStr: String = "") {
        // Runs inside launchKt's coroutine. A null result from the service leaves the screen
        // unchanged, an empty one shows the empty view, and anything else replaces the adapter.
        launchKt {
            vasFlowViewModel.apiService.searchVasFlowInfoList(keyWord = searchStr)?.let {
                if (CollectionUtils.isNotEmpty(it)) {
                    adapter = AgentSelectAdapter(it.toMutableList(), BusinessModule.vasFlow.toString(), content)
                    dataBinding.lvRecord.adapter = adapter
                    bindAdapterEvents()
                } else {
                    showEmptyView()
                }
            }
        }
    }


    /**
     * Must follow every adapter replacement. It switches the status layout back from empty to
     * content and routes taps on the tv_agentName child view to onItemChildClick; taps elsewhere
     * on a row are not handled.
     */
    private fun bindAdapterEvents() {
        statusView?.showSuccessLayout()
        adapter?.addChildClickViewIds(R.id.tv_agentName)
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i -> onItemChildClick(baseQuickAdapter, view, i) }
    }

    /**
     * 显示空布局
     *
     */
    private fun showEmptyView() {
        // A new StatusLayoutManager is built around lvRecord on every call and kept in statusView,
        // so that bindAdapterEvents can show the list again later.
        statusView = StatusView.initStatusView(
            dataBinding.lvRecord, mipmap.lib_res_policy_no_data, "暂无数据"
        )
        statusView!!.showEmptyLayout()
    }
}
