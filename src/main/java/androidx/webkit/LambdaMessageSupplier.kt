package androidx.webkit

import supplier.MessageSupplier

class LambdaMessageSupplier(@JvmField val messageBuilder: Any?) : MessageSupplier {

    /**
     * As a MessageSupplier, messageBuilder must be a lambda returning a String, or the casts throw.
     */
    override fun get(): String {
        return (messageBuilder as () -> Any?).invoke() as String
    }
}
