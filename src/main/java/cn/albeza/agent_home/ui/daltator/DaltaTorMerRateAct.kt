/*
 * Shows a merchant's rates in three lists taken from the MerchantDetailInfo.Data in the intent:
 * fee rates, service-provider rates and value-added products. All setup happens in
 * initToolbarWithDefaultTitle, and the other overrides only call their parents. The fee-rate list
 * is always bound, while the other two sections are hidden when their lists are empty. Tapping a
 * fee-rate or value-added row flips that row's isShowScanPayTypeNameList flag and redraws the
 * whole list.
 */
package cn.albeza.agent_home.ui.daltator

import androidx.core.view.isGone
import androidx.core.view.isVisible
import agent.home.adapter.MerchantTransactionTypeAdapter
import agent.home.adapter.MerchantTransTypeAdapter
import agent.home.adapter.ServiceRateAdapter
import app.binding.ThreeListBindingBase
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
//商户费率
@Route(path = "/mermanageract/DaltaTorMerRateAct")
class DaltaTorMerRateAct : BaseActivity<ThreeListBindingBase>() {

    /**
     * Set from the intent extra "data" before any adapter is filled.
     */
    lateinit var data: MerchantDetailInfo.Data
    lateinit var mDaltaTorTransactionAdapter: MerchantTransTypeAdapter
    /**
     * This and the value-added adapter below are assigned only when their lists have entries;
     * reading either one otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var mMerServiceRateAdapter: ServiceRateAdapter
    private lateinit var mMerBrandServiceFeeAdapter: MerchantTransactionTypeAdapter

    override fun getLayoutId(): Int {
        return R.layout.agent_home_mer_manager_rate
    }

    override fun getDefaultTitle(): String {
        return "商户费率"
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        data = intent.getSerializableExtra("data") as MerchantDetailInfo.Data
        dataBinding.run {
            //费率列表
            mDaltaTorTransactionAdapter = MerchantTransTypeAdapter()
            mDaltaTorTransactionAdapter.setList(data.merchantFeeRateList)
            dataBinding.listTransactionType.adapter = mDaltaTorTransactionAdapter
            // The click flips the flag on the tapped row object itself, and notifyDataSetChanged
            // redraws every row so the new flag value takes effect.
            mDaltaTorTransactionAdapter.setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as MerchantDetailInfo.Data.MerchantFeeRate
                data.isShowScanPayTypeNameList = !data.isShowScanPayTypeNameList
                mDaltaTorTransactionAdapter.notifyDataSetChanged()
            }

            //服务商费率
            val mS = data.merServiceRateExtraList
            // A null or empty service-rate list hides its whole section, and its adapter is never
            // created.
            if (mS.isNullOrEmpty()) {
                shapellMerServiceIndex.isGone = true
            } else {
                shapellMerServiceIndex.isVisible = true
                mMerServiceRateAdapter = ServiceRateAdapter()
                mMerServiceRateAdapter.setList(mS)
                lvServiceTypeList.adapter = mMerServiceRateAdapter
            }

            //增值产品
            if (CollectionUtils.isNotEmpty(data.vasServiceList)) {
                // Value-added products use the same tap-to-toggle pattern as the fee-rate list.
                shapellBrandServiceFeeRoot.isVisible = true
                mMerBrandServiceFeeAdapter = MerchantTransactionTypeAdapter()
                mMerBrandServiceFeeAdapter.setList(data.vasServiceList)
                lvBrandServiceFee.adapter = mMerBrandServiceFeeAdapter
                mMerBrandServiceFeeAdapter.setOnItemClickListener { adapter, _, position ->
                    val data = adapter.data[position] as MerchantDetailInfo.Data.VasServiceRate
                    data.isShowScanPayTypeNameList = !data.isShowScanPayTypeNameList
                    mMerBrandServiceFeeAdapter.notifyDataSetChanged()
                }
            } else {
                shapellBrandServiceFeeRoot.isGone = true
            }
        }
    }
}
