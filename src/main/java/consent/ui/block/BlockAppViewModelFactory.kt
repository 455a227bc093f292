/*
 * Builds a BlockAppViewModel for a ViewModelProvider from the five dependencies the factory holds.
 */
package consent.ui.block

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import consent.ConsentUseCase
import consent.JobLauncher
import tk.ResourceProvider
import state.BlockAppState

@Suppress("UNCHECKED_CAST")
internal class BlockAppViewModelFactory(
    private val useCase: ConsentUseCase,
    private val launcher: JobLauncher,
    private val resourceProvider: ResourceProvider,
    private val variant: BlockReason,
    private val initialState: BlockAppState
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts BlockAppViewModel or any supertype of it, such as ViewModel.
        // Any other requested class throws.
        return if (modelClass.isAssignableFrom(BlockAppViewModel::class.java)) {
            // This cast is unchecked, which is why the class suppresses UNCHECKED_CAST.
            return BlockAppViewModel(
                useCase,
                launcher,
                resourceProvider,
                variant,
                initialState
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
