/*
 * Shows a full-screen block screen with the app's own icon and a close button that finishes the
 * host activity. Its view model comes from the factory the ConsentProvider supplies. Each resume
 * launches ConsentFlow.show on the lifecycle scope. Each stop asks the view model to
 * checkAndLaunch, which for the AGATE variant may start a job that waits for consent.
 */
package consent.ui.block

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.lorrafen.backgammon.board.games.R
import consent.ConsentFlow
import bindingdelegate.viewBinding
import kotlinx.coroutines.launch
import provider.ConsentProvider
import systemui.hideSystemUi
import kotlin.Throwable

internal class BlockAppFragment(
    private val consentProvider: ConsentProvider
) : BaseFragment<BlockAppViewModel>(R.layout.eb_consent_block_app_fragment) {

    private val blockAppViewModel: BlockAppViewModel by viewModels(
        factoryProducer = {
            consentProvider.createViewModelFactory()
        }
    )

    private val binding by viewBinding(ConsentBlockBinder)

    fun getViewModel(): BlockAppViewModel = blockAppViewModel

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            ConsentFlow.show(requireActivity())
        }
    }

    override fun onStop() {
        super.onStop()

        // This runs on every stop, but the view model starts a job only when none is active, so
        // repeated stops don't stack jobs.
        blockAppViewModel.checkAndLaunch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().hideSystemUi(null)
        // Any failure while looking up the icon is swallowed, and the icon view stays unchanged.
        try {
            val context = requireContext()
            binding.appIcon.setImageDrawable(context.packageManager.getApplicationIcon(context.packageName))
        } catch (e: Throwable) {
            // ignored.
        }

        binding.closeButton.setOnClickListener { requireActivity().finish() }
    }

    companion object
}
