/*
 * A test screen whose buttons start view-model requests or open other routes, and whose observers
 * react to what those requests return. applyOrientation ties the loading flags of the user and
 * poster view models to one shared loading indicator. initListeners asks for the area tree.
 * initToolbarWithDefaultTitle registers the result observers and the click handlers. A logout
 * reply is checked only for an error message, a good area tree reply is cached, and a poster
 * config opens MelneTixAct.
 */
package cn.albeza.agent_home.ui

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.activity.viewModels

import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.melnetix.MelneTixAct
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.bean.AgentListAddressInfo
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_data.bean.AppPosterConfigInfo
import cn.albeza.lib_data.bean.HeadBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

import app.binding.ButtonBarBinding2
import app.home.common.CommonViewModel
import app.melnetix.net.MelneTixViewModel
import app.net.user.UserViewModel
import app.dialog.showActivityMessage
import app.navigation.startActivity
import app.util.KvStore

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/agent_home/TestAct")
class TestAct :
    BaseActivity<ButtonBarBinding2>(),
    ActionSheetDialog.OnSheetItemClickListener {

    /**
     * lateinit: reading it before showUpdateNickNameDialog has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirstDialog: CommomDialog


    val testViewModel: UserViewModel by viewModels()
    val addressViewModel: CommonViewModel by viewModels()
    val posterViewModel: MelneTixViewModel by viewModels()

    override fun getDefaultTitle(): String = "测试界面"

    override fun getLayoutId(): Int = R.layout.agent_home_test_act

    /**
     * Shows the tapped action-sheet index as text, so a tap on index 2 shows "2".
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, "" + which)
    }

    override fun applyOrientation() {
        super.applyOrientation()
        // Both view models drive the same indicator, so the last flag to arrive decides whether it
        // is shown; a null flag counts as not loading.
        observeLiveData(testViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(posterViewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()


        // The reply comes back through areaTreeData, which is observed in
        // initToolbarWithDefaultTitle.
        addressViewModel.getAreaTree()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        val binding = dataBinding
        // The event carries raw JSON, and the code is compared as a string; any code other than
        // "200", including a missing one, shows the server message.
        observeLiveData(testViewModel.logoutEvent) { json ->
            val bean = Gson().fromJson(json, HeadBean::class.java)
            if (!TextUtils.equals("200", bean.code)) {
                showActivityMessage(this@TestAct, bean.message)
            }
        }
        observeLiveData(addressViewModel.areaTreeData) { json ->
            if (200 == Gson().fromJson(json, AgentListAddressInfo::class.java).code) {
                KvStore.instance.putValue("ADDRESS_GETAREATREE", json)
            } else {
                showActivityMessage(this@TestAct, "拿地区数据异常")
            }

        }
        // A null config is ignored; otherwise it is passed to MelneTixAct as the "data" extra.
        observeLiveData(posterViewModel.posterConfig) { info: AppPosterConfigInfo? ->
            info?.let {
                startActivity<MelneTixAct>(*arrayOf("data" to it))
            }

        }

        binding.secondButton.setOnClickListener {
            ARouter.getInstance().build("/agent_login/UserLoginAct").navigation()
        }

        binding.thirdButton.setOnClickListener {
            // Sends a logout request with one placeholder parameter; the outcome arrives through
            // logoutEvent.
            testViewModel.logout(mapOf(
                "test" to ""
            ))
        }

        binding.sixthButton.setOnClickListener {
            posterViewModel.fetchAppPosterConfig()
        }

        binding.fourthButton.setOnClickListener {
            ARouter.getInstance().build("/agentmanageract/AgentManagerAct").navigation()
        }

        binding.fifthButton.setOnClickListener {
            ARouter.getInstance().build("/policytemplate/PolicyTemplateAct").navigation()
        }

        binding.firstButton.setOnClickListener {
            showUpdateNickNameDialog()

        }

    }

    /**
     * 修改昵称
     */
    fun showUpdateNickNameDialog() {
        // The view listener makes the assessment item visible; that item is looked up inside the
        // reward list layout, not in the whole dialog view.
        mFirstDialog = CommomDialog.with(mContext).setLayoutId(R.layout.agent_home_dialog_update_agent_nick_name_test2)
            .setViewListener { view ->
                val rewardListLayout = view.findViewById<LinearLayout>(R.id.layout_rewardList)
                val assessmentItemLayout = rewardListLayout
                    .findViewById<LinearLayout>(R.id.layout_action_assessment_item)

                assessmentItemLayout.visibility = View.VISIBLE

            }

        mFirstDialog.show()
        // After this call, a touch outside the dialog no longer closes it.
        mFirstDialog.setCanceledOnTouchOutside(false)
    }

}
