/*
 * Shows a policy's detail screen from values carried in the launching intent rather than loaded
 * here. The view model's loading flag drives the loading indicator. The intent extras are read and
 * bound to the views when the default toolbar is set up. Rows for the updater and the update time
 * are hidden when those values are empty.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels

import app.binding.LinearTextBinding3 as PolicydetailBinding
import app.policytemplate.PolicyTemplateViewModel
import app.navigation.getExtra
import app.dialog.dashIfEmpty

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.lib_core.base.BaseActivity

import com.alibaba.android.arouter.facade.annotation.Route

import app.util.DateUtils


/**
 * Description：政策详情
 */
@Route(path = "/policytemplate/PolicyDetailAct")
class PolicyDetailAct : BaseActivity<PolicydetailBinding>() {
    private val viewModel:PolicyTemplateViewModel by viewModels()

    /**
     * Set from the intent extras. If the extra is absent it stays null, and every row bound inside
     * the let block below is skipped.
     */
    private var policyDetail : PolicyTemplateDetailInfo.Data.PolicyDetailInfo? = null
    private var policyName : String? = null
    private var productName : String? = null
    override fun initData() {
        super.initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_policydetail
    }

    override fun applyOrientation() {
        super.applyOrientation()

        // A null value counts as false, so it dismisses the indicator just as an explicit false
        // does.
        observeLiveData(viewModel.loading) { showOrHiden: Boolean? ->
            if (showOrHiden == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // Read before any binding below so that the name fields and the detail rows see the
        // intent's values. Both names are read with an empty-string default.
        policyDetail = intent.getExtra<PolicyTemplateDetailInfo.Data.PolicyDetailInfo>("key_policyDetail")
        policyName = intent.getExtra<String>("key_policyName","")
        productName = intent.getExtra<String>("key_productName","")
        dataBinding.textFour.text = policyName?.dashIfEmpty()
        dataBinding.textFive.text = productName?.dashIfEmpty()
        policyDetail?.let {
            //版本号
            dataBinding.textSix.text = it.versionNoStr.dashIfEmpty()

            //操作人
            if(TextUtils.isEmpty(it.updaterName)){
                dataBinding.layoutTwo.visibility = View.GONE
            }else{
                dataBinding.layoutTwo.visibility = View.VISIBLE
                dataBinding.textThree.text = it.updaterName?.dashIfEmpty()
            }

            // The non-null assertion below relies on this check having excluded a null update
            // time.
            if(TextUtils.isEmpty(it.updateTime)){
                dataBinding.layoutOne.visibility = View.GONE
            }else{
                dataBinding.layoutOne.visibility = View.VISIBLE
                //每次调整时间
                dataBinding.textTwo.text = DateUtils.formatTimestamp(it.updateTime!!)
            }

            //实际生效时间
            dataBinding.textOne.text = DateUtils.formatTimestamp(it.realEffectiveTime)
        }
    }

    override fun getDefaultTitle(): String {
        return "政策详情"
    }
}
