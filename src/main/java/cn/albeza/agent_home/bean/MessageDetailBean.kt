/*
 * Models a response with a status code, a message and one notice record held in Data; @Keep stops
 * shrinking from removing or renaming these classes.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class MessageDetailBean(
	var code: String,
	var data: Data,
	var message: String
) {
	/**
	 * Every notice field is a non-null String, including the alert and rotate flags.
	 */
	@Keep
	data class Data(
		var alertPosition: String,
		var content: String,
		var contentType: String,
		var introduction: String,
		var noticeCover: String,
		var noticeNo: String,
		var noticeTitle: String,
		var publishTime: String,
		var whetherAlert: String,
		var whetherRotate: String
	)
}
