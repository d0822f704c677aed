package cn.albeza.lib_data.bean

import java.io.Serializable

/**
 * 海报分享
 *
 * @property agentName String 名字
 * @property agentNo String 号码
 * @property appNo String app编号
 * @property descMessage String 描述
 * @property posterUrls List<String> 海报
 * @property qrCodeUrl String 二维码地址
 * @property defaultStatus String
 */
data class AppPosterConfigInfo(
    var agentName: String,
    var agentNo: String,
    var appNo: String,
    var descMessage: String,
    var posterUrls: List<String>,
    var qrCodeUrl: String,
    var defaultStatus: String,
) : Serializable
