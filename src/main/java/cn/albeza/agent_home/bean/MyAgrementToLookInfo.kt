/*
 * Models a response whose Data holds one agreement's title, file URL, contract number and sign
 * status; both classes implement Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MyAgrementToLookInfo(
	var code: String,
	var data: Data,
	var message: String
) : Serializable
{
	@Keep
	data class Data(
		var title: String,
		var fileUrl: String,
		var realContractNo: String,
		var signStatus: String
	) : Serializable
}
