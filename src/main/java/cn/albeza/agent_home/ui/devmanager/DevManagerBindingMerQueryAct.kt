/*
 * Lets the user search merchants, page through the results and pick one, returning that merchant's
 * name and number to the calling screen. Intent extras seed the keyword, channel code and agent
 * number. loadData packs these into a request map and passes it with the current page to the view
 * model. applyOrientation observes the view model's merchantList: page 1 results replace the list,
 * while later pages are appended and advance pageNum only when they are non-empty. A keyboard
 * search, clearing the input and pull-to-refresh reset pageNum to 1, while load-more keeps it.
 */
package cn.albeza.agent_home.ui.devmanager

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.MerchantQueryAdapter
import app.binding.FabListBinding
import agent.devmanager.DevManagerViewModel
import app.navigation.ActivityNavigator
import app.dialog.asContext
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.GetMerchantListInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R as ResR
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import app.log.LogUtils
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

@Route(path = "/devmanageract/DevManagerBindingMerQueryAct")
class DevManagerBindingMerQueryAct : BaseActivity<FabListBinding>() {
    val viewModel by viewModels<DevManagerViewModel>()
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var layoutNodata: View

    /**
     * Holds only the page 1 result; later pages go straight into the adapter through addData.
     */
    private var merchantList: MutableList<GetMerchantListInfo.Data.MerchantInfo> = ArrayList()

    lateinit var mDevManagerBindingMerQueryAdapter: MerchantQueryAdapter
    /**
     * Cleared and refilled on every loadData call, so each request carries exactly the four keys
     * set there.
     */
    private val params: MutableMap<String, String> = mutableMapOf()
    /**
     * The next page to request. It starts at 1 and rises by one only after a non-empty page
     * arrives.
     */
    var pageNum = 1
    var keyWord: String = ""
    private var channelCode: String = ""
    private var agentNo: String = ""
    private var reserved1: String = ""
    private var reserved2: String = ""


    /**
     * The same footer instance is added and removed later, so the hasFooterLayout checks always
     * refer to this one view.
     */
    fun initStatusView() {
        statusLayoutManager = StatusView.initStatusView(
            dataBinding.lvRecord,
            ResR.mipmap.lib_res_default_empty_data,
            getString(R.string.agent_home_no_data_hint)
        )
        layoutNodata = LayoutInflater.from(mContext)
            .inflate(ResR.layout.lib_res_layout_nodata_foot, null)
    }

    fun loadData() {
        params.clear()
        params["keyWord"] = keyWord
        params["channelCode"] = channelCode
        params["agentNo"] = agentNo
        // containLevel is always "DIRECT"; only keyWord, channelCode and agentNo vary between
        // requests.
        params["containLevel"] = "DIRECT"
        LogUtils.log("getDevTerminalList接口请求mParams=" + Gson().toJson(params))
        // Nothing is returned here; the result arrives through viewModel.merchantList and is
        // handled by the observer in applyOrientation.
        viewModel.getMerchantList(params, pageNum)
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_dev_binding_mer_query_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading) {
            if (it == true) showLoading2() else dismissLoading()
        }

