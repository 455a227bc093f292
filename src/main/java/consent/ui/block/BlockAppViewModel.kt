package consent.ui.block

import base.BaseViewModel
import consent.ConsentUseCase
import consent.JobLauncher
import kotlinx.coroutines.launch
import resources.ResourceProvider
import state.BlockAppState
import status.AgateBlockLevel
import status.ConsentState

internal class BlockAppViewModel(
    private val useCase: ConsentUseCase,
    private val jobLauncher: JobLauncher,
    resourceProvider: ResourceProvider,
    private val variant: BlockReason,
    private val initialState: BlockAppState
) : BaseViewModel<BlockAppState>(
    initialState
) {
    override fun onAttach() { /* no-op */
    }

    /**
     * Only the AGATE variant acts, and only when AgateBlockLevel.get is true for the current
     * consent level.
     */
    fun checkAndLaunch() {
        when (variant) {
            BlockReason.AGATE -> {
                // Throws ClassCastException if the state value isn't a ConsentState.
                if (AgateBlockLevel.get((useCase.repository.state.value as ConsentState).level)) {
                    val actionCancel: () -> Unit = { initialState.close() }
                    with(jobLauncher) {
                        // Start a new job only when none is running.
                        if (job?.isActive != true) job = scope.launch {
                            // Closes the state only after awaitConsent returns.
                            awaitConsent()
                            actionCancel()
                        }
                    }
                }
            }
        }
    }
}
