/*
 * Maps a primitive Class such as int to its boxed class Integer, and void to Void; any other Type,
 * including non-Class types such as parameterized ones, is returned unchanged.
 */
package app.utils

import java.lang.reflect.Type

/**
 * 把基本类型改成包装类型
 */

internal fun Type.toBoxedType(): Type {
    return if (this is Class<*> && this.isPrimitive) {
        when (this.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "void" -> Void::class.java
            else -> this
        }
    } else {
        this
    }
}
