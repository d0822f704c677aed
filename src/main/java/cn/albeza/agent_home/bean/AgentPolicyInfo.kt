/*
 * Wraps a list of PolicyTemplateDetailInfo.Data entries in one serializable, read-only holder.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AgentPolicyInfo(
    val agentPolicyList: List<PolicyTemplateDetailInfo.Data>
) : Serializable
