package androidx.compose.foundation.text.input.internal

import com.inmobi.media.ch_2
import features.FeatureToggle
import functions.UnaryFunction
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import serializerplatform.PlatformChecks
import serializers.KClassSerializer
import serializers.SerializerLookup
import serializerutil.SerializerWrappers

/**
 * Picks one of four operations by kind. Any kind other than 0, 1 or 2 casts the value to
 * FeatureToggle.
 */
class DispatchFunction(@JvmField val kind: Int) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> LegacyTextInputMethodRequest.c(value as List<*>)
            1 -> {
                val kClass = value as KClass<*>
                // Falls back to a class-based serializer when no registered one is found
                val serializer: KSerializer<*>? = SerializerLookup.findSerializer(kClass)
                    ?: if (PlatformChecks.isPolymorphicType(kClass)) KClassSerializer(kClass) else null
                // The result is null when neither lookup gives a serializer, so callers must
                // handle a missing one.
                serializer?.let { SerializerWrappers.wrap(it) }
            }

            2 -> ch_2.b(value as String)
            else -> {
                val toggle = value as FeatureToggle
                toggle.isEnabled()
            }
        }
    }
}
