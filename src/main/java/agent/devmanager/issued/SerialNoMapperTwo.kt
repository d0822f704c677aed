/*
 * Yields the record's sn as a CharSequence, suitable as a per-element mapping function.
 */
package agent.devmanager.issued

import cn.albeza.agent_home.bean.TerminalPolicyInfo

object SerialNoMapperTwo : (TerminalPolicyInfo.Data.Data) -> CharSequence {

    override fun invoke(it: TerminalPolicyInfo.Data.Data): CharSequence {
        return it.sn
    }
}
