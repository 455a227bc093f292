/*
 * Adapts a ConsentStateHandler to a LiveData Observer; equality and hashing follow the wrapped
 * handler.
 */
package app.consent.factories

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Each onChanged value goes straight to the handler. Two adapters wrapping equal handlers compare
 * equal and share a hash code.
 */
class FunctionObserver(@JvmField val function: ConsentStateHandler) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
