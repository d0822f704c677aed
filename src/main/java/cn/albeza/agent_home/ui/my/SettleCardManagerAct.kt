/*
 * Lists the current user's settle cards and lets the user unbind a card, make a card the default,
 * or add one. initToolbarWithDefaultTitle creates the adapter and the "新增" header button,
 * applyOrientation sets up the status layout and the HomeViewModel observers, and initListeners
 * requests the first load. The settleCards observer uses mSettleCardAdapter, so that adapter must
 * be assigned before any list arrives. Unbind and default-card results come back as JSON strings;
 * a "200" code reloads the list. Adding a card first loads the "PRIVATE" select options, whose
 * observer opens AddBindSettleCardAct and reloads the list when that screen returns "success".
 */
package cn.albeza.agent_home.ui.my

import app.dialog.asContext
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import cn.albeza.agent_home.R
import agent.home.adapter.SettleCardAdapter
import cn.albeza.agent_home.bean.ListSelectOptionBean
import cn.albeza.agent_home.bean.UserSettleCardInfoBean
import app.binding.RecyclerToolbarBaseBinding
import agent.home.net.home.HomeViewModel
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import app.dialog.showActivityMessage
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.getExtra
import app.navigation.putExtras
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import app.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

/**
 * @description 结算卡管理
 */
@Route(path = "/agent_my/SettleCardManagerAct")
class SettleCardManagerAct : BaseActivity<RecyclerToolbarBaseBinding>() {

    private val viewModel: HomeViewModel by viewModels()

    private lateinit var mSettleCardAdapter: SettleCardAdapter

    /**
     * Shows the empty placeholder or the list over rvSettle; the visible state is chosen by the
     * settleCards and status observers.
     */
    private lateinit var statusLayoutManager: StatusLayoutManager

    override fun applyOrientation() {
        super.applyOrientation()

        statusLayoutManager = StatusView.initStatusView(
            dataBinding.rvSettle,
            cn.albeza.lib_res.R.mipmap.lib_res_default_empty_data, "暂无数据"
        )

        observeLiveData(viewModel.loading) {
            if (it == true) showLoading() else dismissLoading()
        }

        // 结算卡列表
        observeLiveData(viewModel.settleCards) {
            // A null or empty list only switches to the empty layout and does not clear the
            // adapter, so rows from an earlier load stay in the adapter behind the placeholder.
            if (!it.isNullOrEmpty()) {
                statusLayoutManager.showSuccessLayout()
                mSettleCardAdapter.setList(it)
            } else {
                statusLayoutManager.showEmptyLayout()
            }
        }

        // 解绑结果
        observeLiveData(viewModel.cardRemoveResult) {
            // Null results are ignored; any other string is parsed as a HeadBean, and only code
            // "200" counts as success.
            it ?: return@observeLiveData
            val bean = Gson().fromJson(it, HeadBean::class.java)
            if (bean?.code == "200") {
                loadSettleCards()
            } else {
                showActivityMessage(this, bean?.message)
            }
        }

        // 修改默认卡
        observeLiveData(viewModel.cardTagUpdateResult) {
            it ?: return@observeLiveData
            val bean = Gson().fromJson(it, HeadBean::class.java)
            if (bean?.code == "200") {
                loadSettleCards()
            } else {
                showActivityMessage(this, bean?.message)
            }
        }

        // 去选择
        observeLiveData(viewModel.selectOptions) {
            // Each emitted option list opens the add-card screen once, passing the options under
            // "mSelectOptionBeanList".
            launchAddCard(it)
        }

    }


    private fun launchAddCard(it: List<ListSelectOptionBean.Data>?) {
        val activity = this
        val intent = Intent(activity, AddBindSettleCardAct::class.java)
            .putExtras("mSelectOptionBeanList" to it)
        val fragment = ActivityResultFragment()
        // The shared request code is incremented before each launch, so each add-card request gets
        // a new code (for example 5 becomes 6).
        ActivityResultRequestCode.requestCode = ActivityResultRequestCode.requestCode + 1
        fragment.startForResult(ActivityResultRequestCode.requestCode, intent) { data ->
            if (data != null) {
                val status = data.getExtra("returnTag", "") as String
                if (status == "success") {
                    loadSettleCards()
                }
            }
            // The headless fragment is removed once its result arrives, so repeated launches do
            // not leave fragments attached to the activity.
            activity.fragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
        // The fragment is added without a view only to receive the result; commitAllowingStateLoss
        // avoids the exception a normal commit throws once state has been saved.
        activity.fragmentManager.beginTransaction()
            .add(fragment, ActivityResultFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * 按钮点击
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position) as UserSettleCardInfoBean.Data

        val cardId = item.cardId
        val firstCardTag = item.firstCardTag
        val settleTag = item.settleTag


        when (view.id) {
            R.id.tv_unbind -> {
                //是否默认卡或首卡
                if (firstCardTag == "1" || settleTag == "1") {
                    showActivityMessage(this, "默认卡或者首卡不可解绑")
                    return
                }
                confirmUnbind(cardId)
            }
            R.id.tv_set_default -> {
                //是否默认卡
                if (settleTag == "1") {
                    return
                }
                viewModel.updateSettleCardTag(cardId)
            }
        }
    }

    private fun onAddClick(view: View) {
        // Adding is blocked when the card count reaches the login's maximum; for example, 3 cards
        // with a maximum of 3 is blocked. With no login or no maximum the limit is 0, so adding is
        // always blocked.
        if (mSettleCardAdapter.data.size >= (UserSession.getLogin()?.agentSettleCardMaxNum ?: 0)) {
            showActivityMessage(this, "已达绑定结算卡上限，如需新增请先解绑")
        } else {
            // 去选择 私人
            // 添加银行卡
            startAddCard()
        }
    }

    private fun startAddCard() {
        viewModel.loadSelectOptions("PRIVATE")
    }

    private fun loadSettleCards() {
        viewModel.loadSettleCards()
    }


    private fun confirmUnbind(cardId: String) {
        CommomDialog.with(asContext())
            .setTitle("温馨提示")
            .setPositiveButton("确定解绑")
            .setMessage("解除绑定后后续无法使用该卡进行提现，是否继续？")
            .setOnCommomDialogListener(object : CommomDialog.OnCommomDialogListener {
                override fun onPositiveClick(view: View?) {
                    // The card is removed only after the user confirms; the result then arrives
                    // through the cardRemoveResult observer.
                    viewModel.removeSettleCard(cardId)
                }

                override fun onNegativeClick(view: View?) {
                }
            }).show()
    }


    override fun getLayoutId() = R.layout.agent_home_settlecardmanager

    override fun initListeners() {
        super.initListeners()

        // Triggers the first list load; later loads follow successful unbind, default-card changes
        // and add-card results.
        loadSettleCards()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        mSettleCardAdapter = SettleCardAdapter()
        dataBinding.rvSettle.adapter = mSettleCardAdapter
        // Only the unbind and set-default views report child clicks, and those are the two ids
        // onItemChildClick handles.
        mSettleCardAdapter.addChildClickViewIds(R.id.tv_unbind, R.id.tv_set_default)
        mSettleCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        dataBinding.listHeader.tvRight.text = "新增"
        dataBinding.listHeader.tvRight.setOnClickListener {
            onAddClick(it)
        }
    }

    override fun getDefaultTitle() = "结算卡管理"
}
