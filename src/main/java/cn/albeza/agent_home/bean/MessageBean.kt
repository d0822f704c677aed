/*
 * Models a coded response that wraps a count string and a list of notices, each carrying title,
 * cover, content, publish time and flag strings for alerting and rotation.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class MessageBean(
	var code: String,
	var data: Data,
	var message: String
) {
	/**
	 * Nothing here ties count to the size of the notice list, so it is kept exactly as received.
	 */
	@Keep
	data class Data(
		var count: String,
		var data: List<Notice>
	) {
		@Keep
		data class Notice(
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
		) {
			// Printed under the name "Data"
			override fun toString(): String =
				"Data(alertPosition=$alertPosition, content=$content, contentType=$contentType, " +
					"introduction=$introduction, noticeCover=$noticeCover, noticeNo=$noticeNo, " +
					"noticeTitle=$noticeTitle, publishTime=$publishTime, whetherAlert=$whetherAlert, " +
					"whetherRotate=$whetherRotate)"
		}
	}
}
