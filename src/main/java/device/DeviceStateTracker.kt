package device

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The device's ad-tracking state: each change of the limit-ad-tracking flag is told.
 */
internal class DeviceStateTracker {

    private val changes = PublishSubject.create<Boolean>()

    @Volatile
    var limitAdTracking: Boolean? = null
        private set

    val stateChanges: Observable<Boolean> = changes

    fun update(limitAdTracking: Boolean) {
        if (this.limitAdTracking == limitAdTracking) return
        this.limitAdTracking = limitAdTracking
        changes.onNext(limitAdTracking)
    }
}
