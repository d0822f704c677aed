/*
 * Holds the user account and policy screens' request results for the UI. Each public method runs
 * one UserRepo call inside asyncAwait. On success it stores the payload in the one holder that
 * matches it, and on failure it shows an error message through NetErrorUtils. No method reads
 * another's holder, so the calls need no fixed order, but a screen must observe the matching
 * holder to see a result.
 */
package app.net.user

import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.CheckAppVersionBean
import cn.albeza.agent_home.bean.DefaultPolicyActivityRespVoInfo
import cn.albeza.agent_home.bean.MyInfoBean
import cn.albeza.agent_home.bean.MyPolicyItemInfo
import cn.albeza.agent_home.bean.SettingInfoBean
import cn.albeza.agent_home.bean.UserAgreementRespVoInfo

class UserViewModel : BaseViewModel() {
    /**
     * Built on first use of api, so the first request of any kind creates it; every method after
     * that shares this instance.
     */
    val api by lazy { UserRepo() }

    /**
     * Each String holder gets the success payload of its call exactly as the repo returns it;
     * nothing here parses or checks it.
     */
    val logoutEvent = MutableLiveData2<String>()
    val settingInfo = MutableLiveData2<SettingInfoBean.Data>()
    val updatePasswordResult = MutableLiveData2<String>()
    val policyDetail = MutableLiveData2<String>()

    /**
     * Only the success branch of the matching method writes each holder, so a failed request
     * leaves the last value in place and observers get no new value.
     */
    val myInfo = MutableLiveData2<MyInfoBean.Data>()
    val myPolicyList = MutableLiveData2<List<MyPolicyItemInfo.Data>>()
    val updateDefaultPolicyResult = MutableLiveData2<String>()
    val userAgreement = MutableLiveData2<List<UserAgreementRespVoInfo.Data>>()
    val defaultPolicyActivity = MutableLiveData2<DefaultPolicyActivityRespVoInfo.Data>()
    val changePolicyActivityResult = MutableLiveData2<String>()
    //版本检查数据
    val appVersion = MutableLiveData2<CheckAppVersionBean.Data>()


    /**
     * The method shares its name with the myInfo holder; inside the lambda, myInfo.value means the
     * property, because a function name cannot be read as a value.
     */
    fun myInfo() {
        asyncAwait {
            api.myInfo()
                .onSuccess { 
                    myInfo.value = it
                }
                .onFailure { 
                    // The failure object is first turned into text by getErrorMessage, then shown;
                    // this is the only thing the UI gets on failure.
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }
    
    /**
     * An omitted myPolicySource goes to the repo as its default; none of the arguments is checked
     * here.
     */
    fun myPolicyDetail(agentNo:String,policyNo : String,myPolicySource: String = "") {
        asyncAwait {
            api.myPolicyDetail(agentNo,policyNo,myPolicySource)
                .onSuccess {
                    policyDetail.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun myPolicyList(productNo: String,myPolicySource: String = "") {
        asyncAwait {
            api.myPolicyList(productNo,myPolicySource)
                .onSuccess {
                    myPolicyList.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }
    /**
     * Writes updateDefaultPolicyResult, which is separate from changePolicyActivityResult, so
     * screens must observe the holder that matches the call they made.
     */
    fun updateDefaultPolicy(policyNo: String, templateNo: String) {
        asyncAwait {
            api.updateDefaultPolicy(policyNo, templateNo)
                .onSuccess {
                    updateDefaultPolicyResult.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * 修改登录密码
     */
    fun updatePassword(newPassword: String, oldPassword: String) {
        asyncAwait {
            // Argument order is new password first, then old; swapping them at a call site would
            // still compile.
            api.updatePassword(newPassword, oldPassword)
                .onSuccess {
                    updatePasswordResult.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * 切换默认政策活动
     */
    fun changeDefaultPolicyActivity(policyNo : String,policyActivityNo : String){
        asyncAwait {
            // The result goes to changePolicyActivityResult; defaultPolicyActivity is not fetched
            // again here.
            api.changeDefaultPolicyActivity(policyNo,policyActivityNo)
                .onSuccess {
                    changePolicyActivityResult.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * 检查新版本
     */
    fun checkAppVersion() {
        asyncAwait {
            api.checkAppVersion()
                .onSuccess {
                    // appVersion is the only holder for version data; deciding whether to prompt
                    // for an update is left to its observers.
                    appVersion.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * 查询保单对应默认政策活动
     */
    fun defaultPolicyActivity(policyNo : String){
        asyncAwait {
            api.defaultPolicyActivity(policyNo)
                .onSuccess {
                    defaultPolicyActivity.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * 加载设置信息接口
     */
    fun getSetInfo() {
        asyncAwait {
            api.getSetInfo()
                .onSuccess {
                    settingInfo.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * 用户协议
     */
    fun getUserAgreement() {
        asyncAwait {
            api.getUserAgreement()
                .onSuccess {
                    userAgreement.value = it
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * 退出登录接口
     */
    fun logout(map: Map<String, String>) {
        // The map is passed to the repo without being copied or checked, and logoutEvent is set
        // only if the request succeeds.
        asyncAwait {
            api.logout(map).onSuccess {
                logoutEvent.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }
}
