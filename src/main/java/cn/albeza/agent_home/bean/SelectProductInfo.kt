/*
 * Holds a code, message and label/value entries, with mutable fields and no defaults, so every
 * value must be supplied.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectProductInfo(
	var code: String,
	var data: List<Data>,
	var message: String
) : Serializable {
	@Keep
	data class Data(
		var label: String,
		var value: String
	) : Serializable
}
