/*
 * Kind 0 returns FrameworkSQLiteOpenHelper.a for the stored helper; any other kind builds an open
 * polymorphic descriptor named kotlinx.serialization.Polymorphic for a serializer and wraps it
 * with the serializer's base class in a ContextualDescriptor.
 */
package androidx.sqlite.db.framework

import descriptors.ContextualDescriptor
import descriptors.DescriptorBuilders
import descriptors.PolymorphicKinds
import kotlinx.serialization.descriptors.SerialDescriptor
import serializers.PolymorphicDescriptorBuilder
import serializers.PolymorphicTypeSerializer

class e_2(
    @JvmField val c: Any?,
    // Selects the branch that invoke runs
    @JvmField val b: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // c must match the kind, a FrameworkSQLiteOpenHelper for 0 and a PolymorphicTypeSerializer
        // otherwise, or the cast throws ClassCastException.
        when (b) {
            0 -> return FrameworkSQLiteOpenHelper.a(this.c as FrameworkSQLiteOpenHelper)
            else -> {
                val serializer = this.c as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.Open.INSTANCE,
                    emptyArray<SerialDescriptor>(),
                    PolymorphicDescriptorBuilder(serializer)
                )
                val baseClass = serializer.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }
        }
    }
}
