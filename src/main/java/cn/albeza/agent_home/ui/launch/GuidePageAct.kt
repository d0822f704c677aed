/*
 * Shows guide images passed in the "data" intent extra and then leaves for the home or login
 * screen. initToolbarWithDefaultTitle reads the list and hands it to showGuide, which builds the
 * pager adapter and guide view and registers this activity as the view's listener. When the view
 * calls onCallback, goNext records the app version name in KvStore and routes onward.
 */
package cn.albeza.agent_home.ui.launch

import android.content.Intent
import androidx.activity.viewModels
import app.navigation.putExtras
import app.dialog.asContext
import app.util.KvStore
import com.blankj.utilcode.util.AppUtils
import agent.home.adapter.BannerPagerAdapter3
import app.binding.SingleLinearBinding
import app.launch.LaunchViewModel
import app.session.UserSession
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.HomeAct
import cn.albeza.agent_home.view.GuideDisplayView
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/launch/GuidePageAct")
class GuidePageAct : BaseActivity<SingleLinearBinding>(),
    GuideDisplayView.GuideViewListener {


    val viewModel:LaunchViewModel by viewModels()

    lateinit var guideImgAdapter: BannerPagerAdapter3
    lateinit var guideDisplayView:GuideDisplayView

    fun goNext() {
        // Stores the current version name under launch_guide_page_key as the version that finished
        // the guide.
        KvStore.putValue("launch_guide_page_key", AppUtils.getAppVersionName())
        // A logged-in user goes to HomeAct and anyone else to the login route; both branches call
        // finish so the guide is not left in the back stack.
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(this, HomeAct::class.java).putExtras())
            finish()
        } else {
            ARouter.getInstance()
                .build("/agent_login/UserLoginAct")
                .navigation()
            finish()
        }
    }


    fun showGuide(list: List<String>){
        // The images are loaded into the adapter before the adapter is set on the view, and the
        // view is added to the root layout before the listener is attached.
        guideImgAdapter = BannerPagerAdapter3(asContext())
        guideImgAdapter.replaceImages(list)
        guideDisplayView = GuideDisplayView(asContext())
        guideDisplayView.setAdapter(guideImgAdapter)
        dataBinding.rootLayout.addView(guideDisplayView)
        guideDisplayView.guideViewListener = this
    }



    override fun getLayoutId(): Int {
        return R.layout.agent_home_activity_guidepage
    }

    override fun getDefaultTitle(): String {
        return ""
    }

    /**
     * Every tag leads to goNext, because the tag is ignored.
     */
    override fun onCallback(tag: String) {
        goNext()
    }

    override fun applyOrientation() {
        super.applyOrientation()
        observeLiveData(viewModel.loading){
            if (it==true){
                showLoading2()
            }else{
                dismissLoading()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        val binding = dataBinding
        // The "data" extra is required: if it is absent, the null result fails the cast and
        // throws.
        val arr = intent.getStringArrayListExtra("data") as MutableList<String>
        showGuide(arr)
    }
}
