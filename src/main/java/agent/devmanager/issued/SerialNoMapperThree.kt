/*
 * Converts a terminal policy record into its sn, typed as CharSequence for use as a transform.
 */
package agent.devmanager.issued

import cn.albeza.agent_home.bean.TerminalPolicyInfo

object SerialNoMapperThree : (TerminalPolicyInfo.Data.Data) -> CharSequence {

    override fun invoke(it: TerminalPolicyInfo.Data.Data): CharSequence {
        return it.sn
    }
}
