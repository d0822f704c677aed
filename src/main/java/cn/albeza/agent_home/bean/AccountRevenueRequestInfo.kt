/*
 * Gathers the filter values for an account revenue query into one serializable object: account
 * type, business and policy each as a number-name pair, plus an order number and a first-submit
 * time range.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field, time bounds included, is a non-null mutable String, so a value must be supplied for
 * each.
 */
@Keep
data class AccountRevenueRequestInfo(var accountTypeNo: String,
                                     var accountTypeName: String,
                                     var busiNo: String,
                                     var busiName: String,

                                     var policyNo: String,
                                     var policyName: String,
                                     var orderNo: String,

                                     var firstSubmitTimeBegin: String,
                                     var firstSubmitTimeEnd: String) : Serializable
