/*
 * Shows the result of a batch update passed in the "data" extra: the success and error counts, and
 * a list of per-item errors through MerServiceErrorAdapter. All of the work happens in
 * initListeners.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.view.View
import agent.home.adapter.MerServiceErrorAdapter
import app.binding.ShareFormBinding
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerServiceBatchUpdateInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/policytemplate/RalbeRiaSetResultsAct")
class RalbeRiaSetResultsAct : BaseActivity<ShareFormBinding>() {
    lateinit var mRalbeRiaSetResultsAdapter: MerServiceErrorAdapter
    lateinit var data: MerServiceBatchUpdateInfo.Data

    override fun getLayoutId(): Int = R.layout.agent_home_mer_service_charge_set_results_act

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun initListeners() {
        super.initListeners()
        // The extra must be present and be a MerServiceBatchUpdateInfo.Data, because the cast has
        // no fallback.
        data = intent.getSerializableExtra("data") as MerServiceBatchUpdateInfo.Data


        // A missing extra becomes the text "null", which does not match the tag below, so both
        // containers stay visible.
        val tag = intent.getStringExtra("tag").toString().trim()


        dataBinding.apply {
            // For "updateVasServiceBatchAsync" both count containers are hidden and only the error
            // list remains.
            if (tag == "updateVasServiceBatchAsync"){
                secondContainer.visibility = View.GONE
                firstContainer.visibility = View.GONE
            }else{
                secondContainer.visibility = View.VISIBLE
                firstContainer.visibility = View.VISIBLE
            }
            // valueText holds the success count and titleText holds the error count.
            valueText.text = data.successCount
            titleText.text = data.errorCount
            mRalbeRiaSetResultsAdapter = MerServiceErrorAdapter()
            // The errors are cast to a MutableList before setNewData takes them.
            mRalbeRiaSetResultsAdapter.setNewData(data.errors as MutableList?)
            recyclerView?.adapter = mRalbeRiaSetResultsAdapter
            mRalbeRiaSetResultsAdapter.notifyDataSetChanged()
        }


    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

    override fun getDefaultTitle(): String {
        return "操作结果"
    }



}
