/*
 * Shows one contract's details, taken from the "data" intent extra, turning status codes into
 * labels from the cached dictionary. The party C block and the related-contract row appear only
 * when their fields are non-empty. The confirm button opens ContractDetailToLookAct with the same
 * data. Tapping the related-contract row asks the view model for that contract, and each
 * contractDetail emission starts a new instance of this activity, so related contracts stack as
 * new screens. The dictionary must be loaded before the status labels are bound.
 */
package cn.albeza.agent_home.ui.contract

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.navigation.ActivityNavigator
import app.session.DictCache
import app.binding.ContractBaseBinding as AgentHomeContractDetailActBinding
import agent.policy.util.DisplayTextMapper
import app.contract.AgentContractViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ContractDetailInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_data.bean.AllDictBean
import com.alibaba.android.arouter.facade.annotation.Route
import app.log.LogUtils

@Route(path = "/contract/ContractDetailAct")
class ContractDetailAct : BaseActivity<AgentHomeContractDetailActBinding>() {
    private val viewModel: AgentContractViewModel by viewModels()

    /**
     * Set from the intent in initToolbarWithDefaultTitle; the cast throws if the extra is absent
     * or of another type.
     */
    lateinit var data : ContractDetailInfo.Data
    lateinit var mAllDictBean: AllDictBean.Data


    /**
     * 签署状态
     */
    var signStatusList: List<AllDictBean.Data.AllDictItemInfo>? = mutableListOf()
        /**
         * Reassigned only by loadDictData; stays an empty list if the dictionary cannot be read.
         */
        private set

    /**
     * 合同状态
     */
    var statusList: List<AllDictBean.Data.AllDictItemInfo>? = mutableListOf()
        private set

    /**
     * If the cache returns null, the !! throws and the catch swallows it, so both lists stay empty
     * and mAllDictBean stays uninitialized; reading it afterwards would throw.
     */
    private fun loadDictData() {
        try {
            val allDict = DictCache.getDict()!!
            mAllDictBean = allDict
            statusList = mAllDictBean.CONTRACT_STATUS
            signStatusList = mAllDictBean.CONTRACT_SIGN_STATUS
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun getDefaultTitle(): String {
        return "合同详情"
    }


    override fun getLayoutId(): Int {
        return R.layout.agent_home_contract_detail_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Keeps the progress dialog in step with the view model's loading flag; a null value
        // counts as not loading.
        observeLiveData(viewModel.loading) { isShow ->
            if (isShow == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Must run before the bindings below, because the status label lookups read the lists it
        // fills.
        loadDictData()
        data = intent.getSerializableExtra("data") as ContractDetailInfo.Data
        dataBinding.apply {
            tvContractNo.setText(data.realContractNo)

            //详情
            tvContractName.setText(data.contractTitle)

            // When statusList is null the let is skipped and the view gets null text.
            tvContractState.setText(statusList?.let { DisplayTextMapper.findLabelByValue(data.status, it) })

            tvSendTime.setText(data.sendTime)
            tvSignDeadLine.setText(data.signDeadLine)

            //合作方
            tvPartyBName.setText(data.partyB)
            tvPartyBMobile.setText(data.partyBMobile)
            tvPartyBNo.setText(data.partyBNo)
            tvPartyBSubject.setText(data.partyBName)
            tvPartyBSignState.setText(signStatusList?.let { DisplayTextMapper.findLabelByValue(data.partyBSignStatus, it) })

            // The party C section is shown only when partyC is neither null nor empty; otherwise
            // the whole block is removed from layout.
            if (data.partyC != null && !TextUtils.isEmpty(data.partyC)) {
                llPartyC.visibility = View.VISIBLE
                tvPartyCName.setText(data.partyC)
                tvPartyCMobile.setText(data.partyCMobile)
                tvPartyCNo.setText(data.partyCNo)
                tvPartyCSubject.setText(data.partyCName)
                tvPartyCSignState.setText(signStatusList?.let { DisplayTextMapper.findLabelByValue(data.partyCSignStatus, it) })

            } else {
                llPartyC.visibility = View.GONE

            }
            //产品信息
            tvSaleName.setText(data.saleName)
            tvValidStartTime.setText(data.validDateStart)
            tvValidEndTime.setText(data.validDateEnd)
            tvProductName.setText(data.productName)
            var confirmClickTime = 0L
            btnConfirm.setOnClickListener {
                // 500ms 内的重复点击不处理
                val currentTime = System.currentTimeMillis()
                val interval = currentTime - confirmClickTime
                // The timestamp is refreshed even for ignored taps. For example, taps at 1000,
                // 1300 and 1700 ms: the 1300 tap is 300 ms after the last, and the 1700 tap is 400
                // ms after 1300, so both are dropped. The first tap always passes because the
                // start value is 0.
                confirmClickTime = System.currentTimeMillis()
                if (interval < 500L) return@setOnClickListener
                ActivityNavigator.startActivity(
                    this@ContractDetailAct,
                    ContractDetailToLookAct::class.java,
                    "data" to data,
                    "tag" to ""
                    )


            }

            //关联主合同循环

            if (data.relateContractNo != null && data.relateContractNo.length != 0) {
                llTorelateContract.visibility = View.VISIBLE
                var relateClickTime = 0L
                llTorelateContract.setOnClickListener {
                    // 500ms 内的重复点击不处理
                    val currentTime = System.currentTimeMillis()
                    val interval = currentTime - relateClickTime
                    relateClickTime = System.currentTimeMillis()
                    if (interval < 500L) return@setOnClickListener
                    val realContractNo = data.relateContractNo
                    // The result arrives through the contractDetail observer below, not here.
                    viewModel.requestContractDetail(realContractNo)
                }
            } else {
                llTorelateContract.visibility = View.GONE
            }
        }
        // Each emission opens another ContractDetailAct with the returned contract; a null
        // emission makes the !! in the log line throw.
        observeLiveData(viewModel.contractDetail) {
            // it : 合同详情对象
            LogUtils.log("contractDetailInfoLiveData:合同详情 it.contractTitle::${it!!.contractTitle}")
            ActivityNavigator.startActivity(
                this,
                ContractDetailAct::class.java,
                "data" to it,
                "tag" to ""
            )
        }


    }



}
