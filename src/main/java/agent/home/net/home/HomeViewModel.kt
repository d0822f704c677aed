/*
 * Fetches the home-page data through a lazily built HomeRepo and puts each result into its own
 * MutableLiveData2 field for the page to observe. Every public method follows one path. It starts
 * work through asyncAwait, calls one repository method and sets the matching field on success. On
 * failure it turns the error into text with NetErrorUtils and shows that text without touching any
 * field. A field changes only when its own request succeeds.
 */
package agent.home.net.home

import app.base.BaseViewModel
import app.net.NetErrorUtils
import app.agent.manager.AgentManagerRepo
import app.util2.MutableLiveData2
import cn.albeza.agent_home.bean.AgentManagerInfo
import cn.albeza.agent_home.bean.AlertNoticeListInfo
import cn.albeza.agent_home.bean.FirstPageCountDetailInfo
import cn.albeza.agent_home.bean.HomeListMenuTreeBean
import cn.albeza.agent_home.bean.ListSelectOptionBean
import cn.albeza.agent_home.bean.SourceMaterialLlistTop5Info
import cn.albeza.agent_home.bean.TradeRecordBean
import cn.albeza.agent_home.bean.TransDetailBean
import cn.albeza.agent_home.bean.TransSumBean
import cn.albeza.agent_home.bean.UserSettleCardInfoBean

/**
 * 首页页面  viewModel
 *
 */
class HomeViewModel : BaseViewModel() {

    private val modelFactoryLazy: Lazy<AgentManagerRepo> = lazy { AgentManagerRepo() }
    /**
     * HomeRepo is built on the first read of repository, and that same instance serves every later
     * request.
     */
    private val repositoryLazy: Lazy<HomeRepo> = lazy { HomeRepo() }
    val repository get() = repositoryLazy.value
    /**
     * Each field below holds only the latest successful result of its request. A failed request
     * leaves the earlier value in place, so observers see no change on error.
     */
    val agentManagers = MutableLiveData2<AgentManagerInfo.Data>()
    val tradeRecord = MutableLiveData2<TradeRecordBean.Data>()
    val transSum = MutableLiveData2<TransSumBean.Data>()
    val transDetail = MutableLiveData2<TransDetailBean.Data>()
    val settleCards = MutableLiveData2<List<UserSettleCardInfoBean.Data>>()
    val selectOptions = MutableLiveData2<List<ListSelectOptionBean.Data>>()
    val cardRemoveResult = MutableLiveData2<String>()
    val cardTagUpdateResult = MutableLiveData2<String>()
    val sourceTop5Texts = MutableLiveData2<List<SourceMaterialLlistTop5Info.Data>>()
    val sourceTop5Images = MutableLiveData2<List<SourceMaterialLlistTop5Info.Data>>()
    val alertNotices = MutableLiveData2<List<AlertNoticeListInfo.Data>>()
    val firstPageCount = MutableLiveData2<FirstPageCountDetailInfo.Data>()
    val homeMenuTree = MutableLiveData2<HomeListMenuTreeBean.Data>()

    /**
     * accountType goes unchanged to listSelectOption, and the returned list replaces whatever
     * selectOptions held before.
     */
    fun loadSelectOptions(accountType: String) {
        asyncAwait {
            repository.listSelectOption(accountType)
                .onSuccess {
                    selectOptions.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun loadSettleCards() {
        asyncAwait {
            repository.settleCardList()
                .onSuccess {
                    settleCards.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * Only cardRemoveResult is set here, and settleCards is not reloaded. To show the card gone,
     * the page has to call loadSettleCards itself once cardRemoveResult changes.
     */
    fun removeSettleCard(cardId: String) {
        asyncAwait {
            repository.settleCardRemove(cardId)
                .onSuccess {
                    cardRemoveResult.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * As with removal, settleCards keeps its old content until it is loaded again.
     */
    fun updateSettleCardTag(cardId: String) {
        asyncAwait {
            repository.settleCardUpdateTag(cardId)
                .onSuccess {
                    cardTagUpdateResult.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun loadTransDetail(transOrderNo: String) {
        asyncAwait {
            repository.transDetail(transOrderNo)
                .onSuccess {
                    transDetail.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * pageSize defaults to 10, so loadTransList(filters, 2) asks for page 2 with 10 rows. Each
     * page replaces tradeRecord rather than being added to earlier pages, so any joining of pages
     * is left to the observer.
     */
    fun loadTransList(
        map: Map<String, String>,
        pageNum: Int,
        pageSize: Int = 10,
    ) {
        asyncAwait {

            repository.transList(map, pageNum, pageSize)
                .onSuccess {
                    tradeRecord.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }

    }

    /**
     * Takes the same kind of filter map as loadTransList but posts totals to transSum, so calling
     * both with one map keeps list and totals in step.
     */
    fun loadTransSum(map: Map<String, String>) {
        asyncAwait {
            repository.transSum(map)
                .onSuccess {
                    transSum.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun loadAlertNotices() {
        asyncAwait {
            repository.getAlertNoticeList()
                .onSuccess {
                    alertNotices.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    fun loadFirstPageCount(mParams: Map<String, String>) {
        asyncAwait {
            repository.getFirstPageCountDetail(mParams)
                .onSuccess {
                    firstPageCount.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * Calls the same repository method as loadSourceTop5Texts. The two differ only in which field
     * receives the list, so what arrives depends entirely on mParams.
     */
    fun loadSourceTop5Images(mParams: Map<String, String>) {
        asyncAwait {
            repository.getSourceMaterialInfoListTop5(mParams)
                .onSuccess {
                    sourceTop5Images.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * Because the repository call is shared with the image loader, passing the image parameters
     * here would fill sourceTop5Texts with that data and raise no error.
     */
    fun loadSourceTop5Texts(mParams: Map<String, String>) {
        asyncAwait {
            repository.getSourceMaterialInfoListTop5(mParams)
                .onSuccess {
                    sourceTop5Texts.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * The menu tree arrives as one HomeListMenuTreeBean.Data object and replaces homeMenuTree
     * whole.
     */
    fun loadHomeMenuTree(mParams: Map<String, String>) {
        asyncAwait {
            repository.getlistMenuTree(mParams)
                .onSuccess {
                    homeMenuTree.setValue(it)
                }
                .onFailure {
                    NetErrorUtils.showMessage(NetErrorUtils.getErrorMessage(it))
                }
        }
    }


}
