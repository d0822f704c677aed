/*
 * Edits a withdrawal-record filter on a copy of the one passed in and returns that copy on submit.
 * It fills three pickers: status from the dictionary cache, and account type and handler from the
 * view model, each with a leading select-all entry whose value is empty. The view model loads both
 * lists when the toolbar is set up, and the observers rebuild accountTypes and creators. The
 * account-type observer also relabels labelFour, because show() may run before that list arrives.
 * Text fields are written into the filter only on submit, while picker choices are written as they
 * are made.
 */
package cn.albeza.agent_home.ui.accountdetails

import android.text.TextUtils
import androidx.activity.viewModels
import agent.policy.util.DisplayTextMapper
import app.accountdetails.AccountDetailsViewModel
import app.binding.BankCardBinding
import app.dialog.asContext
import app.navigation.finishWithResult
import app.net.NetErrorUtils
import app.session.DictCache
import app.util.DateUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AccountTixianRequestInfo
import cn.albeza.agent_home.bean.AccountTypeInfoQueryInfo
import cn.albeza.agent_home.bean.ListExtractionCreatorInfo
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.picker.PickerUitls
import cn.albeza.lib_data.bean.AllDictBean.Data.AllDictItemInfo
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 提现记录筛选界面: takes an AccountTixianRequestInfo under "data" and gives the edited one back under "data".
 */
@Route(path = "/accountdetails/AccountTixianScreenAct")
class AccountTixianScreenAct : BaseActivity<BankCardBinding>() {

    val viewModel: AccountDetailsViewModel by viewModels()
    /**
     * Set in initListeners and read by the account-type observer, so that observer relies on
     * initListeners having run first.
     */
    lateinit var mAccountTixianRequestInfo: AccountTixianRequestInfo
    /**
     * Empty until the first response. After that it always starts with the select-all entry, so
     * isEmpty() means the list has not loaded yet.
     */
    private var accountTypes = listOf<AccountTypeInfoQueryInfo.Data>()
    private var creators = listOf<ListExtractionCreatorInfo.Data>()

    override fun getLayoutId(): Int = R.layout.agent_home_account_tixian_screen_act

    override fun getDefaultTitle(): String = "筛选"

    override fun applyOrientation() {
        super.applyOrientation()
        // 提现账户类型
        observeLiveData(viewModel.accountTypeInfoList) {
            accountTypes = listOf(AccountTypeInfoQueryInfo.Data("", getString(R.string.agent_home_select_all), "", "")) + it
            // Example: a filter whose tiXianAccountNo is empty matches the select-all entry, so
            // labelFour shows the select-all text.
            accountTypes.firstOrNull { it.accountTypeNo == mAccountTixianRequestInfo.tiXianAccountNo }
                ?.let { dataBinding.labelFour.text = it.accountTypeName }
        }
        // 提现受理人
        observeLiveData(viewModel.listExtractionCreators) {
            creators = listOf(ListExtractionCreatorInfo.Data(getString(R.string.agent_home_select_all), "")) + it
        }
    }

    override fun initListeners() {
        super.initListeners()
        // copy() keeps the edits on a separate object. The cast throws if the extra is missing or
        // of another type.
        mAccountTixianRequestInfo = (intent.getSerializableExtra("data") as AccountTixianRequestInfo).copy()
        show(mAccountTixianRequestInfo)
    }

