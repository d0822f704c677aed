/*
 * Maps each profit-config error message entry to its message field, unchanged, for use where a
 * function to CharSequence is needed.
 */
package cn.albeza.agent_home.ui.policytemplate

import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo

object ProfitErrorMessageJoiner :
    (PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError.Message) -> CharSequence {
    override fun invoke(it: PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError.Message): CharSequence {
        return it.message
    }
}
