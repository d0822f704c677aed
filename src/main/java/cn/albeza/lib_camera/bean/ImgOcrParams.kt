package cn.albeza.lib_camera.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 拍照识别参数：fileType 为识别的证件类型 (ID_CARD_FRONT, ID_CARD_BACK, BANK_CARD)
 */
@Keep
data class ImgOcrParams(
    val fileType: String
) : Serializable
