package app.sync

import com.lorrafen.analytics.event.CustomEvent

class GppErrorReporter(val manager: SyncManager) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        event as Throwable

        with(manager) {
            // An exception with no message is reported with the fixed issue text "unknown error".
            val issue = event.message ?: "unknown error"
            val errorEvent = CustomEvent.Builder("gdpr_gpp_error", false, false, 8)
            consentRepository.commonParams.fill(errorEvent)
            errorEvent.putParam(issue, "issue")
            consentRepository.analytics.sendEvent(errorEvent.build())
        }

        return Unit
    }
}
