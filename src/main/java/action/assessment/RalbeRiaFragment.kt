/*
 * Shows a paged, filterable list of merchants and lets the user set a merchant service fee for one
 * merchant, for several checked merchants, or for all merchants matching the current filters.
 * Filters are a policy picked from a popup, a merchant type ("ALL" or "DIRECT") and the search-box
 * keyword, and requestData sends all three with pageIndex to the view model. Clicking a row's set
 * button or the batch button fetches the transaction-type list, and its observer opens the fee
 * dialog. Submitting the dialog goes through submitChargeSet to either a single or a batch update.
 * Every update result ends in resetSelection, which clears the selection state and reloads page 1.
 * The request builders share one queryParams map, and the selection state is kept in
 * selectedMerchantNos, deselectedMerchantNos, selectedDataList, allChecked and allSelectFlag.
 */
package action.assessment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.RalbeRiaAdapter2
import agent.home.adapter.TransactionTypeAdapter
import app.binding.FabRefreshRelativeBinding
import agent.policy.util.DecimalInputFilter
import agent.policy.util.PopupUtils
import app.ralberia.RalbeRiaModel
import app.daltator.DaltaTorViewModel
import app.net.NetErrorUtils
import app.base.BaseFragment
import app.dialog.setTextDrawable
import app.dialog.showMessage
import app.navigation.startActivity
import app.util.DecimalUtils
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import cn.albeza.agent_home.bean.MerListByMerServiceInfo
import cn.albeza.agent_home.bean.MerServiceBatchUpdateInfo
import cn.albeza.agent_home.bean.MerServiceBatchUpdateRequestInfo
import cn.albeza.agent_home.bean.MerchantServiceListInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.ui.policytemplate.RalbeRiaSetResultsAct
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import cn.albeza.lib_core.R as CoreR
import cn.albeza.lib_res.R as LibRes
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * 类描述：设置商户服务费
 */
class RalbeRiaFragment : BaseFragment<FabRefreshRelativeBinding>() {

    /**
     * [页面功能描述]
     * 商户服务费
     *
     */
    companion object {

        /**
         * Holds the most recent fragment created by newInstance. setInstance can replace or clear
         * it, and getInstance returns whatever is stored, which may be null.
         */
        private var instance: RalbeRiaFragment? = null

        fun getInstance(): RalbeRiaFragment? {
            return instance
        }

        fun setInstance(instance: RalbeRiaFragment?) {
            Companion.instance = instance
        }

        /**
         * Creates a fragment with an empty argument bundle, stores it as the shared instance and
         * returns that same object, so each call replaces the instance stored before.
         */
        fun newInstance(): RalbeRiaFragment {
            val args = Bundle()
            setInstance(RalbeRiaFragment())
            instance!!.arguments = args
            return instance!!
        }
    }

    /**
     * Merchant count reported by the latest page response; the select-all guards compare it with
     * maxOperNum.
     */
    var totalCount: Int = 0
    /**
     * Set to true by a row's set button and to false by row checkbox clicks and the batch button;
     * bindDialogView, requestMerchantList and submitChargeSet each branch on it.
     */
    private var singleMode = false//true:单个商户修改， false：多个商户修改
    lateinit var itemMerListByMerServiceInfo: MerListByMerServiceInfo.Data.Data//选中的商户对象
    /**
     * Drives local bookkeeping while every merchant is selected: later pages arrive pre-checked,
     * unchecks go to deselectedMerchantNos, and the count is total minus deselected. It is also
     * switched on when individual checks reach the total count.
     */
    private var allChecked: Boolean = false//是否全选
    /**
     * Records the select-all checkbox state at the moment the user toggled it, and is the value
     * sent to the server as allSelect.
     */
    private var allSelectFlag: Boolean = false//是否全选
    /**
     * Rebuilt before each batch request; it carries the current type, keyword and policy only when
     * allSelectFlag is true.
     */
    lateinit var tempFilterInfo: MerServiceBatchUpdateRequestInfo.FilterInfo
    private var popupWindow: PopupWindow? = null
    lateinit var mRalbeRiaTransactionTypeAdapter: TransactionTypeAdapter//交易类型适配器
    private var selectedGroup: MerchantServiceListInfo.Data? = null//选中的要设置的商户交易对象
    /**
     * Latest page response. It is first assigned by the page-1 observer, and toggleAllMerchants,
     * handleMerchantList, updateMerchantSelection and onBatchChangeClick read its count or list
     * afterwards.
     */
    lateinit var data: MerListByMerServiceInfo.Data//商户列表返回值
    lateinit var statusLayoutManager: StatusLayoutManager//占位图
    lateinit var layoutNodata: View//没有数据提示视图
    val presenter: DaltaTorViewModel by viewModels()//数据业务实现类
    val viewModel: RalbeRiaModel by viewModels()//数据业务实现类
    lateinit var mRalbeRiaSetAdapter: RalbeRiaAdapter2
    private var chargeDialog: CommomDialog? = null
    /**
     * Shared by requestData, requestChargeSet and requestMerchantList; each one clears it first,
     * so a request only sends its own keys.
     */
    private val queryParams: MutableMap<String, String> = mutableMapOf()//设置查询参数
    /**
     * Rows checked one by one while not in select-all mode. onBatchChangeClick reads them to
     * compare policy names and to take policyNo.
     */
    private var selectedDataList: MutableList<MerListByMerServiceInfo.Data.Data> = mutableListOf()//选中的账号对象
    /**
     * Next page to request: reset to 1 before every new query and incremented only after a page
     * that returned rows.
     */
    var pageIndex: Int = 1//页面索引
    /**
     * Read once when the fragment is created. It is 0 without a login, and every limit check needs
     * a value above 0, so 0 turns the limit off.
     */
    val maxOperNum = UserSession.getLogin()?.terminalOperMaxNum ?: 0//单次可操作的最大商户数
    var searchKeyword: String = ""//设置搜索关键字
    /**
     * Kept as a string because it is produced by DecimalUtils.subtractStrings and compared with
     * data.count.toString().
     */
    var selectedCount: String = "0"//选中的商户数目
    private var selectedMerchantNo: String = ""//当前选中的商户号
    private var selectedMerchantNos: MutableList<String> = mutableListOf()//当前选中的商户号
    /**
     * Only filled while allChecked is true; in batch requests it is sent as the comma-joined
     * exclusion list.
     */
    private var deselectedMerchantNos: MutableList<String> = mutableListOf()//取消选中的商户号
    private var groupType: String = ""//交易类型
    private var transactionTypeList: MutableList<MerchantServiceListInfo.Data> = mutableListOf()
    /**
     * Sent as the containLevel filter; the initial "ALL" matches the option that initListener
     * marks as preselected.
     */
    var containLevel: String = "ALL"//商户类型
    /**
     * Filled with exactly two options in initListener and shown by onMerTypeClick.
     */
    private val optionTypeList: MutableList<OptionTypeInfo> = ArrayList(2)
    var policyNo: String = ""//政策编码
    var policyName: String = ""//政策名称
    private var transactionRate: String = ""//交易费率

