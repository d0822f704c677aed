/*
 * Gathers the filters for an account tixian query into one serializable object: bank, status,
 * account and order numbers, creator number and name, and a first-submit time range.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The begin and end times stay unparsed Strings, so no range ordering is checked here.
 */
@Keep
data class AccountTixianRequestInfo(var bankNo: String,
                                    var tiXianStatus: String,
                                    var tiXianAccountNo: String,
                                    var orderNo: String,

                                    var creatorNo: String,
                                    var creatorName: String,
                                    var firstSubmitTimeBegin: String,
                                    var firstSubmitTimeEnd: String) : Serializable
