/*
 * Gathers a device-change request on one screen and submits it. On start it asks the view model
 * for an SN list, the change options and an SN total. Each answer comes back through
 * initViewModelSuccess under its token string and fills views, the adapter or the counters. User
 * actions set selectMode (1 all, 2 area, 3 sn), copy it into the shared DeviceSnListRequest and
 * request agent data. Org type, policy, target org and count build up in
 * mDevTerminalListRequestInfo, which the submit button sends as "changePublic". Paged "snList"
 * results arriving through initViewModelRequestSuccess rebuild the checkable list, and
 * selectedCheckList records the checked orgNo values or the marker "1".
 */
package agent.devmanager.issued

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import agent.policy.util.PopupUtils
import app.base.BaseFragment
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import g.h.a.a.a.f_2

/**
 * The unchecked-cast suppression covers generic casts such as
 * BaseResponse<PagingList<AreaListInfo>> and HasCheckableAdapter<AreaListInfo>, whose type
 * arguments cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class DevManagerChangePublicFragment : BaseFragment() {


    companion object {
        /**
         * 创建页面实例
         */
        fun newInstance() = DevManagerChangePublicFragment()
    }

    /**
     * The binding is created on first access, which getChildLayout triggers, and every view lookup
     * in this class goes through this one instance.
     */
    private val binding: ActPosChangePublicFi033Binding by lazy {
        ActPosChangePublicFi033Binding.inflate(layoutInflater)
    }

    /**
     * Assigned in initViews; every token branch, listener and popup callback that reads or writes
     * it needs initViews to have run first, or the lateinit access throws.
     */
    private lateinit var mDevTerminalListRequestInfo: DevTerminalListRequestInfo
    //选择模式  1:选择所有  2：选择地区  3：选择sn  -1:不选
    private var selectMode = -1
    override fun getChildLayout(): View {
        return binding.root
    }

    override fun initViews() {
        super.initViews()

        // Both lateinit fields are set here, so view-model results that touch them must not arrive
        // before this runs.
        mDevTerminalListRequestInfo = DevTerminalListRequestInfo()
        adapterList = DevIssuedChangePublicAdapter()
        binding.recyclerView.adapter = adapterList
    }

    /**
     * 填充数据
     */
    override fun initData() {
        // The three requests are answered independently, so the SN count may land before or after
        // the list. That is why the "snList" branch compares against maxCount and "InfoCountAll"
        // checks whether the live data is still null.
        getTerminalList()
        getChangeData()
        //请求服务器获取sn总数
        this.viewModel.getSNInfoCountAll()
    }


    private var totalCount: Int = 10
    /**
     * Shown in the selected label; reset to 0 on every list load, set to maxCount on the first
     * count, stepped by SelectAllCheckListener, or taken from selectedCheckList.size.
     */
    private var selectedCount = 0

    /**
     * 是否全选
     */
    private val isSelectAllLiveData = MutableLiveData<Boolean>()
    /**
     * Written only by SelectAllCheckListener, as selectedCount == maxCount.
     */
    private var isSelectAll = false

    /**
     * 初始化viewModel成功
     *
     * @param viewModel
     * @param token
     */
    @SuppressLint("SetTextI18n")
    override fun <V : BaseViewModel> initViewModelSuccess(viewModel: V, token: String?) {
        super.initViewModelSuccess(viewModel, token)
        // A null token selects no branch, but the super call above has already run.
        if (null == token) {
            return
        }

        when (token) {
            "snList" -> {
                //清空SN数据
                mDevTerminalListRequestInfo.snList = null

                // Example: items with sn "A1" and "B2" give the text "A1, B2".
                val info = (viewModel as DeviceChangePublicViewModel).terminalListInfo
                val sns = info.data.data.joinToString(", ") { it.sn }
                binding.tvSnList.text = sns
                // maxCount stays 0 until "InfoCountAll" replaces it. Before that, no list counts as
                // selecting everything, and an empty list never does.
                isSelectAllLiveData.value = info.data.data.isNotEmpty() && info.data.data.size == maxCount

                mDevTerminalListRequestInfo.snList = info.data.data
            }

            "changeOptions" -> {//变更选项
                val options = (viewModel as DeviceChangePublicViewModel).options
                binding.orgTypeView.setOptionData(options)
            }
            "AdapterList" -> {//地区表格列表适配器
                // The area list replaces the adapter contents, and mode 2 is stored on the shared
                // request before agent info is fetched.
                adapterList.setList((viewModel as DeviceChangePublicViewModel).areaList)
                selectMode = 2
                this.request.dataType = selectMode
                //点击地区选项，弹出地区列表，默认展示sn列表的所有地区选项
                this.viewModel.srvGetAgentInfo("agentInfo", 0, selectMode)
            }
            "InfoCountAll" -> {
                //记录最大数量
                this.maxCount =
                    (viewModel as DeviceChangePublicViewModel).snbilldata.data.inCount
                        .toInt()
                // 记录总数
                this.totalCount = maxCount
                //首次加载，设置selectedCount为最大count
                if (isSelectAllLiveData.value == null) {
                    // Example: inCount 250 gives maxCount and totalCount 250. If no "snList"
                    // result has set the live data yet, the label reads "已选择: 250台" and the box
                    // below falls back to unchecked through ?: false.
                    this.selectedCount = maxCount
                    //已选择的数量
                    binding.layoutSelectAll.tvSelectedCount.text =
                        "已选择: $selectedCount" + "台"
                }
                binding.layoutSelectAll.cbSelectAll.isChecked =
                    isSelectAllLiveData.value ?: false
            }
            "AgentList" -> {
                // Answers the "AgentList" requests sent by the area, SN and select-all clicks; the
                // result replaces the adapter contents.
                val tempList = (viewModel as DeviceChangePublicViewModel).agentList
                adapterList.setList(tempList)
            }
            "changePublic" -> {
                //变更成功
                getChangeData()
                // After a successful change only the options are reloaded; the SN list and
                // selections stay as they were.
                toast("变更成功")
            }
        }

    }

    //选择政策回调
    private val policySelectListener = PolicySelectListener(this)

    //选择全部时的sn数量
    private var maxCount = 0

    /**
     * 处理页面事件
     */
    override fun initListeners() {
        //选择政策
        binding.policyView.setTextOnClickListener {
            //判断是否需要筛选政策
            if ("未选择" == this.mDevTerminalListRequestInfo.orgType) {
                // Only the literal "未选择" blocks the request; any other value, null included, is
                // passed on as the org type.
                toast("请先选择机构类型")
            } else {
                viewModel.srvGetPolicyList("policyList", mDevTerminalListRequestInfo.orgType)
            }
        }

        //选择机构类型
        binding.orgTypeView.setOnMoreClickListener {
            //设置机构类型后，获取对应的政策列表
            this.viewModel.srvGetPolicyList("policyList", it.tvValue.text.toString())
        }
        // pos indexes viewModel.options directly, so the option view must hold the list set in
        // "changeOptions" in the same order. The chosen org type and name are stored before the
        // list reloads.
        binding.orgTypeView.setSelectListener { name, v, pos ->
            //获取政策列表成功后，获取对应的政策名称和政策类型
            val orgInfo = viewModel.options[pos] as AreaListInfo
            this.mDevTerminalListRequestInfo.apply {
                orgType = orgInfo.orgType
                orgSname = orgInfo.orgSname
            }
            //更新列表-会有key值更新
            resetList()
        }

        //选择变更机构
        binding.changeOrgView.setOnMoreClickListener {
            // Dropping earlier picks, including the "1" marker, keeps them from carrying into the
            // next lookup and from stopping resetList.
            selectedCheckList.clear()
            //获取机构类型
            selectMode = 2
            this.request.dataType = selectMode
            //点击地区选项，弹出地区列表，默认展示sn列表的所有地区选项
            this.viewModel.srvGetAgentInfo("agentInfo", 0, selectMode)
        }
        // The entry at pos is cast to AgentListInfo, and its orgNo and orgName become the target
        // org sent on submit.
        binding.changeOrgView.setSelectListener { name, v, pos ->
            //记录选中的变更机构
            val orgInfo = adapterList.X()!![pos] as AgentListInfo
            this.mDevTerminalListRequestInfo.apply {
                agentOrg = orgInfo.orgNo
                agentOrgName = orgInfo.orgName
            }
        }
        //输入sn数量
        binding.dtMark.setOnTextWatchLister { s, _, _, _ ->
            binding.etNum.isEnabled = s.isEmpty()
        }
        //输入sn起始值，禁用机具数量
        binding.ruleOne.setOnTextWatchLister { s, _, _, _ ->
            firstSn = s.toString()
            // While a start SN is typed, the mark and count fields are disabled and the count is
            // cleared; they come back once the field is emptied.
            binding.tvMark.isEnabled = s.isEmpty()
            binding.etNum.isEnabled = s.isEmpty()
            binding.etNum.setText("")
            binding.etNum.parent()?.mark?.visibility(s.isEmpty())
            binding.etNum.parent()?.visibility(s.isEmpty())
        }

        //选择sn滚动
        binding.editLayout.onNestedStateListener = object : OnNestedStateListener {
            // Hiding the top section changes nothing.
            override fun onTopHidden(layout: EditLayout, sh: Int) {
            }

            // Showing the top section switches to SN mode: all-selected is forced false, the
            // select-all block is hidden, the list is hidden and the select-all text is shown.
            override fun onTopDisplay(layout: EditLayout, h: Int) {
                //禁用选中全部地区按钮，gone所有地区选中后的选项
                selectMode = 3
                isSelectAllLiveData.value = false
                this@DevManagerChangePublicFragment.binding.layoutSelectAll.visibility(false)
                //隐藏sn列表，显示"选中全部地区"按钮
                if (selectMode == 3) {
                    binding.tvSnSelectAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    binding.editLayout.mark.visibility(true)
                    binding.mRecyclerView.visibility(false)
                    binding.tvSnSelectAll.visibility(true)
                }
            }

            // Neither nested-scroll callback writes request.dataType, so the request keeps the
            // previous mode until one of the buttons below is tapped.
            override fun onBottomHidden(layout: EditLayout, sh: Int) {
                //启用选中全部地区按钮，显示所有地区选中后的选项
                selectMode = 1
                isSelectAllLiveData.value = true
                this@DevManagerChangePublicFragment.binding.layoutSelectAll.visibility(true)
            }
        }


        //选择地区
        binding.tvSnSelectArea.setOnClickListener {
            //选择地区
            selectMode = 2
            this.request.dataType = selectMode
            viewModel.srvGetAgentInfo("AgentList", 0, selectMode)
        }
        //选择sn
        binding.btnMark.setOnClickListener {
            // A blank start field leaves the last searched sn in place. Example: search "X1",
            // clear the field, search again, and "X1" is sent again.
            if (firstSn.isNotBlank()) {
                sn = firstSn
            }

            if (sn.isBlank()) {
                doSearchTips("sn为空，无法检索")
                return@setOnClickListener
            }

            //选择sn
            selectMode = 3
            this.request.dataType = selectMode
            // startSn is set only here, so later area or all requests still carry the last
            // searched value on the shared request.
            this@DevManagerChangePublicFragment.request.startSn = sn
            viewModel.srvGetAgentInfo("AgentList", 0,selectMode)
        }

        //选择全部
        binding.tvSnSelectAll.setOnClickListener {
            selectMode = 1
            this.request.dataType = selectMode
            viewModel.srvGetAgentInfo("AgentList", 0, selectMode)
        }

        //提交修改
        binding.btnSubmit.setOnClickListener {
            // The count is sent as raw text and is empty when the start-SN watcher has cleared the
            // field.
            this@DevManagerChangePublicFragment.mDevTerminalListRequestInfo.agentCount = this@DevManagerChangePublicFragment.binding.etNum.text.toString()
            this.viewModel.initComposition("changePublic", this.mDevTerminalListRequestInfo)
        }
    }

    //已选SN
    private var firstSn = ""

    /**
     * Last SN sent with a mode-3 request; starts empty, which makes the search show the tip
     * dialog.
     */
    private var sn: String = ""

    /**
     * One instance is reused by every mode click and by resetList, so fields set by earlier calls
     * persist.
     */
    private val request: DeviceSnListRequest by lazy { DeviceSnListRequest() }

    //变更列表的适配器
    private lateinit var adapterList: f_2<AreaListInfo, *>

    /**
     * 提示信息弹窗
     */
    private fun doSearchTips(message: String) {
        // Nothing is shown when the fragment has no activity; any nested scroll is closed before
        // the dialog opens, and its empty callback adds no action on close.
        activity?.let { act ->
            //嵌套滚动开启时关闭
            val flow = binding.editLayout
            if (flow.isNestedScrolling) {
                flow.showOnNested(false)
            }
            TipsDialog.show(
                act, message
            ) {

            }
        }
    }

    /**
     * Holds orgNo values of checked rows, or the single marker "1" when the server reports the
     * whole list as selected.
     */
    private val selectedCheckList: ArrayList<String> by lazy {
        ArrayList()
    }

    /**
     * 请求sn数据
     */
    private fun getTerminalList() {
        // Before the first page loads, the mark and select-all text are visible and the list is
        // hidden.
        binding.editLayout.mark.visibility(true)
        binding.tvSnSelectAll.visibility(true)
        binding.mRecyclerView.visibility(false)
        this.viewModel.initComposition("snList", 1, 10)
    }

    //选择变更机构
    private fun getChangeData() {
        this.viewModel.initComposition("changeOptions", 1, 3, null)
    }

    /**
     * 初始化viewModel请求成功
     *
     * @param viewModel   视图模型
     * @param initiator   服务请求方
     * @param requestData 请求数据
     */
    override fun <V : BaseViewModel> initViewModelRequestSuccess(
        viewModel: V,
        initiator: String,
        requestData: Any?
    ) {
        super.initViewModelRequestSuccess(viewModel, initiator, requestData)
        // A requestData that is not a PagingRequest becomes null here, and the ?. below skips the
        // whole block, including the final notifyDataSetChanged.
        val request = requestData as? PagingRequest
        if ("snList" == initiator) {
            request?.resp?.run {
                when (responseType()) {
                    // The empty-state text reads "刷新列表" whenever selections exist, even though the
                    // page loaded.
                    CodeParser.ResponseType.SUCCESS -> {
                        //设置当前页数据
                        adapterList.i(
                            R.drawable.no_data,
                            if (selectedCheckList.isEmpty()) "当前列表为空" else "刷新列表"
                        )

                        request.resp?.let {
                            // These returns leave initViewModelRequestSuccess itself, so a failed
                            // cast or null data also skips notifyDataSetChanged at the end.
                            val itemData = it as? BaseResponse<PagingList<AreaListInfo>>
                                ?: return
                            val pagingList = itemData.data ?: return
                            val recyclerView = binding.recyclerView
                            //重新加载列表时已选数量重置为0
                            selectedCount = 0
                            binding.layoutSelectAll.tvSelectedCount.text = "已选择: $selectedCount" + "台"
                            //列表为空时，清空选中数据，进行全选...操作时只对选中接口返回的列表数量进行处理
                            pagingList.data?.let { list ->
                                if (list.isEmpty()) {
                                    // An empty page also drops every selection, so counts rebuilt
                                    // later from selectedCheckList start from zero.
                                    selectedCheckList.clear()
                                    adapterList.setList(ArrayList<AreaListInfo>())
                                } else {
                                    //判断是否是全选
                                    if (pagingList.isAll) {
                                        //对当前数组转移到已选择的数组当中
                                        selectedCheckList.clear()
                                        // With the marker in place, the set below holds only "1",
                                        // so rows are marked 0 only if their orgNo equals "1", and
                                        // every toggle is refused.
                                        selectedCheckList.add("1")
                                    }

                                    //实例化当前加载的列表数据
                                    val adapterList =
                                        adapterList as? HasCheckableAdapter<AreaListInfo>
                                            ?: return
                                    // Snapshot taken once: rows whose orgNo is in it map to 0,
                                    // others to 1. Later toggles change selectedCheckList but not
                                    // this set.
                                    val set = selectedCheckList.toSet()
                                    adapterList.setData(list,
                                        { if (set.contains(it.orgNo)) 0 else 1 }) { t, isChecked ->
                                        //如果全选了，已选中中，标识处理，防止点击处理
                                        if (selectedCheckList.isNotEmpty() && "1" == selectedCheckList[0]) {
                                            //防止逻辑错位，全选时，禁止对列表进行操作
                                            return@setData false
                                        }
                                        //列表布局计算中时忽略
                                        if (recyclerView.isComputingLayout) {
                                            // A toggle is refused, returning false, while the
                                            // marker is present or the RecyclerView is computing
                                            // layout; otherwise the orgNo is added or removed and
                                            // true is returned.
                                            return@setData false
                                        }
                                        //添加地区统计代码
                                        if (isChecked) {
                                            selectedCheckList.add(t.orgNo)
                                        } else {
                                            selectedCheckList.remove(t.orgNo)
                                        }
                                        true
                                    }

                                }
                            }
                        }
                    }

                    // Unlike an empty SUCCESS page, this keeps selectedCheckList, so the message
                    // shows "刷新列表" when earlier picks remain.
                    CodeParser.ResponseType.EMPTY -> {
                        //设置空列表页数据
                        adapterList.setList(ArrayList<AreaListInfo>())
                        adapterList.i(
                            R.drawable.no_data,
                            if (selectedCheckList.isEmpty()) "当前列表为空" else "刷新列表"
                        )

                    }

                    else -> {
                    }
                }

                //刷新列表
                adapterList.notifyDataSetChanged()
            }
        }
    }

    /**
     * 刷新选中地区数量
     */
    @SuppressLint("SetTextI18n")
    private fun refreshSelectedCount() {
        // With the "1" marker present this counts 1, not the number of devices.
        selectedCount = selectedCheckList.size
        binding.layoutSelectAll.tvSelectedCount.text = "已选择: $selectedCount" + "台"
    }

    /**
     * 重置列表
     */
    private fun resetList() {
        // The local name shadows nothing new; it is the same shared request, and page 1 plus the
        // current policyNo are written onto it before the check below.
        val request = this.request
        //重置页码
        request.pageNum = 1
        //带上所选政策
        request.policyNo = mDevTerminalListRequestInfo.policyNo
        //注意：已选地区编码并未重置
        //如果全选了，停止请求
        if (selectedCheckList.isNotEmpty() && selectedCheckList[0] == "1") {
            //防止逻辑错位，全选时，禁止对列表进行操作
            return
        }

        // Sent only when no all-selected marker is present; the request still carries the dataType
        // and startSn left by earlier clicks.
        this.viewModel.initComposition("deviceSnList", request)
    }

    //选择政策
    private inner class PolicySelectListener(private val fragment: DevManagerChangePublicFragment) :
        PopupUtils.OnPopupItemClickListener {

        override fun onItemClick(adapter: f_2<*, *>?, view: View, position: Int) {
            val info = adapter?.X()?.get(position) as AgentPolicySaleInfo.Data

            //当选择全部政策时，不携带政策编码
            if ("全部政策" == info.policyName) {
                // "全部政策" clears both policy fields, so resetList sends an empty policyNo; any
                // other entry sends its own number and name.
                fragment.binding.tvPolicy.text = info.policyName
                fragment.mDevTerminalListRequestInfo.policyNo = ""
                fragment.mDevTerminalListRequestInfo.policyName = ""
            } else {
                fragment.binding.tvPolicy.text = info.policyName
                fragment.mDevTerminalListRequestInfo.policyNo = info.policyNo
                fragment.mDevTerminalListRequestInfo.policyName = info.policyName
            }

            //更新列表
            fragment.resetList()
        }
    }

    private inner class PolicyCancelListener(private val fragment: DevManagerChangePublicFragment) :
        PopupUtils.OnPopupSearchCallback {

    }

    /**
     * Implements the (Int, View, Boolean) function type; index and the view are not used.
     */
    private inner class SelectAllCheckListener(private val fragment: DevManagerChangePublicFragment) :
        (Int, View, Boolean) -> Unit {
        override fun invoke(index: Int, compoundButton: View, isChecked: Boolean) {
            //未选择模式时按已选列表刷新数量
            if (selectMode != -1) {
                // With a mode set, the count steps by one from its previous value; with mode -1 it
                // is recomputed from selectedCheckList. Example: maxCount 3 and selectedCount 2,
                // one check gives 3, isSelectAll becomes true and the box is checked.
                selectedCount = if (isChecked) selectedCount + 1 else selectedCount - 1
                binding.layoutSelectAll.tvSelectedCount.text = "已选择: $selectedCount" + "台"
            } else {

                refreshSelectedCount()

            }

            //处理全选和反选
            isSelectAll = selectedCount == maxCount

            binding.layoutSelectAll.cbSelectAll.isChecked = isSelectAll
        }
    }
}
