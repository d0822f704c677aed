/*
 * Lists a user's terminals for binding, searchable by SN with pull-to-refresh and paging, and
 * binds one chosen terminal to a merchant picked in a separate query screen. Each list request is
 * built from devTerminalListRequestInfo plus beginSn and page, and the LiveData observers
 * registered in applyOrientation react to the ViewModel's loading, list, detail and bind results.
 * Tapping a row's issue button stores its SN and channel code and opens a dialog. The merchant
 * picked there fills keyWord, merchantName and merchantNo, and submitting sends the bind request,
 * which on success clears that state and reloads page 1. initToolbarWithDefaultTitle must assign
 * devTerminalListRequestInfo, the adapter and the status views before initListeners issues the
 * first request.
 */
package cn.albeza.agent_home.ui.devmanager

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.DevBindingAdapter
import app.binding.FabRefreshListBinding2 as FabRefreshListBinding
import agent.devmanager.DevManagerViewModel
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.startActivity
import app.navigation.putExtras
import app.dialog.asContext
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BingUnDingInfo
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.TerminalDetailInfo
import cn.albeza.agent_home.bean.TerminalListInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 设备绑定
 */
@Route(path = "/devmanageract/DevManagerBindingAct")
class DevManagerBindingAct : BaseActivity<FabRefreshListBinding>() {

    private val viewModel: DevManagerViewModel by viewModels()
    /**
     * Shared by the list request and the bind request; each clears it first, so no key from one
     * leaks into the other.
     */
    private val requestParams = mutableMapOf<String, String>()
    var beginSn = ""
    /**
     * Next page to request; it starts at 1, and the list observer advances it only when a response
     * has rows.
     */
    var page = 1
    var keyWord = ""
    var merchantName = ""
    var merchantNo = ""
    /**
     * SN of the row whose issue button was tapped last; it is the only SN sent when binding.
     */
    var sns = ""
    var channelCode = ""
    lateinit var terminalListData: TerminalListInfo.Data
    lateinit var devTerminalListRequestInfo: DevTerminalListRequestInfo //请求参数
    lateinit var statusLayoutManager: me.bakumon.statuslayoutmanager.library.StatusLayoutManager
    lateinit var layoutNodata: View
    lateinit var adapter: DevBindingAdapter
    private var bindDialog: CommomDialog? = null
    /**
     * Row chosen last by a child click; openMerchantQuery reads its agentNo, which is safe only
     * because the dialog opens after this is set.
     */
    lateinit var isItemTerminalInfo: TerminalListInfo.Data.Data

    /**
     * Wires the bind dialog's inflated view: the agent row opens the merchant search, and cancel
     * and submit go to the handlers below.
     */
    private fun bindDialogViewSetup(view: View?) {
        val llAgentName = view?.findViewById<View>(R.id.llAgentName) as LinearLayout
        val tvBindingNumber = view?.findViewById<View>(R.id.tvBindingNumber) as TextView
        val submit = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        val cancel = view?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
        llAgentName.setOnClickListener { openMerchantQuery(tvBindingNumber) }
        cancel.setOnClickListener { onBindDialogCancel(it) }
        submit.setOnClickListener { onBindDialogSubmit(it) }
    }

