package databinding

import android.webkit.WebView

/**
 * Views of eb_consent_browser_fragment that the page uses.
 */
class EbConsentBrowserFragmentBinding(val webView: WebView)
