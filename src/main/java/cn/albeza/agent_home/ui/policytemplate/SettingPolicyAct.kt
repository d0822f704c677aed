/*
 * Shows a settings screen with a recycler view of six fixed strings, each row with a change button
 * that opens a policy chooser for a result. The number returned by the chooser is kept in
 * selectedNo and sent back the next time the chooser opens. A loading indicator follows the view
 * model's loading LiveData. The bottom confirm button only shows a message.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.view.View
import androidx.activity.viewModels
import agent.home.adapter.PolicySettingAdapter
import app.binding.RecyclerHeaderBindingBase
import app.policytemplate.PolicyTemplateViewModel
import app.model.BusinessModule
import app.navigation.ActivityNavigator
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/policytemplate/SettingPolicyAct")
class SettingPolicyAct : BaseActivity<RecyclerHeaderBindingBase>() {

    val viewModel by viewModels<PolicyTemplateViewModel>()
    lateinit var mSettingPolicyAdapter: PolicySettingAdapter

    override fun getLayoutId(): Int = R.layout.agent_home_setting_policy

    override fun applyOrientation() {
        super.applyOrientation()

        // Only an exact true shows the indicator, so both null and false dismiss it.
        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        val data = listOf("abc1", "abc2", "abc3", "abc4", "abc5", "abc6")

        mSettingPolicyAdapter = PolicySettingAdapter().apply {
            setList(data)
            addChildClickViewIds(R.id.tvChange)
            buildListener {
                // Checked changes are not handled on this screen
                onChecked { position, compoundButton, isChecked ->

                }
            }

            // Only tvChange clicks arrive here, since it is the only id registered through
            // addChildClickViewIds.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvChange -> {
                        // Sends the current selectedNo as content, and the callback runs only when
                        // a result intent comes back.
                        ActivityNavigator.startForResult(
                            this@SettingPolicyAct,
                            ChosePolicyAct::class.java,
                            "tag" to BusinessModule.policy.toString(),
                            "content" to selectedNo,
                            "action" to "clear"
                        ) { data ->
                            if (data != null) {
                                val name = data.getStringExtra("name")
                                // If the "no" extra is absent, toString turns null into the text
                                // "null", and that is what gets stored.
                                selectedNo = data.getStringExtra("no").toString()

                            }
                        }
                    }
                }
            }
        }

        dataBinding.recyclerView.apply {
            adapter = mSettingPolicyAdapter
        }
    }

    /**
     * Shared by the click handler and the result callback, so each chooser launch sends the last
     * number returned.
     */
    private var selectedNo = ""

    private fun onBottomConfirmClick(view: View) {
        NetErrorUtils.showMessage("底部确定按钮")
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

    override fun getDefaultTitle(): String {
        return "设置政策"
    }

    override fun initData() {
        super.initData()
        // The method reference fits View.OnClickListener because onBottomConfirmClick takes a View
        // and returns nothing.
        dataBinding.bottomBar.confirmButton.setOnClickListener(::onBottomConfirmClick)
    }
}