    override fun getLayoutId(): Int {
        return R.layout.agent_home_fragment_mer_service_charge_set_mer
    }

    override fun initView() {
        super.initView()
        // Each observer below handles one LiveData; the list, type and update observers feed one
        // another through the shared selection fields.
        observeData(viewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }
        // Parses the policy list; on code "200" it prepends a "全部政策" entry with empty fields so
        // the popup offers a no-filter choice, then shows the popup under tvTransactionType with
        // the current policyNo marked.
        observeData(presenter.agentPolicyResult) {
            val policyInfo = Gson().fromJson(it, AgentPolicySaleInfo::class.java)
            if (TextUtils.equals("200", policyInfo.code)) {
                // The arrow points up while the popup is open; drawableDown is handed to the popup
                // so it can restore the down arrow.
                dataBinding.tvTransactionType.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right")
                policyInfo.data.add(0,
                    AgentPolicySaleInfo.Data(
                        "",
                        "",
                        "全部政策",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
                val drawableDown = requireContext().getDrawable(LibRes.mipmap.lib_res_icon_down_big)
                PopupUtils.showPolicyList(
                    mActivity as AppCompatActivity, dataBinding.tvTransactionType, policyNo, policyInfo.data,
                    drawableDown, object : PopupUtils.OnPopupItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                            // The selection belonged to the old policy filter, so it is cleared
                            // before reloading from page 1. requestData reads the keyword from the
                            // search box, not from searchKeyword.
                            searchKeyword = ""
                            selectedDataList.clear()
                            selectedMerchantNos.clear()
                            deselectedMerchantNos.clear()
                            allChecked = false
                            allSelectFlag = false
                            dataBinding?.titleBinding?.cbSelectAll?.isChecked = false
                            selectedCount = "0"
                            dataBinding?.titleBinding?.tvSelectedCount?.text = "已选择: $selectedCount" + "户"
                            val data = adapter?.data?.get(position) as AgentPolicySaleInfo.Data
                            // Choosing the prepended entry empties policyNo and policyName, so the
                            // next requestData sends an empty policyNo.
                            if ("全部政策" == data.policyName) {
                                dataBinding?.tvTransactionType?.text = data.policyName
                                policyNo = ""
                                policyName = ""
                            } else {
                                dataBinding?.tvTransactionType?.text = data.policyName
                                policyNo = data.policyNo
                                policyName = data.policyName
                            }
                            pageIndex = 1
                            requestData()
                        }
                    }, object : PopupUtils.OnPopupSearchCallback {}
                )
            } else {
                dataBinding.tvTransactionType.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right")
                showMessage(policyInfo.message)
            }
        }
        // Page 1 replaces the list, and later pages are appended. Example: page 1 returns 20 rows,
        // so the adapter is set and pageIndex becomes 2. If the next load-more returns 0 rows, the
        // footer is added and pageIndex stays 2, so a later load-more asks for page 2 again.
        observeData(viewModel.merListLiveData) { data ->
            if (data == null) return@observeData
            if (pageIndex == 1) {
                // The list restarts at the top, so the scroll-to-top button is hidden.
                dataBinding?.addButton?.visibility = View.GONE
                // An empty first page still stores data so its count stays readable; the list
                // container is hidden, the empty layout is shown and pageIndex stays 1.
                if (data.data != null && data.data!!.size == 0) {
                    this.data = data
                    statusLayoutManager.showEmptyLayout()
                    dataBinding?.relativeLayout?.visibility = View.GONE
                } else {
                    dataBinding?.relativeLayout?.visibility = View.VISIBLE
                    pageIndex++
                    statusLayoutManager.showSuccessLayout()
                    this.data = data
                    mRalbeRiaSetAdapter.setNewInstance(data.data as MutableList<MerListByMerServiceInfo.Data.Data>)
                    totalCount = data.count

                    // The adapter and its child-click ids are attached again on every first page;
                    // the two ids route row checkbox and set-button clicks to
                    // onMerchantChildClick.
                    dataBinding?.lvRecord?.adapter = mRalbeRiaSetAdapter
                    mRalbeRiaSetAdapter.notifyDataSetChanged()
                    mRalbeRiaSetAdapter.addChildClickViewIds(R.id.cbSnCheck)
                    mRalbeRiaSetAdapter.addChildClickViewIds(R.id.tvMerChargeSet)
                    mRalbeRiaSetAdapter.setOnItemChildClickListener { adapter, view, position ->
                        onMerchantChildClick(adapter, view, position)
                    }
                    // Removes an end-of-list footer left over from an earlier query.
                    if (mRalbeRiaSetAdapter.hasFooterLayout()) {
                        mRalbeRiaSetAdapter.removeFooterView(layoutNodata)
                    }
                }

            } else {

                totalCount = data.count
                if (data.data != null && data.data!!.size == 0) {
                    if (!mRalbeRiaSetAdapter.hasFooterLayout()) {
                        mRalbeRiaSetAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mRalbeRiaSetAdapter.hasFooterLayout()) {
                        mRalbeRiaSetAdapter.removeFooterView(layoutNodata)
                    }
                    // While select-all is on, new rows are marked checked and added to the
                    // selection so the visible rows match the all-selected state.
                    if (allChecked) {
                        handleMerchantList(data.data!!)
                    } else {
                        mRalbeRiaSetAdapter.addData(data.data!!)
                    }
                    pageIndex++
                }
            }
        }

        // Errors only hide the loading indicator; pageIndex and the list are left unchanged.
        observeData(viewModel.error) {
            dismissLoading()
        }

        // Receives the transaction types with rate ranges for the chosen merchant or policy. A
        // non-empty list is kept for the type popup and opens the fee dialog; an empty list only
        // shows a message.
        observeData(viewModel.merchantServiceLiveData) {
            val info = Gson().fromJson(it, MerchantServiceListInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                transactionTypeList = info.data as MutableList<MerchantServiceListInfo.Data>
                if (!transactionTypeList.isNullOrEmpty()) {
                    showChargeDialog()
                } else {
                    NetErrorUtils.showMessage("暂无设置商户服务费")
                }

            } else {
                NetErrorUtils.showMessage(info.message)
            }

        }

        // Single-merchant update result: closes the dialog, shows the server message, then resets
        // the selection and reloads page 1 whatever code came back.
        observeData(viewModel.updateMerServiceLiveData) {
            if (it == null) return@observeData
            chargeDialog?.dismiss()
            val info = Gson().fromJson(it, HeadBean::class.java)
            NetErrorUtils.showMessage(info.message)
            if (TextUtils.equals("200", info.code)) {
                NetErrorUtils.showMessage(info.message)
            }
            //把所有勾选的商户和选中台账号都清空
            resetSelection()
        }

        // Batch update result. With code "200", a status that is not true and a non-empty error
        // list, the results screen opens with the data under "data" and an empty "tag". Every
        // branch ends in resetSelection.
        observeData(viewModel.updateMerServiceBatchLiveData) {
            if (it == null) return@observeData
            chargeDialog?.dismiss()
            val info = Gson().fromJson(it, MerServiceBatchUpdateInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                if (info.data?.status != true) {
                    if (info.data != null && info.data.errors.isNotEmpty()) {
                        startActivity(
                            RalbeRiaSetResultsAct::class.java,
                            "data" to info.data,
                            "tag" to ""
                        )
                        //把所有勾选的商户和选中台账号都清空
                        resetSelection()

                    } else {
                        //把所有勾选的商户和选中台账号都清空
                        NetErrorUtils.showMessage(info.data?.message ?: info.message)
                        resetSelection()
                    }
                } else {
                    //把所有勾选的商户和选中台账号都清空
                    NetErrorUtils.showMessage(info.data.message)
                    resetSelection()
                }
            } else {
                //把所有勾选的商户和选中台账号都清空
                NetErrorUtils.showMessage(info.message)
                resetSelection()
            }

        }
    }

