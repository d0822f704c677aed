/*
 * Selects between the agent name field and the agent nickname field.
 */
package app.model

enum class AgentNameField {
    AGENT_NAME,
    AGENT_NICK_NAME;
}
