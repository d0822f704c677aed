/*
 * Lets the user pick an account-opening sub-branch from the option list passed in the intent, with
 * a local search by label, and returns the picked item as "Result". During setup, the first option
 * whose value equals the "branchNo" extra is marked checked. A search action hides the keyboard,
 * filters allOptions by label substring, and switches between the empty and list layouts. Tapping
 * a row marks it checked, redraws it, and finishes with the result after a 300 ms delay.
 */
package cn.albeza.agent_home.ui.my

import android.content.Context
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import cn.albeza.agent_home.R
import agent.home.adapter.AgentInfoAdapter
import cn.albeza.agent_home.bean.BizOptionBean
import app.binding.BaseRefreshBinding
import cn.albeza.agent_home.view.StatusView
import cn.albeza.lib_core.base.BaseActivity
import app.navigation.finishWithResult
import app.navigation.getExtra
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager

@Route(path = "/agent_my/SubBankInfoScopeAct")
class SubBankInfoScopeAct : BaseActivity<BaseRefreshBinding>() {
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var mBankSubInfoScopeAdapter: AgentInfoAdapter
    /**
     * Holds the full option list from the intent; every search filters this list, not the previous
     * search result.
     */
    private var allOptions: List<BizOptionBean.Data>? = null
    /**
     * The getter is public but the setter is private; the value comes only from the "branchNo"
     * intent extra.
     */
    var branchNo: String? = null
        private set
    /**
     * Reused by every search: filterOptions clears and refills this same instance and hands it to
     * the adapter.
     */
    private val filteredOptions = ArrayList<BizOptionBean.Data>()
    private val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.agent_home_agentmanager_chose_policy_act
    }

    override fun applyOrientation() {
        super.applyOrientation()
        statusLayoutManager = StatusView.initStatusView(dataBinding.lvRecord, cn.albeza.lib_res.R.mipmap.lib_res_policy_no_data, "暂无数据")

    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()

        mBankSubInfoScopeAdapter = AgentInfoAdapter()

        // 获取 Intent 对象
        val intent = intent

        allOptions = intent.getExtra("ACCOUNT_OPENING_SUB_BRANCH") as List<BizOptionBean.Data>?
        branchNo = getIntent().getExtra("branchNo") as String?

        // 只勾选第一个匹配的支行
        allOptions?.run {
            forEach { data ->
                if (data.value == branchNo) {
                    data.checked = true
                    // Leaves the whole run block at the first match, so if values repeat, only one
                    // option is pre-checked.
                    return@run
                }
            }
        }

        dataBinding.toolbarInclude.etSearch.setOnEditorActionListener(editorActionListener)
        dataBinding.toolbarInclude.etSearch.hint = "请输入开户支行名称搜索"




        mBankSubInfoScopeAdapter.setList(allOptions)

        dataBinding.lvRecord.adapter = mBankSubInfoScopeAdapter

        mBankSubInfoScopeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // A null option list is not treated as empty here (null isEmpty() is not true), so it
        // shows the success layout with no rows.
        if (allOptions?.isEmpty() == true) {
            statusLayoutManager.showEmptyLayout()
        } else {
            statusLayoutManager.showSuccessLayout()
        }

    }

    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->

        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)

        // Filtering runs for an ACTION_DOWN key event or a null event from a soft keyboard action.
        if (event == null || event.action == KeyEvent.ACTION_DOWN) {
            val searchText = v.text.toString()
            val filteredList = filterOptions(searchText)
            // 更新 RecyclerView 显示

            mBankSubInfoScopeAdapter.setList(filteredList)
            if (filteredList.isEmpty()){
                statusLayoutManager.showEmptyLayout()
            } else {
                statusLayoutManager.showSuccessLayout()
            }
            // Returning true consumes the action; other key events fall through with false and are
            // not filtered.
            return@OnEditorActionListener true
        }

        false
    }



    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as BizOptionBean.Data
        // Only the tapped item is set checked; other items keep their checked flags.
        bean.checked = true
        // Replacing the row's data makes the adapter redraw that row with its new checked state.
        mBankSubInfoScopeAdapter.setData(position, bean)
        // 延时 300ms 后执行
        handler.postDelayed({
            returnSelectedResult(bean)
        }, 300)
    }


    private fun returnSelectedResult(item: BizOptionBean.Data) {
        // Finishes the screen with the chosen option stored under the key "Result".
        finishWithResult("Result" to item)
    }

    /**
     * Matches by case-sensitive substring of label; options with a null label never match. An
     * empty query matches every option that has a label, because contains("") is true.
     */
    private fun filterOptions(query: String): List<BizOptionBean.Data> {
        // 清空筛选后的结果列表
        filteredOptions.clear()
        // 遍历选项列表，筛选符合查询条件的数据
        allOptions?.forEach { data ->
            if (data.label?.contains(query) == true){
                filteredOptions.add(data)
            }
        }
        return filteredOptions
    }

    override fun getDefaultTitle() = "选择开户支行"


}
