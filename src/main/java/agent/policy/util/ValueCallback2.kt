/*
 * A one-method callback that hands back a single value of type T.
 */
package agent.policy.util

interface ValueCallback2<T> {
    fun accept(value: T)
}
