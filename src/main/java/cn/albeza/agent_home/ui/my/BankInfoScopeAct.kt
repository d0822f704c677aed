/*
 * Lets the user pick a bank from the list passed in the "DEPOSIT_BANK" extra, filter it by name
 * from the toolbar search field, and return the choice. Before showing the list, it marks the bank
 * whose bankNo equals the "bankNo" extra. A tap marks the item, redraws its row, and finishes 300
 * ms later with the item under "Result".
 */
package cn.albeza.agent_home.ui.my

import android.app.Activity
import android.os.Handler
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import app.navigation.finishWithResult
import app.navigation.getExtra
import agent.home.adapter.BankAgentAdapter
import app.binding.BaseRefreshBinding
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BankInfo
import cn.albeza.lib_core.base.BaseActivity

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/agent_my/BankInfoScopeAct")
class BankInfoScopeAct : BaseActivity<BaseRefreshBinding>() {

    private lateinit var mBusinessScopeAdapter: BankAgentAdapter
    /**
     * Full list from the intent. Filtering always works on this list, so clearing the search
     * restores every bank.
     */
    private var bankList: MutableList<BankInfo.Data>? = null
    private var bankNo: String? = null
    /**
     * Filter results. filterBanks clears and refills this one list on each call, so the adapter
     * keeps getting the same instance.
     */
    private var filteredList: MutableList<BankInfo.Data> = mutableListOf()
    private val handler = Handler()

    /**
     * The keyboard is hidden on every editor action. Filtering runs for an ACTION_DOWN key
     * event or a null event from a soft keyboard action. Other events return false and leave
     * the list as it is.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, _, event ->
        (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0) // 强制隐藏键盘

        if (event == null || event.action == KeyEvent.ACTION_DOWN) {
            mBusinessScopeAdapter.apply {
                setList(filterBanks(v.text.toString()))
            }
            true
        } else {
            false
        }
    }

    override fun getLayoutId() = R.layout.agent_home_agentmanager_chose_policy_act

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun getDefaultTitle() = "选择开户银行"

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        mBusinessScopeAdapter = BankAgentAdapter()
        bankList = intent.getExtra<MutableList<BankInfo.Data>>("DEPOSIT_BANK")
        bankNo = intent.getExtra<String>("bankNo")
        // only the first bank matching the current bank number is checked
        run loop@{
            bankList?.forEachIndexed { index, data ->
                if (data.bankNo == getBankNo()) {
                    data.checked = true
                    return@loop
                }
            }
        }
        dataBinding.toolbarInclude.etSearch.setOnEditorActionListener(editorActionListener)
        dataBinding.toolbarInclude.etSearch.hint = "请输入开户支行名称搜索"
        mBusinessScopeAdapter.apply {
            // A missing extra passes null to setList.
            setList(bankList)
        }
        dataBinding.recyclerView.adapter = mBusinessScopeAdapter
        mBusinessScopeAdapter.setOnItemClickListener { adapter, _, position ->
            val data = (adapter.getItem(position) as BankInfo.Data).apply {
                checked = true
            }
            mBusinessScopeAdapter.setData(position, data)
            // The delay lets the redrawn checked row show before the screen finishes and returns
            // the item.
            handler.postDelayed({
                this.finishWithResult("Result" to data)
            }, 300)
        }

    }


    fun getBankNo() = this.bankNo

    /**
     * Case-sensitive substring match against bankName, in list order. An empty query matches every
     * bank, because any string contains the empty string.
     */
    fun filterBanks(query: String): MutableList<BankInfo.Data> {
        filteredList.clear()
        bankList?.forEachIndexed { index, data ->
            if (data.bankName?.contains(query)!!) {
                filteredList.add(data)
            }
        }
        return filteredList
    }


}
