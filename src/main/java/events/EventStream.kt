package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Events told to whoever watches them at the time.
 */
class EventStream<T : Any> {
    private val subject = PublishSubject.create<T>()

    val events: Observable<T> = subject

    fun emit(event: T) = subject.onNext(event)
}
