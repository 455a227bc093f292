package app.consent.browser

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.text.selection.b1_2
import androidx.fragment.app.Fragment
import bindingdelegate.viewBinding
import com.lorrafen.backgammon.board.games.R
import databinding.EbConsentBrowserFragmentBinding

/**
 * The in-app browser page, opened by the consent navigator: it loads its URL in a web view, and back
 * steps back through the page's history.
 */
internal class BrowserFragment : Fragment(R.layout.eb_consent_browser_fragment) {

    private val binding by viewBinding { EbConsentBrowserFragmentBinding(it.requireViewById<WebView>(R.id.webView)) }

    private lateinit var backCallback: OnBackPressedCallback

    fun binding() = binding

    fun backCallback() = backCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { b1_2(this@BrowserFragment, 3)(this) }
        binding.webView.loadUrl(requireArguments().getString("KEY_URL")!!)
    }
}
