package androidx.lifecycle.viewmodel.compose

import com.lorrafen.consent2.ui.consent.ConsentViewModel
import kotlinx.coroutines.Job

class EprivacyPairOrJobCancel(
    @JvmField val target: Any?,
    // Selects the branch that invoke runs
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Branch 1 reads the eprivacy consent state and its analytics list and returns them
            // together as one Pair.
            1 -> {
                val viewModel = this.target as ConsentViewModel
                val consentManager = viewModel.consentManager
                val state = consentManager.eprivacyConsent.state
                val analyticsList = consentManager.eprivacyConsent.analyticsList
                return Pair(state, analyticsList)
            }
            else -> {
                val job = this.target as Job
                // Every other kind cancels the job with a null cause and returns Unit.
                job.cancel(null)
                return Unit
            }
        }
    }
}
