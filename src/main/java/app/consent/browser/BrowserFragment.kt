package app.consent.browser

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toolbar
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.text.selection.BrowserBackPressHandler
import androidx.compose.foundation.text.selection.ErrorDialogObserver
import bindingdelegate.viewBinding
import com.lorrafen.backgammon.board.games.R
import databinding.EbConsentBrowserFragmentBinding
import ui.state.ErrorDialogFragment
import ui.state.WebErrorClient
import ui.state.WebViewController

/**
 * The in-app browser page, opened by the consent navigator: it loads its URL in a web view, a page
 * error shows the error dialog, and back steps back through the page's history; its toolbar shows
 * its title.
 */
internal class BrowserFragment : ErrorDialogFragment(R.layout.eb_consent_browser_fragment) {

    private val binding by viewBinding { EbConsentBrowserFragmentBinding(it.requireViewById<WebView>(R.id.webView)) }

    private lateinit var backCallback: OnBackPressedCallback

    fun binding() = binding

    fun backCallback() = backCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<Toolbar>(R.id.toolbar).title = requireArguments().getString("KEY_TITLE")
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { BrowserBackPressHandler(this@BrowserFragment, 3)(this) }
        val controller = WebViewController(requireContext())
        controller.state.observe(viewLifecycleOwner) { ErrorDialogObserver(this, 1)(it) }
        binding.webView.webViewClient = object : WebErrorClient() {
            override fun controller() = controller
        }
        binding.webView.loadUrl(requireArguments().getString("KEY_URL")!!)
    }
}
