/*
 * Holds one contract's fields as non-null strings; implementing Serializable lets it be written
 * whole, and @Keep guards it from shrinking.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MyContractRequestInfo(
	var contractTitle: String,
	var productName: String,
	var realContractNo: String,
	var signStatus: String,
	var signStatusName: String,
	var status: String,
	var statusName: String
) : Serializable
