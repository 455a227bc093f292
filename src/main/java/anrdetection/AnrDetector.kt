package anrdetection

import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread

/**
 * One hang of the main thread: the main thread's stack trace when it was found.
 */
class AnrInfo(val stackTrace: String)

/**
 * Watches the main thread from a thread of its own: a message posted to the main thread that is
 * still waiting [timeoutMs] later is a hang, told once to [listener] with the main thread's
 * stack trace.
 */
internal class AnrDetector(private val listener: (AnrInfo) -> Any?, private val timeoutMs: Long = 5_000) {

    fun start() = thread(isDaemon = true, name = "AnrDetector") {
        val main = Looper.getMainLooper()
        val handler = Handler(main)
        while (true) {
            handler.sendEmptyMessage(TICK)
            Thread.sleep(timeoutMs)
            if (handler.hasMessages(TICK)) {
                listener(AnrInfo(main.thread.stackTrace.joinToString("\n")))
                while (handler.hasMessages(TICK)) Thread.sleep(timeoutMs)
            }
        }
    }

    private companion object {
        const val TICK = 1
    }
}
