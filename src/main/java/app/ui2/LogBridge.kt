package app.ui2

import androidx.webkit.f_2
import app.consentrequest.ScrollChangeDelegate
import com.applovin.impl.sdk.ad.o
import com.applovin.impl.sdk.ad.p
import com.applovin.impl.sdk.ad.q
import lazylog.LazyMessage
import logdispatch.LogDispatcher
import taglog.TagLogger

/**
 * Each level picks the untagged or the tagged dispatcher call by whether tag is null. The builder
 * is passed on without being invoked.
 */
class LogBridge : TagLogger {
    override fun logDebug(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            // messageBuilder must also be a LazyMessage, or this cast throws.
            LogDispatcher.debugLog.log(p(messageBuilder as LazyMessage))
        } else {
            val res = q(messageBuilder as LazyMessage)
            LogDispatcher.debugLog.logForTag(tag, res)
        }
    }

    override fun logError(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            LogDispatcher.logError(f_2(messageBuilder))
        } else {
            // The wrapper calls the builder only when get() is invoked.
            LogDispatcher.logErrorForTag(tag, CallbackWrapper(messageBuilder))
        }
    }

    override fun logEvent(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            LogDispatcher.logEvent(ScrollChangeDelegate(messageBuilder))
        } else {
            LogDispatcher.logEventForTag(tag, o(messageBuilder))
        }
    }
}
