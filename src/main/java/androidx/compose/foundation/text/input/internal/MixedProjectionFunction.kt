/*
 * Dispatches on kind. Kinds 0, 1 and 2 cast the target and value and forward them to
 * TextFieldCoreModifierNode.a, c and a, while any other kind renders a KTypeProjection as text.
 * Rendering gives "*" for a star projection and otherwise the type's text, prefixed with "in " or
 * "out " by variance.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material.c
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.saveable.a
import androidx.compose.ui.layout.LayoutCoordinates
import functions.UnaryFunction
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class MixedProjectionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> TextFieldCoreModifierNode.a(target as TextFieldCoreModifierNode, value as LayoutCoordinates)
            1 -> c(target as MutableIntState, value as Int?)
            2 -> a(target as UnaryFunction, value as List<*>)
            else -> {
                target as TypeReference
                val projection = value as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, whose type is also null, so this case
                // is handled before projection.type is read.
                if (variance == null) {
                    "*"
                } else {
                    val kTypeImpl = projection.type as? TypeReference
                    // TypeReference types use asString(true), and other KType implementations fall
                    // back to toString().
                    val typeString = kTypeImpl?.asString(true) ?: projection.type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in ".plus(typeString)
                        // For example, an OUT projection whose type text is "T" yields "out T".
                        KVariance.OUT -> "out ".plus(typeString)
                    }
                }
            }
        }
    }
}
