/*
 * Shows a filter form for an agent list and sends the edited filter back to the screen that opened
 * it. initListeners reads an AgentManagerOptionConfig from the "data" extra and fills the form
 * with it. The click handlers then change single filters through single-choice pickers, date
 * dialogs or ChosePolicyAct. ChosePolicyAct's result comes back through a headless
 * ActivityResultFragment, which is added for each click and removed once its callback runs.
 * Confirm builds a new config from the stored numbers and the visible texts and returns it under
 * the same "data" key, while reset puts every field back to its default.
 */
package cn.albeza.agent_home.ui.agentmanager

import app.navigation.ActivityNavigator
import app.dialog.asContext
import agent.home.net.home.HomeViewModel
import android.content.Intent
import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.binding.AbstractMerchantEditBinding
import app.dialog.showActivityMessage
import app.model.BusinessModule
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentManagerOptionConfig
import cn.albeza.lib_core.base.BaseActivity
import cn.albeza.lib_core.view.dialog.ActionSheetDialog
import cn.albeza.lib_core.view.picker.PickerUitls
import com.alibaba.android.arouter.facade.annotation.Route
import app.navigation.ActivityResultFragment
import app.navigation.ActivityResultRequestCode
import app.navigation.startActivity
import app.navigation.putExtras
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Date

