/*
 * Submit modes: add or update, plain or policy, or save as template.
 */
package app.model

enum class SubmitAction {
    add,
    update,
    policyAdd,
    policyUpdate,

    //    策略模版,保存为模版
    addPolicyTemplate;
}