    // 查询关联商户
    private fun openMerchantQuery(tvBindingNumber: TextView) {
        // Passes the current keyword, the row's channel code and the row's agent number so the
        // query screen can filter merchants.
        val intent = Intent(
            this@DevManagerBindingAct,
            DevManagerBindingMerQueryAct::class.java
        ).putExtras(
            "keyWord" to keyWord,
            "channelCode" to channelCode,
            "agentNo" to isItemTerminalInfo.agentNo
        )
        val fragment = ActivityResultFragment()
        // The shared counter is bumped before each launch so every request gets a fresh request
        // code.
        ActivityResultRequestCode.requestCode++
        fragment.startForResult(
            ActivityResultRequestCode.requestCode,
            intent
        ) { resultIntent: Intent? ->
            resultIntent?.run {
                // Copies the picked merchant back into activity state and shows its name in the
                // dialog; a null result intent changes nothing.
                keyWord = getStringExtra("keyWord").toString()
                merchantName = getStringExtra("merchantName").toString()
                merchantNo = getStringExtra("merchantNo").toString()
                tvBindingNumber.text = merchantName
            }
            // The headless fragment is removed once its result arrives, so repeated picks do not
            // leave fragments behind.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fragmentManager.beginTransaction()
            .add(fragment, ActivityResultFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /**
     * Clears the merchant choice and the channel code so a later dialog starts empty.
     */
    private fun onBindDialogCancel(it: View) {
        keyWord = ""
        merchantName = ""
        merchantNo = ""
        channelCode = ""
        bindDialog?.dismiss()
    }

    private fun onBindDialogSubmit(it: View) {
        // merchantNo is only filled by the merchant query result, so submitting is blocked until a
        // merchant has been picked.
        if (TextUtils.isEmpty(merchantNo)) {
            NetErrorUtils.showMessage("请选择绑定商户")
        } else {
            submitBinding()
        }
    }

    // 提交绑定
    private fun submitBinding() {
        requestParams.clear()
        requestParams["merchantNo"] = merchantNo
        // Binds exactly one terminal: allSns is "0", snsNum is "1" and sns holds the single SN
        // from the tapped row.
        requestParams["allSns"] = "0"
        requestParams["beginSn"] = devTerminalListRequestInfo.beginSn //开始sn
        requestParams["endSn"] = devTerminalListRequestInfo.endSn//结束sn
        requestParams["operType"] = "BIND"//操作标识(绑定:BIND)
        requestParams["searchType"] = devTerminalListRequestInfo.searchType
        requestParams["snsNum"] = "1"
        requestParams["sns"] = sns
        requestParams["unSns"] = ""

        Logger.d("getBindDing=" + Gson().toJson(requestParams))
        // The outcome is handled by the bindUnbind observer, not here.
        viewModel.getBindUnbind(requestParams)
    }

    override fun getLayoutId(): Int = R.layout.agent_home_dev_binding_act
    override fun getDefaultTitle(): String = "绑定机具"

    override fun applyOrientation() {
        super.applyOrientation()

        observeLiveData(viewModel.loading) {
            // Comparing with true also treats a null value as not loading.
            if (true == it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(viewModel.terminalList) {
            it ?: return@observeLiveData
            // On the first page the list is replaced; later pages are appended or end the list.
            if (1 == page) {
                dataBinding.addButton.visibility = View.GONE
                if (it.data?.size == 0) {
                    // An empty first page shows the empty-state layout and leaves page at 1.
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // For example, a first page with 10 rows sets page to 2, so the next load-more
                    // asks for page 2.
                    page++
                    statusLayoutManager.showSuccessLayout()
                    terminalListData = it

                    adapter.setNewInstance(it.data as MutableList<TerminalListInfo.Data.Data>)
                    dataBinding.lvRecord?.adapter = adapter
                    adapter.notifyDataSetChanged()
                    // Click handlers are registered again on every first-page response, replacing
                    // the earlier ones.
                    adapter.addChildClickViewIds(R.id.tvDevIssued)

                    adapter?.setOnItemChildClickListener { adapter, view, position ->
                        val itemTerminalInfo: TerminalListInfo.Data.Data =
                            adapter.data[position] as TerminalListInfo.Data.Data
                        // Recorded before the view check, so any child click updates the selected
                        // row.
                        isItemTerminalInfo = itemTerminalInfo
                        if (view.id == R.id.tvDevIssued) {
                            sns = itemTerminalInfo.sn
                            channelCode = itemTerminalInfo.channelCode
                            // channelCode is set before the dialog opens because showBindDialog
                            // keeps it, while it resets the merchant fields.
                            showBindDialog()
                        }
                    }

                    // A plain row tap requests the terminal's detail; the terminalDetail observer
                    // opens the screen.
                    adapter.setOnItemClickListener { adapter, view, position ->
                        val data = (adapter.data[position] as TerminalListInfo.Data.Data)
                        //跳转设备详情
                        viewModel.getDevTerminalDetail(
                            data.sn,
                            devTerminalListRequestInfo.agentNo
                        )
                    }

                    // A fresh first page removes any "no more data" footer left from earlier
                    // paging.
                    if (adapter.hasFooterLayout()) {
                        adapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // An empty later page means the end of the list: the footer is shown once, and
                // page stays put so the next load-more asks for the same page again.
                if (it.data?.size == 0) {
                    if (!adapter.hasFooterLayout()) {
                        adapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (adapter.hasFooterLayout()) {
                        adapter.removeFooterView(layoutNodata)
                    }
                    // Rows are appended and page advances only when data came back.
                    adapter.addData(it.data)
                    page++
                }
            }
        }
        // 跳转设备详情
        observeLiveData(viewModel.terminalDetail) {
            // A null detail is ignored, so nothing opens without data.
            it ?: return@observeLiveData
            startActivity(
                DevListManagerDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }
        //绑定解绑
        observeLiveData(viewModel.bindUnbind) {
            // The response arrives as a JSON string and is parsed here; success is the code "200"
            // compared as text.
            val info = Gson().fromJson(it, BingUnDingInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                // On success the merchant choice is cleared, the dialog closes and the list
                // reloads from page 1 so the bound terminal's new state shows.
                keyWord = ""
                merchantName = ""
                merchantNo = ""
                channelCode = ""
                NetErrorUtils.showMessage(info.message)
                bindDialog?.dismiss()
                page = 1
                requestDevTerminalList()
            } else {
                // On failure the dialog stays open with its current choice, so the user can retry.
                NetErrorUtils.showMessage(info.message)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Initial load; this relies on devTerminalListRequestInfo already being set in
        // initToolbarWithDefaultTitle.
        requestDevTerminalList()
    }

    // 查询设备列表
    private fun requestDevTerminalList() {
        // Most filters come from the fixed request info; only beginSn changes, taken from the
        // search box.
        requestParams.clear()
        requestParams["activityStandardStatus"] = devTerminalListRequestInfo.activityStandardStatus
        requestParams["agentNo"] = devTerminalListRequestInfo.agentNo
        requestParams["beginActivityTime"] = devTerminalListRequestInfo.beginActivityTime
        requestParams["beginSn"] = beginSn
        requestParams["dataType"] = devTerminalListRequestInfo.dataType
        requestParams["endActivityTime"] = devTerminalListRequestInfo.endActivityTime
        requestParams["endSn"] = devTerminalListRequestInfo.endSn
        requestParams["hardwareType"] = devTerminalListRequestInfo.hardwareType
        requestParams["hpNo"] = devTerminalListRequestInfo.hpNo
        requestParams["merchantItem"] = devTerminalListRequestInfo.merchantItem
        requestParams["mobilePhone"] = devTerminalListRequestInfo.mobilePhone
        requestParams["policyNo"] = devTerminalListRequestInfo.policyNo
        requestParams["productNo"] = devTerminalListRequestInfo.productNo
        requestParams["searchType"] = devTerminalListRequestInfo.searchType
        requestParams["simcardNetwork"] = devTerminalListRequestInfo.simcardNetwork
        requestParams["sns"] = devTerminalListRequestInfo.sns
        requestParams["inputSns"] = devTerminalListRequestInfo.inputSns
        requestParams["terminalStatus"] = devTerminalListRequestInfo.terminalStatus
        Logger.d("getDevTerminalList接口请求mParams=" + Gson().toJson(requestParams))
        // The page is passed separately from the map.
        viewModel.getDevTerminalList(requestParams, page)
    }

    /**
     * Clears the merchant fields but not channelCode, which the row click just set and the
     * merchant query needs.
     */
    private fun showBindDialog() {
        keyWord = ""
        merchantName = ""
        merchantNo = ""
        bindDialog =
            CommomDialog.with(mContext)
                .setView(R.layout.agent_home_dialog_dev_binding)
                .setViewListener { view: View? ->
                    bindDialogViewSetup(view)
                }
        // Touching outside does not close the dialog, so only cancel or a successful bind
        // dismisses it.
        bindDialog?.setCanceledOnTouchOutside(false)
        bindDialog?.show()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initStatusView()
        dataBinding.layoutSearch.etInput.hint = "请输入SN号搜索"
        dataBinding.layoutSearch.etInput.setBackgroundColor(asContext().resources.getColor(cn.albeza.lib_res.R.color.lib_res_text_F7F8F9))
        // Fixed filter set built from positional values, mostly empty strings;
        // requestDevTerminalList reads from it.
        devTerminalListRequestInfo = DevTerminalListRequestInfo(
            "", "", "", "", "",
            "ALL", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "BIND", "", "", "", ""
        )
        // 去除光标，清除焦点
        dataBinding.layoutSearch.etInput.clearFocus()
        // Keeps the keyboard hidden when the screen opens.
        KeyboardUtils.hideSoftInput(dataBinding.layoutSearch.etInput)

        dataBinding.layoutSearch.etInput.setOnEditorActionListener { textView: TextView, i: Int, keyEvent: KeyEvent? ->
            var flag = false
            // Only the keyboard search action is consumed: it searches from page 1 with the typed
            // SN. Other actions return false and keep their default handling.
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    beginSn = dataBinding.layoutSearch.etInput.text.toString()
                    page = 1
                    requestDevTerminalList()
                    flag = true
                }
            }
            flag
        }

        dataBinding.layoutSearch.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val temp = dataBinding.layoutSearch.etInput.text.toString()
                // Reloads only when the box becomes empty, restoring the unfiltered list; typing
                // alone never triggers a request.
                if (TextUtils.isEmpty(temp)) {
                    beginSn = temp
                    page = 1
                    requestDevTerminalList()
                }
            }
        })
        // Created here so the list observer can fill it once data arrives.
        adapter = DevBindingAdapter()
        // The floating button scrolls the list back to the top.
        dataBinding.addButton.setOnClickListener {
            scrollToTop(it)
        }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    val msg =
                        "firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition"
                    Logger.d(msg)
                    // The thresholds differ by direction: scrolling up hides the button once the
                    // first visible item is at position 1 or above, and scrolling down shows it
                    // only past position 5.
                    if (dy < 0) {
                        dataBinding.addButton.visibility =
                            if (firstPosition <= 1) View.GONE else View.VISIBLE
                    } else {
                        dataBinding.addButton.visibility =
                            if (firstPosition <= 5) View.GONE else View.VISIBLE
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnRefreshListener { onRefreshLoad(it) }
        dataBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun initStatusView() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint)
        )
        // Inflated once and reused as the end-of-list footer; the hasFooterLayout checks keep it
        // from being added twice.
        layoutNodata = LayoutInflater.from(mContext)
            .inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

    private fun scrollToTop(it: View) {
        // Scrolls smoothly to the first row.
        dataBinding.lvRecord.smoothScrollToPosition(0)
    }

    private fun onRefreshLoad(it: RefreshLayout) {
        // The indicator closes after a fixed 1000 ms delay, whether or not the response has
        // arrived.
        dataBinding.refreshLayout.finishRefresh(1000)
        // A refresh restarts paging, and the first-page branch then replaces the data.
        page = 1
        requestDevTerminalList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Load more keeps page as the last successful response left it, so it asks for the next
        // unseen page.
        dataBinding.refreshLayout.finishLoadMore(1000)
        requestDevTerminalList()
    }
}
