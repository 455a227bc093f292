package androidx.webkit

import supplier.MessageSupplier

class f_2(@JvmField val b: Any?) : MessageSupplier {

    /**
     * As a MessageSupplier, b must be a lambda returning a String, or the casts throw.
     */
    override fun get(): String {
        val messageBuilder = this.b as () -> Any?
        return messageBuilder.invoke() as String
    }
}
