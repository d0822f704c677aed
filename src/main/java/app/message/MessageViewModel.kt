/*
 * Holds notice list and notice detail state for observers and fills it from MessageRepo. Each load
 * call runs the fetch inside asyncAwait, stores a success in its LiveData and shows an error
 * message on failure, leaving the LiveData unchanged.
 */
package app.message

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.net.NetErrorUtils
import cn.albeza.agent_home.bean.MessageBean
import cn.albeza.agent_home.bean.MessageDetailBean

class MessageViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never loads anything builds no repository.
     */
    private val repo: MessageRepo by lazy { MessageRepo() }
    val noticeList = MutableLiveData<MessageBean.Data>()
    val noticeDetail = MutableLiveData<MessageDetailBean.Data>()

    fun loadNoticeDetail(noticeNo: String) {
        asyncAwait {
            repo.fetchNoticeDetail(noticeNo)
                .onSuccess {
                    noticeDetail.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun loadNoticeList(pageNo: Int, pageSize: Int) {
        asyncAwait {
            repo.fetchNoticeList(pageNo, pageSize)
                .onSuccess {
                    noticeList.value = it
                }.onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }
}
