package app.sync

import w30.g_2

class ConsentStatePredicateAdapter(val handler: ConsentStatePredicate) :
    g_2<Any> {
    /**
     * Exposes ConsentStatePredicate as a g_2 test returning a Boolean.
     */
    override fun test(event: Any): Boolean =
        handler.invoke(event) as Boolean
}
