/*
 * Selects the message text of a profit-config error message entry; the entry's other fields are
 * ignored and the text is unchanged.
 */
package cn.albeza.agent_home.ui.policytemplate

import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo

object ProfitErrorMessageSelector :
    (PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError.Message) -> CharSequence {
    override fun invoke(msg: PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError.Message): CharSequence {
        return msg.message
    }
}
