/*
 * Distinguishes a policy template from a concrete policy.
 */
package app.model

enum class PolicyKind {
    PolicyTemplate,
    Policy;
}
