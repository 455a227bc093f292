/*
 * Counts the whole days since a stored first-open time and publishes the count as a StateFlow. On
 * construction it reads the "from_first_start" and "first_open_date" preferences, writing both if
 * the flag is missing. It then computes the starting day and launches an IO coroutine. The
 * coroutine sleeps until the next day boundary, measured from first-open, then recomputes the day
 * and pushes it into the flow. isFromFirstStart reads the stored flag on every access rather than
 * caching it.
 */
package norneren

import android.content.Context
import androidx.core.content.edit
import app.scope.AppScopes
import daylog.DayLoggers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logutils.LogHelper
import session.SessionTracker
import java.util.concurrent.TimeUnit
import java.util.logging.Level

internal class NorneRenImpl(
    context: Context,
    sessionTracker: SessionTracker
) : NorneRen {

    companion object {
        const val INITIAL_DAY = 0
        /**
         * One day is 86,400,000 ms; track() aligns its sleeps to multiples of this.
         */
        val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
    }

    private val settings: DaySettings = DaySettings(context)
    private val dayState: MutableStateFlow<Int>

    // Setting a new job cancels the previous one
    private var trackingJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    init {
        val initialDay = with(settings.preferences) {
            // Checking contains first lets a missing key become null, so a stored value can be
            // told apart from absence.
            val fromFirstStart = if (contains("from_first_start")) {
                getBoolean("from_first_start", true)
            } else {
                null
            }

            if (fromFirstStart == null) {
                // A session id of 0 or 1 counts as the first session: id 1 stores true, id 5
                // stores false.
                val isFirstSession = sessionTracker.session.id <= 1

                edit {
                    putBoolean("from_first_start", isFirstSession)
                }

                // The first-open time is written only when the flag was absent, so later
                // constructions keep the original date.
                edit {
                    putLong("first_open_date", System.currentTimeMillis())
                }
            }

            // Defaults to 0 if the key is missing.
            val firstOpenDate = getLong("first_open_date", 0L)
            var currentDay = INITIAL_DAY

            val currentTime = System.currentTimeMillis()
            // A current time that is not after the stored date leaves the day at 0 instead of
            // going negative.
            if (currentTime > firstOpenDate) {
                val diffMillis = currentTime - firstOpenDate
                // toDays truncates, so 36 hours after first open gives day 1.
                currentDay = TimeUnit.MILLISECONDS.toDays(diffMillis).toInt()
            }

            currentDay
        }

        // This must be set before the job below starts, because track() writes to dayState.
        dayState = MutableStateFlow(initialDay)

        val log = DayLoggers.log
        if (log.isEnabled) {
            LogHelper.logValue("[NorneRen] Start day tracking. Current day: ", initialDay, log.logger, Level.INFO)
        }

        // The tracking coroutine runs on the IO scope; assigning it here goes through the
        // cancelling setter.
        trackingJob = AppScopes.ioScope.launch { track() }
    }

    override val isFromFirstStart: Boolean
        get() = with(settings.preferences) {
            val fromFirstStart = if (contains("from_first_start")) {
                getBoolean("from_first_start", true)
            } else {
                null
            }

            // An absent key reads as false; otherwise the stored flag is returned.
            fromFirstStart ?: false
        }

    override val currentDay: Int
        get() = dayState.value

    override val dayFlow: StateFlow<Int>
        get() = dayState.asStateFlow()

    private suspend fun CoroutineScope.track() {
        with(settings.preferences) {
            // The loop stops once the job is cancelled; delay also throws on cancellation.
            while (isActive) {
                val currentTime = System.currentTimeMillis()
                val firstOpenDate = getLong("first_open_date", 0L)

                val diffMillis = currentTime - firstOpenDate
                // Sleeps until the next whole day after first open: a diff of 30 h leaves 6 h,
                // giving a delay of 18 h. An exact multiple gives a full day.
                val delayMillis = DAY_MILLIS - (diffMillis % DAY_MILLIS)

                if (delayMillis > 0) {
                    val log = DayLoggers.log
                    if (log.isEnabled) {
                        val delayMinutes = TimeUnit.MILLISECONDS.toMinutes(delayMillis)
                        LogHelper.logValue("[NorneRen] Delay until new day: ", delayMinutes, log.logger, Level.CONFIG)
                    }

                    delay(delayMillis)
                }

                // The first-open date is read again after waking rather than reusing the earlier
                // value.
                val newFirstOpenDate = getLong("first_open_date", 0L)

                var day = INITIAL_DAY
                val newTime = System.currentTimeMillis()
                if (newTime > newFirstOpenDate) {
                    val newDiffMillis = newTime - newFirstOpenDate
                    day = TimeUnit.MILLISECONDS.toDays(newDiffMillis).toInt()
                }

                val log = DayLoggers.log
                if (log.isEnabled) {
                    LogHelper.logValue("[NorneRen] New day: ", day, log.logger, Level.CONFIG)
                }

                // MutableStateFlow skips values equal to the current one, so collectors only see
                // changes.
                this@NorneRenImpl.dayState.value = day
            }
        }
    }
}
