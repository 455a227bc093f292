/*
 * Serves one wrapped object two ways: property reads go to SavedStateHandleSaverKt.b with b, and
 * test casts b to a4_2 and returns its Boolean result.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.material.a4_2
import functions.Condition
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class d(@JvmField val b: Any?) : ReadOnlyProperty<Any?, Any?>, Condition {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = SavedStateHandleSaverKt.b(b, thisRef, property)

    override fun test(p1: Any?): Boolean {
        val predicate = this.b as a4_2
        return predicate.invoke(p1) as Boolean
    }
}