    /**
     * 重置商户多选选中
     */
    private fun resetSelection() {
        // Clears all selection state, including selectedMerchantNo, unchecks select-all, and
        // reloads page 1. policyNo, containLevel and the search text are not touched, so the
        // reload keeps the current filters.
        val binding = dataBinding
        selectedMerchantNo = ""
        selectedDataList.clear()
        selectedMerchantNos.clear()
        deselectedMerchantNos.clear()
        allChecked = false
        allSelectFlag = false
        binding.titleBinding.cbSelectAll.isChecked = false
        selectedCount = "0"
        binding.titleBinding.tvSelectedCount.text = "已选择: $selectedCount" + "户"
        pageIndex = 1
        requestData()
    }

    /**
     * 切换全选表格数据
     */
    fun toggleAllMerchants() {
        // Reads the checkbox state the caller has already set. Checking with rows loaded sets
        // selectedCount to the server total, not the loaded rows. Example: count 120 with 20 rows
        // loaded shows 120 while selectedMerchantNos holds 20.
        if (dataBinding.titleBinding.cbSelectAll.isChecked) {
            if (mRalbeRiaSetAdapter.data != null && mRalbeRiaSetAdapter.data.size > 0) {
                allChecked = true
                selectedCount = data.count.toString()
                // Only loaded rows can be marked; rows from later pages are marked as they arrive
                // through handleMerchantList.
                for (data in mRalbeRiaSetAdapter.data) {
                    data.isCheck = true
                    if (!selectedMerchantNos.contains(data.merchantNo)) {
                        selectedMerchantNos.add(data.merchantNo)
                    }
                }
            } else {
                // With no rows loaded, checking the box leaves allChecked unchanged and the count
                // at 0.
                selectedMerchantNos.clear()
                deselectedMerchantNos.clear()
                selectedCount = "0"
            }
            // The per-row list is only used outside select-all mode, so it is emptied when
            // select-all is turned on.
            selectedDataList.clear()
        } else {
            // Unchecking drops every selection and unchecks each loaded row.
            allChecked = false
            selectedMerchantNos.clear()
            deselectedMerchantNos.clear()
            selectedCount = "0"
            for (data in mRalbeRiaSetAdapter.data) {
                data.isCheck = false
            }
        }
        mRalbeRiaSetAdapter.notifyDataSetChanged()
        dataBinding.titleBinding.tvSelectedCount.text = "已选择: $selectedCount" + "户"
    }


