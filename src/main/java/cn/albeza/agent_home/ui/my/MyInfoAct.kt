/*
 * Shows the agent's profile screen and lets the user set or change their login name. Profile data
 * comes from UserViewModel's LiveData, is cached in data and is drawn into the bound layout. A tap
 * on the login-name row opens a dialog that validates the input, calls the update API, and on
 * success asks for the profile again so the screen refreshes through the same observer.
 */
package cn.albeza.agent_home.ui.my

import app.dialog.asContext
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.dialog.addAfterTextChangedListener
import app.dialog.hideKeyboard
import app.dialog.launchKt
import app.dialog.loadImage
import app.dialog.showActivityMessage
import app.session.UserSession
import app.binding.RoundImageBinding
import app.net.user.UserViewModel
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MyInfoBean
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.CommomDialog
import cn.albeza.lib_data.bean.HeadBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * instead of by class reference.
 */
@Route(path = "/agent_my/MyInfoAct")
class MyInfoAct : BaseActivity<RoundImageBinding>() {
    /**
     * Created lazily by the activity-ktx delegate and scoped to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: UserViewModel by viewModels()

    /**
     * Kept in a field so the dialog's own buttons can dismiss it; each call to
     * showSetLoginNameDialog replaces it.
     */
    private var dialog: CommomDialog? = null

    /**
     * The last non-null profile received; it stays null until the first myInfo emission and
     * decides the dialog title and the request type.
     */
    private var data: MyInfoBean.Data? = null

    override fun applyOrientation() {
        super.applyOrientation()

        // Only an explicit true shows the loading indicator; false or null dismisses it.
        observeLiveData(viewModel.loading) {
            if (it == true) {
                showLoading2()
            } else {
                dismissLoading()
            }
        }

        // Null emissions are ignored, so the previous profile and its bindings stay in place.
        observeLiveData(viewModel.myInfo) {
            if (it != null) {
                data = it
                bindInfo(it)
            }
        }
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        // This only starts the fetch; the result arrives through the myInfo observer, which calls
        // bindInfo.
        viewModel.myInfo()

        dataBinding.amountText.setOnClickListener {
            showSetLoginNameDialog()
        }
    }

    private fun bindInfo(data: MyInfoBean.Data) {
        dataBinding.run {
            ivMyIconDefault.loadImage(data.headImage, R.mipmap.icon_myinfo_default)
            nameText.text = data.address
            // A null or empty login name shows a prompt in place of the name.
            amountText.text = if (TextUtils.isEmpty(data.loginName)) "立即设置" else data.loginName

            val login = UserSession.getLogin()
            // The switch rows and dividers appear only when the stored login exists and its
            // agentLevel is exactly the string "1"; a null login or any other level hides all
            // eight views.
            if (login?.agentLevel == "1") {
                row1.visibility = View.VISIBLE
                divider2.visibility = View.VISIBLE
                rootLayout.visibility = View.VISIBLE
                divider1.visibility = View.VISIBLE
                row2.visibility = View.VISIBLE
                divider3.visibility = View.VISIBLE
                row3.visibility = View.VISIBLE
                divider4.visibility = View.VISIBLE

                // 分润
                addressText.text = if (data.profitSwitch == "1") "开启" else "关闭"
                // Each label compares its flag with "1"; any other value, null included, shows the
                // off label.
                phoneText.text = if (data.activityCashSwitch == "1") "开启" else "关闭"
                dateText.text = if (data.standardCashSwitch == "1") "开启" else "关闭"
                // 增值分润
                statusText.text = if (data.vasProfitSwitch == "1") "开启" else "关闭"
            } else {
                row1.visibility = View.GONE
                divider2.visibility = View.GONE
                rootLayout.visibility = View.GONE
                divider1.visibility = View.GONE
                row2.visibility = View.GONE
                divider3.visibility = View.GONE
                row3.visibility = View.GONE
                divider4.visibility = View.GONE
            }

            // Filled at every agent level, outside the visibility branch.
            codeText.text = data.createTime
        }
    }

    private fun showSetLoginNameDialog() {
        dialog = CommomDialog.with(asContext())
                .setView(R.layout.agent_home_dialog_setloginname)
                .setViewListener { view ->
                    val txtTitle = view?.findViewById<View>(R.id.txt_title) as TextView
                    val et_login_name = view?.findViewById<View>(R.id.et_login_name) as EditText
                    val ivClear = view?.findViewById<View>(R.id.iv_del_all) as ImageView
                    val tvSubmit = view?.findViewById<View>(cn.albeza.lib_core.R.id.submit) as TextView
                    val tvCancel = view?.findViewById<View>(cn.albeza.lib_core.R.id.cancel) as TextView
                    val tv_error_label = view?.findViewById<View>(R.id.tv_error_label) as TextView
                    // A null data counts as empty here, so before the profile loads the dialog
                    // offers to set a name rather than change one.
                    txtTitle.text = when (TextUtils.isEmpty(data?.loginName)) {
                        true -> "设置登录用户名"
                        else -> "修改登录用户名"
                    }

                    et_login_name.addAfterTextChangedListener {
                        // The clear icon shows only while the field holds text.
                        ivClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    ivClear.setOnClickListener {
                        et_login_name.setText("")
                        et_login_name.requestFocus()
                    }
                    tvCancel.setOnClickListener {
                        dialog?.dismiss()
                    }
                    tvSubmit.setOnClickListener {
                        hideKeyboard(et_login_name)
                        // Input is trimmed, so a name of only spaces becomes empty and is rejected
                        // below.
                        val loginName = et_login_name.text.toString().trim()
                        if (TextUtils.isEmpty(loginName)) {
                            showActivityMessage("请输入修改登录用户名")
                            return@setOnClickListener
                        }
                        // Names that match RegexUtils' simple mobile-number pattern, for example
                        // eleven digits starting with 1, are refused before any request is sent.
                        if (RegexUtils.isMobileSimple(loginName)) {
                            showActivityMessage("用户名需为非手机号码格式")
                            return@setOnClickListener
                        }
                        launchKt {
                            // "1" sets a first login name, "2" changes an existing one
                            val type = when (TextUtils.isEmpty(data?.loginName)) {
                                true -> "1"
                                else -> "2"
                            }
                            viewModel.api.run {
                                // The raw response string is parsed into HeadBean; only code and
                                // message are read.
                                val response = updateLoginName(loginName, "", type)
                                val bean = GsonUtils.fromJson(response, HeadBean::class.java)
                                // Any code other than "200", including a failed parse that leaves
                                // bean null, keeps the dialog open and also shows the message
                                // inside it.
                                if (bean?.code != "200") {
                                    showActivityMessage(bean?.message ?: "")
                                    tv_error_label.visibility = View.VISIBLE
                                    tv_error_label.text = bean?.message ?: ""
                                } else {
                                    showActivityMessage(bean.message)
                                    // Fetching again updates data, so the next dialog opened sends
                                    // type "2".
                                    viewModel.myInfo()
                                    dialog?.dismiss()
                                }
                            }
                        }
                    }
                }
        // With outside touches disabled, only Cancel or a successful submit closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.agent_home_myinfo_act
    }

    override fun getDefaultTitle(): String {
        return "个人资料"
    }
}
