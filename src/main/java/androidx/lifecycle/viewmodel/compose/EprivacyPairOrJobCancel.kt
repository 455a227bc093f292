package androidx.lifecycle.viewmodel.compose

import com.lorrafen.consent2.ui.consent.ConsentViewModel
import kotlinx.coroutines.Job

class EprivacyPairOrJobCancel(
    @JvmField val c: Any?,
    // Selects the branch that invoke runs
    @JvmField val b: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (b) {
            // Branch 1 reads the eprivacy consent state and its analytics list and returns them
            // together as one Pair.
            1 -> {
                val viewModel = this.c as ConsentViewModel
                val consentManager = viewModel.consentManager
                val state = consentManager.eprivacyConsent.state
                val analyticsList = consentManager.eprivacyConsent.analyticsList
                return Pair(state, analyticsList)
            }
            else -> {
                val job = this.c as Job
                // Every other b cancels the job with a null cause and returns Unit.
                job.cancel(null)
                return Unit
            }
        }
    }
}
