/*
 * Lists terminals under a filter object, lets the user tick rows, and unbinds the ticked serial
 * numbers. The filter comes back from the screen activity and is sent as a map of its serialized
 * fields. Each successful unbind reloads the first page. The subtitle counts ticked rows among
 * those loaded, while the value line shows the server's total.
 */
package cn.albeza.agent_home.ui.devmanager

import agent.devmanager.DevManagerViewModel
import agent.home.adapter.TerminalUnbindAdapter
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerPanelBinding
import app.navigation.startForResult
import app.net.NetErrorUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DevTerminalListRequestInfo
import cn.albeza.agent_home.bean.UnbindingInfo
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson

/**
 * 解绑机具: terminals bound to a merchant; tick them and unbind (terminal/bindUnBind, operType UNBIND).
 */
@Route(path = "/devmanageract/DevManagerUnbindingAct")
class DevManagerUnbindingAct : BaseActivity<RecyclerPanelBinding>() {
    private val viewModel: DevManagerViewModel by viewModels()
    private val adapter = TerminalUnbindAdapter()
    /**
     * Set by loadList. The list observer replaces the rows on page 1 and appends them otherwise.
     */
    private var page = 1
    /**
     * The default filter, passed to the screen activity and used for the first load. Its
     * searchType is also sent with each unbind.
     */
    private var requestInfo = DevTerminalListRequestInfo(
        "", "", "", "", "",
        "ALL", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "UNBIND", "", "", "", ""
    )

    override fun getLayoutId(): Int = R.layout.agent_home_dev_unbinding_act

    override fun getDefaultTitle(): String = "解绑机具"

    override fun initListeners() {
        super.initListeners()
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        // A tap anywhere on the row toggles it, and the selected count is recomputed from all
        // loaded rows.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].isCheck = !adapter.data[position].isCheck
            adapter.notifyItemChanged(position)
            showSelected()
        }
        dataBinding.titleView.setOnClickListener {
            startForResult(DevManagerUnbindingScreenAct::class.java, "tag" to "agent", "data" to requestInfo) {
                it ?: return@startForResult
                requestInfo = it.getSerializableExtra("data") as DevTerminalListRequestInfo
                loadList(1)
            }
        }
        dataBinding.footerView.setOnClickListener { unbind() }
        observeLiveData(viewModel.terminalList) {
            it ?: return@observeLiveData
            if (page == 1) adapter.setList(it.data) else adapter.addData(it.data)
            dataBinding.valueView.text = "共${it.count}台"
            showSelected()
        }
        observeLiveData(viewModel.bindUnbind) {
            val info = Gson().fromJson(it, UnbindingInfo::class.java)
            if (TextUtils.equals("200", info.code)) {
                // On code 200 the counts come from the response data and the list reloads from
                // page 1.
                NetErrorUtils.showMessage("解绑成功${info.data.successNum}台，失败${info.data.failNum}台")
                loadList(1)
            } else {
                NetErrorUtils.showMessage(info.message)
            }
        }
        loadList(1)
    }

    private fun showSelected() {
        dataBinding.subtitleView.text = "已选择: ${adapter.data.count { it.isCheck }}台"
    }

    private fun loadList(pageNo: Int) {
        page = pageNo
        // Gson turns the filter into JSON and back into a map keyed by its serialized field names.
        val params = Gson().fromJson<Map<String, String>>(Gson().toJson(requestInfo), Map::class.java)
        viewModel.getDevTerminalList(params, page)
    }

    private fun unbind() {
        val sns = adapter.data.filter { it.isCheck }.map { it.sn }
        if (sns.isEmpty()) {
            NetErrorUtils.showMessage("请选择要解绑的机具")
            return
        }
        // Example: three ticked terminals A, B and C give sns "A,B,C" and snsNum "3". allSns is
        // "0" and unSns is empty, so the request names only the listed serials.
        viewModel.getBindUnbind(mapOf(
            "operType" to "UNBIND", "allSns" to "0", "searchType" to requestInfo.searchType,
            "sns" to sns.joinToString(","), "snsNum" to sns.size.toString(), "unSns" to "",
        ))
    }
}
