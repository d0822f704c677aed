/*
 * A stateless object function that converts a profit-config error Message to a CharSequence by
 * returning its message field unchanged.
 */
package cn.albeza.agent_home.ui.policytemplate

import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo

/**
 * 将错误提示转换为CharSequence
 */
internal object ErrorMessageToTextAltC : (PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError.Message) -> CharSequence {
    override fun invoke(
        msg: PolicyTemplateCheckInfo.Data.PolicyError.ProfitConfigError.Message
    ): CharSequence {
        return msg.message
    }
}
