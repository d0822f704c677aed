/*
 * Handles the account type chosen in the single picker. It selects the matching account on the
 * activity, shows the picked name and sets labelSix. It then either refreshes the account view and
 * withdrawal fee or reloads the settle cards. Which path runs depends on whether the last type
 * (getLastAccountType) and the current type (getAccountTypeNo2) equal "agent003".
 */
package cn.albeza.agent_home.ui.accountdetails

import android.text.TextUtils
import android.view.View
import cn.albeza.agent_home.bean.UserSettleCardInfoBean
import cn.albeza.lib_core.view.picker.PickerUitls
import app.binding.SearchFormBinding2

class AccountPickerCallback(
    private val act: AccountTixianAct,
    private val binding: SearchFormBinding2
) : PickerUitls.ResultCallBack {
    /**
     * result is the name picked from the list that AccountPickerClickListener shows. A null result
     * skips account selection, but labelSeven is still set to null, which empties it.
     */
    override fun onSucceed(result: String?) {
        // Check if account types have been loaded
        val accountTypeNames = act.getAccountTypeNames()
        if (accountTypeNames != null) {
            // Find the matching account and select it
            if (result != null) {
                val accountList = AccountTixianAct.getAccountList(act)
                // The loop does not stop at the first match. If two accounts share a name, each
                // one is set and refreshed in turn, and the last one stays selected.
                for (account in accountList) {
                    val accountTypeName = account.accountTypeName
                    if (result == accountTypeName) {
                        act.setAmountAccountInfo(account)
                        AccountTixianAct.refreshAccountInfoStatic(act)
                    }
                }
            }
        }

        // Update the type name display
        binding.labelSeven.text = result

        // labelSix is only shown for the agent003 account type
        if (AccountTixianAct.getAccountTypeNo2(act) == "agent003") {
            AccountTixianAct.getBinding(act).labelSix.visibility = View.VISIBLE
        } else {
            AccountTixianAct.getBinding(act).labelSix.visibility = View.GONE
        }

        // There are three cases. If neither type is agent003, the view and fee are refreshed. If
        // the last type is agent003 and the current one is not, the public cards are checked. If
        // the current type is agent003, the settle cards are reloaded whatever the last type was.
        if (!TextUtils.equals(AccountTixianAct.getLastAccountType(act), "agent003")
            && !TextUtils.equals(AccountTixianAct.getAccountTypeNo2(act), "agent003")
        ) {
            act.refreshAccountView()
            act.calcWithdrawFee()
        } else {
            if (TextUtils.equals(AccountTixianAct.getLastAccountType(act), "agent003")
                && !TextUtils.equals(AccountTixianAct.getAccountTypeNo2(act), "agent003")
            ) {
                val publicSettleCards = act.getPublicSettleCards()
                var publicCard: UserSettleCardInfoBean.Data? = null
                if (publicSettleCards != null) {
                    if (!publicSettleCards.isEmpty()) {
                        // This iterates over a second getPublicSettleCards() call, not the list
                        // already checked above. It stops at the first card whose accountType is
                        // PUBLIC.
                        var iterator = act.getPublicSettleCards().iterator()

                        var hasPublic = false
                        while (iterator.hasNext()) {
                            publicCard = iterator.next()
                            if (publicCard?.accountType == "PUBLIC") {
                                hasPublic = true
                                break
                            }
                        }
                        // A non-empty card list with no PUBLIC entry reloads the settle
                        // cards.
                        if (!hasPublic) {
                            act.refreshSettleCards()
                        } else {
                            if (publicCard != null) {
                                act.refreshAccountView()
                                act.calcWithdrawFee()
                            } else {
                                act.refreshSettleCards()
                            }
                        }
                    } else {
                        // An empty card list also reloads the settle cards, and so does a null
                        // one.
                        act.refreshSettleCards()
                    }
                } else {
                    act.refreshSettleCards()
                }
            } else {
                act.refreshSettleCards()
            }
        }
    }
}
