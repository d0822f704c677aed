/*
 * Holds one selectable option as a key, value and description, with two mutable check flags, and
 * is Serializable.
 */
package cn.albeza.agent_home.bean

import java.io.Serializable

class OptionTypeInfo(
    var key: String,
    var value: String,
    var description: String,
    var isChecked: Boolean,
    var isCheckedDescription: Boolean
) : Serializable {
    /**
     * Quotes the three strings, e.g. OptionTypeInfo{key='a', value='b', description='c',
     * isChecked=true, isCheckedDescription=false}.
     */
    override fun toString(): String {
        return "OptionTypeInfo{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", description='" + description + '\'' +
                ", isChecked=" + isChecked +
                ", isCheckedDescription=" + isCheckedDescription +
                '}'
    }
}
