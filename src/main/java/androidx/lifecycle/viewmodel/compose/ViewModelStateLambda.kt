package androidx.lifecycle.viewmodel.compose

import com.lorrafen.consent2.ui.consent.ConsentViewModel
import kotlinx.coroutines.Job as JobHandle

class a_2(
    @JvmField val c: Any?,
    // Selects the branch that invoke runs
    @JvmField val b: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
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
                val job = this.c as JobHandle
                // Any b of 2 or more cancels the job with a null cause and returns Unit.
                job.cancel(null)
                return Unit
            }
        }
    }
}
