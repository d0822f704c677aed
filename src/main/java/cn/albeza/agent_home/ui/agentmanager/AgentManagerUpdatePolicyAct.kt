/*
 * An ARouter-routed screen with a fixed title that handles action sheet item taps by showing the
 * tapped index as a message. It also watches the home view model's loading flag and closes itself
 * once loading is no longer true.
 */
package cn.albeza.agent_home.ui.agentmanager

import androidx.activity.viewModels
import app.binding.BaseListBinding
import app.dialog.showActivityMessage
import agent.home.net.home.HomeViewModel
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/agentmanageract/AgentManagerUpdatePolicyAct")
class AgentManagerUpdatePolicyAct : BaseActivity<BaseListBinding>(),
    ActionSheetDialog.OnSheetItemClickListener  {

    /**
     * Shows the tapped item's index as plain digits, so index 2 shows "2".
     */
    override fun onClick(which: Int) {
        showActivityMessage(this@AgentManagerUpdatePolicyAct,which.toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_agentmanager_act
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        val binding = dataBinding
    }

    override fun getDefaultTitle(): String {
        return "修改"
    }

    /**
     * Created lazily, and this private property is first read by the loading observer below.
     */
    private val viewModel by viewModels<HomeViewModel>()
    override fun applyOrientation() {
        super.applyOrientation()
        // true shows the loading state, anything else finishes the screen
        observeLiveData(viewModel.loading) {
            if (it==true){
                showLoading()
            }else{
                finish()
            }

        }
    }

}
