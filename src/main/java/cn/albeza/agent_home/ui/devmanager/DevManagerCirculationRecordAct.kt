/*
 * Shows two tabs of transfer records, incoming and outgoing, and opens a filter screen from the
 * toolbar text. The chosen filter is kept in filterOption so the next opening starts from it. It
 * is applied only to the outgoing fragment.
 */
package cn.albeza.agent_home.ui.devmanager

import agent.devmanager.issued.CirculationRecordInFragment
import agent.devmanager.issued.CirculationRecordOutFragment
import agent.home.adapter.FragmentTabAdapter
import androidx.fragment.app.Fragment
import app.binding.TabPagerBinding2
import app.navigation.startForResult
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TransferRecordsFilterOption
import cn.albeza.lib_core.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 流转记录: 入库 (STORAGE) and 出库 (DELIVER) records; the filter screen narrows the 出库 list.
 */
@Route(path = "/devmanageract/DevManagerCirculationRecordAct")
class DevManagerCirculationRecordAct : BaseActivity<TabPagerBinding2>() {
    /**
     * The order matches the tab titles. Index 1 must stay the outgoing fragment because the filter
     * callback casts it.
     */
    private val fragments = arrayListOf<Fragment>()
    private var filterOption = TransferRecordsFilterOption()

    override fun getLayoutId(): Int = R.layout.agent_home_dev_circulation_record_act

    override fun getDefaultTitle(): String = "流转记录"

    override fun initListeners() {
        super.initListeners()
        fragments.add(CirculationRecordInFragment.newInstance("STORAGE"))
        fragments.add(CirculationRecordOutFragment.newInstance("DELIVER"))
        dataBinding.viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, arrayListOf("入库", "出库"))
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.toolbarInclude.tvRightTitle.text = "筛选"
        dataBinding.toolbarInclude.tvRightTitle.setOnClickListener {
            startForResult(DevManagerCirculationRecordScreenAct::class.java, "data" to filterOption) {
                // A cancelled filter screen gives no intent, and the current filter is kept.
                it ?: return@startForResult
                filterOption = it.getSerializableExtra("data") as TransferRecordsFilterOption
                // Switches to the outgoing tab so the filtered list is the one in view.
                dataBinding.viewPager.currentItem = 1
                (fragments[1] as CirculationRecordOutFragment).applyFilter(filterOption)
            }
        }
    }
}
