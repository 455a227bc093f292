package app.mraid

import android.webkit.WebChromeClient

/**
 * The chrome client all MRAID web views share.
 */
class ChromeClient : WebChromeClient()
