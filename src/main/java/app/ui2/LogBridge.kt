/*
 * Implements TagLogger by sending debug, error and event messages to LogDispatcher. The tagged
 * variant is used when a tag is given, and the untagged one when the tag is null. Message lambdas
 * are wrapped in supplier objects and are not invoked here.
 */
package app.ui2

import androidx.webkit.LambdaMessageSupplier
import app.consentrequest.ScrollChangeDelegate
import logdispatch.LogDispatcher
import taglog.TagLogger

class LogBridge : TagLogger {
    override fun logDebug(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            LogDispatcher.debugLog.log(LambdaMessageSupplier(messageBuilder))
        } else {
            LogDispatcher.debugLog.logForTag(tag, LambdaMessageSupplier(messageBuilder))
        }
    }

    override fun logError(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            LogDispatcher.logError(LambdaMessageSupplier(messageBuilder))
        } else {
            // The tagged error path wraps the lambda in CallbackWrapper, whose get runs it as a
            // message supplier.
            LogDispatcher.logErrorForTag(tag, CallbackWrapper(messageBuilder))
        }
    }

    override fun logEvent(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            LogDispatcher.logEvent(ScrollChangeDelegate(messageBuilder))
        } else {
            LogDispatcher.logEventForTag(tag, LambdaMessageSupplier(messageBuilder))
        }
    }
}
