/*
 * Shows the per-item errors from a batch operation as a list, taking the result from the launching
 * Intent. In initListeners it reads the BatchUpdateInfo.Data, shows only the second header area,
 * and binds its errors to a BatchUpdateErrorAdapter on the recycler view.
 */
package cn.albeza.agent_home.ui.devmanager

import android.view.View
import agent.home.adapter.BatchUpdateErrorAdapter
import app.binding.BaseListBinding2
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BatchUpdateInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 显示批量操作返回的错误列表
 */
@Route(path = "/devmanageract/ChangeMarketingPolicyOperationResultsAct")
class ChangeMarketingPolicyOperationResultsAct : BaseActivity<BaseListBinding2>() {
    private lateinit var data: BatchUpdateInfo.Data
    private lateinit var mChangeMarkePolicyOperResultAdapter: BatchUpdateErrorAdapter

    override fun getLayoutId(): Int {
        return R.layout.agent_home_dev_operation_results_act
    }

    override fun getDefaultTitle(): String {
        return "操作结果"
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        // The caller must put a BatchUpdateInfo.Data under the key "data", because the non-null
        // cast requires it; the whole result is kept, but only its errors are used.
        data = intent.getSerializableExtra("data") as BatchUpdateInfo.Data
        dataBinding.run {
            tvSecond.visibility = View.VISIBLE
            llSecond.visibility = View.GONE
            llFirst.visibility = View.GONE
            mChangeMarkePolicyOperResultAdapter = BatchUpdateErrorAdapter()
            // The adapter is filled before it is attached, so the list appears with all errors at
            // once.
            mChangeMarkePolicyOperResultAdapter.setList(data.errors)
            recyclerView.adapter = mChangeMarkePolicyOperResultAdapter
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }
}
