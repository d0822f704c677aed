/*
 * Shows the outcome of a batch device operation passed in the "data" extra, with success and
 * failure counts and a per-item list. An UNBIND result shows the two count rows and hides
 * tvSecond, and any other type does the reverse. Everything is read and bound once in
 * initListeners.
 */
package cn.albeza.agent_home.ui.devmanager

import android.view.View
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevOperResultInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import agent.home.adapter.DevOperResultAdapter
import app.binding.BaseListBinding2

@Route(path = "/devmanageract/DevManagerOperationResultsAct")
class DevManagerOperationResultsAct : BaseActivity<BaseListBinding2>() {

    lateinit var data: DevOperResultInfo.Data
    lateinit var mDevManagerOperResultAdapter: DevOperResultAdapter

    override fun getDefaultTitle(): String {
        return "操作结果"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_dev_operation_results_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

    override fun initListeners() {
        super.initListeners()
        // Throws if the extra is missing or of another type, since the cast is to a non-null type.
        data = intent.getSerializableExtra("data") as DevOperResultInfo.Data
        with(dataBinding) {
            if ("UNBIND" == data.resultType) {
                tvSecond.visibility = View.GONE
                llSecond.visibility = View.VISIBLE
                llFirst.visibility = View.VISIBLE
            }else{
                tvSecond.visibility = View.VISIBLE
                llSecond.visibility = View.GONE
                llFirst.visibility = View.GONE
            }
            // Counts are shown with 台 appended, so a successNum of "3" appears as 3台.
            tvThird.text = data.successNum + "台"
            tvFirst.text = data.failNum + "台"
            mDevManagerOperResultAdapter = DevOperResultAdapter()
            // Requires data.vos to be a MutableList at runtime, or the cast throws before the list
            // is bound.
            mDevManagerOperResultAdapter.setNewInstance(data.vos as MutableList)
            recyclerView?.adapter = mDevManagerOperResultAdapter
            mDevManagerOperResultAdapter.notifyDataSetChanged()
        }
    }

}
