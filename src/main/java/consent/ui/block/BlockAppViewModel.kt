package consent.ui.block

import base.BaseViewModel
import consent.ConsentUseCase
import consent.JobLauncher
import kotlinx.coroutines.launch
import tk.ResourceProvider
import state.BlockAppState
import agateconfig.AgateConfig
import agateconfig.isBlocked

internal class BlockAppViewModel(
    private val useCase: ConsentUseCase,
    private val jobLauncher: JobLauncher,
    resourceProvider: ResourceProvider,
    private val variant: BlockReason,
    @JvmField val initialState: BlockAppState
) : BaseViewModel<BlockAppState>(
    initialState
) {
    override fun onAttach() { /* no-op */
    }

    /**
     * Only the AGATE variant acts, and only when the app block's config in force blocks the app.
     */
    fun checkAndLaunch() {
        when (variant) {
            BlockReason.AGATE -> {
                // Throws ClassCastException if the config value isn't an AgateConfig.
                if (isBlocked((useCase.repository.config.value as AgateConfig).mode)) {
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