    private fun show(info: AccountTixianRequestInfo) {
        dataBinding.inputOne.setText(info.bankNo)
        dataBinding.inputTwo.setText(info.orderNo)
        // Shows the dictionary label for the stored status. With no cached dictionary the text
        // becomes null and the label stays blank.
        dataBinding.labelFive.text = DictCache.getDict()?.EXTRACTION_STATUS?.let { DisplayTextMapper.findLabelByValue(info.tiXianStatus, it) }
        dataBinding.labelFour.text = accountTypes.firstOrNull { it.accountTypeNo == info.tiXianAccountNo }?.accountTypeName
        dataBinding.labelTwo.text = info.creatorName
        dataBinding.labelSeven.text = info.firstSubmitTimeBegin
        dataBinding.labelSix.text = info.firstSubmitTimeEnd
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        viewModel.loadAccountTypeInfoQuery()
        viewModel.loadListExtractionCreator()
        val binding = dataBinding
        // 提现状态
        binding.labelFive.setOnClickListener {
            // The select-all entry's empty value clears the status condition.
            val statusList = listOf(AllDictItemInfo(getString(R.string.agent_home_select_all), "")) +
                    (DictCache.getDict()?.EXTRACTION_STATUS ?: emptyList())
            PickerUitls.showSingleCommonPicker(asContext(), statusList, statusList.map { it.label }) {
                mAccountTixianRequestInfo.tiXianStatus = it.value
                binding.labelFive.text = it.label
            }
        }
        // 提现账户类型
        binding.labelFour.setOnClickListener {
            // Reloads and asks the user to retry instead of opening an empty picker.
            if (accountTypes.isEmpty()) {
                viewModel.loadAccountTypeInfoQuery()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                return@setOnClickListener
            }
            PickerUitls.showSingleCommonPicker(asContext(), accountTypes, accountTypes.map { it.accountTypeName }) {
                mAccountTixianRequestInfo.tiXianAccountNo = it.accountTypeNo
                binding.labelFour.text = it.accountTypeName
            }
        }
        // 提现受理人
        binding.labelTwo.setOnClickListener {
            if (creators.isEmpty()) {
                viewModel.loadListExtractionCreator()
                NetErrorUtils.showMessage("数据加载中，请稍候重试!")
                return@setOnClickListener
            }
            PickerUitls.showSingleCommonPicker(asContext(), creators, creators.map { it.creatorName }) {
                mAccountTixianRequestInfo.creatorNo = it.creatorNo
                // The select-all entry has an empty creatorNo, so the stored name is cleared while
                // the label still shows the select-all text.
                mAccountTixianRequestInfo.creatorName = if (it.creatorNo.isEmpty()) "" else it.creatorName
                binding.labelTwo.text = it.creatorName
            }
        }
        binding.iconOne.setOnClickListener { binding.inputOne.setText("") }
        binding.iconTwo.setOnClickListener { binding.inputTwo.setText("") }
        binding.labelSeven.setOnClickListener {
            // Dates are stored as yyyy-MM-dd strings, the same pattern the submit check parses.
            PickerUitls.showDateDialog(asContext()) { date, v ->
                mAccountTixianRequestInfo.firstSubmitTimeBegin = PickerUitls.getTime(date, "yyyy-MM-dd")
                binding.labelSeven.text = mAccountTixianRequestInfo.firstSubmitTimeBegin
            }
        }
        binding.labelSix.setOnClickListener {
            PickerUitls.showDateDialog(asContext()) { date, v ->
                mAccountTixianRequestInfo.firstSubmitTimeEnd = PickerUitls.getTime(date, "yyyy-MM-dd")
                binding.labelSix.text = mAccountTixianRequestInfo.firstSubmitTimeEnd
            }
        }
        // 重置: the withdrawal filter's default has every field empty
        binding.toolbarBinding.resetButton.setOnClickListener {
            // A new object replaces the working copy, and show() clears both text fields as well.
            mAccountTixianRequestInfo = AccountTixianRequestInfo("", "", "", "", "", "", "", "")
            show(mAccountTixianRequestInfo)
        }
        // 提交
        binding.toolbarBinding.submitButton.setOnClickListener {
            val info = mAccountTixianRequestInfo
            // The order is checked only when both dates are set. If DateUtils.isBefore(begin, end)
            // returns false, the screen stays open with a message.
            if (!TextUtils.isEmpty(info.firstSubmitTimeBegin) && !TextUtils.isEmpty(info.firstSubmitTimeEnd)
                && !DateUtils.isBefore(info.firstSubmitTimeBegin, info.firstSubmitTimeEnd, "yyyy-MM-dd")) {
                NetErrorUtils.showMessage("结束日期需大于或等于开始日期")
                return@setOnClickListener
            }
            // Free-text fields enter the filter only here, trimmed. Example: " 123 " typed into
            // inputOne becomes bankNo "123".
            info.bankNo = binding.inputOne.text.toString().trim()
            info.orderNo = binding.inputTwo.text.toString().trim()
            finishWithResult("data" to info)
        }
    }
}