        // Uses statusLayoutManager and the adapter, which are lateinit fields set in
        // initToolbarWithDefaultTitle, so that setup must have run before the first result is
        // delivered.
        observeLiveData(viewModel.merchantList) {
            if (it == null) return@observeLiveData
            // A pageNum of 1 means a fresh search or refresh, so the list is replaced rather than
            // appended.
            if (pageNum == 1) {
                dataBinding.addButton.visibility = View.GONE
                if (it.data.isNullOrEmpty()) {
                    statusLayoutManager.showEmptyLayout()
                } else {
                    // Example: a non-empty first page moves pageNum from 1 to 2, so the next
                    // load-more requests page 2.
                    pageNum++

                    statusLayoutManager.showSuccessLayout()
                    merchantList = it.data as MutableList<GetMerchantListInfo.Data.MerchantInfo>
                    mDevManagerBindingMerQueryAdapter.setList(merchantList)
                    dataBinding.lvRecord?.setAdapter(mDevManagerBindingMerQueryAdapter)
                    mDevManagerBindingMerQueryAdapter.notifyDataSetChanged()
                    // Tapping a row closes this screen and returns the current keyword plus that
                    // row's merchantName and merchantNo.
                    mDevManagerBindingMerQueryAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
                        //传递信息
                        val info = baseQuickAdapter.data[i] as GetMerchantListInfo.Data.MerchantInfo
                        //确定选择
                        ActivityNavigator.finishWithResult(
                            this@DevManagerBindingMerQueryAct,
                            "keyWord" to keyWord,
                            "merchantName" to info.merchantName,
                            "merchantNo" to info.merchantNo
                        )
                    }
                    // Removes a no-more-data footer left from an earlier search, so the fresh list
                    // does not end with it.
                    if (mDevManagerBindingMerQueryAdapter.hasFooterLayout()) {
                        mDevManagerBindingMerQueryAdapter.removeFooterView(layoutNodata)
                    }
                }
            } else {
                // An empty later page adds the footer once and leaves pageNum unchanged. Example:
                // after pages 1 and 2 load, pageNum is 3; if page 3 comes back empty, it stays 3
                // and the next load-more asks for page 3 again.
                if (it.data?.size == 0) {
                    if (!mDevManagerBindingMerQueryAdapter.hasFooterLayout()) {
                        mDevManagerBindingMerQueryAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    if (mDevManagerBindingMerQueryAdapter.hasFooterLayout()) {
                        mDevManagerBindingMerQueryAdapter.removeFooterView(layoutNodata)
                    }
                    mDevManagerBindingMerQueryAdapter.addData(it.data)
                    pageNum++
                }
            }
        }

    }

    /**
     * Sends the first request using the keyword taken from the intent.
     */
    override fun initListeners() {
        super.initListeners()
        loadData()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // channelCode and agentNo are read only here and never change afterwards; keyWord is
        // replaced by later searches.
        keyWord = intent.getStringExtra("keyWord").toString()
        channelCode = intent.getStringExtra("channelCode").toString()
        agentNo = intent.getStringExtra("agentNo").toString()

        initStatusView()

        dataBinding.layoutSearch.etInput.setText(keyWord)
        dataBinding.layoutSearch.etInput.setHint("请输入编号/手机号搜索")
        dataBinding.layoutSearch.etInput.setBackgroundColor(asContext().resources.getColor(ResR.color.lib_res_text_F7F8F9))
        dataBinding.layoutSearch.etInput.clearFocus()
        KeyboardUtils.hideSoftInput(dataBinding.layoutSearch.etInput)

        //小键盘搜索事件
        dataBinding.layoutSearch.etInput
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyboard search takes the typed text and restarts from page 1.
                    keyWord = dataBinding.layoutSearch.etInput.text.toString()
                    pageNum = 1
                    loadData()
                    true
                } else {
                    false
                }
            }
        dataBinding.layoutSearch.etInput
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val key = dataBinding.layoutSearch.etInput.text.toString()
                    // Only a cleared input reloads, which brings back the unfiltered list; typed
                    // text waits for the search key.
                    if (TextUtils.isEmpty(key)) {
                        keyWord = key
                        pageNum = 1
                        loadData()
                    }
                }
            })
        // Created here because the observer calls setList and addData on it once results come in.
        mDevManagerBindingMerQueryAdapter = MerchantQueryAdapter()
        //回到顶部
        dataBinding.addButton.setOnClickListener { v ->
            dataBinding.lvRecord.smoothScrollToPosition(0)
        }
        dataBinding.lvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    //获取可视的第一个view
                    val firstPosition: Int = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    LogUtils.log("firstPosition=>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$firstPosition")
                    // The back-to-top button uses different thresholds by direction. Scrolling up
                    // hides it when the first visible position is 1 or less; scrolling down shows
                    // it only past position 5. Example: at position 3 it shows while scrolling up
                    // and hides while scrolling down.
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
        dataBinding.refreshLayout
            .setOnRefreshListener {
                // The refresh indicator closes after 1000 ms whether or not the request has
                // returned; a refresh always restarts at page 1.
                dataBinding.refreshLayout.finishRefresh(1000)
                pageNum = 1
                loadData()
            }
        dataBinding.refreshLayout
            .setOnLoadMoreListener {
                // Load-more keeps pageNum, which the observer has already advanced, so it requests
                // the next page.
                dataBinding.refreshLayout.finishLoadMore(1000)
                loadData()
            }

    }

    override fun getDefaultTitle(): String {
        return "查询绑定商户"
    }
}
