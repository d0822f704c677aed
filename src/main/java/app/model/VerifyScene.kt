/*
 * Verification scenes, such as password reset and extraction checks.
 */
package app.model

enum class VerifyScene {
    FORGOT_PASSWORD_VERIFY,
    EXPAND_AGENT_PHONE_VERIFY,
    EXTRACTION_VERIFY;
}
