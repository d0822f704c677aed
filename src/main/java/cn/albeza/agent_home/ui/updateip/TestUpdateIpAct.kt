/*
 * Lets a tester choose which server base URL the app uses, and shows build identifiers taken from
 * string resources. The choice is stored in KvStore under "test_key" as an index (0 official, 1
 * test, 2 staging, 3 custom), and a custom URL is stored under "test_key_url". initListeners reads
 * the stored index to show the current URL and check the matching radio button, fills the three
 * preset inputs and then registers this class as the radio-group listener. A radio change stores
 * its index at once, while customAddressConfirm logs the user out and ends the process.
 */
package cn.albeza.agent_home.ui.updateip

import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import cn.albeza.agent_home.R
import cn.albeza.lib_core.base.BaseActivity
import app.binding.RadioFormBinding
import app.util.KvStore
import com.alibaba.android.arouter.facade.annotation.Route
import app.session.UserSession

@Route(path = "/agent_home/path/updateip")
class TestUpdateIpAct :BaseActivity<RadioFormBinding>(), RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int = R.layout.agent_home_test_update_ip

    override fun getDefaultTitle(): String = "测试界面"

    private fun showCurrentUrl(url: String?){
        dataBinding!!.labelText.text = "------当前ip地址信息------url="+url
    }

    override fun initListeners() {
        super.initListeners()

        // A stored value outside 0 to 3 falls to the else branch and is shown as the official URL.
        var type = KvStore.getInt("test_key", 0)
        when(type){
            0-> { //正式
                showCurrentUrl("https://api.example/")
                dataBinding!!.radioOfficial.isChecked = true}
            1->{ //测试
                showCurrentUrl("http://test.api.example/")
                dataBinding!!.radioTest.isChecked = true}
            2->{ //准生产
                showCurrentUrl("https://staging.api.example/")
                dataBinding!!.radioQuasi.isChecked = true}
            3->{ //自定义
                // For type 3 no preset radio button is checked, and the official address is used
                // if no custom URL was ever saved.
                var customUrl = KvStore.getString("test_key_url", "https://api.example/")
                showCurrentUrl(customUrl)}
            else->{ //初始
                showCurrentUrl("https://api.example/")
                dataBinding!!.radioOfficial.isChecked = true}
        }

        dataBinding!!.officialInput.setText("https://api.example/")
        dataBinding!!.quasiInput.setText("https://staging.api.example/")
        dataBinding!!.testInput.setText("http://test.api.example/")

        // This is registered after the initial isChecked calls, so restoring the selection does
        // not fire onCheckedChanged and rewrite the stored index.
        dataBinding!!.radioGroup.setOnCheckedChangeListener(this)

        dataBinding!!.commitIdText.text = "打包commit id="+getString(cn.albeza.lib_res.R.string.lib_res_commit_id)

        dataBinding!!.customAppNoText.text = "当前使用的customAppNo="+getString(cn.albeza.lib_res.R.string.lib_res_custom_app_no)
    }

    /**
     * Only the index is persisted; the edited input text is shown but not saved. Unknown ids are
     * ignored.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_official){
            KvStore.putValue("test_key", 0)
            showCurrentUrl(dataBinding!!.officialInput.text.toString().trim())
        }else if(checkedId == R.id.rb_test){
            KvStore.putValue("test_key", 1)
            showCurrentUrl(dataBinding!!.testInput.text.toString().trim())
        }else if(checkedId == R.id.rb_quasiproduction_test){
            KvStore.putValue("test_key", 2)
            showCurrentUrl(dataBinding!!.quasiInput.text.toString().trim())
        }
    }

    fun customAddressConfirm(view: View) {
        var url = dataBinding!!.inputText.text.toString().trim()
        // Input that is blank after trim saves nothing, but logout and exit below still run.
        if (!TextUtils.isEmpty(url)) {
            showCurrentUrl(url)

            KvStore.putValue("test_key", 3)
            KvStore.putValue("test_key_url", url)
        }

        UserSession.logout()
        System.exit(0)
    }
}
