/*
 * Identifies a type by its KType when one is present, and otherwise by its KClass.
 */
package app.typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(
    @JvmField val type: KClass<*>,
    @JvmField val kotlinType: KType?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TypeInfo) return false

        // Without a KType, only another TypeInfo that also lacks one and has the same class is
        // equal, which matches the hash fallback.
        if (kotlinType == null) {
            return (other.kotlinType == null && type == other.type)
        }

        return kotlinType == other.kotlinType
    }

    override fun hashCode(): Int {
        return kotlinType?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String {
        return "TypeInfo(${kotlinType ?: type})"
    }
}
