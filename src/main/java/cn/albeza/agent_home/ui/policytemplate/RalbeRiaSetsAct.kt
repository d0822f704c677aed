/*
 * Sets up a two-tab screen for merchant service fee settings, with a per-merchant tab and a
 * global-rule tab in a pager linked to a tab bar. A tip icon is added to the toolbar's right
 * title, and tapping it opens a dialog. The dialog is kept in a field so the dialog's submit
 * button can dismiss it.
 */
package cn.albeza.agent_home.ui.policytemplate

import app.dialog.asContext
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.alibaba.android.arouter.facade.annotation.Route
import agent.home.adapter.FragmentTabAdapter
import app.binding.ViewPagerTabBinding
import action.assessment.RalbeRiaFragment
import action.assessment.RalbeRiaSetRuleFragment
import java.util.ArrayList

/******
 *设置商户服务费
 */
@Route(path = "/policytemplate/RalbeRiaSetsAct")
class RalbeRiaSetsAct : BaseActivity<ViewPagerTabBinding>() {
    /**
     * Filled in the same order as the tab titles, so each fragment's index is its tab position.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var fragmentTabAdapter: FragmentTabAdapter
    /**
     * Replaced each time the tip dialog opens, so dismissDialog closes only the latest one.
     */
    private var dialog: CommomDialog? = null

    override fun applyOrientation() {
        super.applyOrientation()
    }

    override fun getDefaultTitle(): String {
        return "设置商户服务费"
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_mer_service_charge_sets_act
    }

    override fun initListeners() {
        super.initListeners()
        initViewPager()
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        val rightTipDrawale: Drawable =
            asContext().resources.getDrawable(cn.albeza.lib_res.R.mipmap.icon_tip_gray)
        // setCompoundDrawables draws only with bounds set; each side grows by 10 px, so a 24x24
        // icon becomes 34x34.
        rightTipDrawale.setBounds(
            0,
            0,
            rightTipDrawale.minimumWidth + 10,
            rightTipDrawale.minimumHeight + 10
        )
        dataBinding.toolbar.rightTitleText.setCompoundDrawables(null, null, rightTipDrawale, null)
        // The `!!` throws if the base class has no right title view at this point.
        rightTitleView!!.setOnClickListener { openTipDialog() }
    }

    /**************
     *初始化Viewpager
     */
    private fun initViewPager() {
        val titles: MutableList<String> = ArrayList()
        titles.add("按商户设置")
        titles.add("全局规则")
        fragments = ArrayList()
        val ralbeRiaFragment = RalbeRiaFragment.newInstance()
        // A null from newInstance is skipped, which leaves fewer fragments than titles.
        ralbeRiaFragment?.let { fragments?.add(it) }

        val ralbeRiaSetRuleFragment = RalbeRiaSetRuleFragment.newInstance()
        ralbeRiaSetRuleFragment?.let { fragments?.add(it) }

        fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        dataBinding.pager.adapter = fragmentTabAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.pager)
    }

    /**
     * 提示对话框
     */
    private fun openTipDialog() {
        dialog = CommomDialog.with(asContext()).setView(R.layout.agent_home_dialog_mer_set_tip)
            .setViewListener { view -> setupDialogView(view) }
        // Taps outside do not close it, so the submit button is the way out.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    private fun setupDialogView(view: View?) {
        // The dialog layout must contain a submit view that is a TextView, or this cast throws.
        val submit = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
        submit.setOnClickListener { view -> dismissDialog(view) }
    }

    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }
}