@Route(path = "/agentmanageract/InstitutionOptionChoseAct")
class InstitutionOptionChoseAct : BaseActivity<AbstractMerchantEditBinding>(), ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Only its loading LiveData is used here, to show or hide the loading animation.
     */
    val viewModel by viewModels <HomeViewModel>()

    /**
     * Holds the agent number behind the name shown in fourthText. The two are kept as a pair and
     * both go into the config on confirm.
     */
    var agentNo: String = ""
    var agentValue: String = ""
    var mobilephone: String = ""
    var containLevel: String = ""
    /**
     * Holds the policy number behind the name shown in sixthText, filled from the incoming config
     * and from the chooser result.
     */
    var policyNo: String = ""
    var policyName: String = ""
    /**
     * Holds the sale number behind the name shown in eighthText, kept in step with that view the
     * same way as policyNo.
     */
    var saleNo: String = ""
    var saleName: String = ""
    var createTimeBegin: String = ""
    var createTimeEnd: String = ""
    /**
     * Assigned in initListeners and read again on confirm for keyWord and transSort. Reading it
     * before that assignment throws.
     */
    lateinit var agentManagerOptionConfig : AgentManagerOptionConfig


    override fun getLayoutId(): Int = R.layout.agent_home_agentmanager_option_chose_act2

    override fun getDefaultTitle(): String = "筛选"



    /**
     * Sheet item clicks only echo the chosen index back as a message.
     */
    override fun onClick(which: Int) {
        showActivityMessage(this, which.toString())
    }

    /**
     * A true loading value shows the animation; false or null hides it.
     */
    override fun applyOrientation() {
        super.applyOrientation()

        // 注册 Loading 动画监听
        observeLiveData(viewModel.loading) { loading ->
            if (loading == true) {
                showLoading2() // 显示加载动画
            } else {
                dismissLoading()    // 隐藏加载动画
            }
        }
    }


    override fun initListeners() {
        super.initListeners()
        // The caller must put an AgentManagerOptionConfig under "data", because the cast is to a
        // non-null type and a missing extra makes it throw.
        agentManagerOptionConfig = intent.getSerializableExtra("data") as AgentManagerOptionConfig
        val merchantEditBinding = dataBinding

        // Display names go into the text views and their numbers into fields, so the pairs
        // agentValue/agentNo, policyName/policyNo and saleName/saleNo start out matched.
        merchantEditBinding.fourthText.setText(agentManagerOptionConfig.agentValue)
        agentNo = agentManagerOptionConfig.agentNo
        merchantEditBinding.inputField.setText(agentManagerOptionConfig.mobilephone)
        merchantEditBinding.thirdText.setText(agentManagerOptionConfig.containLevel)
        merchantEditBinding.sixthText.setText(agentManagerOptionConfig.policyName)
        policyNo = agentManagerOptionConfig.policyNo
        merchantEditBinding.eighthText.setText(agentManagerOptionConfig.saleName)
        saleNo = agentManagerOptionConfig.saleNo
        merchantEditBinding.tenthText.setText(agentManagerOptionConfig.createTimeBegin)
        merchantEditBinding.fifthText.setText(agentManagerOptionConfig.createTimeEnd)
        merchantEditBinding.seventhText.setText(agentManagerOptionConfig.profitSwitch)
        merchantEditBinding.secondText.setText(agentManagerOptionConfig.activityCashSwitch)
        merchantEditBinding.ninthText.setText(agentManagerOptionConfig.standardCashSwitch)
        merchantEditBinding.eleventhText.setText(agentManagerOptionConfig.vasProfitSwitch)
    }

    override fun initToolbarWithDefaultTitle() {
        super.initToolbarWithDefaultTitle()
        val merchantEditBinding = dataBinding
        // Opens ChosePolicyAct in the directOrg2 mode, passing the current agentNo as "content"
        // and the "clear" action.
        merchantEditBinding.fourthText.setOnClickListener{
            val intentAct = ChosePolicyAct::class.java
            val intentIApp = Intent(this, intentAct)
            val intentIParams = intentIApp.putExtras("tag" to BusinessModule.directOrg2.toString(),
                "content" to agentNo,
                "action" to "clear")
            val rtnFragment = ActivityResultFragment()
            // The request code is shared and raised before each launch, so every launch gets its
            // own code. For example, a counter at 5 makes this launch use 6.
            ActivityResultRequestCode.requestCode += 1
            rtnFragment.startForResult(ActivityResultRequestCode.requestCode, intentIParams) {
                // A null result leaves the agent name and number as they were, but the fragment is
                // still removed below.
                if (it != null) {
                    val name = it.getStringExtra("name").toString()
                    val no = it.getStringExtra("no").toString()
                    // Both branches store the returned number. An empty name only changes what
                    // fourthText shows, which then reads blank.
                    if (TextUtils.isEmpty(name)){
                        agentNo = no
                        merchantEditBinding.fourthText.setText("")
                    }else{
                        agentNo = no
                        merchantEditBinding.fourthText.setText(name)
                    }
                }
                // Removing the fragment after its callback stops one headless fragment from piling
                // up per click.
                fragmentManager.beginTransaction().remove(rtnFragment).commitAllowingStateLoss()
            }
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            fragmentManager
                .beginTransaction()
                .add(rtnFragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
        // Shows the clear icon only while the phone field has text. INVISIBLE keeps the icon's
        // layout space, so the row does not shift.
        merchantEditBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(merchantEditBinding.inputField.getText().toString())) {
                    merchantEditBinding.iconImage.visibility = View.INVISIBLE
                } else {
                    merchantEditBinding.iconImage.visibility = View.VISIBLE
                }
            }
        })
        // Emptying the field fires the watcher above, which then hides the icon again.
        merchantEditBinding.iconImage.setOnClickListener {
            merchantEditBinding.inputField.setText("")
        }
        // The chosen label itself goes into thirdText, and confirm sends that text as the
        // containLevel value.
        merchantEditBinding.thirdText.setOnClickListener{
            val list: ArrayList<String> = ArrayList()
            list.add("包含下级")
            list.add("仅直属下级")
            list.add("不包含下级")
            PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack{
                override fun onSucceed(result: String?) {
                    merchantEditBinding.thirdText.setText(result)
                }
            })
        }
        merchantEditBinding.sixthText.setOnClickListener {
            val intentAct = ChosePolicyAct::class.java
            val intentIApp = Intent(this, intentAct)
            // Same chooser flow as the agent field but in the OrgMarketingPolicy mode, keyed by
            // the current policyNo.
            val intentIParams = intentIApp.putExtras("tag" to BusinessModule.OrgMarketingPolicy.toString(),
                "content" to policyNo,
                "action" to "clear")
            val rtnFragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode += 1
            rtnFragment.startForResult(ActivityResultRequestCode.requestCode, intentIParams) {
                if (it != null) {
                    // The returned name and number are written without the empty-name branch used
                    // for the agent.
                    merchantEditBinding.sixthText.setText(it.getStringExtra("name"))
                        policyNo = it.getStringExtra("no").toString()
                }
                fragmentManager.beginTransaction().remove(rtnFragment).commitAllowingStateLoss()
            }
            fragmentManager
                .beginTransaction()
                .add(rtnFragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
        merchantEditBinding.eighthText.setOnClickListener {
            val intentAct = ChosePolicyAct::class.java
            val intentIApp = Intent(this, intentAct)
            // Same chooser flow in the sale mode, keyed by the current saleNo.
            val intentIParams = intentIApp.putExtras("tag" to BusinessModule.sale.toString(),
                "content" to saleNo,
                "action" to "clear")
            val rtnFragment = ActivityResultFragment()
            ActivityResultRequestCode.requestCode += 1
            rtnFragment.startForResult(ActivityResultRequestCode.requestCode, intentIParams) {
                if (it != null) {
                    merchantEditBinding.eighthText.setText(it.getStringExtra("name"))
                        saleNo = it.getStringExtra("no").toString()
                }
                fragmentManager.beginTransaction().remove(rtnFragment).commitAllowingStateLoss()
            }
            fragmentManager
                .beginTransaction()
                .add(rtnFragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
        // containerLayout is hidden every time this setup runs, whatever the incoming config
        // holds.
        merchantEditBinding.containerLayout.visibility = View.GONE

        // Start date of the creation range, written as yyyy-MM-dd. Nothing compares it with the
        // end date in fifthText.
        merchantEditBinding.tenthText.setOnClickListener {
            PickerUitls.showDateDialog(asContext(), object : OnTimeSelectListener{
                override fun onTimeSelect(date: Date?, v: View?) {
                    val time = PickerUitls.getTime(date, "yyyy-MM-dd")
                    merchantEditBinding.tenthText.setText(time)
                }
            })
        }
        // End date of the creation range, in the same format and with no check against the start.
        merchantEditBinding.fifthText.setOnClickListener {
            PickerUitls.showDateDialog(asContext(), object : OnTimeSelectListener{
                override fun onTimeSelect(date: Date?, v: View?) {
                    val time = PickerUitls.getTime(date, "yyyy-MM-dd")
                    merchantEditBinding.fifthText.setText(time)
                }
            })
        }
        // The four switch fields (seventh, second, ninth, eleventh) each offer 全部/开启/关闭 and store
        // the chosen label as text.
        merchantEditBinding.seventhText.setOnClickListener {
            val list: ArrayList<String> = ArrayList()
            list.add("全部")
            list.add("开启")
            list.add("关闭")
            PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack{
                override fun onSucceed(result: String?) {
                    merchantEditBinding.seventhText.setText(result)
                }
            })
        }
        merchantEditBinding.secondText.setOnClickListener {
            val list: ArrayList<String> = ArrayList()
            list.add("全部")
            list.add("开启")
            list.add("关闭")
            PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack{
                override fun onSucceed(result: String?) {
                    merchantEditBinding.secondText.setText(result)
                }
            })
        }
        merchantEditBinding.ninthText.setOnClickListener {
            val list: ArrayList<String> = ArrayList()
            list.add("全部")
            list.add("开启")
            list.add("关闭")
            PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack{
                override fun onSucceed(result: String?) {
                    merchantEditBinding.ninthText.setText(result)
                }
            })
        }
        merchantEditBinding.eleventhText.setOnClickListener {
            val list: ArrayList<String> = ArrayList()
            list.add("全部")
            list.add("开启")
            list.add("关闭")
            PickerUitls.showSinglePicker(asContext(), list, object : PickerUitls.ResultCallBack{
                override fun onSucceed(result: String?) {
                    merchantEditBinding.eleventhText.setText(result)
                }
            })
        }
        // Reset clears the three numbers together with their names. The defaults 包含下级 and 全部 are
        // the first entries of the matching pickers.
        merchantEditBinding.bottomButtons.resetButton.setOnClickListener{
            merchantEditBinding.fourthText.setText("")
            agentNo = ""
            merchantEditBinding.inputField.setText("")
            merchantEditBinding.thirdText.setText("包含下级")
            merchantEditBinding.sixthText.setText("")
            policyNo = ""
            merchantEditBinding.eighthText.setText("")
            saleNo = ""
            merchantEditBinding.tenthText.setText("")
            merchantEditBinding.fifthText.setText("")
            merchantEditBinding.seventhText.setText("全部")
            merchantEditBinding.secondText.setText("全部")
            merchantEditBinding.ninthText.setText("全部")
            merchantEditBinding.eleventhText.setText("全部")
        }

        // Arguments are positional, so their order must match the AgentManagerOptionConfig
        // constructor. keyWord and transSort are not on this form and are carried over from the
        // incoming config.
        merchantEditBinding.bottomButtons.confirmButton.setOnClickListener {
            agentManagerOptionConfig = AgentManagerOptionConfig(
                agentNo,
                merchantEditBinding.fourthText.text.toString(),
                merchantEditBinding.inputField.text.toString(),
                merchantEditBinding.thirdText.text.toString(),
                policyNo,
                merchantEditBinding.sixthText.text.toString(),
                saleNo,
                merchantEditBinding.eighthText.text.toString(),
                merchantEditBinding.tenthText.text.toString(),
                merchantEditBinding.fifthText.text.toString(),
                merchantEditBinding.seventhText.text.toString(),
                merchantEditBinding.secondText.text.toString(),
                merchantEditBinding.ninthText.text.toString(),
                merchantEditBinding.eleventhText.text.toString(),
                agentManagerOptionConfig.keyWord,
                agentManagerOptionConfig.transSort)
            // Returns the new config under "data", the same key this screen reads on entry, so the
            // caller can pass it straight back in next time.
            ActivityNavigator.finishWithResult(this, "data" to agentManagerOptionConfig)
        }
    }
}
