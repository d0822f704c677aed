/*
 * Shows a paged list of one merchant's rate change records, filtered by transaction type. The
 * merchant passed in the intent drives two view-model requests: one for rate types, which become
 * filter options with an "all" option in front, and one for a page of records keyed by merchant
 * number and the current type. Results return through two observers that fill the option list and
 * either replace or append to the adapter; the page counter moves on only when a page brings
 * records. The observers use the status layout and adapter created in initToolbarWithDefaultTitle,
 * so those must exist before any result arrives.
 */
package cn.albeza.agent_home.ui.daltator

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import agent.home.adapter.RateChangeRecordAdapter
import app.binding.SimpleListBinding
import app.daltator.DaltaTorViewModel
import agent.policy.util.PopupUtils
import app.dialog.asContext
import app.dialog.setTextDrawable
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.agent_home.bean.MerchantRateChangeListInfo
import cn.albeza.agent_home.bean.MerchantRateTypeInfo
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_res.R.mipmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

//商户变更记录
@Route(path = "/mermanageract/DaltaTorChangeRecordsAct")
class DaltaTorChangeRecordsAct : BaseActivity<SimpleListBinding>() {

    private val mViewModel by viewModels<DaltaTorViewModel>()
    /**
     * Merchant read from the intent extra "data" in initListeners; every request uses its
     * merchantNo, so no request may run before it is set.
     */
    lateinit var data: MerchantDetailInfo.Data
    lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Footer added when a later page comes back empty and removed when records arrive again;
     * hasFooterLayout is checked first so it is never added twice.
     */
    lateinit var layoutNodata: View
    lateinit var mDaltaTorChangeRecordsActAdapter: RateChangeRecordAdapter
    private val mParams: MutableMap<String, String> = mutableMapOf()
    /**
     * Next page to request. Example: a refresh sets 1, a non-empty first page makes it 2, a
     * non-empty load-more makes it 3, and an empty load-more leaves it at 3, so the next pull asks
     * for page 3 again.
     */
    var page = 1
    private val records: MutableList<MerchantRateChangeListInfo.Data> = mutableListOf()
    /**
     * Key of the chosen filter option, sent as payType; it starts empty and takes the key of
     * whichever option the popup returns.
     */
    var transactionType = ""
    /**
     * Options shown in the popup; once rate types load, the first entry is the prepended "all"
     * option.
     */
    val transactionTypes: MutableList<OptionTypeInfo> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_daltator_change_records_act
    }

    override fun getDefaultTitle(): String {
        return "变更记录"
    }

    override fun applyOrientation() {
        super.applyOrientation()

        observeLiveData(mViewModel.merchantRateTypeListResult) { RateTypesData ->
            val rateTypes = RateTypesData as MutableList<MerchantRateTypeInfo.Data>
            // A null or empty rate-type result leaves the earlier options untouched.
            if (rateTypes.isNullOrEmpty()) {
                return@observeLiveData
            }
            // Cleared before rebuilding so repeated requests from the filter click do not
            // duplicate options.
            transactionTypes.clear()
            rateTypes.forEach {
                transactionTypes.add(
                    OptionTypeInfo(
                        it.payType,
                        it.payTypeName,
                        "",
                        false,
                        false
                    )
                )
            }
            // Inserted at index 0 after the loop so the "all" option leads the list; its empty key
            // puts transactionType back to its starting value.
            transactionTypes.add(0, OptionTypeInfo("", "全部交易类型", "", true, false))
        }

        observeLiveData(mViewModel.merchantRateChangeResult) { ChangeRecordsData ->
            if (page == 1) {
                // On the first page an empty result shows the empty layout and keeps page at 1.
                if (ChangeRecordsData?.data?.size == 0) {
                    statusLayoutManager.showEmptyLayout()
                    return@observeLiveData
                }
                page++
                statusLayoutManager.showSuccessLayout()
                mDaltaTorChangeRecordsActAdapter.setList(ChangeRecordsData?.data!!)
                dataBinding.listView.adapter = mDaltaTorChangeRecordsActAdapter
                mDaltaTorChangeRecordsActAdapter.notifyDataSetChanged()
                // A refresh after reaching the end drops the no-more footer left by earlier
                // load-mores.
                if (mDaltaTorChangeRecordsActAdapter.hasFooterLayout()) {
                    mDaltaTorChangeRecordsActAdapter.removeFooterView(layoutNodata)
                }
            } else {
                // A later page with no records marks the end with the footer, and page is not
                // advanced.
                if (ChangeRecordsData?.data?.size == 0) {
                    //没数据
                    if (!mDaltaTorChangeRecordsActAdapter.hasFooterLayout()) {
                        mDaltaTorChangeRecordsActAdapter.addFooterView(layoutNodata)
                    }
                } else {
                    //有数据
                    if (mDaltaTorChangeRecordsActAdapter.hasFooterLayout()) {
                        mDaltaTorChangeRecordsActAdapter.removeFooterView(layoutNodata)
                    }
                    // Records are appended, and page moves on only when this page had data.
                    mDaltaTorChangeRecordsActAdapter.addData(ChangeRecordsData?.data!!)
                    page++
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Read before the two requests because both use the merchant's number.
        data = intent.getSerializableExtra("data") as MerchantDetailInfo.Data
        requestRateTypes()
        refreshRecords()
    }

    private fun refreshRecords() {
        // Restarting at page 1 makes the observer replace the list instead of appending to it.
        page = 1
        loadRecords()
    }

    private fun requestRateTypes() {
        mViewModel.getMerchantRateChangelist(data.merchantNo)
    }

    private fun loadRecords() {
        // Cleared each time so only merchantNo and payType are sent, with page passed separately.
        mParams.clear()
        mParams["merchantNo"] = data.merchantNo
        mParams["payType"] = transactionType
        mViewModel.getMerchantRateChangeListInfo(mParams, page)
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        initStatusLayout()
        mDaltaTorChangeRecordsActAdapter = RateChangeRecordAdapter()

        dataBinding.tvTransactionType.setOnClickListener {
            // If options have not arrived yet, they are requested again and the popup is not
            // opened.
            if (transactionTypes.size < 1) {
                requestRateTypes()
                NetErrorUtils.showMessage("数据加载中，请稍候重试")
                return@setOnClickListener
            }
            // The arrow switches to up before the popup opens, and the down icon is passed to the
            // popup.
            dataBinding.tvTransactionType.setTextDrawable(mipmap.lib_res_icon_up_big, "right", ConvertUtils.dp2px(5f)) // up
            val rightDrawable = asContext().resources.getDrawable(mipmap.lib_res_icon_down_big) // down
            PopupUtils.showDownList(asContext(), true, dataBinding.tvTransactionType, transactionType, transactionTypes, "", rightDrawable, object : PopupUtils.OnOptionSelectedListener {
                override fun onOptionSelected(position: Int, showText: OptionTypeInfo?) {
                    if (showText == null) {
                        return
                    }
                    // Choosing an option restores the down arrow, shows the option's label and
                    // reloads from page 1 with its key.
                    dataBinding.tvTransactionType.setTextDrawable(mipmap.lib_res_icon_down_big, "right", ConvertUtils.dp2px(5f))
                    transactionType = showText.key
                    dataBinding.tvTransactionType?.text = showText.value
                    refreshRecords()
                }
            })
        }

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(true)

        // 刷新
        dataBinding.refreshLayout.setOnRefreshListener {
            // The indicator is finished on a fixed delay, not when the response arrives.
            dataBinding.refreshLayout.finishRefresh(1000)
            refreshRecords()
        }
        dataBinding.refreshLayout.setOnLoadMoreListener {
            dataBinding.refreshLayout.finishLoadMore(1000)
            // Load-more requests the current page value, which the observer has already moved past
            // the last non-empty page.
            loadRecords()
        }
    }

    private fun initStatusLayout() {
        // Wraps listView so empty and success layouts can be swapped; the footer is inflated with
        // no parent so it can be attached to the adapter later.
        statusLayoutManager = StatusView.initStatusView(dataBinding.listView, mipmap.lib_res_default_empty_data, getString(R.string.agent_home_no_data_hint))!!
        layoutNodata = LayoutInflater.from(this).inflate(cn.albeza.lib_res.R.layout.lib_res_layout_nodata_foot, null)
    }

}
