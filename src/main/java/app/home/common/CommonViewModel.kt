/*
 * Runs network requests through CommonRepo inside asyncAwait and hands each successful result to a
 * matching MutableLiveData2 that the UI observes. Every failure is turned into a message by
 * NetErrorUtils and shown. Dictionary results go into DictCache instead of LiveData. Public cache
 * payloads are saved in KvStore under their data code, with a companion "<code>_dateUpdateTime"
 * key that lets later calls skip the request when the server timestamp has not changed.
 */
package app.home.common

import android.text.TextUtils

import cn.albeza.agent_home.bean.SelectOptionBean
import cn.albeza.lib_data.bean.AllDictBean
import cn.albeza.lib_data.bean.HeadBean

import app.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import app.net.NetErrorUtils
import app.session.DictCache
import app.util.KvStore
import app.util2.MutableLiveData2

import okhttp3.internal.EMPTY_BYTE_ARRAY

/**
 * 通用类接口Model
 */
class CommonViewModel : BaseViewModel() {
    /**
     * Created lazily, so the repository is only built when the first request method runs.
     */
    val apiService by lazy { CommonRepo() }

    val allDictData = MutableLiveData2<AllDictBean.Data>()

    /**
     * 获取业务字典
     */
    fun getBizDict() {
        asyncAwait {
            apiService.getBizDict().onSuccess {
                // A null result leaves the existing DictCache contents untouched.
                it?.let { DictCache.setDict(it) }
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }



    val pendingStringData = MutableLiveData2<String>()

    /**
     * 获取地区树
     */
    val areaTreeData = MutableLiveData2<String>()
    fun getAreaTree() {
        asyncAwait {
            apiService.getAreaTree().onSuccess {
                areaTreeData.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 敏感词验证
     *
     * @param agentNo 商编号
     * @param sensitiveDataEnum 敏感词数据枚举
     * @param msg 要验证的字符串
     */
    val checkStrData = MutableLiveData2<String>()
    fun checkStr(agentNo: String, sensitiveDataEnum: String, msg: String) {
        asyncAwait {
            apiService.checkStr(agentNo, sensitiveDataEnum, msg).onSuccess {
                checkStrData.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 查询支付方式列表
     */
    val payMethodList = MutableLiveData2<List<SelectOptionBean.Data>>()
    fun selectPayMethodList() {
        asyncAwait {
            apiService.selectPayMethodList().onSuccess {
                payMethodList.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 查询支付通道列表
     */
    val payTypeList = MutableLiveData2<List<SelectOptionBean.Data>>()
    fun selectPayTypeList() {
        asyncAwait {
            apiService.selectPayTypeList().onSuccess {
                payTypeList.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }


    /**
     * 获取图形验证码
     */
    val imageBytes = MutableLiveData2<ByteArray>()
    fun getImageCode(uuid: String) {
        asyncAwait {
            apiService.getImageCode(uuid).onSuccess {
                // If the response has no body, nothing is published. If readStream yields null, an
                // empty array is published instead, so observers still receive a value.
                it.body?.byteStream()?.let { stream ->
                    imageBytes.value = readStream(stream) ?: EMPTY_BYTE_ARRAY
                }
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }



    val pubDataResult = MutableLiveData2<String>()

    /**
     * 按编码获取公共缓存数据，更新时间与本地记录相同时不再请求
     */
    fun getPubCacheDataByCode(dataCode: String, dateUpdateTime: String) {
        // The update time of the last stored payload, for example under the key
        // "bank_info_dateUpdateTime" when dataCode is "bank_info".
        val diskCache = KvStore.getString(dataCode + "_dateUpdateTime")
        // The request is skipped only when the caller passes a non-empty time equal to the stored
        // one. With a stored "T1", passing "T1" returns at once, while passing "T2" or "" still
        // fetches.
        if (!TextUtils.isEmpty(dateUpdateTime) && dateUpdateTime == diskCache) {
            return
        }
        asyncAwait {
            apiService.getPubCacheDataByCode(dataCode, dateUpdateTime).onSuccess {
                // The raw JSON string is parsed only to read its result code. The unparsed string
                // is what gets stored.
                val headBean = GsonUtils.fromJson(it, HeadBean::class.java)
                // For any code other than "200", neither the payload nor the timestamp is saved,
                // so the next call with the same time requests again.
                if (headBean.code == "200") {
                    // Each listed code stores the raw JSON under the code itself. Any other
                    // dataCode is fetched but stored nowhere.
                    when (dataCode) {
                        "SETTLE_STATUS" -> {
                            KvStore.putValue("SETTLE_STATUS", it)
                            // The timestamp is written only after the payload, and it is what the
                            // early return at the top compares against.
                            KvStore.putValue("${dataCode}_dateUpdateTime", dateUpdateTime)
                        }
                        "SETTLE_TYPE" -> {
                            KvStore.putValue("SETTLE_TYPE", it)
                            KvStore.putValue("${dataCode}_dateUpdateTime", dateUpdateTime)
                        }
                        "TRANS_STATUS" -> {
                            KvStore.putValue("TRANS_STATUS", it)
                            KvStore.putValue("${dataCode}_dateUpdateTime", dateUpdateTime)
                        }
                        "area_info" -> {
                            KvStore.putValue("area_info", it)
                            KvStore.putValue("${dataCode}_dateUpdateTime", dateUpdateTime)
                        }
                        "bank_info" -> {
                            KvStore.putValue("bank_info", it)
                            KvStore.putValue("${dataCode}_dateUpdateTime", dateUpdateTime)
                        }
                        "bank_image" -> {
                            KvStore.putValue("bank_image", it)
                            KvStore.putValue("${dataCode}_dateUpdateTime", dateUpdateTime)
                        }
                    }
                }

            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }
}
