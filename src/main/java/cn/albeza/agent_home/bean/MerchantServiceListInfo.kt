/*
 * Models a coded response whose list entries pair a policy number and group type with minimum and
 * maximum rate strings.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerchantServiceListInfo(
	var code: String,
	var data: List<Data>,
	var message: String
): Serializable {
	@Keep
	data class Data(
			var policyNo: String,
		var groupType: String,
		var groupTypeName: String,
		var minRate: String,
		var maxRate: String
	):Serializable
}
