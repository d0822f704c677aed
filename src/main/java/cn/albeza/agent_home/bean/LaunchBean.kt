/*
 * Models a launch response: a code and message around a Data payload of startup content such as
 * the start image, agreement texts, app name, icon and guide images. Every nested class is
 * Serializable, so the whole tree serializes together.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LaunchBean(
    val code: String,
    val data: Data,
    val message: String
):Serializable {
    /**
     * startImg is the only var and can be replaced after construction; banner and versionInfo are
     * nullable and may be absent.
     */
    @Keep
    data class Data(
        var startImg: String,
        val banner: Banner?,
        val privacyAgreement: String,
        val userAgreement: String,
        val paVersion: String,
        val appName: String,
        val iconUrl: String,
        val guideImgList: ArrayList<String>,
        val versionInfo: VersionInfo?
    ):Serializable {

        @Keep
        data class Banner(
            val content: String,
            val effNumber: String,
            val title: String,
            val img: String,
            val indexNumber: String,
            val link: String,
            val secondTtype: String,
            val timeNumber: String,
            val type: String
        ):Serializable

        @Keep
        data class VersionInfo(
            val downLink: String,
            val updateMsg: String,
            val updateType: String,
            val version: String
        ):Serializable
    }
}
