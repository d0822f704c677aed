/*
 * Merchant type constants INDIVIDUAL and MYRIAD, compared by identity or name.
 */
package app.model

enum class MerchantType {
    //    商户类型
    INDIVIDUAL,
    MYRIAD

;
}
