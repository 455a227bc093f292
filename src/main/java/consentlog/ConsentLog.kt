package consentlog

import logutils.LogChannel

/**
 * Log channel of the consent code.
 */
object ConsentLog {
    val log: LogChannel = LogChannel("Consent")
}
