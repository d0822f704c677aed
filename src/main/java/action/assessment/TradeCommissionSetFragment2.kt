/*
 * Shows a policy template's profit configuration entries in a list, with a header of profit
 * formulas above it. The template arrives as the serialized "data" entry read in initListener, or
 * later through updateData, and both paths rebuild the list and header through refreshView. The
 * companion keeps the most recently created fragment in instance, and onDestroy clears it only if
 * it still points to that fragment.
 */
package action.assessment

import android.os.Bundle
import android.text.TextUtils
import agent.home.adapter.ProfitConfigAdapter
import app.binding.ScrollDetailBinding2
import app.base.BaseFragment
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.blankj.utilcode.util.CollectionUtils

class TradeCommissionSetFragment2 : BaseFragment<ScrollDetailBinding2>() {
    /**
     * Set only by initListener or updateData, and read by initAdapter, showScanRemark and
     * refreshView, so those must not run before one of the two has set it.
     */
    lateinit var data: PolicyTemplateDetailInfo.Data
    private lateinit var mTradeCommissionSetAdapter2: ProfitConfigAdapter

    override fun getLayoutId(): Int = R.layout.agent_home_fragment_trade_commission_set

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        val bundle = bundle
        // Key "data" must match the key newInstance uses when it writes the arguments.
        data = bundle?.getSerializable("data") as PolicyTemplateDetailInfo.Data
        refreshView()
    }

    /**
     * Lets a holder of instance show another template without creating a new fragment.
     */
    fun updateData(tempData: PolicyTemplateDetailInfo.Data) {
        data = tempData
        refreshView()
    }

    /**
     * Creates a fresh adapter on each call, filled from the current data, and replaces the one
     * already on the RecyclerView.
     */
    fun initAdapter() {
        mTradeCommissionSetAdapter2 = ProfitConfigAdapter()
        mTradeCommissionSetAdapter2.tag = "0"
        mTradeCommissionSetAdapter2.secondaryTag = data.userType
        mTradeCommissionSetAdapter2.adjustProfitGroups = data.adjustProfitGroupList
        mTradeCommissionSetAdapter2.setList(data.profitConfigList)
        dataBinding.recyclerView.setAdapter(mTradeCommissionSetAdapter2)
    }

    /**
     * Numbering shifts when a scanRemark exists: it becomes ① and the two formulas become ② and ③,
     * so a remark with isShow true gives four numbered lines.
     */
    fun showScanRemark(isShow: Boolean) {
        if (TextUtils.isEmpty(data.scanRemark)) {
            dataBinding?.itemHeader?.valueText?.text = "①交易分润=(商户费率-交易成本)*交易分润比例*交易金额\n" +
                    "②固定成本：提现分润＝（交易提现费－提现成本）* 交易提现分润比例,百分比成本：提现分润 = (交易提现费-交易提现费*提现费成本)*提现分润比例" +
                    (if (isShow) "\n③如仅修改商户费率、交易提现费和默认费率则提交后实时生效" else "")
        } else {
            dataBinding?.itemHeader?.valueText?.text = "①" + data.scanRemark + "\n" +
                    "②交易分润=(商户费率-交易成本)*交易分润比例*交易金额\n" +
                    "③固定成本：提现分润＝（交易提现费－提现成本）* 交易提现分润比例,百分比成本：提现分润 = (交易提现费-交易提现费*提现费成本)*提现分润比例" +
                    (if (isShow) "\n④如仅修改商户费率、交易提现费和默认费率则提交后实时生效" else "")
        }
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer fragment created by a later newInstance call stays referenced.
        if (instance === this) {
            instance = null
        }
    }

    fun refreshView() {
        initAdapter()
        // With an empty list the header keeps its previous text, and getItem(0) reads the list
        // initAdapter just set.
        if (CollectionUtils.isNotEmpty(data.profitConfigList)) {
            val item = mTradeCommissionSetAdapter2.getItem(0) as PolicyTemplateDetailInfo.Data.ProfitConfig
            showScanRemark(item.privateRateShow)
        }
    }

    companion object {
        /**
         * Lets the unlocked null check see writes made by other threads.
         */
        @Volatile
        var instance: TradeCommissionSetFragment2? = null

        // Returns a new fragment on each call and keeps it in instance until it is destroyed.
        fun newInstance(bean: PolicyTemplateDetailInfo.Data): TradeCommissionSetFragment2? {
            if (instance == null) {
                synchronized(TradeCommissionSetFragment2::class.java) {
                    if (instance == null) {
                        val args = Bundle()
                        args.putSerializable("data", bean)
                        instance = TradeCommissionSetFragment2()
                        instance!!.arguments = args
                    }
                }
            } else {
                // A later call gets a new fragment with the new bean, so a fragment still held by
                // another screen is left as it is.
                val args = Bundle()
                args.putSerializable("data", bean)
                instance = TradeCommissionSetFragment2()
                instance!!.arguments = args
            }
            return instance
        }
    }
}
