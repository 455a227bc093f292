package app.session

import app.loader.ContentLoader
import app.settings.LoadOptions
import kotlinx.coroutines.CoroutineScope

/**
 * The session calls of a content load; each answers with its Result. The continuations of this
 * package (CloseSessionContinuation, ...) resume them.
 */
abstract class SessionManager {
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("closeSession")
    abstract suspend fun closeSession(first: Any?, second: Any?): Result<Any?>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("loadSettings")
    abstract suspend fun loadSettings(first: Any?): Result<Any?>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("openStream")
    abstract suspend fun openStream(first: Any?, second: Any?): Result<Any?>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("readFrame")
    abstract suspend fun readFrame(first: Any?, second: Any?): Result<Any?>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("resolveSession")
    abstract suspend fun resolveSession(first: Any?, second: Any?): Result<Any?>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("syncCache")
    abstract suspend fun syncCache(first: Any?, second: Any?): Result<Any?>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("uploadBatch")
    abstract suspend fun uploadBatch(first: Any?, second: Any?, third: Any?): Result<Any?>

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("writeFrame")
    abstract suspend fun writeFrame(first: Any?, second: Any?): Result<Any?>

    /** Tells a load's listener of its result, in the load's scope. */
    open class ResultHandler(
        @JvmField val listener: ContentLoader.LoadListener,
        @JvmField val scope: CoroutineScope,
        @JvmField val options: LoadOptions
    )

    companion object {
        /** A finished call's outcome as the Result its caller resumes with. */
        @JvmStatic
        fun boxResult(outcome: Any?): Any = Result.success(outcome)
    }
}
