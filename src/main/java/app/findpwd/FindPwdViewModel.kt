/*
 * Drives the password-recovery screen. Each public method runs its work inside asyncAwait, calls
 * the lazily created FindPwdRepo, and either posts the success value to its own MutableLiveData2
 * or shows a network error message. getImageCode and sendSms both take a uuid.
 */
package app.findpwd

import app.base.BaseViewModel
import app.codec.PasswordEncoder
import app.net.NetErrorUtils
import app.util2.MutableLiveData2
import okhttp3.internal.EMPTY_BYTE_ARRAY

class FindPwdViewModel : BaseViewModel() {

    private val repo by lazy { FindPwdRepo() }

    val findPwdResult = MutableLiveData2<String>()

    fun findPwd(mobilephone: String, newPassword: String, verifyCode: String) {
        asyncAwait {
            // The password is encoded here, so the repo only ever receives the encoded form.
            val password = PasswordEncoder.encode(newPassword)
            repo.findPwd(mobilephone, password, verifyCode).onSuccess {
                findPwdResult.value = it
            }.onFailure {
                // On failure findPwdResult gets no value; the error only reaches the user as a
                // message.
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    val imageBytes = MutableLiveData2<ByteArray>()

    /**
     * 获取图片验证码
     */
    fun getImageCode(uuid: String) {
        asyncAwait {
            repo.getImageCode(uuid).onSuccess {
                // With a null body imageBytes stays unchanged; if readStream gives null, an empty
                // array is posted instead.
                it.body?.byteStream()?.let { stream ->
                    imageBytes.value = readStream(stream) ?: EMPTY_BYTE_ARRAY
                }
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

    val smsResult = MutableLiveData2<String>()

    /**
     * 发送短信
     */
    fun sendSms(imgCode: String, mobilePhone: String, smsTypeEnum: String, uuid: String) {
        asyncAwait {
            repo.sendSms(imgCode, mobilePhone, smsTypeEnum, uuid).onSuccess {
                smsResult.value = it
            }.onFailure {
                NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
            }
        }
    }

}
