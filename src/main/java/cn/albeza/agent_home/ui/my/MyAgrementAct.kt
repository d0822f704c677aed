/*
 * Shows the user's agreements in a list and opens the one tapped. initToolbarWithDefaultTitle
 * requests the list from the view model and builds the adapter. applyOrientation observes the view
 * model's loading flag and its agreement list, and each list that arrives replaces the adapter's
 * contents. A tapped item whose URL contains ".pdf" opens MyAgrementToLookAct, and any other item
 * opens the web view route through ARouter. The agreement observer uses the lateinit adapter, so
 * the adapter must be assigned before the first non-null list is delivered.
 */
package cn.albeza.agent_home.ui.my

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import agent.home.adapter.UserAgreementAdapter
import app.binding.ListFormBindingBase
import app.net.user.UserViewModel
import app.navigation.ActivityNavigator
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyAgrementToLookInfo
import cn.albeza.agent_home.bean.UserAgreementRespVoInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/*我的协议*/
@Route(path = "/agent_my/MyAgrementAct")
class MyAgrementAct : BaseActivity<ListFormBindingBase>() {
    private val viewModel: UserViewModel by viewModels()
    lateinit var mMyAgrementAdapter: UserAgreementAdapter
    private var agreementList: MutableList<UserAgreementRespVoInfo.Data> = ArrayList()
    /**
     * One object is reused for every PDF tap, and only its title and fileUrl are overwritten
     * before each navigation.
     */
    private var toLookData = MyAgrementToLookInfo.Data("", "", "", "")

    override fun applyOrientation() {
        super.applyOrientation()
        // A value of true shows the loading dialog, while false or null dismisses it.
        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(viewModel.userAgreement) {
            // Null emissions are ignored, so the list on screen stays as it was.
            it ?: return@observeLiveData
            agreementList = it as MutableList<UserAgreementRespVoInfo.Data>
            // The adapter is attached again after every new list, so the first delivery both fills
            // the list and makes it visible.
            mMyAgrementAdapter.setNewInstance(agreementList)
            dataBinding.recyclerView.adapter = mMyAgrementAdapter
        }
    }

    override fun getDefaultTitle(): String {
        return "我的协议"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_my_agrement_act
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // The request is sent before the adapter exists, and its result arrives only through the
        // observer registered in applyOrientation.
        viewModel.getUserAgreement()
        mMyAgrementAdapter = UserAgreementAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val data: UserAgreementRespVoInfo.Data =
                    adapter.getItem(position) as UserAgreementRespVoInfo.Data
                if (!TextUtils.isEmpty(data.url) && data.url.contains(".pdf")) {
                    toLookData.title = data.name.toString()
                    toLookData.fileUrl = data.url.toString()
                    ActivityNavigator.startActivity(
                        this@MyAgrementAct,
                        MyAgrementToLookAct::class.java,
                        "data" to toLookData,
                        "tag" to ""
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "title",
                        ""
                    )
                    // The web view receives the URL under "canps_query" with contentType 1 and an
                    // empty title.
                    bundle.putString("canps_query", data.url)
                    bundle.putInt("contentType", 1)
                    ARouter.getInstance()
                        .build("/lib_webview/WebviewActivity").with(bundle).navigation()
                }
            }
        }
    }
}
