/*
 * A form screen collects a merchant name and an ID card number, checks them, and passes them to
 * the view model as a two-entry map. It observes two streams from the view model. The loading flag
 * shows or hides a loading indicator. The result list either opens a dialog listing its rows or
 * shows a message when the list is empty.
 */
package cn.albeza.agent_home.ui.data

import app.dialog.asContext
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import agent.home.adapter.BrandPreQueryAdapter
import app.binding.InputFormBinding
import melvofen.MelvoFenViewModel
import app.dialog.showActivityMessage
import app.util.ClickIntervalUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BrandPreQueryInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.shape.view.ShapeButton
import com.blankj.utilcode.util.RegexUtils
/**
 * Registers the route path that ARouter uses to open this screen.
 */
@Route(path = "/data/MelvoFenAct")
class MelvoFenAct : BaseActivity<InputFormBinding>(){
    private val viewModel by viewModels<MelvoFenViewModel>()
    /**
     * One map is reused for every submit, so it is cleared before being filled again.
     */
    private val params = mutableMapOf<String, String>()
    private var commonDialog: CommomDialog? = null
    private lateinit var mMelvoFenAdapter: BrandPreQueryAdapter
    private var merchantName: String? = null
    private var idCardNo: String? = null
    override fun getDefaultTitle(): String = "进件预查询"
    override fun getLayoutId(): Int = R.layout.agent_data_income_pre_query

    override fun initData() {
        super.initData()
        dataBinding.submitButton.setOnClickListener {
            // The merchant name is read from nameInput and the ID card number from codeInput.
            merchantName = dataBinding.nameInput.text.toString()
            idCardNo = dataBinding.codeInput.text.toString()
            // Both values were just assigned from toString(), so they are non-null here.
            if (merchantName!!.isEmpty()) {
                showActivityMessage("请输入商户姓名")
                return@setOnClickListener
            }
            if (idCardNo!!.isEmpty()) {
                showActivityMessage("请输入商户身份证号")
                return@setOnClickListener
            }
            if (!RegexUtils.isIDCard18(idCardNo)) {
                showActivityMessage("请输入合法的身份证号")
                return@setOnClickListener
            }
            // The throttle is checked only after validation, so rapid clicks still show input
            // errors but cannot send repeated requests.
            if (!ClickIntervalUtils.isFastClick()) return@setOnClickListener
            params.clear()
            params["idCardName"] = merchantName!!
            params["idCardNo"] = idCardNo!!
            viewModel.getMelvoFenData(params)
        }
        // Only true shows the indicator; false or null dismisses it.
        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        observeLiveData(viewModel.incomeData) {
            // A non-empty list opens the result dialog, and an empty list shows the upgrade notice
            // instead.
            if (it!!.isNotEmpty()) {
                showPreQueryDialog(it)
            } else {
                showActivityMessage("此功能正在升级中")
            }
        }
    }

    fun showPreQueryDialog(dataList: List<BrandPreQueryInfo.Data>) {
        // A fresh adapter is created for each result, so the dialog's list shows only the latest
        // data.
        mMelvoFenAdapter = BrandPreQueryAdapter()
        mMelvoFenAdapter.setList(dataList)
        // An open dialog is dismissed before the field is overwritten, so no earlier dialog stays
        // on screen out of reach.
        if (commonDialog?.isShowing == true) {
            commonDialog?.dismiss()
        }
        commonDialog = CommomDialog.with(asContext())
            .setView(R.layout.agent_data_dialog_income_prequery_data).setViewListener { view ->
                // 弹窗处理
                val btnDialogCancel =
                    view?.findViewById<View>(R.id.btn_income_pre_query_dialog_comfire) as ShapeButton
                // The view listener binds the list adapter and the button, which only dismisses
                // the dialog.
                val rvListData = view?.findViewById<View>(R.id.rv_querydata) as RecyclerView
                rvListData.adapter = mMelvoFenAdapter
                btnDialogCancel.setOnClickListener {
                    //弹窗取消
                    commonDialog?.dismiss()
                }
            }
        // Tapping outside does not close the dialog.
        commonDialog?.setCanceledOnTouchOutside(false)
        commonDialog?.show()

    }

    /**
     * These overrides only delegate to the base class.
     */
    override fun applyOrientation() {
        super.applyOrientation()
    }

    /**
     * 初始化监听
     */
    override fun initListeners() {
        super.initListeners()
    }

    /**
     * 初始化toolbar
     */
    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
    }

}