    /**
     * 初始化弹框数据
     */
    private fun bindDialogView(view: View?) {
        // Called by the dialog's view listener with the inflated layout; the three views found
        // here are passed to the click handlers, which read them later.
        val tvChangeNumber = view?.findViewById<View>(R.id.tvChangeNumber) as TextView
        val tvTransactionType = view?.findViewById<View>(R.id.tvTransactionType) as TextView
        val editTransactionCost = view?.findViewById<View>(R.id.editTransactionCost) as EditText
        // Restricts the fee field to decimal input through DecimalInputFilter.
        editTransactionCost.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 5))
        tvTransactionType.setOnClickListener { v: View? ->
            onTransactionTypeClick(
                tvTransactionType,
                editTransactionCost,
                v
            )
        }
        val submit = view?.findViewById<View>(CoreR.id.submit) as TextView
        val cancel = view?.findViewById<View>(CoreR.id.cancel) as TextView
        // The dialog header names the merchant in single mode; otherwise it shows the selected
        // count followed by "户".
        if (singleMode) {
            tvChangeNumber.text = itemMerListByMerServiceInfo.merchantName
        } else {
            tvChangeNumber.text = selectedCount + "户"
        }
        cancel.setOnClickListener { v: View ->
            onDialogCancel(
                v
            )
        }
        submit.setOnClickListener { v: View ->
            onDialogSubmit(
                tvTransactionType,
                editTransactionCost,
                v
            )
        }
    }


    /**
     * 交易类型点击事件
     */
    private fun onTransactionTypeClick(
        tvTransactionType: TextView,
        editTransactionCost: EditText,
        v: View?,
    ) {
        // With no types loaded, it asks for them again and returns. A non-empty reply goes through
        // the merchantServiceLiveData observer, which opens the fee dialog again.
        if (transactionTypeList.size == 0) {
            NetErrorUtils.showMessage("暂无活动数据，请稍候重试")
            requestMerchantList()
            return
        }
        showTransactionTypePopup(tvTransactionType, editTransactionCost)
    }

    /**
     * 弹窗取消事件
     */
    private fun onDialogCancel(view: View) {
        chargeDialog?.dismiss()
    }

    /**
     * 弹框确定事件
     */
    private fun onDialogSubmit(
        tvTransactionType: TextView,
        editTransactionCost: EditText,
        view: View,
    ) {
        // This is the dialog's own type label, not the policy filter label in the page layout; it
        // stays empty until a type is picked.
        if (TextUtils.isEmpty(tvTransactionType.text.toString())) {
            NetErrorUtils.showMessage("请选择交易类型")
            return
        }
        if (TextUtils.isEmpty(editTransactionCost.text.toString())) {
            NetErrorUtils.showMessage("请输入商户服务费")
            return
        }
        // The trimmed text is stored before submitChargeSet, because requestChargeSet and the
        // batch request both read transactionRate.
        transactionRate = editTransactionCost.text.trim().toString()
        submitChargeSet()
    }

    /**
     * 交易类型列表项点击事件
     */
    private fun onTransactionTypeItemClick(
        tvTransactionType: TextView,
        editTransactionCost: EditText,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Stores the picked group and its groupType, which are later sent as the update's
        // groupType.
        tvTransactionType.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right")
        selectedGroup = transactionTypeList[position]
        groupType = transactionTypeList[position].groupType
        tvTransactionType.text = transactionTypeList[position].groupTypeName
        // When minRate equals maxRate the rate is fixed, so the field is filled and locked.
        // Otherwise the field is cleared, unlocked and hinted with the range. Example: min "0.50"
        // and max "0.60" give the hint "设置区间：0.50~0.60%".
        if (selectedGroup!!.minRate == selectedGroup!!.maxRate) {
            editTransactionCost.isFocusable = false
            editTransactionCost.isFocusableInTouchMode = false
            editTransactionCost.setText(selectedGroup!!.minRate)
        } else {
            editTransactionCost.setText("")
            editTransactionCost.isFocusable = true
            editTransactionCost.isFocusableInTouchMode = true
            editTransactionCost.hint =
                "设置区间：" + selectedGroup!!.minRate + "~" + selectedGroup!!.maxRate + "%"
        }
        popupWindow?.dismiss()
    }


    /**
     * popup触摸事件监听
     */
    private fun onPopupTouch(tvTransactionType: TextView, v: View?, event: MotionEvent?): Boolean {
        // Only resets the arrow; returning false lets the popup handle the touch normally.
        Logger.d("popupWindow")
        tvTransactionType.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right")
        return false
    }

    /**
     * 下拉刷新事件
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh animation ends after a fixed delay, independent of when the reload finishes.
        dataBinding.refreshLayout.finishRefresh(1000)
        // Pull-to-refresh also drops the current selection, because resetSelection clears it
        // before reloading page 1.
        resetSelection()
    }

    /**
     * 加载更多事件
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex already points at the next page, because the list observer advances it after
        // each non-empty page.
        dataBinding.refreshLayout.finishLoadMore(1000)
        requestData()
    }

    /**
     * 搜索事件
     */
    private fun onSearchAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search key starts a query; other actions return false so the keyboard handles
        // them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(dataBinding.layoutSearch.etInput)
            pageIndex = 1
            requestData()
            return true
        }
        return false
    }

    /**
     * 政策点击事件
     */
    private fun onPolicyClick(view: View) {
        // Fetches the policy list with an empty argument; the popup itself is shown by the
        // agentPolicyResult observer.
        presenter.getAgentPolicyList("")
    }

    /**
     * 商户类型点击事件
     */
    private fun onMerTypeClick(view: View) {
        // The arrow points up while the popup is open and is set back down when an option is
        // chosen.
        dataBinding.tvMerType.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(3.0f))
        val drawableDown = requireContext().getDrawable(LibRes.mipmap.lib_res_icon_down_big)
        PopupUtils.showDownList(
            mActivity as AppCompatActivity, false,
            dataBinding.tvMerType, containLevel, optionTypeList, "",
            drawableDown, object : PopupUtils.OnOptionSelectedListener {
                override fun onOptionSelected(key: Int, info: OptionTypeInfo?) {
                    dataBinding.tvMerType.setTextDrawable(LibRes.mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(3.0f))
                    // A null option changes nothing; a chosen option's key becomes containLevel
                    // and the list reloads from page 1.
                    if (info != null) {
                        containLevel = info.key
                        dataBinding.tvMerType.text = info.value
                        pageIndex = 1
                        requestData()
                    }
                }
            }
        )
    }

    /**
     * 全选点击事件
     */
    private fun onSelectAllClick(view: View) {
        // The check applies only when the limit is positive and below the total. Example: limit 50
        // with total 120 is refused, limit 50 with total 50 passes, and limit 0 never refuses.
        if (maxOperNum in 1 until totalCount) {
            NetErrorUtils.showMessage("已经超过最大数量" + maxOperNum)
            return
        }
        // The CheckBox has already flipped itself on click, so isChecked here is the new state.
        allSelectFlag = dataBinding.titleBinding.cbSelectAll.isChecked
        toggleAllMerchants()
    }

    /**
     * 切换全部选中状态
     */
    private fun onAllCheckToggle(view: View) {
        if (maxOperNum in 1 until totalCount) {
            NetErrorUtils.showMessage("已经超过最大数量" + maxOperNum)
            return
        }
        // The surrounding layout is not a CheckBox, so the box is flipped by hand before the
        // shared toggle.
        dataBinding.titleBinding.cbSelectAll.isChecked = !dataBinding.titleBinding.cbSelectAll.isChecked
        allSelectFlag = dataBinding.titleBinding.cbSelectAll.isChecked
        toggleAllMerchants()
    }

    /**
     * 批量商户服务费设置按钮点击事件
     */
    private fun onBatchChangeClick(view: View) {
        // The label must hold text. Both popup choices set text, "全部政策" included, so this guard
        // only stops batch edits before any policy has been chosen.
        if (TextUtils.isEmpty(dataBinding.tvTransactionType.text.toString())) {
            policyNo = ""
            NetErrorUtils.showMessage("请在先筛选市场政策后重试")
            return
        }

        if (selectedMerchantNos.size < 1) {
            NetErrorUtils.showMessage("请选择需要操作的商户")
            return
        }

        // A single checked row supplies both the policy name and the number used for the type
        // request.
        if (selectedDataList.size == 1) {
            policyName = selectedDataList[0].policyName
            policyNo = selectedDataList[0].policyNo
        }

        // Checked rows must share one policy name. Example: rows with policies A and B are
        // refused.
        if (selectedDataList.size > 1) {
            policyName = selectedDataList[0].policyName
            for (data in selectedDataList) {
                if (policyName != data.policyName) {
                    NetErrorUtils.showMessage("仅支持对同市场政策的商户批量更改，请先选择市场政策后重试")
                    return
                }
            }
        }

        // Select-all needs a concrete policy filter, because with "全部政策" policyNo is empty.
        if (allChecked && TextUtils.isEmpty(policyNo)) {
            NetErrorUtils.showMessage("仅支持对同市场政策的商户批量更改，请先选择市场政策后重试")
            return
        }

        if (allChecked && data.data.isEmpty()) {
            NetErrorUtils.showMessage("暂无商户")
            return
        }

        if (!allChecked) {
            if (selectedDataList.size > 0) policyNo = selectedDataList[0].policyNo
        }


        // Batch mode sends an empty merchantNo in requestMerchantList, so the types are looked up
        // by policy only.
        singleMode = false
        selectedMerchantNo = ""
        requestMerchantList()

    }

    /**
     * 回到顶部
     */
    private fun onScrollToTop(view: View) {
        // Scrolls smoothly back to the first row.
        dataBinding?.lvRecord?.smoothScrollToPosition(0)
    }

    /**
     * 显示交易类型选择Popup
     */
    fun showTransactionTypePopup(
        tvTransactionType: TextView,
        editTransactionCost: EditText,
    ) {
        // A new adapter is built each time from transactionTypeList, which the type response last
        // filled.
        tvTransactionType.setTextDrawable(LibRes.mipmap.lib_res_icon_up_big, "right")
        val contentView: View = layoutInflater
            .inflate(R.layout.agent_home_dialog_mer_service_charge_transactiontype_pop, null)
        val rvTransactionType = contentView.findViewById<View>(R.id.rvTransactionType) as RecyclerView
        mRalbeRiaTransactionTypeAdapter = TransactionTypeAdapter()
        mRalbeRiaTransactionTypeAdapter.setList(transactionTypeList)
        rvTransactionType.adapter = mRalbeRiaTransactionTypeAdapter
        mRalbeRiaTransactionTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onTransactionTypeItemClick(
                tvTransactionType,
                editTransactionCost,
                adapter,
                view,
                position
            )
        }
        // 设置 popupWindow 的显示大小和位置
        popupWindow = PopupWindow(contentView, 700, 500, true)
        // 显示在tvTransactionType下方
        popupWindow?.showAsDropDown(tvTransactionType, -300, 0)
        popupWindow!!.setTouchInterceptor { v, event ->
            onPopupTouch(tvTransactionType, v, event)
        }
    }

    /**
     * 显示状态视图
     */
    fun showStatusView() {
        // Must run before the first list response, because the list observer uses
        // statusLayoutManager and layoutNodata; initListener calls it first.
        statusLayoutManager = StatusView.initStatusView(dataBinding.lvRecord,
            LibRes.mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint))
        val footView = LayoutInflater.from(requireContext())
            .inflate(LibRes.layout.lib_res_layout_nodata_foot, null)
        // One footer view is inflated here and reused as the end-of-list marker for every query.
        layoutNodata = footView
    }

    /**
     * 显示商户服务费设置弹框
     */
    fun showChargeDialog() {
        // A new dialog is built on each call and kept in chargeDialog, so the cancel handler and
        // the result observers can close it.
        chargeDialog = CommomDialog.with(requireContext())
            .setView(R.layout.agent_home_dialog_mer_service_charge_set)
            .setViewListener { view: View? -> bindDialogView(view) }
        // Touching outside does not close the dialog; only cancel or a result observer does.
        chargeDialog?.setCanceledOnTouchOutside(false)
        chargeDialog?.show()
    }

    override fun loadData() {

    }

    override fun initData() {
        super.initData()
        // The first page is requested here; the list observer registered in initView handles the
        // reply.
        requestData()
    }

    override fun initListener() {
        super.initListener()
        showStatusView()
        // The hint is set and focus is cleared so the keyboard does not open when the page is
        // shown.
        dataBinding?.layoutSearch?.etInput?.hint = "请输入编号/名称/搜索代理商"
        //清除初始化EditText占位
        dataBinding?.layoutSearch?.etInput?.clearFocus()
        KeyboardUtils.hideSoftInput(dataBinding?.layoutSearch?.etInput!!)
        dataBinding?.layoutSearch?.etInput?.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }
        dataBinding?.layoutSearch?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the search box reloads page 1 with an empty keyword. Typing alone sends no
            // query until the search key is pressed.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(dataBinding.layoutSearch.etInput.text.toString())) {
                    pageIndex = 1
                    requestData()
                }
            }
        })

        dataBinding?.tvTransactionType?.setOnClickListener { view: View -> onPolicyClick(view) }

        optionTypeList.clear()
        // Two fixed options; the boolean that is true on "ALL" is passed with it to the option
        // data.
        optionTypeList.add(OptionTypeInfo("ALL", "全部商户", "", true, false))
        optionTypeList.add(OptionTypeInfo("DIRECT", "直营商户", "", false, false))
        dataBinding?.tvMerType?.setOnClickListener { view -> onMerTypeClick(view) }
        // The adapter is created before any list response arrives, which the list observer relies
        // on.
        mRalbeRiaSetAdapter = RalbeRiaAdapter2()
        dataBinding?.titleBinding?.cbSelectAll?.setOnClickListener { view: View -> onSelectAllClick(view) }
        dataBinding?.titleBinding?.layoutSelectAll?.setOnClickListener { view: View -> onAllCheckToggle(view) }
        // The initial label uses a shorter format than the "已选择: N户" text set by later updates.
        dataBinding?.titleBinding?.tvSelectedCount?.text = "已选0户"
        dataBinding?.titleBinding?.layoutExtra?.visibility = View.GONE

        dataBinding.titleBinding?.btnBatchSet?.setOnClickListener { view: View -> onBatchChangeClick(view) }
        dataBinding?.addButton?.setOnClickListener { view -> onScrollToTop(view) }
        dataBinding?.lvRecord?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // The scroll-to-top button appears earlier when scrolling up. Example: with first
            // visible position 3, it is shown when scrolling up and hidden when scrolling down,
            // since down needs a position above 5.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (null != layoutManager && layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    Logger.d("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    if (dy < 0) {
                        if (firstPosition > 1) {
                            dataBinding?.addButton?.visibility = View.VISIBLE
                        } else {
                            dataBinding?.addButton?.visibility = View.GONE
                        }
                    } else {
                        if (firstPosition > 5) {
                            dataBinding?.addButton?.visibility = View.VISIBLE
                        } else {
                            dataBinding?.addButton?.visibility = View.GONE
                        }
                    }
                }
            }
        })
        // Both pull-to-refresh and load-more are enabled, and they route to onRefresh and
        // onLoadMore.
        dataBinding.refreshLayout
            .setEnableRefresh(true)
        dataBinding.refreshLayout
            .setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefresh(refreshLayout)
        }
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            onLoadMore(refreshLayout)
        }
    }


    /**
     * 处理商户全选返回数据
     */
    fun handleMerchantList(MerListByMerServiceInfoList: List<MerListByMerServiceInfo.Data.Data>) {
        // Rows arriving in select-all mode are checked and their numbers added before they are
        // appended.
        for (data in MerListByMerServiceInfoList) {
            data.isCheck = true
            if (!selectedMerchantNos.contains(data.merchantNo)) {
                selectedMerchantNos.add(data.merchantNo)
            }
        }
        mRalbeRiaSetAdapter.addData(MerListByMerServiceInfoList)
        // The count is the server total minus the deselected numbers. Example: total 120 with 3
        // deselected gives "117".
        selectedCount = DecimalUtils.subtractStrings(
            data.count.toString(),
            deselectedMerchantNos.size.toString()
        )
    }

    /**
     * 加载数据
     */
    fun requestData() {
        queryParams.clear()
        queryParams["containLevel"] = containLevel
        // The keyword is read from the search box at request time, so whatever text is in the box
        // is applied.
        queryParams["keyWord"] = dataBinding.layoutSearch.etInput.text.toString()
        queryParams["policyNo"] = policyNo
        Logger.d("getMerListByMerService接口请求mParams=" + Gson().toJson(queryParams))
        viewModel.fetchMerListByMerService(queryParams, pageIndex)
    }

    /**
     * 请求费率设置
     */
    fun requestChargeSet() {
        queryParams.clear()
        queryParams["groupType"] = groupType
        queryParams["policyNo"] = policyNo
        queryParams["rate"] = transactionRate
        queryParams["allSelect"] = allSelectFlag.toString()
        queryParams["merchantNo"] = selectedMerchantNo
        viewModel.fetchUpdateMerService(queryParams)
    }

    /**
     * 请求商户服务费类型列表
     */
    fun requestMerchantList() {
        queryParams.clear()
        // In single mode the types are looked up for one merchant; in batch mode merchantNo is
        // empty, so only policyNo scopes them.
        queryParams["merchantNo"] = if (singleMode) selectedMerchantNo else ""
        queryParams["policyNo"] = policyNo
        viewModel.fetchMerchantServiceList(queryParams)
    }

    /**
     * 提交费率设置
     */
    fun submitChargeSet() {
        // There are three paths: single mode, a batch with exactly one number (sent as a single
        // update), and a true batch sent as JSON.
        if (singleMode) {
            requestChargeSet()
        } else {
            if (selectedMerchantNos.size == 1) {
                // The lone selected number goes through the single-merchant request.
                selectedMerchantNo = selectedMerchantNos[0]
                requestChargeSet()
            } else {
                if (allSelectFlag) {
                    tempFilterInfo = MerServiceBatchUpdateRequestInfo.FilterInfo(
                        containLevel, dataBinding.layoutSearch.etInput.text.toString(), policyNo
                    )
                } else {
                    tempFilterInfo = MerServiceBatchUpdateRequestInfo.FilterInfo("", "", "")
                }
                // The list's text form is stripped of brackets and spaces to get a comma-joined
                // string. Example: [A1, B2] becomes "A1,B2".
                val merchantNo =
                    if (selectedMerchantNos.size > 0) selectedMerchantNos.toString().replace(
                        "[",
                        ""
                    ).replace(
                        "]",
                        ""
                    ).replace(" ", "") else ""
                val blackMerchantNo =
                    if (deselectedMerchantNos.size > 0) deselectedMerchantNos.toString().replace(
                        "[",
                        ""
                    ).replace(
                        "]",
                        ""
                    ).replace(" ", "") else ""
                val info = MerServiceBatchUpdateRequestInfo(
                    allSelectFlag, groupType, merchantNo,
                    blackMerchantNo, policyNo, transactionRate, tempFilterInfo
                )
                // The request object is turned into a Gson tree and cast to JsonObject for the
                // batch call.
                val desc = Gson().toJsonTree(info) as JsonObject
                viewModel.fetchUpdateMerServiceBatch(desc)
            }
        }
    }

    /**
     * 更新商户选中状态
     */
    fun updateMerchantSelection(
        data: MerListByMerServiceInfo.Data.Data,
        isChecked: Boolean,
    ) {
        // In select-all mode, unchecking moves a number to the deselected list and checking moves
        // it back. The count is total minus deselected: with a total of 120, two unchecks give
        // "118".
        if (allChecked) {
            // 处理全选情况的逻辑
            if (!isChecked) {
                if (!deselectedMerchantNos.contains(data.merchantNo)) {
                    deselectedMerchantNos.add(data.merchantNo)
                }
                selectedMerchantNos.remove(data.merchantNo)
            } else {
                deselectedMerchantNos.remove(data.merchantNo)
                if (!selectedMerchantNos.contains(data.merchantNo)) {
                    selectedMerchantNos.add(data.merchantNo)
                }
            }
            selectedCount = DecimalUtils.subtractStrings(
                this.data.count.toString(),
                deselectedMerchantNos.size.toString()
            )
        } else {
            // 处理非全选情况的逻辑
            if (isChecked) {
                if (!selectedMerchantNos.contains(data.merchantNo)) {
                    selectedMerchantNos.add(data.merchantNo)
                }
                selectedDataList.add(data)
            } else {
                selectedMerchantNos.remove(data.merchantNo)
                selectedDataList.remove(data)
            }
            selectedCount = selectedMerchantNos.size.toString()
        }
        dataBinding.titleBinding.tvSelectedCount.text = "已选择: $selectedCount" + "户"
        // When the count reaches the total, the page switches to select-all mode and checks the
        // box. Example: with a total of 3, checking the third row gives "3", which equals "3".
        // allSelectFlag is left unchanged here.
        if (this.data.count.toString() == selectedCount) {
            allChecked = true
            dataBinding.titleBinding.cbSelectAll.isChecked = true
        } else {
            dataBinding.titleBinding.cbSelectAll.isChecked = false
        }
    }

    /**
     * 商户列表子控件点击事件
     */
    private fun onMerchantChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Remembers the tapped row; bindDialogView reads its merchant name in single mode.
        val data = adapter.data[position] as MerListByMerServiceInfo.Data.Data
        itemMerListByMerServiceInfo = data
        // The set button edits one merchant. policyNo now holds that merchant's policy, and
        // requestData keeps filtering by it until another policy is picked.
        if (view.id == R.id.tvMerChargeSet) {
            // The set button switches to single mode for this row and fetches its transaction
            // types; the type observer then opens the dialog.
            singleMode = true
            selectedMerchantNo = data.merchantNo
            policyNo = data.policyNo
            requestMerchantList()
        } else if (view.id == R.id.cbSnCheck) {
            val cb: CheckBox = view.findViewById(R.id.cbSnCheck)
            // 上限只限制新增勾选，取消勾选始终允许
            if (!data.isCheck && maxOperNum > 0 && selectedMerchantNos.size >= maxOperNum) {
                NetErrorUtils.showMessage("已经超过最大数量" + maxOperNum)
                cb.isChecked = false
                return
            }
            singleMode = false
            // The row's flag flips first, and updateMerchantSelection then gets the new state.
            data.isCheck = !data.isCheck
            updateMerchantSelection(data, data.isCheck)
        }

    }

}
