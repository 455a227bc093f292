package ui.state

import android.webkit.WebView
import android.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * An in-app web page with a toolbar: it shows its view model's title, loads its page requests and
 * lets the page's history take back first.
 */
internal abstract class WebViewScreen(layoutId: Int) : Fragment(layoutId) {
    abstract val binding: WebViewScreenBinding
    abstract val viewModel: WebViewModel
}

/**
 * Views of a web page screen that it uses.
 */
internal class WebViewScreenBinding(@JvmField val toolbar: Toolbar, @JvmField val webView: WebView)
