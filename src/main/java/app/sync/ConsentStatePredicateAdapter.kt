package app.sync

import io.reactivex.functions.Predicate

class ConsentStatePredicateAdapter(val handler: ConsentStatePredicate) :
    Predicate<Any> {
    /**
     * Exposes ConsentStatePredicate as an Rx Predicate test returning a Boolean.
     */
    override fun test(event: Any): Boolean =
        handler.invoke(event) as Boolean
}
